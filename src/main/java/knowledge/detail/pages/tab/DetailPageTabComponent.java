/*
 * Builds the object graph for a detail-page tab controller and fills its fields. The Builder
 * collects a DetailPageTabModule and a Dependency. The constructor wraps five module-backed
 * factories in DoubleCheck, so each yields one cached instance per component. inject then fills a
 * DetailPageTabController. The cached presenter, PageListStore, adapter, tab item and tracking
 * data are shared by every controller injected through the same component. The activity and header
 * stream are instead read from the Dependency again on each inject call.
 */
package knowledge.detail.pages.tab;

import app.core.controller.PresenterInjector;
import app.knowledge.page.PageListStore;
import app.knowledge.tracking.TrackBaseData;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.drakeet.multitype.MultiTypeAdapter;
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 详情页标签的依赖注入组件
 */
public final class DetailPageTabComponent implements DetailPageTabBuilder.DetailPageTabComponent {
    /**
     * Kept after construction because injectPage reads the context and header stream from it on
     * every call instead of caching them.
     */
    private final DetailPageTabBuilder.Dependency module;

    private Provider<DetailPageTabPresenter> pageProvider;
    private Provider<PageListStore> repoProvider;
    private Provider<MultiTypeAdapter> adapterProvider;
    private Provider<KnowledgeTabItem> tabItemProvider;
    private Provider<TrackBaseData> trackDataProvider;

    public static DetailPageTabComponent.Builder builder() {
        return new DetailPageTabComponent.Builder();
    }

    public static final class Builder {
        private DetailPageTabBuilder.DetailPageTabModule dependencies;
        private DetailPageTabBuilder.Dependency module;

        private Builder() {
        }

        public Builder setDependencies(DetailPageTabBuilder.DetailPageTabModule dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder setModule(DetailPageTabBuilder.Dependency module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Both setters must have been called first; a missing one makes checkBuilderRequirement
         * throw IllegalStateException naming the missing class, so no half-built component is
         * returned.
         */
        public DetailPageTabBuilder.DetailPageTabComponent build() {
            Preconditions.checkBuilderRequirement(dependencies, DetailPageTabBuilder.DetailPageTabModule.class);
            Preconditions.checkBuilderRequirement(module, DetailPageTabBuilder.Dependency.class);
            return new DetailPageTabComponent(dependencies, module);
        }
    }


    private DetailPageTabComponent(DetailPageTabBuilder.DetailPageTabModule dependencies, DetailPageTabBuilder.Dependency module) {
        this.module = module;
        initialize(dependencies, module);
    }

    private void initialize(DetailPageTabBuilder.DetailPageTabModule dependencies, DetailPageTabBuilder.Dependency module) {
        // DoubleCheck calls the wrapped factory on the first get() and returns that same object
        // afterwards, so each module provide method runs at most once per component; without it
        // every inject would ask the module anew.
        pageProvider = DoubleCheck.provider(TabPageProvider.create(dependencies));
        repoProvider = DoubleCheck.provider(TabRepoProvider.create(dependencies));
        adapterProvider = DoubleCheck.provider(TabAdapterProvider.create(dependencies));
        tabItemProvider = DoubleCheck.provider(TabItemProvider.create(dependencies));
        trackDataProvider = DoubleCheck.provider(TabTrackDataProvider.create(dependencies));
    }

    @CanIgnoreReturnValue
    private DetailPageTabController injectPage(DetailPageTabController instance) {
        // The presenter is set before the other fields; a null context or header stream from the
        // Dependency throws NullPointerException with the given message and leaves the controller
        // partly filled.
        PresenterInjector.setPresenter(instance, pageProvider.get());
        DetailPageTabController_MembersInjector.setActivity(instance, Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method"));
        DetailPageTabController_MembersInjector.setRepo(instance, repoProvider.get());
        DetailPageTabController_MembersInjector.setAdapter(instance, adapterProvider.get());
        DetailPageTabController_MembersInjector.setCurrentTab(instance, tabItemProvider.get());
        DetailPageTabController_MembersInjector.setTrackBaseData(instance, trackDataProvider.get());
        DetailPageTabController_MembersInjector.setHeaderUpdateSubject(instance, Preconditions.checkNotNull(module.getHeaderBeanStream(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(DetailPageTabController controller) {
        injectPage(controller);
    }
}
