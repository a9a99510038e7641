/*
 * Fills a CaptureController from three providers. injectMembers takes the view, the activity and
 * the bundle in that order and hands them on. The view goes to the presenter setter and the other
 * two go to the two static field setters. Those setters are public so a component can write the
 * same fields with values from its own providers, as DaggerCaptureComponent does.
 */
package app.capture.di;

import android.os.Bundle;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class CaptureControllerInjector implements MembersInjector<CaptureController> {
  private final Provider<CaptureView2> viewProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<Bundle> bundleProvider;

  public CaptureControllerInjector(Provider<CaptureView2> viewProvider,
      Provider<HostActivity> activityProvider, Provider<Bundle> bundleProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.bundleProvider = bundleProvider;
  }

  public static MembersInjector<CaptureController> create(Provider<CaptureView2> viewProvider,
      Provider<HostActivity> activityProvider, Provider<Bundle> bundleProvider) {
    return new CaptureControllerInjector(viewProvider, activityProvider, bundleProvider);
  }

  @Override
  public void injectMembers(CaptureController instance) {
    // The view is set as the controller's presenter through PresenterInjector, not by a field
    // write, and this happens before activity and bundle. Each provider is queried once per
    // injectMembers call.
    PresenterInjector.setPresenter(instance, viewProvider.get());
    injectActivity(instance, activityProvider.get());
    injectBundle(instance, bundleProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.capture.CaptureController.activity")
  public static void injectActivity(CaptureController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.capture.CaptureController.bundle")
  public static void injectBundle(CaptureController instance, Bundle bundle) {
    instance.bundle = bundle;
  }
}
