/*
 * Fills a SecretChangeController's presenter and four fields from five providers supplied at
 * construction, either all at once through injectMembers or field by field through the static
 * inject methods that SecretChangeComponent calls directly. Unlike the component, it does no
 * caching itself: each injectMembers call runs get on every provider, so whether values are shared
 * depends on the kind of Provider passed in.
 */
package app.settings.secret.change;

import app.core.controller.PresenterInjector;
import com.lorvodex.top.settings.secret.bean.SecretItem;
import com.lorvodex.top.settings.secret.bean.SecretOption;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

public final class SecretChangeMembersInjector implements MembersInjector<SecretChangeController> {
  /**
   * Held as given with no null check, so a null provider only fails when injectMembers reaches it.
   */
  private final Provider<SecretChangeInteractor> controllerProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<SecretItem> secretItemProvider;

  private final Provider<app.foundation.Dialog2> dialogProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>>> selectedSubjectProvider;

  public SecretChangeMembersInjector(Provider<SecretChangeInteractor> controllerProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, Provider<SecretItem> secretItemProvider,
      Provider<app.foundation.Dialog2> dialogProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>>> selectedSubjectProvider) {
    this.controllerProvider = controllerProvider;
    this.adapterProvider = adapterProvider;
    this.secretItemProvider = secretItemProvider;
    this.dialogProvider = dialogProvider;
    this.selectedSubjectProvider = selectedSubjectProvider;
  }

  /**
   * Does the same as the constructor but returns the result as the MembersInjector interface type.
   */
  public static MembersInjector<SecretChangeController> create(
      Provider<SecretChangeInteractor> controllerProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, Provider<SecretItem> secretItemProvider,
      Provider<app.foundation.Dialog2> dialogProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>>> selectedSubjectProvider) {
    return new SecretChangeMembersInjector(controllerProvider, adapterProvider, secretItemProvider, dialogProvider, selectedSubjectProvider);
  }

  /**
   * Writes the field directly, so the controller's adapter field must be visible from this
   * package; a null argument is stored as it is.
   */
  @InjectedFieldSignature("com.lorvodex.top.settings.secret.dialog.SecretChangeController.adapter")
  public static void injectAdapter(SecretChangeController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.settings.secret.dialog.SecretChangeController.dialog")
  public static void injectDialog(SecretChangeController instance, app.foundation.Dialog2 dialog) {
    instance.dialog = dialog;
  }

  @InjectedFieldSignature("com.lorvodex.top.settings.secret.dialog.SecretChangeController.secretItem")
  public static void injectSecretItem(SecretChangeController instance, SecretItem secretItem) {
    instance.secretItem = secretItem;
  }

  /**
   * Carries SecretItem and SecretOption pairs; under SecretChangeComponent the cached provider
   * hands every injected controller the same subject instance.
   */
  @InjectedFieldSignature("com.lorvodex.top.settings.secret.dialog.SecretChangeController.selectedSubject")
  public static void injectSelectedSubject(SecretChangeController instance,
      io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>> selectedSubject) {
    instance.selectedSubject = selectedSubject;
  }

  @Override
  public void injectMembers(SecretChangeController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSecretItem(instance, secretItemProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectSelectedSubject(instance, selectedSubjectProvider.get());
  }
}
