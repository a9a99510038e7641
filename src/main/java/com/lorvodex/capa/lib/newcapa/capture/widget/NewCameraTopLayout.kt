/*
 * Builds the capture screen's top bar from one inflated layout and keeps its ratio and flash icons
 * in step with a CaptureConfigModel supplied from outside. The caller supplies the click actions;
 * ratio and flash taps run the caller's action first, then re-read the config through
 * refreshIcons, and a ratio tap also reports the bar's current height to the mask listener. The
 * hideRightIcons flag is read by refreshIcons and updateVisibility, so the right group stays
 * hidden on every refresh while the flag is set. One tip line is shared by the chosen script's
 * name and a filter name that is hidden again after a delay.
 */
package com.lorvodex.capa.lib.newcapa.capture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.capa.commons2.runDelayedIfAttached
import app.capa.model.CapaNoteParams
import capa.filter.bean.FilterEntity
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.CapaCameraTopItemView
import lib.core.media.capture.page.camera.config.CaptureConfigModel
import lib.core.media.capture.page.camera.config.isPhotoMode
import xy.utils.ext.ViewUtils

/**
 * The capture page's top bar: close on the left, ratio and flash in the centre, switch camera and
 * beauty on the right, with the title and a tip line (filter name, chosen script) under it.
 */
class NewCameraTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Null until setConfigModel; refreshIcons returns early without it, so no icon reflects config
     * before then.
     */
    private var configModel: CaptureConfigModel? = null
    private var onRatioChanged: (() -> Unit)? = null
    private var onMaskHeight: ((Int) -> Unit)? = null
    /**
     * Set by setShouldHideRightIcon and cleared only by resetState; while true, neither
     * refreshIcons nor updateVisibility shows the right icons.
     */
    private var hideRightIcons = false

    private val cancelLayout: View
    private val centerIcons: View
    private val rightIcons: View
    private val ratioView: TextView
    private val flashView: TextView
    private val beautyPanelView: TextView
    private val beautySwitchView: CapaCameraTopItemView
    private val tipView: TextView

    /**
     * The views are looked up only after inflate attaches the layout to this view, since every val
     * below is filled from it.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.capa_layout_capture_top, this, true)
        cancelLayout = findViewById(R.id.capaCameraCancelLayout)
        centerIcons = findViewById(R.id.capaCameraCenterIcons)
        rightIcons = findViewById(R.id.capaCameraRightIcons)
        ratioView = findViewById(R.id.capaCameraRatio)
        flashView = findViewById(R.id.capaCameraFlash)
        beautyPanelView = findViewById(R.id.capaCameraBeauty)
        beautySwitchView = findViewById(R.id.capaCameraBeautySwitch)
        tipView = findViewById(R.id.capaCameraTopTip)
    }

    /**
     * The icons refresh as soon as the model arrives, so the bar shows the config's current ratio
     * and flash.
     */
    fun setConfigModel(configModel: CaptureConfigModel) {
        this.configModel = configModel
        refreshIcons()
    }

    fun setSource(source: String, model: CapaNoteParams) {
        findViewById<TextView>(R.id.captureTitle).text = model.getTitle()
    }

    fun setOnItemClickListeners(
        close: () -> Unit,
        ratio: () -> Unit,
        flash: () -> Unit,
        switchCamera: () -> Unit,
        beauty: () -> Unit,
        topRight: () -> Unit,
        toggleBeauty: (View) -> Unit,
        title: () -> Unit
    ) {
        cancelLayout.setOnClickListener { close() }
        // The caller's ratio action must change the config before refreshIcons reads it back. The
        // height sent to the mask listener is the bar's current laid-out height, not re-measured
        // here.
        ratioView.setOnClickListener {
            ratio()
            refreshIcons()
            onRatioChanged?.invoke()
            onMaskHeight?.invoke(getTopMaskHeight())
        }
        flashView.setOnClickListener {
            flash()
            refreshIcons()
        }
        findViewById<View>(R.id.capaCameraSwitch).setOnClickListener { switchCamera() }
        beautyPanelView.setOnClickListener { beauty() }
        findViewById<View>(R.id.capaCameraMore).setOnClickListener { topRight() }
        beautySwitchView.setOnClickListener { toggleBeauty(it) }
        findViewById<View>(R.id.captureTitle).setOnClickListener { title() }
    }

    fun setOnRatioChangedListener(listener: () -> Unit) {
        onRatioChanged = listener
    }

    fun setOnChangeMaskHeight(listener: (Int) -> Unit) {
        onMaskHeight = listener
    }

    /**
     * The level is formatted into a string resource, so its wording comes from resources, not
     * code.
     */
    fun updateBeautyLevel(level: Int) {
        beautyPanelView.text = resources.getString(R.string.capa_camera_beauty_level, level)
    }

    fun hideLeftIcons() = ViewUtils.hide(cancelLayout)

    fun hideCenterIcons() = ViewUtils.hide(centerIcons)

    /**
     * Hides or shows the right icons now and remembers the choice for later refreshes.
     */
    fun setShouldHideRightIcon(hide: Boolean) {
        hideRightIcons = hide
        ViewUtils.hideIf(rightIcons, hide)
    }

    fun dismissGuide() = ViewUtils.hide(tipView)

    /** The chosen script's name shows in the tip line. */
    fun refreshScriptState() {
        val script = configModel?.getVideoScript()
        // The tip shows only when a config model is set and it has a script; otherwise the tip
        // line is hidden.
        ViewUtils.showIf(tipView, script != null) { text = script?.scriptName }
    }

    fun showFilterTip(filter: FilterEntity, orientation: Int, applyAnimator: Boolean) {
        tipView.text = filter.cn_name
        ViewUtils.show(tipView)
        tipView.runDelayedIfAttached(1500L) { ViewUtils.hide(tipView) }
    }

    /** Ratio and flash as the config has them; the ratio is fixed once a clip is recorded. */
    fun refreshIcons() {
        val config = configModel ?: return
        // The ratio must be 0, 1 or 2; for example, photo mode with photo ratio 1 shows "3:4", and
        // any other value makes the RATIOS lookup throw.
        val ratio = if (isPhotoMode(config.getCameraMode())) config.getPhotoRatio() else config.getVideoRatio()
        ratioView.text = RATIOS[ratio]
        ratioView.isEnabled = config.getRecordedDuration() <= 0f
        // Only flash mode 1 marks the flash icon activated; every other value shows it inactive.
        flashView.isActivated = config.getFlashMode() == 1
        // Each refresh shows the centre icons again, undoing hideCenterIcons or
        // updateVisibility(true).
        ViewUtils.show(centerIcons)
        ViewUtils.hideIf(rightIcons, hideRightIcons)
    }

    fun refreshState() {
        refreshIcons()
        refreshScriptState()
    }

    fun updateLayout(applyAnimator: Boolean) {
        refreshIcons()
        showWithAnimation(applyAnimator)
    }

    /** Hidden while recording or while a prop's filter rules the look; the close button stays. */
    fun updateVisibility(hideIf: Boolean) {
        ViewUtils.hideIf(centerIcons, hideIf)
        // The right icons stay hidden if either the argument or the remembered flag asks for it.
        ViewUtils.hideIf(rightIcons, hideIf || hideRightIcons)
    }

    fun clearState() {
        ViewUtils.hide(tipView)
        beautySwitchView.close(false)
    }

    /**
     * The flag is cleared before refreshIcons, so this refresh shows the right icons again.
     */
    fun resetState() {
        hideRightIcons = false
        clearState()
        refreshIcons()
    }

    /**
     * Also shows again the close button (hidden by hideLeftIcons) and the title's parent layout.
     */
    fun resetLayout() {
        ViewUtils.show(cancelLayout)
        ViewUtils.show(findViewById(R.id.capaTitleParentLayout))
        resetState()
    }

    /**
     * The laid-out height, 0 before the first layout pass.
     */
    fun getTopMaskHeight() = height

    fun showWithAnimation(applyAnimator: Boolean) {
        ViewUtils.show(this)
        if (applyAnimator) {
            // Alpha starts at 0 and fades to 1 over 200 ms; without the animator, alpha is left as
            // it is.
            alpha = 0f
            animate().alpha(1f).setDuration(200L)
        }
    }

    companion object {
        /**
         * Indexed by the config's ratio value: 0 gives "9:16", 1 gives "3:4" and 2 gives "1:1".
         */
        private val RATIOS = arrayOf("9:16", "3:4", "1:1")
    }
}
