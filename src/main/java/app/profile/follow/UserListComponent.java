/*
 * Wires a follow list screen by building one cached provider per binding from
 * UserListDependencies. It then injects the presenter, activity, adapter and store into
 * FollowListController, and it also exposes the activity, adapter and store through getters. Each
 * binding is read from dependencies once and shared by all later injections and getter calls on
 * the same component, so two controllers injected by one component receive identical objects.
 * Instances come only from Builder, which must receive both dependencies and module first.
 */
package app.profile.follow;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListComponent implements UserListBuilder.UserListComponent {
  private Provider<FollowListView> controllerProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<UserListStore> userRepoProvider;

  private UserListComponent(
      UserListBuilder.UserListDependencies dependencies,
      UserListBuilder.UserListModule module) {
    initialize(dependencies, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserListBuilder.UserListDependencies dependencies,
      final UserListBuilder.UserListModule module) {

    // DoubleCheck caches the first non-null result; if a factory throws on null, nothing is cached
    // and the next get() asks dependencies again.
    this.controllerProvider =
        DoubleCheck.provider(ControllerFactory.create(dependencies));

    this.activityProvider =
        DoubleCheck.provider(ActivityFactory.create(dependencies));

    this.adapterProvider =
        DoubleCheck.provider(AdapterFactory.create(dependencies));

    this.userRepoProvider =
        DoubleCheck.provider(UserRepoFactory.create(dependencies));
  }

  @CanIgnoreReturnValue
  private FollowListController injectController(FollowListController instance) {
    // The presenter goes in first, then the three fields, each pulled from the cached providers
    // rather than from dependencies directly.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    UserListMembersInjector.injectActivity(instance, activityProvider.get());
    UserListMembersInjector.injectAdapter(instance, adapterProvider.get());
    UserListMembersInjector.injectUserRepo(instance, userRepoProvider.get());
    return instance;
  }

  @Override
  public HostActivity getActivity() {
    return activityProvider.get();
  }

  @Override
  public UserListStore getFollowRepository() {
    return userRepoProvider.get();
  }

  @Override
  public void inject(FollowListController controller) {
    injectController(controller);
  }

  @Override
  public MultiTypeAdapter getAdapter() {
    return adapterProvider.get();
  }

  public static final class Builder {
    private UserListBuilder.UserListModule module;

    private UserListBuilder.UserListDependencies dependencies;

    private Builder() {}

    public UserListBuilder.UserListComponent build() {
      // Throws IllegalStateException naming the missing type if setDependencies or setModule was
      // never called.
      Preconditions.checkBuilderRequirement(
          dependencies, UserListBuilder.UserListDependencies.class);
      Preconditions.checkBuilderRequirement(module, UserListBuilder.UserListModule.class);
      return new UserListComponent(dependencies, module);
    }

    public Builder setModule(UserListBuilder.UserListModule module) {
      // Null is rejected at set time with NullPointerException, so build() only has to catch
      // values that were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(UserListBuilder.UserListDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
