/*
 * Supplies the preview presenter by calling the module's providePresenter() on every get(),
 * through the static provideImageController, which throws NullPointerException when the module
 * returns null. The component memoizes this factory with DoubleCheck, giving one presenter per
 * component.
 */
package app.capa.imagepreview.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageControllerFactory implements Factory<ImagePreviewPresenter> {
    private final ImagePostPreviewBuilder.ImagePostPreviewModule module;

    public ImageControllerFactory(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        this.module = module;
    }

    public static ImageControllerFactory create(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        return new ImageControllerFactory(module);
    }

    public static ImagePreviewPresenter provideImageController(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ImagePreviewPresenter get() {
        return provideImageController(module);
    }
}
