/*
 * Builds one knowledge channel tab. createTab gets a view from inflate2, pairs it with a new
 * KnowledgeChannelController, and builds a Dagger component from the parent TabDependency and a
 * TabModule holding that view, controller and tab item. The returned KnowledgeReleaseLinker
 * bundles all three. TabComponent extends the nested builders' dependency interfaces.
 */
package app.knowledge.release

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.common.base.entities.guide.KnowledgeGuideType
import app.knowledge.category.KnowledgeCategoryBuilder
import app.knowledge.page.inject.KnowledgePagesViewBuilder
import app.knowledge.trend.detail.TrendItemBuilder
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import knowledge.collection.builder.CollectionViewBuilder

class KnowledgeTabBuilder(dependency: KnowledgeTabBuilder.TabDependency) : ViewBuilder<KnowledgeChannelView, KnowledgeReleaseLinker, KnowledgeTabBuilder.TabDependency>(dependency) {

    /**
     * The parent must supply both subjects; being BehaviorSubjects, they replay their latest
     * value, so a tab created later still receives the current guide event and app bar state.
     */
    interface TabDependency {
        fun knowledgeGuideSubject(): io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Any>>
        fun expandAppBarSubject(): io.reactivex.subjects.BehaviorSubject<Boolean>
    }

    /**
     * Providers marked with this scope yield one instance per component instance.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TabScope

    //component
    @TabScope
    @Component(dependencies = [TabDependency::class], modules = [TabModule::class])
    interface TabComponent : ControllerConsumer<KnowledgeChannelController>, CollectionViewBuilder.CollectionDependency,
            KnowledgeCategoryBuilder.CategoryItemDependency, KnowledgePagesViewBuilder.ParentComponent,
            TrendItemBuilder.Dependency {

    }

    /**
     * Extends ViewHolder so the view and controller given to the constructor are reachable from
     * the providers below.
     */
    @Module
    class TabModule(view: KnowledgeChannelView, controller: KnowledgeChannelController, private val tabItem: KnowledgeTabItem) :
    ViewHolder<KnowledgeChannelView, KnowledgeChannelController>(view, controller) {
        @Provides
        @TabScope
        fun getPresenter(): KnowledgeChannelPresenter {
            // The presenter is bound to this tab's own view, not to any shared view.
            return KnowledgeChannelPresenter(view)
        }

        @Provides
        @TabScope
        fun getAdapter(): com.drakeet.multitype.MultiTypeAdapter {
            return com.drakeet.multitype.MultiTypeAdapter()
        }

        @Provides
        @TabScope
        fun getTabItem(): KnowledgeTabItem {
            // Returns the constructor item unchanged, so injected consumers see exactly the
            // tabInfo passed to createTab.
            return tabItem
        }

    }


    fun createTab(parentViewGroup: ViewGroup, tabInfo: KnowledgeTabItem): KnowledgeReleaseLinker {
        val view = inflate2(parentViewGroup)
        val controller = KnowledgeChannelController()
        // Each call builds a fresh component, so every TabScope object (presenter, com.drakeet.multitype.MultiTypeAdapter, tab
        // item) is created once per tab and is never shared between tabs.
        val component = ChannelComponentImpl.builder()
                .setAdapterModule(dependency)
                .setChannelModule(KnowledgeTabBuilder.TabModule(view, controller, tabInfo))
                .build()
        return KnowledgeReleaseLinker(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KnowledgeChannelView {
        val context = parentViewGroup.context
        val view = KnowledgeChannelView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 24dp of bottom padding is converted with system display metrics; at density 3.0 it
        // becomes 72 px.
        view.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, Resources.getSystem().let { resources ->
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.displayMetrics).toInt()
        })
        // With clipping off, list content scrolls into the bottom padding instead of being cut at
        // its edge.
        view.clipToPadding = false
        view.setBackgroundResource(R.color.xhsTheme_colorWhitePatch1)
        return view
    }
}
