/*
 * Supplies the ParagraphRepository injected as the controller's repo, read from module.repo() and
 * held once per component by the DoubleCheck wrapper.
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import capa.feature.nns.paragraph.di.repo.ParagraphRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<ParagraphRepository> {
  private final ParagraphModule module;

  public RepoProvider(ParagraphModule module) {
    this.module = module;
  }

  public static ParagraphRepository provideRepo(ParagraphModule module) {
    // A null repository throws NullPointerException at injection time.
    return Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoProvider create(ParagraphModule module) {
    return new RepoProvider(module);
  }

  @Override
  public ParagraphRepository get() {
    return provideRepo(module);
  }
}
