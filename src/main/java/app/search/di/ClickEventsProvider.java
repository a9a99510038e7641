/*
 * Dagger factory for the PublishSubject of Events.ClickEvent; get() and the static
 * provideClickEvents both read module.clickEvents() afresh on each call, so whether callers share
 * one subject depends only on what the module returns.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ClickEventsProvider implements Factory<PublishSubject<Events.ClickEvent>> {
  private final SearchBuilder.Module module;

  public ClickEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static ClickEventsProvider create(SearchBuilder.Module module) {
    return new ClickEventsProvider(module);
  }

  public static PublishSubject<Events.ClickEvent> provideClickEvents(SearchBuilder.Module module) {
    // checkNotNull turns a null from clickEvents() into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.clickEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.ClickEvent> get() {
    return provideClickEvents(module);
  }
}
