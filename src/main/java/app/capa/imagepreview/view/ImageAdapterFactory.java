package app.capa.imagepreview.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the l.h.a.h_2 instance taken from albumAdapter() of the wrapped component, looked up
 * again on every get().
 */
public final class ImageAdapterFactory implements Factory<l.h.a.h_2> {
    private final AppProtos.AppComponent module;

    public ImageAdapterFactory(AppProtos.AppComponent module) {
        this.module = module;
    }

    public static ImageAdapterFactory create(AppProtos.AppComponent module) {
        return new ImageAdapterFactory(module);
    }

    public static l.h.a.h_2 provideAdapter(AppProtos.AppComponent module) {
        // A null from albumAdapter() fails here instead of at first use of the field.
        return Preconditions.checkNotNull(module.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public l.h.a.h_2 get() {
        return provideAdapter(module);
    }
}
