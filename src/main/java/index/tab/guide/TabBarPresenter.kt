/*
 * Drives the bottom tab bar view. It keeps the selected state of the home, knowledge, message and
 * profile tabs, updates their red dots and the profile label, and merges the tab clicks into one
 * Rx stream. Two tip layers are attached to the bar, and each is built lazily on first use: a
 * knowledge-tab tip with a constant key, and a post-button guide built from the config module's
 * album entry, whose clicks are forwarded through a subject. setKnowledgeGuide and
 * setKnowledgeInfo fill a guide slot that replaces the knowledge tab, then cross-fade between the
 * two over 300 ms.
 */
package index.tab.guide

import account.login.check.throttleLoginCheckClicks
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.KnowledgeInfo
import app.keyboard.ActivityUtil
import app.tip.ClickCallback
import app.tip.FloatLayer
import app.tip.TipFloatLayer
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.index.R
import com.telnono.index.tab.TabBarView
import com.lorvodex.top.account.entities.KnowledgeGuide
import com.lorvodex.top.ui.widgets.TopRedDotView
import fresco.extensions.loadImageRoundRect
import fresco.extensions.showIf
import index.tab.guide.model.TabBarItem
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.enableHardwareLayer
import fresco.extensions.isVisible
import xy.utils.ext.throttleClicks

@SuppressLint("Range")
class TabBarPresenter(view: TabBarView) : ViewWrapper<TabBarView>(view) {

    /**
     * Built on first access, so the first call to either showTipFloatWindow or hideTipFloatWindow
     * creates the layer, even if it has never been shown.
     */
    private val tipFloatWindow: FloatLayer<RelativeLayout> by lazy {
        createTipFloatWindow(view)
    }

    /**
     * A PublishSubject sends only to current subscribers, so guide clicks that happen before
     * anyone subscribes to postGuideClickStream are dropped.
     */
    private val postGuideClicks = PublishSubject.create<Any>()

    /**
     * The first-time knowledge guide: a tip over the knowledge tab, shown once.
     */
    private fun createTipFloatWindow(tabBar: TabBarView): FloatLayer<RelativeLayout> =
        TipFloatLayer.Builder<RelativeLayout>(tabBar.findViewById(R.id.tabKnowledgeLayout), KNOWLEDGE_TIP_KEY)
            .setTextRes(R.string.index_knowledge_tab_tip)
            .setMaxShowTimes(1)
            .setForever()
            .build()

    /**
     * Kept as a Lazy object instead of an inline by-lazy so that isPostFloatWindowShowing can call
     * isInitialized without triggering the inflation, image load and layer build below.
     */
    private val postGuideDelegate = lazy {
        // The album config is read once, on first access, so later config changes do not reach a
        // layer that is already built.
        val config = ModuleLoader.get(ConfigModule::class.java)
        val album = config.config.album
        // inflate 弹层布局
        val custom =
            LayoutInflater.from(view.context).inflate(R.layout.index_post_guide_layout, view, false)
        // Converts dp to px with the system display metrics, not the view's context. At density
        // 3.0 this gives 138 x 246 px with an 18 px corner radius.
        custom.findViewById<SimpleDraweeView>(R.id.guideImage).loadImageRoundRect(
            album.tipCoverUrl,
            resizeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                46f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            resizeHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                82f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                Resources.getSystem().displayMetrics
            )
        )
        custom.findViewById<TextView>(R.id.guideTitle).text = album.title
        custom.findViewById<TextView>(R.id.guideDesc).text = album.subtitle
        custom.findViewById<TextView>(R.id.guideTips).text = album.tips

        // Anchored to the post button and keyed by the album id, in the same way that the
        // knowledge tip is keyed by KNOWLEDGE_TIP_KEY. The -12 dp Y offset becomes -24 px at
        // density 2.0.
        TipFloatLayer.Builder<ImageView>(view.findViewById(R.id.tabBarPost), album.id)
            .setAnchor(4)
            .setAnimateDismiss()
            .setCustomView(custom)
            .setMaxShowTimes(1)
            .setForever()
            .setOffsetY(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, -12f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            .setClickCallbackAndClose(object : ClickCallback {
                // Forwards the guide tap to postGuideClicks, which callers observe through
                // postGuideClickStream.
                override fun onClick() {
                    postGuideClicks.onNext(Any())
                }
            }, true)
            .setOutsideTouchable(false)
            .setBackgroundColor(view.context.resources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorTransparent))
            .setUseOutline(false)
            .setCornerRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                )
            )
            .setShowMode(3)
            .build()
    }

    /**
     * Delegates to the same Lazy as postGuideDelegate, so reading this property for the first time
     * builds the guide layer.
     */
    private val postFloatWindow: FloatLayer<ImageView> by postGuideDelegate

    private fun setHomeSelected(selected: Boolean) {
        view.findViewById<ImageView>(R.id.tabHomeImage).isSelected = selected
    }

    /**
     * The red dot's selected flag is switched together with the icon, so both follow the tab's
     * selection.
     */
    private fun setKnowledgeSelected(isSelected: Boolean) {
        view.findViewById<ImageView>(R.id.tabKnowledgeImage).isSelected = isSelected
        view.findViewById<TopRedDotView>(R.id.tabKnowledgeRedDot).isSelected = isSelected
    }

    private fun setMessageSelected(selected: Boolean, num: Int = 0) {
        view.findViewById<ImageView>(R.id.tabMessageImage).isSelected = selected
        view.findViewById<TopRedDotView>(R.id.tabMessageRedDot).isSelected = selected
    }

    private fun setProfileSelected(selected: Boolean) {
        view.findViewById<ImageView>(R.id.tabProfileImage).isSelected = selected
    }

    fun hideTipFloatWindow() {
        tipFloatWindow.hide()
    }

    fun hidePostFloatWindow() {
        postFloatWindow.hide()
    }

    /**
     * The isInitialized check runs first and short-circuits, so asking before the guide exists
     * returns false without building it.
     */
    fun isPostFloatWindowShowing(): Boolean {
        return postGuideDelegate.isInitialized() && postFloatWindow.isShowing
    }

    fun postGuideClickStream(): Observable<Any> {
        return postGuideClicks.hide()
    }

    /**
     * The initial state has only home selected. Each of the other tabs is explicitly cleared.
     */
    override fun onLoad() {
        super.onLoad()
        setHomeSelected(true)
        setProfileSelected(false)
        setMessageSelected(false)
        setKnowledgeSelected(false)
    }

    /**
     * Exactly one of the four tabs ends up selected, because each setter gets its own identity
     * comparison against selectItem.
     */
    fun selectTab(selectItem: TabBarItem) {
        // POST is not a selectable tab, so this returns early and leaves the current selection as
        // it was. For example, after KNOWLEDGE, tapping post keeps knowledge selected.
        if (selectItem === TabBarItem.POST) {
            return
        }
        setHomeSelected(selectItem === TabBarItem.HOME)
        setProfileSelected(selectItem === TabBarItem.PROFILE)
        setMessageSelected(selectItem === TabBarItem.MESSAGE)
        setKnowledgeSelected(selectItem === TabBarItem.KNOWLEDGE)
    }

    /**
     * Writes the same red dot that setKnowledgeGuide and setKnowledgeInfo also set, so whichever
     * call comes last decides the count.
     */
    fun setKnowledgeUnreadCount(count: Int) {
        view.findViewById<TopRedDotView>(R.id.tabKnowledgeRedDot).setRedDot(count)
    }

    fun setProfileLoginText(isLogin: Boolean) {
        view.findViewById<TextView>(R.id.tabProfileText).setText(
            if (isLogin) R.string.index_tab_bar_profile else R.string.index_tab_bar_profile_not_login
        )
    }

    fun setMessageUnreadCount(count: Int) {
        view.findViewById<TopRedDotView>(R.id.tabMessageRedDot).setRedDot(count)
    }

    fun showTipFloatWindow() {
        tipFloatWindow.show()
    }

    /**
     * When knowledgeGuide is null, the slot contents are left untouched but showKnowledgeGuide
     * still runs. With the default show=false, this fades the guide slot out. When a guide is
     * given, both red dots are set to 1 instead of a real count.
     */
    fun setKnowledgeGuide(show: Boolean = false, knowledgeGuide: KnowledgeGuide?) {
        knowledgeGuide?.apply {
            view.findViewById<SimpleDraweeView>(R.id.tabKnowledgeGuideImage).loadImageRoundRect(
                tabIcon,
                resizeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ).toInt(),
                resizeHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ).toInt(),
                radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
            )
            view.findViewById<TextView>(R.id.tabKnowledgeGuideText).text = tabName
            view.findViewById<TopRedDotView>(R.id.tabKnowledgeGuideRedDot).setRedDot(1)
            view.findViewById<TopRedDotView>(R.id.tabKnowledgeRedDot).setRedDot(1)
        }
        showKnowledgeGuide(show)
    }

    fun showPostFloatWindow() {
        postFloatWindow.show()
    }

    /**
     * Same flow as setKnowledgeGuide, except that both red dots take unreadCount from
     * knowledgeInfo.
     */
    fun setKnowledgeInfo(show: Boolean = false, knowledgeInfo: KnowledgeInfo?) {
        knowledgeInfo?.apply {
            view.findViewById<SimpleDraweeView>(R.id.tabKnowledgeGuideImage).loadImageRoundRect(
                tabIcon,
                resizeWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ).toInt(),
                resizeHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ).toInt(),
                radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
            )
            view.findViewById<TextView>(R.id.tabKnowledgeGuideText).text = tabName
            view.findViewById<TopRedDotView>(R.id.tabKnowledgeGuideRedDot).setRedDot(unreadCount)
            view.findViewById<TopRedDotView>(R.id.tabKnowledgeRedDot).setRedDot(unreadCount)
        }
        showKnowledgeGuide(show)
    }

    private fun showKnowledgeGuide(show: Boolean) {
        // Returns early when the slot's visibility already matches show, so repeated calls do not
        // restart the fade or flicker.
        if (view.findViewById<FrameLayout>(R.id.tabKnowledgeGuideLayout).isVisible == show) {
            return
        }
        // With show=true, start=0 and end=1, so the guide slot fades 0→1 while the knowledge tab
        // fades 1→0. With show=false, the two directions swap.
        val start = if (show) 0.0f else 1.0f
        val end = 1.0f - start
        val valueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.duration = 300
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // Sets the starting alphas before the first frame and turns on hardware layers for
            // both views, which are redrawn on every frame of the fade.
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view.findViewById<FrameLayout>(R.id.tabKnowledgeGuideLayout).alpha = start
                ActivityUtil.setImageAlpha(
                    view.findViewById<SimpleDraweeView>(R.id.tabKnowledgeGuideImage),
                    start
                )
                view.findViewById<FrameLayout>(R.id.tabKnowledgeGuideLayout).enableHardwareLayer()
                view.findViewById<FrameLayout>(R.id.tabKnowledge).alpha = end
                ActivityUtil.setImageAlpha(view.findViewById<ImageView>(R.id.tabKnowledgeImage), end)
                view.findViewById<FrameLayout>(R.id.tabKnowledge).enableHardwareLayer()
            }

            // Pins the final alphas, then switches visibility. With show=true, the guide ends at
            // alpha 1 and is shown, while the tab ends at alpha 0 and is hidden. With show=false,
            // the guide ends at 0 and is hidden, and the tab ends at 1 and is shown.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                view.findViewById<FrameLayout>(R.id.tabKnowledgeGuideLayout).alpha = end
                ActivityUtil.setImageAlpha(
                    view.findViewById<SimpleDraweeView>(R.id.tabKnowledgeGuideImage),
                    end
                )
                view.findViewById<FrameLayout>(R.id.tabKnowledgeGuideLayout).showIf(show)
                view.findViewById<FrameLayout>(R.id.tabKnowledge).alpha = start
                ActivityUtil.setImageAlpha(view.findViewById<ImageView>(R.id.tabKnowledgeImage), start)
                view.findViewById<FrameLayout>(R.id.tabKnowledge).showIf(!show)
            }

        })
        // On each frame, the guide slot takes the animated value and the knowledge tab takes its
        // complement, so their alphas always sum to 1. Halfway through a show, both are 0.5. The
        // safe cast skips any frame whose value is not a Float.
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val st = animation.animatedValue as? Float
            st?.let {
                val ed = 1.0f - st
                view.findViewById<FrameLayout>(R.id.tabKnowledgeGuideLayout).alpha = st
                ActivityUtil.setImageAlpha(
                    view.findViewById<SimpleDraweeView>(R.id.tabKnowledgeGuideImage),
                    st
                )
                view.findViewById<FrameLayout>(R.id.tabKnowledge).alpha = ed
                ActivityUtil.setImageAlpha(view.findViewById<ImageView>(R.id.tabKnowledgeImage), ed)
            }
        })
        valueAnimator.start()
    }

    /**
     * Each call looks up the five views and builds fresh click streams from them. Home and
     * knowledge use throttleClicks, while post, profile and message go through
     * throttleLoginCheckClicks.
     */
    fun tabClicks(): Observable<TabBarItem> {
        return Observable.merge(
            listOf(
                view.findViewById<LinearLayout>(R.id.tabHome).throttleClicks()
                    .map { TabBarItem.HOME },
                view.findViewById<ImageView>(R.id.tabBarPost).throttleLoginCheckClicks()
                    .map { TabBarItem.POST },
                view.findViewById<LinearLayout>(R.id.tabProfile)
                    .throttleLoginCheckClicks()
                    .map { TabBarItem.PROFILE },
                view.findViewById<FrameLayout>(R.id.tabMessageLayout)
                    .throttleLoginCheckClicks()
                    .map { TabBarItem.MESSAGE },
                view.findViewById<RelativeLayout>(R.id.tabKnowledgeLayout).throttleClicks()
                    .map { TabBarItem.KNOWLEDGE }
            )
        )
    }

    companion object {
        /**
         * Key passed to the knowledge tip's builder alongside its one-time show limit.
         */
        private const val KNOWLEDGE_TIP_KEY = "index_knowledge_tab_tip"
    }
}
