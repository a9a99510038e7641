/*
 * Builds the object graph for the collection controller and fills a DetailCollectionController
 * with it. The builder collects two dependency sets. The constructor wraps the controller, repo
 * and adapter factories in caching providers, all fed from the collection dependencies. inject
 * then sets the presenter and fields from those providers. The host activity and header stream
 * come from the adapter dependencies instead and are read again on every inject call. build must
 * come after both setters, or it throws.
 */
package app.knowledge.detail.collection.di;

import com.drakeet.multitype.MultiTypeAdapter;
import app.core.controller.PresenterInjector;
import app.knowledge.page.PageListStore;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionComponent implements KnowledgeCollectionBuilder.CollectionComponentApi {
    /**
     * Kept for the component's whole lifetime because every inject call reads the activity and
     * header stream from it rather than caching them.
     */
    private final KnowledgeCollectionBuilder.AdapterDependencies adapterDependencies;

    private Provider<CollectionBase> controllerProvider;

    private Provider<PageListStore> repoProvider;

    private Provider<MultiTypeAdapter> adapterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * arguments are non-null.
     */
    private CollectionComponent(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies, KnowledgeCollectionBuilder.AdapterDependencies adapterDependencies) {
        this.adapterDependencies = adapterDependencies;
        this.initialize(collectionDependencies, adapterDependencies);
    }

    // Module-provided values are cached so each is created only once per component
    private void initialize(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies, KnowledgeCollectionBuilder.AdapterDependencies adapterDependencies) {
        this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(collectionDependencies));
        this.repoProvider = DoubleCheck.provider(RepoProvider.create(collectionDependencies));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(collectionDependencies));
    }

    @CanIgnoreReturnValue
    private DetailCollectionController injectDetailCollectionController(DetailCollectionController controller) {
        PresenterInjector.setPresenter(controller, this.controllerProvider.get());
        // A null activity or header stream throws NullPointerException part way through, after the
        // presenter has already been set on the controller.
        CollectionControllerMembersInjector.injectActivity(controller, Preconditions.checkNotNull(this.adapterDependencies.getHostActivity(), "Cannot return null from a non-@Nullable component method"));
        CollectionControllerMembersInjector.injectRepo(controller, this.repoProvider.get());
        CollectionControllerMembersInjector.injectAdapter(controller, this.adapterProvider.get());
        CollectionControllerMembersInjector.injectHeaderUpdateSubject(controller, Preconditions.checkNotNull(this.adapterDependencies.getHeaderStream(), "Cannot return null from a non-@Nullable component method"));
        return controller;
    }

    @Override
    public void inject(DetailCollectionController controller) {
        this.injectDetailCollectionController(controller);
    }

    public static CollectionComponent.Builder builder() {
        return new CollectionComponent.Builder();
    }

    public static final class Builder {
        private KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies;

        private KnowledgeCollectionBuilder.AdapterDependencies adapterDependencies;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was never called.
         */
        public KnowledgeCollectionBuilder.CollectionComponentApi build() {
            Preconditions.checkBuilderRequirement(this.collectionDependencies, KnowledgeCollectionBuilder.CollectionDependencies.class);
            Preconditions.checkBuilderRequirement(this.adapterDependencies, KnowledgeCollectionBuilder.AdapterDependencies.class);
            return new CollectionComponent(this.collectionDependencies, this.adapterDependencies);
        }

        /**
         * Null is rejected here at once; calling the setter again replaces the earlier value.
         */
        public CollectionComponent.Builder setAdapterDependencies(KnowledgeCollectionBuilder.AdapterDependencies adapterDependencies) {
            this.adapterDependencies = Preconditions.checkNotNull(adapterDependencies);
            return this;
        }

        public CollectionComponent.Builder setCollectionDependencies(KnowledgeCollectionBuilder.CollectionDependencies collectionDependencies) {
            this.collectionDependencies = Preconditions.checkNotNull(collectionDependencies);
            return this;
        }
    }
}
