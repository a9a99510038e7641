/*
 * Provides the ActivityContext from ControllerModule.activity(). VideoTemplateComponent wraps this
 * factory in DoubleCheck, so within one component the module is asked only once.
 */
package app.capa.videotemplate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<ActivityContext> {
  private final VideoTemplateBuilder.ControllerModule module;

  public ActivityFactory(VideoTemplateBuilder.ControllerModule module) {
    this.module = module;
  }

  @Override
  public ActivityContext get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(VideoTemplateBuilder.ControllerModule module) {
    return new ActivityFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with the message below.
   */
  public static ActivityContext provideActivity(VideoTemplateBuilder.ControllerModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
