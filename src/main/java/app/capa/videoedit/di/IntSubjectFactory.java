package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the component's intSubject(); other factories here also bind io.reactivex.subjects.PublishSubject<Integer>, so they
 * must be told apart by qualifier at the binding site.
 */
public final class IntSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Integer>> {
  private final VideoEditDependencies component;

  public IntSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> get() {
    return provideIntSubject(component);
  }

  public static IntSubjectFactory create(VideoEditDependencies component) {
    return new IntSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<Integer> provideIntSubject(VideoEditDependencies component) {
    // A null subject fails here with NullPointerException instead of reaching injected classes.
    return Preconditions.checkNotNull(component.intSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
