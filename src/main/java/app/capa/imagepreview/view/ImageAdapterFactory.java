/*
 * Each get() goes through the static provideAdapter, which calls the module's provideAdapter()
 * anew and rejects a null result with NullPointerException. The preview component wraps this
 * factory in DoubleCheck, so the module is asked only once per component.
 */
package app.capa.imagepreview.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the com.drakeet.multitype.MultiTypeAdapter instance taken from albumAdapter() of the wrapped component, looked up
 * again on every get().
 */
public final class ImageAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final ImagePostPreviewBuilder.ImagePostPreviewModule module;

    public ImageAdapterFactory(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        this.module = module;
    }

    public static ImageAdapterFactory create(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        return new ImageAdapterFactory(module);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(ImagePostPreviewBuilder.ImagePostPreviewModule module) {
        // A null adapter fails here, before it can reach the controller's field.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
