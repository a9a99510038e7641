/*
 * Factory for the ImageCompileViewProvider, taken from the module's getViewProvider and
 * null-checked on each get(). The component caches it through DoubleCheck and installs it as the
 * controller's presenter.
 */
package capa.videocover.edit.imagecompile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCompileStateProvider implements Factory<ImageCompileViewProvider> {
    private final ImageCompileBuilder.ImageCompileModule2 module;

    public ImageCompileStateProvider(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        this.module = imageCompileModule;
    }

    public static ImageCompileStateProvider create(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        return new ImageCompileStateProvider(imageCompileModule);
    }

    public static ImageCompileViewProvider provideState(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        // A null from getViewProvider throws NullPointerException here, so the controller never
        // receives a null presenter from this path.
        return Preconditions.checkNotNull(imageCompileModule.getViewProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ImageCompileViewProvider get() {
        return provideState(this.module);
    }
}
