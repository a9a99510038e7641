/*
 * Supplies the CapaToast that the title bar component installs as the presenter, read from the
 * module with a null check.
 */
package notedetail.page.operate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TitleBarStateFactory implements Factory<CapaToast> {
  private final TitleBarBuilder.Module module;

  public TitleBarStateFactory(TitleBarBuilder.Module module) {
    this.module = module;
  }

  @Override
  public CapaToast get() {
    return provideCapaToast(module);
  }

  public static TitleBarStateFactory create(TitleBarBuilder.Module module) {
    return new TitleBarStateFactory(module);
  }

  public static CapaToast provideCapaToast(
      TitleBarBuilder.Module instance) {
    // A null from the module raises NullPointerException with this message instead of being passed
    // on.
    return Preconditions.checkNotNull(instance.capaToast(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
