/*
 * Supplies the CropModeSwitchMap from AppModule.cropModeSwitchMap() and throws on null.
 * MessageComponent caches the result and passes it to PresenterInjector as the controller's
 * presenter.
 */
package app.message.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageControllerFactory implements Factory<CropModeSwitchMap> {
  private final DaggerComponent.AppModule module;

  public MessageControllerFactory(DaggerComponent.AppModule module) {
    this.module = module;
  }

  public static MessageControllerFactory create(final DaggerComponent.AppModule module) {
    return new MessageControllerFactory(module);
  }

  @Override
  public CropModeSwitchMap get() {
    // Uncached: every call reaches the module; only the DoubleCheck wrapper shares one instance.
    return provideController(module);
  }

  public static CropModeSwitchMap provideController(final DaggerComponent.AppModule module) {
    CropModeSwitchMap instance =
        Preconditions.checkNotNull(
            module.cropModeSwitchMap(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
