/*
 * Supplies the parent's CoverEditModule PublishSubject; the component injects the cached instance
 * into CoverEditController.exitAction and returns it from exitAction().
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import capa.videocover.edit.cover.di.CoverEditModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ExitActionFactory implements Factory<PublishSubject<CoverEditModule>> {
  private final AppComponent module;

  public ExitActionFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<CoverEditModule> get() {
    // No caching here: two get() calls on this factory ask the parent twice.
    return provideExitAction(module);
  }

  public static ExitActionFactory create(AppComponent module) {
    return new ExitActionFactory(module);
  }

  public static PublishSubject<CoverEditModule> provideExitAction(AppComponent instance) {
    // A null from the parent throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.exitAction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
