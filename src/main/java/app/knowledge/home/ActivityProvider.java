/*
 * Supplies the HostActivity from AppModule.activity(), and throws a NullPointerException if it is
 * null. Each get() asks the module again. KnowledgeComponent wraps this factory in DoubleCheck, so
 * its activity() getter and injection share one cached instance per component.
 */
package app.knowledge.home;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<HostActivity> {
  private final KnowledgeScope.AppModule module;

  public ActivityProvider(KnowledgeScope.AppModule module) {
    this.module = module;
  }

  public static ActivityProvider create(KnowledgeScope.AppModule module) {
    return new ActivityProvider(module);
  }

  public static HostActivity provideActivity(KnowledgeScope.AppModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }
}
