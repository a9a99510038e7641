/*
 * Supplies the component's TextDataAdapter through a Factory. get() forwards to the static
 * provideActionState, which asks the component on each call and rejects a null result.
 */
package app.capa.videoedit.di;

import addtext.view.TextDataAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionStateFactory implements Factory<TextDataAdapter> {
  private final VideoEditDependencies component;

  public ActionStateFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public TextDataAdapter get() {
    return provideActionState(component);
  }

  public static ActionStateFactory create(VideoEditDependencies component) {
    return new ActionStateFactory(component);
  }

  public static TextDataAdapter provideActionState(VideoEditDependencies component) {
    // checkNotNull throws NullPointerException with this message when textDataAdapter() yields
    // null, so callers never receive null.
    return Preconditions.checkNotNull(component.textDataAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
