/*
 * Supplies the string held by a VideoEditDependencies instance. get forwards to provideString,
 * which returns stringValue with no null check, so a null reaches the caller as the @Nullable
 * marks allow.
 */
package app.capa.videoedit.di;

import dagger.internal.Factory;
import org.jetbrains.annotations.Nullable;

public final class StringProvider implements Factory<String> {
  private final VideoEditDependencies source;

  public StringProvider(VideoEditDependencies source) {
    this.source = source;
  }

  @Nullable
  @Override
  public String get() {
    return provideString(source);
  }

  @Nullable
  public static String provideString(VideoEditDependencies instance) {
    return instance.stringValue();
  }

  public static StringProvider create(VideoEditDependencies source) {
    return new StringProvider(source);
  }
}
