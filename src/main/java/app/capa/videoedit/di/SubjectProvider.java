/*
 * Supplies the PublishSubject of Unit held by a VideoEditDependencies instance. get calls the
 * static provideSubject, which reads subject on every call without caching it. When that value is
 * null, it throws a NullPointerException carrying the non-@Nullable message.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class SubjectProvider implements Factory<PublishSubject<Unit>> {
  private final VideoEditDependencies source;

  public SubjectProvider(VideoEditDependencies source) {
    this.source = source;
  }

  @Override
  public PublishSubject<Unit> get() {
    return provideSubject(source);
  }

  public static SubjectProvider create(VideoEditDependencies source) {
    return new SubjectProvider(source);
  }

  public static PublishSubject<Unit> provideSubject(VideoEditDependencies instance) {
    return Preconditions.checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
