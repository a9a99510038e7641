/*
 * Adapts SubMessageModule.providePresenter to the Factory interface and asks the module again on
 * every get, leaving caching to the caller's wrapper.
 */
package app.message.subcontainer;

import app.message.subcontainer.SubMessageBuilder.SubMessageModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubMessageModelFactory implements Factory<SubMessagePresenter> {
  private final SubMessageModule module;

  public SubMessageModelFactory(SubMessageModule module) {
    this.module = module;
  }

  @Override
  public SubMessagePresenter get() {
    return provideSubMessageModel(module);
  }

  public static SubMessageModelFactory create(SubMessageModule module) {
    return new SubMessageModelFactory(module);
  }

  public static SubMessagePresenter provideSubMessageModel(SubMessageModule instance) {
    // A null from providePresenter throws NullPointerException with this message instead of
    // reaching the controller.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
