/*
 * Supplies the HostActivity for DaggerEditNewRedIdComponent by calling getActivity on the
 * EditNewRedIdModule it holds.
 */
package profile.edit.redid;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNewRedIdActivityFactory implements Factory<HostActivity> {
  private final EditNewRedIdBuilder.EditNewRedIdModule module;

  public EditNewRedIdActivityFactory(EditNewRedIdBuilder.EditNewRedIdModule module) {
    this.module = module;
  }

  public static EditNewRedIdActivityFactory create(
      EditNewRedIdBuilder.EditNewRedIdModule module) {
    return new EditNewRedIdActivityFactory(module);
  }

  public static HostActivity provideActivity(EditNewRedIdBuilder.EditNewRedIdModule instance) {
    // Runs on each get(); the component's DoubleCheck keeps a single activity. A null from
    // getActivity throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }
}
