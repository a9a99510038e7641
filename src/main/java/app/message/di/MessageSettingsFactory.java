/*
 * Supplies the HostActivity from AppModule.activity() and throws NullPointerException on null.
 * MessageComponent caches the value and hands it out through activity(), hostActivity() and the
 * controller's activity field.
 */
package app.message.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageSettingsFactory implements Factory<HostActivity> {
  private final DaggerComponent.AppModule module;

  public MessageSettingsFactory(DaggerComponent.AppModule module) {
    this.module = module;
  }

  public static HostActivity provideSettings(final DaggerComponent.AppModule module) {
    HostActivity instance =
        Preconditions.checkNotNull(
            module.activity(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static MessageSettingsFactory create(final DaggerComponent.AppModule module) {
    return new MessageSettingsFactory(module);
  }

  @Override
  public HostActivity get() {
    // Asks the module anew on each call; sharing relies on the caller's wrapper.
    return provideSettings(module);
  }
}
