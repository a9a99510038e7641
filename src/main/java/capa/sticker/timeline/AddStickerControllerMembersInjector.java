/*
 * Injects an AddStickerController from eight providers. injectMembers takes one value from each
 * provider and writes it into the controller: the presenter through PresenterInjector, then seven
 * fields through the public static setters. AddStickerComponentImpl calls those same setters
 * directly, passing values from its dependencies object instead of these providers and checking
 * each for null. injectMembers here does no null check. The providers are queried on every
 * injectMembers call, so whether values are shared depends on each provider.
 */
package capa.sticker.timeline;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.caption.model.AddStickerEvent;
import app.caption.model.SubViewHidedEvent;
import app.capa.videoedit.TextEditDataSource;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class AddStickerControllerMembersInjector implements MembersInjector<AddStickerController> {
  /**
   * Supplies the same-package capa.sticker.timeline.StickerPresenter that is handed to
   * PresenterInjector. It is a different type from the app.capa.videoedit.StickerPresenter behind
   * videoPlayerProvider, even though the simple names match.
   */
  private final Provider<StickerPresenter> baseProvider;

  /**
   * The type app.base.HostActivity is used exactly as declared. It must match the type of
   * AddStickerController.activity.
   */
  private final Provider<app.base.HostActivity> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<TextEditDataSource> editorStateProvider;

  /**
   * An RxJava PublishSubject: subscribers only see the AddStickerEvent items emitted after they
   * subscribe.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider;

  /**
   * Unlike the PublishSubject above, a BehaviorSubject replays its latest SubViewHidedEvent to
   * each new subscriber.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider;

  private final Provider<app.capa.videoedit.StickerPresenter> videoPlayerProvider;

  public AddStickerControllerMembersInjector(
      Provider<StickerPresenter> baseProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<TextEditDataSource> editorStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider,
      Provider<app.capa.videoedit.StickerPresenter> videoPlayerProvider) {
    this.baseProvider = baseProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.editorStateProvider = editorStateProvider;
    this.addStickerSubjectProvider = addStickerSubjectProvider;
    this.onSubViewHidedProvider = onSubViewHidedProvider;
    this.videoPlayerProvider = videoPlayerProvider;
  }

  @Override
  public void injectMembers(AddStickerController instance) {
    // The presenter is set before any field, and the remaining calls follow the constructor's
    // provider order. Each get() runs here, on every call, and not when the injector is
    // constructed.
    PresenterInjector.setPresenter(instance, baseProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSession(instance, sessionProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
    injectEditorState(instance, editorStateProvider.get());
    injectAddStickerSubject(instance, addStickerSubjectProvider.get());
    injectOnSubViewHided(instance, onSubViewHidedProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
  }

  /**
   * Arguments are positional and must follow the constructor's order. Because the eight generic
   * types differ, swapping two arguments fails to compile.
   */
  public static MembersInjector<AddStickerController> create(
      Provider<StickerPresenter> baseProvider,
      Provider<app.base.HostActivity> activityProvider,
      Provider<CapaSession> sessionProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<TextEditDataSource> editorStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider,
      Provider<app.capa.videoedit.StickerPresenter> videoPlayerProvider) {
    return new AddStickerControllerMembersInjector(baseProvider, activityProvider, sessionProvider, editableVideoProvider, editorStateProvider, addStickerSubjectProvider, onSubViewHidedProvider, videoPlayerProvider);
  }

  /**
   * Writes the field directly, so AddStickerController.activity must be reachable from this
   * package. The annotation string records which field this setter fills.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.activity")
  public static void injectActivity(AddStickerController instance, app.base.HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.session")
  public static void injectSession(AddStickerController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.editableVideo")
  public static void injectEditableVideo(AddStickerController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.editorState")
  public static void injectEditorState(AddStickerController instance,
      TextEditDataSource editorState) {
    instance.editorState = editorState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.addStickerSubject")
  @Named("AddSticker")
  public static void injectAddStickerSubject(AddStickerController instance,
      io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.onSubViewHided")
  @Named("SubViewHided")
  public static void injectOnSubViewHided(AddStickerController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
    instance.onSubViewHided = onSubViewHided;
  }

  /**
   * Takes the fully qualified app.capa.videoedit.StickerPresenter, not the same-package
   * StickerPresenter used for the presenter.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerController.videoPlayer")
  public static void injectVideoPlayer(AddStickerController instance, app.capa.videoedit.StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }
}
