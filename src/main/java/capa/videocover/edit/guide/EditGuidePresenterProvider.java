/*
 * Factory that asks the module for the edit guide presenter on every get(). The component wraps it
 * in DoubleCheck, so the module is asked only once per component.
 */
package capa.videocover.edit.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGuidePresenterProvider implements Factory<EditGuidePresenter> {
    private final EditGuideBuilder.EditGuideModule2 module;

    public EditGuidePresenterProvider(EditGuideBuilder.EditGuideModule2 editGuideModule) {
        this.module = editGuideModule;
    }

    public static EditGuidePresenterProvider create(EditGuideBuilder.EditGuideModule2 editGuideModule) {
        return new EditGuidePresenterProvider(editGuideModule);
    }

    public static EditGuidePresenter provideEditGuidePresenter(EditGuideBuilder.EditGuideModule2 editGuideModule) {
        // If getPresenter returns null, checkNotNull throws NullPointerException with this message
        // instead of handing null to the caller.
        return Preconditions.checkNotNull(editGuideModule.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EditGuidePresenter get() {
        return provideEditGuidePresenter(this.module);
    }
}
