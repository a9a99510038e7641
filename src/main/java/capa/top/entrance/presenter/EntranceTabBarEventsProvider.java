/*
 * Adapts the module's provideTabBarEvents() into a Factory of a BehaviorSubject of TabItem.
 * EntranceComponent caches it, so the interactor and tabBarEvents() share one subject.
 */
package capa.top.entrance.presenter;

import app.capa.tab.holder.item.TabItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntranceTabBarEventsProvider implements Factory<io.reactivex.subjects.BehaviorSubject<TabItem>> {
  private final CapaEntranceBuilder.CapaEntranceModule module;

  public EntranceTabBarEventsProvider(CapaEntranceBuilder.CapaEntranceModule module) {
    this.module = module;
  }

  public static EntranceTabBarEventsProvider create(CapaEntranceBuilder.CapaEntranceModule module) {
    return new EntranceTabBarEventsProvider(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<TabItem> provideTabBarEvents(CapaEntranceBuilder.CapaEntranceModule instance) {
    // A null from provideTabBarEvents() throws NullPointerException with this message. Each call
    // asks the module again, so one shared subject depends on the component's DoubleCheck.
    return Preconditions.checkNotNull(instance.provideTabBarEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<TabItem> get() {
    return provideTabBarEvents(module);
  }
}
