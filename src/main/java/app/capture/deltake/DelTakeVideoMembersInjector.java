/*
 * Sets the presenter, the Dialog2 and the OperateType PublishSubject on a DelTakeController from
 * three providers given to create(). injectMembers pulls one value from each provider on every
 * call. Whether two controllers share an instance therefore depends on the providers passed in.
 * The component calls only the static setters injectDialog and injectOperateSubject.
 */
package app.capture.deltake;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class DelTakeVideoMembersInjector implements MembersInjector<DelTakeController> {
  /**
   * Stored as given; this class does not wrap it in any cache.
   */
  private final Provider<DelTakeVideoPresenter> presenterProvider;

  private final Provider<Dialog2> dialogProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<DelTakeController.OperateType>> operateSubjectProvider;

  public DelTakeVideoMembersInjector(Provider<DelTakeVideoPresenter> presenterProvider,
      Provider<Dialog2> dialogProvider,
      Provider<io.reactivex.subjects.PublishSubject<DelTakeController.OperateType>> operateSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogProvider = dialogProvider;
    this.operateSubjectProvider = operateSubjectProvider;
  }

  public static MembersInjector<DelTakeController> create(
      Provider<DelTakeVideoPresenter> presenterProvider,
      Provider<Dialog2> dialogProvider,
      Provider<io.reactivex.subjects.PublishSubject<DelTakeController.OperateType>> operateSubjectProvider) {
    return new DelTakeVideoMembersInjector(presenterProvider, dialogProvider, operateSubjectProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.capture.deltakevideo.DelTakeVideoController.dialog")
  public static void injectDialog(DelTakeController instance, Dialog2 dialog) {
    // Writes the field directly with no null check, so whatever value is passed is stored as is.
    instance.dialog = dialog;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.capture.deltakevideo.DelTakeVideoController.operateSubject")
  public static void injectOperateSubject(DelTakeController instance,
      io.reactivex.subjects.PublishSubject<DelTakeController.OperateType> operateSubject) {
    // Plain field write. Anyone holding the same subject can emit OperateType values that the
    // controller sees.
    instance.operateSubject = operateSubject;
  }

  @Override
  public void injectMembers(DelTakeController instance) {
    // Uses the same order as the component: presenter, then dialog, then subject. Each get() may
    // run a module method, so a failing module throws before the later fields are set.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectOperateSubject(instance, operateSubjectProvider.get());
  }
}
