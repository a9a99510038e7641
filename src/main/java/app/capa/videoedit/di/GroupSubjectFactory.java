/*
 * Gives injection sites the component's EntranceVisibilityEvent PublishSubject. get() and the
 * static provider follow one path, so a null subject is rejected the same way on both.
 */
package app.capa.videoedit.di;

import app.caption.model.EntranceVisibilityEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the EntranceVisibilityEvent subject typed as io.reactivex.subjects.PublishSubject, asking the component's
 * entranceVisibilitySubject() on every get() call.
 */
public final class GroupSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent>> {
  /**
   * Read on each get(). The factory caches nothing, so whether the subject is shared depends on
   * the component.
   */
  private final VideoEditDependencies component;

  public GroupSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent> get() {
    return provideGroupSubject(component);
  }

  public static GroupSubjectFactory create(VideoEditDependencies component) {
    return new GroupSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<EntranceVisibilityEvent> provideGroupSubject(VideoEditDependencies component) {
    // Subscribers see only visibility events emitted after they subscribe.
    return Preconditions.checkNotNull(component.entranceVisibilitySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
