package com.lorvodex.library.videoedit.callback;

import w.e.b.e;

public interface IXavEditorStateChangedListener {
    void onEditorIdle();
    /**
     * Called when the editor leaves the idle state, with a description of its work.
     */
    void onEditorRunning(@e String description);
}
