/*
 * Supplies the CoverCategoryStore by calling the module's provideHost() on each get(). The
 * component's DoubleCheck wrapper limits this to a single call.
 */
package app.category.favor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepoFactory implements Factory<CoverCategoryStore> {
  private final InterestBuilder.InterestModule module;

  public ProvideRepoFactory(InterestBuilder.InterestModule module) {
    this.module = module;
  }

  public static ProvideRepoFactory create(InterestBuilder.InterestModule module) {
    return new ProvideRepoFactory(module);
  }

  public static CoverCategoryStore provideRepo(InterestBuilder.InterestModule instance) {
    // A null from provideHost() throws NullPointerException here, so the repo field is never null
    // when it is injected this way.
    return Preconditions.checkNotNull(instance.provideHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CoverCategoryStore get() {
    return provideRepo(module);
  }
}
