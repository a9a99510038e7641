/*
 * Exposes the module's getBundle result as the Bundle binding: get delegates to the static
 * provideBundle, which throws NullPointerException with the given message instead of passing on a
 * null.
 */
package app.capture.di;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptureBundleProviderFactory implements Factory<Bundle> {
  private final CaptureBuilder.CaptureContext module;

  public CaptureBundleProviderFactory(CaptureBuilder.CaptureContext module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    // Not memoized here, so each call asks the module for the Bundle again.
    return provideBundle(module);
  }

  public static CaptureBundleProviderFactory create(CaptureBuilder.CaptureContext module) {
    return new CaptureBundleProviderFactory(module);
  }

  public static Bundle provideBundle(CaptureBuilder.CaptureContext instance) {
    return Preconditions.checkNotNull(instance.getBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
