/*
 * Supplies the HostActivity from ChatModule.getActivity() and throws if it is null. ChatComponent
 * caches the result and returns it from getDialog, getDialogContext and the controller's activity
 * field.
 */
package app.chat;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSettingsFactory implements Factory<HostActivity> {
  private final ChatBuilder.ChatModule module;

  public ChatSettingsFactory(ChatBuilder.ChatModule module) {
    this.module = module;
  }

  public static ChatSettingsFactory create(final ChatBuilder.ChatModule module) {
    return new ChatSettingsFactory(module);
  }

  @Override
  public HostActivity get() {
    return provideConfig(module);
  }

  /**
   * A null activity throws NullPointerException with the message below.
   */
  public static HostActivity provideConfig(final ChatBuilder.ChatModule module) {
    HostActivity instance =
        Preconditions.checkNotNull(
            module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
