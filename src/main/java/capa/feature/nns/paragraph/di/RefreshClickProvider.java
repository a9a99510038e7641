package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;
import s.b2;

/**
 * Supplies the subject that is injected under the disconnected_retry_event name and exposed
 * through getSubject().
 */
public final class RefreshClickProvider implements Factory<e<b2>> {
  private final ParagraphModule module;

  public RefreshClickProvider(ParagraphModule module) {
    this.module = module;
  }

  public static RefreshClickProvider create(ParagraphModule module) {
    return new RefreshClickProvider(module);
  }

  public static e<b2> provideRefreshClick(ParagraphModule module) {
    // A null subject fails fast, so refreshClick is never injected as null.
    return Preconditions.checkNotNull(module.refreshClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e<b2> get() {
    return provideRefreshClick(module);
  }
}
