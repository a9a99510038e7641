/*
 * Supplies a debug header string: "xy-info: " plus DebugInfo's video header.
 */
package app.video.uri

object XyInfoSupplier : () -> String {
    override fun invoke(): String {
        return "xy-info: " + DebugInfo.buildVideoHeader()
    }
}
