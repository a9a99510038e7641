/*
 * Dagger factory for the PublishSubject of TabBarItem, obtained from the module's
 * provideItemSubject. IndexComponent memoizes it and returns the same instance from both
 * getGuideClickEvents and getChangeTabEvent, so the two accessors carry one stream.
 */
package app.index;

import index.tab.guide.model.TabBarItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class PageSelectSubjectFactory implements Factory<PublishSubject<TabBarItem>> {
  private final IndexBuilder.IndexModule module;

  public PageSelectSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static PageSelectSubjectFactory create(IndexBuilder.IndexModule module) {
    return new PageSelectSubjectFactory(module);
  }

  /**
   * A null from provideItemSubject fails here with NullPointerException.
   */
  public static PublishSubject<TabBarItem> providePageSelectSubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideItemSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<TabBarItem> get() {
    return providePageSelectSubject(module);
  }
}
