package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Supplies the untyped stream from module.emptyEvents(); consumers receive plain Object items.
 */
public final class ObjectProvider implements Factory<PublishSubject<Object>> {
  private final SearchBuilder.Module module;

  public ObjectProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static ObjectProvider create(SearchBuilder.Module module) {
    return new ObjectProvider(module);
  }

  public static PublishSubject<Object> provideObject(SearchBuilder.Module module) {
    // Null from emptyEvents() throws NullPointerException since the binding is non-nullable.
    return Preconditions.checkNotNull(module.emptyEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Object> get() {
    return provideObject(module);
  }
}
