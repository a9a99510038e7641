/*
 * Fills a SearchController from sixteen providers, as the standalone MembersInjector counterpart
 * of DaggerSearchComponent's injection. The constructor only stores the providers. injectMembers
 * then calls get() on each, once per controller, and hands the values to setters in a fixed order:
 * the presenter via PresenterInjector, activity and empty events via SearchBaseMembersInjector,
 * then the controller's fields via the static setters here. DaggerSearchComponent calls the same
 * static setters with its cached providers, so both paths write fields through the same code.
 * Sharing between controllers depends on whether the providers passed in cache their values.
 */
package app.search.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.Events;
import app.search.inject.SearchBaseMembersInjector;
import app.search.result.SearchResultModel;
import search.recycler.ResultNoteRepository;
import app.search.result.user.UserSearchPresenter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class SearchControllerMembersInjector implements MembersInjector<SearchController> {
    /**
     * Supplies the presenter, which goes through PresenterInjector rather than a setter here.
     */
    private final Provider<SearchBackgroundAnimator> searchBase;

    /**
     * Feeds SearchBaseMembersInjector.injectActivity, not a setter in this class; the same holds
     * for emptyEvents.
     */
    private final Provider<HostActivity> lifecycleProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<Object>> emptyEvents;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> commonAdapterProvider;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> userAdapterProvider;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> noteAdapterProvider;

    /**
     * Repository providers follow the adapters; their order matches the constructor and create2
     * parameters.
     */
    private final Provider<SearchResultModel> commonRepoProvider;

    private final Provider<UserSearchPresenter> userRepoProvider;

    private final Provider<ResultNoteRepository> noteRepoProvider;

    /**
     * The event subjects from here on are PublishSubjects, which pass on only the events emitted
     * after a subscriber joins.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Events.LikeCommentEvent>> likeVideoClickProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<Events.CommentClickEvent>> commentClickProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<Events.ShareClickEvent>> shareClickProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<Events.NoteMenuClickEvent>> noteMenuClickProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent>> clickNoteVideoProvider;

    private final Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardProvider;

    /**
     * Qualified as comment_dialog_status on its setter; each event carries a result type, a
     * Boolean and an Integer.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<kotlin.Triple<Events.SearchResultType, Boolean, Integer>>> commentDialogStatusProvider;

    /**
     * Stores the providers without calling them, so nothing is built until injectMembers runs.
     */
    public SearchControllerMembersInjector(
            Provider<SearchBackgroundAnimator> searchBase, Provider<HostActivity> lifecycleProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> emptyEvents,
            Provider<com.drakeet.multitype.MultiTypeAdapter> commonAdapterProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> userAdapterProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> noteAdapterProvider,
            Provider<SearchResultModel> commonRepoProvider,
            Provider<UserSearchPresenter> userRepoProvider,
            Provider<ResultNoteRepository> noteRepoProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.LikeCommentEvent>> likeVideoClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.CommentClickEvent>> commentClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.ShareClickEvent>> shareClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.NoteMenuClickEvent>> noteMenuClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent>> clickNoteVideoProvider,
            Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardProvider,
            Provider<io.reactivex.subjects.PublishSubject<kotlin.Triple<Events.SearchResultType, Boolean, Integer>>> commentDialogStatusProvider) {
        // Plain assignments; no provider is null-checked here, so a null one fails only when
        // injectMembers calls it.
        this.searchBase = searchBase;
        this.lifecycleProvider = lifecycleProvider;
        this.emptyEvents = emptyEvents;
        this.commonAdapterProvider = commonAdapterProvider;
        this.userAdapterProvider = userAdapterProvider;
        this.noteAdapterProvider = noteAdapterProvider;
        this.commonRepoProvider = commonRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.noteRepoProvider = noteRepoProvider;
        this.likeVideoClickProvider = likeVideoClickProvider;
        this.commentClickProvider = commentClickProvider;
        this.shareClickProvider = shareClickProvider;
        this.noteMenuClickProvider = noteMenuClickProvider;
        this.clickNoteVideoProvider = clickNoteVideoProvider;
        this.showKeyboardProvider = showKeyboardProvider;
        this.commentDialogStatusProvider = commentDialogStatusProvider;
    }

    /**
     * Takes sixteen positional arguments in field order; several neighbours share a type, so a
     * misordered call can still compile.
     */
    public static MembersInjector<SearchController> create2(
            Provider<SearchBackgroundAnimator> searchBase, Provider<HostActivity> lifecycleProvider,
            Provider<io.reactivex.subjects.PublishSubject<Object>> emptyEvents,
            Provider<com.drakeet.multitype.MultiTypeAdapter> commonAdapterProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> userAdapterProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> noteAdapterProvider,
            Provider<SearchResultModel> commonRepoProvider,
            Provider<UserSearchPresenter> userRepoProvider,
            Provider<ResultNoteRepository> noteRepoProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.LikeCommentEvent>> likeVideoClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.CommentClickEvent>> commentClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.ShareClickEvent>> shareClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.NoteMenuClickEvent>> noteMenuClickProvider,
            Provider<io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent>> clickNoteVideoProvider,
            Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardProvider,
            Provider<io.reactivex.subjects.PublishSubject<kotlin.Triple<Events.SearchResultType, Boolean, Integer>>> commentDialogStatusProvider) {
        return new SearchControllerMembersInjector(searchBase, lifecycleProvider, emptyEvents, commonAdapterProvider, userAdapterProvider, noteAdapterProvider, commonRepoProvider, userRepoProvider, noteRepoProvider, likeVideoClickProvider, commentClickProvider, shareClickProvider, noteMenuClickProvider, clickNoteVideoProvider, showKeyboardProvider, commentDialogStatusProvider);
    }

    /**
     * Each static setter assigns one controller field directly and stores a null as given; the
     * annotation records the field's full name.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.clickNoteVideoObserver")
    public static void injectClickNoteVideoObserver(SearchController instance,
            io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent> clickNoteVideoObserver) {
        instance.clickNoteVideoObserver = clickNoteVideoObserver;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.commentClickSubject")
    public static void injectCommentClickSubject(SearchController instance,
            io.reactivex.subjects.PublishSubject<Events.CommentClickEvent> commentClickSubject) {
        instance.commentClickSubject = commentClickSubject;
    }

    /**
     * The qualifier names the binding this field expects, separating it from other subjects of the
     * same type.
     */
    @Named(value = "comment_dialog_status")
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.commentDialogStatusSubject")
    public static void injectCommentDialogStatusSubject(SearchController instance,
            io.reactivex.subjects.PublishSubject<kotlin.Triple<Events.SearchResultType, Boolean, Integer>> commentDialogStatusSubject) {
        instance.commentDialogStatusSubject = commentDialogStatusSubject;
    }

    /**
     * adapter_common, adapter_note and adapter_user are the only things that separate the three
     * adapter fields of the same type.
     */
    @Named(value = "adapter_common")
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.commonAdapter")
    public static void injectCommonAdapter(SearchController instance, com.drakeet.multitype.MultiTypeAdapter commonAdapter) {
        instance.commonAdapter = commonAdapter;
    }

    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.commonRepo")
    public static void injectCommonRepo(SearchController instance, SearchResultModel commonRepo) {
        instance.commonRepo = commonRepo;
    }

    /**
     * Stores the LikeCommentEvent subject in likeVideoClickSubject; the field name and the event
     * type differ, so search by type when tracing it.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.likeVideoClickSubject")
    public static void injectLikeVideoClickSubject(SearchController instance,
            io.reactivex.subjects.PublishSubject<Events.LikeCommentEvent> likeVideoClickSubject) {
        instance.likeVideoClickSubject = likeVideoClickSubject;
    }

    @Named(value = "adapter_note")
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.noteAdapter")
    public static void injectNoteAdapter(SearchController instance, com.drakeet.multitype.MultiTypeAdapter noteAdapter) {
        instance.noteAdapter = noteAdapter;
    }

    /**
     * No qualifier here: the subject's element type alone selects its binding.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.noteMenuClickSubject")
    public static void injectNoteMenuClickSubject(SearchController instance,
            io.reactivex.subjects.PublishSubject<Events.NoteMenuClickEvent> noteMenuClickSubject) {
        instance.noteMenuClickSubject = noteMenuClickSubject;
    }

    /**
     * noteRepo receives a ResultNoteRepository; it has no qualifier, so its type identifies the
     * binding.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.noteRepo")
    public static void injectNoteRepo(SearchController instance, ResultNoteRepository noteRepo) {
        instance.noteRepo = noteRepo;
    }

    /**
     * The field named shareClickEvent holds the whole subject, not a single event.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.shareClickEvent")
    public static void injectShareClickEvent(SearchController instance, io.reactivex.subjects.PublishSubject<Events.ShareClickEvent> shareClickEvent) {
        instance.shareClickEvent = shareClickEvent;
    }

    /**
     * Unlike the other subjects this one has the Subject type, so it cannot be swapped for a PublishSubject-typed
     * stream.
     */
    @Named(value = "show_keyboard_or_not")
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.showKeyboardOrNotSubject")
    public static void injectShowKeyboardOrNotSubject(SearchController instance,
            io.reactivex.subjects.Subject<Boolean> showKeyboardOrNotSubject) {
        // Plain assignment; the provided Subject is stored as is, whatever concrete kind it is.
        instance.showKeyboardOrNotSubject = showKeyboardOrNotSubject;
    }

    @Named(value = "adapter_user")
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.userAdapter")
    public static void injectUserAdapter(SearchController instance, com.drakeet.multitype.MultiTypeAdapter userAdapter) {
        instance.userAdapter = userAdapter;
    }

    /**
     * Takes a UserSearchPresenter despite the field name userRepo; DaggerSearchComponent supplies
     * it from userRepoProvider.
     */
    @InjectedFieldSignature(value = "com.lorvodex.top.search.SearchController.userRepo")
    public static void injectUserRepo(SearchController instance, UserSearchPresenter userRepo) {
        instance.userRepo = userRepo;
    }

    /**
     * Calls get() on all sixteen providers each time it runs; with uncached providers, every
     * controller gets fresh objects.
     */
    @Override
    public void injectMembers(SearchController instance) {
        // The presenter comes first, then the two fields owned by SearchBaseMembersInjector, then
        // this class's setters; DaggerSearchComponent.injectSearchController uses the same order.
        PresenterInjector.injectPresenter(instance, this.searchBase.get());
        SearchBaseMembersInjector.injectActivity(instance, this.lifecycleProvider.get());
        SearchBaseMembersInjector.injectEmptyEvents(instance, this.emptyEvents.get());
        // The three adapters must stay paired with their own providers; all share one type, so a
        // crossed pair still compiles.
        injectCommonAdapter(instance, this.commonAdapterProvider.get());
        injectUserAdapter(instance, this.userAdapterProvider.get());
        injectNoteAdapter(instance, this.noteAdapterProvider.get());
        injectCommonRepo(instance, this.commonRepoProvider.get());
        injectUserRepo(instance, this.userRepoProvider.get());
        injectNoteRepo(instance, this.noteRepoProvider.get());
        injectLikeVideoClickSubject(instance, this.likeVideoClickProvider.get());
        injectCommentClickSubject(instance, this.commentClickProvider.get());
        injectShareClickEvent(instance, this.shareClickProvider.get());
        injectNoteMenuClickSubject(instance, this.noteMenuClickProvider.get());
        injectClickNoteVideoObserver(instance, this.clickNoteVideoProvider.get());
        injectShowKeyboardOrNotSubject(instance, this.showKeyboardProvider.get());
        // ViewGroup, card clicks, tag clicks and the other accessor-only values are not part of
        // this injector; DaggerSearchComponent exposes them through accessors only.
        injectCommentDialogStatusSubject(instance, this.commentDialogStatusProvider.get());
    }
}
