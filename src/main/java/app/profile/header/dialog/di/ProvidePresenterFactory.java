/*
 * Factory for the more-operate presenter. get() and the static providePresenter call the module
 * and turn a null result into a NullPointerException with the message shown.
 */
package app.profile.header.dialog.di;

import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<MoreOperatePresenter> {
  private final MoreOperateModule module;

  public ProvidePresenterFactory(MoreOperateModule module) {
    this.module = module;
  }

  @Override
  public MoreOperatePresenter get() {
    // Every call reaches the module again; single-instance behaviour comes from the component's
    // DoubleCheck wrapper.
    return providePresenter(module);
  }

  public static ProvidePresenterFactory create(MoreOperateModule module) {
    return new ProvidePresenterFactory(module);
  }

  public static MoreOperatePresenter providePresenter(MoreOperateModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
