/*
 * Supplies the HostActivity for edit-gender injection by reading the EditGenderModule's
 * getActivity on each get(). The static provideActivity holds the lookup, so the factory only
 * wraps it. A null activity throws NullPointerException with the fixed message.
 */
package editgender.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<HostActivity> {
    private final EditGenderBuilder.EditGenderModule module;

    public ActivityProviderFactory(EditGenderBuilder.EditGenderModule module) {
        this.module = module;
    }

    @Override
    public HostActivity get() {
        return provideActivity(module);
    }

    public static HostActivity provideActivity(EditGenderBuilder.EditGenderModule instance) {
        return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityProviderFactory create(EditGenderBuilder.EditGenderModule module) {
        return new ActivityProviderFactory(module);
    }
}
