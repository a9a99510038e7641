/*
 * Injects the fields of an ImageCompileController using four providers. They supply the view
 * provider used as presenter, the compile-update subject, the crop param subject and the
 * crop-change subject. injectMembers calls get() on each provider once per injection, in that
 * fixed order, and writes the results through the static methods below, presenter first. The
 * component calls those static methods directly with values it already holds. The @Named
 * annotations on two of the methods carry the qualifier names of the bindings those fields take.
 */
package capa.videocover.edit.imagecompile;

import app.core.controller.PresenterInjector;
import app.capa.cover.crop.ImageCropParam;
import app.capa.cover.state.CropViewBitmapEvent;
import app.capa.cover.state.ImageCompileState;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class ImageCompileControllerInjector implements MembersInjector<ImageCompileController> {
    /**
     * Each field holds a provider rather than a value, so values are fetched at inject time and
     * one injector can serve many controllers.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>> cropChangeProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<ImageCropParam>> cropParamProvider;
    private final Provider<ImageCompileViewProvider> stateProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> updateProvider;

    public ImageCompileControllerInjector(Provider<ImageCompileViewProvider> stateProvider, Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> updateProvider, Provider<io.reactivex.subjects.PublishSubject<ImageCropParam>> cropParamProvider, Provider<io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>> cropChangeProvider) {
        this.stateProvider = stateProvider;
        this.updateProvider = updateProvider;
        this.cropParamProvider = cropParamProvider;
        this.cropChangeProvider = cropChangeProvider;
    }

    public static MembersInjector<ImageCompileController> create(Provider<ImageCompileViewProvider> stateProvider, Provider<io.reactivex.subjects.PublishSubject<ImageCompileState>> updateProvider, Provider<io.reactivex.subjects.PublishSubject<ImageCropParam>> cropParamProvider, Provider<io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>> cropChangeProvider) {
        // create takes its providers in the same order as the constructor: state, update, crop
        // param, then crop change.
        return new ImageCompileControllerInjector(stateProvider, updateProvider, cropParamProvider, cropChangeProvider);
    }

    @Named("cropview_change_bmp")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.ImageCompileController.cropViewChangeBmp")
    public static void injectCropChangeEvents(ImageCompileController imageCompileController, io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent> behaviorSubject) {
        // This is a plain assignment with no null check. A repeated call overwrites the subject
        // set before.
        imageCompileController.cropChangeEvents = behaviorSubject;
    }

    @Named("ImageCompileUpdateEvent")
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.ImageCompileController.imageCompileUpdateParam")
    public static void injectCompileUpdates(ImageCompileController imageCompileController, io.reactivex.subjects.PublishSubject<ImageCompileState> subject) {
        // The component passes the dependencies' imageCompileUpdate subject here.
        imageCompileController.compileUpdates = subject;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.ImageCompileController.initImageCropParam")
    public static void injectCropParams(ImageCompileController imageCompileController, io.reactivex.subjects.PublishSubject<ImageCropParam> subject) {
        // The component passes the dependencies' toolbarEvents subject here.
        imageCompileController.cropParams = subject;
    }

    @Override
    public void injectMembers(ImageCompileController imageCompileController) {
        // The presenter is set first, followed by the three subjects, and each provider is called
        // exactly once in this method.
        PresenterInjector.setPresenter(imageCompileController, this.stateProvider.get());
        injectCompileUpdates(imageCompileController, this.updateProvider.get());
        injectCropParams(imageCompileController, this.cropParamProvider.get());
        injectCropChangeEvents(imageCompileController, this.cropChangeProvider.get());
    }
}
