/*
 * Injects a NoteDetailContentController from seven Providers: the presenter through
 * PresenterInjector, the activity and action subject through the base controller's static
 * injectors, and the adapter, repo, tracking data and close-float-ball subject by field writes
 * here. injectMembers asks each provider for one value per call and does no null checks.
 * DaggerNoteDetailComponent calls the static inject methods itself and adds null checks on module
 * values.
 */
package app.notedetail.content;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import javax.inject.Provider;

import kotlin.Unit;

public final class NoteDetailContentControllerInjector implements MembersInjector<NoteDetailContentController> {
  private final Provider<NoteDetailContentPresenter> presenterProvider;
  private final Provider<HostActivity> activityProvider;
  private final Provider<ReplaySubject<Object>> actionObservableProvider;
  private final Provider<MultiTypeAdapter> adapterProvider;
  private final Provider<NoteFeedViewModel> repoProvider;
  private final Provider<TrackBaseData2> trackBaseDataProvider;
  private final Provider<PublishSubject<Unit>> closeFloatBallSubjectProvider;

  public NoteDetailContentControllerInjector(
      Provider<NoteDetailContentPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<NoteFeedViewModel> repoProvider,
      Provider<TrackBaseData2> trackBaseDataProvider,
      Provider<PublishSubject<Unit>> closeFloatBallSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.trackBaseDataProvider = trackBaseDataProvider;
    this.closeFloatBallSubjectProvider = closeFloatBallSubjectProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector, so callers depend only on that
   * interface.
   */
  public static MembersInjector<NoteDetailContentController> create(
      Provider<NoteDetailContentPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<NoteFeedViewModel> repoProvider,
      Provider<TrackBaseData2> trackBaseDataProvider,
      Provider<PublishSubject<Unit>> closeFloatBallSubjectProvider) {
    return new NoteDetailContentControllerInjector(
        presenterProvider,
        activityProvider,
        actionObservableProvider,
        adapterProvider,
        repoProvider,
        trackBaseDataProvider,
        closeFloatBallSubjectProvider);
  }

  @Override
  public void injectMembers(NoteDetailContentController instance) {
    // Same order as the component's injectContentController: presenter, base-class fields, then
    // this class's own. Keeping both paths in step means a controller ends up filled the same way
    // whichever path injects it.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectTrackBaseData(instance, trackBaseDataProvider.get());
    injectCloseFloatBallSubject(instance, closeFloatBallSubjectProvider.get());
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.NoteDetailContentController.adapter")
  public static void injectAdapter(NoteDetailContentController instance, MultiTypeAdapter adapter) {
    // Plain field write with no null check, so a null adapter is stored as it is.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.NoteDetailContentController.repo")
  public static void injectRepo(NoteDetailContentController instance, NoteFeedViewModel repo) {
    // Stored in the controller's repo field; the comment controller's injector writes its repo
    // into a field named noteRepo.
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.NoteDetailContentController.trackBaseData")
  public static void injectTrackBaseData(
      NoteDetailContentController instance, TrackBaseData2 trackBaseData) {
    instance.trackBaseData = trackBaseData;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.NoteDetailContentController.closeFloatBallSubject")
  public static void injectCloseFloatBallSubject(
      NoteDetailContentController instance, PublishSubject<Unit> closeFloatBallSubject) {
    // When DaggerNoteDetailComponent injects the controller, this is the cached subject its
    // closeFloatBallSubject() returns. The controller and those callers therefore share one
    // subject.
    instance.closeFloatBallSubject = closeFloatBallSubject;
  }
}
