/*
 * Injects a category item controller's presenter, update stream, lifecycle stream and adapter from
 * four providers supplied by the caller. injectMembers asks each provider for a value on every
 * call, so whether controllers share instances depends on the providers passed to create. The
 * component calls the static setAdapter directly, so it does not go through this class's own
 * providers.
 */
package app.knowledge.category;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;

import com.lorvodex.top.knowledge.bean.KnowledgeCategory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class CategoryItemMembersInjector implements MembersInjector<KnowledgeCategoryController> {
    private final Provider<KnowledgeCategoryPresenter> presenterProvider;
    private final Provider<Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>>> categoriesProvider;
    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider;
    private final Provider<MultiTypeAdapter> adapterProvider;

    public CategoryItemMembersInjector(
            final Provider<KnowledgeCategoryPresenter> presenterProvider,
            final Provider<Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>>> categoriesProvider,
            final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider,
            final Provider<MultiTypeAdapter> adapterProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.categoriesProvider = categoriesProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Has the same effect as the constructor, returned as the MembersInjector interface; the
     * providers are stored and not called until injectMembers runs.
     */
    public static MembersInjector<KnowledgeCategoryController> create(
            final Provider<KnowledgeCategoryPresenter> presenterProvider,
            final Provider<Observable<Triple<Function0<Integer>, KnowledgeCategory, Object>>> categoriesProvider,
            final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider,
            final Provider<MultiTypeAdapter> adapterProvider
    ) {
        return new CategoryItemMembersInjector(presenterProvider, categoriesProvider, lifecycleProvider, adapterProvider);
    }

    /**
     * Writes the controller's adapter field directly and stores the value as given, null included,
     * so that field must be visible to this package.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.item.category.KnowledgeCategoryController.adapter")
    public static void setAdapter(final KnowledgeCategoryController instance, final MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(final KnowledgeCategoryController instance) {
        // Each get runs now, in this order. If a provider throws, the controller keeps only the
        // fields set before it.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, categoriesProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, lifecycleProvider.get());
        setAdapter(instance, adapterProvider.get());
    }
}
