package tv.danmaku.ijk.media.prelru;

/**
 * Holds the listeners and dispatches to them; each notify does nothing while its listener is null.
 */
public abstract class AbstractPreLru implements IPreLru {
    public final void notifyOnCompletion() {
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(this);
    }

    /**
     * info is passed through unchanged as the what argument of onInfoCached.
     */
    public final void notifyOnInfo(int info) {
        if (mOnInfoCachedListener != null)
            mOnInfoCachedListener.onInfoCached(this, info);
    }

    private OnCompletionListener mOnCompletionListener;
    private OnInfoCachedListener mOnInfoCachedListener;

    /**
     * Sets the callback to be invoked with info codes reported by the pre-loader.
     *
     * @param listener the callback that will be run
     */
    @Override
    public final void setOnInfoListener(OnInfoCachedListener listener) {
        mOnInfoCachedListener = listener;
    }

    @Override
    public final void setmOncompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }
}
