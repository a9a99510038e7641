/*
 * Adapts the module's getDialog() into a Factory of ImageDialog, which the component caches with
 * DoubleCheck.
 */
package assistant.di;

import com.foundation.ui.dialog.ImageDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssistantDialogProvider implements Factory<ImageDialog> {
  private final PostAssistantBuilder.PostAssistantModule module;

  public AssistantDialogProvider(PostAssistantBuilder.PostAssistantModule module) {
    this.module = module;
  }

  public static AssistantDialogProvider create(PostAssistantBuilder.PostAssistantModule module) {
    return new AssistantDialogProvider(module);
  }

  public static ImageDialog provideDialog(PostAssistantBuilder.PostAssistantModule instance) {
    // The module method here is getDialog(). A null result throws NullPointerException with this
    // message, and each call reaches the module again.
    return Preconditions.checkNotNull(instance.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageDialog get() {
    return provideDialog(module);
  }
}
