/*
 * Provides the CapaSession from ControllerModule.session(), calling the module on each get();
 * VideoTemplateComponent memoises it with DoubleCheck.
 */
package app.capa.videotemplate.di;

import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<CapaSession> {
  private final VideoTemplateBuilder.ControllerModule module;

  public SessionFactory(VideoTemplateBuilder.ControllerModule module) {
    this.module = module;
  }

  @Override
  public CapaSession get() {
    return provideSession(module);
  }

  public static SessionFactory create(VideoTemplateBuilder.ControllerModule module) {
    return new SessionFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below when the module returns no
   * session.
   */
  public static CapaSession provideSession(VideoTemplateBuilder.ControllerModule instance) {
    return Preconditions.checkNotNull(instance.session(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
