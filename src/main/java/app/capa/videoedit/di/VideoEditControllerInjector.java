/*
 * Fills the dependency fields of a VideoEditController from a fixed set of providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers calls each provider's get once, in field order, and writes the result into
 * the controller through one static setter per field, except the presenter, which goes to
 * PresenterInjector.setPresenter. The static setters can also be called alone to set a single
 * field. Every field from the music editor onward is an RxJava subject: BehaviorSubject fields
 * replay their latest event to a new subscriber, while PublishSubject fields do not.
 */
package app.capa.videoedit.di;

import app.base.HostActivity;
import app.bgm.MusicBean;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddTagEvent;
import app.caption.model.CanvasParamChangedEvent;
import app.caption.model.ContainerParamEvent;
import app.caption.model.AddFirstStickerEvent;
import app.caption.model.ShowZoomVideoCanvasEvent;
import app.caption.model.CaptionPlayLayerEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.EntranceClickEvent;
import app.caption.model.EntranceVisibilityEvent;
import app.caption.model.FilterSwipeEvent;
import app.caption.model.FilterTipEvent;
import app.caption.model.FloatViewClickedEvent;
import app.caption.model.SubViewHidedEvent;
import app.caption.model.VideoTagEvent;
import app.capa.videoedit.BackgroundEditor;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.EditProxy;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.capa.videoedit.property.beautify.BeautifyPresenter;
import video.thumbnail.ThumbnailRetriever;
import capa.music.editor.MusicEditor;
import capa.session.CapaSession;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Unit;
import app.core.controller.PresenterInjector;

public final class VideoEditControllerInjector implements MembersInjector<VideoEditController> {
  /**
   * Resolved only inside injectMembers, and its value goes to PresenterInjector.setPresenter
   * rather than to a setter in this class.
   */
  private final Provider<VideoEditPresenter> presenterProvider;

  /**
   * Like every provider field, this is set once in the constructor and read only by injectMembers;
   * the static setters take values directly and never touch these fields.
   */
  private final Provider<HostActivity> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<BeautifyPresenter> beautifyPresenterProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  /**
   * Yields a boxed Boolean that is unboxed when passed to setFromPostPage, so a provider returning
   * null throws a NullPointerException during injection.
   */
  private final Provider<Boolean> isFromPostPageProvider;

  /**
   * The same unboxing applies here, so both Boolean providers have to produce non-null values for
   * injection to finish.
   */
  private final Provider<Boolean> canBackProvider;

  private final Provider<EditProxy> videoEditProxyProvider;

  /**
   * Its StickerPresenter value is written to the controller field named videoPlayer.
   */
  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<ThumbnailRetriever> thumbServiceProvider;

  private final Provider<TimelineEditor> clipEditorProvider;

  private final Provider<BackgroundEditor> canvasEditorProvider;

  private final Provider<TextEditDataSource> editorStateProvider;

  /**
   * Its DraftManager value is written to the controller's audioEditor field by setAudioEditor.
   */
  private final Provider<DraftManager> audioEditorProvider;

  private final Provider<MusicEditor> musicEditorProvider;

  /**
   * This is the first of the subject providers. As a BehaviorSubject, it lets a controller that
   * subscribes late still receive the most recent click event.
   */
  private final Provider<BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider;

  private final Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  /**
   * A BehaviorSubject, so a subscriber added after a canvas parameter change still receives that
   * last change.
   */
  private final Provider<BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider;

  private final Provider<BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider;

  private final Provider<BehaviorSubject<ShowZoomVideoCanvasEvent>> zoomVideoCanvasProvider;

  private final Provider<BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider;

  /**
   * A PublishSubject, unlike its BehaviorSubject neighbours, so visibility events sent before the
   * controller subscribes are not replayed to it.
   */
  private final Provider<PublishSubject<EntranceVisibilityEvent>> showOrHideEntranceProvider;

  private final Provider<BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

  private final Provider<PublishSubject<AddStickerEvent>> addStickerProvider;

  private final Provider<PublishSubject<AddTagEvent>> addTagProvider;

  /**
   * Its subject is stored in the controller's addFirstStickerEvent field, while the matching
   * setter carries the qualifier ClearInitSticker.
   */
  private final Provider<PublishSubject<AddFirstStickerEvent>> addFirstStickerProvider;

  private final Provider<PublishSubject<VideoTagEvent>> videoTagProvider;

  /**
   * Filter tips travel on a BehaviorSubject that keeps the latest tip, while filter swipes on the
   * next provider use a PublishSubject that keeps none.
   */
  private final Provider<BehaviorSubject<FilterTipEvent>> showFilterTipsProvider;

  private final Provider<PublishSubject<FilterSwipeEvent>> swipeFilterProvider;

  /**
   * Shares the PublishSubject of MusicBean type with tipPlayMusicProvider; only the position in
   * the constructor decides which controller field each one reaches.
   */
  private final Provider<PublishSubject<MusicBean>> captureMusicTipProvider;

  /**
   * Shares the PublishSubject of Boolean type with videoTagClickableProvider and
   * hasShowSubViewProvider, so their constructor positions alone keep the three channels apart.
   */
  private final Provider<PublishSubject<Boolean>> loadingCaptureMusicTipProvider;

  private final Provider<PublishSubject<MusicBean>> tipPlayMusicProvider;

  /**
   * Unit carries no data, so subscribers to this subject react only to the arrival of an event.
   */
  private final Provider<PublishSubject<Unit>> refreshTitleProvider;

  private final Provider<PublishSubject<Boolean>> videoTagClickableProvider;

  private final Provider<PublishSubject<CaptionPlayLayerEvent>> showCaptionLayerProvider;

  /**
   * The only Integer-typed subject among these providers; its value lands in the controller's
   * requestSubViewState field.
   */
  private final Provider<PublishSubject<Integer>> requestSubViewStateProvider;

  private final Provider<PublishSubject<Boolean>> hasShowSubViewProvider;

  /**
   * Takes the providers in the same order as create and only stores them. The order matters
   * because several parameters share a type: two Boolean providers, three PublishSubject of
   * Boolean and two PublishSubject of MusicBean. A misplaced argument of the same type still
   * compiles.
   */
  public VideoEditControllerInjector(Provider<VideoEditPresenter> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<CapaSession> sessionProvider,
      Provider<BeautifyPresenter> beautifyPresenterProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<Boolean> isFromPostPageProvider,
      Provider<Boolean> canBackProvider,
      Provider<EditProxy> videoEditProxyProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider,
      Provider<TimelineEditor> clipEditorProvider,
      Provider<BackgroundEditor> canvasEditorProvider,
      Provider<TextEditDataSource> editorStateProvider,
      Provider<DraftManager> audioEditorProvider,
      Provider<MusicEditor> musicEditorProvider,
      Provider<BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider,
      Provider<BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<BehaviorSubject<ShowZoomVideoCanvasEvent>> zoomVideoCanvasProvider,
      Provider<BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider,
      Provider<PublishSubject<EntranceVisibilityEvent>> showOrHideEntranceProvider,
      Provider<BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<PublishSubject<AddStickerEvent>> addStickerProvider,
      Provider<PublishSubject<AddTagEvent>> addTagProvider,
      Provider<PublishSubject<AddFirstStickerEvent>> addFirstStickerProvider,
      Provider<PublishSubject<VideoTagEvent>> videoTagProvider,
      Provider<BehaviorSubject<FilterTipEvent>> showFilterTipsProvider,
      Provider<PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
      Provider<PublishSubject<MusicBean>> captureMusicTipProvider,
      Provider<PublishSubject<Boolean>> loadingCaptureMusicTipProvider,
      Provider<PublishSubject<MusicBean>> tipPlayMusicProvider,
      Provider<PublishSubject<Unit>> refreshTitleProvider,
      Provider<PublishSubject<Boolean>> videoTagClickableProvider,
      Provider<PublishSubject<CaptionPlayLayerEvent>> showCaptionLayerProvider,
      Provider<PublishSubject<Integer>> requestSubViewStateProvider,
      Provider<PublishSubject<Boolean>> hasShowSubViewProvider) {
    // The incoming providers get no null check here, so a null provider only surfaces as a
    // NullPointerException when injectMembers calls its get.
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.beautifyPresenterProvider = beautifyPresenterProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.isFromPostPageProvider = isFromPostPageProvider;
    this.canBackProvider = canBackProvider;
    this.videoEditProxyProvider = videoEditProxyProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.thumbServiceProvider = thumbServiceProvider;
    this.clipEditorProvider = clipEditorProvider;
    this.canvasEditorProvider = canvasEditorProvider;
    this.editorStateProvider = editorStateProvider;
    this.audioEditorProvider = audioEditorProvider;
    this.musicEditorProvider = musicEditorProvider;
    this.entranceViewClickedProvider = entranceViewClickedProvider;
    this.changeContainerStateProvider = changeContainerStateProvider;
    this.canvasParamChangedProvider = canvasParamChangedProvider;
    this.changeContainerParamProvider = changeContainerParamProvider;
    this.zoomVideoCanvasProvider = zoomVideoCanvasProvider;
    this.floatViewClickedProvider = floatViewClickedProvider;
    this.showOrHideEntranceProvider = showOrHideEntranceProvider;
    this.subViewHidedProvider = subViewHidedProvider;
    this.addStickerProvider = addStickerProvider;
    this.addTagProvider = addTagProvider;
    this.addFirstStickerProvider = addFirstStickerProvider;
    this.videoTagProvider = videoTagProvider;
    this.showFilterTipsProvider = showFilterTipsProvider;
    this.swipeFilterProvider = swipeFilterProvider;
    this.captureMusicTipProvider = captureMusicTipProvider;
    this.loadingCaptureMusicTipProvider = loadingCaptureMusicTipProvider;
    this.tipPlayMusicProvider = tipPlayMusicProvider;
    this.refreshTitleProvider = refreshTitleProvider;
    this.videoTagClickableProvider = videoTagClickableProvider;
    this.showCaptionLayerProvider = showCaptionLayerProvider;
    this.requestSubViewStateProvider = requestSubViewStateProvider;
    this.hasShowSubViewProvider = hasShowSubViewProvider;
  }

  /**
   * Resolves every provider once per call, in field order, and assigns the results. A second call
   * on the same controller fetches values again and overwrites every field; whether those are the
   * same objects depends on each provider.
   */
  @Override
  public void injectMembers(VideoEditController instance) {
    // The presenter is assigned first, through PresenterInjector rather than a setter of this
    // class, before any field specific to the controller.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    setActivity(instance, activityProvider.get());
    setSession(instance, sessionProvider.get());
    setBeautifyPresenter(instance, beautifyPresenterProvider.get());
    setEditableVideo(instance, editableVideoProvider.get());
    // The provider's Boolean is auto-unboxed here. A null throws before canBack and every later
    // field is assigned, leaving the controller partly injected.
    setFromPostPage(instance, isFromPostPageProvider.get());
    setCanBack(instance, canBackProvider.get());
    setVideoEditProxy(instance, videoEditProxyProvider.get());
    setVideoPlayer(instance, videoPlayerProvider.get());
    setThumbService(instance, thumbServiceProvider.get());
    setClipEditor(instance, clipEditorProvider.get());
    setCanvasEditor(instance, canvasEditorProvider.get());
    setEditorState(instance, editorStateProvider.get());
    // Despite the provider's name, the value is a DraftManager, and it goes into the controller's
    // audioEditor field.
    setAudioEditor(instance, audioEditorProvider.get());
    setMusicEditor(instance, musicEditorProvider.get());
    // From here on every value is a subject. The controller keeps the provider's instance itself,
    // so any other code holding that same instance sees the events it publishes.
    setEntranceViewClicked(instance, entranceViewClickedProvider.get());
    setChangeContainerState(instance, changeContainerStateProvider.get());
    setCanvasParamChanged(instance, canvasParamChangedProvider.get());
    setChangeContainerParam(instance, changeContainerParamProvider.get());
    // The value from zoomVideoCanvasProvider lands in showZoomVideoCanvasTipEvent, a field whose
    // name differs from both the provider and the setter.
    setShowZoomVideoCanvas(instance, zoomVideoCanvasProvider.get());
    setFloatViewClicked(instance, floatViewClickedProvider.get());
    setShowOrHideEntrance(instance, showOrHideEntranceProvider.get());
    setSubViewHided(instance, subViewHidedProvider.get());
    setAddStickerSubject(instance, addStickerProvider.get());
    setAddTagSubject(instance, addTagProvider.get());
    setAddFirstStickerEvent(instance, addFirstStickerProvider.get());
    setVideoTag(instance, videoTagProvider.get());
    setShowFilterTips(instance, showFilterTipsProvider.get());
    setSwipeFilter(instance, swipeFilterProvider.get());
    setShowCaptureMusicTip(instance, captureMusicTipProvider.get());
    setLoadingCaptureMusicTip(instance, loadingCaptureMusicTipProvider.get());
    setTipPlayMusic(instance, tipPlayMusicProvider.get());
    setRefreshTitle(instance, refreshTitleProvider.get());
    setVideoTagClickable(instance, videoTagClickableProvider.get());
    setShowCaptionLayer(instance, showCaptionLayerProvider.get());
    setRequestSubViewState(instance, requestSubViewStateProvider.get());
    // Any exception from an earlier get or unboxing stops this sequence before reaching here, and
    // the fields not yet reached keep their previous values.
    setHasShowSubView(instance, hasShowSubViewProvider.get());
  }

  /**
   * Each static setter writes one controller field directly, so that field has to be visible from
   * this package. The annotation's string names the field meant to be written.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.activity")
  public static void setActivity(VideoEditController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.session")
  public static void setSession(VideoEditController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.beautifyPresenter")
  public static void setBeautifyPresenter(VideoEditController instance,
      BeautifyPresenter beautifyPresenter) {
    instance.beautifyPresenter = beautifyPresenter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.editableVideo")
  public static void setEditableVideo(VideoEditController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @Named("isFromPostPage")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.isFromPostPage")
  public static void setFromPostPage(VideoEditController instance, boolean fromPostPage) {
    instance.isFromPostPage = fromPostPage;
  }

  /**
   * The qualifier canBack separates this boolean from the isFromPostPage one; both setters take a
   * primitive, so callers cannot pass null.
   */
  @Named("canBack")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.canBack")
  public static void setCanBack(VideoEditController instance, boolean canBack) {
    instance.canBack = canBack;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.videoEditProxy")
  public static void setVideoEditProxy(VideoEditController instance, EditProxy videoEditProxy) {
    instance.videoEditProxy = videoEditProxy;
  }

  /**
   * The parameter is a StickerPresenter, but it is stored in the field named videoPlayer.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.videoPlayer")
  public static void setVideoPlayer(VideoEditController instance, StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.thumbService")
  public static void setThumbService(VideoEditController instance, ThumbnailRetriever thumbService) {
    instance.thumbService = thumbService;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.clipEditor")
  public static void setClipEditor(VideoEditController instance, TimelineEditor clipEditor) {
    instance.clipEditor = clipEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.canvasEditor")
  public static void setCanvasEditor(VideoEditController instance, BackgroundEditor canvasEditor) {
    instance.canvasEditor = canvasEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.editorState")
  public static void setEditorState(VideoEditController instance,
      TextEditDataSource editorState) {
    instance.editorState = editorState;
  }

  /**
   * Takes a DraftManager, the same type that AudioEditorProvider reads from VideoEditDependencies,
   * and stores it in audioEditor.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.audioEditor")
  public static void setAudioEditor(VideoEditController instance, DraftManager audioEditor) {
    instance.audioEditor = audioEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.musicEditor")
  public static void setMusicEditor(VideoEditController instance, MusicEditor musicEditor) {
    instance.musicEditor = musicEditor;
  }

  @Named("EntranceViewClicked")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.entranceViewClicked")
  public static void setEntranceViewClicked(VideoEditController instance,
      BehaviorSubject<EntranceClickEvent> entranceViewClicked) {
    instance.entranceViewClicked = entranceViewClicked;
  }

  @Named("ChangeContainerSTATE")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.changeContainerState")
  public static void setChangeContainerState(VideoEditController instance,
      BehaviorSubject<ContainerStateEvent> changeContainerState) {
    instance.changeContainerState = changeContainerState;
  }

  @Named("CanvasParamChanged")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.canvasParamChanged")
  public static void setCanvasParamChanged(VideoEditController instance,
      BehaviorSubject<CanvasParamChangedEvent> canvasParamChanged) {
    instance.canvasParamChanged = canvasParamChanged;
  }

  @Named("ChangeContainerParam")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.changeContainerParam")
  public static void setChangeContainerParam(VideoEditController instance,
      BehaviorSubject<ContainerParamEvent> changeContainerParam) {
    instance.changeContainerParam = changeContainerParam;
  }

  /**
   * Writes showZoomVideoCanvasTipEvent, so a search for the setter or qualifier name alone will
   * not find the field.
   */
  @Named("ShowZoomVideoCanvas")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.showZoomVideoCanvasTipEvent")
  public static void setShowZoomVideoCanvas(VideoEditController instance,
      BehaviorSubject<ShowZoomVideoCanvasEvent> showZoomVideoCanvas) {
    instance.showZoomVideoCanvasTipEvent = showZoomVideoCanvas;
  }

  @Named("FloatViewClicked")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.floatViewClicked")
  public static void setFloatViewClicked(VideoEditController instance,
      BehaviorSubject<FloatViewClickedEvent> floatViewClicked) {
    instance.floatViewClicked = floatViewClicked;
  }

  @Named("ShowOrHideEntrance")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.showOrHideEntrance")
  public static void setShowOrHideEntrance(VideoEditController instance,
      PublishSubject<EntranceVisibilityEvent> showOrHideEntrance) {
    instance.showOrHideEntrance = showOrHideEntrance;
  }

  /**
   * Writes the field onSubViewHided, whose name carries a prefix that the setter and qualifier
   * lack.
   */
  @Named("SubViewHided")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.onSubViewHided")
  public static void setSubViewHided(VideoEditController instance,
      BehaviorSubject<SubViewHidedEvent> subViewHided) {
    instance.onSubViewHided = subViewHided;
  }

  @Named("AddSticker")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.addStickerSubject")
  public static void setAddStickerSubject(VideoEditController instance,
      PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }

  @Named("AddTag")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.addTagSubject")
  public static void setAddTagSubject(VideoEditController instance,
      PublishSubject<AddTagEvent> addTagSubject) {
    instance.addTagSubject = addTagSubject;
  }

  /**
   * The qualifier ClearInitSticker differs from both the setter name and the field
   * addFirstStickerEvent, so look up this binding by the qualifier string.
   */
  @Named("ClearInitSticker")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.addFirstStickerEvent")
  public static void setAddFirstStickerEvent(VideoEditController instance,
      PublishSubject<AddFirstStickerEvent> addFirstStickerEvent) {
    instance.addFirstStickerEvent = addFirstStickerEvent;
  }

  /**
   * Stores the subject in videoTagEvent, not in a field named after the setter.
   */
  @Named("VideoTagEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.videoTagEvent")
  public static void setVideoTag(VideoEditController instance,
      PublishSubject<VideoTagEvent> videoTag) {
    instance.videoTagEvent = videoTag;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.showFilterTips")
  public static void setShowFilterTips(VideoEditController instance,
      BehaviorSubject<FilterTipEvent> showFilterTips) {
    instance.showFilterTips = showFilterTips;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.swipeFilter")
  public static void setSwipeFilter(VideoEditController instance,
      PublishSubject<FilterSwipeEvent> swipeFilter) {
    instance.swipeFilter = swipeFilter;
  }

  /**
   * ShowCaptureMusicTip and MusicTipClickableEvent, two setters below, both carry MusicBean
   * subjects, so only their qualifiers distinguish the two bindings.
   */
  @Named("ShowCaptureMusicTip")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.showCaptureMusicTip")
  public static void setShowCaptureMusicTip(VideoEditController instance,
      PublishSubject<MusicBean> showCaptureMusicTip) {
    instance.showCaptureMusicTip = showCaptureMusicTip;
  }

  /**
   * One of three PublishSubject of Boolean setters, told apart by the qualifiers
   * LoadingCaptureMusicTip, VideoTagClickableEvent and HasShowAnySubView.
   */
  @Named("LoadingCaptureMusicTip")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.loadingCaptureMusicTip")
  public static void setLoadingCaptureMusicTip(VideoEditController instance,
      PublishSubject<Boolean> loadingCaptureMusicTip) {
    instance.loadingCaptureMusicTip = loadingCaptureMusicTip;
  }

  @Named("MusicTipClickableEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.tipPlayMusic")
  public static void setTipPlayMusic(VideoEditController instance,
      PublishSubject<MusicBean> tipPlayMusic) {
    instance.tipPlayMusic = tipPlayMusic;
  }

  /**
   * Stores the Unit subject in refreshTitleEvent; its events carry no value beyond their arrival.
   */
  @Named("RefreshTitleEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.refreshTitleEvent")
  public static void setRefreshTitle(VideoEditController instance,
      PublishSubject<Unit> refreshTitle) {
    instance.refreshTitleEvent = refreshTitle;
  }

  @Named("VideoTagClickableEvent")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.videoTagClickableEvent")
  public static void setVideoTagClickable(VideoEditController instance,
      PublishSubject<Boolean> videoTagClickable) {
    instance.videoTagClickableEvent = videoTagClickable;
  }

  @Named("ShowCaptionPlayLayer")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.showCaptionLayer")
  public static void setShowCaptionLayer(VideoEditController instance,
      PublishSubject<CaptionPlayLayerEvent> showCaptionLayer) {
    instance.showCaptionLayer = showCaptionLayer;
  }

  /**
   * Writes the Integer subject to requestSubViewState under the qualifier RequestSubViewState.
   */
  @Named("RequestSubViewState")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.requestSubViewState")
  public static void setRequestSubViewState(VideoEditController instance,
      PublishSubject<Integer> requestSubViewState) {
    instance.requestSubViewState = requestSubViewState;
  }

  /**
   * The qualifier HasShowAnySubView differs from the field name hasShowSubViewSubject, which is
   * the field actually written.
   */
  @Named("HasShowAnySubView")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.VideoEditController.hasShowSubViewSubject")
  public static void setHasShowSubView(VideoEditController instance,
      PublishSubject<Boolean> hasShowSubView) {
    instance.hasShowSubViewSubject = hasShowSubView;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. It
   * forwards its parameters unchanged and in the same order to the constructor, which means the
   * same-type ordering concerns apply here too.
   */
  public static MembersInjector<VideoEditController> create(Provider<VideoEditPresenter> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<CapaSession> sessionProvider,
      Provider<BeautifyPresenter> beautifyPresenterProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<Boolean> isFromPostPageProvider,
      Provider<Boolean> canBackProvider,
      Provider<EditProxy> videoEditProxyProvider,
      Provider<StickerPresenter> videoPlayerProvider,
      Provider<ThumbnailRetriever> thumbServiceProvider,
      Provider<TimelineEditor> clipEditorProvider,
      Provider<BackgroundEditor> canvasEditorProvider,
      Provider<TextEditDataSource> editorStateProvider,
      Provider<DraftManager> audioEditorProvider,
      Provider<MusicEditor> musicEditorProvider,
      Provider<BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider,
      Provider<BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<BehaviorSubject<ShowZoomVideoCanvasEvent>> zoomVideoCanvasProvider,
      Provider<BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider,
      Provider<PublishSubject<EntranceVisibilityEvent>> showOrHideEntranceProvider,
      Provider<BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<PublishSubject<AddStickerEvent>> addStickerProvider,
      Provider<PublishSubject<AddTagEvent>> addTagProvider,
      Provider<PublishSubject<AddFirstStickerEvent>> addFirstStickerProvider,
      Provider<PublishSubject<VideoTagEvent>> videoTagProvider,
      Provider<BehaviorSubject<FilterTipEvent>> showFilterTipsProvider,
      Provider<PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
      Provider<PublishSubject<MusicBean>> captureMusicTipProvider,
      Provider<PublishSubject<Boolean>> loadingCaptureMusicTipProvider,
      Provider<PublishSubject<MusicBean>> tipPlayMusicProvider,
      Provider<PublishSubject<Unit>> refreshTitleProvider,
      Provider<PublishSubject<Boolean>> videoTagClickableProvider,
      Provider<PublishSubject<CaptionPlayLayerEvent>> showCaptionLayerProvider,
      Provider<PublishSubject<Integer>> requestSubViewStateProvider,
      Provider<PublishSubject<Boolean>> hasShowSubViewProvider) {
    return new VideoEditControllerInjector(presenterProvider, activityProvider, sessionProvider,
        beautifyPresenterProvider, editableVideoProvider, isFromPostPageProvider, canBackProvider, videoEditProxyProvider,
        videoPlayerProvider, thumbServiceProvider, clipEditorProvider, canvasEditorProvider,
        editorStateProvider, audioEditorProvider, musicEditorProvider, entranceViewClickedProvider,
        changeContainerStateProvider, canvasParamChangedProvider, changeContainerParamProvider,
        zoomVideoCanvasProvider, floatViewClickedProvider, showOrHideEntranceProvider,
        subViewHidedProvider,
        addStickerProvider, addTagProvider, addFirstStickerProvider, videoTagProvider,
        showFilterTipsProvider, swipeFilterProvider, captureMusicTipProvider, loadingCaptureMusicTipProvider,
        tipPlayMusicProvider, refreshTitleProvider, videoTagClickableProvider, showCaptionLayerProvider,
        requestSubViewStateProvider, hasShowSubViewProvider);
  }
}
