package app.search.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.search.inject.SearchBaseMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import androidx.lifecycle.Lifecycle;
import app.entities2.event.SearchResultType;
import app.search.inject.event.FollowUserEvent;
import app.search.result.user.UserSearchPresenter;
import com.drakeet.multitype.MultiTypeAdapter;
import kotlin.Pair;

/**
 * The search page's component: one background animator, action stream and keyboard subject per
 * page, shared with the search bar, trending and suggestion children through the dependency
 * methods.
 */
public final class DaggerSearchBuilder_SearchComponent implements SearchBuilder.SearchComponent {
  private final Provider<SearchBackgroundAnimator> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<PublishSubject<Object>> actionProvider;

  private final Provider<Subject<Boolean>> showKeyboardProvider;

  private final Provider<PublishSubject<FollowUserEvent>> followUserProvider;

  private final Provider<MultiTypeAdapter> userAdapterProvider;

  private final Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> pageLifecycleProvider;

  private final Provider<UserSearchPresenter> userSearchProvider;

  private DaggerSearchBuilder_SearchComponent(SearchBuilder.SearchModule module) {
    this.presenterProvider = DoubleCheck.provider((Provider<SearchBackgroundAnimator>) () -> Preconditions.checkNotNull(module.provideViewRouter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.activityProvider = DoubleCheck.provider((Provider<HostActivity>) () -> Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"));
    this.actionProvider = DoubleCheck.provider((Provider<PublishSubject<Object>>) () -> Preconditions.checkNotNull(module.provideAnySubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.showKeyboardProvider = DoubleCheck.provider((Provider<Subject<Boolean>>) () -> Preconditions.checkNotNull(module.provideShowKeyboardOrNotSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.followUserProvider = DoubleCheck.provider((Provider<PublishSubject<FollowUserEvent>>) () -> Preconditions.checkNotNull(module.provideSearchFollowEventSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.userAdapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) () -> Preconditions.checkNotNull(module.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.pageLifecycleProvider = DoubleCheck.provider((Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>>) () -> Preconditions.checkNotNull(module.provideLifecycleSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.userSearchProvider = DoubleCheck.provider((Provider<UserSearchPresenter>) () -> Preconditions.checkNotNull(module.provideSearchTracker(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchController controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    SearchBaseMembersInjector.setActivity(controller, activityProvider.get());
    SearchBaseMembersInjector.setActionObservable(controller, actionProvider.get());
    controller.showKeyboardOrNotSubject = showKeyboardProvider.get();
  }

  @Override
  public HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public PublishSubject<Object> actionObservable() {
    return actionProvider.get();
  }

  @Override
  public Subject<Boolean> showKeyboardOrNotSubject() {
    return showKeyboardProvider.get();
  }

  @Override
  public HostActivity getActivity() {
    return activityProvider.get();
  }

  @Override
  public PublishSubject<Object> getActionObservable() {
    return actionProvider.get();
  }

  @Override
  public MultiTypeAdapter getUserAdapter() {
    return userAdapterProvider.get();
  }

  @Override
  public PublishSubject<FollowUserEvent> getUserEvents() {
    return followUserProvider.get();
  }

  @Override
  public PublishSubject<Object> getEventSignals() {
    return actionProvider.get();
  }

  @Override
  public HostActivity getAnalytics() {
    return activityProvider.get();
  }

  @Override
  public UserSearchPresenter getUserPresenter() {
    return userSearchProvider.get();
  }

  @Override
  public PublishSubject<Pair<SearchResultType, Lifecycle.Event>> getTypeStateEvents() {
    return pageLifecycleProvider.get();
  }

  public static final class Builder {
    private SearchBuilder.SearchModule module;

    private SearchBuilder.SearchDependency dependency;

    private Builder() {
    }

    public Builder searchModule(SearchBuilder.SearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder searchDependency(SearchBuilder.SearchDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public SearchBuilder.SearchComponent build() {
      Preconditions.checkBuilderRequirement(module, SearchBuilder.SearchModule.class);
      Preconditions.checkBuilderRequirement(dependency, SearchBuilder.SearchDependency.class);
      return new DaggerSearchBuilder_SearchComponent(module);
    }
  }
}
