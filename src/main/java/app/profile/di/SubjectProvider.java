/*
 * Wraps the profile module's subject(), an Observable<Integer>, as a Factory; ProfileComponent
 * memoizes it and exposes it only through its subject() accessor.
 */
package app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectProvider implements Factory<io.reactivex.Observable<Integer>> {
  private final ProfileComponent2.ProfileModule module;

  public SubjectProvider(ProfileComponent2.ProfileModule module) {

    this.module = module;
  }

  public static  SubjectProvider create(ProfileComponent2.ProfileModule module) {

    return new SubjectProvider(module);
  }
  public static  io.reactivex.Observable<Integer> provideSubject(ProfileComponent2.ProfileModule instance) {

    // Null from the module fails at once with NullPointerException.
    return Preconditions.checkNotNull(instance.subject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Observable<Integer> get() {

    return provideSubject(module);
  }
}
