/*
 * Adapts the module's getLifecycleObservable() to Dagger's Factory interface, yielding an
 * Observable of (LifecycleEvent, Integer) pairs that the component injects as the controller's
 * lifecycle observable. Each get() calls the module again and throws NullPointerException on a
 * null result; any caching comes from the DoubleCheck wrapper the component applies.
 */
package app.knowledge.category.section;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class IndexMapFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final LetterSectionBuilderImpl.LetterSectionModule component;

  public IndexMapFactory(LetterSectionBuilderImpl.LetterSectionModule component) {
    this.component = component;
  }

  public static IndexMapFactory create(LetterSectionBuilderImpl.LetterSectionModule component) {
    return new IndexMapFactory(component);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideIndexMap(LetterSectionBuilderImpl.LetterSectionModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideIndexMap(component);
  }
}
