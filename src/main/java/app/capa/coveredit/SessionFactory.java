/*
 * Reads the CapaSession from the AppComponent on each get(). CoverEditComponentImpl caches the
 * first result, injects it into CoverEditController.session and returns it from session().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the parent's CapaSession to this component's consumers.
 */
public final class SessionFactory implements Factory<CapaSession> {
  private final AppComponent module;

  public SessionFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public CapaSession get() {
    return provideSession(module);
  }

  public static SessionFactory create(AppComponent module) {
    return new SessionFactory(module);
  }

  public static CapaSession provideSession(AppComponent instance) {
    // Null throws NullPointerException with this message, so this path never leaves the injected
    // session field null.
    return Preconditions.checkNotNull(instance.session(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
