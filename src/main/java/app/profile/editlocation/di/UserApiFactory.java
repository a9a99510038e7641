/*
 * Exposes the EditLocationModule's userApi() as a Factory<UserApi>. Each get() asks the module
 * again, so sharing one API depends on the DoubleCheck wrapper in the component.
 */
package app.profile.editlocation.di;

import app.profile.editlocation.di.EditLocationBuilder.EditLocationModule;
import app.user.profile.model.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserApiFactory implements Factory<UserApi> {
    private final EditLocationModule module;

    public UserApiFactory(EditLocationModule editLocationModule) {
        this.module = editLocationModule;
    }

    public static UserApi provideUserApi(EditLocationModule editLocationModule) {
        // A null UserApi is rejected here with NullPointerException before any updater receives
        // it.
        return Preconditions.checkNotNull(editLocationModule.userApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserApiFactory create(EditLocationModule editLocationModule) {
        return new UserApiFactory(editLocationModule);
    }

    @Override
    public UserApi get() {
        return provideUserApi(this.module);
    }
}
