package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Supplies the untyped stream from module.provideAnySubject(); consumers receive plain Object
 * items.
 */
public final class ObjectProvider implements Factory<PublishSubject<Object>> {
  private final SearchBuilder.SearchModule module;

  public ObjectProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  public static ObjectProvider create(SearchBuilder.SearchModule module) {
    return new ObjectProvider(module);
  }

  public static PublishSubject<Object> provideObject(SearchBuilder.SearchModule module) {
    // Null from provideAnySubject() throws NullPointerException since the binding is non-nullable.
    return Preconditions.checkNotNull(module.provideAnySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Object> get() {
    return provideObject(module);
  }
}
