/*
 * Hosts the capture screen's controls (top bar, bottom bar, recording progress bar with clip break
 * marks, script picker and preview, permission tip and an AlphaPrepareLiveBridge prepare view) and
 * relays user actions to a CaptureAction.Callback while keeping a shared CaptureConfigModel in
 * step. setup must run before almost any other method, because it assigns the lateinit config and
 * wires listeners on the top layout, bottom layout, script view and take buttons. bindSource
 * should come before setup, since setup reads the source for the title and the bottom layout's
 * source info. Most handlers write the user's choice into the config, notify the callback, then
 * refresh the layouts from the config. Panel visibility passes through setLayoutVisibility, which
 * will not reveal panels while the bottom layout is recording.
 */
package com.lorvodex.capa.lib.newcapa.capture.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.uber.autodispose.ScopeProvider
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.CapaCameraTopItemView
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.video.entity.VideoScriptBean

import kotlinx.android.synthetic.main.capa_layout_capture_control.view.*
import kotlinx.android.synthetic.main.capa_layout_capture_top.view.*

import app.capa.commons.CapaPreferenceUtils
import app.bgm.BeautyEditManager
import app.capa.model.CapaNoteParams
import app.capa.model.Prop
import capa.filter.bean.FilterEntity
import lib.core.media.capture.page.camera.CaptureAction
import lib.core.media.capture.page.camera.config.CaptureConfigModel
import lib.core.media.capture.page.camera.config.isPhotoMode
import lib.core.media.capture.page.camera.config.isVideoMode
import capa.session.CapaSessionManager
import lib.core.media.widget.props.status.ScriptListStatusViewModel
import lib.core.media.widget.utils.ParentScrollView
import app.capa.commons2.runDelayedIfAttached
import lib.core.render.share.model.PropsStatusBean
import app.tip.FloatLayer
import ui.toast.ToastUtils
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider

import live.alpha.prepare.bridge.api.AlphaPrepareLiveBridge

/**
 * Child views such as cameraTakeView, newCameraTopLayout and videoRecordingSeekBar come from the
 * synthetic imports of the two included layouts, so they resolve only once those layouts are part
 * of this view's hierarchy.
 */
class CaptureControlLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attr, defStyleAttr) {

    /**
     * Assigned only through setup via initConfigModel, so any getter or handler that reads it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var configModel: CaptureConfigModel
    /**
     * Every action is forwarded through this callback; before setup it is null and the forwarding
     * calls are skipped.
     */
    private var funClickCallback: CaptureAction.Callback? = null
    private var isBeautyOpened = false
    private var alphaPrepareLiveBridge: AlphaPrepareLiveBridge? = null
    private var operationModel: CapaNoteParams? = null
    /**
     * Both beauty-click paths call isDone on this window when it is active.
     */
    private var nextStepGuideTipWindow: FloatLayer<out View>? = null

    /**
     * Stays empty until bindSource; the value "webview" turns on the top title and passes source
     * info to the bottom layout.
     */
    private var source = ""

    /**
     * Read from the config on every access, so it always reflects the latest mode set on the
     * model.
     */
    private val currentCameraMode: Int
        get() = configModel.getCameraMode()

    /**
     * Starts a session if none exists yet, so reading this property can have that side effect.
     */
    private val sessionId: String
        get() = CapaSessionManager.getOrStartSession().sessionId

    private val videoScriptPreview: VideoScriptPreview? by lazy {
        // The preview is inflated from its stub on first access.
        findViewById<ViewStub>(R.id.scriptPreviewStub)?.inflate()
        // The stub is gone after inflation, so the synthetic property then resolves the inflated
        // view; lazy caches it, and the stub is looked up only once.
        scriptVideoLayout
    }

    private val isCaptureEnabled: Boolean
        get() {
            // The cast requires the view to be hosted in a FragmentActivity; any other context
            // throws ClassCastException here.
            val fragmentActivity = context as FragmentActivity
            val scriptListStatusViewModel =
                ViewModelProvider(fragmentActivity).get(ScriptListStatusViewModel::class.java)
            // Capture is blocked while the script list is expanded; otherwise it defers to
            // ParentScrollView.isClickAllowed with 500L.
            return if (ScriptListStatusViewModel.isExpanded(scriptListStatusViewModel.getStatus())) {
                false
            } else {
                ParentScrollView.isClickAllowed(500L)
            }
        }

    private fun bindListeners() {
        // The emitted value of btnClicks is forwarded unchanged to onCaptureClick. The
        // subscription uses an unbound scope, so it is not tied to this view's lifecycle.
        cameraTakeView.btnClicks().subscribeObservableWithCrashAndProvider(ScopeProvider.UNBOUND) {
            funClickCallback?.onCaptureClick(it)
        }
        videoTemplateView.setOnTakeListener {
            if (!isCaptureEnabled) {
                return@setOnTakeListener
            }

            // Both branches trigger the same take button. In video mode the template view is
            // hidden first, and in photo mode it stays visible.
            if (isPhotoMode(currentCameraMode)) {
                cameraTakeView?.performClick()
            } else {
                ViewUtils.hide(videoTemplateView)
                cameraTakeView?.performClick()
            }
        }
        newCameraBottomLayout.setVideoRecordingListener {
            // The seek bar's max is set in the script listener to maxRecordDuration times 10, so
            // the values reported here must use that same scale.
            videoRecordingSeekBar.progress = it
        }
        newCameraBottomLayout.setVideoBreakListener { isCompleted: Boolean ->
            videoBreakLayout.removeAllViews()
            // The marks are rebuilt from scratch on each call, which is why removeAllViews runs
            // first.
            if (configModel.getVideoModels().size > 0) {
                var totalTime = 0f
                val videoModels = configModel.getVideoModels()
                // Places a break mark on the progress bar at the end of each recorded clip.
                for (index in 0..videoModels.size - 1) {
                    // A mark for the last clip is drawn only when isCompleted is true, so a clip
                    // still in progress gets no trailing mark.
                    if (index < configModel.getVideoModels().size - 1 || isCompleted) {
                        // Durations are scaled by 10 to match the seek bar scale. Example: clips
                        // of 2 and 3 with isCompleted give totalTime 20, then 50.
                        totalTime += configModel.getVideoModels()[index].videoDuration * 10f
                        val barWidth = videoRecordingSeekBar.width
                        val view = View(context)
                        view.setBackgroundResource(R.drawable.capa_video_edit_break_bg)
                        val layoutParams = FrameLayout.LayoutParams(
                            DisplayUtils.dp2px(2f),
                            DisplayUtils.dp2px(6f)
                        )
                        val breakWidth = DisplayUtils.dp2px(2f)
                        // Position is the cumulative share of the bar width, shifted left by half
                        // the mark width to centre it. Example: max duration 10, width 500,
                        // totalTime 20 gives 100 minus breakWidth/2.
                        layoutParams.leftMargin =
                            (totalTime / (configModel.getMaxRecordDuration() * 10f) * barWidth).toInt() - breakWidth / 2
                        view.layoutParams = layoutParams
                        videoBreakLayout.addView(view)
                    }
                }
            }
            videoBreakLayout.requestLayout()
        }
        // Runs after initConfigModel because currentCameraMode reads the lateinit config.
        videoTemplateView.setCurrentCameraMode(currentCameraMode)
    }

    /**
     * Must run before anything that reads configModel, which is why setup calls it first.
     */
    private fun initConfigModel(captureConfigModel: CaptureConfigModel) {
        this.configModel = captureConfigModel
        newCameraTopLayout.setConfigModel(captureConfigModel)
        newCameraBottomLayout.bindConfig(captureConfigModel, CapaSessionManager.getOrStartSession())
        // Source info is pushed only for the "webview" source, and a default CapaNoteParams is
        // used when bindSource supplied none.
        if (this.source == "webview") {
            newCameraBottomLayout.setSourceInfo(this.source, this.operationModel ?: CapaNoteParams())
        }
    }

    fun setup(configModel: CaptureConfigModel, callback: CaptureAction.Callback) {
        // Order matters: the config is assigned first because every later init step and the mode
        // switch below read it.
        initConfigModel(configModel)
        this.funClickCallback = callback
        initScriptListeners()
        initTopLayoutListeners()
        initBottomLayoutCallbacks()
        bindListeners()
        // Modes 0 and 2 show the recording bar, mode 1 makes it invisible, and any other mode
        // hides it.
        when (configModel.getCameraMode()) {
            0, 2 -> ViewUtils.show(videoRecordingBar)
            1 -> ViewUtils.invisible(videoRecordingBar)
            else -> ViewUtils.hide(videoRecordingBar)
        }
    }

    fun toggleBeautyPanel() = newCameraBottomLayout.toggleBeautyPanel()

    fun isBottomLayoutRecording(): Boolean {
        return newCameraBottomLayout.isRecording()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun initBottomLayoutCallbacks() {
        newCameraBottomLayout.initCallbacks(
            funCardClick = { hasClickable: Boolean ->
                if (!hasClickable) {
                    if (configModel.getRecordedDuration() > 0) {
                        selectPropView.isShown
                    }
                    refreshTopLayout()
                }
            },
            deleteLastClick = {
                (configModel.getVideoModels().size - 1).takeIf { it >= 0 }?.let {
                    funClickCallback?.deleteVideoClip(it, false)
                }
            },
            backGroundToggleClick = { enable: Boolean ->
                if (!enable) {
                    refreshTopLayout()
                }
            },
            filterChange = { index: Int, filter: FilterEntity, strength: Float, showFilterTip: Boolean ->
                configModel.setFilterName(filter.cn_name)
                configModel.setFilterStrength(strength)
                val newFilter = filter.clone()
                newFilter.strength = strength
                funClickCallback?.onFilterChanged(newFilter, 0, showFilterTip)
            },
            beautyChange = { beautyNameId: Int, beautyValues: FloatArray ->
                configModel.setBeautyLevel(beautyNameId)
                funClickCallback?.onBeautyChanged(beautyNameId, null)
                newCameraTopLayout.updateBeautyLevel(beautyNameId)
            },
            beautyTabChange = {},
            beautyManagerChange = { manager: BeautyEditManager ->
                configModel.setBeautyEditManager(manager)
                funClickCallback?.onBeautyChanged(-1, manager)
            },
            beautyWindowsChange = { isBeautyShowing: Boolean ->
                if (isBeautyShowing) {
                    // While the beauty panel shows, the top bar's icons are hidden; closing it
                    // restores them through refreshTopLayout.
                    newCameraTopLayout.hideLeftIcons()
                    newCameraTopLayout.hideCenterIcons()
                    newCameraTopLayout.setShouldHideRightIcon(true)
                } else {
                    refreshTopLayout()
                    configModel.getRecordedDuration() > 0
                    configModel.getCurrentProp()?.let {
                        if (!it.isGuideDisabled()) {
                            val currentTimes = CapaPreferenceUtils
                                .getInt(
                                    "pref_prop_capture_guide_times",
                                    0
                                )
                            // The counter increments only while below 3, so the stored value stops
                            // at 3.
                            if (currentTimes < 3) {
                                CapaPreferenceUtils.putInt(
                                    "pref_prop_capture_guide_times",
                                    currentTimes + 1
                                )
                            }
                        }
                    }
                }
            },
            beautyBtnClick = { view: View ->
                clearScriptPreview()
                if (configModel.isNextStepMode()) {
                    // In next-step mode the beauty button acts as a capture trigger: it marks the
                    // step clicked and sends onCaptureClick(false) instead of opening beauty.
                    configModel.setNextStepClicked(true)
                    funClickCallback?.onCaptureClick(false)
                } else {
                    funClickCallback?.onBeautyClick()
                    nextStepGuideTipWindow?.let {
                        if (it.isActive()) {
                            it.isDone()
                        }
                    }
                }
            }, applyProp = { prop: Prop?, strength: Float, forceRefresh: Boolean ->
                if (!configModel.getPropsConfig().hasFilter()) {
                    funClickCallback?.onFilterChanged(configModel.getCurrentFilter(), 0, false)
                }
            }, updatePropUsage = { prop: Prop? ->
                funClickCallback?.onPropUsed(prop)
            }, propWindowPresent = { isPropWindowPresent: Boolean ->
                funClickCallback?.onPropWindowPresent(isPropWindowPresent)
            },
            updateNextStepGuideTips = {
                newCameraTopLayout.dismissGuide()
                selectScriptView?.dismissList()
                videoScriptPreview?.hidePreview()
            }
        )
    }

    private fun initScriptListeners() {
        selectScriptView?.setOnUseScriptBtnClick { _, videoScriptBean ->
            configModel.setVideoScript(videoScriptBean)
            newCameraTopLayout.refreshScriptState()
            showScriptPreview(videoScriptBean)
            // Recomputed after setVideoScript so the bar tracks whatever max duration the config
            // now reports; for example, 15 gives a max of 150.
            videoRecordingSeekBar.max = (configModel.getMaxRecordDuration() * 10).toInt()
        }
        selectScriptView?.setOnCloseSelectScriptView { _, _, isPush ->
            if (isPush) {
                funClickCallback?.onCloseClick()
            } else {
                configModel.getVideoScript()?.let {
                    showScriptPreview(it)
                }
                newCameraTopLayout.refreshScriptState()
            }
        }
    }

    private fun initTopLayoutListeners() {
        // The title is shown only for the "webview" source, so bindSource must have run before
        // setup for it to appear.
        ViewUtils.showIf(newCameraTopLayout.captureTitle, source == "webview") {
            text = operationModel?.getTitle()
        }
        // The lambdas are positional: close, ratio, flash, switch camera, beauty, top-right,
        // beauty toggle, and a no-op last slot.
        newCameraTopLayout.setOnItemClickListeners(
            {
                funClickCallback?.onCloseClick()
            },
            {
                // The ratio index is bumped in the config before onRatioClick, and the bottom
                // layout refreshes only inside that callback's completion lambda.
                if (isPhotoMode(currentCameraMode)) {
                    configModel.setPhotoRatio(configModel.getPhotoRatio() + 1)
                } else {
                    configModel.setVideoRatio(configModel.getVideoRatio() + 1)
                    // The mask covers the preview during a video ratio change. The ratio-changed
                    // listener below hides it 200L later.
                    ViewUtils.show(cameraMaskView)
                }
                funClickCallback?.onRatioClick {
                    newCameraBottomLayout.refreshLayout(true)
                }
            },
            {
                configModel.setFlashMode(configModel.getFlashMode() + 1)
                funClickCallback?.onFlashClick()
            },
            {
                configModel.setCameraSwitched(true)
                funClickCallback?.onSwitchCameraClick()
            },
            {
                funClickCallback?.onBeautyClick()
                nextStepGuideTipWindow?.let {
                    if (it.isActive()) {
                        it.isDone()
                    }
                }
            },
            {
                newCameraBottomLayout.onTopRightClick()
            },
            { view: View ->
                toggleBeauty(view)
            },
            {}
        )
        newCameraTopLayout.setOnRatioChangedListener {
            // Photo mode sends 1 with the photo ratio and video mode sends the video ratio with
            // -1; other modes send nothing, but the mask is still hidden.
            if (isPhotoMode(currentCameraMode)) {
                funClickCallback?.onRatioChanged(1, configModel.getPhotoRatio(), true)
            } else if (isVideoMode(currentCameraMode)) {
                funClickCallback?.onRatioChanged(configModel.getVideoRatio(), -1, true)
            }
            cameraMaskView.runDelayedIfAttached(200L) {
                ViewUtils.hide(cameraMaskView)
            }
        }
        newCameraTopLayout.setOnChangeMaskHeight { height: Int ->
            newCameraBottomLayout.updateMaskHeight(height)
            funClickCallback?.onMaskHeightChanged(height)
        }
    }

    private fun toggleBeauty(view: View) {
        // Selection state drives the toggle, so each call flips beauty between on and off, and the
        // toast and item animation match the new state.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            ToastUtils.show(R.string.capa_open_beautify)
            (view as CapaCameraTopItemView).open(true)
            configModel.getBeautyEditManager()?.enableBeauty()
            // The same manager instance is sent in both branches after being enabled or disabled,
            // with -1 as the beauty id.
            funClickCallback?.onBeautyChanged(-1, configModel.getBeautyEditManager())
        } else {
            ToastUtils.show(R.string.capa_close_beautify)
            (view as CapaCameraTopItemView).close(true)
            configModel.getBeautyEditManager()?.disableBeauty()
            funClickCallback?.onBeautyChanged(-1, configModel.getBeautyEditManager())
        }
    }

    fun onPermissionChecked(permission: String = "", hasPermission: Boolean = true) {
        // The tip text is refreshed before the permission layout's visibility is decided, so it is
        // current when shown.
        updatePermissionTip(currentCameraMode)
        ViewUtils.hideIf(permissionDeniedLayout, configModel.hasPermission())

        newCameraBottomLayout.updateEnableState(configModel.hasPermission())
        // The live permission is pushed to the bridge only when granted; a null bridge skips it.
        if (configModel.isLivePermissionGranted()) {
            alphaPrepareLiveBridge?.setHasPermission(configModel.isLivePermissionGranted())
            newCameraBottomLayout.updateEnableState(configModel.hasPermission())
        }
    }

    private fun updatePermissionTip(cameraMode: Int) {
        // No tip is needed when permission is held, so the text is left as it was.
        if (configModel.hasPermission()) {
            return
        }
        var tipRes = R.string.capa_camera_permission_denied_tip
        if (cameraMode != 4) {
            if (!configModel.hasPermission()) {
                // Only the second element of each pair is used. Video mode gets the record storage
                // tip, and every other mode except 4 gets the camera storage tip.
                tipRes = (if (isVideoMode(currentCameraMode)) {
                    R.string.capa_record_permission_denied_tip to R.string.capa_record_storage_permission_denied_tip
                } else {
                    tipRes to R.string.capa_camera_storage_permission_denied_tip
                }).second
            }
        } else {
            tipRes = R.string.capa_camera_permission_denied_tip_live
        }
        permissionDeniedLayout.setTipMessage(resources.getString(tipRes))
    }

    fun switchCameraMode(cameraMode: Int, applyAnimator: Boolean = false) {
        // Mode 4 creates the bridge on first use, shows its prepare view and hides both control
        // layouts; every other mode hides the prepare view and restores the layouts.
        if (cameraMode == 4) {
            if (alphaPrepareLiveBridge == null) {
                initAlphaPrepareLiveBridge()
            }
            alphaPrepareLiveBridge?.showPrepareView()

            ViewUtils.hide(newCameraBottomLayout)
            ViewUtils.hide(newCameraTopLayout)
            newCameraBottomLayout.setMaskViewVisible(false)
        } else {
            alphaPrepareLiveBridge?.hidePrepareView()

            ViewUtils.show(newCameraBottomLayout)
            ViewUtils.show(newCameraTopLayout)
            newCameraTopLayout.updateLayout(applyAnimator)
            newCameraBottomLayout.refreshLayout(applyAnimator)
            newCameraBottomLayout.setMaskViewVisible(true)
        }
        // Runs for every mode so the tip matches the mode just chosen.
        updatePermissionTip(cameraMode)
    }

    private fun initAlphaPrepareLiveBridge() {
        // Each listener forwards one bridge event to the matching callback method.
        alphaPrepareLiveBridge?.setOnSwitchCameraListener {
            funClickCallback?.onSwitchCameraClick()
        }
        alphaPrepareLiveBridge?.setOnBeautyValuesListener {
            funClickCallback?.onBeautyValuesChanged(it)
        }
        alphaPrepareLiveBridge?.setOnBeautyMapListener {
            funClickCallback?.onBeautyMapChanged(it)
        }
        alphaPrepareLiveBridge?.setOnFilterListener { type, path, strength ->
            val filterModel = FilterModel(FilterType.typeOf(type), path, strength)
            funClickCallback?.onLiveFilterChanged(filterModel)
        }
        alphaPrepareLiveBridge?.setOnLiveStateListener {
            funClickCallback?.onLiveStateChanged(it)
        }
        alphaPrepareLiveBridge?.setOnStartLiveListener {
            funClickCallback?.onStartLive()
        }
        alphaPrepareLiveBridge?.bindLiveContext(funClickCallback?.provideLiveContext())
        alphaPrepareLiveBridge?.setHasPermission(configModel.isLivePermissionGranted())
        // The config's live status is reset to 0 after the bridge is wired.
        configModel.setLiveStatus(0)
    }

    fun needInitLive(cameraType: Int): Boolean {
        // True only for camera type 4, with no bridge created yet and a nonzero live mode in the
        // config.
        return cameraType == 4 && alphaPrepareLiveBridge == null && configModel.getLiveMode() != 0
    }

    fun releaseLive() {
        alphaPrepareLiveBridge?.release()
    }

    fun hideLayouts() {
        ViewUtils.hide(newCameraTopLayout)
        ViewUtils.hide(newCameraBottomLayout)
    }

    fun hideScriptButton() {
        ViewUtils.hide(selectScriptBtn)
        videoScriptPreview?.hidePreview()
    }

    fun clearTopLayout() {
        newCameraTopLayout.clearState()
    }

    fun setBottomLayoutEnabled(enable: Boolean) {
        newCameraBottomLayout.updateEnableState(enable)
    }

    fun hideBottomLayoutExtras() {
        newCameraBottomLayout.hideExtras()
    }

    fun onVideoRecorded(videoModel: CapaVideoModel) {
        // The clip count is passed as the slice index, so after two recorded clips slice 2 of the
        // script is previewed.
        showScriptPreview(configModel.getVideoScript(), configModel.getVideoModels().size)
        refreshControls()
        setLayoutVisibility(true)
    }

    fun refreshControls() {
        newCameraTopLayout.refreshState()
        newCameraBottomLayout.refreshButtons()
        // The panels are hidden when the props config has a filter or anything has been recorded.
        setLayoutVisibility(configModel.getPropsConfig().hasFilter() || configModel.getRecordedDuration() > 0f)
    }

    fun updatePropsStatus(propsStatusBean: PropsStatusBean) {
        newCameraBottomLayout.onPropsStatusChanged(propsStatusBean)
    }

    fun showCameraMask(aimCameraType: Int): Boolean {
        // Shown only at video ratio 0 when switching between types 1 and 2: from mode 2 the target
        // must be 1, and from any other mode it must be 2.
        var showCameraMask = configModel.getVideoRatio() == 0 &&
                (if (configModel.getCameraMode() == 2) aimCameraType == 1 else aimCameraType == 2)
        if (showCameraMask) {
            cameraMaskView?.let { ViewUtils.show(it) }
            // The mask hides itself after 500; runDelayedIfAttached skips the hide if the mask is
            // no longer attached.
            cameraMaskView?.runDelayedIfAttached(500) {
                cameraMaskView?.let { ViewUtils.hide(it) }
            }
        }
        return showCameraMask
    }

    fun hideCameraMask() {
        cameraMaskView?.let { ViewUtils.hide(it) }
    }

    fun applyFilter(filter: FilterEntity, orientation: Int, applyAnimator: Boolean) {
        newCameraTopLayout.showFilterTip(filter, orientation, applyAnimator)
    }

    fun refreshTopLayout() {
        newCameraTopLayout.refreshIcons()
        setLayoutVisibility(configModel.getPropsConfig().hasFilter() || configModel.getRecordedDuration() > 0)
        // The title area is hidden once anything is recorded, while the cancel area is always
        // shown again.
        if (configModel.getRecordedDuration() > 0) {
            ViewUtils.hide(newCameraTopLayout.capaTitleParentLayout)
        }
        ViewUtils.show(newCameraTopLayout.capaCameraCancelLayout)
        newCameraTopLayout.setShouldHideRightIcon(false)
    }

    private fun clearScriptPreview() {
        videoScriptPreview?.clearPreview()
    }

    fun setLayoutVisibility(hideIf: Boolean) {
        // Requests to show panels are ignored while the bottom layout is recording, but requests
        // to hide them always go through.
        if (newCameraBottomLayout.isRecording() && !hideIf) {
            return
        }
        newCameraTopLayout.updateVisibility(hideIf)
        newCameraBottomLayout.updatePanelVisibility(hideIf)
    }

    fun increaseProgress() {
        val time = configModel.getRecordedDuration() + 0.1f
        time > 300f
    }

    fun resetBottomLayout() {
        newCameraBottomLayout.reset()
    }

    fun resetTopLayout() {
        newCameraTopLayout.resetLayout()
        alphaPrepareLiveBridge?.hidePrepareView()
    }

    fun resetTopLayoutState() {
        newCameraTopLayout.resetState()
    }

    fun getTopMaskHeight(): Int {
        return newCameraTopLayout.getTopMaskHeight()
    }

    fun setVideoRecordingBarState(show: Boolean) {
        if (show) {
            ViewUtils.show(videoRecordingBar)
        } else {
            // Hiding uses invisible rather than hide, so the bar keeps its place in the layout.
            ViewUtils.invisible(videoRecordingBar)
        }
    }

    fun showTopLayout() {
        newCameraTopLayout.showWithAnimation(true)
    }

    fun onRecordTimeUpdate(time: Float) {
        newCameraBottomLayout.updateRecordTime(time)
    }

    fun showScriptPreview(
        videoScriptBean: VideoScriptBean?,
        sliceIndex: Int = 0
    ) {
        // A config flag suppresses every preview request, including the ones from the script
        // picker and onVideoRecorded.
        if (configModel.isScriptPreviewHidden()) {
            return
        }
        videoScriptPreview?.showPreview(videoScriptBean, sliceIndex)
    }

    fun bindSource(source: String, model: CapaNoteParams) {
        // Only stored here; setup later reads these values for the title and the bottom layout's
        // source info.
        this.source = source
        this.operationModel = model
        newCameraTopLayout.setSource(source, model)
    }

    fun onNewSession() {}

    fun onAlphaPrepareLive() {
        // Skipped when no bridge has been created yet.
        alphaPrepareLiveBridge?.refresh()
    }
}
