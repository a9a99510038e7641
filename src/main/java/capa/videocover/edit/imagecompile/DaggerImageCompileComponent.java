/*
 * Builds the image compile component, which holds a module and a dependencies object and exposes
 * the subjects and shared objects the image compile screen reads. Three values come from the
 * module, each through a DoubleCheck-wrapped factory, so the module is asked once and later calls
 * return the same view provider or subject. Every other accessor reads from the dependencies on
 * each call and throws NullPointerException if the result is null. inject(ImageCompileController)
 * writes the view provider as presenter plus three subjects into the controller. The crop-change
 * subject it injects is the same cached instance that cropViewChangeBmp returns.
 */
package capa.videocover.edit.imagecompile;

import app.core.controller.PresenterInjector;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.CaptionListenerMarkerX;
import app.caption.model.CaptionListenerMarkerZ;
import app.caption.model.ContainerStateEvent;
import app.caption.model.FloatViewClickedEvent;
import capa.session.CapaSession;
import app.capa.cover.crop.EditorModel;
import app.capa.cover.crop.ImageCropParam;
import app.capa.cover.state.CropViewBitmapEvent;
import app.capa.cover.state.ImageCompileState;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import capa.videocover.edit.cover.di.ImageClickEvent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.base.HostActivity;

public final class DaggerImageCompileComponent implements ImageCompileBuilder.ImageCompileComponent {
    private final ImageCompileBuilder.ImageCompileDependencies dependencies;

    /**
     * These three fields are set only in initialize, which the constructor calls, so they are
     * non-null once construction finishes.
     */
    private Provider<io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent>> cropChangeProvider;
    private Provider<io.reactivex.subjects.PublishSubject<ImageClickEvent>> eventProvider;
    private Provider<ImageCompileViewProvider> stateProvider;

    private void initialize(final ImageCompileBuilder.ImageCompileModule2 imageCompileModule, final ImageCompileBuilder.ImageCompileDependencies imageCompileDependencies) {
        this.stateProvider = DoubleCheck.provider(ImageCompileStateProvider.create(imageCompileModule));
        this.cropChangeProvider = DoubleCheck.provider(ImageCropChangeProvider.create(imageCompileModule));
        this.eventProvider = DoubleCheck.provider(ImageCompileEventProvider.create(imageCompileModule));
    }

    @CanIgnoreReturnValue
    private ImageCompileController injectControllerMembers(ImageCompileController instance) {
        // The view provider from the module, cached by DoubleCheck, becomes the controller's
        // presenter.
        PresenterInjector.setPresenter(instance, this.stateProvider.get());
        // compileUpdates receives the same subject that imageCompileUpdateSubject returns.
        // cropParams receives the toolbarEvents subject, which is also what initImageCropParam
        // returns.
        ImageCompileControllerInjector.injectCompileUpdates(instance, Preconditions.checkNotNull(this.dependencies.imageCompileUpdate(), "Cannot return null from a non-@Nullable component method"));
        ImageCompileControllerInjector.injectCropParams(instance, Preconditions.checkNotNull(this.dependencies.toolbarEvents(), "Cannot return null from a non-@Nullable component method"));
        // Because this is a BehaviorSubject, a subscriber on the controller side receives the
        // latest crop-change event as soon as it subscribes.
        ImageCompileControllerInjector.injectCropChangeEvents(instance, this.cropChangeProvider.get());
        return instance;
    }

    private DaggerImageCompileComponent(ImageCompileBuilder.ImageCompileModule2 imageCompileModule, ImageCompileBuilder.ImageCompileDependencies imageCompileDependencies) {
        this.dependencies = imageCompileDependencies;
        initialize(imageCompileModule, imageCompileDependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CapaSession session() {
        // Dependency-backed accessors like this one do no caching. They return whatever the
        // dependencies object returns at the moment of the call.
        return Preconditions.checkNotNull(this.dependencies.session(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HostActivity activity() {
        return Preconditions.checkNotNull(this.dependencies.activity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<CoverEditEventSource> coverEditEventSource() {
        return Preconditions.checkNotNull(this.dependencies.stateEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ImageClickEvent> clickImageObserver() {
        // This comes from the module through DoubleCheck, so every call returns the one subject
        // created on first use.
        return this.eventProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<CropViewBitmapEvent> cropViewChangeBmp() {
        // This is the same cached instance the controller holds in cropChangeEvents, so both sides
        // work on one subject.
        return this.cropChangeProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject() {
        // This accessor is backed by the dependencies' previewEvents method, not by a method of
        // the same name.
        return Preconditions.checkNotNull(this.dependencies.previewEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ImageCompileController controller) {
        injectControllerMembers(controller);
    }

    public static final class Builder {
        private ImageCompileBuilder.ImageCompileDependencies dependencies;

        private ImageCompileBuilder.ImageCompileModule2 module;

        private Builder() {
        }

        public ImageCompileBuilder.ImageCompileComponent build() {
            // Throws IllegalStateException naming the missing class if module or dependencies was
            // not set.
            Preconditions.checkBuilderRequirement(module, ImageCompileBuilder.ImageCompileModule2.class);
            Preconditions.checkBuilderRequirement(dependencies, ImageCompileBuilder.ImageCompileDependencies.class);
            return new DaggerImageCompileComponent(module, dependencies);
        }

        public Builder module(ImageCompileBuilder.ImageCompileModule2 imageCompileModule) {
            this.module = Preconditions.checkNotNull(imageCompileModule);
            return this;
        }

        public Builder dependencies(ImageCompileBuilder.ImageCompileDependencies imageCompileDependencies) {
            this.dependencies = Preconditions.checkNotNull(imageCompileDependencies);
            return this;
        }
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> changeContainerStateSubject() {
        // This and the following accessors map to dependency methods with different names. For
        // example, changeContainerParamSubject reads filterEvents and updateTextSubject reads
        // stickerEvents, and callers receive exactly that object.
        return Preconditions.checkNotNull(this.dependencies.changeContainerState(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<CaptionListenerMarkerX> changeContainerParamSubject() {
        return Preconditions.checkNotNull(this.dependencies.filterEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<CaptionListenerMarkerZ> updateTextSubject() {
        return Preconditions.checkNotNull(this.dependencies.stickerEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ImageCompileState> imageCompileUpdateSubject() {
        // This returns the same subject that is injected into the controller's compileUpdates
        // field.
        return Preconditions.checkNotNull(this.dependencies.imageCompileUpdate(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AddedTextEvent> addedTextSubject() {
        return Preconditions.checkNotNull(this.dependencies.cropEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> floatViewClickedSubject() {
        return Preconditions.checkNotNull(this.dependencies.uploadEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ImageCropParam> initImageCropParam() {
        // This returns the toolbarEvents subject, which the controller also holds in its
        // cropParams field.
        return Preconditions.checkNotNull(this.dependencies.toolbarEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EditorModel imageCropShareData() {
        // Unlike the subjects, this returns the editor model object from the dependencies, after
        // the same null check.
        return Preconditions.checkNotNull(this.dependencies.editorModel(), "Cannot return null from a non-@Nullable component method");
    }
}
