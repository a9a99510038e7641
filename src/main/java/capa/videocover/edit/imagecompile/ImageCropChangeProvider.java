package capa.videocover.edit.imagecompile;

import app.capa.cover.state.CropViewBitmapEvent;
import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for crop change events; each get asks the module again, and the DoubleCheck in the
 * component makes it one instance.
 */
public final class ImageCropChangeProvider implements Factory<p.a.g1.b<CropViewBitmapEvent>> {
    private final ImageCompileBuilder.ImageCompileModule2 module;

    public ImageCropChangeProvider(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        this.module = imageCompileModule;
    }

    public static ImageCropChangeProvider create(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        return new ImageCropChangeProvider(imageCompileModule);
    }

    public static p.a.g1.b<CropViewBitmapEvent> provideCropChangeEvents(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        // A null from the module's getCropChangeEvents fails here instead of reaching the
        // controller.
        return Preconditions.checkNotNull(imageCompileModule.getCropChangeEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.b<CropViewBitmapEvent> get() {
        return provideCropChangeEvents(this.module);
    }
}
