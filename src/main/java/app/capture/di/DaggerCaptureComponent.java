/*
 * Builds the capture screen's component. The Builder requires both a module and a dependency
 * object. The constructor wraps the module's three provider factories in DoubleCheck, and inject
 * writes the resulting view, activity and bundle into a CaptureController. Every controller
 * injected through one component instance therefore receives the same three objects.
 */
package app.capture.di;

import android.os.Bundle;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCaptureComponent implements CaptureBuilder.CaptureComponent {
  private Provider<CaptureView2> viewProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<Bundle> bundleProvider;

  private DaggerCaptureComponent(CaptureBuilder.CaptureContext module,
      CaptureBuilder.CaptureDependency dependencies) {
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CaptureBuilder.CaptureContext module,
      final CaptureBuilder.CaptureDependency dependencies) {
      // DoubleCheck makes each provider call the module only on its first get and return that same
      // object afterwards. So createRouter, provideActivity and getBundle each run at most once
      // per component, and lazily, on the first inject.
      this.viewProvider = DoubleCheck.provider(CaptureViewProviderFactory.create(module));
      this.activityProvider = DoubleCheck.provider(CaptureActivityProviderFactory.create(module));
      this.bundleProvider = DoubleCheck.provider(CaptureBundleProviderFactory.create(module));
  }

  @CanIgnoreReturnValue
  private CaptureController injectCaptureController(CaptureController instance) {
    PresenterInjector.setPresenter(instance, viewProvider.get());
    CaptureControllerInjector.injectActivity(instance, activityProvider.get());
    CaptureControllerInjector.injectBundle(instance, bundleProvider.get());
    return instance;
  }

  @Override
  public void inject(CaptureController captureController) {
    injectCaptureController(captureController);
  }

  public static final class Builder {
    private CaptureBuilder.CaptureContext module;

    private CaptureBuilder.CaptureDependency dependencies;

    private Builder() {
    }

    public CaptureBuilder.CaptureComponent build() {
      // Throws IllegalStateException naming the missing class if setModule or setDependencies was
      // never called. Passing null to either setter fails earlier, with NullPointerException.
      Preconditions.checkBuilderRequirement(module, CaptureBuilder.CaptureContext.class);
      Preconditions.checkBuilderRequirement(dependencies, CaptureBuilder.CaptureDependency.class);
      return new DaggerCaptureComponent(module, dependencies);
    }

    public Builder setModule(CaptureBuilder.CaptureContext module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(CaptureBuilder.CaptureDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
