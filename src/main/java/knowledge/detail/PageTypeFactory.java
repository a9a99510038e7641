/*
 * Exposes the module's getPageType() as a Dagger Factory of String and throws NullPointerException
 * on null. DetailComponentImpl memoizes it, so the injected controller and getPageType() see the
 * same string.
 */
package knowledge.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageTypeFactory implements Factory<String> {
  private final KnowledgeDetailBuilder.KnowledgeDetailModule detailModule;

  public PageTypeFactory(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    this.detailModule = detailModule;
  }

  public static PageTypeFactory create(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return new PageTypeFactory(detailModule);
  }

  public static String providePageType(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return Preconditions.checkNotNull(detailModule.getPageType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return providePageType(detailModule);
  }
}
