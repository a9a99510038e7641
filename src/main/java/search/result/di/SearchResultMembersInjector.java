/*
 * Injects the fields of a SearchResultController from seven providers. injectMembers sets the
 * presenter, then the two base fields through SearchBaseMembersInjector, then four controller
 * fields through the static setters here. DaggerSearchResultComponent calls those static setters
 * directly, so they form the single path for writing these fields.
 */
package search.result.di;

import androidx.lifecycle.Lifecycle;

import com.platform.data.entities.search.SearchResultType;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import com.telnono.search.event.LoadMoreUserEvent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Pair;

import io.reactivex.subjects.PublishSubject;

public final class SearchResultMembersInjector implements MembersInjector<SearchResultController> {
    private final Provider<SearchResultPresenter> presenterProvider;

    /**
     * The HostActivity from this provider is handed to setActivity.
     */
    private final Provider<HostActivity> stateProvider;

    /**
     * The PublishSubject<Object> from this provider becomes the controller's action observable,
     * not its adapter.
     */
    private final Provider<PublishSubject<Object>> adapterProvider;

    /**
     * The ResultViews from this provider is what setAdapter stores in the controller's adapter
     * field.
     */
    private final Provider<ResultViews> resultViewsProvider;

    private final Provider<PublishSubject<LoadMoreUserEvent>> loadMoreProvider;

    private final Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> pageLifecycleProvider;

    private final Provider<PublishSubject<SearchResultType>> tabSwitchProvider;

    public SearchResultMembersInjector(Provider<SearchResultPresenter> presenterProvider, Provider<HostActivity> stateProvider, Provider<PublishSubject<Object>> adapterProvider, Provider<ResultViews> resultViewsProvider, Provider<PublishSubject<LoadMoreUserEvent>> loadMoreProvider, Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> pageLifecycleProvider, Provider<PublishSubject<SearchResultType>> tabSwitchProvider) {
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        this.adapterProvider = adapterProvider;
        this.resultViewsProvider = resultViewsProvider;
        this.loadMoreProvider = loadMoreProvider;
        this.pageLifecycleProvider = pageLifecycleProvider;
        this.tabSwitchProvider = tabSwitchProvider;
    }

    public static MembersInjector<SearchResultController> create(Provider<SearchResultPresenter> presenterProvider, Provider<HostActivity> stateProvider, Provider<PublishSubject<Object>> adapterProvider, Provider<ResultViews> resultViewsProvider, Provider<PublishSubject<LoadMoreUserEvent>> loadMoreProvider, Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> pageLifecycleProvider, Provider<PublishSubject<SearchResultType>> tabSwitchProvider) {
        return new SearchResultMembersInjector(presenterProvider, stateProvider, adapterProvider, resultViewsProvider, loadMoreProvider, pageLifecycleProvider, tabSwitchProvider);
    }

    @Override
    public void injectMembers(SearchResultController instance) {
        // get() is called once per provider for each injection, so sharing depends on how each
        // provider scopes its value.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        SearchBaseMembersInjector.setActivity(instance, stateProvider.get());
        SearchBaseMembersInjector.setActionObservable(instance, adapterProvider.get());
        // ResultViews is assigned to the field named adapter.
        setAdapter(instance, resultViewsProvider.get());
        setLoadMoreUserObserver(instance, loadMoreProvider.get());
        setResultPageLifecycleObserver(instance, pageLifecycleProvider.get());
        setTabSwitchObserver(instance, tabSwitchProvider.get());
    }

    @InjectedFieldSignature("com.telnono.search.result.SearchResultController.adapter")
    public static void setAdapter(SearchResultController instance, ResultViews resultViews) {
        instance.adapter = resultViews;
    }

    @InjectedFieldSignature("com.telnono.search.result.SearchResultController.loadMoreUserObserver")
    public static void setLoadMoreUserObserver(SearchResultController instance, PublishSubject<LoadMoreUserEvent> loadMoreUserObserver) {
        instance.loadMoreUserObserver = loadMoreUserObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.SearchResultController.resultPageLifecycleObserver")
    public static void setResultPageLifecycleObserver(SearchResultController instance, PublishSubject<Pair<SearchResultType, Lifecycle.Event>> resultPageLifecycleObserver) {
        instance.resultPageLifecycleObserver = resultPageLifecycleObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.SearchResultController.tabSwitchObserver")
    public static void setTabSwitchObserver(SearchResultController instance, PublishSubject<SearchResultType> tabSwitchObserver) {
        instance.tabSwitchObserver = tabSwitchObserver;
    }
}
