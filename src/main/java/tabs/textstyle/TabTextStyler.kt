/*
 * Styles the text views inside a material TabLayout's tabs: text size, fake bold, centred gravity,
 * colour and an optional left or right compound drawable chosen per tab index. Set it up with the
 * chained with* setters, then call attachTabLayout, then styleTabs. styleTabs posts one pass over
 * every tab and then registers a selection listener that restyles tabs as the selection moves.
 * During that pass each tab's drawable attribute is stored as the tab's tag, so the listener can
 * read it back without using the index map.
 */
package tabs.textstyle

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

open class TabTextStyler {
    var normalTextSize: Float = 14f
    var selectTextSize: Float = 14f
    var tabLayout: TabLayout? = null
    var context: Context? = null
    /**
     * Keyed by tab index; a tab whose index has no entry gets no drawable, and its tag is set to
     * null.
     */
    private var drawableAttributes: Map<Int, TabDrawableAttribute> = HashMap()
    var selectTextBold: Boolean = false
    var normalTextBold: Boolean = false


    fun attachTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        this.context = tabLayout.context
    }

    fun styleTabs() {
        tabLayout?.apply {
            // Defers the pass to the view's message queue, so it runs after the current call
            // returns rather than immediately.
            post {
                // Reads the field again inside the posted block, so the layout styled is whichever
                // one is attached when the block runs.
                tabLayout?.apply {
                    for (i in 0 until this.tabCount) {
                        val drawableAttribute = drawableAttributes[i]
                        val tab = getTabAt(i)
                        if (tab != null) {

                            val tabTextView = findTextView(tab)
                            if (tabTextView != null) {
                                // Copies the tab's own text into the found view.
                                tabTextView.text = tab.getText()
                                //set each tab's  text size
                                tabTextView.textSize =
                                    if (this.selectedTabPosition == i) selectTextSize else normalTextSize
                                //set bold
                                if (this.selectedTabPosition == i) {
                                    tabTextView.paint?.setFakeBoldText(selectTextBold)
                                } else {
                                    tabTextView.paint?.setFakeBoldText(normalTextBold)
                                }

                                //adjust tab  gravity
                                tabTextView.gravity = Gravity.CENTER

                                // tabTextColors is the layout's colour state list, so the selected
                                // or normal colour follows the view's state instead of being set
                                // per tab here.
                                tabTextView.setTextColor(this.tabTextColors)
                                applyTabDrawable(
                                    tabTextView,
                                    drawableAttribute,
                                    this.selectedTabPosition == i
                                )
                            }
                            // The attribute is stored on the tab so the selection callbacks can
                            // read it back later through getTag().
                            tab.setTag(drawableAttribute)
                        }
                    }

                    // listen for selection changes to update text size, bold and icon
                    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        // Each callback reads the size and bold fields when it fires, so values
                        // changed through the setters after styleTabs apply to later selection
                        // changes.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            val textView = findTextView(tab)
                            if (textView != null) {

                                textView.textSize = selectTextSize
                                textView.paint?.setFakeBoldText(selectTextBold)
                            }
                            // The safe cast gives null when the tag is missing or of another type,
                            // and then the tab's existing drawable is left unchanged.
                            val tabDrawableAttr = tab?.getTag() as? TabDrawableAttribute
                            if (tabDrawableAttr != null) {
                                applyTabDrawable(textView, tabDrawableAttr, true)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {

                            val textView = findTextView(tab)
                            if (textView != null) {
                                textView.textSize = normalTextSize
                                textView.paint?.setFakeBoldText(normalTextBold)
                            }
                            val tabDrawableAttr = tab?.getTag() as? TabDrawableAttribute
                            if (tabDrawableAttr != null) {
                                applyTabDrawable(textView, tabDrawableAttr, false)
                            }
                        }

                        // Tapping the already selected tab reapplies the selected styling.
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            val textView = findTextView(tab)
                            if (textView != null) {
                                textView.textSize = selectTextSize
                                textView.paint?.setFakeBoldText(selectTextBold)

                            }
                            val tabDrawableAttr = tab?.getTag() as? TabDrawableAttribute
                            if (tabDrawableAttr != null) {
                                applyTabDrawable(textView, tabDrawableAttr, true)
                            }
                        }
                    })
                }
            }
        }

    }



    /**
     * Sizes the chosen drawable from the attribute, then places it on the text view. For example,
     * selected with selectedWidth 24 and selectedHeight 24 sets bounds (0, 0, 24, 24). The bounds
     * must be set first because setCompoundDrawables draws with the drawable's current bounds.
     */
    fun applyTabDrawable(
        textView: TextView?,
        tabDrawableAttribute: TabDrawableAttribute?,
        selected: Boolean
    ) {

        // With no attribute or no view, the method returns early and leaves any earlier drawable
        // and padding in place.
        if (null == tabDrawableAttribute || textView == null) {
            return
        }
        if (selected) {
            tabDrawableAttribute.selectedDrawable()
                ?.setBounds(
                    0,
                    0,
                    tabDrawableAttribute.selectedWidth(),
                    tabDrawableAttribute.selectedHeight()
                )
        } else {
            tabDrawableAttribute.normalDrawable()
                ?.setBounds(
                    0,
                    0,
                    tabDrawableAttribute.normalWidth(),
                    tabDrawableAttribute.normalHeight()
                )


        }
        // gravity 0 puts the drawable on the left, anything else on the right
        if (tabDrawableAttribute.gravity() == 0) {
            // Passing null for the other three sides clears them, so only one side holds a
            // drawable at a time.
            textView.setCompoundDrawables(
                if (selected) tabDrawableAttribute.selectedDrawable() else tabDrawableAttribute.normalDrawable(),
                null,
                null,
                null
            )
        } else {
            textView.setCompoundDrawables(
                null,
                null,
                if (selected) tabDrawableAttribute.selectedDrawable() else tabDrawableAttribute.normalDrawable(),
                null
            )
        }
        // The padding is set on every call that gets past the null check, even when the chosen
        // drawable is null.
        textView.compoundDrawablePadding = tabDrawableAttribute.drawablePadding()

    }

    /**
     * find tab text view
     */
    fun findTextView(tab: TabLayout.Tab?): TextView? {
        if (tab == null) {
            return null
        }
        // Only direct children of the tab's view are searched, and the first TextView found wins;
        // a TextView nested deeper is not found.
        for (i in 0 until tab.view.childCount) {
            val childAt = tab.view.getChildAt(i)
            if (childAt is TextView) {
                return childAt
            }
        }
        // Returning null here makes every caller skip the text styling for this tab.
        return null
    }



    /**
     * Each with* setter changes only its field and returns this, so calls can be chained before
     * styleTabs.
     */
    fun withNormalTextSize(normalTextSize: Float): TabTextStyler {

        this.normalTextSize = normalTextSize
        return this
    }

    fun withSelectTextSize(selectTextSize: Float): TabTextStyler {

        this.selectTextSize = selectTextSize
        return this
    }

    fun withSelectTextBold(selectTextBold: Boolean): TabTextStyler {

        this.selectTextBold = selectTextBold
        return this
    }

    fun withNormalTextBold(normalTextBold: Boolean): TabTextStyler {

        this.normalTextBold = normalTextBold
        return this
    }


    /**
     * Keeps a reference to the caller's map, so later changes to that map are seen by a later
     * styleTabs pass.
     */
    fun withDrawableAttributes(drawableAttribute: Map<Int, TabDrawableAttribute>): TabTextStyler {
        this.drawableAttributes = drawableAttribute
        return this
    }


}
