/*
 * Builds a video background editor panel with two color strips and a set of aspect ratio buttons.
 * At construction it fetches the remote backgrounds, flattens them into a preset list that starts
 * with the blur entry, and falls back to built-in presets when the fetch fails or returns nothing;
 * a second strip is filled from colors taken from a frame bitmap. Every click writes only the
 * current* fields and fires onColorSelected or onRatioChanged at once so a preview can follow.
 * confirmEdit copies the current values into the init* fields, and cancelEdit copies the init*
 * values back and fires the callbacks again. Both lists are mutated in place and each change is
 * followed by an adapter notify.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.canvas

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.capa.api.VideoBackgroundService
import app.gateway.ApiManager
import app.core.capa.common.utils.BitmapColorHelper
import app.capa.commons2.ViewAnimHelper
import app.core.capa.common.widget.smoothCurrentItemToMiddle
import app.capa.videoedit.background.PaintColorAdapter
import app.capa.videoedit.preview.BaseCanvasLayout
import com.lorvodex.capa.lib.newcapa.videoedit.editor.page.EditorPage
import app.capa.text.input.postUpdate
import xy.utils.device.DelayedExecutor
import app.util.thread.ThreadUtils
import xy.utils.ext.hide
import xy.utils.ext.show
import com.uber.autodispose.AutoDispose
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.bean.VideoBackgroundBean
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.capa_video_edit_paint_layout.view.*

class CanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCanvasLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Sentinel that is both the first entry of the preset list and the color value meaning
         * blur; selectBgColor and cancelEdit map it to type "blur" and every other value to type
         * "color".
         */
        const val DEFAULT_BLUR_STR = "blur"
    }

    override fun getResourceId(): Int = R.layout.capa_video_edit_paint_layout
    override val editorPageType: EditorPage.TextPageType
        get() = EditorPage.TextPageType.VIDEO_PAINT

    var onColorSelected: ((color: VideoBackgroundBean.Background) -> Unit)? = null
    var onRatioChanged: ((ratio: Int) -> Unit)? = null
    // Replaced inside setupViews, so any value assigned before that runs is overwritten.
    var onBitmapCallback: ((bitmap: Bitmap?) -> Unit)? = null

    private var bgColorRvAdapter: PaintColorAdapter? = null
    private var aiColorRvAdapter: PaintColorAdapter? = null


    // Set true by any user click on either strip; refreshColorSelection does nothing while it is
    // false.
    var needSelectedColor = false
    // Committed flag for whether the saved color came from the AI strip; curGetColorByAi holds the
    // pending value, and confirmEdit compares the two.
    var initGetColorByAi = false
    var curGetColorByAi = false

    // Scratch result of refreshColorSelection: true when the saved color is found in the preset
    // list.
    private var hasGetColor = false

    var onDoneCallback: ((ratio: Int, color: String, isAiColor: Boolean, hasChanged: Boolean) -> Unit)? = null
    var onCancelCallback: ((ratio: Int, color: String, isAiColor: Boolean) -> Unit)? = null

    // The init* fields hold the committed state and the current* fields hold the pending state.
    // Ratio codes follow bindScaleClicks: -1 original, 5 is 9:16, 3 is 3:4, 1 is 1:1, 2 is 4:3, 4
    // is 16:9.
    var initRatio = -1
    var initBgColor = "#000000"
    private var currentRatio = -1
    var currentBgColor = "#000000"

    // These are the list objects handed to the adapters in setupViews; their contents are
    // replaced, never the objects themselves.
    private val canvasBgList = arrayListOf<String>()
    private val aiGetBgList = arrayListOf<String>()
    // Entry 0 is "blur", the same value as DEFAULT_BLUR_STR, which is why setBlurImagePath
    // refreshes item 0.
    private var defaultColorList = listOf("blur", "#FFFFFF", "#CCCCCC", "#999999", "#000000", "#F7CFD2", "#EF9084", "#EB5F59", "#892234", "#F9DAC8", "#F3B492", "#F09151", "#E4732D", "#9E403B", "#FEF9C9", "#FEFE9B", "#F5DA7D", "#F5BE41", "#F2CBE0", "#E89CBD", "#DB6994", "#84284A", "#E6E2FD", "#C5C4FA", "#807FD4", "#624EC6", "#BEDBF3", "#99C0F4", "#5D9BEC", "#384C7C", "#C8F6FE", "#88DFEE", "#5EC5DA", "#4BA1B3", "#D9F0E9", "#ACD3C6", "#53B09D", "#3F8E7E", "#D8D1CF", "#B1A6A2", "#84776E", "#675A50", "#EBD3CE", "#C77D74", "#9C545A", "#E9C39B", "#D39A7A", "#B27F5B", "#E6D7AA", "#E7C76D", "#C5B06D", "#C0C386", "#8B9A77")
    // Fallback for the AI strip when no palette can be extracted from the bitmap.
    private var defaultAiColorList = listOf("#FFFFFF", "#CCCCCC", "#999999", "#000000", "#F7CFD2", "#EF9084")

    init {
        loadBackgroundList()
        // The AI strip shows its loading label until updateAiColors restores the icon and text.
        showColorLoading()
    }

    private fun loadBackgroundList() {
        // Requests on the io scheduler and delivers on the main thread; AutoDispose ties the
        // subscription to this view's lifecycle.
        ApiManager.getService(VideoBackgroundService::class.java).getVideoPaintBackground()
                .subscribeOn(ThreadUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    val categories = it.categories
                    // A null or empty category list falls back to the built-in presets.
                    if (categories.isNullOrEmpty()) {
                        updateCanvasBgList(defaultColorList)
                    } else {
                        val newList = arrayListOf<VideoBackgroundBean.Category>()
                        // Categories whose items are null are dropped before flattening.
                        categories.forEach { item ->
                            if (item.items != null)
                                newList.add(item)
                        }
                        // For example, categories [#111, #222] and [#333] produce ["blur", "#111",
                        // "#222", "#333"].
                        updateCanvasBgList(flattenBackgroundColors(newList))
                    }
                }, {
                    // A failed request also falls back to the built-in presets.
                    updateCanvasBgList(defaultColorList)
                })
    }

    // Always puts DEFAULT_BLUR_STR first and then appends each category's values in order.
    private fun flattenBackgroundColors(categories: List<VideoBackgroundBean.Category>): List<String> {
        val result = arrayListOf<String>()
        result.add(DEFAULT_BLUR_STR)
        categories.forEach { category ->
            category.items?.forEach { bg ->
                result.add(bg.value)
            }
        }
        return result
    }

    override fun setupViews() {
        bgColorRvAdapter = PaintColorAdapter(context, canvasBgList)
        bgColorRvAdapter?.setOnColorClickListener(object : PaintColorAdapter.OnColorClickListener {
            override fun onColorClick(color: String, index: Int) {
                selectBgColor(color)
                // Scrolls the tapped chip toward the middle of the strip.
                colorList.smoothCurrentItemToMiddle(index)

                // RecyclerView throws if it is notified while it is computing a layout, so the AI
                // strip is cleared only when that is not happening; the flags below are set either
                // way.
                if (!getColorList.isComputingLayout()) {
                    aiColorRvAdapter?.setSelectedPosition(-1)
                    aiColorRvAdapter?.notifyDataSetChanged()
                }
                curGetColorByAi = false
                needSelectedColor = true
            }

            override fun onIndexClick(index: Int) {

            }
        })


        aiColorRvAdapter = PaintColorAdapter(context, aiGetBgList)
        aiColorRvAdapter?.setOnColorClickListener(object : PaintColorAdapter.OnColorClickListener {
            override fun onColorClick(color: String, index: Int) {
                selectBgColor(color)
                getColorList.smoothCurrentItemToMiddle(index)

                // Picking an AI color always clears the preset selection, so at most one strip
                // shows a selection.
                bgColorRvAdapter?.setSelectedPosition(-1)
                bgColorRvAdapter?.notifyDataSetChanged()
                curGetColorByAi = true
                needSelectedColor = true
            }

            override fun onIndexClick(index: Int) {

            }
        })

        // Both strips use horizontal linear layouts over their own adapter.
        colorList.apply {
            adapter = bgColorRvAdapter
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        getColorList.apply {
            adapter = aiColorRvAdapter
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        bindActionButtons()
        bindTabClicks()
        bindScaleClicks()
        // Fall back to the preset colors when no palette can be taken from the frame
        onBitmapCallback = {
            if (BitmapColorHelper.extractPaletteColors(it) != null) {
                BitmapColorHelper.extractPaletteColors(it)?.let { colors ->
                    updateAiColors(colors)
                }
            } else {
                updateAiColors(defaultAiColorList)
            }
        }
    }

    // Sets the blur thumbnail path and redraws only item 0, the blur entry.
    fun setBlurImagePath(path: String) {
        bgColorRvAdapter?.setBlurPath(path)
        bgColorRvAdapter?.notifyItemChanged(0)
    }

    private fun bindActionButtons() {
        doneVideoPaintBtn.setOnClickListener {
            confirmEdit()
        }

        cancelVideoPaintBtn.setOnClickListener {
            cancelEdit()
        }
    }

    // Commits the pending state. isChange is true if the ratio, color or AI flag differs. For
    // example, init -1 and current 1 gives true even with the same color. The done callback
    // receives the committed values, and then both strips lose their selection.
    fun confirmEdit() {

        val isChange = initRatio != currentRatio || initBgColor != currentBgColor || initGetColorByAi != curGetColorByAi
        initRatio = currentRatio
        initBgColor = currentBgColor
        initGetColorByAi = curGetColorByAi
        onDoneCallback?.invoke(initRatio, initBgColor, initGetColorByAi, isChange)

        refreshAdapters()
    }

    // Rolls the pending state back to the committed values and reports them through
    // onCancelCallback. It then fires onColorSelected and onRatioChanged with those values so the
    // preview returns to the saved state, and finally clears the strips and redraws the ratio
    // buttons.
    private fun cancelEdit() {
        val iCurRatio = initRatio
        val iCurBgColor = initBgColor

        currentRatio = iCurRatio
        currentBgColor = iCurBgColor
        curGetColorByAi = initGetColorByAi

        onCancelCallback?.invoke(iCurRatio, iCurBgColor, initGetColorByAi)

        onColorSelected?.invoke(VideoBackgroundBean.Background(if (initBgColor != DEFAULT_BLUR_STR) "color" else DEFAULT_BLUR_STR, initBgColor))
        onRatioChanged?.invoke(initRatio)

        refreshAdapters()
        updateScaleSelection()
    }

    // Changes only currentBgColor; initBgColor stays as it is until confirmEdit.
    private fun selectBgColor(color: String) {
        val type = if (color != DEFAULT_BLUR_STR) "color" else DEFAULT_BLUR_STR
        val background = VideoBackgroundBean.Background(type, color)
        this.currentBgColor = color
        onColorSelected?.invoke(background)
    }

    private fun bindTabClicks() {
        // Opens the background tab first. Clicking a tab that is already toggled does nothing.
        toggleBgPanel()

        bgLayout.setOnClickListener {
            if (!bgLayout.isToggled()) {
                toggleBgPanel()
            }
        }
        scaleLayout.setOnClickListener {
            if (!scaleLayout.isToggled()) {
                toggleScalePanel()
            }
        }
    }

    // Each button stores its ratio code, notifies onRatioChanged and then calls
    // updateScaleSelection, which clears all buttons and selects the one matching currentRatio.
    private fun bindScaleClicks() {
        updateScaleSelection()
        scaleOrigin.setOnClickListener {
            scaleOrigin.isSelected = true
            currentRatio = -1
            onRatioChanged?.invoke(currentRatio)
            updateScaleSelection()
        }
        scale9to16.setOnClickListener {
            scale9to16.isSelected = true
            currentRatio = 5
            onRatioChanged?.invoke(currentRatio)
            updateScaleSelection()
        }
        scale3to4.setOnClickListener {
            scale3to4.isSelected = true
            currentRatio = 3
            onRatioChanged?.invoke(currentRatio)
            updateScaleSelection()
        }
        scale1to1.setOnClickListener {
            scale1to1.isSelected = true
            currentRatio = 1
            onRatioChanged?.invoke(currentRatio)
            updateScaleSelection()
        }
        scale4to3.setOnClickListener {
            scale4to3.isSelected = true
            currentRatio = 2
            onRatioChanged?.invoke(currentRatio)
            updateScaleSelection()
        }
        scale16to9.setOnClickListener {
            scale16to9.isSelected = true
            currentRatio = 4
            onRatioChanged?.invoke(currentRatio)
            updateScaleSelection()
        }
    }

    private fun toggleBgPanel() {
        bgLayout.toggle()
        scaleLayout.clear()
        // Visibility is read before showing so the fade-in runs only when the panel was not already
        // shown.
        val isVisible = bgContent.isVisible
        bgContent.show()
        if (!isVisible) {
            ViewAnimHelper.fadeIn(context, bgContent)
        }
        scaleContent.hide()
    }

    // Mirror of toggleBgPanel: shows the scale panel, fading it in only when it was hidden, and
    // hides the background panel.
    private fun toggleScalePanel() {
        scaleLayout.toggle()
        bgLayout.clear()
        val isVisible = scaleContent.isVisible
        scaleContent.show()
        if (!isVisible) {
            ViewAnimHelper.fadeIn(context, scaleContent)
        }
        bgContent.hide()
    }

    // Marks the saved background in whichever list holds it and clears the other list
    private fun refreshColorSelection() {
        if (needSelectedColor) {
            hasGetColor = false
            // The preset list takes priority. "#000000" appears in both default lists, so it is
            // selected in the preset strip and the AI strip is cleared. A color found in neither
            // list gives -1 for both strips, so neither shows a selection.
            if (canvasBgList.indexOf(initBgColor) != -1) {
                hasGetColor = true
            }

            (colorList.adapter as PaintColorAdapter).setSelectedPosition(canvasBgList.indexOf(initBgColor))
            (colorList.adapter as PaintColorAdapter).notifyDataSetChanged()

            if (hasGetColor) {
                (getColorList.adapter as PaintColorAdapter).setSelectedPosition(-1)
                (getColorList.adapter as PaintColorAdapter).notifyDataSetChanged()
            } else {
                (getColorList.adapter as PaintColorAdapter).setSelectedPosition(aiGetBgList.indexOf(initBgColor))
                (getColorList.adapter as PaintColorAdapter).notifyDataSetChanged()
            }
        }
    }

    // Changes only the pending ratio and the button highlight; it fires no callback and leaves
    // initRatio unchanged.
    fun setCurrentRatio(ratio: Int) {
        currentRatio = ratio
        updateScaleSelection()
    }

    private fun updateScaleSelection() {
        scaleOrigin.isSelected = false
        scale9to16.isSelected = false
        scale3to4.isSelected = false
        scale1to1.isSelected = false
        scale4to3.isSelected = false
        scale16to9.isSelected = false
        // Any code outside the known six falls back to highlighting the original button.
        when (currentRatio) {
            -1 -> scaleOrigin.isSelected = true
            5 -> scale9to16.isSelected = true
            3 -> scale3to4.isSelected = true
            1 -> scale1to1.isSelected = true
            2 -> scale4to3.isSelected = true
            4 -> scale16to9.isSelected = true
            else -> scaleOrigin.isSelected = true
        }
    }

    // Clears the selection index at once but sends the notify through postUpdate rather than
    // calling it directly.
    private fun refreshAdapters() {
        colorList.run {
            (adapter as PaintColorAdapter).setSelectedPosition(-1);
            postUpdate {
                (colorList.adapter as PaintColorAdapter).notifyDataSetChanged()
            }
        }

        getColorList.run {
            (adapter as PaintColorAdapter).setSelectedPosition(-1)
            postUpdate {
                (getColorList.adapter as PaintColorAdapter).notifyDataSetChanged()
            }
        }
    }

    // Replaces the contents of the list object that setupViews gave the preset adapter. This can
    // run from the init fetch before setupViews, in which case the adapter is still null and the
    // notify is skipped.
    private fun updateCanvasBgList(list: List<String>) {
        canvasBgList.clear()
        canvasBgList.addAll(list)
        DelayedExecutor.post {
            bgColorRvAdapter?.notifyDataSetChanged()
        }
    }

    // Fills the AI strip and, in the posted block, restores the icon and label hidden by
    // showColorLoading and then reapplies the saved selection through refreshColorSelection.
    fun updateAiColors(colors: List<String>) {
        aiGetBgList.clear()
        aiGetBgList.addAll(colors)
        DelayedExecutor.post {
            aiColorRvAdapter?.notifyDataSetChanged()
            getColorIcon.show()
            getColor.setText(R.string.capa_get_color)
            refreshColorSelection()
        }
    }

    // Hides the icon and shows the "getting color" text; it is paired with updateAiColors, which
    // reverses both.
    fun showColorLoading() {
        getColorIcon.hide()
        getColor.setText(R.string.capa_getting_color)
    }
}
