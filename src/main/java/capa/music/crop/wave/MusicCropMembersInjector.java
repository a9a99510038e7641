/*
 * Injects a MusicCropController from seven providers. injectMembers takes one value from each,
 * presenter first, and writes the six remaining fields in a fixed order. Each static per-field
 * method does a single assignment, and MusicCropComponent reuses these methods with values it gets
 * from its dependencies. No value is checked for null here, so a null from a provider ends up in
 * the field.
 */
package capa.music.crop.wave;

import app.base.HostActivity;
import app.capa.videoedit.DraftManager;
import app.core.controller.PresenterInjector;
import app.caption.model.SubViewHidedEvent;
import app.capa.videoedit.StickerPresenter;
import capa.session.CapaSession;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class MusicCropMembersInjector implements MembersInjector<MusicCropController> {
  private final Provider<MusicCropPresenter> stateProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

  private final Provider<DraftManager> audioEditorProvider;

  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<CapaSession> sessionProvider;

  /**
   * The constructor only stores the providers. Every injectMembers call calls get() on all seven
   * again, so whether two controllers share a value depends on the providers.
   */
  public MusicCropMembersInjector(Provider<MusicCropPresenter> stateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<DraftManager> audioEditorProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<HostActivity> activityProvider,
      Provider<EditableVideo> editableVideoProvider, Provider<CapaSession> sessionProvider) {
    this.stateProvider = stateProvider;
    this.subViewHidedProvider = subViewHidedProvider;
    this.audioEditorProvider = audioEditorProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.activityProvider = activityProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static factory matching the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MusicCropController> create(
      Provider<MusicCropPresenter> stateProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<DraftManager> audioEditorProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<HostActivity> activityProvider,
      Provider<EditableVideo> editableVideoProvider, Provider<CapaSession> sessionProvider) {
    return new MusicCropMembersInjector(stateProvider, subViewHidedProvider, audioEditorProvider, videoPlayerProvider, activityProvider, editableVideoProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MusicCropController instance) {
    // The presenter goes in before the fields; if any get() throws, the fields after it in this
    // list stay unset.
    PresenterInjector.setPresenter(instance, stateProvider.get());
    injectSubViewHided(instance, subViewHidedProvider.get());
    injectAudioEditor(instance, audioEditorProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropController.onSubViewHided")
  @Named("SubViewHided")
  public static void injectSubViewHided(MusicCropController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
    // A BehaviorSubject hands its latest event to each new subscriber, so a subscriber added after
    // an event was sent still receives that event.
    instance.onSubViewHided = onSubViewHided;
  }

  /**
   * Like each setter below, this is a plain field assignment that needs the controller field to be
   * visible from this package.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropController.audioEditor")
  public static void injectAudioEditor(MusicCropController instance, DraftManager audioEditor) {
    instance.audioEditor = audioEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropController.videoPlayer")
  public static void injectVideoPlayer(MusicCropController instance,
      StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropController.activity")
  public static void injectActivity(MusicCropController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropController.editableVideo")
  public static void injectEditableVideo(MusicCropController instance,
      EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropController.session")
  public static void injectSession(MusicCropController instance, CapaSession session) {
    instance.session = session;
  }
}
