/*
 * Trims any edit that pushes an EditText past a character limit, then shows a toast near the
 * bottom of the screen. beforeTextChanged records the length before the edit and onTextChanged
 * records where the edit starts. afterTextChanged uses both values to find the overflow inside the
 * new text and delete it, then resets the text and the caret.
 */
package notedetail.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import xy.utils.device.DimenUtils
import ui.toast.ToastUtils

/**
 * 限制输入字符数，超出时删除本次输入中超出的部分并提示
 */
internal fun EditText.limitCharacterLength(
  limit: Int, mKeyboardLayout: View?
) {
  this.addTextChangedListener(object : TextWatcher {
    // inputView开始变化字符位置
    private var ssUpdateStart = 0
    // 变化前字符串总长度
    private var ssUpdateBefore = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      ssUpdateBefore = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      // 记录范围第一位
      ssUpdateStart = start
    }

    override fun afterTextChanged(s: Editable) {
      if (s.length > limit) {
        // 超出上限的字符数和本次新增的字符数
        val oldLength = s.length - limit
        // Example: limit 100, 98 chars before, 5 pasted at offset 10 gives length 103, so
        // oldLength is 3 and updateLength is 5.
        val updateLength = s.length - ssUpdateBefore
        // 变化前后长度均已达到上限且起始位置为0
        if (ssUpdateBefore >= limit && s.length >= limit && ssUpdateStart == 0) {
          ssUpdateStart = limit
        }
        // 计算需要删除的超出部分
        val start = ssUpdateStart + (updateLength - oldLength)
        val end = ssUpdateStart + updateLength
        // Skips trimming when the computed range is negative or reversed.
        if (start >= 0 && end >= start) {
          val newText = s.delete(start, end)
          this@limitCharacterLength.setText(newText)
          this@limitCharacterLength.setSelection(start)
          // The toast sits 140dp above the keyboard layout's measured height while that layout is
          // visible, otherwise 185dp above the bottom.
          var keyboardHeight = if (mKeyboardLayout != null && mKeyboardLayout.visibility == View.VISIBLE) {
            DimenUtils.exactlyDp(140.0f)
          } else {
            DimenUtils.exactlyDp(185.0f)
          }
          val keyboardLayoutHeight = if (mKeyboardLayout != null && mKeyboardLayout.visibility == View.VISIBLE) {
            mKeyboardLayout.measuredHeight
          } else {
            0
          }
          ToastUtils.showNormalBottomAt("评论字数限制在100字以下", 0, keyboardHeight + keyboardLayoutHeight)
        }
      }
    }
  })
}
