/*
 * Supplies the chat MultiTypeAdapter from a ChatBuilder.ChatModule. get() delegates to the static
 * provideAdapter, which reads module.provideState() and rejects null. ChatComponent wraps
 * create(...) in DoubleCheck, so the module method runs once per component.
 */
package app.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

public final class ChatAdapterFactory implements Factory<MultiTypeAdapter> {
  private final ChatBuilder.ChatModule module;

  public ChatAdapterFactory(ChatBuilder.ChatModule module) {
    this.module = module;
  }

  public static ChatAdapterFactory create(final ChatBuilder.ChatModule module) {
    return new ChatAdapterFactory(module);
  }

  @Override
  public MultiTypeAdapter get() {
    // Each call asks the module again; caching comes only from the provider that wraps this
    // factory.
    return provideAdapter(module);
  }

  /**
   * A null from provideState() fails here, because the binding is not declared nullable.
   */
  public static MultiTypeAdapter provideAdapter(final ChatBuilder.ChatModule module) {
    MultiTypeAdapter instance =
        Preconditions.checkNotNull(
            module.provideState(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
