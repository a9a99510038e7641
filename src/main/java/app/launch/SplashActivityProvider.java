/*
 * Factory that hands out the HostActivity supplied by InterestModule.provideActivity and rejects a
 * null result. The static provideActivity does the work and get just calls it with the stored
 * module, so each get asks the module again unless a caching wrapper sits in front.
 */
package app.launch;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashActivityProvider implements Factory<HostActivity> {
    private final InterestBuilder.InterestModule module;

    public SplashActivityProvider(InterestBuilder.InterestModule interestModule) {
        this.module = interestModule;
    }

    public static SplashActivityProvider create(InterestBuilder.InterestModule interestModule) {
        return new SplashActivityProvider(interestModule);
    }

    public static HostActivity provideActivity(InterestBuilder.InterestModule interestModule) {
        return Preconditions.checkNotNull(interestModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HostActivity get() {
        return provideActivity(this.module);
    }
}
