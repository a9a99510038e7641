/*
 * Fills a CommentItemController from six providers, one per injected member. These are the view
 * holder used as presenter, the update stream, the lifecycle stream, the host activity, the
 * NotificationPresenter stored as repo and the MultiTypeAdapter stored as adapter. injectMembers
 * asks every provider once per call and writes in that fixed order. Its static setters write
 * single fields and are also called by CommentComponent, which supplies the last three values from
 * its dependency instead of through providers.
 */
package l.w.c.m.comment;

import app.base.HostActivity;
import app.message.notice.NotificationPresenter;
import app.entities2.NotificationItem;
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

public final class MsgCommentItemControllerMembersInjector
    implements MembersInjector<CommentItemController> {
  /**
   * Nothing here caches, so whether repeated injections share an instance depends entirely on how
   * these providers were built.
   */
  private final Provider<CommentItemViewHolder> modelProvider;

  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<NotificationPresenter> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  public MsgCommentItemControllerMembersInjector(
      Provider<CommentItemViewHolder> modelProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider,
      Provider<HostActivity> activityProvider,
      Provider<NotificationPresenter> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.sourceProvider = sourceProvider;
    this.pagingProvider = pagingProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CommentItemController instance) {
    // The presenter and both streams are set before activity, repo and adapter; a provider that
    // throws stops injection with the earlier fields already written.
    PresenterInjector.setPresenter(instance, modelProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, sourceProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, pagingProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<CommentItemController> create(
      Provider<CommentItemViewHolder> modelProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> sourceProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> pagingProvider,
      Provider<HostActivity> activityProvider,
      Provider<NotificationPresenter> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new MsgCommentItemControllerMembersInjector(
        modelProvider, sourceProvider, pagingProvider, activityProvider, repoProvider, adapterProvider);
  }

  /**
   * These setters are plain field writes with no null check, so a null activity, repo or adapter
   * is stored as given.
   */
  @InjectedFieldSignature("com.telnono.message.interact.comment.MsgCommentItemController.activity")
  public static void injectActivity(CommentItemController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.interact.comment.MsgCommentItemController.repo")
  public static void injectRepo(CommentItemController instance, NotificationPresenter repo) {
    // Stores the NotificationPresenter in the field named repo.
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.message.interact.comment.MsgCommentItemController.adapter")
  public static void injectAdapter(CommentItemController instance, MultiTypeAdapter adapter) {
    // Stores the MultiTypeAdapter in the field named adapter.
    instance.adapter = adapter;
  }
}
