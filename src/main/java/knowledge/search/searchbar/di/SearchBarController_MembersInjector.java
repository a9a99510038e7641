/*
 * Fills a SearchController's injected members from five providers. injectMembers calls each
 * provider once, in a fixed order: presenter, activity, event subject, keyboard subject, then
 * SearchInfo. SearchBarComponent also uses the two static setters for SearchInfo and the keyboard
 * subject, passing values from its dependency object instead. The presenter, activity and event
 * subject go through the shared PresenterInjector and KnowledgeSearchBaseInjector helpers.
 */
package knowledge.search.searchbar.di;

import app.core.controller.PresenterInjector;
import app.knowledge.page2.KnowledgeSearchBaseInjector;
import knowledge.search.bean.SearchInfo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class SearchBarController_MembersInjector implements MembersInjector<SearchController> {
    /**
     * The five providers are stored as passed, without null checks; a null provider fails only
     * when injectMembers calls get on it.
     */
    private final Provider<SearchBarPresenter> viewProvider;
    private final Provider<app.base.HostActivity> eventBusProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> observableProvider;
    private final Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardSubjectProvider;
    private final Provider<SearchInfo> searchInfoProvider;

    public SearchBarController_MembersInjector(Provider<SearchBarPresenter> viewProvider,
                                               Provider<app.base.HostActivity> eventBusProvider,
                                               Provider<io.reactivex.subjects.PublishSubject<Object>> observableProvider,
                                               Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardSubjectProvider,
                                               Provider<SearchInfo> searchInfoProvider) {
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.observableProvider = observableProvider;
        this.showKeyboardSubjectProvider = showKeyboardSubjectProvider;
        this.searchInfoProvider = searchInfoProvider;
    }

    /**
     * Returns a new injector holding the same five providers; it holds no other state, so one
     * injector can serve many controllers.
     */
    public static MembersInjector<SearchController> create(Provider<SearchBarPresenter> viewProvider,
                                                           Provider<app.base.HostActivity> eventBusProvider,
                                                           Provider<io.reactivex.subjects.PublishSubject<Object>> observableProvider,
                                                           Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardSubjectProvider,
                                                           Provider<SearchInfo> searchInfoProvider) {
        return new SearchBarController_MembersInjector(viewProvider, eventBusProvider,
                observableProvider, showKeyboardSubjectProvider, searchInfoProvider);
    }

    @Override
    public void injectMembers(SearchController instance) {
        // A failure in any later get leaves the controller with only the fields set before it.
        PresenterInjector.setPresenter(instance, viewProvider.get());
        // The app.base.HostActivity value fills the injectActivity slot; each provider's get is called once
        // per injectMembers call.
        KnowledgeSearchBaseInjector.injectActivity(instance, eventBusProvider.get());
        KnowledgeSearchBaseInjector.injectActionObservable(instance, observableProvider.get());
        // Fails if the provider returns a value of another type; the field is typed io.reactivex.subjects.Subject of
        // Boolean.
        injectShowKeyboardSubject(instance, showKeyboardSubjectProvider.get());
        injectSearchInfoBean(instance, searchInfoProvider.get());
    }

    /**
     * Plain field assignment with no null check; a null SearchInfo is stored as is and replaces
     * any earlier value.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.search.searchbar.SearchController.searchInfoBean")
    public static void injectSearchInfoBean(SearchController instance, SearchInfo searchInfoBean) {
        instance.searchInfoBean = searchInfoBean;
    }

    /**
     * The Named qualifier marks this member as taking the binding named show_keyboard_or_not
     * rather than an unqualified Subject of Boolean.
     */
    @Named("show_keyboard_or_not")
    @InjectedFieldSignature("com.lorvodex.top.knowledge.search.searchbar" +
            ".SearchController.showKeyboardOrNotSubject")
    public static void injectShowKeyboardSubject(SearchController instance,
                                                 io.reactivex.subjects.Subject<Boolean>
                                                         showKeyboardOrNotSubject) {
        // Replaces the field outright; a subject set earlier is dropped, not completed.
        instance.showKeyboardOrNotSubject = showKeyboardOrNotSubject;
    }
}
