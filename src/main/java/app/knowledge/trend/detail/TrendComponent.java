/*
 * Builds the object graph for a TrendDetailController. The Builder takes a TrendModule and a
 * Dependency, build rejects either one if missing, and initialize wraps the four module-backed
 * factories in caching providers. inject writes the presenter, the trend update observable, the
 * lifecycle observable and the adapter into the controller. Controllers injected through one
 * component therefore share those instances.
 */
package app.knowledge.trend.detail;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.lorvodex.top.knowledge.bean.KnowledgeTrend;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class TrendComponent implements TrendItemBuilder.TrendComponent {
    /**
     * These fields are assigned once in initialize and hold DoubleCheck wrappers. Each wrapper
     * calls its factory on the first get and returns that same value afterwards.
     */
    private Provider<TrendDetailPresenter> presenter;

    private Provider<Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>>> trends;

    private Provider<Observable<Pair<LifecycleEvent, Integer>>> events;

    private Provider<com.drakeet.multitype.MultiTypeAdapter> adapter;

    private TrendComponent(TrendItemBuilder.TrendModule component, TrendItemBuilder.Dependency module) {
        this.initialize(component, module);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final TrendItemBuilder.TrendModule builder, final TrendItemBuilder.Dependency parentComponent){
        // Only wrappers are built here. The module's provide methods run on the first inject, so a
        // failing module surfaces then and not during build.
        this.presenter = DoubleCheck.provider(TrendPresenterFactory.create(builder));
        this.trends = DoubleCheck.provider(TrendPagesFactory.create(builder));
        this.events = DoubleCheck.provider(TrendEventsFactory.create(builder));
        this.adapter = DoubleCheck.provider(TrendAdapterFactory.create(builder));
    }

    @CanIgnoreReturnValue
    private TrendDetailController injectController(TrendDetailController interactor) {
        // The presenter is set before the observables and the adapter. If a provider throws, the
        // members after it stay unset on the controller.
        PresenterInjector.setPresenter(interactor, presenter.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(interactor, trends.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(interactor, events.get());
        TrendControllerInjector.injectAdapter(interactor, adapter.get());
        return interactor;
    }

    @Override
    public void inject(TrendDetailController controller) {
        this.injectController(controller);
    }

    public static final class Builder {
        private TrendItemBuilder.TrendModule component;

        private TrendItemBuilder.Dependency module;

        private Builder() {
        }

        public TrendItemBuilder.TrendComponent build() {
            // Each check throws IllegalStateException naming the type that was never set.
            Preconditions.checkBuilderRequirement(this.component, TrendItemBuilder.TrendModule.class);
            Preconditions.checkBuilderRequirement(this.module, TrendItemBuilder.Dependency.class);
            return new TrendComponent(this.component, this.module);
        }

        public TrendComponent.Builder setComponent(TrendItemBuilder.TrendModule component) {
            // Null is rejected here, so build's checks only catch a setter that was never called.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public TrendComponent.Builder setModule(TrendItemBuilder.Dependency module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
