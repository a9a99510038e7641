/*
 * Adapts the module's provideDialog() into a Factory of Dialog2 that the component caches with
 * DoubleCheck.
 */
package app.capture.deltake;

import app.foundation.Dialog2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelTakeVideoDialogProvider implements Factory<Dialog2> {
  private final DelTakeVideoBuilder.DelTakeVideoModule module;

  public DelTakeVideoDialogProvider(DelTakeVideoBuilder.DelTakeVideoModule module) {
    this.module = module;
  }

  public static DelTakeVideoDialogProvider create(DelTakeVideoBuilder.DelTakeVideoModule module) {
    return new DelTakeVideoDialogProvider(module);
  }

  public static Dialog2 provideDialog(DelTakeVideoBuilder.DelTakeVideoModule instance) {
    // A null from the module throws NullPointerException with this message. Each call asks the
    // module again because no caching happens here.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dialog2 get() {
    return provideDialog(module);
  }
}
