/*
 * Injects a SearchUserItemController from eight providers held separately, one per value. The
 * order is the one the component uses: presenter first, then the two
 * RvItemControllerMembersInjector observables, then the controller's own activity, repo, result
 * type, adapter and follow subject. The static setters write the controller's fields directly and
 * are also called by DaggerSearchUserItemComponent. No null checks are applied here, so each
 * provider's result is stored as returned.
 */
package app.search.result.user.item;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.User2;
import app.entities2.event.SearchResultType;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.search.inject.event.FollowUserEvent;
import app.search.result.user.UserSearchPresenter;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class SearchUserItemMembersInjector implements MembersInjector<SearchUserItemController> {
  private final Provider<UserFollowViewHolder> itemProvider;

  /**
   * Its observable goes to the update-date slot through
   * RvItemControllerMembersInjector.injectUpdateDateObservable.
   */
  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>,User2,Object>>> eventProvider;

  /**
   * Its observable goes to the lifecycle slot through
   * RvItemControllerMembersInjector.injectLifecycleObservable.
   */
  private final Provider<Observable<Pair<LifecycleEvent,Integer>>> countProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * Feeds the repo field with a UserSearchPresenter; the presenter itself comes from itemProvider.
   */
  private final Provider<UserSearchPresenter> repoProvider;

  private final Provider<SearchResultType> resultTypeProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<PublishSubject<FollowUserEvent>> followObserverProvider;

  public SearchUserItemMembersInjector(Provider<UserFollowViewHolder> itemProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>,User2,Object>>>  eventProvider,
      Provider<Observable<Pair<LifecycleEvent,Integer>>>  countProvider,
      Provider<HostActivity> activityProvider, Provider<UserSearchPresenter> repoProvider,
      Provider<SearchResultType> resultTypeProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<PublishSubject<FollowUserEvent>> followObserverProvider) {
    this.itemProvider = itemProvider;
    this.eventProvider = eventProvider;
    this.countProvider = countProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.resultTypeProvider = resultTypeProvider;
    this.adapterProvider = adapterProvider;
    this.followObserverProvider = followObserverProvider;
  }

  /**
   * All eight provider types differ, so a misordered argument fails to compile rather than
   * crossing wires.
   */
  public static MembersInjector<SearchUserItemController> create(
      Provider<UserFollowViewHolder> itemProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>,User2,Object>>> eventProvider,
      Provider<Observable<Pair<LifecycleEvent,Integer>>> countProvider,
      Provider<HostActivity> activityProvider, Provider<UserSearchPresenter> repoProvider,
      Provider<SearchResultType> resultTypeProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<PublishSubject<FollowUserEvent>> followObserverProvider) {
    return new SearchUserItemMembersInjector(itemProvider, eventProvider, countProvider, activityProvider, repoProvider, resultTypeProvider, adapterProvider, followObserverProvider);
  }

  @InjectedFieldSignature("com.telnono.search.result.user.item.SearchUserItemController.activity")
  public static void setActivity(SearchUserItemController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.search.result.user.item.SearchUserItemController.adapter")
  public static void setAdapter(SearchUserItemController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The setter and field use the name followEventObserver, while the dependency method the
   * component reads for it is followUserObserver.
   */
  @InjectedFieldSignature("com.telnono.search.result.user.item.SearchUserItemController.followEventObserver")
  public static void setFollowEventObserver(SearchUserItemController instance,
      PublishSubject<FollowUserEvent> followEventObserver) {
    instance.followEventObserver = followEventObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.user.item.SearchUserItemController.repo")
  public static void setRepo(SearchUserItemController instance, UserSearchPresenter repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.search.result.user.item.SearchUserItemController.searchResultType")
  public static void setSearchResultType(SearchUserItemController instance,
      SearchResultType searchResultType) {
    instance.searchResultType = searchResultType;
  }

  @Override
  public void injectMembers(SearchUserItemController instance) {
    // Each provider's get() runs once per call, so an unscoped provider gives every injected
    // controller its own value.
    PresenterInjector.setPresenter(instance, itemProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, eventProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, countProvider.get());
    setActivity(instance, activityProvider.get());
    setRepo(instance, repoProvider.get());
    setSearchResultType(instance, resultTypeProvider.get());
    setAdapter(instance, adapterProvider.get());
    setFollowEventObserver(instance, followObserverProvider.get());
  }
}
