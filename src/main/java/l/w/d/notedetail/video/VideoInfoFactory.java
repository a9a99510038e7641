/*
 * Provides the observable of LifecycleEvent and Integer pairs from module.videoInfo(). Both
 * components hand this stream to RvItemControllerMembersInjector.injectLifecycleObservable. get()
 * calls the module each time, and caching is left to the DoubleCheck wrapper.
 */
package l.w.d.notedetail.video;

import app.recyclerview.inject.LifecycleEvent;
import l.w.d.notedetail.video.FeedDialogs.Module;

import dagger.internal.Factory;

import io.reactivex.Observable;

import kotlin.Pair;

import static dagger.internal.Preconditions.checkNotNull;

public final class VideoInfoFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final Module module;

  public VideoInfoFactory(Module module) {
    this.module = module;
  }

  public static VideoInfoFactory create(Module module) {
    return new VideoInfoFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provide(Module module) {
    return checkNotNull(module.videoInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provide(module);
  }
}
