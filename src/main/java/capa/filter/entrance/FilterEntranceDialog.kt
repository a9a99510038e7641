/*
 * Shows a bottom dialog describing a single filter: it reads a filter id and note context from its
 * arguments, fetches the filter from the filter service, then fills in the name, use count,
 * description, creator row, image banner and collect button. loadFilter drives loading. On success
 * it stores the result in filterEntity and calls refresh. On failure it shows a retry button that
 * calls loadFilter again. filterEntity is the state every other method reads, and the collect and
 * cancel-collect callbacks flip its isCollected flag and repaint the button through
 * setCollectState. Use and creator taps go to the FilterListener passed to setListener, and the
 * dialog listens for skin changes from onViewCreated until onDestroy.
 */
package capa.filter.entrance

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.capa.lib.R
import com.lorvodex.top.ui.widgets.BannerViewPager
import com.lorvodex.top.ui.widgets.PageIndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.capa.dialog.BaseBottomDialog
import app.capa.dialog.CapaToast
import app.capa.model.BannerData
import app.capa.videoedit.editor.CollectFilterPresenter
import capa.state.api.ApiConfig
import capa.filter.bean.FilterEntity
import capa.filter.bean.FilterImageItem
import capa.presenter.banner.BannerPagerAdapter
import app.capa.commons2.CapaLog
import fresco.extensions.loadUserImage
import app.util.thread.ThreadUtils
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import ui.toast.ToastUtils
import skin.utils.SkinResourceUtils
import app.theme.skin.SkinContext

/**
 * Must be created through newInstance so that readArguments finds its keys; built any other way,
 * filterId stays empty and the dialog dismisses itself as soon as its view is created.
 */
class FilterEntranceDialog : BaseBottomDialog(), SkinContext.SkinChangeListener {

    private var noteType: Int = 0
    private var notePosition: Int = 0
    private var isFromUserPage: Boolean = false
    private var isFromTopicPage: Boolean = false
    private var isFromFollowPage: Boolean = false

    /**
     * Null until the first successful load in loadFilter and replaced on each successful retry;
     * the collect callbacks change its isCollected flag in place.
     */
    private var filterEntity: FilterEntity? = null


    /**
     * Receives creator and use taps; when null, those taps do nothing beyond the dismiss that the
     * use button performs anyway.
     */
    private var listener: FilterListener? = null

    //是否有过轮播图片滑动
    private var isFirstPreviewImage = false

    /**
     * Held so onDestroy can dispose pending requests; each new tap overwrites the field, so only
     * the latest request of each kind is disposed there.
     */
    private var collectDisposable: Disposable? = null
    private var cancelCollectDisposable: Disposable? = null

    /**
     * Set only by the use button, just before it dismisses, and read in onDismiss.
     */
    private var isClickBtnUse: Boolean = false
    /**
     * Stays empty when the argument is missing, which makes loadFilter close the dialog.
     */
    private var filterId: String = ""
    private var noteId: String = ""
    private var userId: String = ""
    private var trackId: String = ""
    private var firstNoteId: String = ""
    private var pageId: String = ""


    private val filterCollectPresenter: CollectFilterPresenter = CollectFilterPresenter()


    /**
     * Copies filterEntity into the text views and the collect button; it must run after the view
     * exists because it calls requireView throughout.
     */
    private fun updateViews() {
        val filterName = requireView().findViewById<TextView>(R.id.filterEntranceName)
        filterName.text = filterEntity?.cn_name

        // Counts below 10 leave the use-count view with whatever text the layout gives it; for
        // example, userCount 9 sets nothing, while 10 shows userCountDesc.
        if (filterEntity != null && filterEntity!!.userCount >= 10) {
            val useCount = requireView().findViewById<TextView>(R.id.useCount)
            useCount.text = filterEntity?.userCountDesc
        }
        val filterDescTv = requireView().findViewById<TextView>(R.id.filterEntranceDes)
        filterDescTv.text = filterEntity?.filterDesc

        val sourceName = requireView().findViewById<TextView>(R.id.filterEntranceUserName)
        // Only producer types 0 and 1 touch the source row; a null entity or any other type leaves
        // its text and icon visibility as they were.
        when (filterEntity?.producerType) {
            0 -> { // official
                sourceName.text = getString(R.string.capa_red_official_filter)
                ViewUtils.hide(view?.findViewById(R.id.filterEntranceUserIcon))
                ViewUtils.hide(view?.findViewById(R.id.filterEntranceDetail))
            }
            1 -> { // normal user
                // When creatorName is null the whole line becomes empty rather than showing the
                // suffix on its own.
                sourceName.text = "${filterEntity?.creatorName?.run {
                    this + getString(R.string.capa_red_normal_filter)
                } ?: ""}"
                val userImageUrl = filterEntity?.userImageUrl
                // The avatar image loads only for a non-null URL, but the icon is shown below
                // either way.
                if (userImageUrl != null) {
                    val view = requireView().findViewById<SimpleDraweeView>(R.id.filterEntranceUserIcon)
                    view.loadUserImage(userImageUrl)
                }
                ViewUtils.show(view?.findViewById(R.id.filterEntranceUserIcon))
                ViewUtils.show(view?.findViewById(R.id.filterEntranceDetail))
            }
        }
        // A missing entity is treated as not collected.
        setCollectState(filterEntity?.isCollected ?: false)
    }


    /**
     * Runs after each successful load, so a retry rebuilds the banner with a fresh adapter.
     */
    private fun refresh() {
        updateViews()
        setupBanner()
    }

    /**
     * Only a successful response clears the flag and repaints the button; a failure keeps the
     * collected look and shows a toast.
     */
    private fun cancelCollect() {
        cancelCollectDisposable = filterCollectPresenter.cancelCollect(filterId,
            object : Function1<Boolean, Unit> {
                override fun invoke(isSuccess: Boolean): Unit {
                    if (isSuccess) {
                        filterEntity?.isCollected = false
                        setCollectState(false)
                    } else {
                        ToastUtils.showNormalCenterRes(R.string.capa_cancel_collect_fail)
                    }
                }
            })
    }

    /**
     * On success the flag is set before the toast and repaint, so a later tap on the button sends
     * a cancel request instead.
     */
    private fun collect() {
        collectDisposable = filterCollectPresenter.collect(filterId, object : Function1<Boolean, Unit> {
            override fun invoke(isSuccess: Boolean): Unit {
                if (isSuccess) {
                    filterEntity?.isCollected = true
                    showCollectSuccessToast()
                    setCollectState(true)
                } else {
                    ToastUtils.showNormalCenterRes(R.string.capa_collect_fail)
                }
            }
        })
    }

    /**
     * Both branches fetch the background through SkinResourceUtils, which is why onSkinChanged
     * calls this again; the uncollected icon is tinted with the theme gray through setImageSkin,
     * while the collected icon is a plain resource.
     */
    private fun setCollectState(collect: Boolean) {
        if (collect) {
            requireView().findViewById<RelativeLayout>(R.id.collectBtn).background = SkinResourceUtils.getSkinDrawable(R.drawable.capa_filter_dialog_collected_bg)
            requireView().findViewById<ImageView>(R.id.ivCollectIv).setImageResource(R.drawable.capa_filter_collected)
            requireView().findViewById<TextView>(R.id.tvCollect).text = resources.getString(R.string.capa_collected)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.collectBtn).background = SkinResourceUtils.getSkinDrawable(R.drawable.capa_filter_dialog_colllect_bg)
            SkinResourceUtils.setImageSkin(view?.findViewById(R.id.ivCollectIv),
                    com.lorvodex.xhstheme.R.drawable.collect, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1, 0)
            requireView().findViewById<TextView>(R.id.tvCollect).text = resources.getString(R.string.capa_collect)
        }

    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun showCollectSuccessToast() {
        // Uses the first banner image as the toast picture, or an empty string when the list is
        // null or empty.
        val image = filterEntity?.imageList?.getOrNull(0) ?: ""
        val text = resources.getString(R.string.capa_filter_collect_successed)
        val action = resources.getString(R.string.capa_goto_personal_page)
        val toastData = CapaToast.ToastData(image, text, action)
        // Skipped when the fragment is detached, because context is then null.
        context?.run {
            val rootView = requireView().findViewById<RelativeLayout>(R.id.rootView)
            CapaToast(rootView, this, toastData).show(true)
        }
    }

    /**
     * A null list gives an empty list, so the banner simply has no pages.
     */
    private fun buildBannerItems(urls: List<String>?): List<BannerData> {
        val bannerItems = mutableListOf<BannerData>()
        urls?.forEach { url ->
            val item = FilterImageItem(url)
            bannerItems.add(item)
        }
        return bannerItems
    }

    /**
     * Each missing key falls back to an empty string, 0 or false.
     */
    private fun readArguments() {
        filterId = arguments?.getString(FILTER_ID) ?: ""
        noteId = arguments?.getString(NOTE_ID) ?: ""
        userId = arguments?.getString(USER_ID, "") ?: ""
        trackId = arguments?.getString(TRACK_ID, "") ?: ""
        noteType = arguments?.getInt(NOTE_TYPE, 0) ?: 0
        firstNoteId = arguments?.getString(FIRST_NOTE_ID) ?: ""
        notePosition = arguments?.getInt(NOTE_POSITION, 0) ?: 0
        isFromUserPage = arguments?.getBoolean(IS_FROM_USER_PAGE, false) ?: false
        isFromFollowPage = arguments?.getBoolean(IS_FROM_FOLLOW_PAGE, false) ?: false
        pageId = arguments?.getString(PAGE_ID) ?: ""
        // Any non-empty page id marks the dialog as opened from a topic page; this flag has no
        // argument of its own.
        isFromTopicPage = pageId.isNotEmpty()
    }

    private fun setupBanner() {
        context?.let {
            val adapter = BannerPagerAdapter(it)
            val imageList = filterEntity?.imageList
            // Null image lists count as zero images.
            val imageCount = imageList?.size ?: 0
            adapter.setBanners(buildBannerItems(filterEntity?.imageList))
            requireView().findViewById<BannerViewPager>(R.id.filterEntranceBanner).adapter = adapter

            requireView().findViewById<BannerViewPager>(R.id.filterEntranceBanner).setAutoScroll(false)
            // The indicator appears only for two or more images; with one image there is nothing
            // to page through.
            ViewUtils.showIf(requireView().findViewById<PageIndicatorView>(R.id.filterEntranceIndicator), imageCount > 1)
            requireView().findViewById<PageIndicatorView>(R.id.filterEntranceIndicator).initIndicator(imageCount, 5, R.drawable.capa_indicator_transition_red)
            requireView().findViewById<BannerViewPager>(R.id.filterEntranceBanner).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Keeps the indicator dot in step with the page the user swiped to.
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<PageIndicatorView>(R.id.filterEntranceIndicator).setSelectedPage(position)
                    if (!isFirstPreviewImage) {
                        isFirstPreviewImage = true
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * Called once from onViewCreated after loadFilter has started, so the handlers exist before
     * data arrives; each one reads filterEntity at tap time.
     */
    private fun setupClickListeners() {

        requireView().findViewById<LinearLayout>(R.id.filterEntranceSourceLayout).setOnClickListener {
            filterEntity?.let {
                // Both the creator id and the name must be non-empty; otherwise the tap is
                // ignored.
                if (!it.creatorId.isNullOrEmpty() && !it.creatorName.isNullOrEmpty()) {
                    listener?.onCreatorClick(it.creatorId!!, it.creatorName!!)
                }
            }
        }

        //关闭滤镜详情
        requireView().findViewById<ImageView>(R.id.filterEntranceClose).setOnClickListener {
            dismissDialog()
        }

        //使用滤镜
        requireView().findViewById<Button>(R.id.filterEntranceUse).setOnClickListener {
            // Set before dismissing so that onDismiss can tell a use tap apart from other ways of
            // closing.
            isClickBtnUse = true
            dismissDialog()
            // The listener is called after the dismiss has been requested, and only when a filter
            // has loaded.
            filterEntity?.let {
                listener?.onUseFilter(it)
            }
        }

        //点击重试
        requireView().findViewById<TextView>(R.id.resetBtn).setOnClickListener {
            // Reuses the id read from the arguments, so a retry repeats the same request.
            loadFilter(filterId)
        }

        requireView().findViewById<RelativeLayout>(R.id.collectBtn).setOnClickListener {
            // Null and false both count as not collected, so the tap sends a collect request.
            if (filterEntity?.isCollected == true) {
                cancelCollect()
            } else {
                collect()
            }
        }
    }

    /**
     * Shows the spinner and hides the retry button and the content before each request, so a retry
     * starts from the same loading state as the first attempt.
     */
    private fun loadFilter(filterId: String?) {
        ViewUtils.show(view?.findViewById<View>(R.id.loadProgress))
        ViewUtils.hide(view?.findViewById<View>(R.id.resetBtn))
        ViewUtils.hide(view?.findViewById<View>(R.id.filterEntranceContentLayout))
        // A null or empty id closes the dialog instead of sending a request.
        if (filterId.isNullOrEmpty()) {
            dismissDialog()
        } else {
            try {
                // The request runs on the io scheduler and delivers on the main thread; it is
                // bound to the host context when that context is a ScopeProvider, and otherwise to
                // an unbound scope that never disposes it automatically.
                ApiConfig.getFilterService().userCreatorFilter(filterId).subscribeOn(ThreadUtils.io()).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable((context as? ScopeProvider) ?: ScopeProvider.UNBOUND)).subscribe(Consumer {
                    // Results that arrive after the fragment is detached are dropped.
                    if (context == null) return@Consumer
                    filterEntity = it
                    ViewUtils.hide(view?.findViewById<ProgressBar>(R.id.loadProgress))
                    ViewUtils.show(view?.findViewById<RelativeLayout>(R.id.filterEntranceContentLayout))
                    refresh()
                }, Consumer {
                    // On error only the spinner hides and the retry button shows; the content
                    // stays hidden, as it was at the start of this call.
                    if (context == null) return@Consumer
                    view?.findViewById<ProgressBar>(R.id.loadProgress)?.let { it1 ->
                        ViewUtils.hide(it1)
                    }
                    view?.findViewById<TextView>(R.id.resetBtn)?.let { it ->
                        ViewUtils.show(it)
                    }
                })
            } catch (e: Exception) {
                // Only exceptions thrown while building or subscribing end up here, not errors
                // delivered by the stream; they are logged and the dialog closes.
                CapaLog.logInfo(TAG, e.message)
                dismissDialog()
            }
        }


    }

    fun setListener(listener: FilterListener?) {
        this.listener = listener
    }

    /**
     * Removes the dialog title and gives the window a skin-transparent background, so the only
     * background visible is the one the inflated layout draws itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorTransparent)))
        return inflater.inflate(R.layout.capa_dialog_filter_entrance, container, false)
    }

    /**
     * Disposes the last collect and cancel requests so that their callbacks, which touch views,
     * stop with the fragment; it also drops the skin listener registered in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        collectDisposable?.dispose()
        cancelCollectDisposable?.dispose()
        SkinContext.getInstance()?.unregister(this)
    }

    /**
     * Fixed at 480dp, converted to pixels for the current display.
     */
    override fun getDialogHeight(): Int {
        return DisplayUtils.dpToPx(480f)
    }

    /**
     * Order matters here: the arguments must be read before loadFilter uses filterId, and the view
     * must exist for every requireView call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.rootView).background = SkinResourceUtils.getSkinDrawable(R.drawable.capa_filter_entrance_bg)
        //skin
        SkinContext.getInstance()?.register(this)
        readArguments()
        loadFilter(filterId)
        setupClickListeners()
    }

    /** A new skin repaints the views that take the skin's drawables. */
    override fun onSkinChanged(skinContext: SkinContext, oldSkin: Int, newSkin: Int) {
        // Returns early when the view is already destroyed but the listener is still registered
        // until onDestroy.
        val root = view ?: return
        root.findViewById<RelativeLayout>(R.id.rootView).background = SkinResourceUtils.getSkinDrawable(R.drawable.capa_filter_entrance_bg)
        setCollectState(filterEntity?.isCollected ?: false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isClickBtnUse) {
            if (isFromUserPage) {
            } else if (isFromTopicPage) {
            } else {
            }
        }
    }

    /**
     * Holds the keys under which newInstance stores the arguments and readArguments reads them;
     * the two must stay in step.
     */
    companion object {

        const val TAG = "FilterEntranceDialog"

        private const val FILTER_ID = "filter_id"
        private const val NOTE_ID = "note_id"
        private const val USER_ID = "user_id"
        private const val TRACK_ID = "track_id"
        private const val NOTE_TYPE = "note_type"
        private const val FIRST_NOTE_ID = "first_note_id"
        private const val NOTE_POSITION = "note_position"
        private const val IS_FROM_USER_PAGE = "isFromUserPage"
        private const val IS_FROM_FOLLOW_PAGE = "isFromFollowPage"
        private const val PAGE_ID = "page_id"

        /**
         * Copies each field of the bean into the argument bundle, so the values survive when the
         * system re-creates the fragment.
         */
        fun newInstance(noteFilterBean: NoteFilterBean): FilterEntranceDialog {
            val fragment = FilterEntranceDialog()
            val bundle = Bundle()
            bundle.putString(FILTER_ID, noteFilterBean.filterId)
            bundle.putString(NOTE_ID, noteFilterBean.noteId)
            bundle.putString(USER_ID, noteFilterBean.userId)
            bundle.putString(TRACK_ID, noteFilterBean.trackId)
            bundle.putInt(NOTE_TYPE, noteFilterBean.noteType)
            bundle.putString(FIRST_NOTE_ID, noteFilterBean.firstNoteId)
            bundle.putInt(NOTE_POSITION, noteFilterBean.notePosition)
            bundle.putBoolean(IS_FROM_USER_PAGE, noteFilterBean.isFromUserPage)
            bundle.putBoolean(IS_FROM_FOLLOW_PAGE, noteFilterBean.isFromFollowPage)
            bundle.putString(PAGE_ID, noteFilterBean.pageId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
