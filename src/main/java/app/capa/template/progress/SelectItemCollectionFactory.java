/*
 * Dagger factory that supplies a single SelectItem from the interactor's getSelectItemCollection.
 * get calls the static provide method, which does the lookup and the null check.
 */
package app.capa.template.progress;

import capa.album.SelectItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectItemCollectionFactory implements Factory<SelectItem> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public SelectItemCollectionFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  public static SelectItemCollectionFactory create(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new SelectItemCollectionFactory(interactor);
  }

  public static SelectItem provideSelectItemCollection(
      TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // Each call reads the interactor again. Caching happens only when a component wraps this
    // factory in DoubleCheck, as TemplateProgressingComponent does, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(interactor.getSelectItemCollection(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelectItem get() {
    return provideSelectItemCollection(interactor);
  }
}
