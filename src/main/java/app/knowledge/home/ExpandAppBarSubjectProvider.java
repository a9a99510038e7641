/*
 * Supplies the BehaviorSubject<Boolean> from AppModule.expandAppBarSubject(), and throws a
 * NullPointerException on null. KnowledgeComponent memoizes it, so the injected field and
 * expandAppBarSubject() share one subject. Because it is a BehaviorSubject, a subscriber that
 * joins late still receives the most recent Boolean emitted.
 */
package app.knowledge.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpandAppBarSubjectProvider implements Factory<io.reactivex.subjects.BehaviorSubject<Boolean>> {
  private final KnowledgeScope.AppModule module;

  public ExpandAppBarSubjectProvider(KnowledgeScope.AppModule module) {
    this.module = module;
  }

  public static ExpandAppBarSubjectProvider create(KnowledgeScope.AppModule module) {
    return new ExpandAppBarSubjectProvider(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<Boolean> provideExpandAppBarSubject(KnowledgeScope.AppModule instance) {
    return Preconditions.checkNotNull(instance.expandAppBarSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> get() {
    return provideExpandAppBarSubject(module);
  }
}
