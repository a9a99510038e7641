/*
 * Receives playback events: first frame shown, stop, end of stream, and stream time changes tagged
 * with the STREAMTIME_CHANGED_ACTION value that moved the time.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavPlaybackListener {
    //回调的时间值的意义
    int STREAMTIME_CHANGED_ACTION_PLAYBACK = 1;
    int STREAMTIME_CHANGED_ACTION_SEEKING = 2;
    int STREAMTIME_CHANGED_ACTION_COMPILE = 3;
    int STREAMTIME_CHANGED_ACTION_STOPPED = 0;

    void notifyFirstVideoFramePresented();

    void notifyStreamTimeChanged(long streamtime, int action);

    void notifyPlaybackStopped();

    void notifyPlaybackEOF();
}
