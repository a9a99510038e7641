/*
 * Dagger factory for the CapaSession binding. get and the static provide method both delegate to
 * the interactor, and create only wraps the interactor so a component can hand the factory to
 * DoubleCheck.
 */
package app.capa.template.progress;

import capa.session.CapaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CapaSession binding, which is read from the interactor's getTracker, not from a
 * session getter.
 */
public final class CapaSessionFactory implements Factory<CapaSession> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public CapaSessionFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  /**
   * This is static so a component can call it without a factory instance. Each call asks the
   * interactor again, because nothing here caches.
   */
  public static CapaSession provideCapaSession(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // A null result fails here with NullPointerException at injection time, so the controller
    // never receives a null session.
    return Preconditions.checkNotNull(interactor.getTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CapaSessionFactory create(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new CapaSessionFactory(interactor);
  }

  @Override
  public CapaSession get() {
    return provideCapaSession(interactor);
  }
}
