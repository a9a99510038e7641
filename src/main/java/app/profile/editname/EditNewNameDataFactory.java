/*
 * Supplies the UserApi for DaggerEditNewNameComponent by calling provideNicknameService on the
 * EditNewNameModule.
 */
package app.profile.editname;

import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewNameDataFactory implements Factory<UserApi> {
  private final EditNewNameBuilder.EditNewNameModule module;

  public EditNewNameDataFactory(EditNewNameBuilder.EditNewNameModule module) {
    this.module = module;
  }

  public static EditNewNameDataFactory create(EditNewNameBuilder.EditNewNameModule module) {
    return new EditNewNameDataFactory(module);
  }

  public static UserApi provideData(EditNewNameBuilder.EditNewNameModule instance) {
    // Runs on each get() with no caching here. A null return throws NullPointerException, and the
    // component's DoubleCheck keeps the first result.
    return Preconditions.checkNotNull(instance.provideNicknameService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    return provideData(module);
  }
}
