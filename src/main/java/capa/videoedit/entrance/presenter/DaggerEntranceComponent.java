/*
 * Builds a component that fills an EntranceController with its presenter, editing objects, music
 * objects and event streams. A builder collects the module and the dependencies object, and build
 * refuses to proceed unless both were given. The module's presenter comes through EntranceProvider
 * wrapped in DoubleCheck, so one presenter is created lazily and shared by every controller this
 * component injects. The other eight values are fetched from the dependencies object afresh on
 * each inject and written through EntranceControllerInjector's static setters.
 */
package capa.videoedit.entrance.presenter;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEntranceComponent implements EntranceComponentContract.Component {
  /**
   * Assigned in initialize during construction, so it is non-null before any inject call; the
   * presenter itself is created only on the first get.
   */
  private Provider<EntrancePresenter2> contextProvider;

  private final EntranceComponentContract.EntranceComponentDependencies dependencies;

  private DaggerEntranceComponent(EntranceComponentContract.EntranceModule entranceModuleParam,
      EntranceComponentContract.EntranceComponentDependencies entranceComponentDependenciesParam) {
    this.dependencies = entranceComponentDependenciesParam;
    initialize(entranceModuleParam, entranceComponentDependenciesParam);
  }

  public static EntranceComponentBuilder builder() {
    return new EntranceComponentBuilder();
  }

  private void initialize(final EntranceComponentContract.EntranceModule entranceModuleParam,
      final EntranceComponentContract.EntranceComponentDependencies entranceComponentDependenciesParam) {
    this.contextProvider = DoubleCheck.provider(EntranceProvider.create(entranceModuleParam));
  }

  @CanIgnoreReturnValue
  private EntranceController injectController(EntranceController instance) {
    // The presenter goes in first. Each following value is checked for null in turn, and the first
    // null throws NullPointerException, leaving the fields already written in place.
    PresenterInjector.setPresenter(instance, contextProvider.get());
    EntranceControllerInjector.setEntranceViewClicked(instance, Preconditions.checkNotNull(dependencies.entranceViewClicked(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setEditableVideo(instance, Preconditions.checkNotNull(dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setBgmRepo(instance, Preconditions.checkNotNull(dependencies.bgmRepo(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setMusicEditor(instance, Preconditions.checkNotNull(dependencies.musicEditor(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setShowCaptureMusicTip(instance, Preconditions.checkNotNull(dependencies.showCaptureMusicTip(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setLoadingCaptureMusicTip(instance, Preconditions.checkNotNull(dependencies.loadingCaptureMusicTip(), "Cannot return null from a non-@Nullable component method"));
    EntranceControllerInjector.setTipPlayMusic(instance, Preconditions.checkNotNull(dependencies.tipPlayMusic(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(EntranceController controller) {
    // The return value of injectController is dropped; the controller is filled in place.
    injectController(controller);
  }

  public static final class EntranceComponentBuilder {
    private EntranceComponentContract.EntranceModule module;

    private EntranceComponentContract.EntranceComponentDependencies dependencies;

    private EntranceComponentBuilder() {
    }

    /**
     * Passing null fails at once with NullPointerException instead of waiting for build, and a
     * second call replaces the earlier module.
     */
    public EntranceComponentBuilder setModule(EntranceComponentContract.EntranceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public EntranceComponentBuilder setDependencies(
        EntranceComponentContract.EntranceComponentDependencies dependencies
        ) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public EntranceComponentContract.Component build() {
      // A missing module or dependencies object makes build throw IllegalStateException naming the
      // missing type, so no half-configured component is created.
      Preconditions.checkBuilderRequirement(module, EntranceComponentContract.EntranceModule.class);
      Preconditions.checkBuilderRequirement(dependencies, EntranceComponentContract.EntranceComponentDependencies.class);
      return new DaggerEntranceComponent(module, dependencies);
    }
  }
}
