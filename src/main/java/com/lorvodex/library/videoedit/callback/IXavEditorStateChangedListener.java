/*
 * Tells when the editor goes idle or starts running, with a non-null description.
 */
package com.lorvodex.library.videoedit.callback;

import org.jetbrains.annotations.NotNull;

public interface IXavEditorStateChangedListener {
    void onEditorIdle();
    void onEditorRunning(@NotNull String description);
}
