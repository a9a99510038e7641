/*
 * Supplies the InterestUi presenter from the module's provideUi() each time get() runs.
 * DaggerInterestComponent caches the result and passes it to PresenterInjector.setPresenter.
 */
package app.category.favor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<InterestUi> {
  private final InterestBuilder.InterestModule module;

  public ProvideServiceFactory(InterestBuilder.InterestModule module) {
    this.module = module;
  }

  public static ProvideServiceFactory create(InterestBuilder.InterestModule module) {
    return new ProvideServiceFactory(module);
  }

  public static InterestUi provideService(InterestBuilder.InterestModule instance) {
    // Rejects a null InterestUi with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideUi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InterestUi get() {
    return provideService(module);
  }
}
