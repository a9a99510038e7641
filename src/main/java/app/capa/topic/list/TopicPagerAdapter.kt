/*
 * Feeds a pager one topic-list fragment per topic category, using lists that updateData replaces
 * wholesale. Page 0 gets a recommend-mode fragment with the recommended topics. Other pages get
 * topic-mode fragments with the note's title, description and hashtag. instantiateItem and
 * destroyItem keep a position-to-fragment map of live pages so refreshFragment can reach one.
 */
package app.capa.topic.list

import androidx.fragment.app.Fragment
import app.entities2.TopicBean
import app.modules.capa.lib.topic.fragment.RecommendTopicListFragment
import com.lorvodex.capa.lib.entity.TopicCategoryBean
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

class TopicPagerAdapter(sourceType: Int,
                        noteTitle: String,
                        noteDesc: String,
                        hashTag: String,
                        fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private val mTopicCategoryBeanList: ArrayList<TopicCategoryBean> = arrayListOf()
    private val mRecommendTopics: ArrayList<TopicBean> = arrayListOf()
    private val mNoteTitle: String = noteTitle
    private val mSourceType: Int = sourceType
    private val mNoteDesc: String = noteDesc
    private val mHashTag: String = hashTag
    private val mFragments: SparseArray<Fragment> = SparseArray()

    override fun getCount(): Int {
        return mTopicCategoryBeanList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
//        Sub name to 4 char max
        val name = mTopicCategoryBeanList[position].name
        // Titles keep at most the first four characters: a six-character name shows four and a
        // three-character name stays whole.
        return name.subSequence(0, minOf(4, name.length))
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 always takes the recommend variant with the recommended topics, whichever
        // category happens to be first in the list.
        return if (position == 0) {
            RecommendTopicListFragment.newRecommendInstance(mTopicCategoryBeanList[position], mRecommendTopics, mSourceType)
        } else {
            RecommendTopicListFragment.newTopicInstance(mTopicCategoryBeanList[position], mSourceType, mNoteTitle, mNoteDesc, mHashTag)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may hand back an existing fragment rather than a new one, so recording
        // whatever it returns keeps the map pointing at the live page.
        val fragment = super.instantiateItem(container, position) as Fragment
        mFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        mFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Refreshes the fragment currently shown at this position.
     */
    fun refreshFragment(position: Int) {
        (mFragments.get(position) as? RecommendTopicListFragment)?.refreshData()
    }

    fun updateData(recommendTopics: ArrayList<TopicBean>, topicCategoryList: ArrayList<TopicCategoryBean>) {
        // Both lists are cleared before adding, so repeated calls replace the data rather than
        // append to it.
        mTopicCategoryBeanList.clear()
        mRecommendTopics.clear()
        mTopicCategoryBeanList.addAll(topicCategoryList)
        mRecommendTopics.addAll(recommendTopics)
    }

}
