/*
 * Builds and injects a TrendingRecommendController from a recommend module and a dependency
 * object. The constructor wraps four module factories in DoubleCheck, so the presenter, adapter,
 * repository and click subject are each made once per component. inject writes the presenter, then
 * the activity and action observable from the dependency, then the adapter, repo and click subject
 * through RecommendMembersInjector's static methods. itemClickSubject hands out the same cached
 * subject the controller receives, which links the controller's emissions to outside subscribers.
 */
package app.search.trending.recommend;

import app.search.inject.SearchBaseMembersInjector;
import app.search.model.SearchHint;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;

/**
 * Component which injects the dependencies of {@link TrendingRecommendController}.
 */
public final class RecommendComponent implements TrendingRecommendBuilder.Component {
    private Provider<TrendingRecommendPresenter> recommendProvider;
    private Provider<MultiTypeAdapter> adapterProvider;
    private Provider<RecommendRepository> repoProvider;
    private Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>>> clickSubjectProvider;
    private final TrendingRecommendBuilder.TrendingRecommendDependency dependency;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wraps factories, so no module method runs yet. Each provider calls its module method on
     * its first get; for example, a null from provideRepo surfaces at the first inject.
     */
    private void initialize(TrendingRecommendBuilder.TrendingRecommendModule module, TrendingRecommendBuilder.TrendingRecommendDependency dependency) {
        recommendProvider = DoubleCheck.provider(RecommendStateFactory.create(module));
        adapterProvider = DoubleCheck.provider(RecommendAdapterFactory.create(module));
        repoProvider = DoubleCheck.provider(RecommendRepoFactory.create(module));
        clickSubjectProvider = DoubleCheck.provider(RecommendClickSubjectFactory.create(module));
    }

    @CanIgnoreReturnValue
    private TrendingRecommendController injectTrendingRecommendController(TrendingRecommendController instance) {
        PresenterInjector.setPresenter(instance, recommendProvider.get());
        // The dependency is queried on every inject; a null activity throws after the presenter is
        // already set, leaving the controller partly injected.
        SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependency.actionObservable(), "Cannot return null from a non-@Nullable component method"));
        RecommendMembersInjector.injectAdapter(instance, adapterProvider.get());
        RecommendMembersInjector.injectRepo(instance, repoProvider.get());
        RecommendMembersInjector.injectItemClickSubject(instance, clickSubjectProvider.get());
        return instance;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Pair<Integer, SearchHint>> itemClickSubject() {
        return clickSubjectProvider.get();
    }

    @Override
    public void inject(TrendingRecommendController recommendController) {
        injectTrendingRecommendController(recommendController);
    }

    private RecommendComponent(TrendingRecommendBuilder.TrendingRecommendModule module, TrendingRecommendBuilder.TrendingRecommendDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static final class Builder {
        private TrendingRecommendBuilder.TrendingRecommendModule trendingRecommendModule;
        private TrendingRecommendBuilder.TrendingRecommendDependency trendingRecommendDependency;

        /**
         * Every build call yields an independent component with its own four caches; a missing
         * input throws IllegalStateException.
         */
        public TrendingRecommendBuilder.Component build() {
            Preconditions.checkBuilderRequirement(trendingRecommendModule, TrendingRecommendBuilder.TrendingRecommendModule.class);
            Preconditions.checkBuilderRequirement(trendingRecommendDependency, TrendingRecommendBuilder.TrendingRecommendDependency.class);
            return new RecommendComponent(trendingRecommendModule, trendingRecommendDependency);
        }

        /**
         * Null fails here with NullPointerException; a second call replaces the stored module.
         */
        public Builder trendingRecommendModule(TrendingRecommendBuilder.TrendingRecommendModule trendingRecommendModule) {
            this.trendingRecommendModule = Preconditions.checkNotNull(trendingRecommendModule);
            return this;
        }

        public Builder trendingRecommendDependency(TrendingRecommendBuilder.TrendingRecommendDependency trendingRecommendDependency) {
            this.trendingRecommendDependency = Preconditions.checkNotNull(trendingRecommendDependency);
            return this;
        }

        private Builder() {}
    }
}
