/*
 * Wires a KnowledgePagesInteractor. The Builder collects a module and a parent component, build
 * checks that both are present, and initialize wraps each module-backed factory in a caching
 * provider. inject then takes the presenter, the pages observable, the lifecycle observable and
 * the adapter from those providers and writes them into the interactor. Every interactor injected
 * by one component therefore receives the same four instances.
 */
package app.knowledge.page.inject;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.lorvodex.top.knowledge.bean.KnowledgePages;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class PageComponent implements KnowledgePagesViewBuilder.KnowledgePagesComponent {
    /**
     * Each of these four fields is assigned once in initialize and holds a DoubleCheck wrapper.
     * The module method behind a wrapper runs at most once per component, and later gets return
     * the cached value.
     */
    private Provider<KnowledgePagesPresenter> presenter;

    private Provider<Observable<Triple<Function0<Integer>, KnowledgePages, Object>>> pages;

    private Provider<Observable<Pair<LifecycleEvent, Integer>>> events;

    private Provider<com.drakeet.multitype.MultiTypeAdapter> adapter;

    private PageComponent(KnowledgePagesViewBuilder.KnowledgePagesModule page, KnowledgePagesViewBuilder.ParentComponent parentComponent) {

        this.initialize(page, parentComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final KnowledgePagesViewBuilder.KnowledgePagesModule builder, final KnowledgePagesViewBuilder.ParentComponent parentComponent){
        // Only the cache wrappers are created here. The module's provide methods run lazily on the
        // first inject, so a module failure surfaces then rather than during build.
        this.presenter = DoubleCheck.provider(PagePresenterFactory.create(builder));
        this.pages = DoubleCheck.provider(PagePagesFactory.create(builder));
        this.events = DoubleCheck.provider(PageEventsFactory.create(builder));
        this.adapter = DoubleCheck.provider(PageAdapterFactory.create(builder));
    }


    @CanIgnoreReturnValue
    private KnowledgePagesInteractor injectController(KnowledgePagesInteractor interactor) {
        // The order is presenter first, then the two observables, then the adapter. If a provider
        // throws, the members after it stay unset on the interactor.
        PresenterInjector.setPresenter(interactor, presenter.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(interactor, pages.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(interactor, events.get());
        PageControllerInjector.injectAdapter(interactor, adapter.get());
        return interactor;
    }

    @Override
    public void inject(KnowledgePagesInteractor controller) {
        this.injectController(controller);
    }

    public static final class Builder {
        private KnowledgePagesViewBuilder.KnowledgePagesModule component;
        private KnowledgePagesViewBuilder.ParentComponent module;

        private Builder() {
        }

        public KnowledgePagesViewBuilder.KnowledgePagesComponent build() {
            // Both checks throw IllegalStateException naming the missing type, so build fails
            // before any provider exists if either setter was skipped.
            Preconditions.checkBuilderRequirement(this.component, KnowledgePagesViewBuilder.KnowledgePagesModule.class);
            Preconditions.checkBuilderRequirement(this.module, KnowledgePagesViewBuilder.ParentComponent.class);
            return new PageComponent(this.component, this.module);
        }

        public Builder setComponent(KnowledgePagesViewBuilder.KnowledgePagesModule component) {
            // Null is rejected at set time with NullPointerException, so build's checks only catch
            // a setter that was never called.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setModule(KnowledgePagesViewBuilder.ParentComponent module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
