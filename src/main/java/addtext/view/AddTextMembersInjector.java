/*
 * Fills the dependency fields of an AddTextController from fourteen providers, following Dagger's
 * MembersInjector contract. injectMembers takes one value from each provider per call. It attaches
 * the AddTextHolder as the controller's presenter through PresenterInjector, then hands every
 * other value to a static inject method that writes exactly one field. The static methods are
 * public, so a component can call them directly with values it gets elsewhere, as
 * DaggerAddTextComponent does, without building this class. Nothing is cached here: a second
 * injectMembers call asks every provider again.
 */
package addtext.view;

import app.caption.model.AddStickerEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.CaptionUndoEvent;
import app.caption.model.ContainerParamEvent;
import app.caption.model.ContainerStateEvent;
import app.caption.model.FloatViewClickedEvent;
import app.caption.model.SubViewHidedEvent;
import app.caption.model.UpdateTextEvent;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class AddTextMembersInjector implements MembersInjector<AddTextController> {
  /**
   * Its value goes to PresenterInjector.setPresenter rather than to one of this class's static
   * inject methods, so no field signature is recorded for it here.
   */
  private final Provider<AddTextHolder> parentProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<TextDataAdapter> dataAdapterProvider;

  /**
   * The four BehaviorSubject providers, from this one through changeContainerState, carry subjects
   * that RxJava replays to late subscribers: a subscriber attached after an emission still
   * receives the most recent value.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  /**
   * The six PublishSubject providers, from here to showCancelDialog, deliver only events emitted
   * after a subscriber attaches, so a controller that subscribes late misses anything sent
   * earlier.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSuccessProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> captionUndoSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> clickCancelSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> showCancelDialogProvider;

  /**
   * A plain String, told apart from any other String binding only by the ParentNameInject
   * qualifier on injectParentName.
   */
  private final Provider<String> parentNameProvider;

  /**
   * Only stores the providers and calls none of them, so construction cannot fail on a missing
   * value. Several parameters share a type, so passing them in the wrong order still compiles and
   * lands a value in the wrong field.
   */
  public AddTextMembersInjector(Provider<AddTextHolder> parentProvider,
      Provider<HostActivity> activityProvider, Provider<TextDataAdapter> dataAdapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSuccessProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> captionUndoSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> clickCancelSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> showCancelDialogProvider, Provider<String> parentNameProvider) {
    this.parentProvider = parentProvider;
    this.activityProvider = activityProvider;
    this.dataAdapterProvider = dataAdapterProvider;
    this.floatViewClickedProvider = floatViewClickedProvider;
    this.onSubViewHidedProvider = onSubViewHidedProvider;
    this.changeContainerParamProvider = changeContainerParamProvider;
    this.changeContainerStateProvider = changeContainerStateProvider;
    this.addedTextSuccessProvider = addedTextSuccessProvider;
    this.addStickerSubjectProvider = addStickerSubjectProvider;
    this.captionUndoSubjectProvider = captionUndoSubjectProvider;
    this.updateTextSubjectProvider = updateTextSubjectProvider;
    this.clickCancelSubjectProvider = clickCancelSubjectProvider;
    this.showCancelDialogProvider = showCancelDialogProvider;
    this.parentNameProvider = parentNameProvider;
  }

  /**
   * Equivalent to the constructor, but returns the MembersInjector interface, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<AddTextController> create(Provider<AddTextHolder> parentProvider,
      Provider<HostActivity> activityProvider, Provider<TextDataAdapter> dataAdapterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> onSubViewHidedProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> changeContainerParamProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddedTextEvent>> addedTextSuccessProvider,
      Provider<io.reactivex.subjects.PublishSubject<AddStickerEvent>> addStickerSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<CaptionUndoEvent>> captionUndoSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<UpdateTextEvent>> updateTextSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> clickCancelSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> showCancelDialogProvider, Provider<String> parentNameProvider) {
    return new AddTextMembersInjector(parentProvider, activityProvider, dataAdapterProvider, floatViewClickedProvider, onSubViewHidedProvider, changeContainerParamProvider, changeContainerStateProvider, addedTextSuccessProvider, addStickerSubjectProvider, captionUndoSubjectProvider, updateTextSubjectProvider, clickCancelSubjectProvider, showCancelDialogProvider, parentNameProvider);
  }

  /**
   * Each provider's get() runs exactly once per call, in field order. If one throws, the fields
   * before it already hold their new values and the fields after it keep whatever they had.
   */
  @Override
  public void injectMembers(AddTextController instance) {
    // The presenter is attached first, before any field below is written.
    PresenterInjector.setPresenter(instance, parentProvider.get());
    // The activity and data adapter are written before any of the event subjects.
    injectActivity(instance, activityProvider.get());
    injectDataAdapter(instance, dataAdapterProvider.get());
    injectFloatViewClicked(instance, floatViewClickedProvider.get());
    injectOnSubViewHided(instance, onSubViewHidedProvider.get());
    injectChangeContainerParam(instance, changeContainerParamProvider.get());
    injectChangeContainerState(instance, changeContainerStateProvider.get());
    injectAddedTextSuccess(instance, addedTextSuccessProvider.get());
    injectAddStickerSubject(instance, addStickerSubjectProvider.get());
    // The method names and field names differ here: injectCaptionUndo writes captionUndoSubject,
    // and injectUpdateTextStyle writes updateTextSubject. Trace uses by the field name.
    injectCaptionUndo(instance, captionUndoSubjectProvider.get());
    injectUpdateTextStyle(instance, updateTextSubjectProvider.get());
    // clickCancelSubject and showCancelDialog share the type io.reactivex.subjects.PublishSubject<Integer>, so only their
    // qualifiers "TextClickCancel" and "ShowCancelDialog" keep them apart; swapping them would
    // still compile.
    injectClickCancel(instance, clickCancelSubjectProvider.get());
    injectShowCancelDialog(instance, showCancelDialogProvider.get());
    // Written last. This class checks no value for null, so a null from the provider is stored as
    // is.
    injectParentName(instance, parentNameProvider.get());
  }

  /**
   * Each static method assigns its field directly, so the target fields must be visible from
   * package addtext.view. The annotation string records which field the method fills.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.activity")
  public static void injectActivity(AddTextController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.dataAdapter")
  public static void injectDataAdapter(AddTextController instance, TextDataAdapter dataAdapter) {
    instance.dataAdapter = dataAdapter;
  }

  @Named("FloatViewClicked")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.floatViewClicked")
  public static void injectFloatViewClicked(AddTextController instance,
      io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> floatViewClicked) {
    instance.floatViewClicked = floatViewClicked;
  }

  @Named("SubViewHided")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.onSubViewHided")
  public static void injectOnSubViewHided(AddTextController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHided) {
    instance.onSubViewHided = onSubViewHided;
  }

  @Named("ChangeContainerParam")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.changeContainerParam")
  public static void injectChangeContainerParam(AddTextController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> changeContainerParam) {
    instance.changeContainerParam = changeContainerParam;
  }

  /**
   * The qualifier is spelled ChangeContainerSTATE, with upper-case STATE, and a binding must use
   * exactly this spelling.
   */
  @Named("ChangeContainerSTATE")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.changeContainerState")
  public static void injectChangeContainerState(AddTextController instance,
      io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> changeContainerState) {
    instance.changeContainerState = changeContainerState;
  }

  @Named("AddedTextSuccess")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.addedTextSuccess")
  public static void injectAddedTextSuccess(AddTextController instance,
      io.reactivex.subjects.PublishSubject<AddedTextEvent> addedTextSuccess) {
    instance.addedTextSuccess = addedTextSuccess;
  }

  @Named("AddSticker")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.addStickerSubject")
  public static void injectAddStickerSubject(AddTextController instance,
      io.reactivex.subjects.PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }

  /**
   * Unlike the others, this qualifier is written in lower case with underscores,
   * caption_undo_event, and the binding must use the same string.
   */
  @Named("caption_undo_event")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.captionUndoSubject")
  public static void injectCaptionUndo(AddTextController instance,
      io.reactivex.subjects.PublishSubject<CaptionUndoEvent> captionUndoSubject) {
    instance.captionUndoSubject = captionUndoSubject;
  }

  @Named("UpdateTextStyle")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.updateTextSubject")
  public static void injectUpdateTextStyle(AddTextController instance,
      io.reactivex.subjects.PublishSubject<UpdateTextEvent> updateTextSubject) {
    instance.updateTextSubject = updateTextSubject;
  }

  /**
   * The subject's Integer values pass through untouched; this class gives them no meaning and
   * checks no range.
   */
  @Named("TextClickCancel")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.clickCancelSubject")
  public static void injectClickCancel(AddTextController instance,
      io.reactivex.subjects.PublishSubject<Integer> clickCancelSubject) {
    instance.clickCancelSubject = clickCancelSubject;
  }

  /**
   * Writes the showCancelDialog field, whose name carries no Subject suffix even though it holds a
   * PublishSubject.
   */
  @Named("ShowCancelDialog")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.showCancelDialog")
  public static void injectShowCancelDialog(AddTextController instance,
      io.reactivex.subjects.PublishSubject<Integer> showCancelDialog) {
    instance.showCancelDialog = showCancelDialog;
  }

  /**
   * DaggerAddTextComponent passes this String without a null check, unlike every other value it
   * injects, so parentName can end up null.
   */
  @Named("ParentNameInject")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextController.parentName")
  public static void injectParentName(AddTextController instance, String parentName) {
    instance.parentName = parentName;
  }
}
