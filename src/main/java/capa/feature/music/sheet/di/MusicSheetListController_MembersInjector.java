/*
 * Assigns the list controller's injectable fields. Each static inject method writes one field, and
 * the component calls these directly. An instance built by create() instead holds four providers,
 * and injectMembers pulls one value from each. Both routes set the presenter first, then the
 * activity, the adapter and the request subject.
 */
package capa.feature.music.sheet.di;

import app.core.controller.PresenterInjector;
import app.capa.init.music.sheet.MusicSheetRequest;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;
import app.base.HostActivity;
import io.reactivex.subjects.PublishSubject;

public final class MusicSheetListController_MembersInjector implements MembersInjector<MusicSheetListController> {
  /**
   * Caching depends on the providers passed in. injectMembers calls get() once per field per call,
   * so whether controllers share instances follows those providers.
   */
  private final Provider<MusicSheetController> controllerProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<PublishSubject<MusicSheetRequest>> subjectProvider;

  public MusicSheetListController_MembersInjector(Provider<MusicSheetController> controllerProvider,
      Provider<HostActivity> activityProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<PublishSubject<MusicSheetRequest>> subjectProvider) {
    this.controllerProvider = controllerProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.subjectProvider = subjectProvider;
  }

  public static MembersInjector<MusicSheetListController> create(
      Provider<MusicSheetController> controllerProvider, Provider<HostActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<PublishSubject<MusicSheetRequest>> subjectProvider) {
    return new MusicSheetListController_MembersInjector(controllerProvider, activityProvider, adapterProvider, subjectProvider);
  }

  /**
   * The annotation records which controller field this setter targets. The body is a plain
   * assignment, so the field must be accessible from this package, and a null argument is stored
   * as is.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.music.sheet.MusicSheetListController.activity")
  public static void injectActivity(MusicSheetListController instance, HostActivity activity) {
      instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.music.sheet.MusicSheetListController.adapter")
  public static void injectAdapter(MusicSheetListController instance, MultiTypeAdapter adapter) {
      instance.adapter = adapter;
  }

  @Named("music_library_request_sheet_list")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.music.sheet.MusicSheetListController.subjectLoadSheetList")
  public static void injectSubject(MusicSheetListController instance, PublishSubject<MusicSheetRequest> subject) {
      instance.subjectLoadSheetList = subject;
  }

  @Override
  public void injectMembers(MusicSheetListController instance) {
      // Calling injectMembers again on the same controller overwrites every field with the
      // providers' current values.
      PresenterInjector.setPresenter(instance, controllerProvider.get());
      injectActivity(instance, activityProvider.get());
      injectAdapter(instance, adapterProvider.get());
      injectSubject(instance, subjectProvider.get());
  }
}
