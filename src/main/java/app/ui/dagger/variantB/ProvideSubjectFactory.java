/*
 * Supplies the update stream of triples, each holding an Integer supplier, an EmptyData and an
 * Object, by calling the interactor's getUpdateObservable() on each get(). The component caches it
 * and passes it to injectUpdateDateObservable.
 */
package app.ui.dagger.variantB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class ProvideSubjectFactory implements Factory<Observable<Triple<Function0<Integer>, EmptyData, Object>>> {
  private final EmptyRouterBuilder.EmptyInteractor module;

  public ProvideSubjectFactory(EmptyRouterBuilder.EmptyInteractor module) {
    this.module = module;
  }

  public static ProvideSubjectFactory create(EmptyRouterBuilder.EmptyInteractor module) {
    return new ProvideSubjectFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, EmptyData, Object>> provideSubject(EmptyRouterBuilder.EmptyInteractor instance) {
    // A null stream throws NullPointerException with this message, during injection rather than at
    // some later use.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<Function0<Integer>, EmptyData, Object>> get() {
    return provideSubject(module);
  }
}
