/*
 * Shows the default content of a tag-page picker inside CapaPagesActivity: a list of default
 * sections, a row of search-type tabs, a row of recent history tags and an optional record panel.
 * A TagPagePresenter holds this fragment as its view. After the view exists, the fragment wires
 * its widgets and sends the presenter from-type and location actions. The presenter answers
 * through DefaultPagesView callbacks such as showDefaultData, showSeekTypes, showHistoryTag and
 * showNetError. The from-type string read in onCreate filters content throughout, and a map of
 * expanded section keys is merged into each new data set before the adapter items are rebuilt.
 */
package com.app.tags.library.pages.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.lorvodex.tags.library.R
import com.lorvodex.tags.library.pages.activity.CapaPagesActivity
import com.lorvodex.tags.library.pages.record.TagsAddRecordLayout
import com.lorvodex.capa.lib.widget.NetErrorView
import com.lorvodex.xhstheme.R as XhsThemeR
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import com.app.tags.library.base.TagsBaseFragment
import app.sticker.CapaPostGeoInfo
import com.app.tags.library.entity.DefaultData
import app.sticker.HistoryRecord
import app.sticker.PageItem
import com.app.tags.library.entity.PageItemWrapper
import app.sticker.PageType
import com.app.tags.library.entity.PagesDefaultItem
import com.app.tags.library.entity.RecordResult
import tags.address.RecordConverter
import tags.page.db.TagsDatabaseHolder
import com.app.tags.library.pages.adapter.PagesDefaultAdapter
import com.app.tags.library.pages.callback.PagesAdapterCallback
import com.app.tags.library.pages.helper.PageTypeSerializer
import pages.seektype.presenter.TagPagePresenter
import com.app.tags.library.pages.view.DefaultPagesView
import app.tags.loadmore.HistoryPageFactory
import app.tags.loadmore.SeekTypeViewFactory
import tags.library.flags.FeatureFlags
import app.guide.GuideConfig
import com.app.tags.library.data.api.ApiManager
import app.common.core.TagLogger
import xy.utils.ext.hide
import com.app.common.ext.runWithContext
import xy.utils.ext.setVisible
import xy.utils.ext.show
import xy.utils.eventbus.EventBus
import app.util2.permission.PermissionHelper
import tags.library.pages.tabs.PagesTabClickListener

/**
 * Meant to be built through newInstance so the from-type argument exists, and hosted by
 * CapaPagesActivity, since several methods cast activity or context to it directly.
 */
class PagesDefaultFragmentTags : TagsBaseFragment(), DefaultPagesView {

    /**
     * Used only as part of the debug log tag in onCreate.
     */
    private val TAG = "PagesDefaultFragment"

    // 标识来源
    private var mFromType = ""

    /**
     * Created along with the fragment, with this fragment as its view, so presenter results come
     * back through the overridden DefaultPagesView methods below.
     */
    private val presenter = TagPagePresenter(this)

    /**
     * Flat adapter item list, rebuilt from mDefaultData and mOpenLoadMap whenever new data arrives
     * or a section is expanded.
     */
    private var mDefaultAdapterModelList = ArrayList<PagesDefaultItem>()

    /**
     * Replaced by the host's geo info in initPresenterAndGeo; attachPresenter overwrites its user
     * coordinates with the last stored location.
     */
    private var mGeoInfo = CapaPostGeoInfo()

    /**
     * Section key to expanded flag; onItemClick sets a key to true and showDefaultData merges it
     * into new data so expanded sections stay open after a reload.
     */
    private var mOpenLoadMap: HashMap<String, Boolean>? = HashMap<String, Boolean>()

    // 缓存 默认展示的数据
    private var mDefaultData: DefaultData? = null

    /**
     * Null until initViews runs, so data updates through ?.run before then only change the model
     * list.
     */
    private var mPagesDefaultAdapter: PagesDefaultAdapter? = null

    /**
     * Resends the location action with the last stored latitude and longitude; called once the
     * location prompt was showing and permission is now available.
     */
    private fun attachPresenter() {
        mGeoInfo.user.latitude = GuideConfig.lastTimeLocationLatitude
        mGeoInfo.user.longitude = GuideConfig.lastTimeLocationLongitude
        presenter.dispatchAction(TagPagePresenter.LocationAction(activity as CapaPagesActivity, mGeoInfo))
    }

    /**
     * Returns early when the fragment has no activity or the activity is destroyed, so late
     * presenter callbacks do not touch a dead host.
     */
    private fun setActivityShow(show: Boolean) {
        //保证在回收之后，不存在崩溃
        val mActivity: Activity? = activity
        if (null == mActivity || mActivity.isDestroyed) {
            return
        }

        (mActivity as CapaPagesActivity).showPagesContent(show)
    }

    /**
     * The panel is fed data only when a record result exists and the feature flag is on. In video
     * mode it is not made visible here, though it still receives the data. useOtherTip is false
     * only when the source is text and some record is taken, e.g. text with records [taken, not
     * taken] gives false, while video gives true.
     */
    private fun updateRecordLayout(recordResult: RecordResult?,
                                   recordTakedList: ArrayList<HistoryRecord>) {
        if (recordResult != null && FeatureFlags.recordTagsExp) {
            if (mFromType != "value_from_video") {
                requireView().findViewById<TagsAddRecordLayout>(R.id.addRecordLayout).show()
            }
            val useOtherTip = mFromType != "value_from_text" || recordTakedList.none { it.isTaked }
            requireView().findViewById<TagsAddRecordLayout>(R.id.addRecordLayout).showRecord(
                    recordResult, recordTakedList, useOtherTip)
        } else {
            requireView().findViewById<TagsAddRecordLayout>(R.id.addRecordLayout).hide()
        }
    }

    /**
     * Yields an empty string when the context is not CapaPagesActivity or the host returns null.
     */
    private fun getActivityFromType(): String {
        return (context as? CapaPagesActivity)?.fetchFromType() ?: ""
    }

    /**
     * Inflated without attaching, because the fragment manager adds the view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tags_fragment_pages_default, container, false)
    }

    override fun showEmptyState(isEmpty: Boolean) {
    }

    /**
     * Receives the presenter's default data, applies from-type filtering and expansion state,
     * updates the search hint and record panel, and refreshes the adapter.
     */
    override fun showDefaultData(defaultData: DefaultData) {
        requireView().findViewById<RecyclerView>(R.id.cfpd_content_recycler).show()
        val takedList = getTakedRecordList()


        // 视频导入 过滤自定义和 历史浏览
        this.mDefaultData = defaultData
        // mDefaultData is the same object as defaultData, so clearing here also empties the lists
        // of the instance passed in.
        if (mFromType == "value_from_video") {
            this.mDefaultData?.historyItems?.clear()
            this.mDefaultData?.recommendItems?.clear()
        }
        // Keeps previously expanded sections open by combining the old flags with the new data.
        mOpenLoadMap = DefaultData.mergeOpenLoadMap(this.mDefaultData, mOpenLoadMap)

        // The hint is stored and pushed to the host only when non-empty and different from the
        // stored one, whose fallback is the default hint string resource.
        if (!defaultData.searchHint.isNullOrEmpty()) {
            if (GuideConfig.getPagesSearchEditHint(
                            (activity as CapaPagesActivity).getText(R.string.tag_pages_search_hint).toString())
                    != defaultData.searchHint) {
                GuideConfig.setPagesSearchEditHint(defaultData.searchHint)
                (activity as CapaPagesActivity).updateSearchHint(defaultData.searchHint)
            }
        }
        // Uses the filtered cached data, not defaultData directly, so video-mode clearing takes
        // effect in the list.
        mDefaultAdapterModelList = PagesDefaultItem.buildItems(activity, this.mDefaultData, mOpenLoadMap)

        if (mDefaultAdapterModelList.size == 0) {
            showEmptyState(true)
        }
        setActivityShow(true)

        // Uses the taken-record list fetched at the start of this method.
        updateRecordLayout(defaultData.recordResult, takedList)
        mPagesDefaultAdapter?.run {
            updateData(mDefaultAdapterModelList)
            notifyDataSetChanged()
        }
    }

    private fun getTakedRecordList(): ArrayList<HistoryRecord> {
        return (activity as CapaPagesActivity).takedRecordList()
    }

    /**
     * Drops "price" always and also "user" in text mode; e.g. types [page, user, price] become
     * [page] from text and [page, user] otherwise.
     */
    override fun showSeekTypes(listAllType: ArrayList<PageType>) {
        // 发布过滤box
        val list: ArrayList<PageType> = ArrayList<PageType>()
        if ("value_from_text" == mFromType) {
            listAllType.forEach {
                if (!"user".equals(it.type) && !"price".equals(it.type)) {
                    list.add(it)
                }
            }
        } else {
            listAllType.forEach {
                if (!"price".equals(it.type)) {
                    list.add(it)
                }
            }
        }

        // The serialized list goes to the host, and the tab row is shown only when that list is
        // non-empty.
        val listAllTypeSerialize = PageTypeSerializer.serialize(list)
        (activity as? CapaPagesActivity)?.updatePageTypes(listAllTypeSerialize)
        requireView().findViewById<HorizontalScrollView>(R.id.seekTypeScroll).setVisible(listAllTypeSerialize.isNotEmpty())
        // Cleared first so repeated calls replace the tabs instead of adding duplicates; only
        // entries marked visible get a view.
        requireView().findViewById<LinearLayout>(R.id.seekTypeLayout).removeAllViews()
        listAllTypeSerialize.filter {
            it.isVisible
        }.forEach {
            activity?.let { context ->
                val view = SeekTypeViewFactory.createSeekTypeView(context, it, mFromType)
                // Each tab gets its own listener carrying its type and this fragment.
                view.setOnClickListener(PagesTabClickListener(context, it, this))
                requireView().findViewById<LinearLayout>(R.id.seekTypeLayout).addView(view)
            }
        }
    }

    /**
     * Rebuilds the history tag row, skipping custom and create-page tags in video mode, and hides
     * the section when nothing remains to show.
     */
    override fun showHistoryTag(tagsHistory: List<PageItem>) {
        if (!isViewAttached)
            return
        if (tagsHistory.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.historyLayout).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.historyLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.historyTags).removeAllViews()
            var itemCount = 0
            // index is the position in the full tagsHistory list; the first and last positions get
            // the wider edge margin, the others an 11-size right margin.
            for ((index, item) in tagsHistory.withIndex()) {
                if (mFromType == "value_from_video" && (item.type == "custom" || item.type == "create_page"))
                    continue
                activity?.let { hostActivity ->
                    val view = HistoryPageFactory.createView(hostActivity, item)

                    val h_layoutParam = view.findViewById<LinearLayout>(R.id.itemView).layoutParams as LinearLayout.LayoutParams
                    h_layoutParam.rightMargin = hostActivity.resources.getDimensionPixelSize(XhsThemeR.dimen.xhs_theme_dimension_11)
                    if (index == 0) {
                        h_layoutParam.leftMargin = hostActivity.resources.getDimensionPixelSize(XhsThemeR.dimen.xhs_theme_dimension_15)
                    } else if (index == tagsHistory.size - 1) {
                        h_layoutParam.rightMargin = hostActivity.resources.getDimensionPixelSize(XhsThemeR.dimen.xhs_theme_dimension_15)
                    }

                    // Clicking asks the page service for fresh data on the item, giving up after
                    // 3000 ms on the computation scheduler; results arrive on the main thread and
                    // the subscription is disposed with this fragment's lifecycle.
                    view.setOnClickListener {
                        ApiManager.getPageService().query(item.type, item.id)
                                .timeout(3000, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .`as`(AutoDispose.autoDisposable(this))
                                .subscribe({ result ->
                                    context?.let { hostContext ->
                                        runWithContext(hostContext) {
                                            var tagPageItem = item
                                            // An empty result, a null unwrap or a parse exception
                                            // all leave the clicked history item in use.
                                            if (!result.isNullOrEmpty()) {
                                                try {
                                                    tagPageItem = Gson().fromJson(result, PageItemWrapper::class.java).unwrap() ?: item
                                                } catch (e: Exception) {
                                                }
                                            }
                                            if (context != null && context is CapaPagesActivity) {
                                                // The host decides whether the selection is
                                                // accepted; only then is the item posted as a record
                                                // event, time-stamped and stored in the tag
                                                // database.
                                                val check = (context as CapaPagesActivity).onPageItemSelected(tagPageItem)
                                                if (check) {
                                                    // A fetched item without id or type is replaced by
                                                    // the original one before it is posted and saved.
                                                    if (tagPageItem.id == null || tagPageItem.type == null) {
                                                        tagPageItem = item
                                                    }
                                                    EventBus.post(RecordConverter.convert(tagPageItem))
                                                    tagPageItem.time = System.currentTimeMillis()
                                                    TagsDatabaseHolder.instance.insert(tagPageItem)
                                                }
                                            }
                                        }
                                    }
                                }, {
                                    // On error or timeout the same selection path runs with the
                                    // clicked item unchanged.
                                    context?.let { hostContext ->
                                        runWithContext(hostContext) {
                                            if (context != null && context is CapaPagesActivity) {
                                                if ((context as CapaPagesActivity).onPageItemSelected(item)) {
                                                    EventBus.post(RecordConverter.convert(item))
                                                    item.time = System.currentTimeMillis()
                                                    TagsDatabaseHolder.instance.insert(item)
                                                }
                                            }
                                        }
                                    }
                                })
                    }
                    requireView().findViewById<LinearLayout>(R.id.historyTags).addView(view)
                    itemCount++
                }
            }
            // Every item was skipped, so the empty section is hidden.
            if (itemCount == 0) requireView().findViewById<LinearLayout>(R.id.historyLayout).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Stores the from-type under the "mFromType" argument key, which onCreate reads back;
         * arguments are kept when the fragment is recreated.
         */
        fun newInstance(mFromType: String): PagesDefaultFragmentTags {
            return PagesDefaultFragmentTags()
                    .apply {
                        val bundle = Bundle()
                        bundle.putString("mFromType", mFromType)
                        arguments = bundle
                    }
        }
    }

    /**
     * An error hides every content section and the host content; clearing the error only hides the
     * error view and shows the host again, and sections come back through the data callbacks.
     */
    override fun showNetError(isError: Boolean) {
        setActivityShow(!isError)
        if (isError) {
            requireView().findViewById<RecyclerView>(R.id.cfpd_content_recycler).hide()
            requireView().findViewById<HorizontalScrollView>(R.id.seekTypeScroll).hide()
            requireView().findViewById<LinearLayout>(R.id.historyLayout).hide()
            requireView().findViewById<TagsAddRecordLayout>(R.id.addRecordLayout).hide()
        }
        requireView().findViewById<NetErrorView>(R.id.cfpd_net_error_view).setVisible(isError)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views and the adapter are set up before any presenter action is sent, so later data
        // callbacks find the adapter.
        initViews()
        initPresenterAndGeo()
    }

    /**
     * Also the retry path: sends the from-type, then takes the host's geo info and sends the
     * location action.
     */
    private fun initPresenterAndGeo() {
        presenter.dispatchAction(TagPagePresenter.SetFromTypeAction(mFromType))

        val mActivity = activity as CapaPagesActivity
        mGeoInfo = mActivity.geoInfo()
        presenter.dispatchAction(TagPagePresenter.LocationAction(mActivity, mGeoInfo))
    }

    private fun initViews() {
        // Hides the history section at once, then asks the presenter to clear stored history.
        requireView().findViewById<ImageView>(R.id.historyDeleteBtn).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.historyLayout).visibility = View.GONE
            presenter.dispatchAction(TagPagePresenter.ClearHistoryAction())
        }
        mPagesDefaultAdapter = PagesDefaultAdapter(activity!!, mFromType, object : PagesAdapterCallback {

            override fun onItemLongClick(view: View, bean: PagesDefaultItem, position: Int) {
            }

            // Marks only the four known section keys as expanded; other keys change nothing. The
            // list is then rebuilt from the cached data.
            override fun onItemClick(view: View, bean: PagesDefaultItem, position: Int) {

                val key = bean.key
                if (key == DefaultData.keyHistory()) {
                    mOpenLoadMap?.put(DefaultData.keyHistory(), true)
                } else if (key == DefaultData.keyCustom()) {
                    mOpenLoadMap?.put(DefaultData.keyCustom(), true)
                } else if (key == DefaultData.keyPage()) {
                    mOpenLoadMap?.put(DefaultData.keyPage(), true)
                } else if (key == DefaultData.keyUser()) {
                    mOpenLoadMap?.put(DefaultData.keyUser(), true)
                }
                mDefaultAdapterModelList = PagesDefaultItem.buildItems(activity, mDefaultData, mOpenLoadMap)

                mPagesDefaultAdapter?.run {
                    updateData(mDefaultAdapterModelList)
                    notifyDataSetChanged()
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.cfpd_content_recycler).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.cfpd_content_recycler).adapter = mPagesDefaultAdapter
        requireView().findViewById<RecyclerView>(R.id.cfpd_content_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change dismisses the keyboard.
                hideSoftInput(activity)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.cfpd_content_recycler).isNestedScrollingEnabled = false
        requireView().findViewById<NetErrorView>(R.id.cfpd_net_error_view).setOnRetryListener(object : NetErrorView.OnRetryListener {
            override fun onRetry() {
                // Retrying repeats the initial presenter setup, including the location request.
                initPresenterAndGeo()
            }
        })

        // 授权按钮
        requireView().findViewById<RelativeLayout>(R.id.cfpd_location_open_layout).setOnClickListener { _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Requests fine location on API 23 and up with empty callbacks; onResume handles
                // the outcome by checking the permission again.
                PermissionHelper.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), {}, {})
            }
        }
    }

    /**
     * Exits when there is no activity.
     */
    fun hideSoftInput(activity: Activity?) {
        if (activity == null) {
            return
        }

        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = activity.currentFocus

        // Only hides when the input method is active and some view has focus, because its window
        // token is needed; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
        if (imm.isActive && view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * If the location prompt was showing, the location is sent again before the prompt is hidden.
     */
    fun hideLocationOpenLayout(permission: String) {
        if (requireView().findViewById<RelativeLayout>(R.id.cfpd_location_open_layout).visibility == View.VISIBLE) {
            attachPresenter()
        }
        requireView().findViewById<RelativeLayout>(R.id.cfpd_location_open_layout).visibility = View.GONE
    }

    /**
     * On API 23 and up, shows the location prompt while permission is missing, including when
     * context is null since the comparison then fails.
     */
    override fun onResume() {
        super.onResume()
        // 是否已开启权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } != PackageManager.PERMISSION_GRANTED) {
                // 显示引导打开
                requireView().findViewById<RelativeLayout>(R.id.cfpd_location_open_layout).visibility = View.VISIBLE
            } else {
                // 自动回归 刚刚权限走弹出系统弹框，那么 初始化一下
                if (requireView().findViewById<RelativeLayout>(R.id.cfpd_location_open_layout).visibility == View.VISIBLE)
                    attachPresenter()
                requireView().findViewById<RelativeLayout>(R.id.cfpd_location_open_layout).visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to an empty string, which matches neither "value_from_video" nor
        // "value_from_text", so no source-specific filtering applies.
        mFromType = arguments?.getString("mFromType") ?: ""
        TagLogger.debug("track -- " + TAG, "mFromType : " + mFromType)
    }
}
