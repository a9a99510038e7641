/*
 * Exposes the module's confirm-dialog result PublishSubject to Dagger: get() and the static
 * provideFollowEvents both call confirmDialogResults() on the module held since construction.
 */
package app.profile.di2;

import app.confirm.dialog.ConfirmDialogData;
import app.profile.di2.ProfileUserBuilder.ProfileUserModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowEventsProvider implements Factory<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> {
    private final ProfileUserModule module;

    public FollowEventsProvider(ProfileUserModule module) {
        this.module = module;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ConfirmDialogData> get() {
        return provideFollowEvents(this.module);
    }

    public static FollowEventsProvider create2(ProfileUserModule module) {
        return new FollowEventsProvider(module);
    }

    /**
     * Asks the module again on each call, so any sharing depends on the module or on a caching
     * wrapper; a null result throws NullPointerException with the message below.
     */
    public static io.reactivex.subjects.PublishSubject<ConfirmDialogData> provideFollowEvents(ProfileUserModule instance) {
        return Preconditions.checkNotNull(instance.confirmDialogResults(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
