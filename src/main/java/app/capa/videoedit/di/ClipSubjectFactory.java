/*
 * Provides the MusicBean PublishSubject that the component returns from bgmSubject(). get() and
 * the static provider share one path, and each call asks the component anew.
 */
package app.capa.videoedit.di;

import app.bgm.MusicBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<MusicBean>> {
  private final VideoEditDependencies component;

  public ClipSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<MusicBean> get() {
    return provideClipSubject(component);
  }

  public static ClipSubjectFactory create(VideoEditDependencies component) {
    return new ClipSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<MusicBean> provideClipSubject(VideoEditDependencies component) {
    // A null from bgmSubject() throws NullPointerException here instead of reaching subscribers.
    // ItemSubjectFactory provides the same type from musicBeanSubject().
    return Preconditions.checkNotNull(component.bgmSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
