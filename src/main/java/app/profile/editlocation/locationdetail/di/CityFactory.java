/*
 * Exposes the EditLocationDetailModule's city() as a Factory<String>. Country, province and city
 * are all Strings, so the component tells them apart only by which factory feeds which repository
 * field.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityFactory implements Factory<String> {
    private final EditLocationDetailModule module;

    public CityFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static String provideCity(EditLocationDetailModule editLocationDetailModule) {
        // A null city throws NullPointerException with this message before any repository is
        // injected.
        return Preconditions.checkNotNull(editLocationDetailModule.city(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CityFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new CityFactory(editLocationDetailModule);
    }

    @Override
    public String get() {
        return provideCity(this.module);
    }
}
