/*
 * Supplies the PublishSubject of ParagraphEvent injected as the controller's onEvent field, taken
 * from module.onEventSubject(). The component caches it, so a single subject instance serves the
 * whole component.
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import capa.feature.nns.paragraph.di.event.ParagraphEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class OnEventProvider implements Factory<PublishSubject<ParagraphEvent>> {
  private final ParagraphModule module;

  public OnEventProvider(ParagraphModule module) {
    this.module = module;
  }

  public static OnEventProvider create(ParagraphModule module) {
    return new OnEventProvider(module);
  }

  public static PublishSubject<ParagraphEvent> provideOnEvent(ParagraphModule module) {
    // A null subject throws NullPointerException here, at injection time.
    return Preconditions.checkNotNull(module.onEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<ParagraphEvent> get() {
    return provideOnEvent(module);
  }
}
