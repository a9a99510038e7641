/*
 * Fills a TopSignoffInteractor's presenter, page-change subject and activity from three providers
 * given at construction. SignoffComponent calls the static field setters directly, while
 * injectMembers calls get on every provider each time, with no caching of its own.
 */
package app.signoff;

import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SignoffMembersInjector implements MembersInjector<TopSignoffInteractor> {
  /**
   * Kept without a null check; a null provider shows up only as a NullPointerException when
   * injectMembers calls it.
   */
  private final Provider<TopSignoffRouter> controllerProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<LoginPage>> pageChangeSubjectProvider;

  private final Provider<app.base.HostActivity> activityProvider;

  public SignoffMembersInjector(Provider<TopSignoffRouter> controllerProvider,
      Provider<io.reactivex.subjects.PublishSubject<LoginPage>> pageChangeSubjectProvider,
      Provider<app.base.HostActivity> activityProvider) {
    this.controllerProvider = controllerProvider;
    this.pageChangeSubjectProvider = pageChangeSubjectProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<TopSignoffInteractor> create(
      Provider<TopSignoffRouter> controllerProvider,
      Provider<io.reactivex.subjects.PublishSubject<LoginPage>> pageChangeSubjectProvider,
      Provider<app.base.HostActivity> activityProvider) {
    return new SignoffMembersInjector(controllerProvider, pageChangeSubjectProvider, activityProvider);
  }

  /**
   * Plain field write; the interactor's activity field must be reachable from this package, and a
   * null argument is stored unchanged.
   */
  @InjectedFieldSignature("com.lorvodex.top.signoff.TopSingoffController.activity")
  public static void injectActivity(TopSignoffInteractor instance, app.base.HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.signoff.TopSingoffController.pageChangeSubject")
  public static void injectPageChangeSubject(TopSignoffInteractor instance,
      io.reactivex.subjects.PublishSubject<LoginPage> pageChangeSubject) {
    instance.pageChangeSubject = pageChangeSubject;
  }

  @Override
  public void injectMembers(TopSignoffInteractor instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    injectPageChangeSubject(instance, pageChangeSubjectProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
