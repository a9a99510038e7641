/*
 * Builds the search screen's object graph and serves it in two ways: by injecting a
 * SearchController and through accessor methods. Builder takes a module and a dependencies object,
 * and both are required. The constructor runs initialize once, which creates every provider from
 * the module and wraps each in DoubleCheck. Each object is therefore built on first request and
 * then shared, so the instance injected into the controller is the same one an accessor returns.
 * Seven providers feed accessors only and are never injected into the controller.
 */
package app.search.di;

import android.view.ViewGroup;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.Events;
import app.search.di.SearchBuilder.SearchModule;
import app.search.event.FollowUserEvent;
import app.search.inject.SearchBaseMembersInjector;
import app.search.result.SearchResultModel;
import search.recycler.ResultNoteRepository;
import app.search.result.user.UserSearchPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchBuilder.SearchComponent {
    /**
     * Presenter source, filled from RootProvider and passed to PresenterInjector rather than
     * stored in a named field.
     */
    private Provider<SearchBackgroundAnimator> searchBase;

    /**
     * Filled from CacheProvider; the same HostActivity is injected as activity and returned by
     * activity().
     */
    private Provider<HostActivity> lifecycleProvider;

    /**
     * Filled from ObjectProvider; emptyEvents() and the controller's empty-events field share this
     * subject.
     */
    private Provider<io.reactivex.subjects.PublishSubject<Object>> emptyEvents;

    /**
     * The three MultiTypeAdapter providers share one type, so only their assignment in initialize
     * and their setter calls keep them apart; this one comes from SchedulerProvider.
     */
    private Provider<com.drakeet.multitype.MultiTypeAdapter> commonAdapterProvider;

    /**
     * Filled from MainSchedulerProvider and injected as userAdapter.
     */
    private Provider<com.drakeet.multitype.MultiTypeAdapter> userAdapterProvider;

    /**
     * Filled from IoSchedulerProvider and injected as noteAdapter.
     */
    private Provider<com.drakeet.multitype.MultiTypeAdapter> noteAdapterProvider;

    private Provider<SearchResultModel> commonRepoProvider;

    /**
     * Filled from SearchUserRepoProvider; returned by userSearchPresenter() and injected as
     * userRepo.
     */
    private Provider<UserSearchPresenter> userRepoProvider;

    private Provider<ResultNoteRepository> noteRepoProvider;

    /**
     * Filled from LikeVideoClickProvider; returned by likeCommentEvents() and injected as
     * likeVideoClickSubject.
     */
    private Provider<io.reactivex.subjects.PublishSubject<Events.LikeCommentEvent>> likeVideoClickProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.CommentClickEvent>> commentClickProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.ShareClickEvent>> shareClickProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.NoteMenuClickEvent>> noteMenuClickProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent>> clickNoteVideoProvider;

    /**
     * Typed as Subject rather than PublishSubject, matching the controller's
     * showKeyboardOrNotSubject field.
     */
    private Provider<io.reactivex.subjects.Subject<Boolean>> showKeyboardProvider;

    /**
     * Emits triples of a result type, a Boolean and an Integer; filled from TripleProvider.
     */
    private Provider<io.reactivex.subjects.PublishSubject<kotlin.Triple<Events.SearchResultType, Boolean, Integer>>> commentDialogStatusProvider;

    /**
     * From here down, the providers are read only by accessor methods, not by
     * injectSearchController.
     */
    private Provider<ViewGroup> viewGroupProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.VideoPlayEvent>> videoPlayProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.CardClickEvent>> cardClickProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.TagClickEvent>> tagClickProvider;

    private Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followUserProvider;

    private Provider<io.reactivex.subjects.PublishSubject<kotlin.Pair<Events.SearchResultType, androidx.lifecycle.Lifecycle.Event>>> pageResultsProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Events.UserClickEvent>> userClickProvider;

    public static Builder builder() {
       return new Builder();
    }

    @CanIgnoreReturnValue
    private SearchController injectSearchController(SearchController instance) {
        // Order: the presenter first, then the two fields set through SearchBaseMembersInjector,
        // then the controller's own fields; SearchControllerMembersInjector.injectMembers follows
        // the same order.
        PresenterInjector.injectPresenter(instance, this.searchBase.get());
        // Each get() returns the cached DoubleCheck instance, so calling inject on two controllers
        // gives both of them the same objects.
        SearchBaseMembersInjector.injectActivity(instance, this.lifecycleProvider.get());
        SearchBaseMembersInjector.injectEmptyEvents(instance, this.emptyEvents.get());
        SearchControllerMembersInjector.injectCommonAdapter(instance, this.commonAdapterProvider.get());
        SearchControllerMembersInjector.injectUserAdapter(instance, this.userAdapterProvider.get());
        SearchControllerMembersInjector.injectNoteAdapter(instance, this.noteAdapterProvider.get());
        SearchControllerMembersInjector.injectCommonRepo(instance, this.commonRepoProvider.get());
        SearchControllerMembersInjector.injectUserRepo(instance, this.userRepoProvider.get());
        SearchControllerMembersInjector.injectNoteRepo(instance, this.noteRepoProvider.get());
        SearchControllerMembersInjector.injectLikeVideoClickSubject(instance, this.likeVideoClickProvider.get());
        SearchControllerMembersInjector.injectCommentClickSubject(instance, this.commentClickProvider.get());
        SearchControllerMembersInjector.injectShareClickEvent(instance, this.shareClickProvider.get());
        SearchControllerMembersInjector.injectNoteMenuClickSubject(instance, this.noteMenuClickProvider.get());
        SearchControllerMembersInjector.injectClickNoteVideoObserver(instance, this.clickNoteVideoProvider.get());
        SearchControllerMembersInjector.injectShowKeyboardOrNotSubject(instance, this.showKeyboardProvider.get());
        SearchControllerMembersInjector.injectCommentDialogStatusSubject(instance, this.commentDialogStatusProvider.get());
        return instance;
    }

    /**
     * Every provider is built from module alone. Each factory is wrapped in DoubleCheck, which
     * makes its value on the first get() and returns that same value afterwards. It locks, so
     * concurrent first calls still get one instance.
     */
    private void initialize(SearchModule module,
            SearchBuilder.SearchDependencies searchDependencies) {
        this.searchBase = DoubleCheck.provider(RootProvider.create(module));
        this.lifecycleProvider = DoubleCheck.provider(CacheProvider.create(module));
        this.emptyEvents = DoubleCheck.provider(ObjectProvider.create(module));
        // Adapter and repository factories are paired with fields by hand; a wrong pairing still
        // compiles where the types match, as with the three adapters.
        this.commonAdapterProvider = DoubleCheck.provider(SchedulerProvider.create2(module));
        this.userAdapterProvider = DoubleCheck.provider(MainSchedulerProvider.create2(module));
        this.noteAdapterProvider = DoubleCheck.provider(IoSchedulerProvider.create2(module));
        this.commonRepoProvider = DoubleCheck.provider(CommonRepoProvider.create2(module));
        this.userRepoProvider = DoubleCheck.provider(SearchUserRepoProvider.create2(module));
        this.noteRepoProvider = DoubleCheck.provider(NoteRepoProvider.create2(module));
        this.likeVideoClickProvider = DoubleCheck.provider(LikeVideoClickProvider.create2(module));
        this.commentClickProvider = DoubleCheck.provider(CommentClickProvider.create(module));
        this.shareClickProvider = DoubleCheck.provider(ShareClickProvider.create2(module));
        this.noteMenuClickProvider = DoubleCheck.provider(NoteMenuClickProvider.create2(module));
        this.clickNoteVideoProvider = DoubleCheck.provider(ClickNoteVideoProvider.create2(module));
        this.showKeyboardProvider = DoubleCheck.provider(BooleanSubjectProvider.create(module));
        this.commentDialogStatusProvider = DoubleCheck.provider(TripleProvider.create2(module));
        // Factories from here on back accessor methods only.
        this.viewGroupProvider = DoubleCheck.provider(ViewGroupProvider.create(module));
        this.videoPlayProvider = DoubleCheck.provider(VideoPlayProvider.create2(module));
        this.cardClickProvider = DoubleCheck.provider(CardClickProvider.create2(module));
        this.tagClickProvider = DoubleCheck.provider(TagClickProvider.create2(module));
        this.followUserProvider = DoubleCheck.provider(FollowUserProvider.create2(module));
        this.pageResultsProvider = DoubleCheck.provider(StateProvider.create2(module));
        this.userClickProvider = DoubleCheck.provider(UserClickProvider.create2(module));
    }

    @Override
    public SearchResultModel searchResultModel() {
        // Returns the shared SearchResultModel, the same object injected as the controller's
        // commonRepo.
        return this.commonRepoProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Object> emptyEvents() {
        return this.emptyEvents.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.CardClickEvent> cardClickEvents() {
        return this.cardClickProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.CommentClickEvent> commentClickEvents() {
        return this.commentClickProvider.get();
    }

    @Override
    public HostActivity activity() {
        // Returns the HostActivity built from the module via CacheProvider, not one taken from
        // searchDependencies.
        return this.lifecycleProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.UserClickEvent> userClickEvents() {
        return this.userClickProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.NoteMenuClickEvent> noteMenuClickEvents() {
        return this.noteMenuClickProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.TagClickEvent> tagClickEvents() {
        return this.tagClickProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.VideoPlayEvent> videoPlayEvents() {
        return this.videoPlayProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<kotlin.Triple<Events.SearchResultType, Boolean, Integer>> commentDialogStatusEvents(
            ) {
        return this.commentDialogStatusProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.ShareClickEvent> shareClickEvents() {
        return this.shareClickProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<kotlin.Pair<Events.SearchResultType, androidx.lifecycle.Lifecycle.Event>> pageResults(
            ) {
        return this.pageResultsProvider.get();
    }

    @Override
    public ResultNoteRepository resultNoteRepository() {
        return this.noteRepoProvider.get();
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter commonAdapter() {
        // Returns the same adapter instance injected as commonAdapter; the note and user accessors
        // below follow the same pairing.
        return this.commonAdapterProvider.get();
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter noteAdapter() {
        return this.noteAdapterProvider.get();
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter userAdapter() {
        return this.userAdapterProvider.get();
    }

    @Override
    public ViewGroup parentViewGroup() {
        // Reachable only through this accessor; the controller has no ViewGroup injected.
        return this.viewGroupProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<FollowUserEvent> followUserEvents() {
        return this.followUserProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.ClickNoteVideoEvent> clickNoteVideoEvents() {
        return this.clickNoteVideoProvider.get();
    }

    @Override
    public UserSearchPresenter userSearchPresenter() {
        // Named for the presenter but backed by userRepoProvider, whose value is also injected as
        // userRepo.
        return this.userRepoProvider.get();
    }

    @Override
    public io.reactivex.subjects.Subject<Boolean> showKeyboardSubject() {
        return this.showKeyboardProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Events.LikeCommentEvent> likeCommentEvents() {
        // Backed by likeVideoClickProvider despite the method name; returns the same subject as
        // the controller's likeVideoClickSubject.
        return this.likeVideoClickProvider.get();
    }

    @Override
    public void inject(SearchController controller) {
        // The return value is dropped; the controller is filled in place.
        injectSearchController(controller);
    }

    /**
     * Private; instances come only from Builder.build(), which has already checked both arguments.
     */
    private DaggerSearchComponent(SearchModule module,
            SearchBuilder.SearchDependencies searchDependencies) {
        initialize(module, searchDependencies);
    }

    /**
     * Each setter rejects null at once with NullPointerException; build() throws
     * IllegalStateException if either one was never set.
     */
    public static final class Builder {
        private SearchModule module;

        private SearchBuilder.SearchDependencies searchDependencies;

        public SearchBuilder.SearchComponent build() {
            Preconditions.checkBuilderRequirement(this.module, SearchModule.class);
            Preconditions.checkBuilderRequirement(this.searchDependencies, SearchBuilder.SearchDependencies.class);
            return new DaggerSearchComponent(this.module, this.searchDependencies);
        }

        public Builder module(SearchModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder searchDependencies(SearchBuilder.SearchDependencies searchDependencies) {
            this.searchDependencies = Preconditions.checkNotNull(searchDependencies);
            return this;
        }

        /**
         * Private so builder() is the only way to obtain one.
         */
        private Builder() {
        }
    }
}
