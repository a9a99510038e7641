/*
 * Supplies the AutoCompleteInfoPresenter for an autocomplete item by calling the
 * AutoCompleteInfoModule's providePresenter on every get. AutoCompleteInfoItemComponentImpl caches
 * the result through DoubleCheck.
 */
package app.search.autocomplete.item.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked"})
public final class AutoCompleteAdapterFactory implements Factory<AutoCompleteInfoPresenter> {
  private final AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module;

  public AutoCompleteAdapterFactory(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module) {
    this.module = module;
  }

  public static AutoCompleteAdapterFactory create(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule module) {
    return new AutoCompleteAdapterFactory(module);
  }

  public static AutoCompleteInfoPresenter provideAutoCompleteAdapter(AutoCompleteInfoViewBuilder.AutoCompleteInfoModule instance) {
    // A null presenter fails here with a NullPointerException rather than reaching
    // PresenterInjector.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoCompleteInfoPresenter get() {
    return provideAutoCompleteAdapter(module);
  }
}
