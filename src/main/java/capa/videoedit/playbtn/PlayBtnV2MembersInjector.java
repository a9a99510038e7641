/*
 * Fills a PlayBtnController's presenter and seven fields from eight javax.inject providers,
 * calling each provider's get() once per injectMembers. DaggerPlayBtnV2Component calls the same
 * static setters directly with values from its SessionModule, so both paths write the same
 * controller fields. This path does no null checks: each provider's result is stored unchanged.
 * Two PublishSubject types are told apart by their element types and by the Named qualifiers on
 * their setters.
 */
package capa.videoedit.playbtn;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.caption.model.CropChangeSelectSlice;
import app.caption.model.PlayTypeEvent;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PlayBtnV2MembersInjector implements MembersInjector<PlayBtnController> {
    private final javax.inject.Provider<PlayBtnPresenter> cacheProvider;
    private final javax.inject.Provider<DraftManager> audioEditorProvider;
    private final javax.inject.Provider<EditableVideo> editableVideoProvider;
    private final javax.inject.Provider<TextEditDataSource> editStateProvider;
    private final javax.inject.Provider<CapaSession> sessionProvider;
    private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<CropChangeSelectSlice>> onChangeSelectClipProvider;
    private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> playTypeEventProvider;
    private final javax.inject.Provider<StickerPresenter> videoPlayerProvider;

    /**
     * Arguments come in a different order from the field declarations. provider is the presenter,
     * provider2 the video player, provider3 the play-type subject, provider4 the editable video,
     * provider5 the session, provider6 the audio editor, provider7 the edit state and provider8
     * the clip-selection subject.
     */
    public PlayBtnV2MembersInjector(javax.inject.Provider<PlayBtnPresenter> provider, javax.inject.Provider<StickerPresenter> provider2, javax.inject.Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> provider3, javax.inject.Provider<EditableVideo> provider4, javax.inject.Provider<CapaSession> provider5, javax.inject.Provider<DraftManager> provider6, javax.inject.Provider<TextEditDataSource> provider7, javax.inject.Provider<io.reactivex.subjects.PublishSubject<CropChangeSelectSlice>> provider8) {
        this.cacheProvider = provider;
        this.videoPlayerProvider = provider2;
        this.playTypeEventProvider = provider3;
        this.editableVideoProvider = provider4;
        this.sessionProvider = provider5;
        this.audioEditorProvider = provider6;
        this.editStateProvider = provider7;
        this.onChangeSelectClipProvider = provider8;
    }

    /**
     * Static entry point that only forwards to the constructor, with the same argument order.
     */
    public static MembersInjector<PlayBtnController> create(javax.inject.Provider<PlayBtnPresenter> provider, javax.inject.Provider<StickerPresenter> provider2, javax.inject.Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> provider3, javax.inject.Provider<EditableVideo> provider4, javax.inject.Provider<CapaSession> provider5, javax.inject.Provider<DraftManager> provider6, javax.inject.Provider<TextEditDataSource> provider7, javax.inject.Provider<io.reactivex.subjects.PublishSubject<CropChangeSelectSlice>> provider8) {
        return new PlayBtnV2MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public void injectMembers(PlayBtnController controller) {
        // The presenter is set first through PresenterInjector, and the seven fields follow with
        // direct writes.
        PresenterInjector.setPresenter(controller, this.cacheProvider.get());
        setVideoPlayer(controller, this.videoPlayerProvider.get());
        setPlayTypeEvent(controller, this.playTypeEventProvider.get());
        setEditableVideo(controller, this.editableVideoProvider.get());
        setSession(controller, this.sessionProvider.get());
        setAudioEditor(controller, this.audioEditorProvider.get());
        // These last two fields exist only in this injector, not in PlayBtnMembersInjector.
        setEditState(controller, this.editStateProvider.get());
        setOnChangeSelectClip(controller, this.onChangeSelectClipProvider.get());
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.videoPlayer")
    public static void setVideoPlayer(PlayBtnController controller, StickerPresenter videoPlayer) {
        controller.videoPlayer = videoPlayer;
    }

    /**
     * Named("PlayTypeEvent") picks this PublishSubject binding over any other PublishSubject of
     * the same element type.
     */
    @javax.inject.Named("PlayTypeEvent")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.playTypeEvent")
    public static void setPlayTypeEvent(PlayBtnController controller, io.reactivex.subjects.PublishSubject<PlayTypeEvent> playTypeEvent) {
        controller.playTypeEvent = playTypeEvent;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.editableVideo")
    public static void setEditableVideo(PlayBtnController controller, EditableVideo editableVideo) {
        controller.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.session")
    public static void setSession(PlayBtnController controller, CapaSession capaSession2) {
        // Stores the session as given, null included.
        controller.session = capaSession2;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.audioEditor")
    public static void setAudioEditor(PlayBtnController controller, DraftManager draftManager) {
        // The DraftManager value lands in the controller's audioEditor field.
        controller.audioEditor = draftManager;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.editState")
    public static void setEditState(PlayBtnController controller, TextEditDataSource textEditDataSource) {
        controller.editState = textEditDataSource;
    }

    /**
     * Named("CropChangeSelectSlice") selects the clip-selection subject. It is distinct from the
     * PlayTypeEvent subject above both by qualifier and by element type.
     */
    @javax.inject.Named("CropChangeSelectSlice")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnControllerV2.onChangeSelectClip")
    public static void setOnChangeSelectClip(PlayBtnController controller, io.reactivex.subjects.PublishSubject<CropChangeSelectSlice> subject) {
        controller.onChangeSelectClip = subject;
    }
}
