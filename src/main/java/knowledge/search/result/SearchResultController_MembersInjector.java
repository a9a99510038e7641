/*
 * Fills a SearchResultFragment's injected members from six providers. injectMembers calls each
 * provider's get once, in a fixed order: presenter, activity, event subject, adapter, repository,
 * then SearchInfo. The component also calls the static inject methods directly, supplying its own
 * values instead of going through these providers; those methods only assign a field and do no
 * null check.
 */
package knowledge.search.result;

import app.core.controller.PresenterInjector;
import app.knowledge.page2.KnowledgeSearchBaseInjector;
import knowledge.search.bean.SearchInfo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SearchResultController_MembersInjector implements MembersInjector<SearchResultFragment> {
    /**
     * Provider fields are kept as given; none is checked for null, so a missing provider fails
     * only when injectMembers calls get on it.
     */
    private final Provider<KnowledgeSearchResultPresenter> contextProvider;
    private final Provider<app.base.HostActivity> eventBusProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> observableProvider;
    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
    private final Provider<SearchRepository> repoProvider;
    private final Provider<SearchInfo> searchInfoBeanProvider;

    public SearchResultController_MembersInjector(
            Provider<KnowledgeSearchResultPresenter> contextProvider,
            Provider<app.base.HostActivity> eventBusProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> observableProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
            Provider<SearchRepository> repoProvider,
            Provider<SearchInfo> searchInfoBeanProvider) {
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.observableProvider = observableProvider;
        this.adapterProvider = adapterProvider;
        this.repoProvider = repoProvider;
        this.searchInfoBeanProvider = searchInfoBeanProvider;
    }

    /**
     * Does the same as the constructor; the returned injector keeps no state besides the six
     * providers, so one instance can inject many fragments.
     */
    public static MembersInjector<SearchResultFragment> create(
            Provider<KnowledgeSearchResultPresenter> contextProvider,
            Provider<app.base.HostActivity> eventBusProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> observableProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
            Provider<SearchRepository> repoProvider,
            Provider<SearchInfo> searchInfoBeanProvider) {
        return new SearchResultController_MembersInjector(contextProvider, eventBusProvider,
                observableProvider, adapterProvider, repoProvider, searchInfoBeanProvider);
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        // The presenter goes in first through PresenterInjector; if any later get throws, the
        // fragment is left with only the fields set so far.
        PresenterInjector.setPresenter(instance, contextProvider.get());
        // The app.base.HostActivity value goes into the slot set by injectActivity; the component fills the
        // same slot from getActivity.
        KnowledgeSearchBaseInjector.injectActivity(instance, eventBusProvider.get());
        KnowledgeSearchBaseInjector.injectActionObservable(instance, observableProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectRepo(instance, repoProvider.get());
        injectSearchInfoBean(instance, searchInfoBeanProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's adapter field must be visible from this
     * package; any previous value is replaced.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.search.result.SearchResultFragment.adapter")
    public static void injectAdapter(SearchResultFragment instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.search.result.SearchResultFragment.repo")
    public static void injectRepo(SearchResultFragment instance, SearchRepository repo) {
        instance.repo = repo;
    }

    /**
     * Replaces the field with whatever is passed, null included.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.search.result.SearchResultFragment.searchInfoBean")
    public static void injectSearchInfoBean(SearchResultFragment instance, SearchInfo searchInfoBean) {
        instance.searchInfoBean = searchInfoBean;
    }
}
