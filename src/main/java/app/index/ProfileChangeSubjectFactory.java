/*
 * Dagger factory for the BehaviorSubject of ProfilePageConfig, taken from the module's
 * provideLoginStateSubject. IndexComponent memoizes it, injects it as
 * IndexPresenter.profilePageChangeSubject and returns the same subject from getConfigSubject, so
 * the presenter and outside callers share it.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import profile.ProfilePageConfig;

public final class ProfileChangeSubjectFactory implements Factory<BehaviorSubject<ProfilePageConfig>> {
  private final IndexBuilder.IndexModule module;

  public ProfileChangeSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static ProfileChangeSubjectFactory create(IndexBuilder.IndexModule module) {
    return new ProfileChangeSubjectFactory(module);
  }

  /**
   * Throws NullPointerException if provideLoginStateSubject returns null.
   */
  public static BehaviorSubject<ProfilePageConfig> provideProfileChangeSubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<ProfilePageConfig> get() {
    return provideProfileChangeSubject(module);
  }
}
