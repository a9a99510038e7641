/*
 * Supplies the UserApi that the component hands to a ProfileUpdater, read from the
 * EditGenderModule's getGenderService through the static provideStore on every get(). A null
 * service throws NullPointerException, and caching comes from the component's DoubleCheck wrapper.
 */
package editgender.di;

import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory
 */
public final class StoreProviderFactory implements Factory<UserApi> {

    private final EditGenderBuilder.EditGenderModule module;

    public StoreProviderFactory(EditGenderBuilder.EditGenderModule module) {
        this.module = module;
    }

    @Override
    public UserApi get() {
        return provideStore(module);
    }

    public static StoreProviderFactory create(EditGenderBuilder.EditGenderModule module) {
        return new StoreProviderFactory( module );
    }

    public static UserApi provideStore(EditGenderBuilder.EditGenderModule module) {
        return Preconditions.checkNotNull(module.getGenderService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
