package app.capa.videoedit.di;

import m.m.Factory;
import m.m.Preconditions;
import p.a.g1.e;
import s.b2;

/**
 * Supplies the e<b2> that source.subject() returns; get() delegates to the static provideSubject
 * so other callers can use it without an instance.
 */
public final class SubjectProvider implements Factory<e<b2>> {
  private final VideoEditBuilder.EditorComponent source;

  public SubjectProvider(VideoEditBuilder.EditorComponent source) {
    this.source = source;
  }

  @Override
  public e<b2> get() {
    return provideSubject(source);
  }

  public static SubjectProvider create(VideoEditBuilder.EditorComponent source) {
    return new SubjectProvider(source);
  }

  /**
   * Fails fast with a NullPointerException if subject() returns null, because the binding is not
   * marked nullable.
   */
  public static e<b2> provideSubject(VideoEditBuilder.EditorComponent instance) {
    return Preconditions.checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
