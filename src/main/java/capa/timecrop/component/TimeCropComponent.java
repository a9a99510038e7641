/*
 * Wires a CropVideoTimeController and lets other code read the same objects back. Builder collects
 * two CropVideoTimeDependency values, and build() passes them to the constructor, where
 * initialize() wraps one provider per object in DoubleCheck. Each object is therefore fixed on its
 * first get() and kept for this component's lifetime. inject() sets the presenter and five
 * controller fields from those providers. The accessor methods return the same cached instances,
 * so the controller and a caller of, say, showPlayBtn() hold one shared subject.
 */
package capa.timecrop.component;

import capa.session.CapaSession;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import video.thumbnail.ThumbnailRetriever;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeCropComponent implements CropVideoTimeBuilder.CropVideoTimeComponent {
    private Provider<VideoState> stateProvider;
    private Provider<HostActivity> eventBusProvider;
    private Provider<EditableVideo> editableVideoProvider;
    private Provider<StickerPresenter> videoPlayerProvider;
    private Provider<CapaSession> sessionProvider;
    private Provider<io.reactivex.subjects.PublishSubject<Boolean>> showPlayBtnProvider;
    private Provider<TimelineEditor> clipEditorProvider;
    private Provider<TextEditDataSource> editStateProvider;
    private Provider<ThumbnailRetriever> thumbServiceProvider;
    private Provider<DraftManager> thumbStateProvider;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CropVideoTimeDependency moduleDeps;
        private CropVideoTimeDependency parentDeps;

        public Builder moduleDeps(CropVideoTimeDependency moduleDeps) {
            // checkNotNull rejects null at once with a NullPointerException, before build() is
            // ever reached; parentDeps below behaves the same way.
            this.moduleDeps = Preconditions.checkNotNull(moduleDeps);
            return this;
        }

        public Builder parentDeps(CropVideoTimeDependency parentDeps) {
            this.parentDeps = Preconditions.checkNotNull(parentDeps);
            return this;
        }

        /**
         * parentDeps is checked first, then moduleDeps; an unset one makes checkBuilderRequirement
         * throw IllegalStateException naming CropVideoTimeDependency. parentDeps becomes the
         * constructor's first argument, the one initialize() reads as deps.
         */
        public CropVideoTimeBuilder.CropVideoTimeComponent build() {
            Preconditions.checkBuilderRequirement(this.parentDeps, CropVideoTimeDependency.class);
            Preconditions.checkBuilderRequirement(this.moduleDeps, CropVideoTimeDependency.class);
            return new TimeCropComponent(this.parentDeps, this.moduleDeps);
        }

        private Builder() {
        }
    }

    private TimeCropComponent(CropVideoTimeDependency deps, CropVideoTimeDependency moduleDeps) {
        initialize(deps, moduleDeps);
    }

    /**
     * All ten providers are built from deps, and DoubleCheck keeps the first value each one
     * returns, so every later get() reuses it.
     */
    private void initialize(CropVideoTimeDependency deps, CropVideoTimeDependency moduleDeps) {
        this.stateProvider = DoubleCheck.provider(StateProvider.create(deps));
        this.eventBusProvider = DoubleCheck.provider(ActivityProvider.create(deps));
        this.editableVideoProvider = DoubleCheck.provider(EditableVideoProvider.create(deps));
        this.videoPlayerProvider = DoubleCheck.provider(VideoPlayerProvider.create(deps));
        this.sessionProvider = DoubleCheck.provider(SessionProvider.create(deps));
        this.showPlayBtnProvider = DoubleCheck.provider(ShowPlayBtnProvider.create(deps));
        // These four, built from ConfigProvider, ServiceProvider, PresenterProvider and
        // EditorProvider, are read only by the accessor methods below, not by inject().
        this.clipEditorProvider = DoubleCheck.provider(ConfigProvider.create(deps));
        this.editStateProvider = DoubleCheck.provider(ServiceProvider.create(deps));
        this.thumbServiceProvider = DoubleCheck.provider(PresenterProvider.create(deps));
        this.thumbStateProvider = DoubleCheck.provider(EditorProvider.create(deps));
    }

    @Override
    public void inject(CropVideoTimeController cropVideoTimeController) {
        injectTimeCrop(cropVideoTimeController);
    }

    /**
     * Writes the presenter through PresenterInjector, then five controller fields through
     * CropVideoTimeMembersInjector. Calling it again reuses the cached instances, so the field
     * identities stay the same. inject() ignores the returned instance.
     */
    @CanIgnoreReturnValue
    private CropVideoTimeController injectTimeCrop(CropVideoTimeController instance) {
        PresenterInjector.setPresenter(instance, this.stateProvider.get());
        CropVideoTimeMembersInjector.injectActivity(instance, this.eventBusProvider.get());
        CropVideoTimeMembersInjector.injectEditableVideo(instance, this.editableVideoProvider.get());
        CropVideoTimeMembersInjector.injectVideoPlayer(instance, this.videoPlayerProvider.get());
        CropVideoTimeMembersInjector.injectSession(instance, this.sessionProvider.get());
        CropVideoTimeMembersInjector.injectShowPlayBtn(instance, this.showPlayBtnProvider.get());
        return instance;
    }

    /**
     * Returns the very subject that inject() gave the controller, so values pushed through one
     * reference reach subscribers on the other.
     */
    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> showPlayBtn() {
        return this.showPlayBtnProvider.get();
    }

    /**
     * Like the other accessors, repeated calls return one cached session, the same one written
     * into the controller.
     */
    @Override
    public CapaSession session() {
        return this.sessionProvider.get();
    }

    @Override
    public HostActivity eventBus() {
        return this.eventBusProvider.get();
    }

    @Override
    public EditableVideo editableVideo() {
        return this.editableVideoProvider.get();
    }

    @Override
    public StickerPresenter videoPlayer() {
        return this.videoPlayerProvider.get();
    }

    @Override
    public TimelineEditor clipEditor() {
        return this.clipEditorProvider.get();
    }

    @Override
    public TextEditDataSource editState() {
        return this.editStateProvider.get();
    }

    @Override
    public ThumbnailRetriever thumbService() {
        return this.thumbServiceProvider.get();
    }

    @Override
    public DraftManager thumbState() {
        return this.thumbStateProvider.get();
    }
}
