/*
 * Builds a FootComponent that injects a FootController with the interactor's view holder as its
 * presenter, then its update observable and its lifecycle observable. The Builder insists on both
 * an interactor and a FootDependency, yet the constructor keeps neither as a field. Each value is
 * read from the interactor on the first inject and reused afterwards by the DoubleCheck wrappers.
 */
package app.feed.di.cache;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.feed.di.cache.FootRouter.FootComponent;
import app.feed.di.cache.FootRouter.FootDependency;
import app.feed.di.cache.FootRouter.FootInteractor;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Component that fills a FootController from one FootInteractor; the FootDependency passed in is
 * accepted but no provider here reads from it.
 */
public final class PageComponentImpl implements FootComponent {
    /**
     * Yields the interactor's FootViewHolder, which injectPage passes to
     * PresenterInjector.setPresenter as the controller's presenter.
     */
    private Provider<FootViewHolder> presenterProvider;

    /**
     * Holds the update observable of (position supplier, FooterItem, payload) triples, built by
     * UpdateObservableProvider.
     */
    private Provider<Observable<Triple<Function0<Integer>, FooterItem, Object>>> updateObservableProvider;

    /**
     * Holds the (lifecycle event, position) pairs obtained from the interactor through
     * SubjectProvider.
     */
    private Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

    /**
     * Unlike the other components here, no field keeps either argument, since every value is
     * reached through the providers set in initialize.
     */
    private PageComponentImpl(FootInteractor footInteractorParam, FootDependency footDependencyParam) {
        initialize(footInteractorParam, footDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FootController instance) {
        injectPage(instance);
    }

    /**
     * Each provider is wrapped through DoubleCheck.provider once here, so every inject call reads through
     * the same three wrapped providers.
     */
    private void initialize(FootInteractor footInteractorParam, FootDependency footDependencyParam) {
        this.presenterProvider = DoubleCheck.provider(ModelProvider.create(footInteractorParam));
        this.updateObservableProvider = DoubleCheck.provider(UpdateObservableProvider.create(footInteractorParam));
        this.lifecycleObservableProvider = DoubleCheck.provider(SubjectProvider.create(footInteractorParam));
    }

    @CanIgnoreReturnValue
    private FootController injectPage(FootController instance) {
        // On the first inject the interactor's getViewHolder is called; a second FootController
        // injected by the same component gets that same view holder.
        PresenterInjector.setPresenter(instance, this.presenterProvider.get());
        // The update and lifecycle observables go through RvItemControllerMembersInjector's static
        // setters, not through a members injector of this package.
        RvItemControllerMembersInjector.injectUpdateDateObservable(instance, this.updateObservableProvider.get());
        RvItemControllerMembersInjector.injectLifecycleObservable(instance, this.lifecycleObservableProvider.get());
        return instance;
    }

    public static final class Builder {
        private FootInteractor module;

        private FootDependency dependency;

        private Builder() {
        }

        public Builder setModule(FootRouter.FootInteractor module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(FootRouter.FootDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public FootComponent build() {
            Preconditions.checkBuilderRequirement(this.module, FootInteractor.class);
            // The dependency must still be set even though nothing reads it; leaving it out makes
            // build throw IllegalStateException.
            Preconditions.checkBuilderRequirement(this.dependency, FootDependency.class);
            return new PageComponentImpl(this.module, this.dependency);
        }
    }
}
