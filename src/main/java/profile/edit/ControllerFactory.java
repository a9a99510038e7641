/*
 * Supplies the profile editor's presenter from provideEditProfilePresenter() and throws
 * NullPointerException when the module returns null.
 */
package profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<EditNewProfilePresenter> {
  private final EditProfileBuilder.EditProfileModule module;

  public ControllerFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static EditNewProfilePresenter provideController(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideEditProfilePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ControllerFactory create(EditProfileBuilder.EditProfileModule module) {
    return new ControllerFactory(module);
  }

  @Override
  public EditNewProfilePresenter get() {
    // This is uncached on its own. The DoubleCheck wrapper in EditProfileComponent is what makes
    // injected controllers share one presenter.
    return provideController(module);
  }
}
