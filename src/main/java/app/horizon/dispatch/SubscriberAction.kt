/*
 * Holds a function name, a flag for shielding other subscribers and an ActionCallback, all set
 * once by the constructor and read through getters; nothing here reassigns the private fields, so
 * the getters never return null.
 */
package app.horizon.dispatch

class SubscriberAction(
        functionName: String,
        sheildOtherSubscriber: Boolean,
        callback: ActionCallback) {

    /**
     * function name
     */
    private var mFunctionName: String? = functionName

    /**
     * shield other subscriber
     */
    private var mSheildOtherSubscriber: Boolean = sheildOtherSubscriber

    /**
     * action callback
     */
    private var mCallback: ActionCallback? = callback

    val callback: ActionCallback?
        get() = mCallback

    val functionName: String?
        get() = mFunctionName

    val sheildOtherSubscriber: Boolean
        get() = mSheildOtherSubscriber

    override fun toString(): String {
        // Output lists all three fields under the XYSubscriberAction label.
        return "XYSubscriberAction(mFunctionName=$mFunctionName, mCallback=$mCallback, mSheildOtherSubscriber=$mSheildOtherSubscriber)"
    }
}
