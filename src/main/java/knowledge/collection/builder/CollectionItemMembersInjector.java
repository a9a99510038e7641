/*
 * Injects a collection item controller from four providers given to create or the constructor.
 * Each injectMembers call asks every provider afresh, in the order presenter, update stream,
 * lifecycle stream, adapter. Whether instances are reused between controllers depends entirely on
 * those providers. The component does not use an instance of this class; it calls the static
 * setAdapter directly.
 */
package knowledge.collection.builder;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;

import com.lorvodex.top.knowledge.bean.KnowledgeCollection;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class CollectionItemMembersInjector implements MembersInjector<KnowledgeCollectionController> {
    private final Provider<KnowledgeCollectionPresenter> presenterProvider;
    private final Provider<Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>>> collectionsProvider;
    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider;
    private final Provider<MultiTypeAdapter> adapterProvider;

    /**
     * The providers are only stored here; nothing is created until injectMembers runs.
     */
    public CollectionItemMembersInjector(
            final Provider<KnowledgeCollectionPresenter> presenterProvider,
            final Provider<Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>>> collectionsProvider,
            final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider,
            final Provider<MultiTypeAdapter> adapterProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.collectionsProvider = collectionsProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static factory with the same effect as the constructor, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<KnowledgeCollectionController> create(
            final Provider<KnowledgeCollectionPresenter> presenterProvider,
            final Provider<Observable<Triple<Function0<Integer>, KnowledgeCollection, Object>>> collectionsProvider,
            final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider,
            final Provider<MultiTypeAdapter> adapterProvider
    ) {
        return new CollectionItemMembersInjector(presenterProvider, collectionsProvider, lifecycleProvider, adapterProvider);
    }

    /**
     * Assigns the controller's adapter field as given, without checking for null; the field has to
     * be accessible from this package for this assignment to compile.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.item.collection.KnowledgeCollectionController.adapter")
    public static void setAdapter(final KnowledgeCollectionController instance, final MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(final KnowledgeCollectionController instance) {
        // If any provider throws, the fields set before it stay set and the remaining ones are
        // left untouched.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, collectionsProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, lifecycleProvider.get());
        setAdapter(instance, adapterProvider.get());
    }
}
