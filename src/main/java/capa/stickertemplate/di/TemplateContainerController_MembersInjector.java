/*
 * Writes eleven dependencies into a TemplateContainerController, one from each provider given to
 * the constructor. injectMembers calls each provider once and passes the value to a static setter
 * that assigns the controller's field directly, so those fields must be reachable from this
 * package. The presenter is set first through PresenterInjector, then the ten fields in a fixed
 * order. TemplateContainerComponent calls the same static setters directly, bypassing these
 * providers.
 */
package capa.stickertemplate.di;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import com.app.capa.core.data.session.CapaSession;
import app.caption.model.AddStickerEvent;
import com.app.capa.v2.feature.imagecrop.model.ContainerParamEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.FloatViewClickedEvent;
import com.app.capa.v2.feature.imagecrop.model.TextStyleUpdateEvent;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class TemplateContainerController_MembersInjector
    implements MembersInjector<TemplateContainerController> {
  /**
   * Supplies the TemplateSelectionPresenter passed to PresenterInjector.setPresenter at the start
   * of injectMembers.
   */
  private final Provider<TemplateSelectionPresenter> baseInjector;

  private final Provider<HostActivity> activityProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<TextEditDataSource> editorStateProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeParamProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeStateProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<TextStyleUpdateEvent>> updateTextProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public TemplateContainerController_MembersInjector(
      Provider<TemplateSelectionPresenter> baseInjector, Provider<HostActivity> activityProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<TextEditDataSource> editorStateProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeStateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewProvider,
      Provider<io.reactivex.subjects.PublishSubject<TextStyleUpdateEvent>> updateTextProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerProvider) {
    this.baseInjector = baseInjector;
    this.activityProvider = activityProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.editorStateProvider = editorStateProvider;
    this.sessionProvider = sessionProvider;
    this.changeParamProvider = changeParamProvider;
    this.changeStateProvider = changeStateProvider;
    this.floatViewProvider = floatViewProvider;
    this.updateTextProvider = updateTextProvider;
    this.addStickerProvider = addStickerProvider;
  }

  /**
   * Static entry point matching the constructor argument for argument, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<TemplateContainerController> create(
      Provider<TemplateSelectionPresenter> baseInjector, Provider<HostActivity> activityProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<TextEditDataSource> editorStateProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeStateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewProvider,
      Provider<io.reactivex.subjects.PublishSubject<TextStyleUpdateEvent>> updateTextProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerProvider) {
    // The arguments are passed in the same order as the constructor's parameters.
    return new TemplateContainerController_MembersInjector(baseInjector, activityProvider, editableVideoProvider, videoPlayerProvider, editorStateProvider, sessionProvider, changeParamProvider, changeStateProvider, floatViewProvider, updateTextProvider, addStickerProvider);
  }

  @Override
  public void injectMembers(TemplateContainerController instance) {
    // Every get() here is a new provider call per injectMembers, so whether two controllers share
    // a value depends on each provider's scoping.
    PresenterInjector.setPresenter(instance, baseInjector.get());
    injectActivity(instance, activityProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
    injectEditorState(instance, editorStateProvider.get());
    injectSession(instance, sessionProvider.get());
    // These three BehaviorSubjects replay their latest item to new subscribers, while the two
    // PublishSubjects injected after them deliver only items emitted after subscription.
    injectChangeContainerParam(instance, changeParamProvider.get());
    injectChangeContainerState(instance, changeStateProvider.get());
    injectFloatViewClicked(instance, floatViewProvider.get());
    injectUpdateTextSubject(instance, updateTextProvider.get());
    injectAddStickerSubject(instance, addStickerProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.activity")
  public static void injectActivity(TemplateContainerController instance, HostActivity activity) {
    // Plain assignment with no null check, so a null argument is stored as is; the component
    // checks for null before calling, but injectMembers does not.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.editableVideo")
  public static void injectEditableVideo(TemplateContainerController instance, EditableVideo editableVideo) {
    // Assigns the field directly; a second call overwrites the earlier value.
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.videoPlayer")
  public static void injectVideoPlayer(TemplateContainerController instance, StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.editorState")
  public static void injectEditorState(TemplateContainerController instance,
      TextEditDataSource editorState) {
    instance.editorState = editorState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.session")
  public static void injectSession(TemplateContainerController instance, CapaSession session) {
    instance.session = session;
  }

  @Named("ChangeContainerParam")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.changeContainerParam")
  public static void injectChangeContainerParam(TemplateContainerController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> changeContainerParam) {
    instance.changeContainerParam = changeContainerParam;
  }

  /**
   * The qualifier is matched exactly, including the upper-case STATE, so the binding it refers to
   * must be named with the same capitalisation.
   */
  @Named("ChangeContainerSTATE")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.changeContainerState")
  public static void injectChangeContainerState(TemplateContainerController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> changeContainerState) {
    instance.changeContainerState = changeContainerState;
  }

  /**
   * A BehaviorSubject, so a subscriber added after a click still receives the most recent
   * FloatViewClickedEvent.
   */
  @Named("FloatViewClicked")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.floatViewClicked")
  public static void injectFloatViewClicked(TemplateContainerController instance,
      io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> floatViewClicked) {
    instance.floatViewClicked = floatViewClicked;
  }

  /**
   * The two PublishSubject-typed subjects likewise are told apart only by their qualifier names.
   */
  @Named("UpdateTextStyle")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.updateTextSubject")
  public static void injectUpdateTextSubject(TemplateContainerController instance,
      io.reactivex.subjects.PublishSubject<TextStyleUpdateEvent> updateTextSubject) {
    instance.updateTextSubject = updateTextSubject;
  }

  /**
   * Expects a PublishSubject of AddStickerEvent qualified as AddSticker; its subscribers see only
   * events emitted after they subscribe.
   */
  @Named("AddSticker")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerController.addStickerSubject")
  public static void injectAddStickerSubject(TemplateContainerController instance,
      io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }
}
