/*
 * Supplies the AddTextHolder by calling AddTextModule.provideController() on each get(), keeping
 * nothing between calls. A null result throws NullPointerException with the quoted message.
 * DaggerAddTextComponent wraps this factory in DoubleCheck, so each component shares one holder.
 */
package addtext.view;

import addtext.view.AddTextBuilder.AddTextModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<AddTextHolder> {
  private final AddTextModule module;

  public ControllerProvider(AddTextModule module) {
    this.module = module;
  }

  @Override
  public AddTextHolder get() {
    return provideController(module);
  }

  public static ControllerProvider create(AddTextModule module) {
    return new ControllerProvider(module);
  }

  public static AddTextHolder provideController(AddTextModule instance) {
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
