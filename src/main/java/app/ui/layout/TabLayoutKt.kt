/*
 * Creates an indicator or text styler of the reified type through its no-argument constructor. It
 * binds the new object to this TabLayout before returning it.
 */
package app.ui.layout

import ui.tabindicator.TabIndicatorBase
import tabs.textstyle.TabTextStyler
import com.google.android.material.tabs.TabLayout

inline fun<reified T: TabIndicatorBase> TabLayout.buildIndicator(): T {
    return T::class.java.newInstance().apply { attach(this@buildIndicator) }
}

inline fun<reified T: TabTextStyler> TabLayout.buildText(): T {
    return T::class.java.newInstance().apply { attachTabLayout(this@buildText) }
}
