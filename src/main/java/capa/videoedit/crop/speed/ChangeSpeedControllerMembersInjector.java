/*
 * Injects a ChangeSpeedController from nine providers: a presenter and eight collaborators, three
 * of them PublishSubject event streams. The static setters write straight into the controller's
 * fields, so those fields must be reachable from this package. ChangeSpeedComponent calls the same
 * setters with values from its dependency instead of provider results. injectMembers calls get()
 * on every provider for each controller, so whether instances are shared depends entirely on the
 * providers passed to create.
 */
package capa.videoedit.crop.speed;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.capa.edit.crop.EditState;
import app.capa.edit.text.EditRecord;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.caption.model.ClipSelectEvent;
import app.caption.model.SpeedChangeEvent;
import app.core.controller.PresenterInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import javax.inject.Named;

@SuppressWarnings("ALL")
public final class ChangeSpeedControllerMembersInjector implements MembersInjector<ChangeSpeedController> {

    /**
     * Supplies the presenter that PresenterInjector attaches before any field is assigned.
     */
    private final Provider<ChangeSpeedControllerBase> controllerProvider;

    private final Provider<TimelineEditor> clipEditorProvider;

    private final Provider<StickerPresenter> videoPlayerProvider;

    private final Provider<TextEditDataSource> editorStateProvider;

    private final Provider<EditableVideo> editableVideoProvider;

    private final Provider<EditRecord> undoServiceProvider;

    private final Provider<PublishSubject<EditState>> childPanelHiddenProvider;

    private final Provider<PublishSubject<SpeedChangeEvent>> speedChangedProvider;

    private final Provider<PublishSubject<ClipSelectEvent>> selectClipProvider;

    public ChangeSpeedControllerMembersInjector(
            Provider<ChangeSpeedControllerBase> controllerProvider,
            Provider<TimelineEditor> clipEditorProvider,
            Provider<StickerPresenter> videoPlayerProvider,
            Provider<TextEditDataSource> editorStateProvider,
            Provider<EditableVideo> editableVideoProvider, Provider<EditRecord> undoServiceProvider,
            Provider<PublishSubject<EditState>> childPanelHiddenProvider,
            Provider<PublishSubject<SpeedChangeEvent>> speedChangedProvider,
            Provider<PublishSubject<ClipSelectEvent>> selectClipProvider) {
        // The constructor only stores references. No provider is called until injectMembers, so
        // building the injector resolves nothing.
        this.controllerProvider = controllerProvider;
        this.clipEditorProvider = clipEditorProvider;
        this.videoPlayerProvider = videoPlayerProvider;
        this.editorStateProvider = editorStateProvider;
        this.editableVideoProvider = editableVideoProvider;
        this.undoServiceProvider = undoServiceProvider;
        this.childPanelHiddenProvider = childPanelHiddenProvider;
        this.speedChangedProvider = speedChangedProvider;
        this.selectClipProvider = selectClipProvider;
    }

    /**
     * Static factory equivalent to the constructor. No argument is null-checked here, so a null
     * provider fails only when injectMembers calls get() on it.
     */
    public static MembersInjector<ChangeSpeedController> create(
            Provider<ChangeSpeedControllerBase> controllerProvider,
            Provider<TimelineEditor> clipEditorProvider,
            Provider<StickerPresenter> videoPlayerProvider,
            Provider<TextEditDataSource> editorStateProvider,
            Provider<EditableVideo> editableVideoProvider, Provider<EditRecord> undoServiceProvider,
            Provider<PublishSubject<EditState>> childPanelHiddenProvider,
            Provider<PublishSubject<SpeedChangeEvent>> speedChangedProvider,
            Provider<PublishSubject<ClipSelectEvent>> selectClipProvider) {
        return new ChangeSpeedControllerMembersInjector(controllerProvider, clipEditorProvider, videoPlayerProvider, editorStateProvider, editableVideoProvider, undoServiceProvider, childPanelHiddenProvider, speedChangedProvider, selectClipProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.childPanelHidden")
    @Named("CropChildHidden")
    public static void setChildPanelHidden(ChangeSpeedController instance, PublishSubject<EditState> childPanelHidden) {
        // Assigns without a null check. The component path rejects null with checkNotNull before
        // calling this setter, but injectMembers passes provider results straight through.
        instance.childPanelHidden = childPanelHidden;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.clipEditor")
    public static void setClipEditor(ChangeSpeedController instance, TimelineEditor clipEditor) {
        instance.clipEditor = clipEditor;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.editableVideo")
    public static void setEditableVideo(ChangeSpeedController instance, EditableVideo editableVideo) {
        instance.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.editorState")
    public static void setEditorState(ChangeSpeedController instance, TextEditDataSource editorState) {
        instance.editorState = editorState;
    }

    /**
     * Qualified as CropChangeSelectClip so it is not confused with other ClipSelectEvent
     * streams.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.onChangeSelectClip")
    @Named("CropChangeSelectClip")
    public static void setOnChangeSelectClip(ChangeSpeedController instance, PublishSubject<ClipSelectEvent> onChangeSelectClip) {
        instance.onChangeSelectClip = onChangeSelectClip;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.onSpeedChanged")
    @Named("CropChangeSpeed")
    public static void setOnSpeedChanged(ChangeSpeedController instance, PublishSubject<SpeedChangeEvent> onSpeedChanged) {
        // Stores the subject reference itself. Anything subscribed to that same subject elsewhere
        // sees every value pushed through this field.
        instance.onSpeedChanged = onSpeedChanged;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.undoService")
    public static void setUndoService(ChangeSpeedController instance, EditRecord undoService) {
        // The EditRecord is assigned as given and never copied, so the controller shares the
        // object with whoever supplied it.
        instance.undoService = undoService;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedController.videoPlayer")
    public static void setVideoPlayer(ChangeSpeedController instance, StickerPresenter videoPlayer) {
        instance.videoPlayer = videoPlayer;
    }

    @Override
    public void injectMembers(ChangeSpeedController instance) {
        // Follows the same order as ChangeSpeedComponent: the presenter first, then the fields. A
        // provider that throws stops the sequence, and the fields set before it stay assigned.
        PresenterInjector.setPresenter(instance,controllerProvider.get());
        setClipEditor(instance, clipEditorProvider.get());
        setVideoPlayer(instance, videoPlayerProvider.get());
        setEditorState(instance, editorStateProvider.get());
        setEditableVideo(instance, editableVideoProvider.get());
        setUndoService(instance, undoServiceProvider.get());
        setChildPanelHidden(instance, childPanelHiddenProvider.get());
        setOnSpeedChanged(instance, speedChangedProvider.get());
        setOnChangeSelectClip(instance, selectClipProvider.get());
    }
}
