package com.lorvodex.tags.library.pages.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.capa.videoedit.di.VideoEditController
import app.caption.model.AddStickerEvent
import app.sticker.CapaPostGeoInfo
import app.sticker.FloatingStickModel
import app.sticker.HistoryRecord
import app.sticker.PageItem
import app.sticker.PageSearchResult
import app.sticker.PageType
import app.sticker.StickModelData
import app.sticker.TagPasterModel
import app.tags.loadmore.PagesView2
import com.app.tags.library.entity.PagesDefaultItem
import com.app.tags.library.pages.adapter.PagesDefaultAdapter
import com.app.tags.library.pages.callback.PagesAdapterCallback
import com.app.tags.library.pages.fragment.PagesDefaultFragmentTags
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.widget.NetErrorView
import com.lorvodex.tags.library.R
import com.uber.autodispose.autoDisposable
import pages.seektype.presenter.SeekTypePresenter
import tags.address.RecordConverter
import tags.page.db.TagsDatabaseHolder
import xy.utils.eventbus.EventBus
import xy.utils.ext.setVisible

/**
 * The tag pages: the default page ([PagesDefaultFragmentTags]: history, page types, pages near the
 * location) and, over it, the list of a search or of a tapped type. A picked page closes the pages,
 * goes on the event bus as a [RecordConverter] for the editor that opened them and into the history.
 */
class CapaPagesActivity : CapaBaseActivity(), PagesView2 {

    /** The word being searched; answers to an older word are dropped. */
    var searchKey = ""
        private set

    private var fromType = ""
    private var geoInfo = CapaPostGeoInfo()
    private var pageTypes = ArrayList<PageType>()
    private var currentType = PageType()
    private val takedRecords = ArrayList<HistoryRecord>()
    private val seekPresenter = SeekTypePresenter(this)
    private lateinit var searchAdapter: PagesDefaultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tags_activity_pages)
        TagsDatabaseHolder.initialize(applicationContext)
        fromType = intent.getStringExtra(KEY_FROM_TYPE) ?: ""
        intent.getParcelableExtra<CapaPostGeoInfo>(KEY_GEO_INFO)?.let { geoInfo = it }
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(KEY_TAKED_RECORDS) as? ArrayList<HistoryRecord>)?.let { takedRecords.addAll(it) }

        searchAdapter = PagesDefaultAdapter(this, fromType, object : PagesAdapterCallback {
            override fun onItemClick(view: View, bean: PagesDefaultItem, position: Int) {}

            override fun onItemLongClick(view: View, bean: PagesDefaultItem, position: Int) {}
        })
        findViewById<RecyclerView>(R.id.pagesSearchList).apply {
            layoutManager = LinearLayoutManager(this@CapaPagesActivity)
            adapter = searchAdapter
        }
        findViewById<EditText>(R.id.pagesSearchEdit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchKey = s?.toString()?.trim() ?: ""
                if (searchKey.isEmpty() && currentType.type.isEmpty()) {
                    showSearchLayout(false)
                } else {
                    search()
                }
            }
        })
        findViewById<TextView>(R.id.pagesCancel).setOnClickListener { finish() }
        findViewById<NetErrorView>(R.id.pagesSearchError).setOnRetryListener { search() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.pagesContent, PagesDefaultFragmentTags.newInstance(fromType))
                .commit()
        }
    }

    override fun onBackPressed() {
        // The search list goes back to the default page first.
        if (findViewById<View>(R.id.pagesSearchLayout).visibility == View.VISIBLE) {
            currentType = PageType()
            findViewById<EditText>(R.id.pagesSearchEdit).setText("")
            showSearchLayout(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun search() {
        showSearchLayout(true)
        seekPresenter.search(this, currentType, searchKey, geoInfo, fromType)
    }

    private fun showSearchLayout(show: Boolean) {
        findViewById<View>(R.id.pagesSearchLayout).setVisible(show)
        findViewById<View>(R.id.pagesContent).setVisible(!show)
    }

    fun fetchFromType() = fromType

    fun geoInfo() = geoInfo

    fun takedRecordList() = takedRecords

    fun showPagesContent(show: Boolean) {
        findViewById<View>(R.id.pagesContent).setVisible(show && findViewById<View>(R.id.pagesSearchLayout).visibility != View.VISIBLE)
    }

    fun updateSearchHint(hint: String) {
        findViewById<EditText>(R.id.pagesSearchEdit).hint = hint
    }

    fun updatePageTypes(types: ArrayList<PageType>) {
        pageTypes = types
    }

    /** A tapped type tab lists that type's pages (for the word in the box, if any). */
    fun selectPageType(pageType: PageType) {
        currentType = pageTypes.firstOrNull { it.type == pageType.type } ?: pageType
        search()
    }

    /**
     * Takes the picked page if it names a page (its type and id): the pages close with it.
     */
    fun onPageItemSelected(item: PageItem): Boolean {
        if (isFinishing || item.type.isNullOrEmpty() || item.pageId.isNullOrEmpty()) {
            return false
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PAGE, item))
        finish()
        return true
    }

    /** A page picked from a list: as the default page's history does, posted to the editor and stored. */
    fun pickPage(item: PageItem) {
        if (onPageItemSelected(item)) {
            EventBus.post(RecordConverter.convert(item))
            item.time = System.currentTimeMillis()
            TagsDatabaseHolder.instance.insert(item)
        }
    }

    override fun showSearchResult(result: PageSearchResult) = showPages(result)

    override fun showDefaultPages(result: PageSearchResult) = showPages(result)

    private fun showPages(result: PageSearchResult) {
        searchAdapter.updateData(PagesDefaultItem.pageRows(result.pages))
        searchAdapter.notifyDataSetChanged()
        showEmptyView(result.pages.isEmpty())
    }

    override fun showEmptyView(show: Boolean) {
        findViewById<View>(R.id.pagesSearchEmpty).setVisible(show)
    }

    override fun showErrorView(show: Boolean) {
        findViewById<View>(R.id.pagesSearchError).setVisible(show)
        findViewById<View>(R.id.pagesSearchList).setVisible(!show)
    }

    companion object {
        const val KEY_FROM_TYPE = "mFromType"
        const val KEY_GEO_INFO = "geo_info"
        const val KEY_TAKED_RECORDS = "taked_records"
        const val KEY_PAGE = "page"

        /** The video editor's flag entrance: its entrance bar sends a tap as EntranceClickEvent(4). */
        const val ENTRANCE_TAG = 4

        /**
         * The flag entrance opens the tag pages for a video; the page picked there comes back as a
         * tag on the video (a [TagPasterModel] over its whole length) through the editor's sticker
         * channel, which puts it on the video's sticker models.
         */
        fun joinEditor(controller: VideoEditController) {
            controller.entranceViewClicked
                .filter { it.type == ENTRANCE_TAG }
                .autoDisposable(controller)
                .subscribe {
                    controller.activity.startActivity(Intent(controller.activity, CapaPagesActivity::class.java)
                        .putExtra(KEY_FROM_TYPE, "value_from_video"))
                }
            EventBus.observeType(RecordConverter::class.java)
                .autoDisposable(controller)
                .subscribe { page ->
                    controller.addStickerSubject.onNext(AddStickerEvent(tagOf(page, controller.editableVideo), isNew = true, needUpload = false))
                }
        }

        private fun tagOf(page: RecordConverter, video: EditableVideo) = TagPasterModel().apply {
            endTime = video.totalDurationMs
            tagBean = FloatingStickModel().apply {
                type = page.type
                label = page.name
                endTime = video.totalDurationMs
                stickModelGroup.addStickModelData(StickModelData().apply {
                    id = page.id
                    name = page.name
                    subtitle = page.subtitle
                    link = page.link
                    image = page.image
                    exchange = page.exchange
                    number = page.number
                })
            }
        }
    }
}
