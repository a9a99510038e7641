package app.profile.editdescription.callback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the presenter that PresenterInjector attaches to EditBirthdayController.
 */
public final class BirthdayControllerFactory implements Factory<EditBirthdayPresenter> {
  private final EditBirthdayBuilder.EditBirthdayModule module;

  public BirthdayControllerFactory(EditBirthdayBuilder.EditBirthdayModule module) {
    this.module = module;
  }

  public static EditBirthdayPresenter provideController(
      EditBirthdayBuilder.EditBirthdayModule instance) {
    // If providePresenter() returns null, this throws NullPointerException, so the controller
    // never gets a null presenter.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BirthdayControllerFactory create(EditBirthdayBuilder.EditBirthdayModule module) {
    return new BirthdayControllerFactory(module);
  }

  @Override
  public EditBirthdayPresenter get() {
    return provideController(module);
  }
}
