package app.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import l.h.a.h_2;

public final class ChatAdapterFactory implements Factory<h_2> {
  private final ChatBuilder.AppComponent module;

  public ChatAdapterFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ChatAdapterFactory create(final ChatBuilder.AppComponent module) {
    return new ChatAdapterFactory(module);
  }

  @Override
  public h_2 get() {
    return provideAdapter(module);
  }

  /**
   * A null from albumAdapter() fails here, because the binding is not declared nullable.
   */
  public static h_2 provideAdapter(final ChatBuilder.AppComponent module) {
    h_2 instance =
        Preconditions.checkNotNull(
            module.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
