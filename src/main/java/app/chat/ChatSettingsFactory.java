package app.chat;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSettingsFactory implements Factory<HostActivity> {
  private final ChatBuilder.AppComponent module;

  public ChatSettingsFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ChatSettingsFactory create(final ChatBuilder.AppComponent module) {
    return new ChatSettingsFactory(module);
  }

  @Override
  public HostActivity get() {
    return provideConfig(module);
  }

  /**
   * Throws if the module's activity() returns null, rather than passing null into the controller.
   */
  public static HostActivity provideConfig(final ChatBuilder.AppComponent module) {
    HostActivity instance =
        Preconditions.checkNotNull(
            module.activity(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
