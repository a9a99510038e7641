/*
 * One page of the topic picker, built in code as a RecyclerView. The arguments decide where topics
 * come from. A fragment made by newRecommendInstance carries its topics and shows them at once.
 * One made by newTopicInstance carries only a category id, so it loads that category's topics on
 * the IO scheduler and delivers them on the main thread. refreshData reads the arguments afresh
 * each time it is called.
 */
package app.modules.capa.lib.topic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.topic.list.TopicListAdapter
import app.capa.videotemplate.toolbar.BaseFragment
import app.entities2.TopicBean
import app.gateway.ApiManager
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.entity.TopicCategoryBean
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One tab of the topic page: the first tab lists the topics recommended for the note,
 * the others ask the server for their category's topics. A tap on a topic picks it.
 */
class RecommendTopicListFragment : BaseFragment() {

    /**
     * Null until onCreateView runs; refreshData uses safe calls on it, so a call before the view
     * exists does nothing.
     */
    private var adapter: TopicListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = TopicListAdapter(requireActivity())
        list.adapter = adapter
        return list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the adapter exists when the first data arrives.
        refreshData()
    }

    fun refreshData() {
        val args = arguments ?: return
        val recommended = args.getParcelableArrayList<TopicBean>(KEY_TOPICS)
        // A stored list, even an empty one, takes precedence over the category, and no request is
        // made.
        if (recommended != null) {
            adapter?.setTopics(recommended)
            return
        }
        // A missing category id becomes an empty string. AutoDispose ties the subscription to this
        // fragment's lifecycle, so an answer arriving after the fragment is gone is dropped.
        ApiManager.getTopicRecommendService().fetchCategoryTopics(args.getString(KEY_CATEGORY).orEmpty())
            .subscribeOn(ThreadUtils.getIoScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ adapter?.setTopics(it) }, { })
    }

    companion object {
        private const val KEY_CATEGORY = "category_id"
        private const val KEY_TOPICS = "topics"
        private const val KEY_SOURCE = "source_type"

        fun newRecommendInstance(category: TopicCategoryBean, topics: ArrayList<TopicBean>, sourceType: Int) =
            RecommendTopicListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY, category.id)
                    // Stores a fresh ArrayList copy of the given topics.
                    putParcelableArrayList(KEY_TOPICS, ArrayList(topics))
                    putInt(KEY_SOURCE, sourceType)
                }
            }

        fun newTopicInstance(category: TopicCategoryBean, sourceType: Int, noteTitle: String, noteDesc: String, hashTag: String) =
            RecommendTopicListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY, category.id)
                    putInt(KEY_SOURCE, sourceType)
                }
            }
    }
}
