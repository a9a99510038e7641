/*
 * Injects a NoteOperatePresenter from six providers, in this order: presenter, activity, action
 * stream, repo, page tracker and confirm dialog subject. The three static setters write the
 * presenter's fields directly. The title bar component calls these setters one by one with its own
 * values instead of using injectMembers.
 */
package notedetail.page.operate;

import app.base.HostActivity;
import app.confirm.dialog.ConfirmDialogData;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.core.controller.PresenterInjector;
import app.tracker.configurers.NoteDetailTracker;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import notedetail.feed2.NoteFeedViewModel;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

public final class TitleBarController_MembersInjector implements MembersInjector<NoteOperatePresenter> {
  private final Provider<CapaToast> capaToastProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ReplaySubject<Object>> actionObservableProvider;

  private final Provider<NoteFeedViewModel> noteFeedViewModelProvider;

  private final Provider<NoteDetailTracker> pageTrackerProvider;

  /**
   * No provider result is null-checked in this class, unlike in the title bar component, so a null
   * from any provider is written straight into the presenter.
   */
  private final Provider<PublishSubject<ConfirmDialogData>> messageSourceProvider;

  public TitleBarController_MembersInjector(Provider<CapaToast> capaToastProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> noteFeedViewModelProvider,
      Provider<NoteDetailTracker> pageTrackerProvider,
      Provider<PublishSubject<ConfirmDialogData>> messageSourceProvider) {
    this.capaToastProvider = capaToastProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.noteFeedViewModelProvider = noteFeedViewModelProvider;
    this.pageTrackerProvider = pageTrackerProvider;
    this.messageSourceProvider = messageSourceProvider;
  }

  public static MembersInjector<NoteOperatePresenter> create(
      Provider<CapaToast> capaToastProvider, Provider<HostActivity> activityProvider, Provider<ReplaySubject<Object>> actionObservableProvider, Provider<NoteFeedViewModel> noteFeedViewModelProvider, Provider<NoteDetailTracker> pageTrackerProvider, Provider<PublishSubject<ConfirmDialogData>> messageSourceProvider) {
    return new TitleBarController_MembersInjector(capaToastProvider, activityProvider, actionObservableProvider, noteFeedViewModelProvider, pageTrackerProvider, messageSourceProvider);

  }

  @Override
  public void injectMembers(NoteOperatePresenter instance) {
    // Each provider's get runs once per injectMembers call. If a provider does not cache, two
    // presenters injected through this object receive different instances, including different
    // confirm dialog subjects.
    PresenterInjector.setPresenter(instance, capaToastProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectRepo(instance, noteFeedViewModelProvider.get());
    injectPageTracker(instance, pageTrackerProvider.get());
    injectConfirmDialogResult(instance, messageSourceProvider.get());
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.titlebar.TitleBarController.repo")
  public static void injectRepo(NoteOperatePresenter instance, NoteFeedViewModel repo) {
    // Plain field write with no check; the field must be reachable from this package for this line
    // to compile.
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.titlebar.TitleBarController.pageTracker")
  public static void injectPageTracker(NoteOperatePresenter instance,
      NoteDetailTracker pageTracker) {
    // Same direct write as injectRepo, for the page tracker; a null value is stored unchanged.
    instance.pageTracker = pageTracker;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.titlebar.TitleBarController.confirmDialogResult")
  public static void injectConfirmDialogResult(NoteOperatePresenter instance,
      PublishSubject<ConfirmDialogData> confirmDialogResult) {
    // Same direct write for the confirm dialog subject. Both this class and the title bar
    // component set it after the other members.
    instance.confirmDialogResult = confirmDialogResult;
  }
}
