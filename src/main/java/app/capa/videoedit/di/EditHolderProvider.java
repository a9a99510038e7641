package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VideoEditPresenter that the component injects as the controller's presenter. It is not
 * cached here; DoubleCheck in the component keeps one instance.
 */
public final class EditHolderProvider implements Factory<VideoEditPresenter> {
    private final VideoEditDependencies dependencies;

    public EditHolderProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static EditHolderProvider create(VideoEditDependencies dependencies) {
        return new EditHolderProvider(dependencies);
    }

    /**
     * This throws NullPointerException if dependencies.editHolder() returns null.
     */
    public static VideoEditPresenter provideEditHolder(VideoEditDependencies dependencies) {
        return Preconditions.checkNotNull(dependencies.editHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoEditPresenter get() {
        return provideEditHolder(this.dependencies);
    }
}
