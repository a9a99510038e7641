/*
 * Fills sixteen dependencies of a CaptionController: the CaptionInteractor presenter, shared
 * editing services, and a set of RxJava subjects that carry caption events. The providers are
 * stored at construction or through create(). Each injectMembers call gets one value from every
 * provider and passes it to a public static setter, with the presenter set first through
 * PresenterInjector. DaggerCaptionComponent calls the same static setters with values from its
 * parent, so both paths must change together when a dependency is added. No null check is made
 * here.
 */
package app.capa.videoedit.caption.di;

import app.caption.model.AddStickerEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.CaptionPlayLayerEvent;
import app.caption.model.CaptionUndoEvent;
import app.caption.model.ContainerParamEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.EntranceClickEvent;
import app.caption.model.SubViewHidedEvent;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.core.controller.PresenterInjector;
import video.thumbnail.ThumbnailRetriever;
import capa.videoedit.thumbnail.audio.AudioFileCompiler;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class CaptionControllerMembersInjector implements MembersInjector<CaptionController> {
  /**
   * Feeds PresenterInjector.setPresenter rather than one of this class's field setters.
   */
  private final Provider<CaptionInteractor> presenterProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<TextEditDataSource> editStateProvider;

  /**
   * Plain service providers such as this one carry no qualifier, because their types alone tell
   * them apart.
   */
  private final Provider<AudioFileCompiler> audioCompilerProvider;

  private final Provider<ThumbnailRetriever> thumbServiceProvider;

  /**
   * BehaviorSubject providers: a new subscriber to one of these subjects first receives the latest
   * event already emitted, then the new ones.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider;

  /**
   * Feeds setShowCaptionLayer, so its subject is stored in the showCaptionLayer field under the
   * ShowCaptionPlayLayer qualifier. A PublishSubject, unlike a BehaviorSubject, gives subscribers
   * only the events emitted after they subscribe.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> editCallbackProvider;

  /**
   * Feeds setUndoCaptionEdit, so its subject is stored in the undoCaptionEdit field.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> undoEventProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSuccessProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  /**
   * This provider and showCancelDialogProvider have the same type, PublishSubject<Integer>.
   * Swapping them in the constructor or in create() still compiles and silently crosses the two
   * fields, because only their position keeps them apart.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> textClickCancelProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> showCancelDialogProvider;

  /**
   * All sixteen parameters are positional and must keep the same order as in create() and in any
   * caller.
   */
  public CaptionControllerMembersInjector(
      Provider<CaptionInteractor> presenterProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<TextEditDataSource> editStateProvider,
      Provider<AudioFileCompiler> audioCompilerProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> editCallbackProvider,
      Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> undoEventProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSuccessProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> textClickCancelProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> showCancelDialogProvider) {
    // The constructor only stores the providers; no get() runs until injectMembers, so building
    // the injector creates no dependency.
    this.presenterProvider = presenterProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.editStateProvider = editStateProvider;
    this.audioCompilerProvider = audioCompilerProvider;
    this.thumbServiceProvider = thumbServiceProvider;
    this.subViewHidedProvider = subViewHidedProvider;
    this.changeContainerParamProvider = changeContainerParamProvider;
    this.entranceViewClickedProvider = entranceViewClickedProvider;
    this.editCallbackProvider = editCallbackProvider;
    this.undoEventProvider = undoEventProvider;
    this.addStickerSubjectProvider = addStickerSubjectProvider;
    this.addedTextSuccessProvider = addedTextSuccessProvider;
    this.changeContainerStateProvider = changeContainerStateProvider;
    this.textClickCancelProvider = textClickCancelProvider;
    this.showCancelDialogProvider = showCancelDialogProvider;
  }

  /**
   * Builds a new injector on each call and caches nothing.
   */
  public static MembersInjector<CaptionController> create(
      Provider<CaptionInteractor> presenterProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<TextEditDataSource> editStateProvider,
      Provider<AudioFileCompiler> audioCompilerProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> editCallbackProvider,
      Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> undoEventProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSuccessProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> textClickCancelProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> showCancelDialogProvider) {
    return new CaptionControllerMembersInjector(
        presenterProvider, editableVideoProvider, videoPlayerProvider, editStateProvider, audioCompilerProvider, thumbServiceProvider, subViewHidedProvider, changeContainerParamProvider, entranceViewClickedProvider, editCallbackProvider, undoEventProvider, addStickerSubjectProvider, addedTextSuccessProvider, changeContainerStateProvider, textClickCancelProvider, showCancelDialogProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.addStickerSubject")
  @Named("AddSticker")
  public static void setAddStickerSubject(CaptionController instance,
      io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.addedTextSuccess")
  @Named("AddedTextSuccess")
  public static void setAddedTextSuccess(CaptionController instance,
      io.reactivex.subjects.PublishSubject<AddedTextEvent> addedTextSuccess) {
    instance.addedTextSuccess = addedTextSuccess;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.audioCompiler")
  public static void setAudioCompiler(CaptionController instance, AudioFileCompiler audioCompiler) {
    instance.audioCompiler = audioCompiler;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.changeContainerParam")
  @Named("ChangeContainerParam")
  public static void setChangeContainerParam(CaptionController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> changeContainerParam) {
    instance.changeContainerParam = changeContainerParam;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.changeContainerState")
  @Named("ChangeContainerSTATE")
  public static void setChangeContainerState(CaptionController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> changeContainerState) {
    instance.changeContainerState = changeContainerState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.editState")
  public static void setEditState(CaptionController instance, TextEditDataSource editState) {
    instance.editState = editState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.editableVideo")
  public static void setEditableVideo(CaptionController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.entranceViewClicked")
  @Named("EntranceViewClicked")
  public static void setEntranceViewClicked(CaptionController instance,
      io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> entranceViewClicked) {
    instance.entranceViewClicked = entranceViewClicked;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.onSubViewHided")
  @Named("SubViewHided")
  public static void setOnSubViewHided(CaptionController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
    instance.onSubViewHided = onSubViewHided;
  }

  /**
   * ShowCancelDialog and TextClickCancel are the only qualifiers that tell the two
   * PublishSubject<Integer> fields apart.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.showCancelDialog")
  @Named("ShowCancelDialog")
  public static void setShowCancelDialog(CaptionController instance,
      io.reactivex.subjects.PublishSubject<Integer> showCancelDialog) {
    instance.showCancelDialog = showCancelDialog;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.showCaptionLayer")
  @Named("ShowCaptionPlayLayer")
  public static void setShowCaptionLayer(CaptionController instance,
      io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent> showCaptionLayer) {
    instance.showCaptionLayer = showCaptionLayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.textClickCancel")
  @Named("TextClickCancel")
  public static void setTextClickCancel(CaptionController instance,
      io.reactivex.subjects.PublishSubject<Integer> textClickCancel) {
    instance.textClickCancel = textClickCancel;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.thumbService")
  public static void setThumbService(CaptionController instance, ThumbnailRetriever thumbService) {
    instance.thumbService = thumbService;
  }

  /**
   * Qualifier strings are compared exactly, so caption_undo_event, and the casing of
   * ChangeContainerSTATE, must match the declared bindings character for character.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.undoCaptionEdit")
  @Named("caption_undo_event")
  public static void setUndoCaptionEdit(CaptionController instance,
      io.reactivex.subjects.PublishSubject<CaptionUndoEvent> undoCaptionEdit) {
    instance.undoCaptionEdit = undoCaptionEdit;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionController.videoPlayer")
  public static void setVideoPlayer(CaptionController instance, StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @Override
  public void injectMembers(CaptionController instance) {
    // The presenter is set first, then the fields in the order DaggerCaptionComponent also uses.
    // Every get() runs again on each injection, so a provider that builds new objects gives each
    // controller a fresh one.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    setEditableVideo(instance, editableVideoProvider.get());
    setVideoPlayer(instance, videoPlayerProvider.get());
    setEditState(instance, editStateProvider.get());
    setAudioCompiler(instance, audioCompilerProvider.get());
    setThumbService(instance, thumbServiceProvider.get());
    setOnSubViewHided(instance, subViewHidedProvider.get());
    setChangeContainerParam(instance, changeContainerParamProvider.get());
    setEntranceViewClicked(instance, entranceViewClickedProvider.get());
    setShowCaptionLayer(instance, editCallbackProvider.get());
    setUndoCaptionEdit(instance, undoEventProvider.get());
    setAddStickerSubject(instance, addStickerSubjectProvider.get());
    setAddedTextSuccess(instance, addedTextSuccessProvider.get());
    setChangeContainerState(instance, changeContainerStateProvider.get());
    setTextClickCancel(instance, textClickCancelProvider.get());
    // If any get() throws, the fields set before it stay set and the remaining fields keep their
    // previous values.
    setShowCancelDialog(instance, showCancelDialogProvider.get());
  }
}
