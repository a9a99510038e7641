package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import capa.feature.nns.paragraph.di.event.ParagraphEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;

/**
 * Supplies the paragraph event subject that is injected into the controller's onEvent field.
 */
public final class OnEventProvider implements Factory<e<ParagraphEvent>> {
  private final ParagraphModule module;

  public OnEventProvider(ParagraphModule module) {
    this.module = module;
  }

  public static OnEventProvider create(ParagraphModule module) {
    return new OnEventProvider(module);
  }

  public static e<ParagraphEvent> provideOnEvent(ParagraphModule module) {
    // A null subject is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.onEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e<ParagraphEvent> get() {
    return provideOnEvent(module);
  }
}
