/*
 * Supplies a SettingsPresenter by calling the Settings module's providePresenter(), and fails with
 * a NullPointerException if that returns null. SettingsComponent caches the result, so one
 * presenter serves each component.
 */
package app.settings.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsBuilder.Module module;

  public SettingsPresenterFactory(SettingsBuilder.Module module) {
    this.module = module;
  }

  @Override
  public SettingsPresenter get() {
    return providePresenter(module);
  }

  public static SettingsPresenterFactory create(SettingsBuilder.Module module) {
    return new SettingsPresenterFactory(module);
  }

  public static SettingsPresenter providePresenter(SettingsBuilder.Module instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
