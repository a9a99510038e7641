/*
 * Supplies the EditNewNamePresenter for DaggerEditNewNameComponent by calling providePresenter on
 * the EditNewNameModule.
 */
package app.profile.editname;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewNameProfileFactory implements Factory<EditNewNamePresenter> {
  private final EditNewNameBuilder.EditNewNameModule module;

  public EditNewNameProfileFactory(EditNewNameBuilder.EditNewNameModule module) {
    this.module = module;
  }

  public static EditNewNameProfileFactory create(EditNewNameBuilder.EditNewNameModule module) {
    return new EditNewNameProfileFactory(module);
  }

  public static EditNewNamePresenter provideProfile(
      EditNewNameBuilder.EditNewNameModule instance) {
    // No caching here; each get() asks the module again. The component wraps this factory in
    // DoubleCheck, and null throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EditNewNamePresenter get() {
    return provideProfile(module);
  }
}
