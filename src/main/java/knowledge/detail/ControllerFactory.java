/*
 * DetailComponentImpl wraps this factory in DoubleCheck, so one ActivityContext serves as the
 * presenter of every KnowledgeDetailController that component injects. The factory itself calls
 * getPresenter() afresh on each get().
 */
package knowledge.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ActivityContext from the module's getPresenter(); a null result throws
 * NullPointerException.
 */
public final class ControllerFactory implements Factory<ActivityContext> {
  /**
   * The module is not checked on construction. A null module is rejected by the Builder's setter,
   * or fails here on get().
   */
  private final KnowledgeDetailBuilder.KnowledgeDetailModule detailModule;

  public ControllerFactory(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    this.detailModule = detailModule;
  }

  public static ControllerFactory create(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return new ControllerFactory(detailModule);
  }

  public static ActivityContext provideController(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return Preconditions.checkNotNull(detailModule.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityContext get() {
    return provideController(detailModule);
  }
}
