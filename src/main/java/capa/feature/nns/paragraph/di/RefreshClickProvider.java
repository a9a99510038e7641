/*
 * Supplies the PublishSubject of Unit that the component both injects as the controller's
 * refreshClick and returns from getSubject(). It is read from module.refreshClickSubject().
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class RefreshClickProvider implements Factory<PublishSubject<Unit>> {
  private final ParagraphModule module;

  public RefreshClickProvider(ParagraphModule module) {
    this.module = module;
  }

  public static RefreshClickProvider create(ParagraphModule module) {
    return new RefreshClickProvider(module);
  }

  public static PublishSubject<Unit> provideRefreshClick(ParagraphModule module) {
    // A null from refreshClickSubject() throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.refreshClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Unit> get() {
    return provideRefreshClick(module);
  }
}
