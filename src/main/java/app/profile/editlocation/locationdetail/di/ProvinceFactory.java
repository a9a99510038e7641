/*
 * Exposes the EditLocationDetailModule's province() as a Factory<String>, and get() calls the
 * module each time. As a plain String, it is kept apart from country and city only by the
 * component wiring this factory to the province field.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvinceFactory implements Factory<String> {
    private final EditLocationDetailModule module;

    public ProvinceFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static String provideProvince(EditLocationDetailModule editLocationDetailModule) {
        // A null province throws NullPointerException with this message.
        return Preconditions.checkNotNull(editLocationDetailModule.province(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvinceFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new ProvinceFactory(editLocationDetailModule);
    }

    @Override
    public String get() {
        return provideProvince(this.module);
    }
}
