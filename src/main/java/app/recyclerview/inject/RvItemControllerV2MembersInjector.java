package app.recyclerview.inject;

import com.app.foundation.framework.v2.Controller;
import app.core.controller.LifecycleComponent;
import app.core.controller.Linker2;
import app.core.controller.PresenterInjector;

import p.a.b0_2;

import s.g1;
import s.m0;

/**
 * Members injector that fills the presenter and two observables of an item controller; each call
 * to injectMembers pulls one fresh value from every provider.
 */
@m.m.e
public final class RvItemControllerV2MembersInjector<P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T>
        implements m.g_2<RvItemControllerV2<P, C, L, T>> {
    /**
     * Source of the presenter, handed to PresenterInjector rather than written to a field.
     */
    private final q.b.c_2<P> controllerProvider;
    private final q.b.c_2<b0_2<g1<s.t2.t.a<Integer>, T, Object>>> updateDateObservableProvider;
    private final q.b.c_2<b0_2<m0<ItemLifecycleEvent, Integer>>> lifecycleObservableProvider;

    public RvItemControllerV2MembersInjector(q.b.c_2<P> controllerProvider, q.b.c_2<b0_2<g1<s.t2.t.a<Integer>, T, Object>>> updateDateObservableProvider, q.b.c_2<b0_2<m0<ItemLifecycleEvent, Integer>>> lifecycleObservableProvider) {
        this.controllerProvider = controllerProvider;
        this.updateDateObservableProvider = updateDateObservableProvider;
        this.lifecycleObservableProvider = lifecycleObservableProvider;
    }

    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> m.g_2<RvItemControllerV2<P, C, L, T>> create(q.b.c_2<P> controllerProvider, q.b.c_2<b0_2<g1<s.t2.t.a<Integer>, T, Object>>> updateDateObservableProvider, q.b.c_2<b0_2<m0<ItemLifecycleEvent, Integer>>> lifecycleObservableProvider) {
        return new RvItemControllerV2MembersInjector<>(controllerProvider, updateDateObservableProvider, lifecycleObservableProvider);
    }

    /**
     * The annotation string names the field this method writes; keep it matching the target field
     * when renaming.
     */
    @m.m.j_2("com.lorvodex.foundation.framework.v2.recyclerview.RvItemControllerV2.lifecycleObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectLifecycleObservable(RvItemControllerV2<P, C, L, T> rvItemControllerV2, b0_2<m0<ItemLifecycleEvent, Integer>> observable) {
        rvItemControllerV2.lifecycleObservable = observable;
    }

    /**
     * Plain field write with no null check; whatever the provider returned is stored as is.
     */
    @m.m.j_2("com.lorvodex.foundation.framework.v2.recyclerview.RvItemControllerV2.updateDateObservable")
    public static <P extends LifecycleComponent, C extends Controller<P, C, L>, L extends Linker2<C, L, ?>, T> void injectUpdateDateObservable(RvItemControllerV2<P, C, L, T> rvItemControllerV2, b0_2<g1<s.t2.t.a<Integer>, T, Object>> observable) {
        rvItemControllerV2.updateDateObservable = observable;
    }

    @Override
    public void injectMembers(RvItemControllerV2<P, C, L, T> rvItemControllerV2) {
        // Order here is presenter, then update observable, then lifecycle observable; a provider
        // that throws leaves the later fields unset.
        PresenterInjector.setPresenter(rvItemControllerV2, this.controllerProvider.get());
        injectUpdateDateObservable(rvItemControllerV2, this.updateDateObservableProvider.get());
        injectLifecycleObservable(rvItemControllerV2, this.lifecycleObservableProvider.get());
    }
}
