/*
 * Supplies the HostActivity behind activityProvider, which feeds setActivity and hostActivity().
 * Each get() calls dependencies.activity() again, since nothing is cached here.
 */
package app.capa.videoedit.di;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditorApiProvider implements Factory<HostActivity> {
    private final VideoEditDependencies dependencies;

    public VideoEditorApiProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static HostActivity provideActivity(VideoEditDependencies dependencies) {
        // A null activity throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VideoEditorApiProvider create(VideoEditDependencies dependencies) {
        return new VideoEditorApiProvider(dependencies);
    }

    @Override
    public HostActivity get() {
        return provideActivity(this.dependencies);
    }
}
