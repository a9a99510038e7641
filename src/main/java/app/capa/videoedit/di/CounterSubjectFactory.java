/*
 * Provides the Integer PublishSubject returned by the component's sliceIndexSubject(). It is read
 * again on every get(), and a null result fails with NullPointerException.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * IndexSubjectFactory and IntSubjectFactory also produce PublishSubject<Integer>, each from a
 * different component method, so injection sites must say which one they want.
 */
public final class CounterSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Integer>> {
  private final VideoEditDependencies component;

  public CounterSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> get() {
    return provideCounterSubject(component);
  }

  public static CounterSubjectFactory create(VideoEditDependencies component) {
    return new CounterSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<Integer> provideCounterSubject(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.sliceIndexSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
