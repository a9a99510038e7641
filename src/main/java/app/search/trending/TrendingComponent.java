/*
 * Builds and injects a TrendingController from a trending module and a dependency object, and also
 * exposes the dependency's activity and action observable to callers. The Builder requires both
 * inputs. The constructor stores the dependency and wraps TrendingStateFactory in DoubleCheck.
 * inject sets the controller's presenter to the cached TrendingInteractor, then sets the activity
 * and action observable, read fresh from the dependency.
 */
package app.search.trending;

import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component which injects the dependencies of {@link TrendingController}.
 */
public final class TrendingComponent implements TrendingBuilder.Component {
    /**
     * Scoped through DoubleCheck, so every injected controller and caller shares one
     * TrendingInteractor.
     */
    private Provider<TrendingInteractor> trendingProvider;
    private final TrendingBuilder.TrendingDependency dependency;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(TrendingBuilder.TrendingModule module, TrendingBuilder.TrendingDependency dependency) {
        // No module call happens here; provideTrendingInteractor runs on the first inject, and a
        // null result throws there.
        trendingProvider = DoubleCheck.provider(TrendingStateFactory.create(module));
    }

    @CanIgnoreReturnValue
    private TrendingController injectTrendingController(TrendingController instance) {
        PresenterInjector.setPresenter(instance, trendingProvider.get());
        // The activity is checked for null on every inject; a null stops injection after the
        // presenter has already been set.
        SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependency.actionObservable(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public HostActivity activity() {
        return Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Object> actionObservable() {
        return Preconditions.checkNotNull(dependency.actionObservable(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(TrendingController trendingController) {
        injectTrendingController(trendingController);
    }

    private TrendingComponent(TrendingBuilder.TrendingModule module, TrendingBuilder.TrendingDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static final class Builder {
        private TrendingBuilder.TrendingModule trendingModule;
        private TrendingBuilder.TrendingDependency trendingDependency;

        /**
         * Each build call gives a new component and so a new TrendingInteractor cache; missing
         * inputs throw IllegalStateException.
         */
        public TrendingBuilder.Component build() {
            Preconditions.checkBuilderRequirement(trendingModule, TrendingBuilder.TrendingModule.class);
            Preconditions.checkBuilderRequirement(trendingDependency, TrendingBuilder.TrendingDependency.class);
            return new TrendingComponent(trendingModule, trendingDependency);
        }

        /**
         * Null is rejected immediately with NullPointerException; a repeat call replaces the
         * module.
         */
        public Builder trendingModule(TrendingBuilder.TrendingModule trendingModule) {
            this.trendingModule = Preconditions.checkNotNull(trendingModule);
            return this;
        }

        public Builder trendingDependency(TrendingBuilder.TrendingDependency trendingDependency) {
            this.trendingDependency = Preconditions.checkNotNull(trendingDependency);
            return this;
        }

        private Builder() {}
    }
}
