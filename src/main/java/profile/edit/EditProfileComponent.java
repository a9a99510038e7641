package profile.edit;

import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditNewProfileRepositoryMembersInjector;
import app.profile.edit.repo.EditProfileListLoader;
import app.profile.edit.repo.EditProfileModel;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the edit-profile screen. Every provider is built once in the constructor from the edit
 * module alone. Each inject call and accessor reads from these fields.
 */
public final class EditProfileComponent implements EditProfileBuilder.EditProfileComponent {
  private Provider<EditNewProfilePresenter> controllerProvider;

  private Provider<EditProfileListLoader> repositoryProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<l.h.a.h_2> adapterProvider;

  private Provider<p.a.g1.b<Boolean>> refreshObserverProvider;

  private Provider<p.a.g1.e<Object>> startLoadingObserverProvider;

  private Provider<EditProfileModel> updateRepositoryProvider;

  private Provider<UserApi> eventBusProvider;

  private EditProfileComponent(
      EditProfileBuilder.EditProfileModule editModuleParam,
      EditProfileBuilder.EditProfileDependency repositoryModuleParam) {
    // All providers are assigned here, before any inject or accessor call can run, so none of them
    // is read while still null.
    initialize(editModuleParam, repositoryModuleParam);
  }

  /**
   * Both setters must be called before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final EditProfileBuilder.EditProfileModule editModuleParam,
      final EditProfileBuilder.EditProfileDependency repositoryModuleParam) {
    // Each provider wraps a factory that calls into editModuleParam. A null result from the module
    // surfaces as a NullPointerException when get() is first called, not here.
    this.controllerProvider = DoubleCheck.b(ControllerFactory.create(editModuleParam));
    this.repositoryProvider = DoubleCheck.b(RepositoryFactory.create(editModuleParam));
    this.activityProvider = DoubleCheck.b(ActivityFactory.create(editModuleParam));
    this.adapterProvider = DoubleCheck.b(AdapterFactory.create(editModuleParam));
    this.refreshObserverProvider = DoubleCheck.b(RefreshObserverFactory.create(editModuleParam));
    this.startLoadingObserverProvider = DoubleCheck.b(StartLoadingObserverFactory.create(editModuleParam));
    this.updateRepositoryProvider = DoubleCheck.b(UpdateRepositoryFactory.create(editModuleParam));
    this.eventBusProvider = DoubleCheck.b(EventBusFactory.create(editModuleParam));
  }

  @CanIgnoreReturnValue
  private EditNewProfileController injectControllerMembers(EditNewProfileController instance) {
    // The presenter is set first, before the other fields. Keep this order the same as in
    // EditNewProfileControllerMembersInjector.injectMembers so both paths fill the controller
    // identically.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    // The repository handed to the controller comes from repositoryProvider. The same
    // EditProfileListLoader type is also filled by injectRepositoryMembers through inject().
    EditNewProfileControllerMembersInjector.injectEditNewProfileRepository(instance, repositoryProvider.get());
    EditNewProfileControllerMembersInjector.injectActivity(instance, activityProvider.get());
    EditNewProfileControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    EditNewProfileControllerMembersInjector.injectRefreshObserver(instance, refreshObserverProvider.get());
    EditNewProfileControllerMembersInjector.injectStartLoadingObserver(instance, startLoadingObserverProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditProfileListLoader injectRepositoryMembers(EditProfileListLoader instance) {
    // Fills the loader's user model and profile service. The profile service comes from
    // eventBusProvider, which is typed as UserApi.
    EditNewProfileRepositoryMembersInjector.setUserModel(instance, updateRepositoryProvider.get());
    EditNewProfileRepositoryMembersInjector.setProfileService(instance, eventBusProvider.get());
    return instance;
  }

  @Override
  public void inject(EditProfileListLoader repository) {
    // The caller passes in the loader, and its fields are set in place.
    injectRepositoryMembers(repository);
  }

  @Override
  public p.a.g1.b<Boolean> skinInfoShown() {
    // This returns the instance from refreshObserverProvider, which is also injected into the
    // controller as refreshObserver.
    return refreshObserverProvider.get();
  }

  @Override
  public p.a.g1.e<Object> getEventRelay() {
    // This returns the instance from startLoadingObserverProvider, which is also injected into the
    // controller as startLoadingObserver.
    return startLoadingObserverProvider.get();
  }

  @Override
  public void inject(EditNewProfileController controller) {
    injectControllerMembers(controller);
  }

  /**
   * This builder is only created through EditProfileComponent.builder().
   */
  public static final class Builder {
    private EditProfileBuilder.EditProfileModule editModule;

    private EditProfileBuilder.EditProfileDependency repositoryModule;

    private Builder() {
    }

    public EditProfileBuilder.EditProfileComponent build() {
      // Throws IllegalStateException naming the missing module type if its setter was never
      // called.
      Preconditions.checkBuilderRequirement(editModule, EditProfileBuilder.EditProfileModule.class);
      Preconditions.checkBuilderRequirement(repositoryModule, EditProfileBuilder.EditProfileDependency.class);
      return new EditProfileComponent(editModule, repositoryModule);
    }

    public Builder setEditModule(EditProfileBuilder.EditProfileModule editModule) {
      // Setting a module to null is rejected here, at set time, not later in build().
      this.editModule = Preconditions.b(editModule);
      return this;
    }

    public Builder setRepositoryModule(EditProfileBuilder.EditProfileDependency repositoryModule) {
      this.repositoryModule = Preconditions.b(repositoryModule);
      return this;
    }
  }
}
