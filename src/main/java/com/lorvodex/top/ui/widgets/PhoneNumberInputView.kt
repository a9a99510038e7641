/*
 * A layout that pairs a country-code label with a phone field, reformats the number as the user
 * types, and publishes an InputPhoneInfo with a validity flag on each text change. The text
 * watcher strips spaces, calls PhoneFormatter, emits the result, then writes the formatted text
 * back and places the caret. currentCountryCode is the shared state: it picks both the length cap
 * in applyLengthFilter and the digit count that emitPhoneInfo treats as valid.
 */
package com.lorvodex.top.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.entities2.InputPhoneInfo
import app.time.PhoneFormatter
import app.ui.music.PhoneLengthFilter
import com.lorvodex.top.ui.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.device.InputUtils
import xy.utils.device.TextUtils2
import xy.utils.ext.throttleClicks

/**
 *  手机号输入
 */
class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): RelativeLayout(context, attrs, defStyle) {
    /**
     * 当前的国家代码
     */
    private var currentCountryCode = "86"
    /**
     * Attached once in init; it is re-entered whenever setPhoneNumber writes the formatted text
     * back into the field.
     */
    private val phoneTextWatcher = PhoneTextWatcher()

    init {
        LayoutInflater.from(context).inflate(R.layout.phone_number_input_layout, this)

        findViewById<EditText>(R.id.phoneNumInput).addTextChangedListener(phoneTextWatcher)

        applyLengthFilter()
    }

    /**
     * Taps on either the code label or the arrow icon count as a country-selection click.
     */
    fun countrySelectClicks(): Observable<Unit> {
        return Observable.merge(findViewById<TextView>(R.id.countryCode).throttleClicks(),
            findViewById<ImageView>(R.id.selectCountryCode).throttleClicks())
    }

    /**
     * 检测手机号的输入
     */
    private inner class PhoneTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val purePhone = s?.toString()?.replace(" ", "")?.trim() ?: ""
            // 是否用粗体
            val fontStyle = if (purePhone.isEmpty()) Typeface.NORMAL else Typeface.BOLD
            findViewById<EditText>(R.id.phoneNumInput).setTypeface(Typeface.defaultFromStyle(fontStyle))
            // count < before marks a deletion, so the formatter can tell removing characters from
            // typing them.
            val phone = PhoneFormatter.formatPhoneNumber(currentCountryCode, purePhone, start, count < before)
            emitPhoneInfo(phone)

            // This stops the loop: setPhoneNumber below fires this watcher again, and once the
            // text is already formatted it returns here without writing.
            if (s?.toString() ?: "" == phone) {
                return
            }
            // The caret goes to where the edit began. On an insertion it moves past the new chars,
            // and past any separator spaces formatting added, e.g. "138 1234" typing at
            // the end gains a space, so +2.
            var needSelection = start
            // On a deletion or a shrinking replacement, the caret stays where the edit began.
            if (count - before > 0) {
                needSelection = minOf(needSelection + count + maxOf(0, phone.length - (s?.toString() ?: "").length), phone.length)
            }
            setPhoneNumber(phone, needSelection)
        }

        override fun afterTextChanged(s: Editable?) { }
    }

    /**
     * 过滤手机号长度
     */
    private fun applyLengthFilter() {
        // The caps of 10 and 11 match the digit counts that emitPhoneInfo requires for +1 and +86;
        // any other code gets 20.
        val maxLength = when (currentCountryCode) {
            "1" -> 10
            "86" -> 11
            else -> 20
        }
        // This replaces the whole filters array, and it is reapplied on every country change.
        findViewById<EditText>(R.id.phoneNumInput).filters = arrayOf(PhoneLengthFilter(maxLength))
    }

    /**
     * 设置手机号
     */
    fun setPhoneNumber(phoneNumber: String, newSelectionIndex: Int = -1) {
        findViewById<EditText>(R.id.phoneNumInput).setText(phoneNumber)
        // -1 means the caret goes to the end, so setPhoneNumber("138") leaves it at index 3.
        findViewById<EditText>(R.id.phoneNumInput).setSelection(if (newSelectionIndex == -1) phoneNumber.length else newSelectionIndex)
    }

    /**
     * 设置国家代码
     */
    fun setCountryCode(countryCode: String) {
        // The field is cleared before the code changes, so the watcher's emission for the empty
        // text still carries the previous country code.
        setPhoneNumber("")
        currentCountryCode = countryCode
        findViewById<TextView>(R.id.countryCode).text = "+$countryCode"
        applyLengthFilter()
    }

    fun getCountryCode(): String = currentCountryCode

    /**
     * 获取手机号
     */
    fun getPhoneNumber(): String {
        // Only the formatting spaces are removed, so "138 1234 5678" returns "13812345678".
        val purePhone = findViewById<EditText>(R.id.phoneNumInput).text.toString().replace(" ", "")
        return purePhone
    }

    /**
     * Subscribers only receive emissions made after they subscribe.
     */
    private val inputFinishSubject: PublishSubject<InputPhoneInfo> = PublishSubject.create<InputPhoneInfo>()

    private fun emitPhoneInfo(phone: String) {
        // currentCountryCode must parse as an Int, because every branch calls toInt on it.
        when (currentCountryCode) {
            "1" -> { // + 1 有效手机号为 10 位
                val validPhone = TextUtils2.countDigits(phone) == 10
                inputFinishSubject.onNext(InputPhoneInfo(currentCountryCode.toInt(), phone, validPhone))
            }
            "86" -> { // + 86 有效手机号为 11 位
                val validPhone = TextUtils2.countDigits(phone) == 11
                // Only the +86 branch strips spaces from the emitted number; the other branches
                // pass the formatted text through.
                inputFinishSubject.onNext(InputPhoneInfo(currentCountryCode.toInt(), phone.replace(" ", ""), validPhone))
            }
            else -> { // 默认非空即有效
                val validPhone = TextUtils2.countDigits(phone) > 0
                inputFinishSubject.onNext(InputPhoneInfo(currentCountryCode.toInt(), phone, validPhone))
            }
        }
    }

    /**
     * 观测手机号检测结果
     */
    fun observeInputFinished(): Observable<InputPhoneInfo> = inputFinishSubject.hide()

    /**
     * 展示键盘
     */
    fun showKeyboard() {
        // post queues the request on the view's message queue instead of running it immediately.
        post {
            InputUtils.showSoftInput(findViewById<EditText>(R.id.phoneNumInput))
        }
    }
}
