/*
 * Fills a UserItemController from six providers: the view holder as presenter, the update and
 * lifecycle observables through RvItemControllerMembersInjector, and then the activity, store and
 * adapter. The static inject methods write the controller's fields directly, and UserItemComponent
 * calls the same ones, so both paths set identical fields. Nothing here checks the providers'
 * results for null.
 */
package app.profile.follow2;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.User2;
import app.profile.follow.UserListStore;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

public final class UserItemMembersInjector implements MembersInjector<UserItemController> {
  private final Provider<FollowItemViewHolder> baseProvider;

  /**
   * The item type is a triple of an integer-returning function, a User2 and an arbitrary object,
   * matching ItemSubjectFactory's output type.
   */
  private final Provider<Observable<Triple<Function0<Integer>, User2, Object>>> subjectProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> countSubjectProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<UserListStore> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  public UserItemMembersInjector(
      Provider<FollowItemViewHolder> baseProvider,
      Provider<Observable<Triple<Function0<Integer>, User2, Object>>> subjectProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> countSubjectProvider,
      Provider<HostActivity> activityProvider,
      Provider<UserListStore> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    this.baseProvider = baseProvider;
    this.subjectProvider = subjectProvider;
    this.countSubjectProvider = countSubjectProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(UserItemController instance) {
    // Order matters when a provider fails: a throwing get() leaves earlier fields set and later
    // ones untouched. For example, a failing repoProvider leaves the activity in place but the
    // adapter unset.
    PresenterInjector.setPresenter(instance, baseProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, subjectProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, countSubjectProvider.get());
    // Each injection calls get() again, so whether instances are per-controller or shared depends
    // on how the caller scoped the providers.
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<UserItemController> create(
      Provider<FollowItemViewHolder> baseProvider,
      Provider<Observable<Triple<Function0<Integer>, User2, Object>>> subjectProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> countSubjectProvider,
      Provider<HostActivity> activityProvider,
      Provider<UserListStore> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider) {
    return new UserItemMembersInjector(
        baseProvider,
        subjectProvider,
        countSubjectProvider,
        activityProvider,
        repoProvider,
        adapterProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.follow.user.UserItemController.activity")
  public static void injectActivity(UserItemController instance, HostActivity activity) {
    // This is plain field assignment, so the activity field must not be private; the adapter and
    // repo setters below follow the same rule.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.follow.user.UserItemController.adapter")
  public static void injectAdapter(UserItemController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.follow.user.UserItemController.repo")
  public static void injectRepo(UserItemController instance, UserListStore repo) {
    // The repo field takes a UserListStore from the follow list package, so item controllers use
    // the same store type as the list.
    instance.repo = repo;
  }
}
