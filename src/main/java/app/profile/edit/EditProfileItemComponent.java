/*
 * Wires a ProfileEditController. The Builder collects an EditProfileModule and an
 * EditProfileDependency, the constructor wraps module-backed factories in DoubleCheck, and inject
 * writes the presenter, the activity and the refresh subject into the controller. The presenter
 * and the activity are memoized per component instance, so every controller injected through one
 * component shares them. The refresh subject is fetched from the dependency on each inject.
 */
package app.profile.edit;

import app.profile.edit.EditProfileBuilder.*;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditProfileItemComponent implements EditProfileComponent {
  private Provider<ProfileEditPresenter> profileService;
  private Provider<HostActivity> activity;
  /**
   * Despite its name, this holds the EditProfileDependency; it is read on every inject to get the
   * refresh subject.
   */
  private final EditProfileDependency module;

  private EditProfileItemComponent(EditProfileModule module, EditProfileDependency dependency) {

    this.module = dependency;
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final EditProfileModule module, final EditProfileDependency dependency) {
    // DoubleCheck makes providePresenter and provideActivity run at most once per component, on
    // the first get, and then return that same object.
    this.profileService = DoubleCheck.provider(ProfileServiceProvider.create(module));
    this.activity = DoubleCheck.provider(ActivityProvider.create(module));
  }

  @CanIgnoreReturnValue
  private ProfileEditController injectItemController(ProfileEditController instance) {
    PresenterInjector.setPresenter(instance, profileService.get());
    ItemMembersInjector.setActivity(instance, activity.get());
    // Not memoized: skinInfoShown is called for each injected controller, and a null result throws
    // NullPointerException.
    ItemMembersInjector.setRefreshObserver(instance, Preconditions.checkNotNull(
        module.skinInfoShown(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ProfileEditController controller) {
    injectItemController(controller);
  }

  public static final class Builder {
    private EditProfileModule parentComponent;

    private EditProfileDependency module;

    private Builder() {
    }

    public EditProfileComponent build() {
      // Throws IllegalStateException if either setter was never called, so both are required
      // before build.
      Preconditions.checkBuilderRequirement(parentComponent, EditProfileModule.class);
      Preconditions.checkBuilderRequirement(module, EditProfileDependency.class);
      return new EditProfileItemComponent(parentComponent, module);
    }

    public Builder parentComponent(EditProfileModule module) {
      // A null argument is rejected here with NullPointerException instead of surfacing later at
      // build.
      this.parentComponent = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder module(EditProfileDependency dependency) {
      this.module = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
