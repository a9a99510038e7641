/*
 * Caps text entered through this Android InputFilter at maxLength width units, as measured by
 * TextLengthUtils. filter adds the width of the incoming text to the width of the existing text
 * left outside the replaced range. When the sum exceeds the cap, it shows hintStr as a toast and
 * cuts the incoming text with truncateToWidth. Otherwise it treats spaces differently depending on
 * the insertion point and the existing text.
 */
package app.capa.commons2

import android.text.InputFilter
import android.text.Spanned
import app.common.core.TextLengthUtils
import ui.toast.ToastUtils

/**
 * 中英混合输入  汉字都是两个长度
 * 其他字符 一个长度
 */
class WidthLimitFilter(val maxLength: Int, val hintStr: String) : InputFilter {

    /**
     * Adds each character's width to a running total and returns the prefix collected before that
     * total first passes limitCount.
     */
    private fun truncateToWidth(targetString: String, limitCount: Int): String {
        val result = StringBuilder("")
        val size = targetString.length

        var currentSize = 0
        for (i in 0..size) {
            currentSize += TextLengthUtils.getTextLength(targetString[i].toString())
            if (currentSize > limitCount) {
                return result.toString()
            }
            result.append(targetString[i])
            if (i == size) {
                return ""
            }
        }
        return ""
    }

    /**
     * source 要添加的字段
     * start 要添加的起始坐标
     * end 要添加的结束坐标
     * dest 已添加的
     * dstart dest开始坐标
     * dend dest结束坐标
     */
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 替换选中内容时，只计算选区以外的已有文字
        val destString = if (dstart == dend) dest else dest?.subSequence(0, dstart)
            ?.toString() + dest?.subSequence(dend, dest.length)?.toString()
        // Any newline in the incoming text rejects the whole insertion, because returning ""
        // replaces it with nothing.
        if (source.toString().contains("\n")) {
            return ""
        }
        val destStrLen = TextLengthUtils.getTextLength(destString.toString())
        val sourceLen = TextLengthUtils.getTextLength(source.toString())
        if (sourceLen + destStrLen > maxLength) {
            ToastUtils.showNormalCenter(hintStr)
            //已经超过最大长度 截取可以粘贴的最大字符数量
            val subStr = truncateToWidth(source.toString(), maxLength - destStrLen)
            if (subStr.isEmpty()) {
                return ""
            }
            //如果最后一个字符是汉字要删除
            return if (TextLengthUtils.isChinese(subStr.last())) subStr.subSequence(0, subStr.length - 1) else subStr
        }
        // 如果当前输入字段不包含空格 ，直接返回
        if (source.isNullOrEmpty() || !source.contains(' ')) {
            // Returning null tells the framework to accept source unchanged.
            return null
        }
        // 如果当前输入位置不在字段末尾，则直接返回
        if (dend < dest?.length ?: 0) {
            return source
        }
        // 如果原字段已包含空格，直接过滤掉
        return if (!dest.isNullOrEmpty() && dest.contains(' ')) {
            // Spaces are stripped from text appended at the end once dest already contains a
            // space.
            source.toString().replace(" ", "").replace(" ", "")
        } else {
            null
        }
    }
}
