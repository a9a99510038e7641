/*
 * Dagger members injector for ResultNoteController. It holds one Provider per injected field and,
 * in injectMembers, pulls a value from each and writes it into the controller. The work is split
 * between instance state, which is the eighteen providers captured at construction, and static
 * setters that each write one field. ResultNoteComponent calls those static setters directly with
 * its own values. Injection order is the presenter, then the activity and action observable of the
 * search base type, then the note controller's own fields. No null checks happen here, so a
 * provider that returns null leaves that field null.
 */
package search.recycler;

import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import com.core.entities.search.model.AudioPlayPauseEvent;
import com.core.entities.search.model.AudioPlayingEvent;
import com.core.entities.search.model.ClickCommentEvent;
import com.core.entities.search.model.LikeCommentEvent;
import com.core.entities.search.model.LikeCommentRequest;
import com.core.entities.search.model.SearchResultType;
import com.core.entities.search.model.ShareNoteEvent;
import com.core.entities.search.model.VoiceTranslateEvent;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import com.telnono.search.entities.FollowUserEvent;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import com.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.subjects.PublishSubject;

/**
 * Every field is final. Each injectMembers call asks every provider again, so whether controllers
 * share objects depends on the providers passed in.
 */
public final class ResultNoteControllerMembersInjector implements MembersInjector<ResultNoteController> {
  private final Provider<SearchListPresenter> presenter;

  /**
   * Supplies the HostActivity that injectMembers hands to SearchBaseMembersInjector.setActivity.
   */
  private final Provider<HostActivity> eventBus;

  /**
   * Supplies the untyped event subject that is set as the base type's action observable.
   */
  private final Provider<PublishSubject<Object>> viewEvents;

  private final Provider<MultiTypeAdapter> adapter;

  private final Provider<ResultNoteRepository> repo;

  private final Provider<ViewGroup> rootView;

  /**
   * Its get() result goes to setSearchResultType; the same type also appears inside the Triple,
   * Pair and tab-switch streams below.
   */
  private final Provider<SearchResultType> searchResultType;

  private final Provider<PublishSubject<LikeCommentEvent>> likeNoteObserver;

  private final Provider<PublishSubject<ClickCommentEvent>> clickCommentObserver;

  private final Provider<PublishSubject<ShareNoteEvent>> shareNoteObserver;

  private final Provider<PublishSubject<LikeCommentRequest>> likeCommentSubject;

  private final Provider<PublishSubject<FollowUserEvent>> followUserObserver;

  private final Provider<PublishSubject<AudioPlayPauseEvent>> audioPlayPauseSubject;

  private final Provider<PublishSubject<AudioPlayingEvent>> isAudioPlayingSubject;

  /**
   * Emits a Triple of result type, Boolean and Integer; its setter marks this subject with the
   * comment_dialog_status name.
   */
  private final Provider<PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusSubject;

  /**
   * Each emitted item pairs a SearchResultType with a Lifecycle.Event.
   */
  private final Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> resultPageLifecycleObserver;

  private final Provider<PublishSubject<SearchResultType>> tabSwitchObserver;

  private final Provider<PublishSubject<VoiceTranslateEvent>> voiceTranslateObserver;

  public ResultNoteControllerMembersInjector(Provider<SearchListPresenter> presenter,
      Provider<HostActivity> eventBus, Provider<PublishSubject<Object>> viewEvents,
      Provider<MultiTypeAdapter> adapter, Provider<ResultNoteRepository> repo,
      Provider<ViewGroup> rootView, Provider<SearchResultType> searchResultType,
      Provider<PublishSubject<LikeCommentEvent>> likeNoteObserver,
      Provider<PublishSubject<ClickCommentEvent>> clickCommentObserver,
      Provider<PublishSubject<ShareNoteEvent>> shareNoteObserver,
      Provider<PublishSubject<LikeCommentRequest>> likeCommentSubject,
      Provider<PublishSubject<FollowUserEvent>> followUserObserver,
      Provider<PublishSubject<AudioPlayPauseEvent>> audioPlayPauseSubject,
      Provider<PublishSubject<AudioPlayingEvent>> isAudioPlayingSubject,
      Provider<PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusSubject,
      Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> resultPageLifecycleObserver,
      Provider<PublishSubject<SearchResultType>> tabSwitchObserver,
      Provider<PublishSubject<VoiceTranslateEvent>> voiceTranslateObserver) {
    // Only stores the providers; none of them is called until injectMembers runs.
    this.presenter = presenter;
    this.eventBus = eventBus;
    this.viewEvents = viewEvents;
    this.adapter = adapter;
    this.repo = repo;
    this.rootView = rootView;
    this.searchResultType = searchResultType;
    this.likeNoteObserver = likeNoteObserver;
    this.clickCommentObserver = clickCommentObserver;
    this.shareNoteObserver = shareNoteObserver;
    this.likeCommentSubject = likeCommentSubject;
    this.followUserObserver = followUserObserver;
    this.audioPlayPauseSubject = audioPlayPauseSubject;
    this.isAudioPlayingSubject = isAudioPlayingSubject;
    this.commentDialogStatusSubject = commentDialogStatusSubject;
    this.resultPageLifecycleObserver = resultPageLifecycleObserver;
    this.tabSwitchObserver = tabSwitchObserver;
    this.voiceTranslateObserver = voiceTranslateObserver;
  }

  /**
   * Static entry point that hides the concrete class behind the MembersInjector interface.
   */
  public static MembersInjector<ResultNoteController> create(
      Provider<SearchListPresenter> presenter, Provider<HostActivity> eventBus,
      Provider<PublishSubject<Object>> viewEvents, Provider<MultiTypeAdapter> adapter,
      Provider<ResultNoteRepository> repo, Provider<ViewGroup> rootView,
      Provider<SearchResultType> searchResultType,
      Provider<PublishSubject<LikeCommentEvent>> likeNoteObserver,
      Provider<PublishSubject<ClickCommentEvent>> clickCommentObserver,
      Provider<PublishSubject<ShareNoteEvent>> shareNoteObserver,
      Provider<PublishSubject<LikeCommentRequest>> likeCommentSubject,
      Provider<PublishSubject<FollowUserEvent>> followUserObserver,
      Provider<PublishSubject<AudioPlayPauseEvent>> audioPlayPauseSubject,
      Provider<PublishSubject<AudioPlayingEvent>> isAudioPlayingSubject,
      Provider<PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusSubject,
      Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> resultPageLifecycleObserver,
      Provider<PublishSubject<SearchResultType>> tabSwitchObserver,
      Provider<PublishSubject<VoiceTranslateEvent>> voiceTranslateObserver) {
    // The positional order here is the only thing tying each provider to its field. Many providers
    // share the type PublishSubject<...> and differ only by type argument.
    return new ResultNoteControllerMembersInjector(presenter, eventBus, viewEvents, adapter, repo, rootView, searchResultType, likeNoteObserver, clickCommentObserver, shareNoteObserver, likeCommentSubject, followUserObserver, audioPlayPauseSubject, isAudioPlayingSubject, commentDialogStatusSubject, resultPageLifecycleObserver, tabSwitchObserver, voiceTranslateObserver);
  }

  /**
   * The qualifier must match the binding that supplies the note adapter. Otherwise a different MultiTypeAdapter
   * binding, or none, is resolved.
   */
  @Named("adapter_note")
  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.adapter")
  public static void setAdapter(ResultNoteController instance, MultiTypeAdapter adapter) {
    // A plain field write with no null check; a second call replaces the earlier adapter.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.audioPlayPauseSubject")
  public static void setAudioPlayPauseSubject(ResultNoteController instance,
      PublishSubject<AudioPlayPauseEvent> audioPlayPauseSubject) {
    // Each setter below follows the same pattern: a static, direct write of one controller field.
    // It needs no injector instance, which is how ResultNoteComponent uses it.
    instance.audioPlayPauseSubject = audioPlayPauseSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.clickCommentObserver")
  public static void setClickCommentObserver(ResultNoteController instance,
      PublishSubject<ClickCommentEvent> clickCommentObserver) {
    instance.clickCommentObserver = clickCommentObserver;
  }

  /**
   * The name qualifier ties this field to the binding named comment_dialog_status; a Triple
   * subject bound without that name is not used here.
   */
  @Named("comment_dialog_status")
  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.commentDialogStatusSubject")
  public static void setCommentDialogStatusSubject(ResultNoteController instance,
      PublishSubject<Triple<SearchResultType, Boolean, Integer>> commentDialogStatusSubject) {
    instance.commentDialogStatusSubject = commentDialogStatusSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.followUserObserver")
  public static void setFollowUserObserver(ResultNoteController instance,
      PublishSubject<FollowUserEvent> followUserObserver) {
    instance.followUserObserver = followUserObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.isAudioPlayingSubject")
  public static void setIsAudioPlayingSubject(ResultNoteController instance,
      PublishSubject<AudioPlayingEvent> isAudioPlayingSubject) {
    instance.isAudioPlayingSubject = isAudioPlayingSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.likeCommentSubject")
  public static void setLikeCommentSubject(ResultNoteController instance,
      PublishSubject<LikeCommentRequest> likeCommentSubject) {
    instance.likeCommentSubject = likeCommentSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.likeNoteObserver")
  public static void setLikeNoteObserver(ResultNoteController instance,
      PublishSubject<LikeCommentEvent> likeNoteObserver) {
    instance.likeNoteObserver = likeNoteObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.repo")
  public static void setRepo(ResultNoteController instance, ResultNoteRepository repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.resultPageLifecycleObserver")
  public static void setResultPageLifecycleObserver(ResultNoteController instance,
      PublishSubject<Pair<SearchResultType, Lifecycle.Event>> resultPageLifecycleObserver) {
    // This subject reaches the controller only through injection; ResultNoteComponent offers no
    // method that returns it.
    instance.resultPageLifecycleObserver = resultPageLifecycleObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.rootView")
  public static void setRootView(ResultNoteController instance, ViewGroup rootView) {
    instance.rootView = rootView;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.searchResultType")
  public static void setSearchResultType(ResultNoteController instance,
      SearchResultType searchResultType) {
    // Receives the single memoized SearchResultType when called from ResultNoteComponent, and
    // whatever the provider yields when called from injectMembers.
    instance.searchResultType = searchResultType;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.shareNoteObserver")
  public static void setShareNoteObserver(ResultNoteController instance,
      PublishSubject<ShareNoteEvent> shareNoteObserver) {
    instance.shareNoteObserver = shareNoteObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.tabSwitchObserver")
  public static void setTabSwitchObserver(ResultNoteController instance,
      PublishSubject<SearchResultType> tabSwitchObserver) {
    instance.tabSwitchObserver = tabSwitchObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.ResultNoteController.voiceTranslateObserver")
  public static void setVoiceTranslateObserver(ResultNoteController instance,
      PublishSubject<VoiceTranslateEvent> voiceTranslateObserver) {
    instance.voiceTranslateObserver = voiceTranslateObserver;
  }

  @Override
  public void injectMembers(ResultNoteController instance) {
    // The presenter comes first, through the shared presenter injector, then the two base-type
    // fields, so the controller's own fields are written last.
    PresenterInjector.setPresenter(instance, presenter.get());
    // eventBus and viewEvents feed the base type's activity and action observable.
    SearchBaseMembersInjector.setActivity(instance, eventBus.get());
    SearchBaseMembersInjector.setActionObservable(instance, viewEvents.get());
    // Each get() runs at injection time; an exception from a provider stops injection here and
    // leaves the later fields unset.
    setAdapter(instance, adapter.get());
    setRepo(instance, repo.get());
    setRootView(instance, rootView.get());
    // Whether this matches the component's searchResultType() depends on the provider passed in; a
    // DoubleCheck-wrapped provider returns the same value each time.
    setSearchResultType(instance, searchResultType.get());
    setLikeNoteObserver(instance, likeNoteObserver.get());
    setClickCommentObserver(instance, clickCommentObserver.get());
    setShareNoteObserver(instance, shareNoteObserver.get());
    setLikeCommentSubject(instance, likeCommentSubject.get());
    setFollowUserObserver(instance, followUserObserver.get());
    setAudioPlayPauseSubject(instance, audioPlayPauseSubject.get());
    setIsAudioPlayingSubject(instance, isAudioPlayingSubject.get());
    setCommentDialogStatusSubject(instance, commentDialogStatusSubject.get());
    setResultPageLifecycleObserver(instance, resultPageLifecycleObserver.get());
    setTabSwitchObserver(instance, tabSwitchObserver.get());
    // This is the last write. Once it returns, every field listed in the constructor has been
    // assigned, including any null a provider gave.
    setVoiceTranslateObserver(instance, voiceTranslateObserver.get());
  }
}
