/*
 * Wraps the profile module's debugInfo() as a Factory<DebugInfo>; ProfileComponent memoizes it and
 * installs the value as the controller's presenter.
 */
package app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepoProvider implements Factory<DebugInfo> {
  private final ProfileComponent2.ProfileModule module;

  public UserRepoProvider(ProfileComponent2.ProfileModule module) {

    this.module = module;
  }

  public static  UserRepoProvider create(ProfileComponent2.ProfileModule module) {

    return new UserRepoProvider(module);
  }
  public static  DebugInfo provideUserRepo(ProfileComponent2.ProfileModule instance) {

    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.debugInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DebugInfo get() {

    return provideUserRepo(module);
  }
}
