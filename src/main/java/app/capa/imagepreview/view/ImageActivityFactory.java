/*
 * Adapts the module's provideActivity() to a HostActivity provider for the preview component.
 * get() delegates to the static provideActivity, which calls the module on every call and throws
 * NullPointerException on a null result. Caching happens only in the DoubleCheck wrapper the
 * component puts around this factory.
 */
package app.capa.imagepreview.view;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageActivityFactory implements Factory<HostActivity> {
    private final ImagePostPreviewBuilder.ImagePostPreviewModule module;

    public ImageActivityFactory(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        this.module = module;
    }

    public static ImageActivityFactory create(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        return new ImageActivityFactory(module);
    }

    public static HostActivity provideActivity(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HostActivity get() {
        return provideActivity(module);
    }
}
