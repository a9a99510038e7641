/*
 * Adapts the header module to a Factory. get() and the static provideHeader both call the module
 * and turn a null result into a NullPointerException with the message shown.
 */
package app.profile.header.di;

import app.profile.header.di.HeaderBuilder.HeaderModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module's providePresenter method to supply the header presenter.
 */
public final class ProvideHeaderFactory implements Factory<ProfileHeaderPresenter> {
  private final HeaderModule module;

  public ProvideHeaderFactory(HeaderModule module) {
    this.module = module;
  }

  @Override
  public ProfileHeaderPresenter get() {
    // No caching here; each get calls the module again. The component wraps this factory in
    // DoubleCheck to keep one instance.
    return provideHeader(module);
  }

  public static ProvideHeaderFactory create(HeaderModule module) {
    return new ProvideHeaderFactory(module);
  }

  public static ProfileHeaderPresenter provideHeader(HeaderModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
