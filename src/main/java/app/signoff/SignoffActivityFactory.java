/*
 * Supplies the HostActivity from the module's getActivity. SignoffComponent caches it and uses it
 * both for its activity accessors and for the interactor's activity field.
 */
package app.signoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignoffActivityFactory implements Factory<app.base.HostActivity> {
  private final SignoffBuilder.SignoffModule module;

  public SignoffActivityFactory(SignoffBuilder.SignoffModule module) {
    this.module = module;
  }

  public static SignoffActivityFactory create(SignoffBuilder.SignoffModule module) {
    return new SignoffActivityFactory(module);
  }

  /**
   * Throws NullPointerException if the module has no activity to return.
   */
  public static app.base.HostActivity provideActivity(SignoffBuilder.SignoffModule module) {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.base.HostActivity get() {
    return provideActivity(module);
  }
}
