package app.tracker.view

/**
 * What the tracker display's windows ask of the one that arranges them (DebugInfo).
 */
interface TrackerExchangeListener {

    /**
     * Makes the event list see-through, with the switch button to bring it back (true), or leaves
     * that mode (false).
     */
    fun setTrans(isTrans: Boolean)

    /**
     * Folds the event list into the floating counter (true), or opens it again (false).
     */
    fun setFloat(isFloat: Boolean)

    /**
     * Opens one event's full text; an empty detail closes it.
     */
    fun showDetail(detail: String, detailError: String)

    /**
     * The switch button was tapped.
     */
    fun onExchange(isTrans: Boolean) = setTrans(isTrans)
}
