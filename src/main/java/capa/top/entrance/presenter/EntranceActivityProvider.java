/*
 * Adapts the module's provideActivity() into a Factory of HostActivity, which EntranceComponent
 * caches with DoubleCheck.
 */
package capa.top.entrance.presenter;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntranceActivityProvider implements Factory<HostActivity> {
  private final CapaEntranceBuilder.CapaEntranceModule module;

  public EntranceActivityProvider(CapaEntranceBuilder.CapaEntranceModule module) {
    this.module = module;
  }

  public static EntranceActivityProvider create(CapaEntranceBuilder.CapaEntranceModule module) {
    return new EntranceActivityProvider(module);
  }

  public static HostActivity provideActivity(CapaEntranceBuilder.CapaEntranceModule instance) {
    // A null activity from the module throws NullPointerException with this message. Without the
    // component's cache, each get() would call the module again.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }
}
