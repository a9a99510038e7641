package capa.gonext.di

import android.app.Activity
import android.os.Bundle
import app.base.HostActivity
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.capa.videoedit.editor.CapaModelConverter
import app.core.controller.Controller
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.AutoDispose

/**
 * The video editor's next step: the edited video (its slices as the timeline cut them) becomes the
 * session's video note and goes on to the post page; an editor the post page opened for a result
 * goes back to it.
 */
class GoNextController : Controller<GoNextPresenter, GoNextController, GoNextRouter>() {
    lateinit var activity: HostActivity
    lateinit var editorState: TextEditDataSource
    lateinit var clipEditor: TimelineEditor
    lateinit var session: CapaSession
    lateinit var editableVideo: EditableVideo

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.clicks().`as`(AutoDispose.autoDisposable(this)).subscribe { goNext() }
    }

    private fun goNext() {
        val slice = editableVideo.sliceList.firstOrNull() ?: return
        if (clipEditor.getClipCount() == 0) return
        session.postModel.editableVideo = editableVideo
        session.postModel.videoInfo = CapaModelConverter.createVideoModel(
            editableVideo = editableVideo,
            videoPath = slice.videoSource.videoPath,
            coverPath = slice.videoCoverPath
        )
        // A draft restored into the editor is marked as from the post page too, but no post page waits for it.
        if (editableVideo.fromPostPage && activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            CapaNavigator.openPostNote(activity)
        }
    }
}
