/*
 * Holds one named event with its time and interval, plus the name of the thread that created it,
 * and prints these as a padded log line.
 */
package app.zentadex

class ProducerEvent(val eventName: String, val time: Int, val interval: Int) {

    val thread: String

    init {
        thread = Thread.currentThread().name
    }

    override fun toString(): String {

        val msg = String.format("------------ time = %-4d   interval = %-4d   thread = %-40s  eventName = 【 " + eventName + " 】", time, interval, thread)

        return msg
    }
}
