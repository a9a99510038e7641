/*
 * Uncached factory for the guide presenter: every get() calls the module's provideController and
 * throws NullPointerException on null. The guide component wraps it in DoubleCheck, so the call
 * runs once per component.
 */
package app.guide.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideViewProvider implements Factory<GuideCardController> {
  private final GuideBuilder.GuideModule module;

  public GuideViewProvider(GuideBuilder.GuideModule module) {
    this.module = module;
  }

  @Override
  public GuideCardController get() {
    return provideView(module);
  }

  public static GuideViewProvider create(GuideBuilder.GuideModule module) {
    return new GuideViewProvider(module);
  }

  public static GuideCardController provideView(GuideBuilder.GuideModule instance) {
    return Preconditions.checkNotNull(
        instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
