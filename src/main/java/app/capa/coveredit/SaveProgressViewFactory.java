/*
 * Gets the SaveProgressView from the AppComponent; the component's DoubleCheck keeps that view and
 * returns it from each saveProgressView() call.
 */
package app.capa.coveredit;

import app.capa.coveredit.AppProtos.AppComponent;
import com.lorvodex.top.ui.widgets.SaveProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveProgressViewFactory implements Factory<SaveProgressView> {
  private final AppComponent module;

  public SaveProgressViewFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public SaveProgressView get() {
    // Calls the parent on each get(); caching happens only in the component.
    return provideSaveProgressView(module);
  }

  public static SaveProgressViewFactory create(AppComponent module) {
    return new SaveProgressViewFactory(module);
  }

  public static SaveProgressView provideSaveProgressView(AppComponent instance) {
    // A null view throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.saveProgressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
