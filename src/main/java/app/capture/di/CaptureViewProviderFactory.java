/*
 * Exposes the module's createRouter result as the CaptureView2 binding: get delegates to the
 * static provideCaptureView, which throws NullPointerException if the module returns null.
 */
package app.capture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptureViewProviderFactory implements Factory<CaptureView2> {
  private final CaptureBuilder.CaptureContext module;

  public CaptureViewProviderFactory(CaptureBuilder.CaptureContext module) {
    this.module = module;
  }

  @Override
  public CaptureView2 get() {
    // Each get calls createRouter again; there is no caching at this level.
    return provideCaptureView(module);
  }

  public static CaptureViewProviderFactory create(CaptureBuilder.CaptureContext module) {
    return new CaptureViewProviderFactory(module);
  }

  public static CaptureView2 provideCaptureView(CaptureBuilder.CaptureContext instance) {
    return Preconditions.checkNotNull(instance.createRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
