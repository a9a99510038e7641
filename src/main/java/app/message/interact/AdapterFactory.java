/*
 * Adapts the module's provideAdapter() to a Dagger Factory of MultiTypeAdapter; without a caching
 * wrapper, each get() asks the module for an adapter again.
 */
package app.message.interact;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  private final InteractMsgBuilder.InteractMsgModule module;

  public AdapterFactory(InteractMsgBuilder.InteractMsgModule module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterFactory create(InteractMsgBuilder.InteractMsgModule module) {
    return new AdapterFactory(module);
  }

  public static MultiTypeAdapter provideAdapter(InteractMsgBuilder.InteractMsgModule instance) {
    // Rejects a null adapter when it is provided, throwing NullPointerException with this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
