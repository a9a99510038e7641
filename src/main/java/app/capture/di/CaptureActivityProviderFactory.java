/*
 * Exposes the module's provideActivity result as the HostActivity binding: get delegates to the
 * static provideCaptureActivity, which throws NullPointerException with the given message if the
 * module returns null.
 */
package app.capture.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptureActivityProviderFactory implements Factory<HostActivity> {
  private final CaptureBuilder.CaptureContext module;

  public CaptureActivityProviderFactory(CaptureBuilder.CaptureContext module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    // Nothing is cached here, so each get calls provideActivity again; DaggerCaptureComponent adds
    // caching by wrapping this factory in DoubleCheck.
    return provideCaptureActivity(module);
  }

  public static CaptureActivityProviderFactory create(CaptureBuilder.CaptureContext module) {
    return new CaptureActivityProviderFactory(module);
  }

  public static HostActivity provideCaptureActivity(CaptureBuilder.CaptureContext instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
