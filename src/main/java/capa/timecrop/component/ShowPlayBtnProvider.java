/*
 * Forwards CropVideoTimeDependency.getShowPlayBtn() on every get(), and a null subject throws
 * NullPointerException with the quoted message. Because it is a PublishSubject, a subscriber sees
 * only Boolean values emitted after it subscribes.
 */
package capa.timecrop.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory for the io.reactivex.subjects.PublishSubject<Boolean> play-button subject.
 */
public final class ShowPlayBtnProvider implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
  private final CropVideoTimeDependency module;

  public ShowPlayBtnProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Boolean> get() {
    return provideShowPlayBtn(module);
  }

  public static ShowPlayBtnProvider create(CropVideoTimeDependency module) {
    return new ShowPlayBtnProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<Boolean> provideShowPlayBtn(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getShowPlayBtn(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
