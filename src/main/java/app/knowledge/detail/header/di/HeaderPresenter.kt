/*
 * Wraps the header view and applies two things to it: size and description line count chosen by
 * page type, and the image and description from a header bean.
 */
package app.knowledge.detail.header.di

import android.content.res.Resources
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.detail.header.DetailHeaderView

class HeaderPresenter(view: DetailHeaderView) : ViewWrapper<DetailHeaderView>(view) {

    /**
     * 根据 [pageType] 调整头部高度和简介行数
     */
    fun updateLayoutForPageType(pageType: String) {
        view.apply<FrameLayout> {
            // If the view has no layout params yet, the safe call leaves them null and no height
            // is set.
            layoutParams = layoutParams?.apply {
                // The dp height is converted to pixels with the system display metrics and then
                // truncated. At density 2.0, for example, TREND gives 460 px and any other type
                // gives 560 px.
                height = when (pageType) {
                    "TREND" -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230f, Resources.getSystem().displayMetrics)
                    else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, Resources.getSystem().displayMetrics)
                }.toInt()
            }
        }.findViewById<TextView>(R.id.detailHeaderDesc).apply {
            val maxLine = if (pageType == "TREND") 2 else 5
            maxLines = maxLine
            // setLines fixes the height at exactly that many lines.
            setLines(maxLine)
        }
    }

    /**
     * 加载指定的 [data] 填充头部背景和描述
     */
    fun bindHeader(data: KnowledgePageHeaderBean) {
        view.findViewById<SimpleDraweeView>(R.id.detailHeaderBackgroundImage).setImageURI(data.image)
        view.findViewById<TextView>(R.id.detailHeaderDesc).text = data.desc
    }
}
