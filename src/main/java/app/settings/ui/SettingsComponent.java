/*
 * Builds the injection component for the Settings screen. The Builder requires both a module and a
 * dependency before build(). initialize wraps the presenter and activity factories in DoubleCheck
 * providers. inject reads each provider once per call and writes the presenter via
 * PresenterInjector and the activity via SettingsMembersInjector. Repeated injections from one
 * component reuse the same two instances.
 */
package app.settings.ui;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsComponent implements SettingsBuilder.Component {
  /**
   * Holds a caching provider rather than a presenter; the first get() creates the presenter and
   * later calls return it.
   */
  private Provider<SettingsPresenter> settingsPresenter;

  private Provider<HostActivity> eventBus;

  private SettingsComponent(SettingsBuilder.Module builderModule,
      SettingsBuilder.Dependency builderDependency) {
    initialize(builderModule, builderDependency);
  }

  public static Builder builder() {
    return new SettingsComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SettingsBuilder.Module builderModule,
      final SettingsBuilder.Dependency builderDependency) {
    this.settingsPresenter = DoubleCheck.provider(SettingsPresenterFactory.create(builderModule));
    // Wrapping in DoubleCheck means module.provideActivity() runs at most once for this component.
    this.eventBus = DoubleCheck.provider(SettingsEventBusFactory.create(builderModule));
  }

  @Override
  public void inject(SettingsController controller) {
    injectSettings(controller);
  }

  @CanIgnoreReturnValue
  private SettingsController injectSettings(SettingsController instance) {
    // Presenter first, then activity; an exception from the presenter provider leaves the activity
    // field unset.
    PresenterInjector.setPresenter(instance, settingsPresenter.get());
    SettingsMembersInjector.injectActivity(instance, eventBus.get());
    return instance;
  }

  public static final class Builder {
    private SettingsBuilder.Module builderModule;

    private SettingsBuilder.Dependency builderDependency;

    private Builder() {
    }

    public Builder module(SettingsBuilder.Module module) {
      // Fails fast with a NullPointerException on a null module.
      this.builderModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(SettingsBuilder.Dependency dependency) {
      this.builderDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public SettingsBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if module() or dependency() was not
      // called before build().
      Preconditions.checkBuilderRequirement(builderModule, SettingsBuilder.Module.class);
      Preconditions.checkBuilderRequirement(builderDependency, SettingsBuilder.Dependency.class);
      return new SettingsComponent(builderModule, builderDependency);
    }
  }
}
