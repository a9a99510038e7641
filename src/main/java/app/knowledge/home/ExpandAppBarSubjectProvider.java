package app.knowledge.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the expand-app-bar subject; it is memoized only when wrapped, so that presenter and
 * getters share one subject.
 */
public final class ExpandAppBarSubjectProvider implements Factory<p.a.g1.b<Boolean>> {
  private final KnowledgeScope.AppModule module;

  public ExpandAppBarSubjectProvider(KnowledgeScope.AppModule module) {
    this.module = module;
  }

  public static ExpandAppBarSubjectProvider create(KnowledgeScope.AppModule module) {
    return new ExpandAppBarSubjectProvider(module);
  }

  public static p.a.g1.b<Boolean> provideExpandAppBarSubject(KnowledgeScope.AppModule instance) {
    // Throws when the module returns a null subject, because the binding is not nullable.
    return Preconditions.checkNotNull(instance.expandAppBarSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public p.a.g1.b<Boolean> get() {
    return provideExpandAppBarSubject(module);
  }
}
