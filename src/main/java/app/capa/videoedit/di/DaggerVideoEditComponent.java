/*
 * Builds the video-edit object graph from one VideoEditDependencies. initialize wraps one factory
 * per dependency in DoubleCheck, so the first object obtained from dependencies is kept and
 * reused. Those cached objects are handed out two ways: inject(controller) pushes them into a
 * VideoEditController through PresenterInjector and VideoEditControllerInjector setters, and the
 * accessor methods return them to other callers. Instances exist only through Builder, which needs
 * both dependencies and a ThreadDump before build(). The private constructor runs initialize
 * before the object escapes, so every provider field is set before any accessor or inject can read
 * it.
 */
package app.capa.videoedit.di;

import app.base.HostActivity;
import app.bgm.MusicBean;
import app.capa.edit.text.EditRecord;
import video.thumbnail.VideoThumbnailRetriever;
import app.capa.videoedit.BackgroundEditor;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.EditProxy;
import app.capa.videoedit.EditResourceLoader;
import app.capa.videoedit.FilterEditor;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.capa.videoedit.property.beautify.BeautifyPresenter;
import app.caption.model.AddFirstStickerEvent;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddTagEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.CanvasParamChangedEvent;
import app.caption.model.CaptionPlayLayerEvent;
import app.caption.model.CaptionUndoEvent;
import app.caption.model.ContainerParamEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.EntranceClickEvent;
import app.caption.model.EntranceVisibilityEvent;
import app.caption.model.FilterSwipeEvent;
import app.caption.model.FilterTipEvent;
import app.caption.model.FloatViewClickedEvent;
import app.caption.model.PlayTypeEvent;
import app.caption.model.ShowZoomVideoCanvasEvent;
import app.caption.model.SubViewHidedEvent;
import app.caption.model.UpdateTextEvent;
import app.caption.model.VideoTagEvent;
import app.core.controller.PresenterInjector;
import addtext.view.TextDataAdapter;
import capa.music.editor.MusicEditor;
import capa.music.editor.bgm.BgmRepository;
import capa.session.CapaSession;
import video.thumbnail.ThumbnailRetriever;
import capa.videoedit.thumbnail.audio.AudioFileCompiler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVideoEditComponent implements VideoEditComponent {
    /**
     * Every provider field is assigned exactly once, in initialize, and holds a DoubleCheck
     * wrapper. Repeated get() calls on a field therefore return one instance for the lifetime of
     * this component.
     */
    private Provider<io.reactivex.subjects.BehaviorSubject<FilterTipEvent>> filterTipSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagSubjectProvider;

    /**
     * Comes from FeatureStoreFactory. inject passes it to setClipEditor, and timelineEditor()
     * returns the same object.
     */
    private Provider<TimelineEditor> timelineEditorProvider;

    private Provider<EditRecord> editRecordProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceClickSubjectProvider;

    /**
     * Read only by audioFileCompiler(); injectVideoEditor never touches it.
     */
    private Provider<AudioFileCompiler> audioFileCompilerProvider;

    /**
     * Three fields share the type PublishSubject<Boolean>: this one
     * (StickerBooleanSubjectFactory), disableSubjectProvider and flagSubjectProvider. inject
     * routes them to setHasShowSubView, setLoadingCaptureMusicTip and setVideoTagClickable
     * respectively.
     */
    private Provider<io.reactivex.subjects.PublishSubject<Boolean>> stickerBooleanSubjectProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider;

    private Provider<BackgroundEditor> backgroundEditorProvider;

    /**
     * Both this field and musicBeanSubjectProvider are PublishSubject<MusicBean>. This one comes
     * from ItemSubjectFactory and goes to setTipPlayMusic; the other comes from ClipSubjectFactory
     * and goes to setShowCaptureMusicTip.
     */
    private Provider<io.reactivex.subjects.PublishSubject<MusicBean>> musicSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSubjectProvider;

    private Provider<BgmRepository> bgmRepositoryProvider;

    private Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> captionPlayLayerSubjectProvider;

    /**
     * One cached instance sits behind setSubViewHided and all four accessors subViewHidedSubject
     * through subViewHidedSubject4.
     */
    private Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> captionUndoSubjectProvider;

    private Provider<CapaSession> sessionProvider;

    /**
     * Comes from PreviewOptionsProvider. inject hands it to setVideoPlayer, not to a setter named
     * after stickers.
     */
    private Provider<StickerPresenter> stickerPresenterProvider;

    /**
     * The ThumbnailRetriever from SelectionStateFactory, returned by both thumbnailRetriever2()
     * and thumbService() and passed to setThumbService. The VideoThumbnailRetriever behind
     * thumbnailRetriever() is a separate field, videoThumbnailRetrieverProvider.
     */
    private Provider<ThumbnailRetriever> thumbnailRetrieverProvider;

    private Provider<io.reactivex.subjects.PublishSubject<AddTagEvent>> addTagSubjectProvider;

    /**
     * integerSubjectProvider, intSubjectProvider, indexSubjectProvider, counterSubjectProvider and
     * integerProvider all have the same type, io.reactivex.subjects.PublishSubject<Integer>, but come from different
     * factories. When wiring, pick the field by its factory, not by its type.
     */
    private Provider<io.reactivex.subjects.PublishSubject<Integer>> integerSubjectProvider;

    /**
     * Comes from IntSubjectFactory. It is the only Integer subject that inject uses
     * (setRequestSubViewState); intSubject() returns the same object.
     */
    private Provider<io.reactivex.subjects.PublishSubject<Integer>> intSubjectProvider;

    private Provider<TextDataAdapter> textDataAdapterProvider;

    /**
     * The BeautifyPresenter from TimelineStateFactory. Only inject reads it, through
     * setBeautifyPresenter; no accessor exposes it.
     */
    private Provider<BeautifyPresenter> videoPropertyProvider;

    private Provider<EditableVideo> editableVideoProvider;

    /**
     * Holds a boxed Boolean from BooleanValueFactory. inject unboxes it before calling
     * setFromPostPage.
     */
    private Provider<Boolean> isFromPostPageProvider;

    /**
     * Holds a boxed Boolean from BooleanFlagFactory, kept apart from isFromPostPageProvider even
     * though the two share a type. It is unboxed for setCanBack.
     */
    private Provider<Boolean> canBackProvider;

    /**
     * The EditProxy from EditorSessionFactory. Only inject reads it, through setVideoEditProxy.
     */
    private Provider<EditProxy> videoEditProxyProvider;

    private Provider<MusicEditor> musicEditorProvider;

    private Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> filterSwipeSubjectProvider;

    /**
     * Read only by stringValue().
     */
    private Provider<String> stringProvider;

    /**
     * Comes from AudioEditorProvider. inject passes it to setAudioEditor, and draftManager()
     * returns it.
     */
    private Provider<DraftManager> draftManagerProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedSubjectProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent>> showZoomVideoCanvasSubjectProvider;

    private Provider<HostActivity> activityProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> containerStateSubjectProvider;

    /**
     * Carries kotlin.Unit, so each emission is a bare signal with no payload. It goes to
     * setRefreshTitle and unitSubject().
     */
    private Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> unitSubjectProvider;

    /**
     * Comes from IndexSubjectFactory and is read only by indexSubject().
     */
    private Provider<io.reactivex.subjects.PublishSubject<Integer>> indexSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<MusicBean>> musicBeanSubjectProvider;

    private Provider<EditResourceLoader> editResourceLoaderProvider;

    private Provider<io.reactivex.subjects.PublishSubject<AddFirstStickerEvent>> addFirstStickerSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> playTypeSubjectProvider;

    /**
     * Comes from CounterSubjectFactory and is read only by counterSubject().
     */
    private Provider<io.reactivex.subjects.PublishSubject<Integer>> counterSubjectProvider;

    /**
     * Comes from IntegerProvider and backs the integerSubject() accessor. The similarly named
     * integerSubjectProvider instead backs intEventSubject().
     */
    private Provider<io.reactivex.subjects.PublishSubject<Integer>> integerProvider;

    private Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Boolean>> disableSubjectProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamSubjectProvider;

    /**
     * One cached instance is returned by both textEditDataSource() and textEditDataSource2(), and
     * inject passes it to setEditorState.
     */
    private Provider<TextEditDataSource> textEditDataSourceProvider;

    private Provider<io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent>> entranceVisibilitySubjectProvider;

    private Provider<FilterEditor> filterEditorProvider;

    /**
     * The presenter that inject installs through PresenterInjector. No accessor returns it.
     */
    private Provider<VideoEditPresenter> editHolderProvider;

    /**
     * Comes from TrackStoreFactory and backs thumbnailRetriever(). Its type differs from
     * thumbnailRetrieverProvider's.
     */
    private Provider<VideoThumbnailRetriever> videoThumbnailRetrieverProvider;

    /**
     * Comes from BooleanFlagProvider, so its value is dependencies.booleanSubject(). It feeds
     * setVideoTagClickable and flagSubject().
     */
    private Provider<io.reactivex.subjects.PublishSubject<Boolean>> flagSubjectProvider;

    private Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider;

    /**
     * Reached only from Builder.build(), which has already rejected missing arguments. Running
     * initialize here guarantees no field is null when an accessor is first called.
     */
    private DaggerVideoEditComponent(VideoEditDependencies dependencies, ThreadDump threadDump) {
        initialize(dependencies, threadDump);
    }

    /**
     * Each call gives a fresh Builder. Each component it builds has its own DoubleCheck caches, so
     * two components do not share cached wrappers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Calls get() on each provider in turn, so a provider used for the first time here fetches
     * from dependencies at this point. If one fetch fails, for example with the
     * NullPointerException from a factory's null check, the exception leaves inject and the
     * controller keeps only the setters that already ran. The controller is returned for chaining;
     * CanIgnoreReturnValue allows callers such as inject to drop it.
     */
    @CanIgnoreReturnValue
    private VideoEditController injectVideoEditor(VideoEditController controller) {
        // The presenter slot receives the VideoEditPresenter singleton of this component.
        PresenterInjector.setPresenter(controller, this.editHolderProvider.get());
        VideoEditControllerInjector.setActivity(controller, this.activityProvider.get());
        VideoEditControllerInjector.setSession(controller, this.sessionProvider.get());
        VideoEditControllerInjector.setBeautifyPresenter(controller, this.videoPropertyProvider.get());
        VideoEditControllerInjector.setEditableVideo(controller, this.editableVideoProvider.get());
        // booleanValue() turns the cached Boolean into a primitive for the setter. A null Boolean
        // would throw a NullPointerException at this call.
        VideoEditControllerInjector.setFromPostPage(controller, this.isFromPostPageProvider.get().booleanValue());
        VideoEditControllerInjector.setCanBack(controller, this.canBackProvider.get().booleanValue());
        VideoEditControllerInjector.setVideoEditProxy(controller, this.videoEditProxyProvider.get());
        // Setter names do not follow field names. setVideoPlayer receives the StickerPresenter,
        // setClipEditor the TimelineEditor, setCanvasEditor the BackgroundEditor, setEditorState
        // the TextEditDataSource and setAudioEditor the DraftManager. Match a setter to its field
        // by the provider it reads.
        VideoEditControllerInjector.setVideoPlayer(controller, this.stickerPresenterProvider.get());
        VideoEditControllerInjector.setThumbService(controller, this.thumbnailRetrieverProvider.get());
        VideoEditControllerInjector.setClipEditor(controller, this.timelineEditorProvider.get());
        VideoEditControllerInjector.setCanvasEditor(controller, this.backgroundEditorProvider.get());
        VideoEditControllerInjector.setEditorState(controller, this.textEditDataSourceProvider.get());
        VideoEditControllerInjector.setAudioEditor(controller, this.draftManagerProvider.get());
        VideoEditControllerInjector.setMusicEditor(controller, this.musicEditorProvider.get());
        VideoEditControllerInjector.setEntranceViewClicked(controller, this.entranceClickSubjectProvider.get());
        VideoEditControllerInjector.setChangeContainerState(controller, this.containerStateSubjectProvider.get());
        VideoEditControllerInjector.setCanvasParamChanged(controller, this.canvasParamChangedProvider.get());
        VideoEditControllerInjector.setChangeContainerParam(controller, this.changeContainerParamSubjectProvider.get());
        VideoEditControllerInjector.setShowZoomVideoCanvas(controller, this.showZoomVideoCanvasSubjectProvider.get());
        VideoEditControllerInjector.setFloatViewClicked(controller, this.floatViewClickedSubjectProvider.get());
        VideoEditControllerInjector.setShowOrHideEntrance(controller, this.entranceVisibilitySubjectProvider.get());
        VideoEditControllerInjector.setSubViewHided(controller, this.subViewHidedSubjectProvider.get());
        VideoEditControllerInjector.setAddStickerSubject(controller, this.addStickerSubjectProvider.get());
        VideoEditControllerInjector.setAddTagSubject(controller, this.addTagSubjectProvider.get());
        VideoEditControllerInjector.setAddFirstStickerEvent(controller, this.addFirstStickerSubjectProvider.get());
        VideoEditControllerInjector.setVideoTag(controller, this.videoTagSubjectProvider.get());
        VideoEditControllerInjector.setShowFilterTips(controller, this.filterTipSubjectProvider.get());
        VideoEditControllerInjector.setSwipeFilter(controller, this.filterSwipeSubjectProvider.get());
        VideoEditControllerInjector.setTipPlayMusic(controller, this.musicSubjectProvider.get());
        VideoEditControllerInjector.setShowCaptureMusicTip(controller, this.musicBeanSubjectProvider.get());
        // Of the five PublishSubject<Integer> fields, only intSubjectProvider is injected.
        VideoEditControllerInjector.setRequestSubViewState(controller, this.intSubjectProvider.get());
        VideoEditControllerInjector.setLoadingCaptureMusicTip(controller, this.disableSubjectProvider.get());
        VideoEditControllerInjector.setRefreshTitle(controller, this.unitSubjectProvider.get());
        VideoEditControllerInjector.setShowCaptionLayer(controller, this.captionPlayLayerSubjectProvider.get());
        VideoEditControllerInjector.setVideoTagClickable(controller, this.flagSubjectProvider.get());
        VideoEditControllerInjector.setHasShowSubView(controller, this.stickerBooleanSubjectProvider.get());
        return controller;
    }

    /**
     * Each line only wraps a factory in DoubleCheck.provider, which defers work until the first
     * get(). For factories such as BooleanFlagProvider, create just stores dependencies, so no
     * dependencies method runs here. Every factory takes only dependencies and none reads another
     * field, so reordering these assignments changes no wiring.
     */
    private void initialize(VideoEditDependencies dependencies, ThreadDump threadDump) {
        this.editHolderProvider = DoubleCheck.provider(EditHolderProvider.create(dependencies));
        this.activityProvider = DoubleCheck.provider(VideoEditorApiProvider.create(dependencies));
        this.sessionProvider = DoubleCheck.provider(EditorHostFactory.create(dependencies));
        this.videoPropertyProvider = DoubleCheck.provider(TimelineStateFactory.create(dependencies));
        this.editableVideoProvider = DoubleCheck.provider(EditableVideoFactory.create(dependencies));
        this.isFromPostPageProvider = DoubleCheck.provider(BooleanValueFactory.create(dependencies));
        this.canBackProvider = DoubleCheck.provider(BooleanFlagFactory.create(dependencies));
        this.videoEditProxyProvider = DoubleCheck.provider(EditorSessionFactory.create(dependencies));
        this.stickerPresenterProvider = DoubleCheck.provider(PreviewOptionsProvider.create(dependencies));
        this.thumbnailRetrieverProvider = DoubleCheck.provider(SelectionStateFactory.create(dependencies));
        this.timelineEditorProvider = DoubleCheck.provider(FeatureStoreFactory.create(dependencies));
        this.backgroundEditorProvider = DoubleCheck.provider(FeatureBridgeFactory.create(dependencies));
        this.textEditDataSourceProvider = DoubleCheck.provider(ViewStoreFactory.create(dependencies));
        this.draftManagerProvider = DoubleCheck.provider(AudioEditorProvider.create(dependencies));
        this.musicEditorProvider = DoubleCheck.provider(EditEngineProvider.create(dependencies));
        this.entranceClickSubjectProvider = DoubleCheck.provider(ObservableVideoFactory.create(dependencies));
        this.containerStateSubjectProvider = DoubleCheck.provider(ObservableEventFactory.create(dependencies));
        this.canvasParamChangedProvider = DoubleCheck.provider(ObservableBridgeFactory.create(dependencies));
        this.changeContainerParamSubjectProvider = DoubleCheck.provider(ObservableQueueFactory.create(dependencies));
        this.showZoomVideoCanvasSubjectProvider = DoubleCheck.provider(SignalSubjectFactory.create(dependencies));
        this.floatViewClickedSubjectProvider = DoubleCheck.provider(FloatViewSubjectFactory.create(dependencies));
        this.entranceVisibilitySubjectProvider = DoubleCheck.provider(GroupSubjectFactory.create(dependencies));
        this.subViewHidedSubjectProvider = DoubleCheck.provider(ObservableEventProvider.create(dependencies));
        this.addStickerSubjectProvider = DoubleCheck.provider(EditActionProvider.create(dependencies));
        this.addTagSubjectProvider = DoubleCheck.provider(EditResultProvider.create(dependencies));
        this.addFirstStickerSubjectProvider = DoubleCheck.provider(AssetSubjectFactory.create(dependencies));
        this.videoTagSubjectProvider = DoubleCheck.provider(StateProvider.create(dependencies));
        this.filterTipSubjectProvider = DoubleCheck.provider(ObservableStateFactory.create(dependencies));
        this.filterSwipeSubjectProvider = DoubleCheck.provider(ActionSubjectFactory.create(dependencies));
        this.musicSubjectProvider = DoubleCheck.provider(ItemSubjectFactory.create(dependencies));
        this.disableSubjectProvider = DoubleCheck.provider(DisableSubjectFactory.create(dependencies));
        this.musicBeanSubjectProvider = DoubleCheck.provider(ClipSubjectFactory.create(dependencies));
        this.unitSubjectProvider = DoubleCheck.provider(SubjectProvider.create(dependencies));
        // BooleanFlagProvider reads dependencies.booleanSubject(). The resulting object is what
        // flagSubject() and setVideoTagClickable share.
        this.flagSubjectProvider = DoubleCheck.provider(BooleanFlagProvider.create(dependencies));
        this.captionPlayLayerSubjectProvider = DoubleCheck.provider(EventSubjectFactory.create(dependencies));
        // First of five PublishSubject<Integer> providers. IntegerSubjectProvider,
        // IndexSubjectFactory, IntSubjectFactory, CounterSubjectFactory and IntegerProvider each
        // fill a different field, so swapping factories between these lines would silently rewire
        // accessors.
        this.integerSubjectProvider = DoubleCheck.provider(IntegerSubjectProvider.create(dependencies));
        this.stickerBooleanSubjectProvider = DoubleCheck.provider(StickerBooleanSubjectFactory.create(dependencies));
        this.textDataAdapterProvider = DoubleCheck.provider(ActionStateFactory.create(dependencies));
        this.videoThumbnailRetrieverProvider = DoubleCheck.provider(TrackStoreFactory.create(dependencies));
        this.filterEditorProvider = DoubleCheck.provider(TrackBridgeFactory.create(dependencies));
        this.editRecordProvider = DoubleCheck.provider(StickerTrackerFactory.create(dependencies));
        this.playTypeSubjectProvider = DoubleCheck.provider(EditStatusProvider.create(dependencies));
        this.updateTextSubjectProvider = DoubleCheck.provider(UpdateTextSubjectFactory.create(dependencies));
        this.audioFileCompilerProvider = DoubleCheck.provider(AudioEditorFactory.create(dependencies));
        this.captionUndoSubjectProvider = DoubleCheck.provider(AddStickerSubjectFactory.create(dependencies));
        this.addedTextSubjectProvider = DoubleCheck.provider(EditEventProvider.create(dependencies));
        this.indexSubjectProvider = DoubleCheck.provider(IndexSubjectFactory.create(dependencies));
        this.intSubjectProvider = DoubleCheck.provider(IntSubjectFactory.create(dependencies));
        this.editResourceLoaderProvider = DoubleCheck.provider(ViewStateFactory.create(dependencies));
        this.counterSubjectProvider = DoubleCheck.provider(CounterSubjectFactory.create(dependencies));
        this.bgmRepositoryProvider = DoubleCheck.provider(RenderConfigFactory.create(dependencies));
        this.stringProvider = DoubleCheck.provider(StringProvider.create(dependencies));
        // IntegerProvider calls dependencies.integerSubject(). This field, not
        // integerSubjectProvider, is what integerSubject() returns.
        this.integerProvider = DoubleCheck.provider(IntegerProvider.create(dependencies));
    }

    /**
     * Each accessor returns its provider's cached object, so a caller gets the same instance that
     * inject gives the controller. No second copy is built.
     */
    @Override
    public BackgroundEditor backgroundEditor() {
        return this.backgroundEditorProvider.get();
    }

    @Override
    public AudioFileCompiler audioFileCompiler() {
        return this.audioFileCompilerProvider.get();
    }

    @Override
    public BgmRepository bgmRepository() {
        return this.bgmRepositoryProvider.get();
    }

    @Override
    public TextEditDataSource textEditDataSource() {
        return this.textEditDataSourceProvider.get();
    }

    @Override
    public HostActivity hostActivity() {
        return this.activityProvider.get();
    }

    /**
     * Returns the same object as textEditDataSource().
     */
    @Override
    public TextEditDataSource textEditDataSource2() {
        return this.textEditDataSourceProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent> canvasParamChanged() {
        return this.canvasParamChangedProvider.get();
    }

    @Override
    public CapaSession session() {
        return this.sessionProvider.get();
    }

    @Override
    public StickerPresenter stickerPresenter() {
        return this.stickerPresenterProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<FilterSwipeEvent> filterSwipeSubject() {
        return this.filterSwipeSubjectProvider.get();
    }

    @Override
    public MusicEditor musicEditor() {
        return this.musicEditorProvider.get();
    }

    /**
     * Reads integerSubjectProvider, filled by IntegerSubjectProvider, not integerProvider.
     */
    @Override
    public io.reactivex.subjects.PublishSubject<Integer> intEventSubject() {
        return this.integerSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> floatViewClickedSubject() {
        return this.floatViewClickedSubjectProvider.get();
    }

    /**
     * Returns the VideoThumbnailRetriever from videoThumbnailRetrieverProvider, unlike
     * thumbnailRetriever2() and thumbService(), which return the ThumbnailRetriever.
     */
    @Override
    public VideoThumbnailRetriever thumbnailRetriever() {
        return this.videoThumbnailRetrieverProvider.get();
    }

    @Override
    public EditableVideo editableVideo() {
        return this.editableVideoProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent> showZoomVideoCanvasSubject() {
        return this.showZoomVideoCanvasSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> entranceClickSubject() {
        return this.entranceClickSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> subViewHidedSubject() {
        return this.subViewHidedSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent> entranceVisibilitySubject() {
        return this.entranceVisibilitySubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<MusicBean> musicSubject() {
        return this.musicSubjectProvider.get();
    }

    @Override
    public DraftManager draftManager() {
        return this.draftManagerProvider.get();
    }

    /**
     * Same instance as subViewHidedSubject(), subViewHidedSubject3() and subViewHidedSubject4().
     */
    @Override
    public io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> subViewHidedSubject2() {
        return this.subViewHidedSubjectProvider.get();
    }

    /**
     * Same instance as entranceClickSubject(). inject also passes it to setEntranceViewClicked.
     */
    @Override
    public io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> entranceClickSubject2() {
        return this.entranceClickSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent> captionPlayLayerSubject() {
        return this.captionPlayLayerSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<MusicBean> musicBeanSubject() {
        return this.musicBeanSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<UpdateTextEvent> updateTextSubject() {
        return this.updateTextSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<FilterTipEvent> filterTipSubject() {
        return this.filterTipSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<VideoTagEvent> videoTagSubject() {
        return this.videoTagSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<kotlin.Unit> unitSubject() {
        return this.unitSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Integer> indexSubject() {
        return this.indexSubjectProvider.get();
    }

    /**
     * Returns the same object as thumbService().
     */
    @Override
    public ThumbnailRetriever thumbnailRetriever2() {
        return this.thumbnailRetrieverProvider.get();
    }

    @Override
    public TimelineEditor timelineEditor() {
        return this.timelineEditorProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddTagEvent> addTagSubject() {
        return this.addTagSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> subViewHidedSubject3() {
        return this.subViewHidedSubjectProvider.get();
    }

    @Override
    public EditResourceLoader editResourceLoader() {
        return this.editResourceLoaderProvider.get();
    }

    @Override
    public FilterEditor filterEditor() {
        return this.filterEditorProvider.get();
    }

    @Override
    public EditRecord editRecord() {
        return this.editRecordProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> disableSubject() {
        return this.disableSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<CaptionUndoEvent> captionUndoSubject() {
        return this.captionUndoSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> subViewHidedSubject4() {
        return this.subViewHidedSubjectProvider.get();
    }

    /**
     * Reads integerProvider, so it emits on the subject from dependencies.integerSubject().
     */
    @Override
    public io.reactivex.subjects.PublishSubject<Integer> integerSubject() {
        return this.integerProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> containerStateSubject() {
        return this.containerStateSubjectProvider.get();
    }

    @Override
    public String stringValue() {
        return this.stringProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> stickerBooleanSubject() {
        return this.stickerBooleanSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> changeContainerParamSubject() {
        return this.changeContainerParamSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<PlayTypeEvent> playTypeSubject() {
        return this.playTypeSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> flagSubject() {
        return this.flagSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject() {
        return this.addStickerSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Integer> counterSubject() {
        return this.counterSubjectProvider.get();
    }

    /**
     * Shares thumbnailRetrieverProvider with thumbnailRetriever2() and with setThumbService in
     * inject.
     */
    @Override
    public ThumbnailRetriever thumbService() {
        return this.thumbnailRetrieverProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Integer> intSubject() {
        return this.intSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddedTextEvent> addedTextSubject() {
        return this.addedTextSubjectProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddFirstStickerEvent> addFirstStickerSubject() {
        return this.addFirstStickerSubjectProvider.get();
    }

    @Override
    public TextDataAdapter textDataAdapter() {
        return this.textDataAdapterProvider.get();
    }

    /**
     * Fills the controller in place and drops the returned reference. Injecting several
     * controllers gives them all the same cached objects.
     */
    @Override
    public void inject(VideoEditController controller) {
        injectVideoEditor(controller);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at the moment it is called and
     * returns this for chaining.
     */
    public static final class Builder {
        private ThreadDump threadDump;

        private VideoEditDependencies dependencies;

        private Builder() {}

        /**
         * checkBuilderRequirement throws IllegalStateException for any setter that was never
         * called. Because dependencies is checked first, a builder with neither setter called
         * reports VideoEditDependencies.
         */
        public VideoEditComponent build() {
            Preconditions.checkBuilderRequirement(this.dependencies, VideoEditDependencies.class);
            Preconditions.checkBuilderRequirement(this.threadDump, ThreadDump.class);
            return new DaggerVideoEditComponent(this.dependencies, this.threadDump);
        }

        public Builder threadDump(ThreadDump threadDump) {
            // Passing null throws a NullPointerException here and leaves the field unset, so
            // build() then fails its requirement check.
            this.threadDump = Preconditions.checkNotNull(threadDump);
            return this;
        }

        public Builder dependencies(VideoEditDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
