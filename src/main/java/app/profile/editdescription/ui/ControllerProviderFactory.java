/*
 * Supplies the EditDescriptionPresenter by calling the module's providePresenter on each get(),
 * with the lookup kept in the static provideController. A null presenter throws
 * NullPointerException at injection time. Nothing is cached in this class, so reuse of one
 * presenter comes from the DoubleCheck wrapper the component adds.
 */
package app.profile.editdescription.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory
 */
public final class ControllerProviderFactory implements Factory<EditDescriptionPresenter> {

    private final EditDescriptionBuilder.EditDescriptionModule module;

    public ControllerProviderFactory(EditDescriptionBuilder.EditDescriptionModule module) {
        this.module = module;
    }

    @Override
    public EditDescriptionPresenter get() {
        return provideController(module);
    }

    public static ControllerProviderFactory create(EditDescriptionBuilder.EditDescriptionModule module) {
        return new ControllerProviderFactory(module);
    }

    public static EditDescriptionPresenter provideController(EditDescriptionBuilder.EditDescriptionModule module) {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
