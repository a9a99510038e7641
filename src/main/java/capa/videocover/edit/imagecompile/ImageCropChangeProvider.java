/*
 * Factory for the crop-change BehaviorSubject held by the module. get() forwards to the static
 * provideCropChangeEvents, which rejects null. Through DoubleCheck in the component, the one
 * subject returned here is both exposed by cropViewChangeBmp and injected into the controller.
 */
package capa.videocover.edit.imagecompile;

import app.capa.cover.state.CropViewBitmapEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCropChangeProvider implements Factory<io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>> {
    private final ImageCompileBuilder.ImageCompileModule2 module;

    public ImageCropChangeProvider(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        this.module = imageCompileModule;
    }

    public static ImageCropChangeProvider create(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        return new ImageCropChangeProvider(imageCompileModule);
    }

    public static io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent> provideCropChangeEvents(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        // If getCropChangeEvents returns null, this throws NullPointerException instead of leaving
        // the controller's field null.
        return Preconditions.checkNotNull(imageCompileModule.getCropChangeEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent> get() {
        // There is no caching here. Only the DoubleCheck wrapper in the component makes repeated
        // lookups return one instance.
        return provideCropChangeEvents(this.module);
    }
}
