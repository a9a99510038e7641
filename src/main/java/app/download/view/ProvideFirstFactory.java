/*
 * Supplies the DownloadPanelView used as the controller's presenter by calling the module's
 * providePresenter on every get, while caching is done by the component's DoubleCheck wrapper.
 */
package app.download.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirstFactory implements Factory<DownloadPanelView> {
  private final UserInputRouter.UserInputModule module;

  public ProvideFirstFactory(UserInputRouter.UserInputModule module) {
    this.module = module;
  }

  @Override
  public DownloadPanelView get() {
    return provideFirst(module);
  }

  public static ProvideFirstFactory create(UserInputRouter.UserInputModule module) {
    return new ProvideFirstFactory(module);
  }

  public static DownloadPanelView provideFirst(UserInputRouter.UserInputModule instance) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
