/*
 * Sets the presenter, the ImageDialog and the PostAssistantData on a PostAssistantController from
 * three providers. injectMembers takes one value from each provider per call, so sharing depends
 * on the providers given to create(). The component uses only the static injectDialog and
 * injectData.
 */
package assistant.di;

import app.core.controller.PresenterInjector;
import com.foundation.ui.dialog.ImageDialog;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class AssistantMembersInjector implements MembersInjector<PostAssistantController> {
  private final Provider<PostAssistantPresenter> presenterProvider;

  private final Provider<ImageDialog> dialogProvider;

  private final Provider<PostAssistantData> dataProvider;

  public AssistantMembersInjector(Provider<PostAssistantPresenter> presenterProvider,
      Provider<ImageDialog> dialogProvider,
      Provider<PostAssistantData> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogProvider = dialogProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PostAssistantController> create(
      Provider<PostAssistantPresenter> presenterProvider,
      Provider<ImageDialog> dialogProvider,
      Provider<PostAssistantData> dataProvider) {
    return new AssistantMembersInjector(presenterProvider, dialogProvider, dataProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.dialog.assistant.PostAssistantDialogController.data")
  public static void injectData(PostAssistantController instance, PostAssistantData data) {
    // Direct field write with no null check.
    instance.data = data;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.dialog.assistant.PostAssistantDialogController.dialog")
  public static void injectDialog(PostAssistantController instance, ImageDialog dialog) {
    // Direct field write with no null check.
    instance.dialog = dialog;
  }

  @Override
  public void injectMembers(PostAssistantController instance) {
    // Order is presenter, dialog, then data, which matches the component. An exception from one
    // get() leaves the later fields unset.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectData(instance, dataProvider.get());
  }
}
