/*
 * Builds the injector that fills one NoteVideoItemController with a presenter and seven other
 * values. The Builder needs both a NoteVideoModule and a Dependency before build. The module feeds
 * a NoteVideoItemProvider wrapped in DoubleCheck, so the presenter is created lazily on the first
 * injection and then reused by every controller this component injects. The Dependency is queried
 * afresh on each injection. injectMembers hands off to injectController, which sets the presenter
 * first and then each field through the static setters of NoteVideoItemControllerMembersInjector.
 */
package app.note.video.presenter;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteVideoItemComponent implements NoteVideoItemBuilder.NoteVideoComponent {
    /**
     * Assigned only in initialize, which the constructor calls, so it is non-null by the time
     * injectMembers can run.
     */
    private Provider<NoteVideoPresenter> noteVideoItemProvider;
    /**
     * Source of every non-presenter value; its methods are called again on each injection rather
     * than cached here.
     */
    private final NoteVideoItemBuilder.Dependency module;
    /**
     * Only itemModule is read here, and the presenter itself is not built until the first get.
     */
    private void initialize(final NoteVideoItemBuilder.NoteVideoModule itemModule, final NoteVideoItemBuilder.Dependency deps) {
        // one presenter instance per component
        this.noteVideoItemProvider = DoubleCheck.provider(NoteVideoItemProvider.create(itemModule));
    }

    @CanIgnoreReturnValue
    private NoteVideoItemController injectController(final NoteVideoItemController noteVideoKtx) {
        // The presenter goes in before any field, and every call hands PresenterInjector the same
        // cached instance.
        PresenterInjector.setPresenter(noteVideoKtx, this.noteVideoItemProvider.get());
        // Each value is null-checked before assignment, so a null return throws
        // NullPointerException and leaves the controller partly injected, with the presenter and
        // any earlier fields already set.
        NoteVideoItemControllerMembersInjector.setUpdateObservable(noteVideoKtx, Preconditions.checkNotNull(this.module.getNoteActionStream(), "Cannot return null from a non-@Nullable component method"));
        NoteVideoItemControllerMembersInjector.setSearchResultType(noteVideoKtx, Preconditions.checkNotNull(this.module.getEngageTracker(), "Cannot return null from a non-@Nullable component method"));
        NoteVideoItemControllerMembersInjector.setClickNoteVideoObserver(noteVideoKtx, Preconditions.checkNotNull(this.module.itemTouchEvents(), "Cannot return null from a non-@Nullable component method"));
        NoteVideoItemControllerMembersInjector.setIsAudioPlayingSubject(noteVideoKtx, Preconditions.checkNotNull(this.module.itemEvents(), "Cannot return null from a non-@Nullable component method"));
        NoteVideoItemControllerMembersInjector.setViewRecycledSubject(noteVideoKtx, Preconditions.checkNotNull(this.module.recycleEvents(), "Cannot return null from a non-@Nullable component method"));
        NoteVideoItemControllerMembersInjector.setUserStartVideoEvent(noteVideoKtx, Preconditions.checkNotNull(this.module.itemLifecycle(), "Cannot return null from a non-@Nullable component method"));
        NoteVideoItemControllerMembersInjector.setTabSwitchObserver(noteVideoKtx, Preconditions.checkNotNull(this.module.itemBindEvents(), "Cannot return null from a non-@Nullable component method"));
        // The controller is returned only for chaining; injectMembers ignores it, which
        // CanIgnoreReturnValue allows.
        return noteVideoKtx;
    }

    @Override
    public void injectMembers(final NoteVideoItemController controller) {
        this.injectController(controller);
    }

    private NoteVideoItemComponent(final NoteVideoItemBuilder.NoteVideoModule itemModule, final NoteVideoItemBuilder.Dependency deps) {
        // Reached only from Builder.build, which has already rejected a missing module or
        // dependency.
        this.module = deps;
        this.initialize(itemModule, deps);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NoteVideoItemBuilder.NoteVideoModule itemModule;
        private NoteVideoItemBuilder.Dependency dependencies;

        private Builder() {
        }

        public NoteVideoItemBuilder.NoteVideoComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // its setter was never called.
            Preconditions.checkBuilderRequirement(this.itemModule, NoteVideoItemBuilder.NoteVideoModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, NoteVideoItemBuilder.Dependency.class);
            return new NoteVideoItemComponent(this.itemModule, this.dependencies);
        }

        public Builder setItemModule(final NoteVideoItemBuilder.NoteVideoModule itemModule) {
            // Null is rejected here at set time, and calling the setter again simply replaces the
            // earlier value.
            this.itemModule = Preconditions.checkNotNull(itemModule);
            return this;
        }

        public Builder setDependencies(final NoteVideoItemBuilder.Dependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
