/*
 * Writes a presenter, an update observable, a lifecycle observable and a MultiTypeAdapter into a
 * KnowledgePagesInteractor. injectMembers draws all four from stored providers. The static
 * injectAdapter is also called directly by PageComponent. The first three members are set through
 * shared helpers in other packages; only the adapter field is assigned here.
 */
package app.knowledge.page.inject;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.lorvodex.top.knowledge.bean.KnowledgePages;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Members injector for KnowledgePagesInteractor. It fills the same four members as
 * PageComponent, but it calls its providers on each injection, so sharing depends on what the
 * providers passed in return.
 */
public final class PageControllerInjector implements MembersInjector<KnowledgePagesInteractor> {

    /**
     * Providers are held as given with no null check, so a null provider only fails when
     * injectMembers calls get on it.
     */
    private final Provider<KnowledgePagesPresenter> presenterProvider;

    private final Provider<Observable<Triple<Function0<Integer>, KnowledgePages, Object>>> pagesProvider;

    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> eventsProvider;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    public PageControllerInjector(Provider<KnowledgePagesPresenter> presenterProvider,
                                  Provider<Observable<Triple<Function0<Integer>, KnowledgePages, Object>>> pages,
                                  Provider<Observable<Pair<LifecycleEvent, Integer>>> events,
                                  Provider<com.drakeet.multitype.MultiTypeAdapter> adapter) {
        this.presenterProvider = presenterProvider;
        this.pagesProvider = pages;
        this.eventsProvider = events;
        this.adapterProvider = adapter;
    }

    public static MembersInjector<KnowledgePagesInteractor> create(Provider<KnowledgePagesPresenter> presenterProvider,
                                  Provider<Observable<Triple<Function0<Integer>, KnowledgePages, Object>>> pages,
                                  Provider<Observable<Pair<LifecycleEvent, Integer>>> events,
                                  Provider<com.drakeet.multitype.MultiTypeAdapter> adapter) {
        return new PageControllerInjector(presenterProvider, pages, events, adapter);
    }

    /**
     * The annotation records the field this setter writes. The method assigns directly, so the
     * field must be visible from this package, and any adapter already set is overwritten.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.item.page.KnowledgePagesInteractor.adapter")
    public static void injectAdapter(KnowledgePagesInteractor instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(KnowledgePagesInteractor instance) {
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, pagesProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, eventsProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

}
