/*
 * Supplies the PublishSubject of Integer exposed by a VideoEditDependencies instance. get forwards
 * to the static provideIntegerSubject, which queries integerSubject on each call, so nothing is
 * cached here. A null answer becomes a NullPointerException with the non-@Nullable message.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class IntegerSubjectProvider implements Factory<PublishSubject<Integer>> {
  private final VideoEditDependencies source;

  public IntegerSubjectProvider(VideoEditDependencies source) {
    this.source = source;
  }

  @Override
  public PublishSubject<Integer> get() {
    return provideIntegerSubject(source);
  }

  public static IntegerSubjectProvider create(VideoEditDependencies source) {
    return new IntegerSubjectProvider(source);
  }

  public static PublishSubject<Integer> provideIntegerSubject(VideoEditDependencies instance) {
    return Preconditions.checkNotNull(instance.integerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
