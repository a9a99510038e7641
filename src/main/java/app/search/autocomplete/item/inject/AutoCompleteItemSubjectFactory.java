/*
 * Supplies the update Observable of Triples from the AutoCompleteInfoModule's
 * provideUpdateObservable on every get, with no caching of its own.
 * AutoCompleteInfoItemComponentImpl wraps it in DoubleCheck and passes the result to
 * injectUpdateDateObservable.
 */
package app.search.autocomplete.item.inject;

import app.search.model.AutoCompleteItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

@SuppressWarnings({"unchecked"})
public final class AutoCompleteItemSubjectFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>>> {
  private final AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module;

  public AutoCompleteItemSubjectFactory(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module) {
    this.module = module;
  }

  public static AutoCompleteItemSubjectFactory create(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module) {
    return new AutoCompleteItemSubjectFactory(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>> provideAutoCompleteItemSubject(
      AutoCompleteInfoViewBuilder.AutoCompleteInfoModule instance) {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, AutoCompleteItem, Object>> get() {
    return provideAutoCompleteItemSubject(module);
  }
}
