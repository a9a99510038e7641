/*
 * Supplies the UserApi for DaggerEditNewRedIdComponent by calling provideEditRedIdService on the
 * EditNewRedIdModule.
 */
package profile.edit.redid;

import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewRedIdDataFactory implements Factory<UserApi> {
  private final EditNewRedIdBuilder.EditNewRedIdModule module;

  public EditNewRedIdDataFactory(EditNewRedIdBuilder.EditNewRedIdModule module) {
    this.module = module;
  }

  public static EditNewRedIdDataFactory create(EditNewRedIdBuilder.EditNewRedIdModule module) {
    return new EditNewRedIdDataFactory(module);
  }

  public static UserApi provideData(EditNewRedIdBuilder.EditNewRedIdModule instance) {
    // Each get() calls the module again; the component's DoubleCheck keeps the first result. A
    // null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEditRedIdService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    return provideData(module);
  }
}
