/*
 * Fills the twelve dependencies of a CropController after it has been constructed. Each dependency
 * arrives as a Provider held in a field. injectMembers calls every Provider's get() once per
 * injected instance and passes the results to the static setters, which write straight into the
 * controller's fields. Those static setters can be called without an instance of this class, and
 * LoginApi uses them that way with its own null-checked values. Whether two injections share an
 * object depends only on whether the Provider caches.
 */
package app.crop.di;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.base.HostActivity;
import capa.session.CapaSession;
import app.caption.model.SelectClipEvent;
import app.caption.model.SubViewHidedEvent;
import app.core.controller.PresenterInjector;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.videoedit.retriever.ThumbnailRetriever;
import capa.videoedit.thumbnail.ThumbnailService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Implements MembersInjector rather than Factory: it never creates a CropController, it only fills
 * one that already exists.
 */
public final class DislikeDataSource implements MembersInjector<CropController> {
  /**
   * Source of the presenter. Its value goes through PresenterInjector.setPresenter rather than
   * through one of the setters below.
   */
  private final Provider<ScriptCropView> cropView;

  private final Provider<HostActivity> activity;

  private final Provider<TimelineEditor> clipEditor;

  private final Provider<StickerPresenter> videoPlayer;

  private final Provider<TextEditDataSource> editState;

  private final Provider<EditableVideo> editableVideo;

  private final Provider<ThumbnailRetriever> thumbnailRetriever;

  private final Provider<CapaSession> session;

  private final Provider<ThumbnailService> thumbService;

  private final Provider<io.reactivex.subjects.PublishSubject<SelectClipEvent>> onChangeSelectClip;

  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidded;

  private final Provider<me.drakeet.multitype.MultiTypeAdapter> adapter;

  /**
   * Stores the Providers without calling them, so nothing is resolved until injectMembers runs. A
   * null Provider would only fail then, with a NullPointerException on get().
   */
  public DislikeDataSource(Provider<ScriptCropView> cropView, Provider<HostActivity> activity,
      Provider<TimelineEditor> clipEditor, Provider<StickerPresenter> videoPlayer,
      Provider<TextEditDataSource> editState, Provider<EditableVideo> editableVideo,
      Provider<ThumbnailRetriever> thumbnailRetriever, Provider<CapaSession> session,
      Provider<ThumbnailService> thumbService,
      Provider<io.reactivex.subjects.PublishSubject<SelectClipEvent>> onChangeSelectClip,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidded,
      Provider<me.drakeet.multitype.MultiTypeAdapter> adapter) {
    this.cropView = cropView;
    this.activity = activity;
    this.clipEditor = clipEditor;
    this.videoPlayer = videoPlayer;
    this.editState = editState;
    this.editableVideo = editableVideo;
    this.thumbnailRetriever = thumbnailRetriever;
    this.session = session;
    this.thumbService = thumbService;
    this.onChangeSelectClip = onChangeSelectClip;
    this.onSubViewHidded = onSubViewHidded;
    this.adapter = adapter;
  }

  /**
   * Does the same as the constructor but is typed as MembersInjector, so callers depend only on
   * the interface.
   */
  public static MembersInjector<CropController> create(Provider<ScriptCropView> cropView,
      Provider<HostActivity> activity, Provider<TimelineEditor> clipEditor,
      Provider<StickerPresenter> videoPlayer, Provider<TextEditDataSource> editState,
      Provider<EditableVideo> editableVideo, Provider<ThumbnailRetriever> thumbnailRetriever,
      Provider<CapaSession> session,
      Provider<ThumbnailService> thumbService,
      Provider<io.reactivex.subjects.PublishSubject<SelectClipEvent>> onChangeSelectClip,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidded,
      Provider<me.drakeet.multitype.MultiTypeAdapter> adapter) {
    return new DislikeDataSource(cropView, activity, clipEditor, videoPlayer, editState, editableVideo, thumbnailRetriever, session, thumbService, onChangeSelectClip, onSubViewHidded, adapter);
  }

  /**
   * Each setter assigns one field directly with no null check, so whatever the caller passes, null
   * included, lands on the controller. The annotation names the field the setter writes.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.activity")
  public static void setActivity(CropController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.adapter")
  public static void setAdapter(CropController instance, me.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.clipEditor")
  public static void setClipEditor(CropController instance, TimelineEditor clipEditor) {
    instance.clipEditor = clipEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.editState")
  public static void setEditState(CropController instance, TextEditDataSource editState) {
    instance.editState = editState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.editableVideo")
  public static void setEditableVideo(CropController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  /**
   * The qualifier marks which SelectClipEvent subject binding this setter expects.
   */
  @Named("CropChangeSelectSlice")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.onChangeSelectClip")
  public static void setOnChangeSelectClip(CropController instance,
      io.reactivex.subjects.PublishSubject<SelectClipEvent> onChangeSelectClip) {
    instance.onChangeSelectClip = onChangeSelectClip;
  }

  /**
   * Like the select-clip setter, this one is qualified so the SubViewHidedEvent BehaviorSubject is
   * drawn from the binding named here.
   */
  @Named("SubViewHided")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.onSubViewHidded")
  public static void setOnSubViewHidded(CropController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHidded) {
    instance.onSubViewHidded = onSubViewHidded;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.session")
  public static void setSession(CropController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.thumbService")
  public static void setThumbService(CropController instance,
      ThumbnailService thumbService) {
    instance.thumbService = thumbService;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.thumbnailRetriever")
  public static void setThumbnailRetriever(CropController instance,
      ThumbnailRetriever thumbnailRetriever) {
    instance.thumbnailRetriever = thumbnailRetriever;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.CropControllerV2.videoPlayer")
  public static void setVideoPlayer(CropController instance, StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @Override
  public void injectMembers(CropController instance) {
    // The presenter is set first, then the remaining fields in a fixed order. If any get() throws,
    // the fields after it stay unset and the controller is left half-filled.
    PresenterInjector.setPresenter(instance, cropView.get());
    setActivity(instance, activity.get());
    setClipEditor(instance, clipEditor.get());
    setVideoPlayer(instance, videoPlayer.get());
    setEditState(instance, editState.get());
    setEditableVideo(instance, editableVideo.get());
    setThumbnailRetriever(instance, thumbnailRetriever.get());
    setSession(instance, session.get());
    setThumbService(instance, thumbService.get());
    setOnChangeSelectClip(instance, onChangeSelectClip.get());
    setOnSubViewHidded(instance, onSubViewHidded.get());
    // The adapter comes last. Every call to injectMembers pulls a new value from each Provider, so
    // injecting the same controller twice reassigns all eleven setter-written fields.
    setAdapter(instance, adapter.get());
  }
}
