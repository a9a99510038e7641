/*
 * A sliding panel where two seek bars set video and music volume and a label shows the current
 * music name. Each seek bar change updates its percentage label and forwards the progress to
 * mOnOptionCallback. showPanel slides the view up from 500 px below into place. hidePanel slides
 * it back down, sets it GONE and reports the visibility change once its animation ends. The
 * change-music button, the start-add button and the root layout all hide the panel. restoreVolumes
 * reloads both seek bars from VolumeSettings.
 */
package capa.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.bgm.MusicBean
import app.media.editor.core.capa.VolumeSettings
import com.lorvodex.capa.lib.R

class MusicVolumePanel : RelativeLayout {

    /**
     * Volumes arrive as raw seek bar progress; visibility is reported only after a show or hide
     * animation finishes.
     */
    interface VolumePanelListener {
        fun onVideoVolumeChanged(volume: Int)

        fun onMusicVolumeChanged(volume: Int)

        fun onChangeMusicClick()

        fun onVisibilityChanged(onVisible: Boolean)
    }

    /**
     * Every call site uses a safe call, so events are simply dropped while this is null.
     */
    var mOnOptionCallback: VolumePanelListener? = null

    /**
     * Eased curve used when showing; accInterpolator only speeds up and is used when hiding.
     */
    val accDecInterpolator = AccelerateDecelerateInterpolator()
    val accInterpolator = AccelerateInterpolator()

    constructor (context: Context?) : super(context) {
        initViews()
    }

    constructor (context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor (context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Shared by all three constructors; the layout is inflated into this view itself, so the
     * findViewById calls below search its inflated children.
     */
    private fun initViews() {
        LayoutInflater.from(this.context).inflate(R.layout.capa_layout_music_volume_panel, this)

        findViewById<SeekBar>(R.id.videoVolumeSeek).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            // fromUser is not checked, so programmatic progress changes, such as those from
            // restoreVolumes, also update the label and notify the listener.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.tvVideoVolume).text = "$progress%"
                mOnOptionCallback?.onVideoVolumeChanged(progress)
            }
        })

        findViewById<SeekBar>(R.id.musicVolumeSeek).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.tvMusicVolume).text = "$progress%"
                mOnOptionCallback?.onMusicVolumeChanged(progress)
            }
        })

        // Hiding starts first, so the listener is told while the slide-down animation is still
        // running.
        findViewById<TextView>(R.id.btnChangeMusic).setOnClickListener {
            hidePanel()
            mOnOptionCallback?.onChangeMusicClick()
        }

        findViewById<ImageButton>(R.id.btnStartAdd).setOnClickListener {
            hidePanel()
        }

        // Hide panel when the root layout is clicked
        findViewById<RelativeLayout>(R.id.rootLayout).setOnClickListener {
            hidePanel()
        }

        findViewById<TextView>(R.id.tvMusic).apply {
            text = resources.getString(R.string.capa_video_edit_tab_music)
        }
    }

    /**
     * Setting the bean also updates the title; a null bean leaves the title empty.
     */
    var musicBean: MusicBean? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvMusicTitle).text = value?.name
        }

    fun hidePanel() {
        // 500 px matches the start offset in showPanel; the view stays visible until
        // onAnimationEnd sets it GONE.
        animate().translationY(500f)
                .setInterpolator(accInterpolator)
                .setDuration(250)
                .setListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator?) {
                        visibility = View.GONE
                        mOnOptionCallback?.onVisibilityChanged(false)
                    }
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })
                .start()
    }

    /**
     * Reads video then music volume; each assignment that changes a seek bar's progress fires its
     * listener, updating the label and notifying mOnOptionCallback.
     */
    fun restoreVolumes() {
        VolumeSettings.run {
            findViewById<SeekBar>(R.id.videoVolumeSeek).progress = videoVolume()
            findViewById<SeekBar>(R.id.musicVolumeSeek).progress = musicVolume()
        }
        // Clear current music name
        findViewById<TextView>(R.id.tvMusicTitle).text = ""
    }

    fun showPanel() {
        // Resetting the offset first makes the panel rise from 500 px below even when it was never
        // hidden.
        translationY = 500f
        visibility = View.VISIBLE
        animate().translationY(0f)
                .setInterpolator(accDecInterpolator)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator?) {
                        // Reported only after the slide finishes, not when VISIBLE is set above.
                        mOnOptionCallback?.onVisibilityChanged(true)
                    }
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })
                .start()
    }

    /**
     * Only delegates to the superclass; nothing here depends on the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
