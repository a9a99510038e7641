/*
 * Writes six values into a DislikeDialogController: the presenter through PresenterInjector, and
 * five fields (dialog, adapter, source data, item-click subject, feedback-success subject) through
 * static setters. DislikeControllerComponentImpl calls those static setters with its cached
 * values. injectMembers instead pulls each value from the providers given at construction, in the
 * same order the component uses. This class holds no cache, so sharing across controllers depends
 * entirely on those providers.
 */
package dislike.controller.inject;

import com.lorvodex.top.entities.DislikeCategoryItem;
import app.foundation.Dialog2;
import app.core.controller.PresenterInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DislikeControllerMembersInjector implements MembersInjector<DislikeDialogController> {
  private final Provider<DislikeDialogPresenter> dataProvider;

  private final Provider<Dialog2> dialogProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<DislikeSourceData> sourceProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> itemClicksProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<DislikeCategoryItem>> feedbackSuccessProvider;

  public DislikeControllerMembersInjector(Provider<DislikeDialogPresenter> dataProvider,
      Provider<Dialog2> dialogProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<DislikeSourceData> sourceProvider, Provider<io.reactivex.subjects.PublishSubject<Integer>> itemClicksProvider,
      Provider<io.reactivex.subjects.PublishSubject<DislikeCategoryItem>> feedbackSuccessProvider) {
    this.dataProvider = dataProvider;
    this.dialogProvider = dialogProvider;
    this.adapterProvider = adapterProvider;
    this.sourceProvider = sourceProvider;
    this.itemClicksProvider = itemClicksProvider;
    this.feedbackSuccessProvider = feedbackSuccessProvider;
  }

  public static MembersInjector<DislikeDialogController> create(
      Provider<DislikeDialogPresenter> dataProvider, Provider<Dialog2> dialogProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, Provider<DislikeSourceData> sourceProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> itemClicksProvider,
      Provider<io.reactivex.subjects.PublishSubject<DislikeCategoryItem>> feedbackSuccessProvider) {
    return new DislikeControllerMembersInjector(dataProvider, dialogProvider, adapterProvider, sourceProvider, itemClicksProvider, feedbackSuccessProvider);
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package. The annotation
   * records which field the setter fills.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.DislikeDialogController.adapter")
  public static void injectAdapter(DislikeDialogController controller, com.drakeet.multitype.MultiTypeAdapter adapter) {
    controller.adapter = adapter;
  }

  /**
   * Overwrites any earlier dialog without a null check; the component passes values that the
   * factories have already null-checked.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.DislikeDialogController.dialog")
  public static void injectDialog(DislikeDialogController controller, Dialog2 dialog) {
    controller.dialog = dialog;
  }

  /**
   * The subject set here carries DislikeCategoryItem values. Calling the setter again replaces the
   * earlier subject.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.DislikeDialogController.feedbackSuccess")
  public static void injectFeedbackSuccess(DislikeDialogController controller,
      io.reactivex.subjects.PublishSubject<DislikeCategoryItem> feedbackSuccess) {
    controller.feedbackSuccess = feedbackSuccess;
  }

  /**
   * The Integer subject set here is the same object that DislikeControllerComponentImpl returns
   * from getClickEvents when its cached provider is used.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.DislikeDialogController.itemClicks")
  public static void injectItemClicks(DislikeDialogController controller,
      io.reactivex.subjects.PublishSubject<Integer> itemClicks) {
    controller.itemClicks = itemClicks;
  }

  /**
   * Plain field write with no validation, like the other setters in this class.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.DislikeDialogController.sourceData")
  public static void injectSourceData(DislikeDialogController controller,
      DislikeSourceData sourceData) {
    controller.sourceData = sourceData;
  }

  @Override
  public void injectMembers(DislikeDialogController instance) {
    // Each provider's get runs once per call, so providers that do not cache give each injected
    // controller fresh objects.
    PresenterInjector.setPresenter(instance, dataProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSourceData(instance, sourceProvider.get());
    injectItemClicks(instance, itemClicksProvider.get());
    injectFeedbackSuccess(instance, feedbackSuccessProvider.get());
  }
}
