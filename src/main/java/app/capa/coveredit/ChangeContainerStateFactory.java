/*
 * Hands out the AppComponent's ContainerStateEvent BehaviorSubject; CoverEditComponentImpl caches
 * the first result and injects it into CoverEditController's changeContainerState field.
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import app.caption.model.ContainerStateEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class ChangeContainerStateFactory implements Factory<BehaviorSubject<ContainerStateEvent>> {
  private final AppComponent module;

  public ChangeContainerStateFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<ContainerStateEvent> get() {
    // Each call reaches the parent again; reuse comes only from the component's wrapper.
    return provideChangeContainerState(module);
  }

  public static BehaviorSubject<ContainerStateEvent> provideChangeContainerState(
      AppComponent instance) {
    // As a BehaviorSubject, late subscribers get the latest state first; a null from the component
    // throws NullPointerException here.
    return Preconditions.checkNotNull(instance.changeContainerState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangeContainerStateFactory create(AppComponent module) {
    return new ChangeContainerStateFactory(module);
  }
}
