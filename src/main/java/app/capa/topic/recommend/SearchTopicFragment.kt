/*
 * Lists topic search results in a RecyclerView whose rows are TopicListAdapter's, so a tapped row
 * ends the host activity with that topic as its result. The host calls search with each new
 * keyword; each call disposes the previous request before starting another, which is how only the
 * latest answer reaches the list. The request runs on the IO scheduler, its result is delivered on
 * the main thread, and the subscription is also tied to the fragment's lifecycle.
 */
package app.capa.topic.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.topic.list.TopicListAdapter
import app.capa.videotemplate.toolbar.BaseFragment
import app.gateway.ApiManager
import app.util.thread.ThreadUtils
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The topic page's search: the topics whose name holds the word typed; only the answer
 * to the last word typed is shown. A tap on a topic picks it.
 */
class SearchTopicFragment : BaseFragment() {

    /**
     * Null until onCreateView, so results arriving before the view exists are dropped.
     */
    private var adapter: TopicListAdapter? = null
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = TopicListAdapter(requireActivity())
        list.adapter = adapter
        return list
    }

    fun search(keyword: String) {
        request?.dispose()
        // The keyword is trimmed, so " cat " and "cat" send the same query; a failed request
        // empties the list instead of leaving the previous word's topics.
        request = ApiManager.getTopicRecommendService().searchTopics(keyword.trim())
            .subscribeOn(ThreadUtils.getIoScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ adapter?.setTopics(it) }, { adapter?.setTopics(emptyList()) })
    }

    fun clearResult() {
        // Disposing first stops a request still in flight from refilling the list after it is
        // cleared.
        request?.dispose()
        adapter?.setTopics(emptyList())
    }

    companion object {
        fun newInstance() = SearchTopicFragment()
    }
}
