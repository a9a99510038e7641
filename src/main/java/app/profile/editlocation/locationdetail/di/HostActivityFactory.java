/*
 * Exposes the EditLocationDetailModule's activity() as a Factory<HostActivity>. get() asks the
 * module on every call, and the component's DoubleCheck makes one activity serve both the
 * controller's field and its activity() accessor.
 */
package app.profile.editlocation.locationdetail.di;

import app.base.HostActivity;
import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityFactory implements Factory<HostActivity> {
    private final EditLocationDetailModule module;

    public HostActivityFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static HostActivity provideHostActivity(EditLocationDetailModule editLocationDetailModule) {
        // A null activity throws NullPointerException with this message before anything receives
        // it.
        return Preconditions.checkNotNull(editLocationDetailModule.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HostActivityFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new HostActivityFactory(editLocationDetailModule);
    }

    @Override
    public HostActivity get() {
        return provideHostActivity(this.module);
    }
}
