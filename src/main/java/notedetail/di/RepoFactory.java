/*
 * Dagger factory for the NoteFeedViewModel from NoteDetailModule.repo(); the component caches it,
 * so the controller's repo field and getRepo() hold the same view model.
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;
import notedetail.feed2.NoteFeedViewModel;

public final class RepoFactory implements Factory<NoteFeedViewModel> {
    private final NoteDetailModule module;

    public RepoFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static RepoFactory create(NoteDetailModule module) {
        return new RepoFactory(module);
    }

    public static NoteFeedViewModel provideRepo(NoteDetailModule module) {
        // A null from repo() becomes a NullPointerException; this factory caches nothing.
        return Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NoteFeedViewModel get() {
        return provideRepo(this.module);
    }
}
