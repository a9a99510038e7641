package app.capa.videoedit.di;

import app.caption.model.EntranceVisibilityEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the EntranceVisibilityEvent subject typed as p.a.g1.e, asking the component's
 * entranceVisibilitySubject() on every get() call.
 */
public final class GroupSubjectFactory implements Factory<p.a.g1.e<EntranceVisibilityEvent>> {
  private final VideoEditBuilder.Component component;

  public GroupSubjectFactory(VideoEditBuilder.Component component) {
    this.component = component;
  }

  @Override
  public p.a.g1.e<EntranceVisibilityEvent> get() {
    return provideGroupSubject(component);
  }

  public static GroupSubjectFactory create(VideoEditBuilder.Component component) {
    return new GroupSubjectFactory(component);
  }

  public static p.a.g1.e<EntranceVisibilityEvent> provideGroupSubject(VideoEditBuilder.Component component) {
    // Throws NullPointerException if entranceVisibilitySubject() returns null, so consumers never
    // see a null subject.
    return Preconditions.checkNotNull(component.entranceVisibilitySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
