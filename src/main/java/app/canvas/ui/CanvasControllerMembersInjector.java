/*
 * Fills the dependencies of a CanvasController from eleven providers. The constructor or create()
 * only stores the providers. Each injectMembers call then takes one value from every provider and
 * passes it to a static setter, with the presenter set first through PresenterInjector. The
 * setters are public and static so that a component can fill the same fields from its own sources
 * without building this object, as DaggerCanvasComponent does. Nothing here checks for null, so
 * whatever a provider returns is stored.
 */
package app.canvas.ui;

import app.base.HostActivity;
import app.caption.model.CanvasParamChangedEvent;
import app.caption.model.SubViewHidedEvent;
import app.caption.model.ShowZoomVideoCanvasEvent;
import app.capa.videoedit.BackgroundEditor;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.core.controller.PresenterInjector;
import video.thumbnail.ThumbnailRetriever;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class CanvasControllerMembersInjector implements MembersInjector<CanvasController> {
  /**
   * Source of the CanvasRouter, which goes to PresenterInjector.setPresenter rather than to one of
   * this class's setters.
   */
  private final Provider<CanvasRouter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * The three BehaviorSubject providers differ only in event type. With an RxJava BehaviorSubject,
   * a new subscriber first receives the latest event already emitted and then each later one.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent>> showZoomVideoCanvasProvider;

  private final Provider<BackgroundEditor> canvasEditorProvider;

  private final Provider<TextEditDataSource> editorStateProvider;

  private final Provider<TimelineEditor> clipEditorProvider;

  /**
   * Feeds setVideoPlayer, and the value it supplies is a StickerPresenter.
   */
  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<ThumbnailRetriever> thumbServiceProvider;

  /**
   * The parameters are positional and must keep the same order as in create(). All eleven types
   * differ, so swapping two arguments fails to compile rather than injecting the wrong object.
   */
  public CanvasControllerMembersInjector(
      Provider<CanvasRouter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent>> showZoomVideoCanvasProvider,
      Provider<BackgroundEditor> canvasEditorProvider,
      Provider<TextEditDataSource> editorStateProvider,
      Provider<TimelineEditor> clipEditorProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider) {
    // The constructor only stores the providers; no get() runs until injectMembers, so building
    // the injector creates no dependency.
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.subViewHidedProvider = subViewHidedProvider;
    this.canvasParamChangedProvider = canvasParamChangedProvider;
    this.showZoomVideoCanvasProvider = showZoomVideoCanvasProvider;
    this.canvasEditorProvider = canvasEditorProvider;
    this.editorStateProvider = editorStateProvider;
    this.clipEditorProvider = clipEditorProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.thumbServiceProvider = thumbServiceProvider;
  }

  /**
   * Does the same as the constructor and caches nothing, so two calls give two injectors that
   * share the same providers.
   */
  public static MembersInjector<CanvasController> create(
      Provider<CanvasRouter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent>> showZoomVideoCanvasProvider,
      Provider<BackgroundEditor> canvasEditorProvider,
      Provider<TextEditDataSource> editorStateProvider,
      Provider<TimelineEditor> clipEditorProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider) {
    return new CanvasControllerMembersInjector(
        presenterProvider, activityProvider, subViewHidedProvider, canvasParamChangedProvider, showZoomVideoCanvasProvider, canvasEditorProvider, editorStateProvider, clipEditorProvider, videoPlayerProvider, editableVideoProvider, thumbServiceProvider);
  }

  /**
   * Each setter assigns the field directly, so the matching CanvasController field must be
   * reachable from this package and must not be final. The annotation records which field the
   * setter writes.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.activity")
  public static void setActivity(CanvasController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.canvasEditor")
  public static void setCanvasEditor(CanvasController instance, BackgroundEditor canvasEditor) {
    instance.canvasEditor = canvasEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.canvasParamChanged")
  @Named("CanvasParamChanged")
  public static void setCanvasParamChanged(CanvasController instance,
      io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent> canvasParamChanged) {
    instance.canvasParamChanged = canvasParamChanged;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.clipEditor")
  public static void setClipEditor(CanvasController instance, TimelineEditor clipEditor) {
    instance.clipEditor = clipEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.editableVideo")
  public static void setEditableVideo(CanvasController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.editorState")
  public static void setEditorState(CanvasController instance, TextEditDataSource editorState) {
    instance.editorState = editorState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.onSubViewHided")
  @Named("SubViewHided")
  public static void setOnSubViewHided(CanvasController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
    instance.onSubViewHided = onSubViewHided;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.showZoomVideoCanvas")
  @Named("ShowZoomVideoCanvas")
  public static void setShowZoomVideoCanvas(CanvasController instance,
      io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent> showZoomVideoCanvas) {
    instance.showZoomVideoCanvas = showZoomVideoCanvas;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.thumbService")
  public static void setThumbService(CanvasController instance, ThumbnailRetriever thumbService) {
    instance.thumbService = thumbService;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.canvas.CanvasController.videoPlayer")
  public static void setVideoPlayer(CanvasController instance, StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @Override
  public void injectMembers(CanvasController instance) {
    // The presenter is set first, then the fields in the same order DaggerCanvasComponent uses.
    // Every get() runs again on each injection, so a provider that creates new objects gives each
    // controller its own instance.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    setActivity(instance, activityProvider.get());
    setOnSubViewHided(instance, subViewHidedProvider.get());
    setCanvasParamChanged(instance, canvasParamChangedProvider.get());
    setShowZoomVideoCanvas(instance, showZoomVideoCanvasProvider.get());
    setCanvasEditor(instance, canvasEditorProvider.get());
    setEditorState(instance, editorStateProvider.get());
    setClipEditor(instance, clipEditorProvider.get());
    setVideoPlayer(instance, videoPlayerProvider.get());
    setEditableVideo(instance, editableVideoProvider.get());
    // If any get() throws, the fields set before it stay set and the remaining fields keep their
    // previous values.
    setThumbService(instance, thumbServiceProvider.get());
  }
}
