package app.profile.editdescription.callback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the presenter that PresenterInjector attaches to EditNewBirthdayController.
 */
public final class BirthdayControllerFactory implements Factory<EditBirthdayController> {
  private final EditBirthdayBuilder.EditBirthdayModule module;

  public BirthdayControllerFactory(EditBirthdayBuilder.EditBirthdayModule module) {
    this.module = module;
  }

  public static EditBirthdayController provideController(
      EditBirthdayBuilder.EditBirthdayModule instance) {
    // If provideController() returns null, this throws NullPointerException, so the controller
    // never gets a null presenter.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BirthdayControllerFactory create(EditBirthdayBuilder.EditBirthdayModule module) {
    return new BirthdayControllerFactory(module);
  }

  @Override
  public EditBirthdayController get() {
    return provideController(module);
  }
}
