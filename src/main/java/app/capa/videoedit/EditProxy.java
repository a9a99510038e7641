package app.capa.videoedit;

import android.content.Context;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

/**
 * The video editor of one EditableVideo, as the edit screens reach it; an EditorCreator builds it.
 */
public interface EditProxy {
    /**
     * The editor of the video's slices on the engine's timeline.
     */
    TimelineEditor getTimelineEditor();

    interface EditorCreator {
        EditProxy create(Context context, EditableVideo editableVideo);
    }
}
