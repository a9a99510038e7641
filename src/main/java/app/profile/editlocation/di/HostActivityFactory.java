/*
 * Exposes the EditLocationModule's getActivity() as a Factory<HostActivity>. Each get() asks the
 * module again, which leaves caching to the component's DoubleCheck wrapper.
 */
package app.profile.editlocation.di;

import app.base.HostActivity;
import app.profile.editlocation.di.EditLocationBuilder.EditLocationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityFactory implements Factory<HostActivity> {
    private final EditLocationModule module;

    public HostActivityFactory(EditLocationModule editLocationModule) {
        this.module = editLocationModule;
    }

    public static HostActivity provideHostActivity(EditLocationModule editLocationModule) {
        // A null activity fails here with NullPointerException rather than being injected into the
        // controller.
        return Preconditions.checkNotNull(editLocationModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HostActivityFactory create(EditLocationModule editLocationModule) {
        return new HostActivityFactory(editLocationModule);
    }

    @Override
    public HostActivity get() {
        return provideHostActivity(this.module);
    }
}
