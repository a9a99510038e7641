/*
 * Provides the EditProxy from the module's editorSession() to Dagger; every get() asks the module
 * again, so whether callers share one instance depends on the module.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.EditProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorSessionFactory implements Factory<EditProxy> {
  private final VideoEditDependencies module;

  public EditorSessionFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public EditProxy get() {
    return provideEditorSession(module);
  }

  public static EditorSessionFactory create(VideoEditDependencies module) {
    return new EditorSessionFactory(module);
  }

  public static EditProxy provideEditorSession(VideoEditDependencies module) {
    // Rejects a null EditProxy with NullPointerException and this message instead of passing null
    // on.
    return Preconditions.checkNotNull(module.editorSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
