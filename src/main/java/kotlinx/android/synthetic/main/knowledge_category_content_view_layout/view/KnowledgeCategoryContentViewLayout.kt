package kotlinx.android.synthetic.main.knowledge_category_content_view_layout.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorvodex.top.knowledge.R

/** The tab strip of knowledge_category_content_view_layout. */
val View.categoryTabLayout: TabLayout
    get() = findViewById(R.id.categoryTabLayout)

/** The pager of knowledge_category_content_view_layout. */
val View.categoryViewPager: ViewPager
    get() = findViewById(R.id.categoryViewPager)
