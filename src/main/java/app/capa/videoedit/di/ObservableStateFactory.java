/*
 * Provides the FilterTipEvent BehaviorSubject from filterTipSubject(). get() forwards to the
 * static provideObservableState, which instance and static callers both use, and a null subject
 * throws NullPointerException.
 */
package app.capa.videoedit.di;

import app.caption.model.FilterTipEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the FilterTipEvent subject typed as io.reactivex.subjects.BehaviorSubject; no instance is held here, so each get()
 * asks the component again.
 */
public final class ObservableStateFactory implements Factory<io.reactivex.subjects.BehaviorSubject<FilterTipEvent>> {
  private final VideoEditDependencies component;

  public ObservableStateFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<FilterTipEvent> get() {
    return provideObservableState(component);
  }

  public static ObservableStateFactory create(VideoEditDependencies component) {
    return new ObservableStateFactory(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<FilterTipEvent> provideObservableState(VideoEditDependencies component) {
    // Being a BehaviorSubject, it gives each new subscriber the last filter tip event, if one was
    // emitted, and then the later ones.
    return Preconditions.checkNotNull(component.filterTipSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
