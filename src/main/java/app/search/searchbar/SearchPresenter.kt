/*
 * Wraps the search bar view. It exposes the input's text, taps, keyboard search actions and focus
 * as Rx streams, along with button taps. It also sets the input's text and hint, the visibility of
 * the searchClear and searchButton views, and the soft keyboard. Views are looked up by id on each
 * access.
 */
package app.search.searchbar

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.controller.ViewWrapper
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import com.telnono.search.R
import com.telnono.search.searchbar.SearchBarView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The search bar's view: its input, the back, clear and search buttons, and the soft keyboard.
 */
class SearchPresenter(view: SearchBarView) : ViewWrapper<SearchBarView>(view) {

    /**
     * Looked up again on every access rather than cached.
     */
    private val input: EditText
        get() = view.findViewById(R.id.searchInput)

    fun query(): String = input.text.toString()

    /**
     * Puts the cursor after the last character, so typing continues the query.
     */
    fun setQuery(query: String) {
        input.setText(query)
        input.setSelection(query.length)
    }

    fun clearSearchInput() = input.setText("")

    /** The hint shown in the empty input. */
    fun setState(state: String) {
        input.hint = state
    }

    /**
     * Emits the current text on subscription, then each change.
     */
    fun userInput(): Observable<CharSequence> = input.textChanges()

    fun backBtnClicks(): Observable<Unit> = view.findViewById<View>(R.id.searchBack).throttleClicks()

    /** A tap on the input while it shows a searched word. */
    fun backClicks(): Observable<Unit> = input.throttleClicks()

    fun searchClicks(): Observable<Unit> = view.findViewById<View>(R.id.searchButton).throttleClicks()

    /** The keyboard's search key. */
    fun clearClicks(): Observable<Unit> =
        input.editorActions { it == EditorInfo.IME_ACTION_SEARCH }.map { Unit }

    /**
     * Taps on the searchClear view, the same view that setTrendingVisible shows or hides.
     */
    fun trendingClicks(): Observable<Unit> = view.findViewById<View>(R.id.searchClear).throttleClicks()

    /** The input taking the focus. */
    fun resultClicks(): Observable<Unit> = input.focusChanges().skipInitialValue().filter { it }.map { Unit }

    /**
     * Each focus change after subscription: true on gaining focus, false on losing it; the value
     * at subscription is skipped.
     */
    fun keyboardVisibility(): Observable<Boolean> = input.focusChanges().skipInitialValue()

    fun setTrendingVisible(visible: Boolean) {
        view.findViewById<View>(R.id.searchClear).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the searchButton view that searchClicks listens to.
     */
    fun setResultVisible(visible: Boolean) {
        view.findViewById<View>(R.id.searchButton).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Focus comes first, since showSoftInput acts on the focused view.
     */
    fun openSearch() {
        input.requestFocus()
        setKeyboardVisible(true)
    }

    fun setKeyboardVisible(visible: Boolean) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }

    /**
     * Only clears the input's focus, which also emits false on keyboardVisibility.
     */
    fun unsubscribe() = input.clearFocus()
}
