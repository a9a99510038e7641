/*
 * A horizontal tab strip: fixed-size TextView tabs sit in menuContainer, and the strip moves by
 * changing that container's translationX so the chosen tab is centered in this view. Taps reach
 * onClick. A drag is claimed in onInterceptTouchEvent once the finger moves more than the touch
 * slop from the down point. onTouchEvent then follows the finger and snaps to the nearest tab on
 * release. Every selection path ends in selectItem, which centers, recolors and notifies.
 * isDragging and lastMotionX are shared by both touch handlers.
 */
package app.capa.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorvodex.capa.lib.R
import xy.utils.device.DisplayUtils
import kotlinx.android.synthetic.main.capa_layout_hor_drag_menu.*

/**
 * 可以水平拖动的菜单
 *
 */
class HorizontalDragMenu @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)
    : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // Both index formulas depend on every tab having exactly this width.
    private val tabWidth = DisplayUtils.dp2px(65f)
    private val tabHeight = DisplayUtils.dp2px(50f)

    // Set once movement passes touchSlop, and cleared on up or cancel in the intercept handler or
    // on up in onTouchEvent.
    private var isDragging = false

    private var lastMotionX = 0f
    private var downMotionX = 0f

    private val touchSlop: Int
    private val normalColor: Int
    private val selectedColor: Int

    // Compared by identity in selectItem, so re-selecting the same tab fires no callback.
    private var currSelectMenuItem: TextView? = null

    var onItemSelectedFunc: ((MenuItem2) -> Unit)? = null

    class MenuItem2(val menuTitle: String, val menuTag: String)

    init {
        LayoutInflater.from(context).inflate(R.layout.capa_layout_hor_drag_menu, this)
        val viewConfig = ViewConfiguration.get(context)
        touchSlop = viewConfig.scaledTouchSlop
        normalColor = context.resources.getColor(R.color.capa_white_alpha_40)
        selectedColor = context.resources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)
    }

    private fun selectNearestTab() {
        val translationX = menuContainer.translationX
        // Picks the tab under the view's center. Example: width 400, tabWidth 130, translationX
        // -100 gives (200+100)/130 ≈ 2.31, ceil 3, minus 1 = index 2, the tab spanning 260–390.
        var index = Math.ceil(((width / 2 - translationX) / tabWidth).toDouble()).toInt() - 1
        if (index < 0) {
            index = 0
        }

        // After both clamps an empty container leaves index -1, and getChildAt then returns null.
        if (index > menuContainer.childCount - 1) {
            index = menuContainer.childCount - 1
        }

        val view = menuContainer.getChildAt(index) ?: return
        selectItem(view, false)
    }

    private fun scrollMenuBy(x: Float) {
        menuContainer.translationX = menuContainer.translationX + x
    }

    private fun highlightItem(newMenuItem: TextView) {
        currSelectMenuItem?.setTextColor(normalColor)
        newMenuItem.setTextColor(selectedColor)
        currSelectMenuItem = newMenuItem
    }

    private fun selectItem(view: View, withAnim: Boolean = true) {
        val index = menuContainer.indexOfChild(view)
        // Centers tab index. Example: width 400, tabWidth 130, index 2 gives 200-260-65 = -125.
        val tx = (width / 2) - index * tabWidth - tabWidth / 2
        if (withAnim) {
            menuContainer.animate().translationX(tx.toFloat()).setDuration(250).start()
        } else {
            menuContainer.translationX = tx.toFloat()
        }
        // The casts assume children added by addMenuItems, which are TextViews tagged with a
        // String.
        val menuItem = view as TextView
        // Re-selecting the current tab still recenters it but skips the highlight and the
        // callback.
        if (currSelectMenuItem != menuItem) {
            highlightItem(menuItem)
            onItemSelectedFunc?.invoke(MenuItem2(menuItem.text.toString(), menuItem.tag as String))
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            selectItem(v)
        }
    }

    // Returning true steals the gesture from the tabs, so a drag doesn't end as a tab click.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 已经在滑动了直接拦截
        if (isDragging) return true

        // 父类拦截时也直接拦截
        if (super.onInterceptTouchEvent(ev)) return true

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downMotionX = ev.x
                lastMotionX = ev.x
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                lastMotionX = ev.x
                // Measured from the down point rather than the last move, so a slow drag still
                // crosses the slop.
                isDragging = Math.abs(ev.x - downMotionX) > touchSlop
            }
        }
        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Reached after interception, or when no tab consumed the down.
        event?.let {
            when (it.action) {

                MotionEvent.ACTION_DOWN -> {
                    lastMotionX = it.x
                }

                MotionEvent.ACTION_MOVE -> {
                    val xx = it.x
                    // The delta since the previous event moves the strip one-to-one with the
                    // finger.
                    val dx = xx - lastMotionX
                    scrollMenuBy(dx)
                    lastMotionX = xx
                }

                MotionEvent.ACTION_UP -> {
                    selectNearestTab()
                    lastMotionX = 0f
                    isDragging = false
                }
            }
        }

        // Always consuming keeps the following move and up events coming here.
        return true
    }

    // Appends to any existing tabs; nothing is cleared.
    fun addMenuItems(menuItems: Array<MenuItem2>) {
        for (menuItem in menuItems) {
            val view = TextView(context)
            view.text = menuItem.menuTitle
            view.gravity = Gravity.CENTER

            view.setTextColor(normalColor)

            // selectMenuItem finds the tab by this tag, and the callback reports it back.
            view.tag = menuItem.menuTag

            view.textSize = 15f
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            view.setOnClickListener(this)

            view.setBackgroundColor(0)
            val params = LinearLayout.LayoutParams(tabWidth, tabHeight)
            menuContainer.addView(view, params)
        }
    }

    fun selectMenuItem(item: MenuItem2) {
        // Does nothing if no tab has this tag.
        val menuItem: TextView? = menuContainer.findViewWithTag(item.menuTag)
        if (menuItem != null) {
            selectItem(menuItem, false)
        }
    }

    // Positions outside the tab range are ignored.
    fun selectItemAt(position: Int) {
        if (position >= 0 && position < menuContainer.childCount) {
            val view = menuContainer.getChildAt(position)
            selectItem(view, false)
        }
    }

}
