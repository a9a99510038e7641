/*
 * Lookups on a fragment's view. Each calls requireView, so reading one before onCreateView returns
 * a view, or after onDestroyView, throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.capa_layout_fragment_recommend_topic

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.widget.NetErrorView

/** The tabs of capa_layout_fragment_recommend_topic. */
val Fragment.topicCategoryList: RecyclerView
    get() = requireView().findViewById(R.id.topicCategoryList)

/** The tabs' pages. */
val Fragment.topicCategoryPage: ViewPager
    get() = requireView().findViewById(R.id.topicCategoryPage)

val Fragment.netErrorView: NetErrorView
    get() = requireView().findViewById(R.id.netErrorView)
