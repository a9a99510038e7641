/*
 * Reads the EditorModel from the AppComponent for CoverEditComponentImpl, whose DoubleCheck keeps
 * the first one for all later editorModel() calls.
 */
package app.capa.coveredit;

import app.capa.cover.crop.EditorModel;
import app.capa.coveredit.AppProtos.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorModelFactory implements Factory<EditorModel> {
  private final AppComponent module;

  public EditorModelFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public EditorModel get() {
    return provideEditorModel(module);
  }

  public static EditorModelFactory create(AppComponent module) {
    return new EditorModelFactory(module);
  }

  public static EditorModel provideEditorModel(AppComponent instance) {
    // Null is rejected here with a NullPointerException, so callers of editorModel() never receive
    // null.
    return Preconditions.checkNotNull(instance.editorModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
