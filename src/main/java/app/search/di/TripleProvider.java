/*
 * Dagger factory for a PublishSubject of kotlin Triple values typed Events.SearchResultType,
 * Boolean and Integer; get() forwards to the static provideTriple, which reads
 * module.tripleEvents() on every call.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Triple;
import io.reactivex.subjects.PublishSubject;

public final class TripleProvider implements Factory<PublishSubject<Triple<Events.SearchResultType, Boolean, Integer>>> {
  private final SearchBuilder.Module module;

  public TripleProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  /**
   * Items arrive in that fixed order: first the SearchResultType, then the Boolean, then the
   * Integer.
   */
  public static PublishSubject<Triple<Events.SearchResultType, Boolean, Integer>> provideTriple(
      SearchBuilder.Module module) {
    // checkNotNull throws NullPointerException with this message if tripleEvents() returns null.
    return Preconditions.checkNotNull(module.tripleEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TripleProvider create(SearchBuilder.Module module) {
    return new TripleProvider(module);
  }

  @Override
  public PublishSubject<Triple<Events.SearchResultType, Boolean, Integer>> get() {
    return provideTriple(module);
  }
}
