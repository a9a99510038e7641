package app.capa.imagepreview.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the com.drakeet.multitype.MultiTypeAdapter instance taken from albumAdapter() of the wrapped component, looked up
 * again on every get().
 */
public final class ImageAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final AppProtos.AppComponent module;

    public ImageAdapterFactory(AppProtos.AppComponent module) {
        this.module = module;
    }

    public static ImageAdapterFactory create(AppProtos.AppComponent module) {
        return new ImageAdapterFactory(module);
    }

    public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(AppProtos.AppComponent module) {
        // A null from albumAdapter() fails here instead of at first use of the field.
        return Preconditions.checkNotNull(module.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
