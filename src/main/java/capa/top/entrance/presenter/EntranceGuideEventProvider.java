/*
 * Adapts the module's provideShowGuideEvent() into a Factory of a BehaviorSubject of Object.
 * EntranceComponent caches it, so the interactor and showGuideEvent() share one subject.
 */
package capa.top.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntranceGuideEventProvider implements Factory<io.reactivex.subjects.BehaviorSubject<Object>> {
  private final CapaEntranceBuilder.CapaEntranceModule module;

  public EntranceGuideEventProvider(CapaEntranceBuilder.CapaEntranceModule module) {
    this.module = module;
  }

  public static EntranceGuideEventProvider create(CapaEntranceBuilder.CapaEntranceModule module) {
    return new EntranceGuideEventProvider(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<Object> provideShowGuideEvent(CapaEntranceBuilder.CapaEntranceModule instance) {
    // A null subject throws NullPointerException with this message. Each call asks the module
    // again, so sharing one subject relies on the component's DoubleCheck.
    return Preconditions.checkNotNull(instance.provideShowGuideEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<Object> get() {
    return provideShowGuideEvent(module);
  }
}
