/*
 * Fills the three injected members of a LocationItemController from three Providers. The
 * LocationItemRouter becomes the presenter through PresenterInjector. The HostActivity and the
 * PublishSubject are written straight into the controller's activity and clickSubject fields.
 * LocationDetailComponent also calls the two static field injectors directly and supplies its own
 * values instead of going through injectMembers.
 */
package app.profile.edit.locationdetail;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Field injector for LocationItemController; injectMembers sets the presenter first, then the
 * activity, then the click subject.
 */
public final class EditLocationDetailItemController_MembersInjector implements MembersInjector<LocationItemController> {
  /**
   * Supplies the object that injectMembers installs as the controller's presenter, not the object
   * kept in a field of the controller.
   */
  private final Provider<LocationItemRouter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> clickSubjectProvider;

  public EditLocationDetailItemController_MembersInjector(
      Provider<LocationItemRouter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> clickSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.clickSubjectProvider = clickSubjectProvider;
  }

  public static MembersInjector<LocationItemController> create(
      Provider<LocationItemRouter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> clickSubjectProvider) {
    return new EditLocationDetailItemController_MembersInjector(presenterProvider, activityProvider, clickSubjectProvider);
  }

  @Override
  public void injectMembers(LocationItemController instance) {
    // Each get() runs once per injectMembers call. Whether controllers share one router, activity
    // or subject depends on the Providers passed in; a DoubleCheck provider, for example, hands
    // back one cached instance.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectClickSubject(instance, clickSubjectProvider.get());
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetailitem.EditLocationDetailItemController.activity")
  public static void injectActivity(LocationItemController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetailitem.EditLocationDetailItemController.clickSubject")
  public static void injectClickSubject(LocationItemController instance, io.reactivex.subjects.PublishSubject<Object> clickSubject) {
    instance.clickSubject = clickSubject;
  }
}
