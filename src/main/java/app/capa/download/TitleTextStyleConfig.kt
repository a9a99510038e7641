/*
 * Builds a TextStyle for a numeric title style id by handing the id and a scale ratio to a chain
 * of style routers. It then may record a main-title text size in the result's ext map. Each call
 * builds the chain anew, so no router state carries over between calls.
 */
package app.capa.download

import app.style.preset.*

object TitleTextStyleConfig {

    private const val TAG = "TitleTextStyleConfig"

    /**
     * 返回 TextStyle
     * @param styleId 样式 id
     * @param scaleRatio 缩放比例
     * @param adjustTextSize 主标题文字大小
     */
    fun buildTextStyle(styleId: Int, scaleRatio: Float, adjustTextSize: Float? = null): TextStyle {
        // A fresh chain is built on every call, so repeated calls share no router instances.
        val handlerChain = ChainedStyleRouter()
        // Each addRouter call returns a value that takes the next call, so the routers are
        // registered in the order written here.
        handlerChain.addRouter(ScaledOverlayStyleRouter()).addRouter(SmallShadowStyle()).
        addRouter(ScaledHeaderStyleRouter()).addRouter(ShadowTextStyle()).
        addRouter(ShadowedFrameStyle()).addRouter(StylePreset6()).
        addRouter(ScaledFrameStyleRouter()).addRouter(TranslucentTitleStyle()).
        addRouter(FadedTitleStyle()).addRouter(Style10Builder()).
        addRouter(ScaledBadgeStyleRouter()).addRouter(StylePreset12()).
        addRouter(Style13Builder()).addRouter(DualTitleStyle()).
        addRouter(DualTitleStyleRouter()).addRouter(Style16Factory()).
        addRouter(StylePreset17()).addRouter(SmallTitleStyleRouter()).
        addRouter(CaptionStyleRouter()).addRouter(StylePreset20()).
        addRouter(Style21Preset()).addRouter(BlueBorderedStyle()).
        addRouter(DarkTitleStyle()).addRouter(Style24Factory()).
        addRouter(Style25Factory()).addRouter(Style26Preset()).
        addRouter(Style27Preset()).addRouter(StylePreset28()).
        addRouter(Style29Factory()).addRouter(Style30Builder()).
        addRouter(BlackOnWhiteStyle()).addRouter(WarmPaletteStyleRouter()).
        addRouter(OutlinedTextStyleRouter()).addRouter(TitleStyle34Provider()).
        addRouter(TitleStyle35Provider()).addRouter(LargeTitleStyleRouter()).
        addRouter(TealTitleStyle()).addRouter(Style38Builder()).
        addRouter(PaleYellowTitleStyle()).addRouter(Style40Builder()).
        addRouter(TitleStyle41Provider()).addRouter(CreamTitleStyle()).
        addRouter(RedAccentStyle()).addRouter(Style44Builder()).
        addRouter(Style45Builder()).addRouter(DarkBlueTitleStyle()).
        addRouter(TitleStyle47Provider()).addRouter(Style48Builder()).
        addRouter(Style49Builder()).addRouter(StylePreset50()).
        addRouter(Style51Factory()).addRouter(Style52Preset()).
        addRouter(Style53Preset()).addRouter(StylePreset54()).
        addRouter(StylePreset55()).addRouter(Style56Preset()).
        addRouter(Style57Factory()).addRouter(StylePreset58()).
        addRouter(Style59Factory()).addRouter(Style60Factory()).
        addRouter(BoldYellowTitleStyle()).addRouter(WhiteBoldStyle()).
        addRouter(Style64Preset()).addRouter(Style65Preset()).
        addRouter(PaleYellowStyle()).addRouter(GreenShadowStyle()).
        addRouter(Style68Factory()).addRouter(Style69Preset()).
        addRouter(StylePreset70())

        // The chain is passed as its own first argument, together with the style id and the scale
        // ratio.
        val textStyle = handlerChain.route(handlerChain, styleId, scaleRatio)
        // 类型 14、15 为离散动画样式，不写入 adjustTextSize
        val isDiscreteAni = textStyle.styleType == 14 || textStyle.styleType == 15
        // For example, a result with styleType 3 and adjustTextSize 24f gets "main_title" set to
        // 24f. A result with styleType 14 or 15, or a null size, leaves ext untouched.
        if(adjustTextSize != null && !isDiscreteAni) {
            // The returned style's ext map is changed in place before the style is returned.
            textStyle.ext.put("main_title", adjustTextSize)
        }
        return textStyle
    }
}
