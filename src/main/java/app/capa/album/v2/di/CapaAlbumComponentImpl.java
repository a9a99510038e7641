package app.capa.album.v2.di;

import app.base.HostActivity;
import app.capa.album.v2.di.AlbumBuilder.AlbumComponent;
import app.capa.album.v2.di.AlbumBuilder.AlbumModule;
import app.capa.album.v2.di.AlbumBuilder.GalleryDependency;
import app.capa.tab.holder.item.TabItem;
import app.core.controller.PresenterInjector;
import capa.album.model.AlbumItem2;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.ui.widgets.SaveProgressView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for the v2 album screen; module bindings are created once and shared, and
 * tabItemSubject is taken from GalleryDependency.
 */
public final class CapaAlbumComponentImpl implements AlbumComponent {
  private final GalleryDependency dependency;

  private Provider<AlbumInteractor> presenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<AlbumRepo> repoProvider;

  private Provider<SaveProgressView> progressViewProvider;

  private Provider<io.reactivex.subjects.PublishSubject<AlbumItem2>> eventProvider;

  private CapaAlbumComponentImpl(AlbumModule albumModule, GalleryDependency templateDependency) {
    // The dependency is kept because tabBarEvents() reads it on every call; it is not cached.
    this.dependency = templateDependency;
    init(albumModule, templateDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck makes each module method run at most once per component, so the controller and the
   * exposed getters see the same objects.
   */
  private void init(AlbumModule albumModule, GalleryDependency templateDependency) {
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(albumModule));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(albumModule));
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(albumModule));
    this.progressViewProvider = DoubleCheck.provider(ProgressViewProvider.create(albumModule));
    this.eventProvider = DoubleCheck.provider(EventBusProvider.create(albumModule));
  }

  @Override
  public HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public AlbumRepo repo() {
    return repoProvider.get();
  }

  /**
   * Passed through from the dependency on every call; a null result throws and is never returned.
   */
  @Override
  public io.reactivex.subjects.BehaviorSubject<TabItem> tabBarEvents() {
    return Preconditions.checkNotNull(dependency.tabBarEvents(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same subject object the component hands out elsewhere, so events reach every
   * subscriber.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<AlbumItem2> deleteItemEvents() {
    return eventProvider.get();
  }

  @Override
  public SaveProgressView progressView() {
    return progressViewProvider.get();
  }

  @Override
  public void inject(CapaAlbumController capaAlbumController) {
    injectController(capaAlbumController);
  }

  /**
   * The order matches CapaAlbumController_MembersInjector: presenter, then activity, then repo.
   */
  @CanIgnoreReturnValue
  private CapaAlbumController injectController(CapaAlbumController capaAlbumController) {
    PresenterInjector.setPresenter(capaAlbumController, presenterProvider.get());
    CapaAlbumController_MembersInjector.injectActivity(capaAlbumController, activityProvider.get());
    CapaAlbumController_MembersInjector.injectRepo(capaAlbumController, repoProvider.get());
    return capaAlbumController;
  }

  public static final class Builder {
    private AlbumModule module;

    private GalleryDependency dependency;

    private Builder() {
    }

    public Builder setModule(AlbumModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(GalleryDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Throws IllegalStateException when a setter was skipped; the setters throw on null
     * themselves.
     */
    public AlbumComponent build() {
      Preconditions.checkBuilderRequirement(this.module, AlbumModule.class);
      Preconditions.checkBuilderRequirement(this.dependency, GalleryDependency.class);
      return new CapaAlbumComponentImpl(this.module, this.dependency);
    }
  }
}
