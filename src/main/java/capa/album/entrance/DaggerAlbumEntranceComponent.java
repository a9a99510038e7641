/*
 * Builds the album entrance's component; the Builder requires an EntranceModule and a Dependency.
 * The presenter and adapter come from the module through DoubleCheck-memoized providers. The other
 * five controller fields are read from the Dependency on every inject. Every controller injected
 * by one component therefore shares one presenter and one adapter. Repo, activity, progress view
 * and the two subjects are whatever the Dependency returns on each call.
 */
package capa.album.entrance;

import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAlbumEntranceComponent implements EntranceComponent.EntranceComponentBuilder {
  /**
   * Kept as a field because inject reads five values from it on every call, long after
   * construction.
   */
  private final EntranceComponent.Dependency dependencies;

  private Provider<AlbumEntrancePresenter> entranceProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private DaggerAlbumEntranceComponent(EntranceComponent.EntranceModule module,
      EntranceComponent.Dependency dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EntranceComponent.EntranceModule module,
      final EntranceComponent.Dependency dependencies) {
      // Memoized: albumEntrancePresenter and albumAdapter on the module each run at most once per
      // component, on the first inject rather than in the constructor.
      this.entranceProvider = DoubleCheck.provider(AlbumEntranceProviderFactory.create(module));
      this.adapterProvider = DoubleCheck.provider(AlbumAdapterProviderFactory.create(module));
  }

  @CanIgnoreReturnValue
  private AlbumEntranceController injectAlbumEntranceController(
      AlbumEntranceController instance) {
    PresenterInjector.setPresenter(instance, entranceProvider.get());
    AlbumEntranceControllerInjector.injectAdapter(instance, adapterProvider.get());
    // Each Dependency method runs again on every inject. A null result throws
    // NullPointerException, leaving the controller with only the fields set so far, such as
    // presenter and adapter.
    AlbumEntranceControllerInjector.injectRepo(instance, Preconditions.checkNotNull(dependencies.repo(), "Cannot return null from a non-@Nullable component method"));
    AlbumEntranceControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    AlbumEntranceControllerInjector.injectProgressView(instance, Preconditions.checkNotNull(dependencies.progressView(), "Cannot return null from a non-@Nullable component method"));
    AlbumEntranceControllerInjector.injectDeleteItemEvents(instance, Preconditions.checkNotNull(dependencies.deleteItemEvents(), "Cannot return null from a non-@Nullable component method"));
    AlbumEntranceControllerInjector.injectTabBarEvents(instance, Preconditions.checkNotNull(dependencies.tabBarEvents(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AlbumEntranceController albumEntranceController) {
    injectAlbumEntranceController(albumEntranceController);
  }

  public static final class Builder {
    private EntranceComponent.EntranceModule module;

    private EntranceComponent.Dependency dependencies;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class when setModule or setDependencies was
     * skipped; a null argument to either setter fails earlier, in the setter.
     */
    public EntranceComponent.EntranceComponentBuilder build() {
      Preconditions.checkBuilderRequirement(module, EntranceComponent.EntranceModule.class);
      Preconditions.checkBuilderRequirement(dependencies, EntranceComponent.Dependency.class);
      return new DaggerAlbumEntranceComponent(module, dependencies);
    }

    public Builder setModule(EntranceComponent.EntranceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(EntranceComponent.Dependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
