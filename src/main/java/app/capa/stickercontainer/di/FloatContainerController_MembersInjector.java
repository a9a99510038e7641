/*
 * Writes dependencies into an existing FloatContainerController in two ways. One is as a
 * MembersInjector built from twenty providers, whose injectMembers pulls one value from each and
 * assigns it. The other is through the public static inject methods, which
 * DaggerFloatContainerComponent calls directly with values it fetched itself. The presenter goes
 * in first through PresenterInjector, and every other value is a plain assignment to a controller
 * field, so those fields must be reachable from this package. Nothing here checks values for null;
 * a null provider result is stored as is.
 */
package app.capa.stickercontainer.di;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.CanvasParamChangedEvent;
import app.caption.model.CaptionPlayLayerEvent;
import app.caption.model.CaptionUndoEvent;
import app.caption.model.ContainerParamEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.EntranceVisibilityEvent;
import app.caption.model.FilterSwipeEvent;
import app.caption.model.FloatViewClickedEvent;
import app.caption.model.SubViewHidedEvent;
import app.caption.model.UpdateTextEvent;
import app.caption.model.VideoTagEvent;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class FloatContainerController_MembersInjector implements MembersInjector<FloatContainerController> {
    /**
     * Read first in injectMembers and handed to PresenterInjector.setPresenter rather than written
     * to a named controller field.
     */
    private final Provider<FloatContainerLayoutHolder> layoutHolderProvider;

    /**
     * Bound without a qualifier. In DaggerFloatContainerComponent the same field is filled from
     * getLifecycleProvider().
     */
    private final Provider<HostActivity> activityProvider;

    /**
     * Feeds the controller's editorState field, so the provider name and the field name differ.
     */
    private final Provider<TextEditDataSource> textEditDataSourceProvider;

    /**
     * Feeds the controller's videoPlayer field, not a field named after the presenter.
     */
    private final Provider<StickerPresenter> stickerPresenterProvider;

    /**
     * Fields typed io.reactivex.subjects.PublishSubject and io.reactivex.subjects.BehaviorSubject are kept distinct; a provider of one kind cannot stand in
     * for the other even when the event type matches.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider;

    private final Provider<EditableVideo> editableVideoProvider;

    /**
     * As a BehaviorSubject, a new subscriber at once receives the latest ContainerParamEvent
     * already emitted, if there is one. The PublishSubject streams deliver only events emitted
     * after subscribing.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider;

    /**
     * Being a BehaviorSubject, a controller that subscribes after a click still sees the last
     * FloatViewClickedEvent.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider;

    /**
     * As a PublishSubject, entrance show or hide events emitted before the controller subscribes
     * are not replayed to it.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent>> showOrHideEntranceProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextProvider;

    private final Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider;

    private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

    private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> showCaptionPlayLayerProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> undoCaptionEditProvider;

    /**
     * Carries bare Integer values, so only the "RequestSubViewState" qualifier tells it apart from
     * any other PublishSubject of Integer binding.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Integer>> requestSubViewStateProvider;

    /**
     * Carries bare Boolean values and is told apart only by the "HasShowAnySubView" qualifier.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> hasShowSubViewProvider;

    /**
     * Argument order matters. Many parameters share a generic type, for example several io.reactivex.subjects.PublishSubject
     * providers, so swapping two of the same type still compiles and wires the wrong stream.
     */
    public FloatContainerController_MembersInjector(Provider<FloatContainerLayoutHolder> layoutHolderProvider, Provider<HostActivity> activityProvider, Provider<TextEditDataSource> textEditDataSourceProvider, Provider<StickerPresenter> stickerPresenterProvider, Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider, Provider<EditableVideo> editableVideoProvider, Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider, Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider, Provider<io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent>> showOrHideEntranceProvider, Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerProvider, Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextProvider, Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextProvider, Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider, Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider, Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider, Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagProvider, Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> showCaptionPlayLayerProvider, Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> undoCaptionEditProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> requestSubViewStateProvider, Provider<io.reactivex.subjects.PublishSubject<Boolean>> hasShowSubViewProvider) {
        // Providers are stored, not resolved; nothing is fetched until injectMembers calls get().
        // A provider that is not scoped therefore yields a new object on each injection, and a
        // null provider is accepted here and fails only there, with NullPointerException.
        this.layoutHolderProvider = layoutHolderProvider;
        this.activityProvider = activityProvider;
        this.textEditDataSourceProvider = textEditDataSourceProvider;
        this.stickerPresenterProvider = stickerPresenterProvider;
        this.swipeFilterProvider = swipeFilterProvider;
        this.editableVideoProvider = editableVideoProvider;
        this.changeContainerParamProvider = changeContainerParamProvider;
        this.floatViewClickedProvider = floatViewClickedProvider;
        this.showOrHideEntranceProvider = showOrHideEntranceProvider;
        this.addStickerProvider = addStickerProvider;
        this.addedTextProvider = addedTextProvider;
        this.updateTextProvider = updateTextProvider;
        this.canvasParamChangedProvider = canvasParamChangedProvider;
        this.subViewHidedProvider = subViewHidedProvider;
        this.changeContainerStateProvider = changeContainerStateProvider;
        this.videoTagProvider = videoTagProvider;
        this.showCaptionPlayLayerProvider = showCaptionPlayLayerProvider;
        this.undoCaptionEditProvider = undoCaptionEditProvider;
        this.requestSubViewStateProvider = requestSubViewStateProvider;
        this.hasShowSubViewProvider = hasShowSubViewProvider;
    }

    /**
     * Forwards each argument to the constructor in the same position. The returned injector holds
     * no per-controller state and can be reused for many controllers.
     */
    public static MembersInjector<FloatContainerController> create(Provider<FloatContainerLayoutHolder> layoutHolderProvider, Provider<HostActivity> activityProvider, Provider<TextEditDataSource> textEditDataSourceProvider, Provider<StickerPresenter> stickerPresenterProvider, Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider, Provider<EditableVideo> editableVideoProvider, Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider, Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider, Provider<io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent>> showOrHideEntranceProvider, Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerProvider, Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextProvider, Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextProvider, Provider<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> canvasParamChangedProvider, Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider, Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider, Provider<io.reactivex.subjects.PublishSubject<VideoTagEvent>> videoTagProvider, Provider<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> showCaptionPlayLayerProvider, Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> undoCaptionEditProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> requestSubViewStateProvider, Provider<io.reactivex.subjects.PublishSubject<Boolean>> hasShowSubViewProvider) {
        return new FloatContainerController_MembersInjector(layoutHolderProvider, activityProvider, textEditDataSourceProvider, stickerPresenterProvider, swipeFilterProvider, editableVideoProvider, changeContainerParamProvider, floatViewClickedProvider, showOrHideEntranceProvider, addStickerProvider, addedTextProvider, updateTextProvider, canvasParamChangedProvider, subViewHidedProvider, changeContainerStateProvider, videoTagProvider, showCaptionPlayLayerProvider, undoCaptionEditProvider, requestSubViewStateProvider, hasShowSubViewProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.activity")
    public static void injectActivity(FloatContainerController instance, HostActivity activity) {
        // Overwrites whatever the field held, so calling an inject method twice just replaces the
        // earlier reference.
        instance.activity = activity;
    }

    @Named("AddSticker")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.addStickerSubject")
    public static void injectAddStickerSubject(FloatContainerController instance, io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject) {
        instance.addStickerSubject = addStickerSubject;
    }

    @Named("AddedTextSuccess")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.addedTextSuccess")
    public static void injectAddedTextSuccess(FloatContainerController instance, io.reactivex.subjects.PublishSubject<AddedTextEvent> addedTextSuccess) {
        instance.addedTextSuccess = addedTextSuccess;
    }

    @Named("CanvasParamChanged")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.canvasParamChanged")
    public static void injectCanvasParamChanged(FloatContainerController instance, io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent> canvasParamChanged) {
        instance.canvasParamChanged = canvasParamChanged;
    }

    @Named("ChangeContainerParam")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.changeContainerParam")
    public static void injectChangeContainerParam(FloatContainerController instance, io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> changeContainerParam) {
        instance.changeContainerParam = changeContainerParam;
    }

    @Named("ChangeContainerSTATE")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.changeContainerState")
    public static void injectChangeContainerState(FloatContainerController instance, io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> changeContainerState) {
        instance.changeContainerState = changeContainerState;
    }

    /**
     * EditableVideo, like the activity, editorState and videoPlayer fields, carries no qualifier,
     * so it binds to the one unqualified binding of its type.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.editableVideo")
    public static void injectEditableVideo(FloatContainerController instance, EditableVideo editableVideo) {
        instance.editableVideo = editableVideo;
    }

    /**
     * The field is named editorState but holds a TextEditDataSource. In
     * DaggerFloatContainerComponent it is filled from getStickerRepository().
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.editorState")
    public static void injectEditorState(FloatContainerController instance, TextEditDataSource editorState) {
        instance.editorState = editorState;
    }

    @Named("FloatViewClicked")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.floatViewClicked")
    public static void injectFloatViewClicked(FloatContainerController instance, io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> floatViewClicked) {
        instance.floatViewClicked = floatViewClicked;
    }

    @Named("HasShowAnySubView")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.hasShowSubView")
    public static void injectHasShowSubView(FloatContainerController instance, io.reactivex.subjects.PublishSubject<Boolean> hasShowSubView) {
        // Unlike the other writers, no value here is a subject of an event class; it is a plain
        // Boolean stream.
        instance.hasShowSubView = hasShowSubView;
    }

    @Named("SubViewHided")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.onSubViewHided")
    public static void injectOnSubViewHided(FloatContainerController instance, io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
        instance.onSubViewHided = onSubViewHided;
    }

    @Named("RequestSubViewState")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.requestSubViewState")
    public static void injectRequestSubViewState(FloatContainerController instance, io.reactivex.subjects.PublishSubject<Integer> requestSubViewState) {
        // The Integer values pushed through this stream are not interpreted here; the controller
        // only receives the subject.
        instance.requestSubViewState = requestSubViewState;
    }

    @Named("ShowCaptionPlayLayer")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.showCaptionLayer")
    public static void injectShowCaptionLayer(FloatContainerController instance, io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent> showCaptionLayer) {
        instance.showCaptionLayer = showCaptionLayer;
    }

    @Named("ShowOrHideEntrance")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.showOrHideEntrance")
    public static void injectShowOrHideEntrance(FloatContainerController instance, io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent> showOrHideEntrance) {
        instance.showOrHideEntrance = showOrHideEntrance;
    }

    /**
     * Unlike the other event streams this one has no qualifier, so it binds to the single
     * unqualified io.reactivex.subjects.PublishSubject of FilterSwipeEvent.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.swipeFilter")
    public static void injectSwipeFilter(FloatContainerController instance, io.reactivex.subjects.PublishSubject<FilterSwipeEvent> swipeFilter) {
        instance.swipeFilter = swipeFilter;
    }

    @Named("caption_undo_event")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.undoCaptionEdit")
    public static void injectUndoCaptionEdit(FloatContainerController instance, io.reactivex.subjects.PublishSubject<CaptionUndoEvent> undoCaptionEdit) {
        instance.undoCaptionEdit = undoCaptionEdit;
    }

    @Named("UpdateTextStyle")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.updateTextSubject")
    public static void injectUpdateTextSubject(FloatContainerController instance, io.reactivex.subjects.PublishSubject<UpdateTextEvent> updateTextSubject) {
        instance.updateTextSubject = updateTextSubject;
    }

    /**
     * The videoPlayer field holds a StickerPresenter, the same object the dependency returns from
     * getStickerPresenter() in the component path.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.videoPlayer")
    public static void injectVideoPlayer(FloatContainerController instance, StickerPresenter videoPlayer) {
        instance.videoPlayer = videoPlayer;
    }

    @Named("VideoTagEvent")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerController.videoTagEvent")
    public static void injectVideoTagEvent(FloatContainerController instance, io.reactivex.subjects.PublishSubject<VideoTagEvent> videoTagEvent) {
        instance.videoTagEvent = videoTagEvent;
    }

    /**
     * Calls get() on each provider exactly once per invocation, in a fixed order with the
     * presenter first. A provider that throws stops injection, and the fields before it stay
     * written. A new field needs a provider, a constructor and create parameter, a static writer,
     * a line here, and the matching line in DaggerFloatContainerComponent.injectController.
     */
    @Override
    public void injectMembers(FloatContainerController instance) {
        // The holder goes to PresenterInjector before any field is written, the same order the
        // component path uses.
        PresenterInjector.setPresenter(instance, this.layoutHolderProvider.get());
        injectActivity(instance, this.activityProvider.get());
        injectEditorState(instance, this.textEditDataSourceProvider.get());
        injectVideoPlayer(instance, this.stickerPresenterProvider.get());
        // The provider fields, constructor parameters and these calls line up one to one.
        // swipeFilter is fifth in each, so positions must be kept in step when adding or removing
        // a stream.
        injectSwipeFilter(instance, this.swipeFilterProvider.get());
        injectEditableVideo(instance, this.editableVideoProvider.get());
        injectChangeContainerParam(instance, this.changeContainerParamProvider.get());
        injectFloatViewClicked(instance, this.floatViewClickedProvider.get());
        injectShowOrHideEntrance(instance, this.showOrHideEntranceProvider.get());
        injectAddStickerSubject(instance, this.addStickerProvider.get());
        injectAddedTextSuccess(instance, this.addedTextProvider.get());
        injectUpdateTextSubject(instance, this.updateTextProvider.get());
        injectCanvasParamChanged(instance, this.canvasParamChangedProvider.get());
        injectOnSubViewHided(instance, this.subViewHidedProvider.get());
        injectChangeContainerState(instance, this.changeContainerStateProvider.get());
        injectVideoTagEvent(instance, this.videoTagProvider.get());
        injectShowCaptionLayer(instance, this.showCaptionPlayLayerProvider.get());
        injectUndoCaptionEdit(instance, this.undoCaptionEditProvider.get());
        injectRequestSubViewState(instance, this.requestSubViewStateProvider.get());
        // hasShowSubView is written last, so once it is set every value of this injection is in
        // place.
        injectHasShowSubView(instance, this.hasShowSubViewProvider.get());
    }
}
