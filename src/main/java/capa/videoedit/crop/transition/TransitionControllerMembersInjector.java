/*
 * Injects a TransitionController from nine providers: the TransitionPresenter, five collaborators,
 * and three PublishSubject streams kept apart by @Named qualifiers. The static setters assign
 * directly to the controller's fields. TransitionComponentImpl shares these setters, feeding them
 * dependency values rather than provider results. injectMembers takes a fresh get() from every
 * provider for each controller, so any sharing depends on the providers handed to create.
 */
package capa.videoedit.crop.transition;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.caption.model.RefreshTransitionEvent;
import app.caption.model.TransitionIconClickEvent;
import app.capa.edit.crop.EditState;
import app.capa.edit.crop.SliceIndexProvider;
import app.capa.edit.text.EditRecord;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TimelineEditor;
import app.core.controller.PresenterInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import javax.inject.Named;

@SuppressWarnings("ALL")
public final class TransitionControllerMembersInjector implements MembersInjector<TransitionController> {

    /**
     * Its value is attached through PresenterInjector ahead of every field assignment.
     */
    private final Provider<TransitionPresenter> presenterProvider;

    private final Provider<TimelineEditor> clipEditorProvider;

    private final Provider<StickerPresenter> videoPlayerProvider;

    private final Provider<EditableVideo> editableVideoProvider;

    private final Provider<EditRecord> undoServiceProvider;

    /**
     * Uses the same CropChildHidden qualifier as the speed injector, so both controllers can
     * receive one subject when the graph binds it once.
     */
    private final Provider<PublishSubject<EditState>> childPanelHiddenProvider;

    private final Provider<PublishSubject<TransitionIconClickEvent>> clickTransitionProvider;

    private final Provider<PublishSubject<RefreshTransitionEvent>> refreshOneTransitionProvider;

    /**
     * Unlike the speed injector, which has an editorState provider, this one supplies a
     * SliceIndexProvider under the field name cropState and has no editorState.
     */
    private final Provider<SliceIndexProvider> cropStateProvider;

    public TransitionControllerMembersInjector(
            Provider<TransitionPresenter> presenterProvider,
            Provider<TimelineEditor> clipEditorProvider,
            Provider<StickerPresenter> videoPlayerProvider,
            Provider<EditableVideo> editableVideoProvider, Provider<EditRecord> undoServiceProvider,
            Provider<PublishSubject<EditState>> childPanelHiddenProvider,
            Provider<PublishSubject<TransitionIconClickEvent>> clickTransitionProvider,
            Provider<PublishSubject<RefreshTransitionEvent>> refreshOneTransitionProvider,
            Provider<SliceIndexProvider> cropStateProvider) {
        // The constructor only stores references; nothing is resolved until injection.
        this.presenterProvider = presenterProvider;
        this.clipEditorProvider = clipEditorProvider;
        this.videoPlayerProvider = videoPlayerProvider;
        this.editableVideoProvider = editableVideoProvider;
        this.undoServiceProvider = undoServiceProvider;
        this.childPanelHiddenProvider = childPanelHiddenProvider;
        this.clickTransitionProvider = clickTransitionProvider;
        this.refreshOneTransitionProvider = refreshOneTransitionProvider;
        this.cropStateProvider = cropStateProvider;
    }

    /**
     * Stores the nine providers without calling or null-checking them, so a null provider shows up
     * only inside injectMembers.
     */
    public static MembersInjector<TransitionController> create(
            Provider<TransitionPresenter> presenterProvider,
            Provider<TimelineEditor> clipEditorProvider,
            Provider<StickerPresenter> videoPlayerProvider,
            Provider<EditableVideo> editableVideoProvider, Provider<EditRecord> undoServiceProvider,
            Provider<PublishSubject<EditState>> childPanelHiddenProvider,
            Provider<PublishSubject<TransitionIconClickEvent>> clickTransitionProvider,
            Provider<PublishSubject<RefreshTransitionEvent>> refreshOneTransitionProvider,
            Provider<SliceIndexProvider> cropStateProvider) {
        return new TransitionControllerMembersInjector(presenterProvider, clipEditorProvider, videoPlayerProvider, editableVideoProvider, undoServiceProvider, childPanelHiddenProvider, clickTransitionProvider, refreshOneTransitionProvider, cropStateProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.childPanelHidden")
    @Named("CropChildHidden")
    public static void setChildPanelHidden(TransitionController instance, PublishSubject<EditState> childPanelHidden) {
        // Assigns without a null check. TransitionComponentImpl checks values before calling this
        // setter, but injectMembers does not.
        instance.childPanelHidden = childPanelHidden;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.clipEditor")
    public static void setClipEditor(TransitionController instance, TimelineEditor clipEditor) {
        instance.clipEditor = clipEditor;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.cropState")
    public static void setCropState(TransitionController instance, SliceIndexProvider cropState) {
        // Keeps the SliceIndexProvider reference itself without copying it, so the controller sees
        // later changes made through that object.
        instance.cropState = cropState;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.editableVideo")
    public static void setEditableVideo(TransitionController instance, EditableVideo editableVideo) {
        instance.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.onClickTransition")
    @Named("ClickTransitionIcon")
    public static void setOnClickTransition(TransitionController instance, PublishSubject<TransitionIconClickEvent> onClickTransition) {
        instance.onClickTransition = onClickTransition;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.refreshOneTransition")
    @Named("RefreshOneTransition")
    public static void setOnRefreshOneTransition(TransitionController instance, PublishSubject<RefreshTransitionEvent> refreshOneTransition) {
        // The setter name has an On prefix that the field refreshOneTransition lacks. The
        // RefreshOneTransition qualifier marks which RefreshTransitionEvent subject is injected
        // here.
        instance.refreshOneTransition = refreshOneTransition;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.undoService")
    public static void setUndoService(TransitionController instance, EditRecord undoService) {
        instance.undoService = undoService;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionController.videoPlayer")
    public static void setVideoPlayer(TransitionController instance, StickerPresenter videoPlayer) {
        instance.videoPlayer = videoPlayer;
    }

    @Override
    public void injectMembers(TransitionController instance) {
        // Follows the same order as TransitionComponentImpl. An exception from any get() stops the
        // sequence, and the fields set before it stay assigned on the instance.
        PresenterInjector.setPresenter(instance,presenterProvider.get());
        setClipEditor(instance, clipEditorProvider.get());
        setVideoPlayer(instance, videoPlayerProvider.get());
        setEditableVideo(instance, editableVideoProvider.get());
        setUndoService(instance, undoServiceProvider.get());
        setChildPanelHidden(instance, childPanelHiddenProvider.get());
        setOnClickTransition(instance, clickTransitionProvider.get());
        setOnRefreshOneTransition(instance, refreshOneTransitionProvider.get());
        setCropState(instance, cropStateProvider.get());
    }
}
