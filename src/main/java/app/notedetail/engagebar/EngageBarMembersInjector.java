/*
 * Injects the five members of an EngageBarController, each taken from its own Provider,
 * independently of EngageBarComponent. injectMembers sets them in the same order the component
 * uses: presenter, activity, action observable, repo, page tracker. The two static setters are
 * shared with EngageBarComponent, which calls them directly rather than building this injector.
 */
package app.notedetail.engagebar;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.tracker.configurers.NoteDetailTracker;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import notedetail.feed2.NoteFeedViewModel;
import io.reactivex.subjects.ReplaySubject;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngageBarMembersInjector implements MembersInjector<EngageBarController> {
  private final Provider<EngageBarViewApi> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ReplaySubject<Object>> actionObservableProvider;

  private final Provider<NoteFeedViewModel> repoProvider;

  private final Provider<NoteDetailTracker> pageTrackerProvider;

  public EngageBarMembersInjector(Provider<EngageBarViewApi> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> repoProvider,
      Provider<NoteDetailTracker> pageTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.repoProvider = repoProvider;
    this.pageTrackerProvider = pageTrackerProvider;
  }

  public static MembersInjector<EngageBarController> create(
      Provider<EngageBarViewApi> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> repoProvider,
      Provider<NoteDetailTracker> pageTrackerProvider) {
    return new EngageBarMembersInjector(presenterProvider, activityProvider, actionObservableProvider, repoProvider, pageTrackerProvider);
  }

  @Override
  public void injectMembers(EngageBarController instance) {
    // Every get() runs on each injectMembers call, so whether controllers share a presenter or
    // repo depends entirely on the Providers passed in, not on this class.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // Unlike EngageBarComponent, no null check is applied here, so whatever each provider returns,
    // null included, is stored as is.
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectRepo(instance, repoProvider.get());
    injectPageTracker(instance, pageTrackerProvider.get());
  }

  // The annotation records which controller field this setter writes.
  @InjectedFieldSignature("com.telnono.notedetail.v2.content.engagebar.EngageBarController.pageTracker")
  public static void injectPageTracker(EngageBarController instance, NoteDetailTracker pageTracker) {
    // The direct assignment means the pageTracker field cannot be private.
    instance.pageTracker = pageTracker;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.engagebar.EngageBarController.repo")
  public static void injectRepo(EngageBarController instance, NoteFeedViewModel repo) {
    instance.repo = repo;
  }
}
