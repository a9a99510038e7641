package app.capa.videoedit.di;

import dagger.internal.Factory;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike its sibling factories, this one has no null check, so consumers must handle a null
 * String.
 */
public final class StringProvider implements Factory<String> {
  private final VideoEditBuilder.EditorComponent source;

  public StringProvider(VideoEditBuilder.EditorComponent source) {
    this.source = source;
  }

  @Nullable
  @Override
  public String get() {
    return provideString(source);
  }

  @Nullable
  public static String provideString(VideoEditBuilder.EditorComponent instance) {
    return instance.stringValue();
  }

  public static StringProvider create(VideoEditBuilder.EditorComponent source) {
    return new StringProvider(source);
  }
}
