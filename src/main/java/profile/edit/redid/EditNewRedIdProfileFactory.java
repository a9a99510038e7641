/*
 * Supplies the EditRedIdPresenter for DaggerEditNewRedIdComponent by calling providePresenter on
 * the EditNewRedIdModule.
 */
package profile.edit.redid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewRedIdProfileFactory implements Factory<EditRedIdPresenter> {
  private final EditNewRedIdBuilder.EditNewRedIdModule module;

  public EditNewRedIdProfileFactory(EditNewRedIdBuilder.EditNewRedIdModule module) {
    this.module = module;
  }

  public static EditNewRedIdProfileFactory create(EditNewRedIdBuilder.EditNewRedIdModule module) {
    return new EditNewRedIdProfileFactory(module);
  }

  public static EditRedIdPresenter provideProfile(
      EditNewRedIdBuilder.EditNewRedIdModule instance) {
    // Nothing is cached here; the component wraps this factory in DoubleCheck. A null from
    // providePresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EditRedIdPresenter get() {
    return provideProfile(module);
  }
}
