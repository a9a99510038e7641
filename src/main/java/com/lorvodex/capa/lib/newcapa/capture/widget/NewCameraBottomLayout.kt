package com.lorvodex.capa.lib.newcapa.capture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.bgm.BeautyEditManager
import app.bgm.BeautyEffectFactory
import capa.beautify.event.reset.ResetBeautyEvent
import capa.beautify.event.seekbar.SeekBarStatusEvent
import capa.beautify.ui.BeautifyBuilder
import capa.beautify.ui.BeautifyRouter
import capa.filterbeautify.marker.FilterBeautifyMarker
import com.app.capa.v2.feature.filterbeautify.event.FilterInitParams
import com.app.capa.v2.feature.filterbeautify.event.ProgressUpdateEvent
import com.lorvodex.capa.lib.capawidget.WithRecommendValueSeekBar
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.capa.model.CapaNoteParams
import app.capa.model.Prop
import capa.filter.bean.FilterEntity
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import lib.core.media.capture.page.camera.config.CaptureConfigModel
import lib.core.media.capture.page.camera.config.isVideoMode
import lib.core.render.share.model.PropsStatusBean
import xy.utils.ext.ViewUtils

/**
 * The capture page's bottom bar: the recorded time, delete-last-clip and next-step buttons, the
 * extras panel (props), the beauty panel (capa.beautify.ui, with its strength seek bar) and the mask
 * under the preview.
 */
class NewCameraBottomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var configModel: CaptureConfigModel? = null
    private var recording = false
    private var onRecording: ((Int) -> Unit)? = null
    private var onBreak: ((Boolean) -> Unit)? = null
    private var onPropWindow: ((Boolean) -> Unit)? = null
    private var onBeautyManager: ((BeautyEditManager) -> Unit)? = null
    private var onBeautyWindow: ((Boolean) -> Unit)? = null
    private var beautyRouter: BeautifyRouter? = null

    private val recordTimeView: TextView
    private val deleteLastView: View
    private val nextStepView: View
    private val extrasLayout: View
    private val propTipView: TextView
    private val maskView: View
    private val beautyPanel: View
    private val beautySeekBar: WithRecommendValueSeekBar

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.capa_layout_capture_bottom, this, true)
        recordTimeView = findViewById(R.id.capaRecordTime)
        deleteLastView = findViewById(R.id.capaDeleteLastClip)
        nextStepView = findViewById(R.id.capaNextStep)
        extrasLayout = findViewById(R.id.capaCaptureExtras)
        propTipView = findViewById(R.id.capaPropTip)
        maskView = findViewById(R.id.capaBottomMask)
        beautyPanel = findViewById(R.id.capaBeautyPanel)
        beautySeekBar = findViewById(R.id.beautyFilterSeekbar)
    }

    fun bindConfig(configModel: CaptureConfigModel, session: CapaSession) {
        this.configModel = configModel
        refreshLayout(false)
    }

    fun setSourceInfo(source: String, params: CapaNoteParams) {
        ViewUtils.showIf(propTipView, params.operationName.isNotEmpty()) { text = params.operationName }
    }

    fun setVideoRecordingListener(listener: (Int) -> Unit) {
        onRecording = listener
    }

    fun setVideoBreakListener(listener: (Boolean) -> Unit) {
        onBreak = listener
    }

    fun initCallbacks(
        funCardClick: (Boolean) -> Unit,
        deleteLastClick: () -> Unit,
        backGroundToggleClick: (Boolean) -> Unit,
        filterChange: (Int, FilterEntity, Float, Boolean) -> Unit,
        beautyChange: (Int, FloatArray) -> Unit,
        beautyTabChange: () -> Unit,
        beautyManagerChange: (BeautyEditManager) -> Unit,
        beautyWindowsChange: (Boolean) -> Unit,
        beautyBtnClick: (View) -> Unit,
        applyProp: (Prop?, Float, Boolean) -> Unit,
        updatePropUsage: (Prop?) -> Unit,
        propWindowPresent: (Boolean) -> Unit,
        updateNextStepGuideTips: () -> Unit
    ) {
        deleteLastView.setOnClickListener { deleteLastClick() }
        nextStepView.setOnClickListener {
            updateNextStepGuideTips()
            beautyBtnClick(it)
        }
        onPropWindow = propWindowPresent
        onBeautyManager = beautyManagerChange
        onBeautyWindow = beautyWindowsChange
    }

    /**
     * The top bar's beauty button: opens the beauty panel over the page's beauty settings (the
     * config's, else the saved defaults), or closes it. Each change the panel makes goes to
     * beautyManagerChange.
     */
    fun toggleBeautyPanel() {
        val config = configModel ?: return
        val show = beautyPanel.visibility != View.VISIBLE
        if (show && beautyRouter == null) {
            val dependency = BeautyPanelDependency(context as AppCompatActivity)
            dependency.paramsInitEvent.onNext(FilterInitParams(config.getBeautyEditManager() ?: BeautyEffectFactory.createDefault()))
            dependency.beautyEditChangeEvent.subscribe { onBeautyManager?.invoke(it) }
            dependency.progressUpdateEvent.subscribe { event: ProgressUpdateEvent ->
                ViewUtils.setVisible(beautySeekBar, event.show)
                if (event.show) {
                    beautySeekBar.setRecommendValue(event.recommendValue)
                    beautySeekBar.updateProcess(event.progress, false)
                }
            }
            beautySeekBar.setOnSeekBarChangeListener(object : WithRecommendValueSeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: WithRecommendValueSeekBar, process: Float) =
                    dependency.seekBarProgressEvent.onNext(process)
            })
            val slot = findViewById<ViewGroup>(R.id.capaBeautyPanelSlot)
            val router = BeautifyBuilder(dependency).build(slot)
            slot.addView(router.view)
            router.attach(null)
            beautyRouter = router
        }
        ViewUtils.setVisible(beautyPanel, show)
        onBeautyWindow?.invoke(show)
    }

    override fun onDetachedFromWindow() {
        beautyRouter?.let {
            it.detach()
            findViewById<ViewGroup>(R.id.capaBeautyPanelSlot).removeView(it.view)
            ViewUtils.hide(beautyPanel)
        }
        beautyRouter = null
        super.onDetachedFromWindow()
    }

    /** What the beauty panel is built with on this page: its activity and the streams between it and the bar. */
    private class BeautyPanelDependency(override val scopeProvider: AppCompatActivity) : BeautifyBuilder.BeautifyDependency {
        override val paramsInitEvent: BehaviorSubject<FilterInitParams> = BehaviorSubject.create()
        override val cleanEffectEvent: PublishSubject<FilterBeautifyMarker> = PublishSubject.create()
        override val beautyEditChangeEvent: PublishSubject<BeautyEditManager> = PublishSubject.create()
        override val progressUpdateEvent: PublishSubject<ProgressUpdateEvent> = PublishSubject.create()
        override val seekBarStatusEvent: PublishSubject<SeekBarStatusEvent> = PublishSubject.create()
        override val parentName: String? = null
        override val seekBarProgressEvent: PublishSubject<Float> = PublishSubject.create()
        override val resetBeautyEvent: PublishSubject<ResetBeautyEvent> = PublishSubject.create()
    }

    fun isRecording() = recording

    /** Time of the clip being recorded, added to the clips before it; the progress bar is in tenths. */
    fun updateRecordTime(time: Float) {
        recording = true
        val total = (configModel?.getRecordedDuration() ?: 0f) + time
        recordTimeView.text = String.format("%.1fs", total)
        onRecording?.invoke((total * 10).toInt())
    }

    /** A clip ended or was deleted: the buttons and the bar's break marks follow the clips. */
    fun refreshButtons() {
        recording = false
        val clips = configModel?.getVideoModels()?.size ?: 0
        ViewUtils.setVisible(deleteLastView, clips > 0)
        ViewUtils.setVisible(nextStepView, clips > 0)
        val total = configModel?.getRecordedDuration() ?: 0f
        recordTimeView.text = if (clips > 0) String.format("%.1fs", total) else ""
        onRecording?.invoke((total * 10).toInt())
        onBreak?.invoke(true)
    }

    fun refreshLayout(applyAnimator: Boolean) {
        val config = configModel ?: return
        ViewUtils.setVisible(recordTimeView, isVideoMode(config.getCameraMode()))
        refreshButtons()
    }

    fun reset() {
        recording = false
        recordTimeView.text = ""
        ViewUtils.hide(deleteLastView)
        ViewUtils.hide(nextStepView)
        onRecording?.invoke(0)
        onBreak?.invoke(false)
    }

    fun updateEnableState(enable: Boolean) {
        deleteLastView.isEnabled = enable
        nextStepView.isEnabled = enable
        alpha = if (enable) 1f else 0.5f
    }

    fun setMaskViewVisible(visible: Boolean) = ViewUtils.setVisible(maskView, visible)

    fun updateMaskHeight(height: Int) {
        maskView.layoutParams = maskView.layoutParams.apply { this.height = height }
    }

    fun hideExtras() {
        ViewUtils.hide(extrasLayout)
        onPropWindow?.invoke(false)
    }

    /** The top bar's right button opens and closes the extras panel. */
    fun onTopRightClick() {
        val show = extrasLayout.visibility != View.VISIBLE
        ViewUtils.setVisible(extrasLayout, show)
        onPropWindow?.invoke(show)
    }

    fun updatePanelVisibility(hideIf: Boolean) {
        if (hideIf) {
            hideExtras()
        }
    }

    fun onPropsStatusChanged(bean: PropsStatusBean) {
        ViewUtils.showIf(propTipView, bean.isRunning && bean.tip.isNotEmpty()) { text = bean.tip }
    }
}
