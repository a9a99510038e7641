/*
 * Fills the fields of a CropTimeLineController from twelve providers handed in at construction.
 * injectMembers resolves each provider once per call, sets the presenter through PresenterInjector
 * and then writes the remaining eleven fields through public static setters, one per field. Those
 * setters only assign. CropTimeLineSubcomponent calls them directly with values it resolves on its
 * own, so changing a setter changes both injection paths.
 */
package capa.timecrop.factory;

import capa.session.CapaSession;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import com.app.capa.v2.feature.videoedit.model.RefreshThumbEvent;
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent;
import video.thumbnail.ThumbnailRetriever;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class CropTimeLineMembersInjector implements MembersInjector<CropTimeLineController> {
    /**
     * Providers are kept unresolved, and get() runs again on every injectMembers call. Whether two
     * controllers receive the same object therefore depends on how each provider was built.
     */
    private final Provider<CropTimeLineHolder> stateProvider;
    private final Provider<HostActivity> eventBusProvider;
    private final Provider<TimelineEditor> clipEditorProvider;
    private final Provider<StickerPresenter> videoPlayerProvider;
    private final Provider<TextEditDataSource> editStateProvider;
    private final Provider<ThumbnailRetriever> thumbServiceProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent>> refreshThumbEventProvider;
    private final Provider<io.reactivex.subjects.BehaviorSubject<kotlin.Unit>> refreshAllTransitionProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItemProvider;
    private final Provider<EditableVideo> editableVideoProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtnProvider;
    private final Provider<CapaSession> sessionProvider;

    /**
     * The parameter order must match create and the generated callers exactly; several parameters
     * share a raw type such as io.reactivex.subjects.BehaviorSubject, so a swap may still compile and wire the wrong object.
     */
    public CropTimeLineMembersInjector(Provider<CropTimeLineHolder> state, Provider<HostActivity> eventBus, Provider<TimelineEditor> clipEditor, Provider<StickerPresenter> videoPlayer, Provider<TextEditDataSource> editState, Provider<ThumbnailRetriever> thumbService, Provider<io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent>> refreshThumbEvent, Provider<io.reactivex.subjects.BehaviorSubject<kotlin.Unit>> refreshAllTransition, Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItem, Provider<EditableVideo> editableVideo, Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtn, Provider<CapaSession> session) {
        // The constructor only stores references; no provider is touched until injectMembers runs.
        this.stateProvider = state;
        this.eventBusProvider = eventBus;
        this.clipEditorProvider = clipEditor;
        this.videoPlayerProvider = videoPlayer;
        this.editStateProvider = editState;
        this.thumbServiceProvider = thumbService;
        this.refreshThumbEventProvider = refreshThumbEvent;
        this.refreshAllTransitionProvider = refreshAllTransition;
        this.swapVideoItemProvider = swapVideoItem;
        this.editableVideoProvider = editableVideo;
        this.showPlayBtnProvider = showPlayBtn;
        this.sessionProvider = session;
    }

    /**
     * Returns the injector typed as MembersInjector<CropTimeLineController>, so callers depend
     * only on injectMembers.
     */
    public static MembersInjector<CropTimeLineController> create(Provider<CropTimeLineHolder> state, Provider<HostActivity> eventBus, Provider<TimelineEditor> clipEditor, Provider<StickerPresenter> videoPlayer, Provider<TextEditDataSource> editState, Provider<ThumbnailRetriever> thumbService, Provider<io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent>> refreshThumbEvent, Provider<io.reactivex.subjects.BehaviorSubject<kotlin.Unit>> refreshAllTransition, Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItem, Provider<EditableVideo> editableVideo, Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtn, Provider<CapaSession> session) {
        return new CropTimeLineMembersInjector(state, eventBus, clipEditor, videoPlayer, editState, thumbService, refreshThumbEvent, refreshAllTransition, swapVideoItem, editableVideo, showPlayBtn, session);
    }

    /**
     * Resolves the twelve providers in field order, presenter first, and hands each value to its
     * setter with no null check, so a provider returning null leaves that field null. If a
     * provider throws, the fields written before it stay set and the later ones stay untouched.
     */
    @Override
    public void injectMembers(CropTimeLineController instance) {
        PresenterInjector.setPresenter(instance, this.stateProvider.get());
        setActivity(instance, this.eventBusProvider.get());
        setClipEditor(instance, this.clipEditorProvider.get());
        setVideoPlayer(instance, this.videoPlayerProvider.get());
        setEditState(instance, this.editStateProvider.get());
        setThumbService(instance, this.thumbServiceProvider.get());
        setRefreshThumbEvent(instance, this.refreshThumbEventProvider.get());
        setRefreshAllTransition(instance, this.refreshAllTransitionProvider.get());
        setSwapVideoItem(instance, this.swapVideoItemProvider.get());
        setEditableVideo(instance, this.editableVideoProvider.get());
        setShowPlayBtn(instance, this.showPlayBtnProvider.get());
        setSession(instance, this.sessionProvider.get());
    }

    /**
     * The setters are public and static so that CropTimeLineSubcomponent can write the same fields
     * with values it obtains itself. Each is a plain assignment, and its annotation records which
     * controller field it targets.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.activity")
    public static void setActivity(CropTimeLineController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.clipEditor")
    public static void setClipEditor(CropTimeLineController instance, TimelineEditor clipEditor) {
        instance.clipEditor = clipEditor;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.editState")
    public static void setEditState(CropTimeLineController instance, TextEditDataSource editState) {
        instance.editState = editState;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.thumbService")
    public static void setThumbService(CropTimeLineController instance, ThumbnailRetriever thumbService) {
        instance.thumbService = thumbService;
    }

    /**
     * The qualifier separates this subject from other io.reactivex.subjects.BehaviorSubject bindings of the same type; the name
     * has to match the one on the field.
     */
    @Named("RefreshThumbEvent")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.refreshThumbEvent")
    public static void setRefreshThumbEvent(CropTimeLineController instance, io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent> refreshThumbEvent) {
        // A BehaviorSubject replays its latest RefreshThumbEvent to each new subscriber, so a
        // controller that subscribes later still sees the last event sent.
        instance.refreshThumbEvent = refreshThumbEvent;
    }

    /**
     * Named so this unit subject does not collide with other io.reactivex.subjects.BehaviorSubject bindings.
     */
    @Named("RefreshAllTransition")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.refreshAllTransition")
    public static void setRefreshAllTransition(CropTimeLineController instance, io.reactivex.subjects.BehaviorSubject<kotlin.Unit> refreshAllTransition) {
        // The value type is kotlin.Unit, so the subject only signals that something happened.
        // BehaviorSubject still hands the latest signal to late subscribers.
        instance.refreshAllTransition = refreshAllTransition;
    }

    /**
     * This is a PublishSubject, so a controller that subscribes after an event was sent does not
     * see it, unlike the two BehaviorSubject fields above, which replay their latest value.
     */
    @Named("SwapVideoItem")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.swapVideoItem")
    public static void setSwapVideoItem(CropTimeLineController instance, io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> swapVideoItem) {
        instance.swapVideoItem = swapVideoItem;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.editableVideo")
    public static void setEditableVideo(CropTimeLineController instance, EditableVideo editableVideo) {
        // In CropTimeLineSubcomponent this value comes from the parent dependencies, which are
        // null-checked before this setter is called.
        instance.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.videoPlayer")
    public static void setVideoPlayer(CropTimeLineController instance, StickerPresenter videoPlayer) {
        instance.videoPlayer = videoPlayer;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.showPlayBtn")
    public static void setShowPlayBtn(CropTimeLineController instance, io.reactivex.subjects.PublishSubject<Boolean> showPlayBtn) {
        // The same PublishSubject<Boolean> type that TimeCropComponent exposes through
        // showPlayBtn(); CropTimeLineSubcomponent takes it from parentDeps.
        instance.showPlayBtn = showPlayBtn;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineController.session")
    public static void setSession(CropTimeLineController instance, CapaSession session) {
        instance.session = session;
    }
}
