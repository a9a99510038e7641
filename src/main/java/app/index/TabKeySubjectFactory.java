/*
 * Dagger factory for the PublishSubject<String> that IndexComponent stores as tabKey, taken from
 * the module's provideSearchSubject. It is exposed through getEventSubject and is a separate
 * binding from the pageKey string subject.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class TabKeySubjectFactory implements Factory<PublishSubject<String>> {
  private final IndexBuilder.IndexModule module;

  public TabKeySubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static TabKeySubjectFactory create(IndexBuilder.IndexModule module) {
    return new TabKeySubjectFactory(module);
  }

  /**
   * Throws NullPointerException if provideSearchSubject returns null.
   */
  public static PublishSubject<String> provideTabKeySubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<String> get() {
    return provideTabKeySubject(module);
  }
}
