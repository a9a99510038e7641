/*
 * Assembles the graph for one category tab from a CategoryTabModule and a CategoryTabDependency,
 * and the Builder requires both. initialize wraps all five module factories in DoubleCheck, so the
 * presenter, tab info, adapter, tab item and category name are each created once per component and
 * then reused. The activity and the alphabet subject come from the Dependency on every request
 * instead. inject() writes all of these into a CategoryTabController through CategoryTabInjector's
 * static methods and does not use its Provider-based injectMembers.
 */
package app.knowledge.category.content.tabs.di;

import app.base.HostActivity;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryTabComponent implements CategoryTabBuilder.CategoryTabComponent {
    private final CategoryTabBuilder.CategoryTabDependency dataModule;

    private Provider<CategoryTabPresenter> baseProvider;

    private Provider<CategoryTabInfo> repoProvider;

    private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    private Provider<KnowledgeTabItem> tabItemProvider;

    /**
     * Read only through getCategoryName(), which returns the module's getCategoryTitle() value,
     * cached after the first call.
     */
    private Provider<String> nameProvider;

    private DaggerCategoryTabComponent(CategoryTabBuilder.CategoryTabModule module, CategoryTabBuilder.CategoryTabDependency dataModule) {
        this.dataModule = dataModule;
        initialize(module, dataModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final CategoryTabBuilder.CategoryTabModule module, final CategoryTabBuilder.CategoryTabDependency dataModule) {
        this.baseProvider = DoubleCheck.provider(TabActivityProvider.create(module));
        this.repoProvider = DoubleCheck.provider(TabRepoProvider.create(module));
        this.adapterProvider = DoubleCheck.provider(TabAdapterProvider.create(module));
        this.tabItemProvider = DoubleCheck.provider(TabItemProvider.create(module));
        this.nameProvider = DoubleCheck.provider(TabNameProvider.create(module));
    }

    @Override
    public HostActivity getImageLoader() {
        // Returns the Dependency's activity, not an image loader; it is fetched fresh on each call
        // and null-checked.
        return Preconditions.checkNotNull(dataModule.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public KnowledgeTabItem getTabItem() {
        // The same cached KnowledgeTabItem is returned here and injected into the controller, so
        // both see one object.
        return tabItemProvider.get();
    }

    @Override
    public String getCategoryName() {
        return nameProvider.get();
    }

    @Override
    public void inject(CategoryTabController controller) {
        injectTab(controller);
    }

    @CanIgnoreReturnValue
    private CategoryTabController injectTab(CategoryTabController instance) {
        PresenterInjector.setPresenter(instance, baseProvider.get());
        CategoryTabInjector.injectActivity(instance, Preconditions.checkNotNull(dataModule.getActivity(), "Cannot return null from a non-@Nullable component method"));
        CategoryTabInjector.injectRepo(instance, repoProvider.get());
        CategoryTabInjector.injectAdapter(instance, adapterProvider.get());
        CategoryTabInjector.injectTabItem(instance, tabItemProvider.get());
        // The alphabet subject is whatever the Dependency's getRepo() returns. A null there fails
        // with NullPointerException before it reaches the controller, after the earlier fields are
        // already set.
        CategoryTabInjector.injectAlphabetEvent(instance, Preconditions.checkNotNull(dataModule.getRepo(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private CategoryTabBuilder.CategoryTabModule module;

        private CategoryTabBuilder.CategoryTabDependency dataModule;

        private Builder() {
        }

        public Builder setAppModule(CategoryTabBuilder.CategoryTabModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDataModule(CategoryTabBuilder.CategoryTabDependency dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public CategoryTabBuilder.CategoryTabComponent build() {
            // A missing module or dependency makes build() throw IllegalStateException, while
            // passing null to a setter throws at once.
            Preconditions.checkBuilderRequirement(module, CategoryTabBuilder.CategoryTabModule.class);
            Preconditions.checkBuilderRequirement(dataModule, CategoryTabBuilder.CategoryTabDependency.class);
            return new DaggerCategoryTabComponent(module, dataModule);
        }
    }
}
