package knowledge.search.searchbar.di

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.keyboard.KeyboardUtils
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.searchbar.KnowledgeSearchBarView
import io.reactivex.Observable
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

/** The knowledge search bar: its input, the clear icon, the search button and back. */
class SearchBarPresenter(view: KnowledgeSearchBarView) : ViewWrapper<KnowledgeSearchBarView>(view) {

    private val input: EditText
        get() = view.findViewById(R.id.searchInput)

    fun backBtnClicks(): Observable<Unit> = view.findViewById<ImageView>(R.id.searchBack).throttleClicks()

    /** The clear icon: back to the first page with an empty input. */
    fun trendingClicks(): Observable<Unit> = view.findViewById<ImageView>(R.id.searchClear).throttleClicks()

    fun resetTrending() {
        input.setText("")
    }

    fun searchFocus(): Observable<Boolean> = input.focusChanges().skipInitialValue().filter { it }

    /** True while the input holds the focus, that is while the keyboard is wanted. */
    fun keyboardState(): Observable<Boolean> = input.focusChanges().skipInitialValue()

    fun setKeyboardState(show: Boolean) {
        if (show) {
            input.requestFocus()
            KeyboardUtils.showKeyboard(view.context, input)
        } else {
            input.clearFocus()
            KeyboardUtils.hideKeyboardFromWindowToken(view.context, input.windowToken)
        }
    }

    fun refresh() {
        setTrendingVisible(true)
        setKeyboardState(true)
    }

    fun searchStartEvents(): Observable<Unit> = view.findViewById<TextView>(R.id.searchStart).throttleClicks()

    fun searchSubmitEvents(): Observable<Int> =
        input.editorActions { it == EditorInfo.IME_ACTION_SEARCH || it == KeyEvent.KEYCODE_ENTER }

    fun userInput(): Observable<CharSequence> = input.textChanges()

    /** Emits when the input has been emptied. */
    fun clearInputEvents(): Observable<CharSequence> = input.textChanges().skipInitialValue().filter { it.isEmpty() }

    fun getKeyword(): String = input.text.toString()

    fun setKeyword(keyword: String) {
        input.setText(keyword)
        input.setSelection(keyword.length)
    }

    /** The clear icon shows while there is text to clear. */
    fun setTrendingVisible(visible: Boolean) {
        view.findViewById<ImageView>(R.id.searchClear).showIf(visible && getKeyword().isNotEmpty())
    }

    fun setResultVisible(visible: Boolean) {
        view.findViewById<TextView>(R.id.searchStart).showIf(visible)
    }

    /** The hint the search was opened with, if any. */
    fun setVisible(hint: String) {
        if (hint.isNotBlank()) input.hint = hint
    }
}
