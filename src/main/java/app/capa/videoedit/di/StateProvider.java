/*
 * Supplies the PublishSubject<VideoTagEvent> behind videoTagSubjectProvider, which inject passes
 * to setVideoTag and videoTagSubject() returns. Every get() calls dependencies.videoTagSubject();
 * the component's DoubleCheck keeps one result.
 */
package app.capa.videoedit.di;

import app.caption.model.VideoTagEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProvider implements Factory<io.reactivex.subjects.PublishSubject<VideoTagEvent>> {
    private final VideoEditDependencies dependencies;

    public StateProvider(VideoEditDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static StateProvider create(VideoEditDependencies dependencies) {
        return new StateProvider(dependencies);
    }

    public static io.reactivex.subjects.PublishSubject<VideoTagEvent> provideVideoTagSubject(VideoEditDependencies dependencies) {
        // If videoTagSubject() returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(dependencies.videoTagSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<VideoTagEvent> get() {
        return provideVideoTagSubject(this.dependencies);
    }
}
