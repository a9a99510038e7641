/*
 * Factory that asks a SearchModule for its show-keyboard Boolean subject on each get and throws a
 * NullPointerException with a fixed message if the module returns null. DaggerSearchComponent
 * wraps it in DoubleCheck, so the module is asked only once per component.
 */
package app.knowledge.page2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardSubjectProvider implements Factory<io.reactivex.subjects.Subject<Boolean>> {
  private final SearchBuilder.SearchModule module;

  public KeyboardSubjectProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.Subject<Boolean> get() {
    return provideKeyboardSubject(module);
  }

  public static KeyboardSubjectProvider create(SearchBuilder.SearchModule module) {
    return new KeyboardSubjectProvider(module);
  }

  public static io.reactivex.subjects.Subject<Boolean> provideKeyboardSubject(SearchBuilder.SearchModule module) {
    return Preconditions.checkNotNull(module.provideShowKeyboardOrNotSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
