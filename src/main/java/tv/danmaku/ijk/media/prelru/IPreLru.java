package tv.danmaku.ijk.media.prelru;

import java.io.IOException;

/**
 * Contract for a component that pre-caches media from a data source and reports progress through
 * the two listeners.
 */
public interface IPreLru {
    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    boolean isUrlHaveCached(String Url, String cacheKey) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    void prepareAsync() throws IllegalStateException;
    long getTcpSpeed();
    void reset();
    void release();

    /**
     * what carries a reported code such as the pre-loader's cached or unknown-error values.
     */
    interface OnInfoCachedListener {
        /**
         * Called to indicate an info.
         *
         * @param mp      the IPreLru the info pertains to
         * @param what    the type of info
         */
        void onInfoCached(IPreLru mp, int what);
    }

    interface OnCompletionListener {
        /**
         * Called when the pre-loader reports completion.
         *
         * @param mp the IPreLru that completed
         */
        void onCompletion(IPreLru mp);
    }

    /**
     * Passing null removes the listener, since notifications check for null.
     */
    void setOnInfoListener(OnInfoCachedListener listener);
    void setmOncompletionListener(OnCompletionListener listener);
}
