/*
 * Assembles the album screen's object graph from an AlbumModule2 and fills an AlbumController's
 * presenter, activity and source. The nested Builder must receive both the module and the
 * ActivityDependencies before build() constructs the component. The component wraps each module
 * binding in a caching provider, and inject() pulls one value from each provider and writes it
 * into the controller.
 */
package app.capa.album.di;

import app.base.HostActivity;
import app.capa.album.di.AlbumBuilder.ActivityDependencies;
import app.capa.album.di.AlbumBuilder.AlbumComponent;
import app.capa.album.di.AlbumBuilder.AlbumModule2;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlbumComponentImpl implements AlbumComponent {
  /**
   * Caches the AlbumViewHolder from the module, so later injections by this component reuse the
   * first instance.
   */
  private Provider<AlbumViewHolder> repoProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<String> sourceProvider;

  private AlbumComponentImpl(AlbumModule2 albumModule2,
      ActivityDependencies activityDependencies) {
    init(albumModule2, activityDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck makes each module method run at most once per component instance, so every
   * controller injected by the same component shares one view holder, one activity and one source
   * string.
   */
  private void init(AlbumModule2 albumModule2, ActivityDependencies activityDependencies) {
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(albumModule2));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(albumModule2));
    this.sourceProvider = DoubleCheck.provider(SourceProvider.create(albumModule2));
  }

  @Override
  public void inject(AlbumController albumController) {
    injectAlbum(albumController);
  }

  @CanIgnoreReturnValue
  private AlbumController injectAlbum(AlbumController albumController) {
    PresenterInjector.setPresenter(albumController, repoProvider.get());
    AlbumController_MembersInjector.injectActivity(albumController, activityProvider.get());
    AlbumController_MembersInjector.injectSource(albumController, sourceProvider.get());
    return albumController;
  }

  public static final class Builder {
    private AlbumModule2 albumModule2;

    private ActivityDependencies activityDependencies;

    private Builder() {
    }

    public Builder setModule(AlbumModule2 module) {
      this.albumModule2 = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(ActivityDependencies dependency) {
      this.activityDependencies = Preconditions.checkNotNull(dependency);
      return this;
    }

    public AlbumComponent build() {
      // Throws IllegalStateException naming the missing class if setModule or setDependency was
      // never called; the setters already reject null arguments.
      Preconditions.checkBuilderRequirement(this.albumModule2, AlbumModule2.class);
      Preconditions.checkBuilderRequirement(this.activityDependencies, ActivityDependencies.class);
      return new AlbumComponentImpl(this.albumModule2, this.activityDependencies);
    }
  }
}
