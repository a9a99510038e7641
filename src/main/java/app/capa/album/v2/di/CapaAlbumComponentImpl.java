package app.capa.album.v2.di;

import app.base.HostActivity;
import app.capa.album.v2.di.CapaAlbumBuilder.AlbumComponent;
import app.capa.album.v2.di.CapaAlbumBuilder.AlbumModule;
import app.capa.album.v2.di.CapaAlbumBuilder.TemplateDependency;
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
 * tabItemSubject is taken from TemplateDependency.
 */
public final class CapaAlbumComponentImpl implements AlbumComponent {
  private final TemplateDependency dependency;

  private Provider<AlbumPresenter> presenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<AlbumRepo> repoProvider;

  private Provider<SaveProgressView> progressViewProvider;

  private Provider<p.a.g1.e<AlbumItem2>> eventProvider;

  private CapaAlbumComponentImpl(AlbumModule albumModule, TemplateDependency templateDependency) {
    // The dependency is kept because tabItemSubject() reads it on every call; it is not cached.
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
  private void init(AlbumModule albumModule, TemplateDependency templateDependency) {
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
  public p.a.g1.b<TabItem> tabItemSubject() {
    return Preconditions.checkNotNull(dependency.tabItemSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same subject object the component hands out elsewhere, so events reach every
   * subscriber.
   */
  @Override
  public p.a.g1.e<AlbumItem2> albumItemSubject() {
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

    private TemplateDependency dependency;

    private Builder() {
    }

    public Builder setModule(AlbumModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(TemplateDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Throws IllegalStateException when a setter was skipped; the setters throw on null
     * themselves.
     */
    public AlbumComponent build() {
      Preconditions.checkBuilderRequirement(this.module, AlbumModule.class);
      Preconditions.checkBuilderRequirement(this.dependency, TemplateDependency.class);
      return new CapaAlbumComponentImpl(this.module, this.dependency);
    }
  }
}
