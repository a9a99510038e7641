/*
 * Dagger factory for the PublishSubject<String> that IndexComponent stores as pageKey, taken from
 * the module's provideCategoryEvents. It is returned by categoryChangeEvents and
 * getChangeCategoryEvent but not injected into IndexPresenter.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class PageKeySubjectFactory implements Factory<PublishSubject<String>> {
  private final IndexBuilder.IndexModule module;

  public PageKeySubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static PageKeySubjectFactory create(IndexBuilder.IndexModule module) {
    return new PageKeySubjectFactory(module);
  }

  /**
   * Throws NullPointerException if provideCategoryEvents returns null.
   */
  public static PublishSubject<String> providePageKeySubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideCategoryEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<String> get() {
    return providePageKeySubject(module);
  }
}
