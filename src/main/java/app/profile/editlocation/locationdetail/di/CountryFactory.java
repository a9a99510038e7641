/*
 * Exposes the EditLocationDetailModule's country() as a Factory<String>, and each get() calls the
 * module again. Since the value is a plain String, the component keeps it apart from province and
 * city only by wiring this factory to the repository's country field.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryFactory implements Factory<String> {
    private final EditLocationDetailModule module;

    public CountryFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static String provideCountry(EditLocationDetailModule editLocationDetailModule) {
        // A null country fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(editLocationDetailModule.country(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CountryFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new CountryFactory(editLocationDetailModule);
    }

    @Override
    public String get() {
        return provideCountry(this.module);
    }
}
