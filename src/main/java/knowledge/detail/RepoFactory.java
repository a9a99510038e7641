/*
 * Provides the PageFollower binding by calling the module's getPageParams(), and throws
 * NullPointerException if that returns null. DetailComponentImpl memoizes the value, so its
 * controller and getRepo() share one instance. Uncached calls to get() query the module again.
 */
package knowledge.detail;

import app.knowledge.page.PageFollower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoFactory implements Factory<PageFollower> {
  private final KnowledgeDetailBuilder.KnowledgeDetailModule detailModule;

  public RepoFactory(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    this.detailModule = detailModule;
  }

  public static RepoFactory create(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return new RepoFactory(detailModule);
  }

  public static PageFollower provideRepo(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return Preconditions.checkNotNull(detailModule.getPageParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageFollower get() {
    return provideRepo(detailModule);
  }
}
