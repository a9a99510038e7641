/*
 * Builds the injector for one NoteUserController, filling in a presenter and five other values.
 * The Builder requires a NoteUserInfoModule and a NoteUserInfoDependencies before build. The
 * module backs a DoubleCheck-wrapped NoteUserInfoProvider, so one presenter is created lazily and
 * shared by every controller this component injects. The other values are re-read from the
 * dependencies and null-checked on each injectMembers call.
 */
package search.result.note.item.user;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteUserInfoComponent implements SearchNoteFooterView.NoteUserInfoComponentContract {
    /**
     * Assigned once in initialize during construction; its first get fixes the presenter for the
     * lifetime of the component.
     */
    private Provider<NoteUserPresenter> noteProvider;
    /**
     * Provides the activity, streams and result type; none of them are cached, so each injection
     * sees whatever the dependency returns at that moment.
     */
    private final SearchNoteFooterView.NoteUserInfoDependencies module;
    private void initialize(SearchNoteFooterView.NoteUserInfoModule itemModule, SearchNoteFooterView.NoteUserInfoDependencies deps) {
        // one presenter instance per component
        this.noteProvider = DoubleCheck.provider(NoteUserInfoProvider.create(itemModule));
    }

    @CanIgnoreReturnValue
    private NoteUserController injectController(final NoteUserController noteUserKtx) {
        // The presenter is set before the activity and the streams.
        PresenterInjector.setPresenter(noteUserKtx, this.noteProvider.get());
        // A null from any dependency method throws NullPointerException here, and whatever was
        // injected before it stays in the controller.
        NoteUserInfoControllerMembersInjector.setActivity(noteUserKtx, Preconditions.checkNotNull(this.module.activity(), "Cannot return null from a non-@Nullable component method"));
        NoteUserInfoControllerMembersInjector.setUpdateObservable(noteUserKtx, Preconditions.checkNotNull(this.module.updateObservable(), "Cannot return null from a non-@Nullable component method"));
        NoteUserInfoControllerMembersInjector.setSearchResultType(noteUserKtx, Preconditions.checkNotNull(this.module.searchResultType(), "Cannot return null from a non-@Nullable component method"));
        NoteUserInfoControllerMembersInjector.setNoteMenuClickSubject(noteUserKtx, Preconditions.checkNotNull(this.module.noteMenuClickSubject(), "Cannot return null from a non-@Nullable component method"));
        NoteUserInfoControllerMembersInjector.setFollowUserObserver(noteUserKtx, Preconditions.checkNotNull(this.module.followUserObserver(), "Cannot return null from a non-@Nullable component method"));
        return noteUserKtx;
    }

    @Override
    public void injectMembers(final NoteUserController controller) {
        injectController(controller);
    }

    private NoteUserInfoComponent(final SearchNoteFooterView.NoteUserInfoModule itemModule, final SearchNoteFooterView.NoteUserInfoDependencies deps) {
        // Both arguments were already checked by the Builder, so neither can be null at this
        // point.
        this.module = deps;
        this.initialize(itemModule, deps);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SearchNoteFooterView.NoteUserInfoModule itemModule;
        private SearchNoteFooterView.NoteUserInfoDependencies dependencies;

        private Builder() {
        }

        public SearchNoteFooterView.NoteUserInfoComponentContract build() {
            // Fails with IllegalStateException naming the type when the item module or the
            // dependencies were never set.
            Preconditions.checkBuilderRequirement(this.itemModule, SearchNoteFooterView.NoteUserInfoModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, SearchNoteFooterView.NoteUserInfoDependencies.class);
            return new NoteUserInfoComponent(this.itemModule, this.dependencies);
        }

        public Builder setItemModule(final SearchNoteFooterView.NoteUserInfoModule itemModule) {
            // Null is rejected at set time rather than at build, which surfaces the error at the
            // faulty call site.
            this.itemModule = Preconditions.checkNotNull(itemModule);
            return this;
        }

        public Builder setDependencies(final SearchNoteFooterView.NoteUserInfoDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
