/*
 * Supplies the KnowledgeTabItem from DetailPageTabModule.getTabItem and rejects null with a
 * NullPointerException. It keeps no copy, so each get() asks the module again, and single-instance
 * behaviour comes from the DoubleCheck wrapper in DetailPageTabComponent.
 */
package knowledge.detail.pages.tab;

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 依赖:{@link DetailPageTabBuilder.DetailPageTabModule#getTabItem()}
 */
public final class TabItemProvider implements Factory<KnowledgeTabItem> {
    private final DetailPageTabBuilder.DetailPageTabModule component;

    public TabItemProvider(DetailPageTabBuilder.DetailPageTabModule component) {
        this.component = component;
    }

    @Override
    public KnowledgeTabItem get() {
        return provideTabItem(component);
    }

    public static TabItemProvider create(DetailPageTabBuilder.DetailPageTabModule component) {
        return new TabItemProvider(component);
    }

    /**
     * Static so callers can resolve the item without a factory instance.
     */
    public static KnowledgeTabItem provideTabItem(DetailPageTabBuilder.DetailPageTabModule component) {
        return Preconditions.checkNotNull(component.getTabItem(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
