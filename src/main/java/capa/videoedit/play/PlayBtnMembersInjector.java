/*
 * Fills a PlayBtnController's presenter and five fields from six javax.inject providers, calling
 * each provider's get() once per injectMembers. DaggerPlayBtnComponent calls the same static
 * setters directly, passing module values instead of provider results, so both paths write the
 * same controller fields. Unlike the component, this path checks nothing for null: whatever a
 * provider returns is stored as is.
 */
package capa.videoedit.play;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.caption.model.PlayTypeEvent;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PlayBtnMembersInjector implements MembersInjector<PlayBtnController> {
    private final javax.inject.Provider<PlayViewHolder> cacheProvider;
    private final javax.inject.Provider<DraftManager> audioEditorProvider;
    private final javax.inject.Provider<EditableVideo> editableVideoProvider;
    private final javax.inject.Provider<CapaSession> sessionProvider;
    private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> playTypeEventProvider;
    private final javax.inject.Provider<StickerPresenter> videoPlayerProvider;

    /**
     * Arguments come in a different order from the field declarations. provider is the presenter,
     * provider2 the video player, provider3 the play-type subject, provider4 the editable video,
     * provider5 the session and provider6 the audio editor.
     */
    public PlayBtnMembersInjector(javax.inject.Provider<PlayViewHolder> provider, javax.inject.Provider<StickerPresenter> provider2, javax.inject.Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> provider3, javax.inject.Provider<EditableVideo> provider4, javax.inject.Provider<CapaSession> provider5, javax.inject.Provider<DraftManager> provider6) {
        this.cacheProvider = provider;
        this.videoPlayerProvider = provider2;
        this.playTypeEventProvider = provider3;
        this.editableVideoProvider = provider4;
        this.sessionProvider = provider5;
        this.audioEditorProvider = provider6;
    }

    /**
     * Static entry point that only forwards to the constructor, with the same argument order.
     */
    public static MembersInjector<PlayBtnController> create(javax.inject.Provider<PlayViewHolder> provider, javax.inject.Provider<StickerPresenter> provider2, javax.inject.Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> provider3, javax.inject.Provider<EditableVideo> provider4, javax.inject.Provider<CapaSession> provider5, javax.inject.Provider<DraftManager> provider6) {
        return new PlayBtnMembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public void injectMembers(PlayBtnController controller) {
        // The presenter goes through PresenterInjector and is set before the fields below. Each
        // get() may return a new or a shared instance, depending on the provider passed in.
        PresenterInjector.setPresenter(controller, this.cacheProvider.get());
        setVideoPlayer(controller, this.videoPlayerProvider.get());
        setPlayTypeEvent(controller, this.playTypeEventProvider.get());
        setEditableVideo(controller, this.editableVideoProvider.get());
        setSession(controller, this.sessionProvider.get());
        setAudioEditor(controller, this.audioEditorProvider.get());
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnController.videoPlayer")
    public static void setVideoPlayer(PlayBtnController controller, StickerPresenter videoPlayer) {
        controller.videoPlayer = videoPlayer;
    }

    /**
     * The Named qualifier ties this setter to the PublishSubject bound as PlayTypeEvent, which
     * keeps it apart from other PublishSubject bindings.
     */
    @javax.inject.Named("PlayTypeEvent")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnController.playTypeEvent")
    public static void setPlayTypeEvent(PlayBtnController controller, io.reactivex.subjects.PublishSubject<PlayTypeEvent> playTypeEvent) {
        controller.playTypeEvent = playTypeEvent;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnController.editableVideo")
    public static void setEditableVideo(PlayBtnController controller, EditableVideo editableVideo) {
        controller.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnController.session")
    public static void setSession(PlayBtnController controller, CapaSession capaSession2) {
        // The stored session is whatever the caller passes in, null included.
        controller.session = capaSession2;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnController.audioEditor")
    public static void setAudioEditor(PlayBtnController controller, DraftManager draftManager) {
        // The DraftManager value lands in the controller's audioEditor field.
        controller.audioEditor = draftManager;
    }
}
