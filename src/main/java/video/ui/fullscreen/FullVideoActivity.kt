/*
 * Full-screen video screen. start packs the video data and last position into an intent. onCreate
 * inflates the layout and hands that data to the video widget, marked full-screen and carrying the
 * position. The close button releases the widget before finishing the activity.
 */
package video.ui.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import app.video.player.convert.VideoData
import com.lorvodex.redplayer.lib.R
import com.lorvodex.redplayer.widget.RedFullVideoWidget
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.JvmStatic

class FullVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rp_activity_full_video)
        setupVideo()
    }

    fun setupVideo() {
        // Needs a non-null VideoData extra, because a missing one makes this cast throw.
        val videoData: VideoData = intent.getParcelableExtra<Parcelable>("videoData") as VideoData

        videoData.setFullScreen(true)
        //带上上次播放位置
        videoData.setLastPosition(intent.getLongExtra(KEY_LAST_POSITION, -1))

        findViewById<RedFullVideoWidget>(R.id.redFullVideoWidget).apply {
            videoController.setHandleFocusChange(true)
            bindVideoData(videoData)
        }
        findViewById<ImageView>(R.id.close).apply {
            setOnClickListener {
                // The widget is released before finish, so it stops before the activity goes away.
                this@FullVideoActivity.findViewById<RedFullVideoWidget>(R.id.redFullVideoWidget).release()
                finish()
            }
        }
    }

    companion object {

        private const val KEY_LAST_POSITION = "lastPosition"

        @JvmStatic
        fun start(context: Context, videoData: VideoData?, lastPosition: Long) {
            val bundle = Bundle()
            // This key must match the one read in setupVideo.
            bundle.putParcelable("videoData", videoData)
            bundle.putLong(KEY_LAST_POSITION, lastPosition)
            val intent = Intent(context, FullVideoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
