/*
 * Injects a StickerController from sixteen providers: one presenter, set through
 * PresenterInjector, and fifteen fields, each written by its own public static setter.
 * injectMembers queries every provider on each call, in constructor order, and does no null
 * checks. StickerComponentImpl bypasses the providers and calls the same static setters with
 * values it has checked itself. The event channels are RxJava subjects. The BehaviorSubject ones
 * replay their latest item to new subscribers; the PublishSubject ones do not.
 */
package capa.sticker.timeline;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.caption.model.AddFirstStickerEvent;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddTagEvent;
import app.caption.model.ContainerParamEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.EntranceClickEvent;
import app.caption.model.SubViewHidedEvent;
import app.caption.model.VideoTagEvent;
import video.thumbnail.ThumbnailRetriever;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.StickerPresenter;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class StickerControllerMembersInjector implements MembersInjector<StickerController> {
  /**
   * Despite its name, its value goes to PresenterInjector.setPresenter as the controller's
   * presenter, not into a field.
   */
  private final Provider<StickerFloatTrackPresenter> stateProvider;

  /**
   * Uses the fully qualified app.base.HostActivity, matching the type of
   * StickerController.activity.
   */
  private final Provider<app.base.HostActivity> activityProvider;

  /**
   * StickerComponentImpl fills the same session field from getSession, which also backs its
   * session() accessor.
   */
  private final Provider<CapaSession> sessionProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<TextEditDataSource> editStateProvider;

  /**
   * The imported app.capa.videoedit.StickerPresenter, a different type from the
   * StickerFloatTrackPresenter behind stateProvider.
   */
  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<ThumbnailRetriever> thumbServiceProvider;

  /**
   * BehaviorSubject and PublishSubject are distinct types. The field type must match the
   * binding exactly, so a wrapper of one kind cannot stand in for the other.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider;

  /**
   * A BehaviorSubject of ContainerStateEvent. Like changeContainerParamProvider, it replays the
   * last event to each new subscriber.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  /**
   * A PublishSubject: subscribers receive only the AddStickerEvent items emitted after they
   * subscribe, unlike the BehaviorSubject fields above.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AddTagEvent>> addTagSubjectProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider;

  /**
   * A BehaviorSubject, so a controller that subscribes late still receives the most recent
   * EntranceClickEvent.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagEventProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> videoTagClickableEventProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AddFirstStickerEvent>> addFirstStickerEventProvider;

  /**
   * Stores the providers without calling them. Nothing is fetched until injectMembers runs.
   */
  public StickerControllerMembersInjector(
      Provider<StickerFloatTrackPresenter> stateProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<TextEditDataSource> editStateProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddTagEvent>> addTagSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagEventProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> videoTagClickableEventProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddFirstStickerEvent>> addFirstStickerEventProvider) {
    this.stateProvider = stateProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.editStateProvider = editStateProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.thumbServiceProvider = thumbServiceProvider;
    this.changeContainerParamProvider = changeContainerParamProvider;
    this.changeContainerStateProvider = changeContainerStateProvider;
    this.addStickerSubjectProvider = addStickerSubjectProvider;
    this.addTagSubjectProvider = addTagSubjectProvider;
    this.onSubViewHidedProvider = onSubViewHidedProvider;
    this.entranceViewClickedProvider = entranceViewClickedProvider;
    this.videoTagEventProvider = videoTagEventProvider;
    this.videoTagClickableEventProvider = videoTagClickableEventProvider;
    this.addFirstStickerEventProvider = addFirstStickerEventProvider;
  }

  @Override
  public void injectMembers(StickerController instance) {
    // The presenter is set first, then the fields in the same order as the constructor parameters.
    // Each get() is made per call, so two injectMembers calls share instances only where the
    // provider itself caches.
    PresenterInjector.setPresenter(instance, stateProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSession(instance, sessionProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
    injectEditState(instance, editStateProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
    injectThumbService(instance, thumbServiceProvider.get());
    // No null check here: a provider that returns null leaves the field null, whereas
    // StickerComponentImpl throws for the same case.
    injectChangeContainerParam(instance, changeContainerParamProvider.get());
    injectChangeContainerState(instance, changeContainerStateProvider.get());
    injectAddStickerSubject(instance, addStickerSubjectProvider.get());
    injectAddTagSubject(instance, addTagSubjectProvider.get());
    injectOnSubViewHided(instance, onSubViewHidedProvider.get());
    injectEntranceViewClicked(instance, entranceViewClickedProvider.get());
    injectVideoTagEvent(instance, videoTagEventProvider.get());
    injectVideoTagClickableEvent(instance, videoTagClickableEventProvider.get());
    injectAddFirstStickerEvent(instance, addFirstStickerEventProvider.get());
  }

  /**
   * Sixteen positional arguments go straight to the constructor in the same order. Each has a
   * distinct generic type, so swapping two of them is a compile error.
   */
  public static MembersInjector<StickerController> create(
      Provider<StickerFloatTrackPresenter> stateProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<TextEditDataSource> editStateProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddTagEvent>> addTagSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagEventProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> videoTagClickableEventProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddFirstStickerEvent>> addFirstStickerEventProvider) {
    return new StickerControllerMembersInjector(stateProvider, activityProvider, sessionProvider, editableVideoProvider, editStateProvider, videoPlayerProvider, thumbServiceProvider, changeContainerParamProvider, changeContainerStateProvider, addStickerSubjectProvider, addTagSubjectProvider, onSubViewHidedProvider, entranceViewClickedProvider, videoTagEventProvider, videoTagClickableEventProvider, addFirstStickerEventProvider);
  }

  /**
   * Each static setter assigns the field directly, so the StickerController fields must be
   * reachable from this package. The annotation string names the field being filled.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.activity")
  public static void injectActivity(StickerController instance, app.base.HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.session")
  public static void injectSession(StickerController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.editableVideo")
  public static void injectEditableVideo(StickerController instance,
      EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  /**
   * The field is editState, while StickerComponentImpl supplies it from getEditorState.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.editState")
  public static void injectEditState(StickerController instance,
      TextEditDataSource editState) {
    instance.editState = editState;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.videoPlayer")
  public static void injectVideoPlayer(StickerController instance,
      StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.thumbService")
  public static void injectThumbService(StickerController instance,
      ThumbnailRetriever thumbService) {
    instance.thumbService = thumbService;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.changeContainerParam")
  @Named("ChangeContainerParam")
  public static void injectChangeContainerParam(StickerController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> changeContainerParam) {
    instance.changeContainerParam = changeContainerParam;
  }

  /**
   * The qualifier is spelled "ChangeContainerSTATE". Matching is case-sensitive, so the binding
   * must use exactly this casing.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.changeContainerState")
  @Named("ChangeContainerSTATE")
  public static void injectChangeContainerState(StickerController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> changeContainerState) {
    instance.changeContainerState = changeContainerState;
  }

  /**
   * Uses the same "AddSticker" qualifier and PublishSubject<AddStickerEvent> type as
   * AddStickerControllerMembersInjector.injectAddStickerSubject.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.addStickerSubject")
  @Named("AddSticker")
  public static void injectAddStickerSubject(StickerController instance,
      io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.addTagSubject")
  @Named("AddTag")
  public static void injectAddTagSubject(StickerController instance,
      io.reactivex.subjects.PublishSubject<AddTagEvent> addTagSubject) {
    instance.addTagSubject = addTagSubject;
  }

  /**
   * Uses the same "SubViewHided" qualifier and BehaviorSubject<SubViewHidedEvent> type as the
   * AddStickerController injector.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.onSubViewHided")
  @Named("SubViewHided")
  public static void injectOnSubViewHided(StickerController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
    instance.onSubViewHided = onSubViewHided;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.entranceViewClicked")
  @Named("EntranceViewClicked")
  public static void injectEntranceViewClicked(StickerController instance,
      io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> entranceViewClicked) {
    instance.entranceViewClicked = entranceViewClicked;
  }

  /**
   * VideoTagEvent items travel through a PublishSubject, so events emitted before the controller
   * subscribes are never seen.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.videoTagEvent")
  @Named("VideoTagEvent")
  public static void injectVideoTagEvent(StickerController instance,
      io.reactivex.subjects.PublishSubject<VideoTagEvent> videoTagEvent) {
    instance.videoTagEvent = videoTagEvent;
  }

  @InjectedFieldSignature("capa.sticker.timeline.StickerController.videoTagClickableEvent")
  @Named("VideoTagClickableEvent")
  public static void injectVideoTagClickableEvent(StickerController instance,
      io.reactivex.subjects.PublishSubject<Boolean> videoTagClickableEvent) {
    instance.videoTagClickableEvent = videoTagClickableEvent;
  }

  /**
   * The field is named addFirstStickerEvent but the qualifier is "ClearInitSticker". Renaming the
   * field does not change which binding is used.
   */
  @InjectedFieldSignature("capa.sticker.timeline.StickerController.addFirstStickerEvent")
  @Named("ClearInitSticker")
  public static void injectAddFirstStickerEvent(
      StickerController instance, io.reactivex.subjects.PublishSubject<AddFirstStickerEvent> addFirstStickerEvent) {
    instance.addFirstStickerEvent = addFirstStickerEvent;
  }
}
