/*
 * Fills a CropController from twenty providers: the constructor or create() stores one
 * javax.inject.Provider per dependency, and injectMembers() calls get() on each and hands the
 * value to a static setter that writes one controller field. The static setters are also called
 * directly by FilterRepository, which sources and null-checks the values itself rather than going
 * through an instance of this class. Ten of the values are editors, the video, the undo record and
 * similar services; the other ten are RxJava subjects, eight PublishSubjects and two
 * BehaviorSubjects.
 */
package app.capa.edit.crop;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.base.HostActivity;
import app.caption.model.ClipSelectEvent;
import app.caption.model.PlayTypeEvent;
import app.caption.model.RefreshTransitionEvent;
import app.caption.model.SpeedChangeEvent;
import app.caption.model.SubViewHidedEvent;
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent;
import app.caption.model.TransitionIconClickEvent;
import app.capa.edit.text.EditRecord;
import app.capa.videoedit.BackgroundEditor;
import app.capa.videoedit.FilterEditor;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.core.controller.PresenterInjector;
import video.thumbnail.ThumbnailRetriever;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Unit;

public final class CropControllerMembersInjector implements MembersInjector<CropController> {
	/**
	 * Its value goes to PresenterInjector.setPresenter, not to a setter of this class.
	 */
	private final Provider<LoginApi> loginApi;
	private final Provider<HostActivity> hostActivity;
	/**
	 * Several providers fill a field of another name: timelineEditor fills clipEditor,
	 * backgroundEditor fills canvasEditor, stickerPresenter fills videoPlayer, textEditDataSource
	 * fills editState, editRecord fills undoService and thumbRetriever fills thumbService.
	 */
	private final Provider<TimelineEditor> timelineEditor;
	private final Provider<FilterEditor> filterEditor;
	private final Provider<BackgroundEditor> backgroundEditor;
	private final Provider<StickerPresenter> stickerPresenter;
	private final Provider<TextEditDataSource> textEditDataSource;
	private final Provider<EditableVideo> editableVideo;
	private final Provider<EditRecord> editRecord;
	private final Provider<ThumbnailRetriever> thumbRetriever;

	private final Provider<io.reactivex.subjects.PublishSubject<EditState>> childPanelHidden;

	private final Provider<io.reactivex.subjects.PublishSubject<ClipSelectEvent>> onChangeSelectClip;

	/**
	 * subViewHided and refreshAllTransition are BehaviorSubjects, which replay their latest value
	 * to a new subscriber; the PublishSubjects only deliver what is emitted after subscription.
	 */
	private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHided;

	/**
	 * Unit subjects carry no payload; the emission itself is the signal. refreshTitleEvent is the
	 * other one.
	 */
	private final Provider<io.reactivex.subjects.BehaviorSubject<Unit>> refreshAllTransition;

	private final Provider<io.reactivex.subjects.PublishSubject<RefreshTransitionEvent>> refreshOneTransition;

	private final Provider<io.reactivex.subjects.PublishSubject<SpeedChangeEvent>> onSpeedChanged;

	private final Provider<io.reactivex.subjects.PublishSubject<TransitionIconClickEvent>> onClickTransition;

	private final Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItem;

	private final Provider<io.reactivex.subjects.PublishSubject<Unit>> refreshTitleEvent;

	private final Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> playTypeEvent;

	/**
	 * Only stores the providers; no get() runs here, so nothing is resolved until injectMembers is
	 * called.
	 */
	public CropControllerMembersInjector(Provider<LoginApi> loginApi, Provider<HostActivity> hostActivity, Provider<TimelineEditor> timelineEditor, Provider<FilterEditor> filterEditor, Provider<BackgroundEditor> backgroundEditor, Provider<StickerPresenter> stickerPresenter, Provider<TextEditDataSource> textEditDataSource, Provider<EditableVideo> editableVideo, Provider<EditRecord> editRecord, Provider<ThumbnailRetriever> thumbRetriever, Provider<io.reactivex.subjects.PublishSubject<EditState>> childPanelHidden, Provider<io.reactivex.subjects.PublishSubject<ClipSelectEvent>> onChangeSelectClip, Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHided, Provider<io.reactivex.subjects.BehaviorSubject<Unit>> refreshAllTransition, Provider<io.reactivex.subjects.PublishSubject<RefreshTransitionEvent>> refreshOneTransition, Provider<io.reactivex.subjects.PublishSubject<SpeedChangeEvent>> onSpeedChanged, Provider<io.reactivex.subjects.PublishSubject<TransitionIconClickEvent>> onClickTransition, Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItem, Provider<io.reactivex.subjects.PublishSubject<Unit>> refreshTitleEvent, Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> playTypeEvent){
		this.loginApi = loginApi;
		this.hostActivity = hostActivity;
		this.timelineEditor = timelineEditor;
		this.filterEditor = filterEditor;
		this.backgroundEditor = backgroundEditor;
		this.stickerPresenter = stickerPresenter;
		this.textEditDataSource = textEditDataSource;
		this.editableVideo = editableVideo;
		this.editRecord = editRecord;
		this.thumbRetriever = thumbRetriever;
		this.childPanelHidden = childPanelHidden;
		this.onChangeSelectClip = onChangeSelectClip;
		this.subViewHided = subViewHided;
		this.refreshAllTransition = refreshAllTransition;
		this.refreshOneTransition = refreshOneTransition;
		this.onSpeedChanged = onSpeedChanged;
		this.onClickTransition = onClickTransition;
		this.swapVideoItem = swapVideoItem;
		this.refreshTitleEvent = refreshTitleEvent;
		this.playTypeEvent = playTypeEvent;
	}

	/**
	 * Each call draws a value from every provider with get(); whether that is a new object or a
	 * shared one is decided by the provider. Calling it again on the same controller overwrites
	 * all twenty fields.
	 */
	@Override
	public void injectMembers(CropController controller) {
		// The presenter is set first; if any provider throws, the fields after it are left
		// untouched and the controller is only partly filled.
		PresenterInjector.setPresenter(controller, loginApi.get());
		setActivity(controller, hostActivity.get());
		// No null checks are made in this path, so a null from a provider is stored in the field
		// as is.
		setClipEditor(controller, timelineEditor.get());
		setFilterEditor(controller, filterEditor.get());
		setCanvasEditor(controller, backgroundEditor.get());
		setVideoPlayer(controller, stickerPresenter.get());
		setEditState(controller, textEditDataSource.get());
		setEditableVideo(controller, editableVideo.get());
		setUndoService(controller, editRecord.get());
		setThumbService(controller, thumbRetriever.get());
		// The subject setters follow in the same order as the constructor's parameters.
		setChildPanelHidden(controller, childPanelHidden.get());
		setOnChangeSelectClip(controller, onChangeSelectClip.get());
		setOnSubViewHided(controller, subViewHided.get());
		setRefreshAllTransition(controller, refreshAllTransition.get());
		setRefreshOneTransition(controller, refreshOneTransition.get());
		setOnSpeedChanged(controller, onSpeedChanged.get());
		setOnClickTransition(controller, onClickTransition.get());
		setSwapVideoItem(controller, swapVideoItem.get());
		setRefreshTitleEvent(controller, refreshTitleEvent.get());
		setPlayTypeEvent(controller, playTypeEvent.get());
	}

	/**
	 * The parameter order must match the constructor exactly: several providers share a type, such
	 * as the io.reactivex.subjects.PublishSubject<b2> and io.reactivex.subjects.BehaviorSubject<b2> streams, so swapped arguments of the same type would
	 * still compile.
	 */
	public static MembersInjector<CropController> create(Provider<LoginApi> loginApi, Provider<HostActivity> hostActivity, Provider<TimelineEditor> timelineEditor, Provider<FilterEditor> filterEditor, Provider<BackgroundEditor> backgroundEditor, Provider<StickerPresenter> stickerPresenter, Provider<TextEditDataSource> textEditDataSource, Provider<EditableVideo> editableVideo, Provider<EditRecord> editRecord, Provider<ThumbnailRetriever> thumbRetriever, Provider<io.reactivex.subjects.PublishSubject<EditState>> childPanelHidden, Provider<io.reactivex.subjects.PublishSubject<ClipSelectEvent>> onChangeSelectClip, Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHided, Provider<io.reactivex.subjects.BehaviorSubject<Unit>> refreshAllTransition, Provider<io.reactivex.subjects.PublishSubject<RefreshTransitionEvent>> refreshOneTransition, Provider<io.reactivex.subjects.PublishSubject<SpeedChangeEvent>> onSpeedChanged, Provider<io.reactivex.subjects.PublishSubject<TransitionIconClickEvent>> onClickTransition, Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItem, Provider<io.reactivex.subjects.PublishSubject<Unit>> refreshTitleEvent, Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> playTypeEvent) {
		// Passes the arguments straight to the constructor; no provider is resolved yet.
		return new CropControllerMembersInjector(loginApi, hostActivity, timelineEditor, filterEditor, backgroundEditor, stickerPresenter, textEditDataSource, editableVideo, editRecord, thumbRetriever, childPanelHidden, onChangeSelectClip, subViewHided, refreshAllTransition, refreshOneTransition, onSpeedChanged, onClickTransition, swapVideoItem, refreshTitleEvent, playTypeEvent);
	}

	/**
	 * Every static setter here takes the controller first and the value second and performs a
	 * single field write with no null check; FilterRepository wraps its parent-backed values in
	 * Preconditions.checkNotNull before calling them.
	 */
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.activity")
	public static void setActivity(CropController activity, HostActivity hostActivity) {
		// FilterRepository supplies this from dependencies.activity().
		activity.activity = hostActivity;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.canvasEditor")
	public static void setCanvasEditor(CropController canvasEditor, BackgroundEditor backgroundEditor) {
		// Receives the backgroundEditor value; the field name differs from the type.
		canvasEditor.canvasEditor = backgroundEditor;
	}

	/**
	 * The qualifier separates this stream from other io.reactivex.subjects.PublishSubject<EditState> bindings; it must
	 * match the name used where the binding is provided.
	 */
	@Named("CropChildHidden")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.childPanelHidden")
	public static void setChildPanelHidden(CropController childPanelHidden, io.reactivex.subjects.PublishSubject<EditState> subject) {
		// FilterRepository passes the cached subject it also returns from activityContext(), so
		// both ends hold one object.
		childPanelHidden.childPanelHidden = subject;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.clipEditor")
	public static void setClipEditor(CropController clipEditor, TimelineEditor timelineEditor) {
		// Receives the TimelineEditor; FilterRepository reads it from the parent on each
		// injection.
		clipEditor.clipEditor = timelineEditor;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.editState")
	public static void setEditState(CropController editState, TextEditDataSource textEditDataSource) {
		// The editState field holds a TextEditDataSource.
		editState.editState = textEditDataSource;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.editableVideo")
	public static void setEditableVideo(CropController editableVideo, EditableVideo editableVideo2) {
		// FilterRepository reads this from the parent component, the same source its
		// editableVideo() accessor forwards to.
		editableVideo.editableVideo = editableVideo2;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.filterEditor")
	public static void setFilterEditor(CropController filterEditor, FilterEditor filterEditor2) {
		// FilterRepository reads the FilterEditor from the parent; no component accessor exposes
		// it.
		filterEditor.filterEditor = filterEditor2;
	}

	@Named("CropChangeSelectClip")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.onChangeSelectClip")
	public static void setOnChangeSelectClip(CropController onChangeSelectClip, io.reactivex.subjects.PublishSubject<ClipSelectEvent> subject) {
		// In FilterRepository this is the same cached subject that clipSelectEvents() returns, so
		// events pushed by one holder reach subscribers of the other.
		onChangeSelectClip.onChangeSelectClip = subject;
	}

	@Named("ClickTransitionIcon")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.onClickTransition")
	public static void setOnClickTransition(CropController onClickTransition, io.reactivex.subjects.PublishSubject<TransitionIconClickEvent> subject) {
		// Same cached subject that FilterRepository returns from transitionIconClickEvents().
		onClickTransition.onClickTransition = subject;
	}

	@Named("CropChangeSpeed")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.onSpeedChanged")
	public static void setOnSpeedChanged(CropController onSpeedChanged, io.reactivex.subjects.PublishSubject<SpeedChangeEvent> subject) {
		// Same cached subject that FilterRepository returns from speedChangeEvents().
		onSpeedChanged.onSpeedChanged = subject;
	}

	/**
	 * This one is typed io.reactivex.subjects.BehaviorSubject while most of the event streams here are io.reactivex.subjects.PublishSubject; the setter's
	 * parameter type must keep matching the field.
	 */
	@Named("SubViewHided")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.onSubViewHided")
	public static void setOnSubViewHided(CropController onSubViewHided, io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> subViewHided) {
		// FilterRepository takes this from dependencies.onSubViewHided(), not from its
		// module-backed providers.
		onSubViewHided.onSubViewHided = subViewHided;
	}

	@Named("PlayTypeEvent")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.playTypeEvent")
	public static void setPlayTypeEvent(CropController playTypeEvent, io.reactivex.subjects.PublishSubject<PlayTypeEvent> subject) {
		// FilterRepository reads this from dependencies.playTypeEvents() on every injection rather
		// than from a cached provider, so sharing depends on what the parent returns.
		playTypeEvent.playTypeEvent = subject;
	}

	/**
	 * The io.reactivex.subjects.BehaviorSubject<b2> type differs from refreshTitleEvent's io.reactivex.subjects.PublishSubject<b2>, so the qualifier
	 * together with the type selects the binding.
	 */
	@Named("RefreshAllTransition")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.refreshAllTransition")
	public static void setRefreshAllTransition(CropController refreshAllTransition, io.reactivex.subjects.BehaviorSubject<Unit> behaviorSubject) {
		// In FilterRepository no accessor exposes this subject; only injected controllers receive
		// the cached instance.
		refreshAllTransition.refreshAllTransition = behaviorSubject;
	}

	@Named("RefreshOneTransition")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.refreshOneTransition")
	public static void setRefreshOneTransition(CropController refreshOneTransition, io.reactivex.subjects.PublishSubject<RefreshTransitionEvent> subject) {
		// Same cached subject that FilterRepository returns from refreshTransitionEvents(),
		// although the field here is named refreshOneTransition.
		refreshOneTransition.refreshOneTransition = subject;
	}

	@Named("RefreshTitleEvent")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.refreshTitleEvent")
	public static void setRefreshTitleEvent(CropController refreshTitleEvent, io.reactivex.subjects.PublishSubject<Unit> subject) {
		// Comes from dependencies.refreshTitleEvents() in FilterRepository, not from the module.
		refreshTitleEvent.refreshTitleEvent = subject;
	}

	@Named("SwapVideoItem")
	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.swapVideoItem")
	public static void setSwapVideoItem(CropController swapVideoItem, io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> subject) {
		// FilterRepository caches this subject but exposes it through no accessor; the controller
		// field is where it is reached.
		swapVideoItem.swapVideoItem = subject;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.thumbService")
	public static void setThumbService(CropController thumbService, ThumbnailRetriever thumbnailRetriever) {
		// The thumbService field holds a ThumbnailRetriever; FilterRepository reads it from
		// dependencies.thumbnailRetriever().
		thumbService.thumbService = thumbnailRetriever;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.undoService")
	public static void setUndoService(CropController undoService, EditRecord editRecord) {
		// The undoService field holds the EditRecord; FilterRepository's editRecord() accessor
		// forwards to the same parent method.
		undoService.undoService = editRecord;
	}

	@InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropController.videoPlayer")
	public static void setVideoPlayer(CropController videoPlayer, StickerPresenter stickerPresenter) {
		// The videoPlayer field holds a StickerPresenter.
		videoPlayer.videoPlayer = stickerPresenter;
	}
}
