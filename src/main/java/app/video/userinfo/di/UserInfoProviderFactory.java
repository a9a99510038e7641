/*
 * Wraps UserInfoModule.provideUserInfoPresenter as a Factory. The static provideUserInfo lets
 * callers apply the same null check without an instance, and it throws NullPointerException with a
 * message if the module returns null.
 */
package app.video.userinfo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces VideoUserInfoPresenter through provideUserInfoPresenter, once per get; the component keeps the
 * single copy.
 */
public final class UserInfoProviderFactory implements Factory<VideoUserInfoPresenter> {
    private final VideoUserInfoBuilder.UserInfoModule module;

    public UserInfoProviderFactory(VideoUserInfoBuilder.UserInfoModule module) {
        this.module = module;
    }

    public static UserInfoProviderFactory create(VideoUserInfoBuilder.UserInfoModule module) {
        return new UserInfoProviderFactory(module);
    }

    /**
     * No caching happens here, so two calls run the module method twice.
     */
    public static VideoUserInfoPresenter provideUserInfo(VideoUserInfoBuilder.UserInfoModule module) {
        return Preconditions.checkNotNull(
                module.provideUserInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoUserInfoPresenter get() {
        return provideUserInfo(module);
    }
}
