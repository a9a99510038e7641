/*
 * Injects a ResultUserController from two sources: a ResultUserModule and a ResultUserDependencies
 * object. The module's repo and search result type are wrapped once in DoubleCheck providers when
 * the component is constructed. The dependencies object is queried afresh on every injection or
 * accessor call. Builder must receive both sources before build() creates the component. inject()
 * then fills the controller's presenter and fields, and the accessor methods hand the activity,
 * follow-user subject, search presenter and result type on to callers.
 */
package app.search.result.user;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.event.SearchResultType;
import app.search.inject.SearchBaseMembersInjector;
import app.search.inject.event.FollowUserEvent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DaggerResultUserComponent implements NotePageBuilder.ResultUserComponent {
  /**
   * Holds the dependencies object, not the module; every null-checked lookup below reads from it.
   */
  private final NotePageBuilder.ResultUserDependencies module;

  private Provider<ResultUserRepo> repoProvider;

  private Provider<SearchResultType> searchResultTypeProvider;

  /**
   * The token is ignored and the call goes straight to the private constructor; Builder.build
   * passes null for it.
   */
  public DaggerResultUserComponent(NotePageBuilder.ResultUserModule module,
      NotePageBuilder.ResultUserDependencies dependenciesModule, PrivateAccessToken token) {
    this(module,dependenciesModule);
  }

  public static Builder builder() {
    // Passes a null token, which the builder does not keep.
    return new Builder(null);
  }

  private void initialize(final NotePageBuilder.ResultUserModule module,
      final NotePageBuilder.ResultUserDependencies dependenciesModule) {
    // DoubleCheck makes the first get() call the module's repo() and every later get() return that
    // same object, so the module is asked for its repo at most once per component.
    this.repoProvider = DoubleCheck.provider(ProvideRepoFactory.create(module));
    this.searchResultTypeProvider = DoubleCheck.provider(ProvideSearchResultTypeFactory.create(module));
  }

  @Override
  public void inject(ResultUserController controller) {
    injectResultUser(controller);
  }

  @CanIgnoreReturnValue
  private ResultUserController injectResultUser(ResultUserController instance) {
    // The presenter comes from the module's ResultUserRepo provider, while setRepo below takes the
    // UserSearchPresenter from the dependencies; the two are separate sources.
    PresenterInjector.setPresenter(instance, repoProvider.get());
    // Each dependency lookup is wrapped in checkNotNull, so a null from the dependencies object
    // throws NullPointerException with this message, leaving the fields set by earlier lines
    // already written.
    SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
    SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(module.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    ResultUserMembersInjector.setAdapter(instance, Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable component method"));
    ResultUserMembersInjector.setRepo(instance, Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method"));
    ResultUserMembersInjector.setFollowUserObserver(instance, Preconditions.checkNotNull(module.followUserObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultUserMembersInjector.setSearchResultType(instance, searchResultTypeProvider.get());
    return instance;
  }
  @Override
  public HostActivity activity() {
    return Preconditions.checkNotNull(module.activity(),
       "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<FollowUserEvent> followUserObserver() {
    return Preconditions.checkNotNull(module.followUserObserver(),
       "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserSearchPresenter repo() {
    return Preconditions.checkNotNull(module.repo(),
       "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchResultType searchResultType() {
    // Unlike the other accessors, this one goes through the memoized provider, so repeated calls
    // return the object first obtained from the module.
    return searchResultTypeProvider.get();
  }

  private DaggerResultUserComponent(NotePageBuilder.ResultUserModule module,
      NotePageBuilder.ResultUserDependencies dependenciesModule) {
    this.module = dependenciesModule;
    initialize(module, dependenciesModule);
  }

  public static final class Builder {
    private NotePageBuilder.ResultUserModule module;

    private NotePageBuilder.ResultUserDependencies dependencies;

    public Builder(PrivateAccessToken token) {
      this();
    }

    private Builder() {
    }

    public Builder setModule(NotePageBuilder.ResultUserModule module) {
      // A null argument throws NullPointerException here rather than at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(NotePageBuilder.ResultUserDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public NotePageBuilder.ResultUserComponent build() {
      // If either source was never set, checkBuilderRequirement throws IllegalStateException
      // naming the missing class.
      Preconditions.checkBuilderRequirement(module, NotePageBuilder.ResultUserModule.class);
      Preconditions.checkBuilderRequirement(dependencies, NotePageBuilder.ResultUserDependencies.class);
      return new DaggerResultUserComponent(module, dependencies, null);
    }
  }
}
