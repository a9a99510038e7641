/*
 * Factory for the image click subject. Each get() calls the module's getImageCompileEvents and
 * returns the result after a null check. The component wraps this factory in DoubleCheck, so
 * within one component the module is asked only once and every clickImageObserver call returns
 * that same subject.
 */
package capa.videocover.edit.imagecompile;

import capa.videocover.edit.cover.di.ImageClickEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageCompileEventProvider implements Factory<io.reactivex.subjects.PublishSubject<ImageClickEvent>> {
    private final ImageCompileBuilder.ImageCompileModule2 module;

    public ImageCompileEventProvider(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        this.module = imageCompileModule;
    }

    public static io.reactivex.subjects.PublishSubject<ImageClickEvent> provideImageCompileEvents(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        // If the module returns null, this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(imageCompileModule.getImageCompileEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ImageCompileEventProvider create(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
        return new ImageCompileEventProvider(imageCompileModule);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ImageClickEvent> get() {
        // This factory does no caching of its own. Calling get() directly twice asks the module
        // twice.
        return provideImageCompileEvents(this.module);
    }
}
