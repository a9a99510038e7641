/*
 * Supplies the KnowledgeTabPresenter2 from AppModule.presenter(), and throws a
 * NullPointerException on a null result. It asks the module on each get(). KnowledgeComponent
 * wraps it in DoubleCheck, so every KnowledgeTabPresenter injected by one component gets the same
 * instance.
 */
package app.knowledge.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeProvider implements Factory<KnowledgeTabPresenter2> {
  private final KnowledgeScope.AppModule module;

  public KnowledgeProvider(KnowledgeScope.AppModule module) {
    this.module = module;
  }

  public static KnowledgeProvider create(KnowledgeScope.AppModule module) {
    return new KnowledgeProvider(module);
  }

  public static KnowledgeTabPresenter2 provideKnowledge(KnowledgeScope.AppModule instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KnowledgeTabPresenter2 get() {
    return provideKnowledge(module);
  }
}
