/*
 * Supplies the TopSignoffRouter that SignoffComponent sets as the interactor's presenter, taking
 * it from the module's provideInteractor on each get.
 */
package app.signoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignoffControllerFactory implements Factory<TopSignoffRouter> {
  private final SignoffBuilder.SignoffModule module;

  public SignoffControllerFactory(SignoffBuilder.SignoffModule module) {
    this.module = module;
  }

  public static SignoffControllerFactory create(SignoffBuilder.SignoffModule module) {
    return new SignoffControllerFactory(module);
  }

  /**
   * Static form; a null from provideInteractor throws NullPointerException, so no null presenter
   * is passed on.
   */
  public static TopSignoffRouter provideController(SignoffBuilder.SignoffModule module) {
    return Preconditions.checkNotNull(module.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TopSignoffRouter get() {
    return provideController(module);
  }
}
