/*
 * Dagger members injector for BgmLayoutController with five providers. injectMembers gets each
 * value and writes it into the controller. The BgmLayoutHolder goes through
 * PresenterInjector.setPresenter, while the session, two subjects and activity go through the
 * static inject methods. DaggerBgmLayoutComponent calls these static methods directly with values
 * taken from its dependency rather than from providers.
 */
package app.music.linker.bgm;

import javax.inject.Provider;

import capa.session.CapaSession;
import app.base.HostActivity;
import app.caption.model.SubViewHidedEvent;
import app.core.controller.PresenterInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;

public final class BgmLayoutMembersInjector implements MembersInjector<BgmLayoutController> {
  private final Provider<BgmLayoutHolder> bgmSessionProvider;

  private final Provider<CapaSession> postSessionProvider;

  /**
   * A BehaviorSubject replays its latest event to new subscribers, unlike the PublishSubject
   * below, which emits only events sent after subscription.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewClickCancelProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * Keeps the providers without calling them. Values are fetched only when injectMembers runs,
   * once per controller.
   */
  public BgmLayoutMembersInjector(Provider<BgmLayoutHolder> bgmSessionProvider,
      Provider<CapaSession> postSessionProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewClickCancelProvider,
      Provider<HostActivity> activityProvider) {
    this.bgmSessionProvider = bgmSessionProvider;
    this.postSessionProvider = postSessionProvider;
    this.subViewHidedProvider = subViewHidedProvider;
    this.musicViewClickCancelProvider = musicViewClickCancelProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<BgmLayoutController> create(
      Provider<BgmLayoutHolder> bgmSessionProvider, Provider<CapaSession> postSessionProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewClickCancelProvider,
      Provider<HostActivity> activityProvider) {
    return new BgmLayoutMembersInjector(bgmSessionProvider, postSessionProvider, subViewHidedProvider, musicViewClickCancelProvider, activityProvider);
  }

  @Named("MusicClickCancel")
  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.BgmLayoutController.musicViewClickCancel")
  public static void injectMusicViewClickCancel(BgmLayoutController instance,
      io.reactivex.subjects.PublishSubject<Integer> musicViewClickCancel) {
    instance.musicViewClickCancel = musicViewClickCancel;
  }

  @Named("SubViewHided")
  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.BgmLayoutController.onSubViewHided")
  public static void injectSubViewHided(BgmLayoutController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> subViewHided) {
    instance.onSubViewHided = subViewHided;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.BgmLayoutController.activity")
  public static void injectActivity(BgmLayoutController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.BgmLayoutController.postSession")
  public static void injectPostSession(BgmLayoutController instance, CapaSession postSession) {
    instance.postSession = postSession;
  }

  @Override
  public void injectMembers(BgmLayoutController instance) {
    // The presenter is set before the other fields. Every get here asks its provider again, so
    // reuse across controllers depends on whether the providers cache.
    PresenterInjector.setPresenter(instance, bgmSessionProvider.get());
    injectPostSession(instance, postSessionProvider.get());
    injectSubViewHided(instance, subViewHidedProvider.get());
    injectMusicViewClickCancel(instance, musicViewClickCancelProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
