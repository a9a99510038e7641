package app.recyclerview.inject;

import com.app.foundation.framework.v2.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;

import p.a.b0_2;

import s.g1;
import s.m0;

/**
 * Same injection as the V2 injector but typed to RvItemController; changes to one usually belong
 * in both.
 */
@m.m.e
public final class RvItemControllerMembersInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T>
        implements m.g_2<RvItemController<P, C, L, T>> {
    private final q.b.c_2<P> controllerProvider;
    private final q.b.c_2<b0_2<g1<s.t2.t.a<Integer>, T, Object>>> updateDateObservableProvider;
    private final q.b.c_2<b0_2<m0<ItemLifecycleEvent, Integer>>> lifecycleObservableProvider;

    public RvItemControllerMembersInjector(q.b.c_2<P> controllerProvider, q.b.c_2<b0_2<g1<s.t2.t.a<Integer>, T, Object>>> updateDateObservableProvider, q.b.c_2<b0_2<m0<ItemLifecycleEvent, Integer>>> lifecycleObservableProvider) {
        this.controllerProvider = controllerProvider;
        this.updateDateObservableProvider = updateDateObservableProvider;
        this.lifecycleObservableProvider = lifecycleObservableProvider;
    }

    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> m.g_2<RvItemController<P, C, L, T>> create(q.b.c_2<P> controllerProvider, q.b.c_2<b0_2<g1<s.t2.t.a<Integer>, T, Object>>> updateDateObservableProvider, q.b.c_2<b0_2<m0<ItemLifecycleEvent, Integer>>> lifecycleObservableProvider) {
        return new RvItemControllerMembersInjector<>(controllerProvider, updateDateObservableProvider, lifecycleObservableProvider);
    }

    /**
     * The annotation string names the written field and has to follow any rename of it.
     */
    @m.m.j_2("com.lorvodex.foundation.framework.v2.recyclerview.RvItemController.lifecycleObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectLifecycleObservable(RvItemController<P, C, L, T> rvItemController, b0_2<m0<ItemLifecycleEvent, Integer>> observable) {
        rvItemController.lifecycleObservable = observable;
    }

    /**
     * Stores the provider's value without copying or checking it.
     */
    @m.m.j_2("com.lorvodex.foundation.framework.v2.recyclerview.RvItemController.updateDateObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectUpdateDateObservable(RvItemController<P, C, L, T> rvItemController, b0_2<g1<s.t2.t.a<Integer>, T, Object>> observable) {
        rvItemController.updateDateObservable = observable;
    }

    /**
     * Each call fetches new values from the providers, so injecting twice may give different
     * instances.
     */
    @Override
    public void injectMembers(RvItemController<P, C, L, T> rvItemController) {
        // Presenter is set first; the observables follow in the same order as the V2 injector.
        PresenterInjector.setPresenter(rvItemController, this.controllerProvider.get());
        injectUpdateDateObservable(rvItemController, this.updateDateObservableProvider.get());
        injectLifecycleObservable(rvItemController, this.lifecycleObservableProvider.get());
    }
}
