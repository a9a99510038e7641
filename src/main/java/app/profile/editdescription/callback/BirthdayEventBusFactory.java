/*
 * Supplies the UserApi for the birthday editor, read from EditBirthdayModule.provideUserApi()
 * through a static method that both get() and direct callers use.
 */
package app.profile.editdescription.callback;

import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdayEventBusFactory implements Factory<UserApi> {
  private final EditBirthdayBuilder.EditBirthdayModule module;

  public BirthdayEventBusFactory(EditBirthdayBuilder.EditBirthdayModule module) {
    this.module = module;
  }

  public static UserApi provideUserApi(EditBirthdayBuilder.EditBirthdayModule instance) {
    // The value comes from provideUserApi(). A null result throws NullPointerException instead
    // of being injected.
    return Preconditions.checkNotNull(instance.provideUserApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BirthdayEventBusFactory create(EditBirthdayBuilder.EditBirthdayModule module) {
    return new BirthdayEventBusFactory(module);
  }

  @Override
  public UserApi get() {
    // Nothing is cached here, so every get() asks the module again. A single shared UserApi relies
    // on the DoubleCheck wrapper that EditBirthdayComponent adds.
    return provideUserApi(module);
  }
}
