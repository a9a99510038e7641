/*
 * Fills an ObservableItemController with its presenter and two reactive streams: injectMembers
 * asks each of the three providers once, passes the presenter to PresenterInjector, then stores
 * the update stream and the lifecycle stream in the controller's fields. The static inject methods
 * write one field each, so components can call them with their own values. The generic bounds tie
 * the presenter type P to the controller C and linker L, so the presenter provider must match the
 * controller being injected.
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
public final class RvItemControllerMembersInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T>
        implements dagger.MembersInjector<ObservableItemController<P, C, L, T>> {
    private final javax.inject.Provider<P> controllerProvider;
    /**
     * Supplies a stream of triples holding a function returning Integer, an item of type T and an
     * untyped Object.
     */
    private final javax.inject.Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>>> updateDateObservableProvider;
    /**
     * Supplies a stream of lifecycle events, each paired with an Integer.
     */
    private final javax.inject.Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

    public RvItemControllerMembersInjector(javax.inject.Provider<P> controllerProvider, javax.inject.Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>>> updateDateObservableProvider, javax.inject.Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider) {
        this.controllerProvider = controllerProvider;
        this.updateDateObservableProvider = updateDateObservableProvider;
        this.lifecycleObservableProvider = lifecycleObservableProvider;
    }

    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> dagger.MembersInjector<ObservableItemController<P, C, L, T>> create(javax.inject.Provider<P> controllerProvider, javax.inject.Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>>> updateDateObservableProvider, javax.inject.Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider) {
        return new RvItemControllerMembersInjector<>(controllerProvider, updateDateObservableProvider, lifecycleObservableProvider);
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.foundation.framework.v2.recyclerview.RvItemController.lifecycleObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectLifecycleObservable(ObservableItemController<P, C, L, T> rvItemController, Observable<Pair<LifecycleEvent, Integer>> observable) {
        // Direct assignment without null checks; the field is replaced on every call, so injecting
        // twice leaves only the latest stream.
        rvItemController.lifecycleObservable = observable;
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.foundation.framework.v2.recyclerview.RvItemController.updateDateObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectUpdateDateObservable(ObservableItemController<P, C, L, T> rvItemController, Observable<Triple<kotlin.jvm.functions.Function0<Integer>, T, Object>> observable) {
        rvItemController.updateDateObservable = observable;
    }

    @Override
    public void injectMembers(ObservableItemController<P, C, L, T> rvItemController) {
        // Presenter is set before the streams; a provider that throws stops injection with the
        // earlier members already assigned.
        PresenterInjector.setPresenter(rvItemController, this.controllerProvider.get());
        injectUpdateDateObservable(rvItemController, this.updateDateObservableProvider.get());
        injectLifecycleObservable(rvItemController, this.lifecycleObservableProvider.get());
    }
}
