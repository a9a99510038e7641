/*
 * Fills a BaseLifecycleHolder with its presenter and two reactive streams: injectMembers calls
 * each of the three providers once, hands the presenter to PresenterInjector, then writes the
 * update stream and the lifecycle stream into the holder's fields. The static inject methods each
 * set one field, so components can supply values without creating an injector. Type bounds link
 * presenter P, controller C and linker L, so the presenter provider must fit the holder being
 * injected.
 */
package app.recyclerview.inject;

import app.core.controller.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

@dagger.internal.DaggerGenerated
public final class RvItemControllerV2MembersInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T>
        implements dagger.MembersInjector<BaseLifecycleHolder<P, C, L, T>> {
    private final javax.inject.Provider<P> controllerProvider;
    /**
     * Supplies a stream of triples of a function returning Integer, an item of type T and an
     * untyped Object.
     */
    private final javax.inject.Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>>> updateDateObservableProvider;
    /**
     * Supplies a stream of lifecycle events, each paired with an Integer.
     */
    private final javax.inject.Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

    public RvItemControllerV2MembersInjector(javax.inject.Provider<P> controllerProvider, javax.inject.Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>>> updateDateObservableProvider, javax.inject.Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider) {
        this.controllerProvider = controllerProvider;
        this.updateDateObservableProvider = updateDateObservableProvider;
        this.lifecycleObservableProvider = lifecycleObservableProvider;
    }

    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> dagger.MembersInjector<BaseLifecycleHolder<P, C, L, T>> create(javax.inject.Provider<P> controllerProvider, javax.inject.Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>>> updateDateObservableProvider, javax.inject.Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider) {
        return new RvItemControllerV2MembersInjector<>(controllerProvider, updateDateObservableProvider, lifecycleObservableProvider);
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.foundation.framework.v2.recyclerview.RvItemControllerV2.lifecycleObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectLifecycleObservable(BaseLifecycleHolder<P, C, L, T> rvItemControllerV2, Observable<Pair<LifecycleEvent, Integer>> observable) {
        // Overwrites the field without checking for null; a second injection replaces the earlier
        // stream rather than merging with it.
        rvItemControllerV2.lifecycleObservable = observable;
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.foundation.framework.v2.recyclerview.RvItemControllerV2.updateDateObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectUpdateDateObservable(BaseLifecycleHolder<P, C, L, T> rvItemControllerV2, Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>> observable) {
        rvItemControllerV2.updateDateObservable = observable;
    }

    @Override
    public void injectMembers(BaseLifecycleHolder<P, C, L, T> rvItemControllerV2) {
        // Presenter first, then update stream, then lifecycle stream; if any provider throws,
        // members assigned before it remain set.
        PresenterInjector.setPresenter(rvItemControllerV2, this.controllerProvider.get());
        injectUpdateDateObservable(rvItemControllerV2, this.updateDateObservableProvider.get());
        injectLifecycleObservable(rvItemControllerV2, this.lifecycleObservableProvider.get());
    }
}
