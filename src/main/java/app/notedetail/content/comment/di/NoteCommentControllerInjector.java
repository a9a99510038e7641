/*
 * Injects a NoteCommentController from six Providers: the presenter through PresenterInjector, the
 * activity and action subject through NoteDetailBaseControllerInjector's static methods, and the
 * adapter, repo and tracking data by field writes here. Each injectMembers call asks every
 * provider once and checks nothing for null. DaggerNoteCommentComponent calls the static methods
 * directly with its own null checks instead of going through injectMembers.
 */
package app.notedetail.content.comment.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.ReplaySubject;

import javax.inject.Provider;

/**
 * Unlike the content controller's injector, there is no close-float-ball subject; the comment
 * controller receives only these six values.
 */
public final class NoteCommentControllerInjector implements MembersInjector<NoteCommentController> {
  private final Provider<NoteCommentPresenter> presenterProvider;
  private final Provider<HostActivity> activityProvider;
  private final Provider<ReplaySubject<Object>> actionObservableProvider;
  private final Provider<MultiTypeAdapter> adapterProvider;
  private final Provider<NoteFeedViewModel> repoProvider;
  private final Provider<TrackBaseData2> trackBaseDataProvider;

  public NoteCommentControllerInjector(
      Provider<NoteCommentPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<NoteFeedViewModel> repoProvider,
      Provider<TrackBaseData2> trackBaseDataProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.trackBaseDataProvider = trackBaseDataProvider;
  }

  public static MembersInjector<NoteCommentController> create(
      Provider<NoteCommentPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<NoteFeedViewModel> repoProvider,
      Provider<TrackBaseData2> trackBaseDataProvider) {
    return new NoteCommentControllerInjector(
        presenterProvider,
        activityProvider,
        actionObservableProvider,
        adapterProvider,
        repoProvider,
        trackBaseDataProvider);
  }

  @Override
  public void injectMembers(NoteCommentController instance) {
    // Same order as DaggerNoteCommentComponent's injectNoteCommentController, so both paths set
    // the fields the same way.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNoteRepo(instance, repoProvider.get());
    injectTrackBaseData(instance, trackBaseDataProvider.get());
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.comment.NoteCommentController.adapter")
  public static void injectAdapter(NoteCommentController instance, MultiTypeAdapter adapter) {
    // Plain field write with no null check, so a null passed here is stored.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.comment.NoteCommentController.noteRepo")
  public static void injectNoteRepo(NoteCommentController instance, NoteFeedViewModel noteRepo) {
    // The repo goes into the field noteRepo, whereas the content controller's field is named repo.
    instance.noteRepo = noteRepo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.comment.NoteCommentController.trackBaseData")
  public static void injectTrackBaseData(
      NoteCommentController instance, TrackBaseData2 trackBaseData) {
    instance.trackBaseData = trackBaseData;
  }
}
