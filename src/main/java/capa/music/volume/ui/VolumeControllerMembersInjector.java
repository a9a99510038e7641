/*
 * Injects a VolumeController's presenter and five fields from six providers. The static inject
 * methods assign one field each and can be called alone, as VolumeControllerComponent does;
 * injectMembers instead pulls a fresh value from every provider and applies them in a fixed order,
 * presenter first. Nothing is cached or null-checked here, so whatever each provider returns, null
 * included, lands in the field.
 */
package capa.music.volume.ui;

import capa.session.CapaSession;
import capa.music.editor.MusicEditor;
import capa.music.editor.bgm.BgmRepository;
import app.core.controller.PresenterInjector;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class VolumeControllerMembersInjector implements MembersInjector<VolumeController> {
    /**
     * Source of the presenter, which injectMembers sets through PresenterInjector rather than by a
     * field assignment here.
     */
    private final Provider<VolumeLayoutPresenter> configProvider;

    private final Provider<MusicEditor> musicEditorProvider;

    private final Provider<CapaSession> sessionProvider;

    private final Provider<BgmRepository> bgmRepoProvider;

    private final Provider<EditableVideo> editableVideoProvider;

    private final Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewClickCancelProvider;

    /**
     * Stores the providers without calling them; values are only requested in injectMembers, once
     * per injected instance.
     */
    public VolumeControllerMembersInjector(Provider<VolumeLayoutPresenter> configProvider, Provider<MusicEditor> musicEditorProvider, Provider<CapaSession> sessionProvider, Provider<BgmRepository> bgmRepoProvider, Provider<EditableVideo> editableVideoProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewClickCancelProvider) {
        this.configProvider = configProvider;
        this.musicEditorProvider = musicEditorProvider;
        this.sessionProvider = sessionProvider;
        this.bgmRepoProvider = bgmRepoProvider;
        this.editableVideoProvider = editableVideoProvider;
        this.musicViewClickCancelProvider = musicViewClickCancelProvider;
    }

    /**
     * Same as the constructor; no provider is checked for null, so a missing one fails only when
     * injectMembers calls get() on it.
     */
    public static MembersInjector<VolumeController> create(Provider<VolumeLayoutPresenter> configProvider, Provider<MusicEditor> musicEditorProvider, Provider<CapaSession> sessionProvider, Provider<BgmRepository> bgmRepoProvider, Provider<EditableVideo> editableVideoProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewClickCancelProvider) {
        return new VolumeControllerMembersInjector(configProvider, musicEditorProvider, sessionProvider, bgmRepoProvider, editableVideoProvider, musicViewClickCancelProvider);
    }

    /**
     * Writes the field directly, so that field must stay accessible from this package; the
     * annotation records which field this setter targets.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.volume.VolumeController.bgmRepo")
    public static void injectBgmRepo(VolumeController instance, BgmRepository bgmRepo) {
        instance.bgmRepo = bgmRepo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.volume.VolumeController.editableVideo")
    public static void injectEditableVideo(VolumeController instance, EditableVideo editableVideo) {
        instance.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.volume.VolumeController.musicEditor")
    public static void injectMusicEditor(VolumeController instance, MusicEditor musicEditor) {
        instance.musicEditor = musicEditor;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.volume.VolumeController.musicViewClickCancel")
    @Named("MusicClickCancel")
    public static void injectMusicViewClickCancel(VolumeController instance, io.reactivex.subjects.PublishSubject<Integer> musicViewClickCancel) {
        instance.musicViewClickCancel = musicViewClickCancel;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.volume.VolumeController.session")
    public static void injectSession(VolumeController instance, CapaSession session) {
        instance.session = session;
    }

    /**
     * Order matters only if a provider throws, since earlier members stay set. Each call runs
     * get() on all six providers, so unscoped providers give new objects per instance.
     */
    @Override
    public void injectMembers(VolumeController instance) {
        PresenterInjector.setPresenter(instance, this.configProvider.get());
        injectMusicEditor(instance, this.musicEditorProvider.get());
        injectSession(instance, this.sessionProvider.get());
        injectBgmRepo(instance, this.bgmRepoProvider.get());
        injectEditableVideo(instance, this.editableVideoProvider.get());
        injectMusicViewClickCancel(instance, this.musicViewClickCancelProvider.get());
    }
}
