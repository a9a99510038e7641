/*
 * Fills a ResultCommonController's injectable fields from nineteen javax.inject Providers.
 * create() or the constructor stores the providers, and injectMembers calls get() on each one once
 * per injection. injectMembers routes the presenter, activity and action observable to helper
 * injectors outside this class. It assigns the other sixteen through this class's public static
 * setters. Those setters are also called directly by ResultCommonComponent, which supplies values
 * from its Dependencies instead of from providers. None of the setters or injectMembers checks for
 * null, so a provider that returns null leaves that controller field null.
 */
package app.search.result;

import android.view.ViewGroup;

import app.core.controller.PresenterInjector;
import com.core.model.search.event.AudioPlayPauseEvent;
import com.core.model.search.event.AudioPlayingEvent;
import com.core.model.search.event.ClickCommentEvent;
import com.core.model.search.event.LikeCommentEvent;
import com.core.model.search.event.LikeNoteEvent;
import com.core.model.search.event.SearchResultType;
import com.core.model.search.event.ShareNoteEvent;
import com.core.model.search.event.VoiceTranslateEvent;
import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import com.telnono.search.event.FollowUserEvent;
import com.telnono.search.event.LoadMoreUserEvent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class ResultCommonMembersInjector implements MembersInjector<ResultCommonController> {
    /**
     * Supplies the untyped action stream that is handed to SearchBaseMembersInjector rather than
     * to a setter in this class.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider;

    /**
     * Supplies the list adapter; the matching setter carries the "adapter_common" name qualifier,
     * so the binding must be provided under that name.
     */
    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<AudioPlayPauseEvent>> audioPlayPauseProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<ClickCommentEvent>> clickCommentProvider;

    /**
     * Supplies the comment dialog status stream, qualified as "comment_dialog_status" on its
     * setter; the Triple carries a result type, a Boolean and an Integer.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followEventProvider;

    /**
     * Supplies the host activity, which goes to SearchBaseMembersInjector, not to a setter here.
     */
    private final Provider<HostActivity> activityProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<AudioPlayingEvent>> isAudioPlayingProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<LikeCommentEvent>> likeCommentProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<LikeNoteEvent>> likeNoteProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<LoadMoreUserEvent>> loadMoreUserProvider;

    /**
     * Supplies the ResultNoteRepository for the controller's repo field; it is a different type
     * from the SearchResultType supplied below.
     */
    private final Provider<ResultNoteRepository> repoProvider;

    /**
     * Each value pairs a result type with an androidx Lifecycle event, so one stream can report
     * lifecycle changes for several result pages.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Pair<SearchResultType, androidx.lifecycle.Lifecycle.Event>>> resultPageLifecycleProvider;

    private final Provider<ViewGroup> rootViewProvider;

    /**
     * Supplies the SearchResultType written to the controller's searchResultType field.
     */
    private final Provider<SearchResultType> searchResultTypeProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<ShareNoteEvent>> shareNoteProvider;

    /**
     * Supplies the presenter; in ResultCommonComponent the matching value comes from a cached
     * provider, so it is built only once there.
     */
    private final Provider<SearchResultListPresenter> presenterProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<SearchResultType>> tabSwitchProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<VoiceTranslateEvent>> voiceTranslateProvider;

    /**
     * Only stores the providers; no get() is called here, so nothing is created until
     * injectMembers runs. The argument order must match create() exactly, because several
     * parameters share the same PublishSubject type and a swap would still compile.
     */
    public ResultCommonMembersInjector(final Provider<SearchResultListPresenter> presenterProvider, final Provider<HostActivity> activityProvider, final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider, final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, final Provider<ResultNoteRepository> repoProvider, final Provider<ViewGroup> rootViewProvider, final Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followEventProvider, final Provider<io.reactivex.subjects.PublishSubject<LoadMoreUserEvent>> loadMoreUserProvider, final Provider<SearchResultType> searchResultTypeProvider, final Provider<io.reactivex.subjects.PublishSubject<LikeNoteEvent>> likeNoteProvider, final Provider<io.reactivex.subjects.PublishSubject<ClickCommentEvent>> clickCommentProvider, final Provider<io.reactivex.subjects.PublishSubject<ShareNoteEvent>> shareNoteProvider, final Provider<io.reactivex.subjects.PublishSubject<LikeCommentEvent>> likeCommentProvider, final Provider<io.reactivex.subjects.PublishSubject<AudioPlayPauseEvent>> audioPlayPauseProvider, final Provider<io.reactivex.subjects.PublishSubject<AudioPlayingEvent>> isAudioPlayingProvider, final Provider<io.reactivex.subjects.PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusProvider, final Provider<io.reactivex.subjects.PublishSubject<Pair<SearchResultType, androidx.lifecycle.Lifecycle.Event>>> resultPageLifecycleProvider, final Provider<io.reactivex.subjects.PublishSubject<SearchResultType>> tabSwitchProvider, final Provider<io.reactivex.subjects.PublishSubject<VoiceTranslateEvent>> voiceTranslateProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.actionObservableProvider = actionObservableProvider;
        this.adapterProvider = adapterProvider;
        this.repoProvider = repoProvider;
        this.rootViewProvider = rootViewProvider;
        this.followEventProvider = followEventProvider;
        this.loadMoreUserProvider = loadMoreUserProvider;
        this.searchResultTypeProvider = searchResultTypeProvider;
        this.likeNoteProvider = likeNoteProvider;
        this.clickCommentProvider = clickCommentProvider;
        this.shareNoteProvider = shareNoteProvider;
        this.likeCommentProvider = likeCommentProvider;
        this.audioPlayPauseProvider = audioPlayPauseProvider;
        this.isAudioPlayingProvider = isAudioPlayingProvider;
        this.commentDialogStatusProvider = commentDialogStatusProvider;
        this.resultPageLifecycleProvider = resultPageLifecycleProvider;
        this.tabSwitchProvider = tabSwitchProvider;
        this.voiceTranslateProvider = voiceTranslateProvider;
    }

    /**
     * Static entry point that forwards all nineteen providers in the same order to the
     * constructor.
     */
    public static MembersInjector<ResultCommonController> create(final Provider<SearchResultListPresenter> presenterProvider, final Provider<HostActivity> activityProvider, final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider, final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, final Provider<ResultNoteRepository> repoProvider, final Provider<ViewGroup> rootViewProvider, final Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followEventProvider, final Provider<io.reactivex.subjects.PublishSubject<LoadMoreUserEvent>> loadMoreUserProvider, final Provider<SearchResultType> searchResultTypeProvider, final Provider<io.reactivex.subjects.PublishSubject<LikeNoteEvent>> likeNoteProvider, final Provider<io.reactivex.subjects.PublishSubject<ClickCommentEvent>> clickCommentProvider, final Provider<io.reactivex.subjects.PublishSubject<ShareNoteEvent>> shareNoteProvider, final Provider<io.reactivex.subjects.PublishSubject<LikeCommentEvent>> likeCommentProvider, final Provider<io.reactivex.subjects.PublishSubject<AudioPlayPauseEvent>> audioPlayPauseProvider, final Provider<io.reactivex.subjects.PublishSubject<AudioPlayingEvent>> isAudioPlayingProvider, final Provider<io.reactivex.subjects.PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusProvider, final Provider<io.reactivex.subjects.PublishSubject<Pair<SearchResultType, androidx.lifecycle.Lifecycle.Event>>> resultPageLifecycleProvider, final Provider<io.reactivex.subjects.PublishSubject<SearchResultType>> tabSwitchProvider, final Provider<io.reactivex.subjects.PublishSubject<VoiceTranslateEvent>> voiceTranslateProvider) {
        return new ResultCommonMembersInjector(presenterProvider, activityProvider, actionObservableProvider, adapterProvider, repoProvider, rootViewProvider, followEventProvider, loadMoreUserProvider, searchResultTypeProvider, likeNoteProvider, clickCommentProvider, shareNoteProvider, likeCommentProvider, audioPlayPauseProvider, isAudioPlayingProvider, commentDialogStatusProvider, resultPageLifecycleProvider, tabSwitchProvider, voiceTranslateProvider);
    }

    @Named("adapter_common")
    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.adapter")
    public static void setAdapter(final ResultCommonController instance, final com.drakeet.multitype.MultiTypeAdapter adapter) {
        // Writes the field directly, so the controller field must be accessible from this package;
        // calling again overwrites the previous adapter.
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.audioPlayPauseSubject")
    public static void setAudioPlayPauseSubject(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<AudioPlayPauseEvent> audioPlayPauseSubject) {
        // Plain assignment with no null check; the component path checks for null before calling,
        // while injectMembers passes the provider's value through unchecked.
        instance.audioPlayPauseSubject = audioPlayPauseSubject;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.clickCommentObserver")
    public static void setClickCommentObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<ClickCommentEvent> clickCommentObserver) {
        instance.clickCommentObserver = clickCommentObserver;
    }

    /**
     * Qualified as "comment_dialog_status", so only the stream bound under that name can fill this
     * field.
     */
    @Named("comment_dialog_status")
    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.commentDialogStatusSubject")
    public static void setCommentDialogStatusSubject(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<Triple<SearchResultType, Boolean, Integer>> commentDialogStatusSubject) {
        instance.commentDialogStatusSubject = commentDialogStatusSubject;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.followEventObserver")
    public static void setFollowEventObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<FollowUserEvent> followEventObserver) {
        // Same direct write; the controller and any other holder of this subject then see the same
        // follow events.
        instance.followEventObserver = followEventObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.isAudioPlayingSubject")
    public static void setIsAudioPlayingSubject(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<AudioPlayingEvent> isAudioPlayingSubject) {
        instance.isAudioPlayingSubject = isAudioPlayingSubject;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.likeCommentSubject")
    public static void setLikeCommentSubject(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<LikeCommentEvent> likeCommentSubject) {
        instance.likeCommentSubject = likeCommentSubject;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.likeNoteObserver")
    public static void setLikeNoteObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<LikeNoteEvent> likeNoteObserver) {
        instance.likeNoteObserver = likeNoteObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.loadMoreUserObserver")
    public static void setLoadMoreUserObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<LoadMoreUserEvent> loadMoreUserObserver) {
        // The load-more-user subject is injected into the controller, but ResultCommonComponent
        // has no getter that exposes it.
        instance.loadMoreUserObserver = loadMoreUserObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.repo")
    public static void setRepo(final ResultCommonController instance, final ResultNoteRepository repo) {
        // Sets the controller's ResultNoteRepository; in the component path the value comes from
        // Dependencies.getRepo().
        instance.repo = repo;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.resultPageLifecycleObserver")
    public static void setResultPageLifecycleObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<Pair<SearchResultType, androidx.lifecycle.Lifecycle.Event>> resultPageLifecycleObserver) {
        // Stores the stream of (result type, lifecycle event) pairs that the controller uses to
        // report page lifecycle changes.
        instance.resultPageLifecycleObserver = resultPageLifecycleObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.rootView")
    public static void setRootView(final ResultCommonController instance, final ViewGroup rootView) {
        // Stores the ViewGroup the controller works inside; it is replaced whenever the controller
        // is injected again.
        instance.rootView = rootView;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.searchResultType")
    public static void setSearchResultType(final ResultCommonController instance, final SearchResultType searchResultType) {
        // In the component path this receives the SearchResultType from ResultRepoFactory, cached
        // once per component.
        instance.searchResultType = searchResultType;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.shareNoteObserver")
    public static void setShareNoteObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<ShareNoteEvent> shareNoteObserver) {
        instance.shareNoteObserver = shareNoteObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.tabSwitchObserver")
    public static void setTabSwitchObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<SearchResultType> tabSwitchObserver) {
        // The tab switch stream carries a bare SearchResultType, one value per tab change.
        instance.tabSwitchObserver = tabSwitchObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.common.ResultCommonController.voiceTranslateObserver")
    public static void setVoiceTranslateObserver(final ResultCommonController instance, final io.reactivex.subjects.PublishSubject<VoiceTranslateEvent> voiceTranslateObserver) {
        instance.voiceTranslateObserver = voiceTranslateObserver;
    }

    /**
     * Calls get() on every provider once for each injection, so unscoped providers may hand out
     * new objects on each call. Fields are assigned in the order shown, starting with the
     * presenter and the two base-class values.
     */
    @Override
    public void injectMembers(final ResultCommonController instance) {
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        SearchBaseMembersInjector.setActivity(instance, activityProvider.get());
        SearchBaseMembersInjector.setActionObservable(instance, actionObservableProvider.get());
        setAdapter(instance, adapterProvider.get());
        setRepo(instance, repoProvider.get());
        setRootView(instance, rootViewProvider.get());
        setFollowEventObserver(instance, followEventProvider.get());
        setLoadMoreUserObserver(instance, loadMoreUserProvider.get());
        // Because a provider may be unscoped, each injected controller can receive a fresh
        // SearchResultType.
        setSearchResultType(instance, searchResultTypeProvider.get());
        setLikeNoteObserver(instance, likeNoteProvider.get());
        setClickCommentObserver(instance, clickCommentProvider.get());
        setShareNoteObserver(instance, shareNoteProvider.get());
        setLikeCommentSubject(instance, likeCommentProvider.get());
        setAudioPlayPauseSubject(instance, audioPlayPauseProvider.get());
        setIsAudioPlayingSubject(instance, isAudioPlayingProvider.get());
        setCommentDialogStatusSubject(instance, commentDialogStatusProvider.get());
        setResultPageLifecycleObserver(instance, resultPageLifecycleProvider.get());
        setTabSwitchObserver(instance, tabSwitchProvider.get());
        // The last assignment; after this returns, all nineteen fields hold whatever their
        // providers returned, including null.
        setVoiceTranslateObserver(instance, voiceTranslateProvider.get());
    }
}
