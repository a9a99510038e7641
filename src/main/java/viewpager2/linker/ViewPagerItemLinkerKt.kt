/*
 * Shorthand for an item linker whose view is any View subtype.
 */
package viewpager2.linker

import android.view.View

typealias VPItemLinker = ViewPagerItemLinker<out View, *, *, *>
