package app.knowledge.page2;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the show-or-hide keyboard subject; the component caches it through DoubleCheck.
 */
public final class KeyboardSubjectProvider implements Factory<p.a.g1.i_2<Boolean>> {
  private final SearchBuilder.SearchModule module;

  public KeyboardSubjectProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public p.a.g1.i_2<Boolean> get() {
    return provideKeyboardSubject(module);
  }

  public static KeyboardSubjectProvider create(SearchBuilder.SearchModule module) {
    return new KeyboardSubjectProvider(module);
  }

  public static p.a.g1.i_2<Boolean> provideKeyboardSubject(SearchBuilder.SearchModule module) {
    // A null from provideShowKeyboardOrNotSubject throws here rather than being injected.
    return Preconditions.c(module.provideShowKeyboardOrNotSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
