/*
 * Fills the nine injected values of an EntranceController from providers, one per value. It also
 * offers a static setter for each field that writes the value directly. injectMembers calls every
 * provider once per injection and hands each result to the matching setter, starting with the
 * presenter via PresenterInjector. DaggerEntranceComponent reuses the same setters but feeds them
 * values from its dependencies object. Three of the streams are PublishSubjects and one is a
 * BehaviorSubject, and @Named qualifiers on four setters pick each binding by name as well as
 * type.
 */
package capa.videoedit.entrance.presenter;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.base.HostActivity;
import app.caption.model.EntranceClickEvent;
import app.core.controller.PresenterInjector;
import app.bgm.MusicBean;
import capa.music.editor.MusicEditor;
import capa.music.editor.bgm.BgmRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class EntranceControllerInjector implements MembersInjector<EntranceController> {
  /**
   * Supplies the controller's presenter. get is called on each injectMembers, so sharing one
   * presenter across controllers depends on this provider caching.
   */
  private final Provider<EntrancePresenter2> contextProvider;

  /**
   * As a BehaviorSubject, this stream hands its most recent click event to each new subscriber,
   * unlike the PublishSubjects below, which deliver only later items.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<BgmRepository> bgmRepoProvider;

  private final Provider<MusicEditor> musicEditorProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<MusicBean>> showCaptureMusicTipProvider;

  /**
   * Carries Boolean items, so its type alone already sets it apart from the two MusicBean streams;
   * the name qualifier still has to match the binding.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> loadingCaptureMusicTipProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<MusicBean>> tipPlayMusicProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers.
   */
  public EntranceControllerInjector(Provider<EntrancePresenter2> contextProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<EditableVideo> editableVideoProvider, Provider<HostActivity> activityProvider,
      Provider<BgmRepository> bgmRepoProvider, Provider<MusicEditor> musicEditorProvider,
      Provider<io.reactivex.subjects.PublishSubject<MusicBean>> showCaptureMusicTipProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> loadingCaptureMusicTipProvider,
      Provider<io.reactivex.subjects.PublishSubject<MusicBean>> tipPlayMusicProvider) {
    this.contextProvider = contextProvider;
    this.entranceViewClickedProvider = entranceViewClickedProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.activityProvider = activityProvider;
    this.bgmRepoProvider = bgmRepoProvider;
    this.musicEditorProvider = musicEditorProvider;
    this.showCaptureMusicTipProvider = showCaptureMusicTipProvider;
    this.loadingCaptureMusicTipProvider = loadingCaptureMusicTipProvider;
    this.tipPlayMusicProvider = tipPlayMusicProvider;
  }

  /**
   * Passes all nine providers unchanged, in constructor order, to a new injector.
   */
  public static MembersInjector<EntranceController> create(
      Provider<EntrancePresenter2> contextProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> entranceViewClickedProvider,
      Provider<EditableVideo> editableVideoProvider, Provider<HostActivity> activityProvider,
      Provider<BgmRepository> bgmRepoProvider, Provider<MusicEditor> musicEditorProvider,
      Provider<io.reactivex.subjects.PublishSubject<MusicBean>> showCaptureMusicTipProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> loadingCaptureMusicTipProvider,
      Provider<io.reactivex.subjects.PublishSubject<MusicBean>> tipPlayMusicProvider) {
    return new EntranceControllerInjector(contextProvider, entranceViewClickedProvider, editableVideoProvider, activityProvider, bgmRepoProvider, musicEditorProvider, showCaptureMusicTipProvider, loadingCaptureMusicTipProvider, tipPlayMusicProvider);
  }

  @Override
  public void injectMembers(EntranceController instance) {
    // Values are stored without null checks, in the listed order, with the presenter first. A
    // provider that throws stops the sequence and leaves the earlier fields set.
    PresenterInjector.setPresenter(instance, contextProvider.get());
    setEntranceViewClicked(instance, entranceViewClickedProvider.get());
    setEditableVideo(instance, editableVideoProvider.get());
    setActivity(instance, activityProvider.get());
    setBgmRepo(instance, bgmRepoProvider.get());
    setMusicEditor(instance, musicEditorProvider.get());
    // The two MusicBean streams come from providers of the same type, so swapping the providers on
    // these two calls would still compile.
    setShowCaptureMusicTip(instance, showCaptureMusicTipProvider.get());
    setLoadingCaptureMusicTip(instance, loadingCaptureMusicTipProvider.get());
    setTipPlayMusic(instance, tipPlayMusicProvider.get());
  }

  /**
   * The EntranceViewClicked name must match the name on the binding that supplies the click
   * stream, or Dagger cannot resolve the field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.entranceViewClicked")
  @Named("EntranceViewClicked")
  public static void setEntranceViewClicked(EntranceController instance,
      io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> entranceViewClicked) {
    instance.entranceViewClicked = entranceViewClicked;
  }

  /**
   * Like every setter here, this is a plain field write with no checks, so a repeated call
   * overwrites the previous value.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.editableVideo")
  public static void setEditableVideo(EntranceController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.activity")
  public static void setActivity(EntranceController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.bgmRepo")
  public static void setBgmRepo(EntranceController instance, BgmRepository bgmRepo) {
    instance.bgmRepo = bgmRepo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.musicEditor")
  public static void setMusicEditor(EntranceController instance, MusicEditor musicEditor) {
    instance.musicEditor = musicEditor;
  }

  /**
   * ShowCaptureMusicTip and MusicTipClickableEvent share the type io.reactivex.subjects.PublishSubject<MusicBean>; only the
   * name keeps the two streams apart.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.showCaptureMusicTip")
  @Named("ShowCaptureMusicTip")
  public static void setShowCaptureMusicTip(EntranceController instance,
      io.reactivex.subjects.PublishSubject<MusicBean> showCaptureMusicTip) {
    instance.showCaptureMusicTip = showCaptureMusicTip;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.loadingCaptureMusicTip")
  @Named("LoadingCaptureMusicTip")
  public static void setLoadingCaptureMusicTip(EntranceController instance,
      io.reactivex.subjects.PublishSubject<Boolean> loadingCaptureMusicTip) {
    instance.loadingCaptureMusicTip = loadingCaptureMusicTip;
  }

  /**
   * The field name and the qualifier differ: the field tipPlayMusic receives the stream bound as
   * MusicTipClickableEvent.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceController.tipPlayMusic")
  @Named("MusicTipClickableEvent")
  public static void setTipPlayMusic(EntranceController instance, io.reactivex.subjects.PublishSubject<MusicBean> tipPlayMusic) {
    instance.tipPlayMusic = tipPlayMusic;
  }
}
