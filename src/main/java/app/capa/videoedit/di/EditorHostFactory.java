package app.capa.videoedit.di;

import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the component's editorHost() as a CapaSession; get() delegates every call, so no
 * instance is cached in this factory.
 */
public final class EditorHostFactory implements Factory<CapaSession> {
  private final VideoEditDependencies component;

  public EditorHostFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public CapaSession get() {
    return provideEditorHost(component);
  }

  public static EditorHostFactory create(VideoEditDependencies component) {
    return new EditorHostFactory(component);
  }

  public static CapaSession provideEditorHost(VideoEditDependencies component) {
    // Throws NullPointerException if editorHost() returns null, since the binding is not marked
    // nullable.
    return Preconditions.checkNotNull(component.editorHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
