/*
 * Hosts a topic-picking screen with a search field above two fragments that share one container: a
 * recommend list shown by default and a search list swapped in when a keyword is entered. Typed
 * text and the keyboard search action go through showSearchFragment, which hides the recommend
 * list, shows the search list and passes it the keyword. Clearing the field, the clear button, or
 * back while searching go through resetSearch, which reverses the swap and empties both the field
 * and the results. The selected topics and source type are read from TopicConfigManager when the
 * activity is constructed, and that manager is cleared in onDestroy.
 */
package com.lorvodex.capa.lib.topic.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.lorvodex.capa.lib.R

import kotlinx.android.synthetic.main.capa_activity_topic.*

import capa.topic.recommend.RecommendTopicFragment
import app.capa.topic.recommend.SearchTopicFragment
import app.capa.topic.config.TopicConfigManager
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.keyboard.KeyboardUtils
import app.common.core.TextLengthUtils
import app.entities2.TopicBean
import xy.utils.device.DimenUtils
import xy.utils.device.InputUtils
import ui.toast.ToastDirection
import ui.toast.ToastUtils
import skin.utils.SkinResourceUtils

/**
 * 话题选择页
 */
class CapaTopicActivity : CapaBaseActivity() {

    /**
     * TYPE_NOTE and TYPE_VIDEO are compared with sourceType to pick tracking names, and
     * EIDT_MAX_LENGTH is the limit passed to truncateByWidth for the search text.
     */
    companion object {
        const val TYPE_NOTE = 0
        const val TYPE_VIDEO = 1
        const val EIDT_MAX_LENGTH = 34
    }

    /**
     * Read once at construction and public, so it can be replaced from outside; hasTopics and
     * containsTopic query whatever list it holds.
     */
    var currentTopic: ArrayList<TopicBean> = TopicConfigManager.getCurrentTopics()
    private var sourceType = TopicConfigManager.getSourceType()
    private var lastKeyword = ""

    /**
     * Looks the fragment up by tag first, so a copy the manager restored after recreation is
     * reused instead of a second one being created; only when none is found is a new instance
     * made.
     */
    private val recommendTopicFragment by lazy { supportFragmentManager.findFragmentByTag("recommendTopicFragment") as? RecommendTopicFragment ?: RecommendTopicFragment.newInstance() }
    private val searchTopicFragment by lazy { supportFragmentManager.findFragmentByTag("searchTopicFragment") as? SearchTopicFragment ?: SearchTopicFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capa_activity_topic)
        rootView.setBackgroundColor(resources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite))
        SkinResourceUtils.setLightStatusBar(this)

        initSearchView()
        initSearchListeners()
        initFragments()
    }

    override fun onDestroy() {
        super.onDestroy()
        TopicConfigManager.clear()
    }

    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
        overridePendingTransition(R.anim.capa_activity_topic_in, R.anim.capa_activity_topic_out)
    }

    /**
     * While search results are showing, back returns to the recommendations instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        if (searchTopicFragment.isVisible) {
            resetSearch()
        } else {
            super.onBackPressed()
        }
    }

    fun hasTopics() = currentTopic.isNotEmpty()

    /**
     * Matches on id only. With topics whose ids are "a" and "b", containsTopic("b") is true, and
     * an empty list always gives false.
     */
    fun containsTopic(id: String) = currentTopic.filter { id == it.id }.isNotEmpty()

    private fun initFragments() {
        // Skips the transaction when both fragments are already attached, which avoids adding
        // duplicates into the container; on first creation the search fragment is added hidden.
        if (recommendTopicFragment.isAdded && searchTopicFragment.isAdded) return
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, recommendTopicFragment, "recommendTopicFragment").add(R.id.fragmentContainer, searchTopicFragment, "searchTopicFragment").hide(searchTopicFragment).commit()
    }

    private fun initSearchListeners() {
        searchEditText.setOnTextChangedListener { s, _, _, _ ->
            when {
                s.isNullOrEmpty() -> {
                    resetSearch()
                }
                // Whitespace-only input is ignored, so the current fragment and its results stay
                // as they are.
                s.trim().isEmpty() -> {
                    return@setOnTextChangedListener
                }
                else -> {
                    // When truncation shortens the text, the field is rewritten with the shorter
                    // text, the cursor is moved to its end and a toast is shown. No search runs in
                    // that pass.
                    val str = TextLengthUtils.truncateByWidth(s.toString(), EIDT_MAX_LENGTH)
                    if (str != s.toString()) {
                        searchEditText.editText.setText(str)
                        searchEditText.editText.setSelection(str.length)
                        ToastUtils.showAnchoredRes(com.lorvodex.tags.library.R.string.tag_pages_edit_text_lenght_too_big, searchEditText, ToastDirection.DIR_BOTTOM, DimenUtils.dp2px(30f))
                    } else {
                        showSearchFragment(s.toString())
                    }
                }
            }
        }
        searchEditText.setOnClearTextListener(View.OnClickListener { resetSearch() })
        // The cursor is hidden in initSearchView and only becomes visible once the field gains
        // focus.
        searchEditText.editText.setOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchEditText.editText.isCursorVisible = true
            }
        })
        searchEditText.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        showSearchFragment(searchEditText.editText.text.toString())
                    }
                }
                // Returns true for every editor action, not only search, so every action is
                // treated as handled.
                return true
            }
        })
        tvCancel.setOnClickListener {
            InputUtils.hideInput(this)
            finish()
        }
    }

    private fun initSearchView() {
        setTheme(com.lorvodex.tags.library.R.style.TagsPagesTheme_Light)
        searchEditText.editText.isCursorVisible = false
        searchEditText.setHintText(R.string.capa_seatch_more_topics)
        searchEditText.findViewById<ImageView>(com.lorvodex.widgets.R.id.btn_delete).setImageResource(com.lorvodex.tags.library.R.drawable.tags_search_clear_icon_light)
        searchEditText.editText.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
    }

    private fun showSearchFragment(keyword: String) {
        // The transaction only runs when switching, so repeated keystrokes just call search again.
        // commitAllowingStateLoss lets the switch go through even if the state has already been
        // saved.
        if (!searchTopicFragment.isVisible) {
            supportFragmentManager.beginTransaction().hide(recommendTopicFragment).show(searchTopicFragment).commitAllowingStateLoss()
        }
        lastKeyword = keyword
        searchTopicFragment.search(keyword)
    }

    private fun resetSearch() {
        if (searchTopicFragment.isVisible || !recommendTopicFragment.isVisible) {
            supportFragmentManager.beginTransaction().hide(searchTopicFragment).show(recommendTopicFragment).commit()
        }

        // Clearing only non-empty text keeps the empty-text branch of the text listener, which
        // calls resetSearch, from setting the text again in a loop.
        if (searchEditText.editText.text.isNotEmpty()) {
            searchEditText.editText.setText("")
        }
        searchTopicFragment.clearResult()
    }

    /**
     * Any sourceType other than TYPE_VIDEO, including unknown values, gets the photo label.
     */
    private fun getRecommendTrackName(): String {
        when (sourceType) {
            TYPE_NOTE -> {
                return "Capa_Topic_Tag_Recommend_Photo"
            }
            TYPE_VIDEO -> {
                return "Capa_Topic_Tag_Recommend_Video"
            }
            else -> {
                return "Capa_Topic_Tag_Recommend_Photo"
            }
        }
    }

    private fun getSearchTrackName(): String {
        when (sourceType) {
            TYPE_NOTE -> {
                return "Capa_Topic_Tag_Search_Photo"
            }
            TYPE_VIDEO -> {
                return "Capa_Topic_Tag_Search_Video"
            }
            else -> {
                return "Capa_Topic_Tag_Search_Photo"
            }
        }
    }

}
