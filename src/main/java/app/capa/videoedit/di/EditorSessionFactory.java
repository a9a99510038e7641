package app.capa.videoedit.di;

import com.app.capa.videoedit.core.EditorSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's editorSession() fresh on each get(), so any sharing depends on the module.
 */
public final class EditorSessionFactory implements Factory<EditorSession> {
  private final ImageCropMembersInjector.ImageCropModule module;

  public EditorSessionFactory(ImageCropMembersInjector.ImageCropModule module) {
    this.module = module;
  }

  @Override
  public EditorSession get() {
    return provideEditorSession(module);
  }

  public static EditorSessionFactory create(ImageCropMembersInjector.ImageCropModule module) {
    return new EditorSessionFactory(module);
  }

  /**
   * A null session throws NullPointerException here before it can be injected.
   */
  public static EditorSession provideEditorSession(ImageCropMembersInjector.ImageCropModule module) {
    return Preconditions.checkNotNull(module.editorSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
