/*
 * Supplies the PublishSubject of LoginPage values for the signoff flow by calling the module's
 * providePageTypeSubject. SignoffComponent caches it, so the interactor and any caller of
 * getPageChangeSubject or pageChangeSubject get the same subject.
 */
package app.signoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageChangeSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<LoginPage>> {
  private final SignoffBuilder.SignoffModule module;

  public PageChangeSubjectFactory(SignoffBuilder.SignoffModule module) {
    this.module = module;
  }

  public static PageChangeSubjectFactory create(SignoffBuilder.SignoffModule module) {
    return new PageChangeSubjectFactory(module);
  }

  /**
   * A null subject throws NullPointerException here.
   */
  public static io.reactivex.subjects.PublishSubject<LoginPage> providePageChangeSubject(SignoffBuilder.SignoffModule module) {
    return Preconditions.checkNotNull(module.providePageTypeSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<LoginPage> get() {
    return providePageChangeSubject(module);
  }
}
