/*
 * Exposes the MusicBean PublishSubject from musicBeanSubject(). get() delegates to
 * provideItemSubject, which reads the component again on each call, so scope and sharing belong to
 * the component.
 */
package app.capa.videoedit.di;

import app.bgm.MusicBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the component's musicBeanSubject(); ClipSubjectFactory binds the same
 * io.reactivex.subjects.PublishSubject<MusicBean> type from bgmSubject(), so qualifiers keep them apart.
 */
public final class ItemSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<MusicBean>> {
  private final VideoEditDependencies component;

  public ItemSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<MusicBean> get() {
    return provideItemSubject(component);
  }

  public static ItemSubjectFactory create(VideoEditDependencies component) {
    return new ItemSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<MusicBean> provideItemSubject(VideoEditDependencies component) {
    // checkNotNull turns a null subject into a NullPointerException at injection time. Subscribers
    // then receive only items emitted after they subscribe.
    return Preconditions.checkNotNull(component.musicBeanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
