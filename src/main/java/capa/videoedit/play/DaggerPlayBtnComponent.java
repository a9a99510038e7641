/*
 * Assembles a PlayBtnController's dependencies. The builder collects a PlayBtnModule and a
 * SessionModule, and build() checks that both were set. The component turns the PlayBtnModule into
 * a presenter provider that runs only once and keeps the SessionModule for later reads. Each
 * inject call sets the presenter, reads five values fresh from the SessionModule, refuses any
 * null, and writes them through PlayBtnMembersInjector's static setters.
 */
package capa.videoedit.play;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerPlayBtnComponent implements PlayBtnLinkerBuilder.Component {
    /**
     * Set once in initialize. DoubleCheck makes the first get() call PlayBtnModule.presenter() and
     * hands the same PlayViewHolder to every later inject on this component.
     */
    private javax.inject.Provider<PlayViewHolder> cacheProvider;
    /**
     * Kept because injectFields asks this module again on every inject instead of caching its
     * values.
     */
    private final PlayBtnLinkerBuilder.SessionModule moduleHolder;

    @Override
    public void inject(PlayBtnController controller) {
        injectFields(controller);
    }

    @CanIgnoreReturnValue
    private PlayBtnController injectFields(PlayBtnController controller) {
        // The presenter is set before the other fields, through PresenterInjector rather than a
        // direct field write.
        PresenterInjector.setPresenter(controller, cacheProvider.get());
        // A null from any SessionModule method throws NullPointerException here. The controller
        // can then have the presenter and earlier fields set while the later ones stay unset.
        PlayBtnMembersInjector.setVideoPlayer(controller, Preconditions.checkNotNull(moduleHolder.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnMembersInjector.setPlayTypeEvent(controller, Preconditions.checkNotNull(moduleHolder.playTypeEvent(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnMembersInjector.setEditableVideo(controller, Preconditions.checkNotNull(moduleHolder.editableVideo(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnMembersInjector.setSession(controller, Preconditions.checkNotNull(moduleHolder.session(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnMembersInjector.setAudioEditor(controller, Preconditions.checkNotNull(moduleHolder.audioEditor(), "Cannot return null from a non-@Nullable component method"));
        return controller;
    }

    /**
     * Reached only from Builder.build, after both modules have passed their checks.
     */
    private DaggerPlayBtnComponent(PlayBtnLinkerBuilder.PlayBtnModule playBtnModule, PlayBtnLinkerBuilder.SessionModule sessionModule) {
        this.moduleHolder = sessionModule;
        initialize(playBtnModule, sessionModule);
    }

    private void initialize(PlayBtnLinkerBuilder.PlayBtnModule playBtnModule, PlayBtnLinkerBuilder.SessionModule sessionModule) {
        // Only the presenter binding needs setup here. The session values are read on demand from
        // moduleHolder.
        this.cacheProvider = DoubleCheck.provider(PlayBtnProvideFactory.create(playBtnModule));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayBtnLinkerBuilder.PlayBtnModule playBtnModule;
        private PlayBtnLinkerBuilder.SessionModule sessionModule;

        private Builder() {
        }

        public Builder setPlayBtnModule(PlayBtnLinkerBuilder.PlayBtnModule playBtnModule) {
            this.playBtnModule = Preconditions.checkNotNull(playBtnModule);
            return this;
        }

        public Builder setSessionModule(PlayBtnLinkerBuilder.SessionModule sessionModule) {
            this.sessionModule = Preconditions.checkNotNull(sessionModule);
            return this;
        }

        public PlayBtnLinkerBuilder.Component build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class if its
            // setter was never called. The setters themselves reject null with
            // NullPointerException.
            Preconditions.checkBuilderRequirement(this.playBtnModule, PlayBtnLinkerBuilder.PlayBtnModule.class);
            Preconditions.checkBuilderRequirement(this.sessionModule, PlayBtnLinkerBuilder.SessionModule.class);
            return new DaggerPlayBtnComponent(this.playBtnModule, this.sessionModule);
        }
    }
}
