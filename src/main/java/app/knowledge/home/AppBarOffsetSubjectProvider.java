/*
 * Supplies the PublishSubject<Integer> from AppModule.appBarOffsetSubject(), and throws a
 * NullPointerException on null. KnowledgeComponent memoizes it with DoubleCheck, so the subject
 * injected into KnowledgeTabPresenter and the one returned by appBarOffsetSubject() are the same
 * object. Offsets pushed through one therefore reach subscribers of the other.
 */
package app.knowledge.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBarOffsetSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Integer>> {
  private final KnowledgeScope.AppModule module;

  public AppBarOffsetSubjectProvider(KnowledgeScope.AppModule module) {
    this.module = module;
  }

  public static AppBarOffsetSubjectProvider create(KnowledgeScope.AppModule module) {
    return new AppBarOffsetSubjectProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<Integer> provideAppBarOffsetSubject(KnowledgeScope.AppModule instance) {
    return Preconditions.checkNotNull(instance.appBarOffsetSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> get() {
    return provideAppBarOffsetSubject(module);
  }
}
