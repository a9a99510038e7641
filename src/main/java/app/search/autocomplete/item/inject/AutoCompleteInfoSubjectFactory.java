/*
 * Supplies the Observable of (LifecycleEvent, Integer) pairs from the AutoCompleteInfoModule's
 * provideLifecycleObservable each time get runs. It keeps no instance itself;
 * AutoCompleteInfoItemComponentImpl caches it, so items injected by one component share one
 * lifecycle stream.
 */
package app.search.autocomplete.item.inject;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

@SuppressWarnings("unchecked")
public final class AutoCompleteInfoSubjectFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module;

  public AutoCompleteInfoSubjectFactory(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module) {
    this.module = module;
  }

  public static AutoCompleteInfoSubjectFactory create(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module) {
    return new AutoCompleteInfoSubjectFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideAutoCompleteInfoSubject(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule instance) {
    // A null observable throws NullPointerException here instead of reaching
    // RvItemControllerMembersInjector.
    return Preconditions.checkNotNull(instance.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideAutoCompleteInfoSubject(module);
  }
}
