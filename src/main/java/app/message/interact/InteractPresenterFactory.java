/*
 * Adapts the module's provideController() to a Dagger Factory of InteractPresenter. The component
 * wraps it in DoubleCheck, so the presenter is built once per component.
 */
package app.message.interact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractPresenterFactory implements Factory<InteractPresenter> {
  private final InteractMsgBuilder.InteractMsgModule module;

  public InteractPresenterFactory(InteractMsgBuilder.InteractMsgModule module) {
    this.module = module;
  }

  @Override
  public InteractPresenter get() {
    return providePresenter(module);
  }

  public static InteractPresenterFactory create(InteractMsgBuilder.InteractMsgModule module) {
    return new InteractPresenterFactory(module);
  }

  public static InteractPresenter providePresenter(InteractMsgBuilder.InteractMsgModule instance) {
    // Calls provideController() on the module for the InteractPresenter. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
