package app.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

public final class ChatAdapterFactory implements Factory<MultiTypeAdapter> {
  private final ChatBuilder.AppComponent module;

  public ChatAdapterFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ChatAdapterFactory create(final ChatBuilder.AppComponent module) {
    return new ChatAdapterFactory(module);
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  /**
   * A null from albumAdapter() fails here, because the binding is not declared nullable.
   */
  public static MultiTypeAdapter provideAdapter(final ChatBuilder.AppComponent module) {
    MultiTypeAdapter instance =
        Preconditions.checkNotNull(
            module.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
