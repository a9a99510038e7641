/*
 * Dagger factory for the BehaviorSubject of TabBarEvent, taken from the module's
 * provideStatusSubject. IndexComponent memoizes it, injects it as IndexPresenter.tabBarEvents and
 * also returns it from getGuideEvents.
 */
package app.index;

import index.tab.guide.model.TabBarEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class TabBarEventsFactory implements Factory<BehaviorSubject<TabBarEvent>> {
  private final IndexBuilder.IndexModule module;

  public TabBarEventsFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static TabBarEventsFactory create(IndexBuilder.IndexModule module) {
    return new TabBarEventsFactory(module);
  }

  /**
   * A null from provideStatusSubject throws NullPointerException with this message instead of
   * reaching the presenter.
   */
  public static BehaviorSubject<TabBarEvent> provideTabBarEvents(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideStatusSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<TabBarEvent> get() {
    return provideTabBarEvents(module);
  }
}
