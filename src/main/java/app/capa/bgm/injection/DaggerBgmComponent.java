/*
 * Builds and injects a BgmController's dependencies from two sources. The AppComponent supplies
 * the presenter, the request, download and click subjects, and the two list adapters.
 * ActivityDependencies supplies the repository, session, crop-view subject, music editor, cancel
 * subject and parent name. The Builder collects both sources, the constructor wraps the
 * AppComponent values in caching providers once, and inject() then writes every field through
 * BgmControllerMembersInjector's static setters.
 */
package app.capa.bgm.injection;

import app.core.controller.PresenterInjector;
import capa.music.editor.BgmSelectEvent;
import com.example.capa.v2.components.music.event.DownloadMusic;
import com.example.capa.v2.components.music.event.RequestMusic;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final  class DaggerBgmComponent implements BgmModule.BgmComponent {
  /**
   * Kept because its values are read again on every injection rather than cached.
   */
  private final BgmModule.ActivityDependencies bgmModule;

  private Provider<BgmPresenter> presenterProvider;

  private Provider<io.reactivex.subjects.PublishSubject<RequestMusic>> requestMusicProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> recommendAdapterProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> collectAdapterProvider;

  private Provider<io.reactivex.subjects.PublishSubject<BgmSelectEvent>> clickMusicItemProvider;

  private Provider<io.reactivex.subjects.PublishSubject<DownloadMusic>> downloadMusicProvider;

  private DaggerBgmComponent(BgmModule.AppComponent appComponent,
      BgmModule.ActivityDependencies bgmModule) {
    this.bgmModule = bgmModule;
    initialize(appComponent, bgmModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BgmModule.AppComponent appComponent,
      final BgmModule.ActivityDependencies bgmModule) {
    // DoubleCheck memoizes: the first get() calls the factory, which calls the AppComponent
    // method, and later get() calls return that same object. As a result, every controller
    // injected by this component shares one presenter, one set of subjects and one pair of
    // adapters.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(appComponent));
    this.requestMusicProvider = DoubleCheck.provider(RequestMusicFactory.create(appComponent));
    this.recommendAdapterProvider = DoubleCheck.provider(RecommendAdapterFactory.create(appComponent));
    this.collectAdapterProvider = DoubleCheck.provider(CollectAdapterFactory.create(appComponent));
    this.clickMusicItemProvider = DoubleCheck.provider(ClickMusicItemFactory.create(appComponent));
    this.downloadMusicProvider = DoubleCheck.provider(DownloadMusicFactory.create(appComponent));
  }

  @Override
  public void inject(BgmController controller) {
    injectBgmController(controller);
  }

  @CanIgnoreReturnValue
  private BgmController injectBgmController(BgmController instance) {
    // Base controller's presenter goes in first
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // ActivityDependencies values are fetched anew on each injection and checked here, so a null
    // from any of these methods throws NullPointerException before that field is set.
    BgmControllerMembersInjector.injectBgmRepo(instance, Preconditions.checkNotNull(bgmModule.bgmRepo(), "Cannot return null from a non-@Nullable component method"));
    BgmControllerMembersInjector.injectSession(instance, Preconditions.checkNotNull(bgmModule.session(), "Cannot return null from a non-@Nullable component method"));
    BgmControllerMembersInjector.injectSubjectRequestMusic(instance, requestMusicProvider.get());
    BgmControllerMembersInjector.injectRecommendAdapter(instance, recommendAdapterProvider.get());
    BgmControllerMembersInjector.injectCollectAdapter(instance, collectAdapterProvider.get());
    BgmControllerMembersInjector.injectClickMusicItem(instance, clickMusicItemProvider.get());
    BgmControllerMembersInjector.injectDownloadMusic(instance, downloadMusicProvider.get());
    BgmControllerMembersInjector.injectCropViewClicked(instance, Preconditions.checkNotNull(bgmModule.cropViewClicked(), "Cannot return null from a non-@Nullable component method"));
    BgmControllerMembersInjector.injectMusicEditor(instance, Preconditions.checkNotNull(bgmModule.musicEditor(), "Cannot return null from a non-@Nullable component method"));
    BgmControllerMembersInjector.injectMusicViewClickCancel(instance, Preconditions.checkNotNull(bgmModule.musicViewClickCancel(), "Cannot return null from a non-@Nullable component method"));
    // parentName alone is passed through unchecked, so null is accepted.
    BgmControllerMembersInjector.injectParentName(instance, bgmModule.parentName());
    return instance;
  }

  public static final class Builder {
    private BgmModule.AppComponent appComponent;

    private BgmModule.ActivityDependencies bgmModule;

    private Builder() {
    }

    /**
     * Both setters reject null at once with NullPointerException.
     */
    public Builder appComponent(BgmModule.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder bgmModule(BgmModule.ActivityDependencies bgmModule) {
      this.bgmModule = Preconditions.checkNotNull(bgmModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called, so a
     * component is only built with both sources present.
     */
    public BgmModule.BgmComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, BgmModule.AppComponent.class);
      Preconditions.checkBuilderRequirement(bgmModule, BgmModule.ActivityDependencies.class);
      return new DaggerBgmComponent(appComponent, bgmModule);
    }
  }
}
