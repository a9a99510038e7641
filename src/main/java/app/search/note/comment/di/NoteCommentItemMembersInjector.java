/*
 * Copies a presenter plus eleven streams, subjects and a search result type into a
 * NoteCommentItemController, taking each from its own Provider. Two paths use this class.
 * injectMembers pulls every provider and calls the static setters in a fixed order.
 * DaggerNoteCommentComponent skips the providers and calls the same static setters directly with
 * values it has already null-checked. The setters assign the controller's fields by reference, so
 * those fields must stay accessible to this class, and the controller holds the very objects it is
 * given.
 */
package app.search.note.comment.di;

import app.core.controller.PresenterInjector;
import app.entities2.search.AudioPlayPauseEvent;
import app.entities2.search.AudioPlayingEvent;
import app.entities2.search.ClickCommentEvent;
import app.entities2.search.CommentLikeEvent;
import app.entities2.search.SearchResultType;
import app.entities2.search.VideoPlayingEvent;
import app.entities2.search.VoiceTranslateEvent;

import com.telnono.search.entities.ResultNote;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Only providers are held and no value is fetched until injectMembers runs, so one injector can
 * serve many controllers, asking every provider again on each call.
 */
public final class NoteCommentItemMembersInjector implements MembersInjector<NoteCommentItemController> {
  private final Provider<NoteCommentItemPresenter> repository;

  /**
   * Each element pairs a no-argument function returning Integer with a ResultNote and an untyped
   * payload; the controller, not this class, reads them.
   */
  private final Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateObservable;

  private final Provider<SearchResultType> searchResultType;

  private final Provider<PublishSubject<ClickCommentEvent>> clickCommentObserver;

  private final Provider<PublishSubject<CommentLikeEvent>> likeCommentSubject;

  private final Provider<PublishSubject<AudioPlayPauseEvent>> audioPlayPauseSubject;

  private final Provider<PublishSubject<AudioPlayingEvent>> isAudioPlayingSubject;

  private final Provider<PublishSubject<VideoPlayingEvent>> videoPlayingSubject;

  private final Provider<PublishSubject<SearchResultType>> tabSwitchObserver;

  /**
   * Each element carries a result type, a flag and an integer; the setter marks it with the
   * comment_dialog_status qualifier.
   */
  private final Provider<PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusSubject;

  /**
   * Each element pairs a result type with a flag; the setter marks it with the
   * search_note_item_recycle qualifier.
   */
  private final Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubject;

  /**
   * Its value is written into the controller field voiceTranslateObserver.
   */
  private final Provider<PublishSubject<VoiceTranslateEvent>> voiceTranslateSubject;

  /**
   * Stores the twelve providers without calling any of them, so a provider that throws or yields
   * null only does so once injection runs.
   */
  public NoteCommentItemMembersInjector(
      Provider<NoteCommentItemPresenter> repositoryParam,
      Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateObservableParam,
      Provider<SearchResultType> searchResultTypeParam,
      Provider<PublishSubject<ClickCommentEvent>> clickCommentObserverParam,
      Provider<PublishSubject<CommentLikeEvent>> likeCommentSubjectParam,
      Provider<PublishSubject<AudioPlayPauseEvent>> audioPlayPauseSubjectParam,
      Provider<PublishSubject<AudioPlayingEvent>> isAudioPlayingSubjectParam,
      Provider<PublishSubject<VideoPlayingEvent>> videoPlayingSubjectParam,
      Provider<PublishSubject<SearchResultType>> tabSwitchObserverParam,
      Provider<PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusSubjectParam,
      Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectParam,
      Provider<PublishSubject<VoiceTranslateEvent>> voiceTranslateSubjectParam) {
    this.repository = repositoryParam;
    this.updateObservable = updateObservableParam;
    this.searchResultType = searchResultTypeParam;
    this.clickCommentObserver = clickCommentObserverParam;
    this.likeCommentSubject = likeCommentSubjectParam;
    this.audioPlayPauseSubject = audioPlayPauseSubjectParam;
    this.isAudioPlayingSubject = isAudioPlayingSubjectParam;
    this.videoPlayingSubject = videoPlayingSubjectParam;
    this.tabSwitchObserver = tabSwitchObserverParam;
    this.commentDialogStatusSubject = commentDialogStatusSubjectParam;
    this.viewRecycledSubject = viewRecycledSubjectParam;
    this.voiceTranslateSubject = voiceTranslateSubjectParam;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<NoteCommentItemController> create(
      Provider<NoteCommentItemPresenter> repositoryParam,
      Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateObservableParam,
      Provider<SearchResultType> searchResultTypeParam,
      Provider<PublishSubject<ClickCommentEvent>> clickCommentObserverParam,
      Provider<PublishSubject<CommentLikeEvent>> likeCommentSubjectParam,
      Provider<PublishSubject<AudioPlayPauseEvent>> audioPlayPauseSubjectParam,
      Provider<PublishSubject<AudioPlayingEvent>> isAudioPlayingSubjectParam,
      Provider<PublishSubject<VideoPlayingEvent>> videoPlayingSubjectParam,
      Provider<PublishSubject<SearchResultType>> tabSwitchObserverParam,
      Provider<PublishSubject<Triple<SearchResultType, Boolean, Integer>>> commentDialogStatusSubjectParam,
      Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectParam,
      Provider<PublishSubject<VoiceTranslateEvent>> voiceTranslateSubjectParam) {
    return new NoteCommentItemMembersInjector(repositoryParam, updateObservableParam, searchResultTypeParam, clickCommentObserverParam, likeCommentSubjectParam, audioPlayPauseSubjectParam, isAudioPlayingSubjectParam, videoPlayingSubjectParam, tabSwitchObserverParam, commentDialogStatusSubjectParam, viewRecycledSubjectParam, voiceTranslateSubjectParam);
  }

  /**
   * Each static setter assigns one controller field with no null check, and the
   * InjectedFieldSignature string names the field it writes. Callers that need non-null values
   * must check before calling, as the component does.
   */
  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.audioPlayPauseSubject")
  public static void injectAudioPlayPauseSubject(NoteCommentItemController instance,
      PublishSubject<AudioPlayPauseEvent> audioPlayPauseSubject) {
    instance.audioPlayPauseSubject = audioPlayPauseSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.clickCommentObserver")
  public static void injectClickCommentObserver(NoteCommentItemController instance,
      PublishSubject<ClickCommentEvent> clickCommentObserver) {
    instance.clickCommentObserver = clickCommentObserver;
  }

  /**
   * The Named qualifier selects which PublishSubject binding of this Triple type is supplied for
   * this field.
   */
  @Named("comment_dialog_status")
  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.commentDialogStatusSubject")
  public static void injectCommentDialogStatusSubject(NoteCommentItemController instance,
      PublishSubject<Triple<SearchResultType, Boolean, Integer>> commentDialogStatusSubject) {
    instance.commentDialogStatusSubject = commentDialogStatusSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.isAudioPlayingSubject")
  public static void injectIsAudioPlayingSubject(NoteCommentItemController instance,
      PublishSubject<AudioPlayingEvent> isAudioPlayingSubject) {
    instance.isAudioPlayingSubject = isAudioPlayingSubject;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.likeCommentSubject")
  public static void injectLikeCommentSubject(NoteCommentItemController instance,
      PublishSubject<CommentLikeEvent> likeCommentSubject) {
    instance.likeCommentSubject = likeCommentSubject;
  }

  /**
   * Unlike the other setters, this one stores a plain value rather than a stream, so the
   * controller gets a result type fixed at injection.
   */
  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.searchResultType")
  public static void injectSearchResultType(NoteCommentItemController instance,
      SearchResultType searchResultTypeParam) {
    instance.searchResultType = searchResultTypeParam;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.tabSwitchObserver")
  public static void injectTabSwitchObserver(NoteCommentItemController instance,
      PublishSubject<SearchResultType> tabSwitchObserver) {
    instance.tabSwitchObserver = tabSwitchObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.updateObservable")
  public static void injectUpdateObservable(NoteCommentItemController instance,
      Observable<Triple<Function0<Integer>, ResultNote, Object>> updateObservable) {
    instance.updateObservable = updateObservable;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.videoPlayingSubject")
  public static void injectVideoPlayingSubject(NoteCommentItemController instance,
      PublishSubject<VideoPlayingEvent> videoPlayingSubject) {
    instance.videoPlayingSubject = videoPlayingSubject;
  }

  /**
   * The Named qualifier selects the search_note_item_recycle binding among subjects of this Pair
   * type.
   */
  @Named("search_note_item_recycle")
  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.viewRecycledSubject")
  public static void injectViewRecycledSubject(NoteCommentItemController instance,
      PublishSubject<Pair<SearchResultType, Boolean>> viewRecycledSubject) {
    instance.viewRecycledSubject = viewRecycledSubject;
  }

  /**
   * Both the parameter and the field are called observer, yet they receive the value from the
   * provider held as voiceTranslateSubject.
   */
  @InjectedFieldSignature("com.telnono.search.result.note.item.comment.NoteCommentItemController.voiceTranslateObserver")
  public static void injectVoiceTranslateObserver(NoteCommentItemController instance,
      PublishSubject<VoiceTranslateEvent> voiceTranslateObserver) {
    instance.voiceTranslateObserver = voiceTranslateObserver;
  }

  @Override
  public void injectMembers(NoteCommentItemController instance) {
    // The presenter is set before any other field, matching the component's order. Whether each
    // get() creates or reuses an object depends on how that provider is bound; a DoubleCheck
    // provider, for example, returns the same presenter every time. No null check happens here, so
    // a null from a provider is stored as it is.
    PresenterInjector.setPresenter(instance, repository.get());
    injectUpdateObservable(instance, updateObservable.get());
    injectSearchResultType(instance, searchResultType.get());
    injectClickCommentObserver(instance, clickCommentObserver.get());
    injectLikeCommentSubject(instance, likeCommentSubject.get());
    injectAudioPlayPauseSubject(instance, audioPlayPauseSubject.get());
    injectIsAudioPlayingSubject(instance, isAudioPlayingSubject.get());
    injectVideoPlayingSubject(instance, videoPlayingSubject.get());
    injectTabSwitchObserver(instance, tabSwitchObserver.get());
    injectCommentDialogStatusSubject(instance, commentDialogStatusSubject.get());
    injectViewRecycledSubject(instance, viewRecycledSubject.get());
    // This is the last setter. If any earlier get() throws, the fields set before it remain set
    // and the later ones keep their previous values.
    injectVoiceTranslateObserver(instance, voiceTranslateSubject.get());
  }
}
