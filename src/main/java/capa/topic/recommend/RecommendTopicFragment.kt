/*
 * Shows recommended topics grouped by category: a horizontal, page-snapping category list drives a
 * ViewPager whose pages hold the topics. When the activity is created, the fragment sets up the
 * list, listeners and both adapters, then requests recommendations using the note title,
 * description and hashtags read from the topic config. A successful response hides the error view
 * and fills both adapters. A failure may show a retry view that repeats the request. The adapters
 * must exist before any response arrives, because bindRecommendData dereferences them with !!.
 */
package capa.topic.recommend

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.capa.commons2.NetworkState
import app.capa.lib.recycler.PageSnapHelper
import app.gateway.ApiManager
import app.capa.topic.TopicConstants
import app.capa.topic.config.TopicConfigManager
import app.capa.topic.list.TopicCategoryAdapter
import app.capa.topic.list.TopicPagerAdapter
import app.capa.videotemplate.toolbar.BaseFragment
import app.entities2.TopicBean
import app.util.thread.ThreadUtils
import xy.utils.ext.ViewUtils
import com.uber.autodispose.AutoDispose
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.entity.RecommendBean
import com.lorvodex.capa.lib.topic.activity.CapaTopicActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.capa_layout_fragment_recommend_topic.*

class RecommendTopicFragment : BaseFragment() {

    private val TAG = "RecommendTopicFragment"

    private var topicCategoryAdapter: TopicCategoryAdapter? = null
    private var topicCategoryPagerAdapter: TopicPagerAdapter? = null
    // These config values are read once, when the fragment is constructed, so later config changes
    // are not seen by this instance.
    private var noteDesc = TopicConfigManager.getNoteDesc()
    private var hashTags = TopicConfigManager.formatHashTags(TopicConfigManager.getHashTagSource())
    private var sourceType = TopicConfigManager.getSourceType()
    private var noteTitle = TopicConfigManager.getNoteTitle()

    private fun initCategoryViews() {
        // Requires the fragment to be attached, because context is force-unwrapped here.
        topicCategoryAdapter = TopicCategoryAdapter(context!!, sourceType)
        topicCategoryList.adapter = topicCategoryAdapter
        // Binding the category list to the pager keeps the selected category and the visible page
        // together.
        topicCategoryAdapter!!.bindViewPager(topicCategoryPage)
        topicCategoryPagerAdapter = TopicPagerAdapter(sourceType, noteTitle, noteDesc, hashTags, childFragmentManager)
        topicCategoryPage.adapter = topicCategoryPagerAdapter
    }

    private fun initCategoryList() {
        topicCategoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Snapping makes the category strip settle on whole items after a fling.
        PageSnapHelper().attachToRecyclerView(topicCategoryList)
    }

    private fun loadRecommendTopics() {
        // Null config values are sent as empty strings. The request runs on the IO scheduler and
        // gives up after 3000 ms. Results are delivered on the main thread, and AutoDispose ties
        // the subscription to this fragment's lifecycle.
        ApiManager.getTopicRecommendService().fetchRecommendTopics(
            noteTitle ?: "", noteDesc ?: "", hashTags ?: ""
        ).subscribeOn(ThreadUtils.getIoScheduler())
            .timeout(3000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ bean ->
                updateErrorView(false)
                bindRecommendData(bean)
            }, {
                // Any failure, including the 3-second timeout, ends here. The error view is shown
                // only when the activity is present and not finishing, the fragment is neither detached nor removing,
                // and the network is connected. A null activity also suppresses it.
                if (isDetached || activity?.isFinishing != false || isRemoving || !NetworkState.isConnected()) {
                    // no error prompt when the page cannot show it or there is no network
                } else {
                    updateErrorView(true)
                }
            })
    }

    private fun bindRecommendData(bean: RecommendBean) {
        // With no categories nothing is bound, so any topics in the response are dropped and the
        // adapters keep their previous contents.
        if (bean.categories.isEmpty()) {
            return
        }
        // The first category starts out selected before the adapter receives the list.
        bean.categories.first().isSelected = true
        topicCategoryAdapter!!.setCategories(bean.categories)
        topicCategoryAdapter!!.notifyDataSetChanged()

        // The host activity must be a CapaTopicActivity. When it reports existing topics, an entry
        // with ID_CREATE_NEW_TOPIC is put in front of the topics at index 0.
        val needAdditionTopic = (activity as CapaTopicActivity).hasTopics()
        if (needAdditionTopic) {
            bean.topics.add(
                0,
                TopicBean(
                    TopicConstants.ID_CREATE_NEW_TOPIC,
                    "不参与任何话题",
                    "0",
                    ""
                )
            )
        }
        topicCategoryPagerAdapter!!.updateData(bean.topics, bean.categories)
        topicCategoryPagerAdapter!!.notifyDataSetChanged()
    }

    private fun setListeners() {
        netErrorView.setOnRetryListener {
            loadRecommendTopics()
        }
        topicCategoryPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // A positive offset only occurs while moving between pages, so the keyboard is
                // dismissed as soon as a swipe starts.
                if (positionOffset > 0) {
                    hideSoftInput(activity)
                }
            }

            override fun onPageSelected(value: Int) {
            }

            override fun onPageScrollStateChanged(value: Int) {
            }
        })
    }

    private fun updateErrorView(isShow: Boolean) {
        if (isShow) {
            ViewUtils.show(netErrorView)
        } else {
            ViewUtils.hide(netErrorView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached here. The synthetic view properties used by the other methods
        // become available once this returns.
        return inflater.inflate(R.layout.capa_layout_fragment_recommend_topic, container, false)
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listeners and adapters must be in place before loadRecommendTopics runs, because its
        // callbacks update them.
        initCategoryList()
        setListeners()
        initCategoryViews()
        loadRecommendTopics()
    }

    companion object {

        fun newInstance(): RecommendTopicFragment {
            val f = RecommendTopicFragment()

            return f
        }
    }

    fun hideSoftInput(activity: Activity?) {
        if (activity == null) {
            return
        }
        val imm = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val edit = activity.currentFocus
        imm.run {
            // Hides the keyboard only when the input method is active and some view has focus,
            // since the focused view's window token is needed. HIDE_NOT_ALWAYS leaves a keyboard
            // that was shown explicitly open.
            if (isActive && edit != null) {
                hideSoftInputFromWindow(edit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
