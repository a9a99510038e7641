/*
 * Supplies the PhoneSignoffRepository that SignoffComponent returns from repository and
 * getParentListener, taking it from the module's provideNavigator on each get.
 */
package app.signoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<PhoneSignoffRepository> {
  private final SignoffBuilder.SignoffModule module;

  public PresenterFactory(SignoffBuilder.SignoffModule module) {
    this.module = module;
  }

  public static PresenterFactory create(SignoffBuilder.SignoffModule module) {
    return new PresenterFactory(module);
  }

  /**
   * Static form used without an instance; a null from provideNavigator throws
   * NullPointerException.
   */
  public static PhoneSignoffRepository providePresenter(SignoffBuilder.SignoffModule module) {
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhoneSignoffRepository get() {
    return providePresenter(module);
  }
}
