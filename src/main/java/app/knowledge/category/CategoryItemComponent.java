/*
 * Builds the dependency graph for category item controllers. The builder collects a module and a
 * dependency, the constructor wraps each module-backed factory in a memoizing provider, and inject
 * hands the four resulting values to a controller. Because the providers are memoized per
 * component, every controller injected through the same component shares one presenter, one update
 * stream, one lifecycle stream and one adapter. None of the module's methods run at build time;
 * each is first called on the first inject.
 */
package app.knowledge.category;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.knowledge.bean.KnowledgeCategory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

// Wires the category item module's scoped providers into the item controller.
public final class CategoryItemComponent implements KnowledgeCategoryBuilder.CategoryItemComponent {
    private Provider<KnowledgeCategoryPresenter> presenterProvider;
    private Provider<Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>>> categoriesProvider;
    private Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider;
    private Provider<MultiTypeAdapter> adapterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final KnowledgeCategoryBuilder.CategoryItemModule module,
            final KnowledgeCategoryBuilder.CategoryItemDependency dependency) {
        // DoubleCheck keeps the first value returned. For example, two controllers injected in
        // turn both receive the presenter built by a single createPresenter call.
        presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        categoriesProvider = DoubleCheck.provider(CategoriesFactory.create(module));
        lifecycleProvider = DoubleCheck.provider(LifecycleObservableFactory.create(module));
        adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
    }

    @CanIgnoreReturnValue
    private KnowledgeCategoryController injectKnowledgeCategoryItemController(final KnowledgeCategoryController instance) {
        // The presenter is set first, then the update and lifecycle streams through the shared
        // base injector, then the adapter through this package's field setter.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, categoriesProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, lifecycleProvider.get());
        CategoryItemMembersInjector.setAdapter(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public void inject(final KnowledgeCategoryController instance) {
        injectKnowledgeCategoryItemController(instance);
    }

    private CategoryItemComponent(final KnowledgeCategoryBuilder.CategoryItemModule module,
            final KnowledgeCategoryBuilder.CategoryItemDependency dependency) {
        initialize(module, dependency);
    }

    public static final class Builder {
        private KnowledgeCategoryBuilder.CategoryItemModule module;
        private KnowledgeCategoryBuilder.CategoryItemDependency dependency;

        public KnowledgeCategoryBuilder.CategoryItemComponent build() {
            // Both parts are required; building without either one throws IllegalStateException
            // naming the missing class.
            Preconditions.checkBuilderRequirement(module, KnowledgeCategoryBuilder.CategoryItemModule.class);
            Preconditions.checkBuilderRequirement(dependency, KnowledgeCategoryBuilder.CategoryItemDependency.class);
            return new CategoryItemComponent(module, dependency);
        }

        public Builder setFirstModule(final KnowledgeCategoryBuilder.CategoryItemModule module) {
            // A null module is refused here with NullPointerException, before build is reached;
            // calling the setter again replaces the earlier value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as the module setter, applied to the dependency.
         */
        public Builder setSecondModule(final KnowledgeCategoryBuilder.CategoryItemDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        private Builder() {
        }
    }
}
