/*
 * Supplies the EditGenderInteractor that becomes the controller's presenter, taken from the
 * module's getInteractor through the static provideController on every get(). A null interactor
 * throws NullPointerException. Reuse of one interactor comes from the DoubleCheck wrapper the
 * component adds.
 */
package editgender.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory
 */
public final class ControllerProviderFactory implements Factory<EditGenderInteractor> {

    private final EditGenderBuilder.EditGenderModule module;

    public ControllerProviderFactory(EditGenderBuilder.EditGenderModule module) {
        this.module = module;
    }

    @Override
    public EditGenderInteractor get() {
        return provideController(module);
    }

    public static ControllerProviderFactory create(EditGenderBuilder.EditGenderModule module) {
        return new ControllerProviderFactory(module);
    }

    public static EditGenderInteractor provideController(EditGenderBuilder.EditGenderModule module) {
        return Preconditions.checkNotNull(module.getInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
