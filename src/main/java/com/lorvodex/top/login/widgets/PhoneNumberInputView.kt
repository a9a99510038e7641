/*
 * Phone-number entry widget that reformats the field on every edit and reports whether the number
 * is complete. PhoneTextWatcher strips spaces, asks PhoneFormatting for the formatted text, emits
 * an InputPhoneInfo through inputFinishSubject, then rewrites the field and cursor when the
 * formatted text differs. currentCountryCode is the shared state: it picks the formatting, the
 * length filter and the completion rule.
 */
package com.lorvodex.top.login.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.lorvodex.top.R
import com.lorvodex.top.login.input.entities.InputPhoneInfo
import com.lorvodex.top.login.utils.PhoneFormatting
import com.lorvodex.top.login.utils.PhoneLengthFilter
import com.lorvodex.utils.core.numLength
import com.lorvodex.utils.core.showkeyboard
import com.lorvodex.utils.ext.onClicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.phone_number_input_layout.view.*

open class PhoneNumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    // Starts as "86", so the length filter set in init allows 11.
    private var currentCountryCode = "86"
    private val phoneTextWatcher = PhoneTextWatcher()

    init {
        LayoutInflater.from(context).inflate(R.layout.phone_number_input_layout, this)
        phoneNumInput.addTextChangedListener(phoneTextWatcher)
        setMaxInputCount()
    }

    private inner class PhoneTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(newContent: CharSequence?, start: Int, before: Int, count: Int) {
            var inputString = newContent?.toString()?.replace(" ", "")?.trim() ?: ""
            // Bold only while the field holds characters other than spaces.
            phoneNumInput.typeface = Typeface.defaultFromStyle(if (inputString.isNotEmpty()) Typeface.BOLD else Typeface.NORMAL)
            // count < before tells the formatter that this edit was a deletion.
            val replaceText = PhoneFormatting.PhoneFormat.format(currentCountryCode, inputString, start, count < before)
            // Emits on every change, including the second pass caused by setPhoneNumber below.
            checkInputFinish(replaceText)
            // Stops the recursion: setPhoneNumber calls setText, which fires this watcher again,
            // and that second pass finds the text already formatted and returns here.
            if ((newContent?.toString() ?: "") == replaceText) return
            var index = start
            // Only insertions move the cursor forward; on deletion it stays at start. Example:
            // typing one digit at start 3 makes the cursor land at 5 if the formatted text is one
            // character longer than the raw text, and at 4 otherwise.
            if (count - before > 0) {
                // step over a separator inserted by the formatting
                index = if (replaceText.length - (newContent?.toString() ?: "").length == 1) start + 2 else start + 1
            }
            setPhoneNumber(replaceText, index)
        }
    }

    /**
     * @param newSelectionIndex 如果为 -1，则默认显示光标在最后一位
     */
    fun setPhoneNumber(phoneNumber: String, newSelectionIndex: Int = -1) {
        phoneNumInput.setText(phoneNumber)
        // An index of -1 puts the cursor after the last character.
        phoneNumInput.setSelection(if (newSelectionIndex == -1) phoneNumber.length else newSelectionIndex)
    }

    fun setCountryCode(countryCode: String) {
        // Clearing first means the watcher handles the emptied text under the old code.
        setPhoneNumber("")
        currentCountryCode = countryCode
        this.countryCode.text = "+$countryCode"
        setMaxInputCount()
    }

    fun getCountryCode() = currentCountryCode

    private fun setMaxInputCount() {
        val maxLength = when (currentCountryCode) {
            "86" -> 11
            "1" -> 10
            else -> 20
        }
        // Replaces any filters set elsewhere, such as in the layout.
        phoneNumInput.filters = arrayOf<InputFilter>(PhoneLengthFilter(maxLength))
    }

    fun countryCodeChangeClicks(): Observable<Unit> {
        return Observable.merge(
                countryCode.onClicks(),
                selectCountryCode.onClicks()
        )
    }

    private val inputFinishSubject: PublishSubject<InputPhoneInfo> = PublishSubject.create()

    fun inputFinishEvents(): Observable<InputPhoneInfo> {
        // hide() hands out a read-only Observable, so callers cannot push events into the subject.
        return inputFinishSubject.hide()
    }

    fun getPhoneNumber(): String = phoneNumInput.text.toString().replace(" ", "")

    fun showKeyboard() {
        // post defers the call to a later turn of the UI thread.
        post {
            phoneNumInput.showkeyboard()
        }
    }

    private fun checkInputFinish(text: String) {
        // toInt throws NumberFormatException if the code is not numeric.
        val code = currentCountryCode.toInt()
        when (currentCountryCode) {
            "86" -> {
                // Only this branch strips spaces from the number. It counts as complete when
                // numLength is exactly 11; for "1" it must be exactly 10, and for any other code
                // any nonzero count will do.
                inputFinishSubject.onNext(InputPhoneInfo(code, text.replace(" ", ""), text.numLength() == 11))
            }
            "1" -> {
                inputFinishSubject.onNext(InputPhoneInfo(code, text, text.numLength() == 10))
            }
            else -> {
                inputFinishSubject.onNext(InputPhoneInfo(code, text, text.numLength() > 0))
            }

        }
    }
}
