/*
 * Builds the object graph for the tab bar controller from a TabBarModule and a TabBarDependency
 * that the Builder collects. The constructor keeps the dependency and wraps TabProviderFactory in
 * DoubleCheck, so the presenter is created once per component. inject then sets the presenter and
 * five fields of a TabBarController. It reads each field's value from the dependency on every call
 * and rejects nulls.
 */
package index.tab.guide;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabBarComponent implements TabBarBuilder.TabBarComponent {
    private Provider<TabBarPresenter> presenterProvider;
    private final TabBarBuilder.TabBarDependency tabBarDependency;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(TabBarBuilder.TabBarModule module, TabBarBuilder.TabBarDependency depend) {
        // Only the presenter comes from the module. Every other injected value is looked up on
        // tabBarDependency at injection time and is not cached here.
        presenterProvider = DoubleCheck.provider(TabProviderFactory.create(module));
    }

    @CanIgnoreReturnValue
    private TabBarController injectTabBar(TabBarController controller) {
        PresenterInjector.setPresenter(controller, presenterProvider.get());
        // The dependency getters map to fields as follows: getGuideEvents to tabBarEvents,
        // getGuideClickEvents to changeTabEvent, getAccount to activity, getGuideTypeEvents to
        // knowledgeGuideInfoSubject and getTabBarData to guideManager. The first null aborts
        // injection with a NullPointerException, and the fields set before it stay set.
        TabBarMembersInjector.injectTabBarEvents(controller,
            Preconditions.checkNotNull(tabBarDependency.getGuideEvents(), "Cannot return null from a non-@Nullable component method"));
        TabBarMembersInjector.injectChangeTabEvent(controller,
            Preconditions.checkNotNull(tabBarDependency.getGuideClickEvents(), "Cannot return null from a non-@Nullable component method"));
        TabBarMembersInjector.injectActivity(controller,
            Preconditions.checkNotNull(tabBarDependency.getAccount(), "Cannot return null from a non-@Nullable component method"));
        TabBarMembersInjector.injectKnowledgeGuideInfoSubject(controller,
            Preconditions.checkNotNull(tabBarDependency.getGuideTypeEvents(), "Cannot return null from a non-@Nullable component method"));
        TabBarMembersInjector.injectGuideManager(controller,
            Preconditions.checkNotNull(tabBarDependency.getTabBarData(), "Cannot return null from a non-@Nullable component method"));
        return controller;
    }

    @Override
    public void inject(TabBarController controller) {
        injectTabBar(controller);
    }

    private TabBarComponent(TabBarBuilder.TabBarModule module, TabBarBuilder.TabBarDependency depend) {
        tabBarDependency = depend;
        initialize(module, depend);
    }

    public static final class Builder {
        private TabBarBuilder.TabBarModule module;
        private TabBarBuilder.TabBarDependency tabBarDependency;

        public TabBarBuilder.TabBarComponent build() {
            Preconditions.checkBuilderRequirement(module, TabBarBuilder.TabBarModule.class);
            Preconditions.checkBuilderRequirement(tabBarDependency, TabBarBuilder.TabBarDependency.class);
            return new TabBarComponent(module, tabBarDependency);
        }

        public Builder parent(TabBarBuilder.TabBarModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder deps(TabBarBuilder.TabBarDependency depend) {
            tabBarDependency = Preconditions.checkNotNull(depend);
            return this;
        }

        private Builder() {}
    }
}
