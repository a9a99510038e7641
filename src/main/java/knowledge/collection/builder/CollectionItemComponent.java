/*
 * Builds the graph for collection item controllers. The builder takes a module and a dependency,
 * the constructor turns the module's four factories into memoizing providers, and inject sets the
 * presenter, update stream, lifecycle stream and adapter on the controller. Values are created
 * lazily on the first inject and then reused, so all controllers injected through one component
 * share them.
 */
package knowledge.collection.builder;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.knowledge.bean.KnowledgeCollection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

// Wires the collection item module's scoped providers into the item controller.
public final class CollectionItemComponent implements CollectionViewBuilder.CollectionComponent {
    private Provider<KnowledgeCollectionPresenter> presenterProvider;
    private Provider<Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>>> collectionsProvider;
    private Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider;
    private Provider<MultiTypeAdapter> adapterProvider;

    /**
     * Each call returns a fresh, empty builder; both setters must be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final CollectionViewBuilder.CollectionModule module,
            final CollectionViewBuilder.CollectionDependency dependency) {
        // DoubleCheck calls the wrapped factory's get only on first use and returns that same
        // object afterwards, so a second inject does not call providePresenter again.
        presenterProvider = DoubleCheck.provider(CollectionPresenterFactory.create(module));
        collectionsProvider = DoubleCheck.provider(CollectionsFactory.create(module));
        lifecycleProvider = DoubleCheck.provider(LifecycleObservableFactory.create(module));
        adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
    }

    @CanIgnoreReturnValue
    private KnowledgeCollectionController injectKnowledgeCollectionItemController(final KnowledgeCollectionController instance) {
        // The update and lifecycle streams go through the shared base injector, while the adapter
        // uses the static setter of this package's members injector.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, collectionsProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, lifecycleProvider.get());
        CollectionItemMembersInjector.setAdapter(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public void inject(final KnowledgeCollectionController instance) {
        // The helper's return value is dropped because the controller is changed in place.
        injectKnowledgeCollectionItemController(instance);
    }

    private CollectionItemComponent(final CollectionViewBuilder.CollectionModule module,
            final CollectionViewBuilder.CollectionDependency dependency) {
        initialize(module, dependency);
    }

    public static final class Builder {
        private CollectionViewBuilder.CollectionModule module;
        private CollectionViewBuilder.CollectionDependency dependency;

        public CollectionViewBuilder.CollectionComponent build() {
            // If either part is missing, build throws IllegalStateException, so a component is
            // never built half-configured.
            Preconditions.checkBuilderRequirement(module, CollectionViewBuilder.CollectionModule.class);
            Preconditions.checkBuilderRequirement(dependency, CollectionViewBuilder.CollectionDependency.class);
            return new CollectionItemComponent(module, dependency);
        }

        public Builder setFirstModule(final CollectionViewBuilder.CollectionModule module) {
            // Null is refused here with NullPointerException; a later call overwrites the stored
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setSecondModule(final CollectionViewBuilder.CollectionDependency dependency) {
            // The dependency follows the same null rule, and a later call overwrites it.
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        private Builder() {
        }
    }
}
