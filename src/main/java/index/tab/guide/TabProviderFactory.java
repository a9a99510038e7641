/*
 * Supplies a TabBarPresenter from a TabBarModule. get() forwards to the static provideTab, which
 * calls the module's provideRouter each time and throws a NullPointerException rather than return
 * null.
 */
package index.tab.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabProviderFactory implements Factory<TabBarPresenter> {
    private final TabBarBuilder.TabBarModule module;

    public TabProviderFactory(TabBarBuilder.TabBarModule module) {
        this.module = module;
    }

    public static TabProviderFactory create(
        TabBarBuilder.TabBarModule module) {
        return new TabProviderFactory(module);
    }

    /**
     * TabBarComponent wraps this factory in DoubleCheck, which gives one presenter per component.
     */
    public static TabBarPresenter provideTab(TabBarBuilder.TabBarModule instance) {
        return Preconditions
            .checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TabBarPresenter get() {
        return provideTab(module);
    }
}
