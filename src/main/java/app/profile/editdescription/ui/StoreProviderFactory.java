/*
 * Supplies the UserApi that the component passes to a ProfileUpdater, fetched from the
 * EditDescriptionModule through the static provideStore on every get(). Nothing is cached in this
 * class. The component wraps it in DoubleCheck, so after a successful call the module's
 * provideService runs only once per component.
 */
package app.profile.editdescription.ui;

import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory
 */
public final class StoreProviderFactory implements Factory<UserApi> {

    private final EditDescriptionBuilder.EditDescriptionModule module;

    public StoreProviderFactory(EditDescriptionBuilder.EditDescriptionModule module) {
        this.module = module;
    }

    @Override
    public UserApi get() {
        return provideStore(module);
    }

    public static StoreProviderFactory create(EditDescriptionBuilder.EditDescriptionModule module) {
        return new StoreProviderFactory( module );
    }

    /**
     * Takes the UserApi from the router's provideService and throws if it returns null.
     */
    public static UserApi provideStore(EditDescriptionBuilder.EditDescriptionModule module) {
        return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
