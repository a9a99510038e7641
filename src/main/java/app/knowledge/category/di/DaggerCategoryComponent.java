/*
 * Builds the graph for the knowledge category screen from a CategoryModule, and the Builder also
 * demands a CategoryDependency before build() succeeds. initialize wraps the module's presenter,
 * activity and repository factories in DoubleCheck, so each component creates them once. It then
 * returns the same objects from getActivity(), getRepo() and every inject() call. inject() sets
 * the presenter and both fields on a KnowledgeCategoryController through
 * CategoryControllerInjector's static methods.
 */
package app.knowledge.category.di;

import app.base.HostActivity;

import app.core.controller.PresenterInjector;

import app.knowledge.category.repository.CategoryHeaderRepository;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryComponent implements CategoryBuilder.CategoryComponent {
    private Provider<CategoryPresenter> baseProvider;

    private Provider<HostActivity> activityProvider;

    private Provider<CategoryHeaderRepository> repoProvider;

    private DaggerCategoryComponent(CategoryBuilder.CategoryModule categoryModule, CategoryBuilder.CategoryDependency eventBusModule) {
        initialize(categoryModule, eventBusModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final CategoryBuilder.CategoryModule categoryModule, final CategoryBuilder.CategoryDependency eventBusModule) {
        this.baseProvider = DoubleCheck.provider(ActivityProvider.create(categoryModule));
        // EventBusProvider yields the HostActivity through the module's provideActivity().
        this.activityProvider = DoubleCheck.provider(EventBusProvider.create(categoryModule));
        this.repoProvider = DoubleCheck.provider(RepoProvider.create(categoryModule));
    }

    @Override
    public HostActivity getActivity() {
        // Because of the DoubleCheck wrapper, this is the same activity that is injected into the
        // controller, and a second call does not reach the module again.
        return activityProvider.get();
    }

    @Override
    public CategoryHeaderRepository getRepo() {
        return repoProvider.get();
    }

    @Override
    public void inject(KnowledgeCategoryController controller) {
        injectController(controller);
    }

    @CanIgnoreReturnValue
    private KnowledgeCategoryController injectController(KnowledgeCategoryController instance) {
        // Unlike the content and tab components, every value here comes from a cached module
        // Provider and none from the dependency.
        PresenterInjector.setPresenter(instance, baseProvider.get());
        CategoryControllerInjector.injectActivity(instance, activityProvider.get());
        CategoryControllerInjector.injectRepo(instance, repoProvider.get());
        return instance;
    }

    public static final class Builder {
        private CategoryBuilder.CategoryModule categoryModule;

        private CategoryBuilder.CategoryDependency eventBusModule;

        private Builder() {
        }

        public Builder setCategoryModule(CategoryBuilder.CategoryModule categoryModule) {
            this.categoryModule = Preconditions.checkNotNull(categoryModule);
            return this;
        }

        public Builder setEventBusModule(CategoryBuilder.CategoryDependency eventBusModule) {
            this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
            return this;
        }

        public CategoryBuilder.CategoryComponent build() {
            // Both setters must have been called, and a missing one makes build() throw
            // IllegalStateException naming the absent type.
            Preconditions.checkBuilderRequirement(categoryModule, CategoryBuilder.CategoryModule.class);
            Preconditions.checkBuilderRequirement(eventBusModule, CategoryBuilder.CategoryDependency.class);
            return new DaggerCategoryComponent(categoryModule, eventBusModule);
        }
    }
}
