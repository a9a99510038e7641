/*
 * Supplies the birthday editor's host activity from EditBirthdayModule.provideActivity() and
 * throws NullPointerException if that method returns null.
 */
package app.profile.editdescription.callback;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdayActivityFactory implements Factory<HostActivity> {
  private final EditBirthdayBuilder.EditBirthdayModule module;

  public BirthdayActivityFactory(EditBirthdayBuilder.EditBirthdayModule module) {
    this.module = module;
  }

  public static HostActivity provideActivity(EditBirthdayBuilder.EditBirthdayModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BirthdayActivityFactory create(EditBirthdayBuilder.EditBirthdayModule module) {
    return new BirthdayActivityFactory(module);
  }

  @Override
  public HostActivity get() {
    // Every get() calls the module again. EditBirthdayComponent wraps this factory in DoubleCheck,
    // and that wrapper is what makes one activity get reused.
    return provideActivity(module);
  }
}
