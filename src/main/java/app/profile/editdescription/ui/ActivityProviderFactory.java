/*
 * Supplies the HostActivity for edit-description injection by reading it from the
 * EditDescriptionModule's getActivity on each get(). The lookup lives in the static
 * provideActivity, so the factory only forwards its stored module to it. A null activity throws
 * NullPointerException with the fixed message instead of being injected.
 */
package app.profile.editdescription.ui;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<HostActivity> {
    private final EditDescriptionBuilder.EditDescriptionModule module;

    public ActivityProviderFactory(EditDescriptionBuilder.EditDescriptionModule module) {
        this.module = module;
    }

    @Override
    public HostActivity get() {
        return provideActivity(module);
    }

    public static HostActivity provideActivity(EditDescriptionBuilder.EditDescriptionModule instance) {
        return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityProviderFactory create(EditDescriptionBuilder.EditDescriptionModule module) {
        return new ActivityProviderFactory(module);
    }
}
