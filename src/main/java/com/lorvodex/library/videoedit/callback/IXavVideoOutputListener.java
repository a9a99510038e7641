/*
 * Called with a clip index to signal video output for that clip.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavVideoOutputListener {
    void notifyVideoOutput(int clipIndex);
}
