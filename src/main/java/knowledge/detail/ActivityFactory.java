/*
 * Exposes the detail module's getActivity() as a Dagger Factory of HostActivity.
 * DetailComponentImpl caches the result, so the controller and getHostActivity() share one
 * instance. A null activity throws NullPointerException, and the module is queried again on every
 * uncached get().
 */
package knowledge.detail;

import app.base.HostActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final KnowledgeDetailBuilder.KnowledgeDetailModule detailModule;

  public ActivityFactory(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    this.detailModule = detailModule;
  }

  public static ActivityFactory create(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return new ActivityFactory(detailModule);
  }

  public static HostActivity provideActivity(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return Preconditions.checkNotNull(detailModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideActivity(detailModule);
  }
}
