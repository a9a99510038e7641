/*
 * Fills a CropVideoTimeController from six providers. injectMembers attaches the VideoState as
 * presenter through PresenterInjector, then writes activity, editableVideo, videoPlayer, session
 * and showPlayBtn in that order. Each provider is asked once per call, and this class stores its
 * value without any null check. The static inject methods each write one field and can be called
 * on their own by a component that supplies values another way.
 */
package capa.timecrop.component;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import app.capa.videoedit.StickerPresenter;
import javax.inject.Provider;

public final class CropVideoTimeMembersInjector implements MembersInjector<CropVideoTimeController> {
  /**
   * Its VideoState goes to PresenterInjector.setPresenter, not to a field written by this class.
   */
  private final Provider<VideoState> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  /**
   * Fills the videoPlayer field, whose type is StickerPresenter.
   */
  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<CapaSession> sessionProvider;

  /**
   * Because this is a PublishSubject, a Boolean emitted before the controller subscribes is never
   * delivered to it later.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtnProvider;

  public CropVideoTimeMembersInjector(Provider<VideoState> presenterProvider,
      Provider<HostActivity> activityProvider, Provider<EditableVideo> editableVideoProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtnProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.sessionProvider = sessionProvider;
    this.showPlayBtnProvider = showPlayBtnProvider;
  }

  public static MembersInjector<CropVideoTimeController> create(
      Provider<VideoState> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtnProvider) {
    return new CropVideoTimeMembersInjector(presenterProvider, activityProvider, editableVideoProvider, videoPlayerProvider, sessionProvider, showPlayBtnProvider);
  }

  /**
   * If a provider throws, the fields before it are already replaced and the fields after it keep
   * their earlier values.
   */
  @Override
  public void injectMembers(CropVideoTimeController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectShowPlayBtn(instance, showPlayBtnProvider.get());
  }

  /**
   * The target fields must be visible from package capa.timecrop.component, because each static
   * method assigns them directly.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeController.activity")
  public static void injectActivity(CropVideoTimeController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeController.editableVideo")
  public static void injectEditableVideo(CropVideoTimeController instance,
      EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeController.videoPlayer")
  public static void injectVideoPlayer(CropVideoTimeController instance,
      StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeController.session")
  public static void injectSession(CropVideoTimeController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeController.showPlayBtn")
  public static void injectShowPlayBtn(CropVideoTimeController instance,
      io.reactivex.subjects.PublishSubject<Boolean> showPlayBtn) {
    instance.showPlayBtn = showPlayBtn;
  }
}
