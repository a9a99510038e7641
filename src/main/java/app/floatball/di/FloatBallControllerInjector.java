/*
 * Sets a FloatBallController's presenter, host activity, close subject and page tracker from four
 * providers. injectMembers takes one value from each provider in that order and passes it to a
 * static setter that writes the controller field directly. The float-ball component uses the same
 * setters and supplies its checked values itself.
 */
package app.floatball.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;

import app.tracking.PageTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FloatBallControllerInjector implements MembersInjector<FloatBallController> {
  private final Provider<FloatBallPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * Parameterised on a PublishSubject of kotlin.Unit, so the controller gets a signal stream whose
   * events carry no payload, only the fact that they happened.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> closeFloatBallSubjectProvider;

  private final Provider<PageTracker> trackerProvider;

  public FloatBallControllerInjector(
      Provider<FloatBallPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> closeFloatBallSubjectProvider,
      Provider<PageTracker> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.closeFloatBallSubjectProvider = closeFloatBallSubjectProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FloatBallController> create(
      Provider<FloatBallPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> closeFloatBallSubjectProvider,
      Provider<PageTracker> trackerProvider) {
    return new FloatBallControllerInjector(
        presenterProvider, activityProvider, closeFloatBallSubjectProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FloatBallController instance) {
    // There are no null checks here: each provider's result is assigned as returned. The providers
    // are queried anew on every call, so any caching depends on the providers passed in.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectCloseFloatBallSubject(instance, closeFloatBallSubjectProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.telnono.index.floatball.FloatBallController.activity")
  public static void injectActivity(FloatBallController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.index.floatball.FloatBallController.closeFloatBallSubject")
  public static void injectCloseFloatBallSubject(FloatBallController instance,
      io.reactivex.subjects.PublishSubject<kotlin.Unit> closeFloatBallSubject) {
    instance.closeFloatBallSubject = closeFloatBallSubject;
  }

  /**
   * Overwrites any tracker already on the controller, so repeated injection replaces the value
   * rather than adding to it.
   */
  @InjectedFieldSignature("com.telnono.index.floatball.FloatBallController.tracker")
  public static void injectTracker(FloatBallController instance, PageTracker tracker) {
    instance.tracker = tracker;
  }
}
