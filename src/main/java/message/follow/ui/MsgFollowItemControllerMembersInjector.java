/*
 * Fills a MsgFollowItemController from seven providers: view holder as presenter, update stream,
 * lifecycle stream, activity, repo, adapter and the confirm-dialog PublishSubject. injectMembers
 * calls every provider once per injection and writes the members in that order, ending with the
 * subject. The static setters each write one field directly. FollowComponent reuses them, passing
 * its dependency's values and its cached subject instead of building this injector.
 */
package message.follow.ui;

import app.base.HostActivity;
import app.message.notice.NotificationPresenter;
import app.entities2.NotificationItem;
import app.confirm.dialog.ConfirmDialogData;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class MsgFollowItemControllerMembersInjector
    implements MembersInjector<MsgFollowItemController> {
  /**
   * None of the seven providers is wrapped here, so sharing across controllers depends on what the
   * caller passes.
   */
  private final Provider<FollowMessageHolder> modelProvider;

  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<NotificationPresenter> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  /**
   * To match a subject exposed elsewhere, the caller must pass a provider that returns that same
   * instance on each get.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> subjectProvider;

  public MsgFollowItemControllerMembersInjector(
      Provider<FollowMessageHolder> modelProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider,
      Provider<HostActivity> activityProvider,
      Provider<NotificationPresenter> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> subjectProvider) {
    this.modelProvider = modelProvider;
    this.sourceProvider = sourceProvider;
    this.pagingProvider = pagingProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public void injectMembers(MsgFollowItemController instance) {
    // Same order as FollowComponent: presenter and streams first, then activity, repo and adapter,
    // and the subject last; a throwing provider leaves later fields unset.
    PresenterInjector.setPresenter(instance, modelProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, sourceProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, pagingProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDialogConfirmClickSubject(instance, subjectProvider.get());
  }

  public static MembersInjector<MsgFollowItemController> create(
      Provider<FollowMessageHolder> modelProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider,
      Provider<HostActivity> activityProvider,
      Provider<NotificationPresenter> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> subjectProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new MsgFollowItemControllerMembersInjector(
        modelProvider,
        sourceProvider,
        pagingProvider,
        activityProvider,
        repoProvider,
        adapterProvider,
        subjectProvider);
  }

  /**
   * These setters are plain field writes with no null check, so any value, including null, is
   * stored as given.
   */
  @InjectedFieldSignature("com.telnono.message.interact.follow.MsgFollowItemController.activity")
  public static void injectActivity(MsgFollowItemController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.interact.follow.MsgFollowItemController.repo")
  public static void injectRepo(MsgFollowItemController instance, NotificationPresenter repo) {
    // Stores the NotificationPresenter in the field named repo.
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.message.interact.follow.MsgFollowItemController.adapter")
  public static void injectAdapter(MsgFollowItemController instance, MultiTypeAdapter adapter) {
    // Stores the MultiTypeAdapter in the field named adapter.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.message.interact.follow.MsgFollowItemController.dialogConfirmClickSubject")
  public static void injectDialogConfirmClickSubject(
      MsgFollowItemController instance, io.reactivex.subjects.PublishSubject<ConfirmDialogData> dialogConfirmClickSubject) {
    // The controller keeps this exact subject, so values it pushes reach any subscriber of the
    // same instance.
    instance.dialogConfirmClickSubject = dialogConfirmClickSubject;
  }
}
