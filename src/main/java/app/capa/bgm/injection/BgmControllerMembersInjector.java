/*
 * Fills the dependency fields of a BgmController from twelve providers, as a Dagger
 * MembersInjector. The providers are handed in once, through the constructor or create(), and
 * kept. Each injectMembers call asks every provider for a value and writes it into the controller:
 * the presenter goes through PresenterInjector, and each other field has its own static setter.
 * Those setters are public static, so DaggerBgmComponent calls them directly with its own
 * providers and values and never builds an instance of this class.
 */
package app.capa.bgm.injection;

import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import capa.music.editor.MusicEditor;
import capa.music.editor.BgmSelectEvent;
import com.example.capa.v2.components.music.event.DownloadMusic;
import com.example.capa.v2.components.music.event.RequestMusic;
import capa.music.editor.bgm.BgmRepository;
import com.example.capa.v2.feature.entrance.event.CropViewEvent;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class BgmControllerMembersInjector implements MembersInjector<BgmController> {
  private final Provider<BgmPresenter> presenterProvider;

  private final Provider<BgmRepository> bgmRepoProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<RequestMusic>> requestMusicProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> recommendAdapterProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> collectAdapterProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<BgmSelectEvent>> clickMusicItemProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<DownloadMusic>> downloadMusicProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<CropViewEvent>> cropViewEventProvider;

  private final Provider<MusicEditor> musicEditorProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewCancelProvider;

  private final Provider<String> parentNameProvider;

  /**
   * Stores the providers without calling them, so nothing is obtained until injectMembers runs.
   * The compiler cannot catch swapped arguments of equal type: exchanging the two MultiTypeAdapter
   * providers would wire each list to the other's adapter.
   */
  public BgmControllerMembersInjector(Provider<BgmPresenter> presenterProvider,
      Provider<BgmRepository> bgmRepoProvider, Provider<CapaSession> sessionProvider,
      Provider<io.reactivex.subjects.PublishSubject<RequestMusic>> requestMusicProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> recommendAdapterProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> collectAdapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<BgmSelectEvent>> clickMusicItemProvider,
      Provider<io.reactivex.subjects.PublishSubject<DownloadMusic>> downloadMusicProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<CropViewEvent>> cropViewEventProvider,
      Provider<MusicEditor> musicEditorProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewCancelProvider,
      Provider<String> parentNameProvider) {
    this.presenterProvider = presenterProvider;
    this.bgmRepoProvider = bgmRepoProvider;
    this.sessionProvider = sessionProvider;
    this.requestMusicProvider = requestMusicProvider;
    this.recommendAdapterProvider = recommendAdapterProvider;
    this.collectAdapterProvider = collectAdapterProvider;
    this.clickMusicItemProvider = clickMusicItemProvider;
    this.downloadMusicProvider = downloadMusicProvider;
    this.cropViewEventProvider = cropViewEventProvider;
    this.musicEditorProvider = musicEditorProvider;
    this.musicViewCancelProvider = musicViewCancelProvider;
    this.parentNameProvider = parentNameProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<BgmController> create(Provider<BgmPresenter> presenterProvider,
      Provider<BgmRepository> bgmRepoProvider,
      Provider<CapaSession> sessionProvider, Provider<io.reactivex.subjects.PublishSubject<RequestMusic>> requestMusicProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> recommendAdapterProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> collectAdapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<BgmSelectEvent>> clickMusicItemProvider,
      Provider<io.reactivex.subjects.PublishSubject<DownloadMusic>> downloadMusicProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<CropViewEvent>> cropViewEventProvider,
      Provider<MusicEditor> musicEditorProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> musicViewCancelProvider,
      Provider<String> parentNameProvider) {
    return new BgmControllerMembersInjector(presenterProvider, bgmRepoProvider, sessionProvider, requestMusicProvider, recommendAdapterProvider, collectAdapterProvider, clickMusicItemProvider, downloadMusicProvider, cropViewEventProvider, musicEditorProvider, musicViewCancelProvider, parentNameProvider);
  }

  /**
   * Calls get() on every provider on each invocation, so whether the controller receives a shared
   * or a fresh object is decided by the provider passed in, not here. If a get() throws, the
   * fields set before it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(BgmController instance) {
    // Base controller's presenter goes in first
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectBgmRepo(instance, bgmRepoProvider.get());
    injectSession(instance, sessionProvider.get());
    injectSubjectRequestMusic(instance, requestMusicProvider.get());
    injectRecommendAdapter(instance, recommendAdapterProvider.get());
    injectCollectAdapter(instance, collectAdapterProvider.get());
    injectClickMusicItem(instance, clickMusicItemProvider.get());
    injectDownloadMusic(instance, downloadMusicProvider.get());
    injectCropViewClicked(instance, cropViewEventProvider.get());
    injectMusicEditor(instance, musicEditorProvider.get());
    injectMusicViewClickCancel(instance, musicViewCancelProvider.get());
    injectParentName(instance, parentNameProvider.get());
  }

  /**
   * Assigns the field directly, so bgmRepo must be visible from this package; the annotation
   * records which field of BgmController this setter fills.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.bgmRepo")
  public static void injectBgmRepo(BgmController instance, BgmRepository bgmRepo) {
    instance.bgmRepo = bgmRepo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.session")
  public static void injectSession(BgmController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.subjectRequestMusic")
  @Named("RequestMusic")
  public static void injectSubjectRequestMusic(BgmController instance,
      io.reactivex.subjects.PublishSubject<RequestMusic> subjectRequestMusic) {
    instance.subjectRequestMusic = subjectRequestMusic;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.recommendAdapter")
  @Named("adapter_recommend")
  public static void injectRecommendAdapter(BgmController instance,
      com.drakeet.multitype.MultiTypeAdapter recommendAdapter) {
    instance.recommendAdapter = recommendAdapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.collectAdapter")
  @Named("adapter_collect")
  public static void injectCollectAdapter(BgmController instance, com.drakeet.multitype.MultiTypeAdapter collectAdapter) {
    instance.collectAdapter = collectAdapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.clickMusicItem")
  @Named("click_music_item")
  public static void injectClickMusicItem(BgmController instance,
      io.reactivex.subjects.PublishSubject<BgmSelectEvent> clickMusicItem) {
    instance.clickMusicItem = clickMusicItem;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.downloadMusic")
  @Named("download_music")
  public static void injectDownloadMusic(BgmController instance,
      io.reactivex.subjects.PublishSubject<DownloadMusic> downloadMusic) {
    instance.downloadMusic = downloadMusic;
  }

  /**
   * The value is a BehaviorSubject, which replays its latest CropViewEvent to each new subscriber,
   * unlike the PublishSubject fields around it.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.cropViewClicked")
  @Named("EntranceViewClicked")
  public static void injectCropViewClicked(BgmController instance,
      io.reactivex.subjects.BehaviorSubject<CropViewEvent> cropViewClicked) {
    instance.cropViewClicked = cropViewClicked;
  }

  /**
   * No qualifier is needed here because MusicEditor is bound by type alone.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.musicEditor")
  public static void injectMusicEditor(BgmController instance, MusicEditor musicEditor) {
    instance.musicEditor = musicEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.musicViewClickCancel")
  @Named("MusicClickCancel")
  public static void injectMusicViewClickCancel(BgmController instance,
      io.reactivex.subjects.PublishSubject<Integer> musicViewClickCancel) {
    instance.musicViewClickCancel = musicViewClickCancel;
  }

  /**
   * DaggerBgmComponent passes parentName without a null check, unlike its other module values, so
   * this field may receive null.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.components.music.linker.bgm.BgmController.parentName")
  @Named("ParentNameInject")
  public static void injectParentName(BgmController instance, String parentName) {
    instance.parentName = parentName;
  }
}
