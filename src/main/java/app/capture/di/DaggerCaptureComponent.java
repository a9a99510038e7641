package app.capture.di;

import android.os.Bundle;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import l.m.c.a.CanIgnoreReturnValue;
import m.m.DoubleCheck;
import m.m.Preconditions;
import q.b.Provider;

/**
 * Wires a CaptureController entirely from the module; the dependencies are checked by the builder
 * but never read here.
 */
public final class DaggerCaptureComponent implements AppProtos.AddTextInjector {
  private Provider<CaptureView2> viewProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<Bundle> bundleProvider;

  /**
   * The dependencies argument is passed on to initialize, which does not use it, yet the builder
   * still requires it.
   */
  private DaggerCaptureComponent(AppProtos.AppComponent module,
      AppProtos.ActivityDependencies dependencies) {
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppProtos.AppComponent module,
      final AppProtos.ActivityDependencies dependencies) {
      // DoubleCheck makes each provider resolve at most once, so every controller bound by this
      // component shares one view, activity and bundle.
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

  /**
   * Binding again reassigns the same cached instances, so repeat binds are harmless.
   */
  @Override
  public void inject(CaptureController captureController) {
    injectCaptureController(captureController);
  }

  public static final class Builder {
    private AppProtos.AppComponent module;

    private AppProtos.ActivityDependencies dependencies;

    private Builder() {
    }

    /**
     * Both module and dependencies must be set or build throws IllegalStateException, even though
     * only the module is used.
     */
    public AppProtos.AddTextInjector build() {
      Preconditions.checkBuilderRequirement(module, AppProtos.AppComponent.class);
      Preconditions.checkBuilderRequirement(dependencies, AppProtos.ActivityDependencies.class);
      return new DaggerCaptureComponent(module, dependencies);
    }

    /**
     * A null argument throws at once rather than at build time.
     */
    public Builder setModule(AppProtos.AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppProtos.ActivityDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
