/*
 * Provides the Integer PublishSubject returned by selectionIndexSubject(). get() forwards to
 * provideIndexSubject, which asks the component each time and throws NullPointerException if the
 * result is null.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shares its PublishSubject<Integer> type with CounterSubjectFactory and IntSubjectFactory, each
 * backed by a different component method.
 */
public final class IndexSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Integer>> {
  private final VideoEditDependencies component;

  public IndexSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> get() {
    return provideIndexSubject(component);
  }

  public static IndexSubjectFactory create(VideoEditDependencies component) {
    return new IndexSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<Integer> provideIndexSubject(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.selectionIndexSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
