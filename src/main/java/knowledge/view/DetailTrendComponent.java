/*
 * Builds the object graph for a detail trend controller in the same way as the tab component, but
 * with three cached bindings. The Builder takes a DetailTrendModule and a Dependency. initialize
 * wraps the presenter, PageListStore and adapter factories in DoubleCheck, and inject then fills a
 * DetailTrendController. Cached values are shared across every controller injected by one
 * component, while the context and header stream come from the Dependency on each call.
 */
package knowledge.view;

import app.core.controller.PresenterInjector;
import app.knowledge.page.PageListStore;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 详情趋势的依赖注入组件
 */
public final class DetailTrendComponent implements KnowledgeTrendBuilder.DetailTrendComponent {
    /**
     * Retained for injectTrend, which reads getContext and getHeaderBeanStream at each injection.
     */
    private final KnowledgeTrendBuilder.Dependency module;

    private Provider<DetailTrendPresenter> trendProvider;
    private Provider<PageListStore> repoProvider;
    private Provider<MultiTypeAdapter> adapterProvider;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private KnowledgeTrendBuilder.DetailTrendModule dependencies;
        private KnowledgeTrendBuilder.Dependency module;

        public Builder setDependencies(KnowledgeTrendBuilder.DetailTrendModule dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder setModule(KnowledgeTrendBuilder.Dependency module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was skipped; the setters themselves reject
         * null with NullPointerException.
         */
        public KnowledgeTrendBuilder.DetailTrendComponent build() {
            Preconditions.checkBuilderRequirement(dependencies, KnowledgeTrendBuilder.DetailTrendModule.class);
            Preconditions.checkBuilderRequirement(module, KnowledgeTrendBuilder.Dependency.class);
            return new DetailTrendComponent(dependencies, module);
        }

        private Builder() {
        }
    }


    private DetailTrendComponent(KnowledgeTrendBuilder.DetailTrendModule dependencies, KnowledgeTrendBuilder.Dependency module) {
        this.module = module;
        initialize(dependencies, module);
    }

    private void initialize(KnowledgeTrendBuilder.DetailTrendModule dependencies, KnowledgeTrendBuilder.Dependency module) {
        // Each DoubleCheck defers the module call to the first get(), so a module method that
        // fails does so only when a controller is injected, not at build time.
        trendProvider = DoubleCheck.provider(TrendProvider.create(dependencies));
        repoProvider = DoubleCheck.provider(TrendRepoProvider.create(dependencies));
        adapterProvider = DoubleCheck.provider(TrendAdapterProvider.create(dependencies));
    }

    @CanIgnoreReturnValue
    private DetailTrendController injectTrend(DetailTrendController instance) {
        // A null from getContext or getHeaderBeanStream throws NullPointerException after the
        // presenter has already been set.
        PresenterInjector.setPresenter(instance, trendProvider.get());
        DetailTrendController_MembersInjector.setActivity(instance, Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method"));
        DetailTrendController_MembersInjector.setRepo(instance, repoProvider.get());
        DetailTrendController_MembersInjector.setAdapter(instance, adapterProvider.get());
        DetailTrendController_MembersInjector.setHeaderUpdateSubject(instance, Preconditions.checkNotNull(module.getHeaderBeanStream(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(DetailTrendController controller) {
        injectTrend(controller);
    }
}
