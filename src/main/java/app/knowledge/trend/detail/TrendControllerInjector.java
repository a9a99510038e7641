/*
 * Writes the presenter, the trend update observable, the lifecycle observable and the adapter into
 * a TrendDetailController. injectMembers draws each of them from a stored provider. The static
 * injectAdapter is also called by TrendComponent, which sets the other three through shared
 * presenter and recycler-view injectors.
 */
package app.knowledge.trend.detail;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.lorvodex.top.knowledge.bean.KnowledgeTrend;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Members injector for TrendDetailController. It sets the same four members as
 * TrendComponent, and it calls its providers on each injection, so instances are shared only if
 * those providers cache them.
 */
public final class TrendControllerInjector implements MembersInjector<TrendDetailController> {

    /**
     * Providers are stored without null checks, so a null provider fails only when injectMembers
     * calls get on it.
     */
    private final Provider<TrendDetailPresenter> presenterProvider;

    private final Provider<Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>>> pagesProvider;

    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> eventsProvider;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    public TrendControllerInjector(Provider<TrendDetailPresenter> presenterProvider,
                                   Provider<Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>>> pages,
                                   Provider<Observable<Pair<LifecycleEvent, Integer>>> events,
                                   Provider<com.drakeet.multitype.MultiTypeAdapter> adapter) {
        this.presenterProvider = presenterProvider;
        this.pagesProvider = pages;
        this.eventsProvider = events;
        this.adapterProvider = adapter;
    }

    /**
     * Builds the same object as the constructor, but returns it typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<TrendDetailController> create(Provider<TrendDetailPresenter> presenterProvider,
                                                                Provider<Observable<Triple<Function0<Integer>, KnowledgeTrend, Object>>> pages,
                                                                Provider<Observable<Pair<LifecycleEvent, Integer>>> events,
                                                                Provider<com.drakeet.multitype.MultiTypeAdapter> adapter) {
        return new TrendControllerInjector(presenterProvider, pages, events, adapter);
    }

    /**
     * This is a direct field assignment, so calling it again replaces the adapter. The annotation
     * names the target field for the injection framework.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.item.trend.TrendDetailController.adapter")
    public static void injectAdapter(TrendDetailController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(TrendDetailController instance) {
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, pagesProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, eventsProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }
}
