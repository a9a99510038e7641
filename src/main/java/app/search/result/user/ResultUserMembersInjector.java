/*
 * Injects a ResultUserController from seven separately held providers, one per injected value. The
 * static setters write the controller's fields directly and are shared with
 * DaggerResultUserComponent, which calls them with its own values. Unlike the component,
 * injectMembers applies no null checks, so whatever each provider returns is stored as is.
 */
package app.search.result.user;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.event.SearchResultType;
import app.search.inject.SearchBaseMembersInjector;
import app.search.inject.event.FollowUserEvent;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Provider;

public final class ResultUserMembersInjector implements MembersInjector<ResultUserController> {
  private final Provider<ResultUserRepo> repoProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * Typed as a PublishSubject of Object; its value is handed to
   * SearchBaseMembersInjector.setActionObservable.
   */
  private final Provider<PublishSubject<Object>> observerProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  /**
   * Supplies the UserSearchPresenter stored in the repo field, which is separate from
   * repoProvider, the source of the presenter.
   */
  private final Provider<UserSearchPresenter> userRepoProvider;

  private final Provider<PublishSubject<FollowUserEvent>> followObserverProvider;

  private final Provider<SearchResultType> resultTypeProvider;

  public ResultUserMembersInjector(Provider<ResultUserRepo> repoProvider,
      Provider<HostActivity> activityProvider, Provider<PublishSubject<Object>> observerProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<UserSearchPresenter> userRepoProvider,
      Provider<PublishSubject<FollowUserEvent>> followObserverProvider,
      Provider<SearchResultType> resultTypeProvider) {
    this.repoProvider = repoProvider;
    this.activityProvider = activityProvider;
    this.observerProvider = observerProvider;
    this.adapterProvider = adapterProvider;
    this.userRepoProvider = userRepoProvider;
    this.followObserverProvider = followObserverProvider;
    this.resultTypeProvider = resultTypeProvider;
  }

  /**
   * All seven provider types differ, so passing arguments in the wrong order fails to compile
   * rather than crossing wires.
   */
  public static MembersInjector<ResultUserController> create(
      Provider<ResultUserRepo> repoProvider, Provider<HostActivity> activityProvider,
      Provider<PublishSubject<Object>> observerProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<UserSearchPresenter> userRepoProvider,
      Provider<PublishSubject<FollowUserEvent>> followObserverProvider,
      Provider<SearchResultType> resultTypeProvider) {
    return new ResultUserMembersInjector(repoProvider, activityProvider, observerProvider, adapterProvider, userRepoProvider, followObserverProvider, resultTypeProvider);
  }

  /**
   * The Named qualifier on this setter records which adapter binding the field takes; the
   * component passes the dependencies' adapter() here.
   */
  @Named("adapter_user")
  @InjectedFieldSignature("com.telnono.search.result.user.ResultUserController.adapter")
  public static void setAdapter(ResultUserController instance, MultiTypeAdapter adapter_user) {
    instance.adapter = adapter_user;
  }

  @InjectedFieldSignature("com.telnono.search.result.user.ResultUserController.followUserObserver")
  public static void setFollowUserObserver(ResultUserController instance,
      PublishSubject<FollowUserEvent> followUserObserver) {
    instance.followUserObserver = followUserObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.user.ResultUserController.repo")
  public static void setRepo(ResultUserController instance, UserSearchPresenter repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.search.result.user.ResultUserController.searchResultType")
  public static void setSearchResultType(ResultUserController instance,
      SearchResultType searchResultType) {
    instance.searchResultType = searchResultType;
  }

  @Override
  public void injectMembers(ResultUserController instance) {
    // The order matches the component: the fields set through PresenterInjector and
    // SearchBaseMembersInjector come first, then this controller's own fields. Each provider's
    // get() runs once per call, so an unscoped provider yields a fresh value per injection.
    PresenterInjector.setPresenter(instance, repoProvider.get());
    SearchBaseMembersInjector.setActivity(instance, activityProvider.get());
    SearchBaseMembersInjector.setActionObservable(instance, observerProvider.get());
    setAdapter(instance, adapterProvider.get());
    setRepo(instance, userRepoProvider.get());
    setFollowUserObserver(instance, followObserverProvider.get());
    setSearchResultType(instance, resultTypeProvider.get());
  }
}
