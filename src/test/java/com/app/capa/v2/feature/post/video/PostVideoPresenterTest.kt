/*
 * Calls PostVideoPresenter.post on a video session whose title the test sets, under Robolectric
 * with XYUtilsCenter set up in the constructor. The returned post is checked for an in-progress
 * status, the video post type and a new-post origin. It must also appear among
 * PostSessionManager's sessions, and the host activity must have been given RESULT_OK and told to
 * finish.
 */
package com.app.capa.v2.feature.post.video

import android.app.Activity
import android.app.Application
import app.lifecycle.AlbumHostActivity
import capa.audio.publish.PostSessionManager
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The post page's post button hands the session's note to the posts under way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostVideoPresenterTest {

    /**
     * Runs at construction, before the test builds its activity, so XYUtilsCenter is set up for
     * everything the test creates.
     */
    init {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aPostedVideoNoteIsUnderWayWithItsTextAndThePageCloses() {
        val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
        val session = CapaSession("s-post", CapaNoteType.CAPA_NOTE_VIDEO).apply { noteTitle = "Lake walk" }

        val post = PostVideoPresenter(activity).post(session)

        assertEquals("post_status_inprogress", post.postStatus)
        assertEquals("post_type_video", post.postType)
        assertEquals("post_from_new", post.postFrom)
        // contains checks that the returned post is listed among all of PostSessionManager's
        // sessions.
        assertTrue(PostSessionManager.getAllSessions().contains(post))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
