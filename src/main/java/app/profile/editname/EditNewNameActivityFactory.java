/*
 * Supplies the HostActivity for DaggerEditNewNameComponent by calling getActivity on the
 * EditNewNameModule it holds.
 */
package app.profile.editname;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewNameActivityFactory implements Factory<HostActivity> {
  private final EditNewNameBuilder.EditNewNameModule module;

  public EditNewNameActivityFactory(EditNewNameBuilder.EditNewNameModule module) {
    this.module = module;
  }

  public static EditNewNameActivityFactory create(EditNewNameBuilder.EditNewNameModule module) {
    return new EditNewNameActivityFactory(module);
  }

  public static HostActivity provideActivity(EditNewNameBuilder.EditNewNameModule instance) {
    // Called afresh on each get(); the component wraps this factory in DoubleCheck to keep one
    // activity. A null from getActivity throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }
}
