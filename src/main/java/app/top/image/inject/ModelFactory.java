/*
 * Turns ImageDialogModule.newPresenter into a Factory of ImageDialogPresenter. Each get() calls
 * newPresenter again, so one shared presenter needs an outer DoubleCheck, as TopImageComponent
 * applies.
 */
package app.top.image.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<ImageDialogPresenter> {
    private final ImageDialogBuilder.ImageDialogModule module;

    public ModelFactory(ImageDialogBuilder.ImageDialogModule module) {
        this.module = module;
    }

    @Override
    public ImageDialogPresenter get() {
        return provideModel(module);
    }

    public static ModelFactory create(ImageDialogBuilder.ImageDialogModule module) {
        return new ModelFactory(module);
    }

    public static ImageDialogPresenter provideModel(ImageDialogBuilder.ImageDialogModule instance) {
        // A null presenter throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.newPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
