/*
 * Injects a GoNextController from six separate providers. injectMembers pulls one value from each,
 * presenter first, and writes them in a fixed order. Each static inject method assigns a single
 * field, and GoNextComponent calls these same methods with values from its own sources instead of
 * providers. Unlike the component, nothing here checks for null, so whatever a provider returns,
 * null included, is stored as is.
 */
package capa.gonext.di;

import app.base.HostActivity;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class GoNextControllerMembersInjector implements MembersInjector<GoNextController> {
  private final Provider<GoNextPresenter> storeProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<TextEditDataSource> editorStateProvider;

  private final Provider<TimelineEditor> clipEditorProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs. Each
   * call to injectMembers calls get() on all six again, so whether two controllers share a value
   * depends on what the providers return.
   */
  public GoNextControllerMembersInjector(Provider<GoNextPresenter> storeProvider,
      Provider<HostActivity> activityProvider, Provider<TextEditDataSource> editorStateProvider,
      Provider<TimelineEditor> clipEditorProvider, Provider<CapaSession> sessionProvider,
      Provider<EditableVideo> editableVideoProvider) {
    this.storeProvider = storeProvider;
    this.activityProvider = activityProvider;
    this.editorStateProvider = editorStateProvider;
    this.clipEditorProvider = clipEditorProvider;
    this.sessionProvider = sessionProvider;
    this.editableVideoProvider = editableVideoProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<GoNextController> create(Provider<GoNextPresenter> storeProvider,
      Provider<HostActivity> activityProvider, Provider<TextEditDataSource> editorStateProvider,
      Provider<TimelineEditor> clipEditorProvider, Provider<CapaSession> sessionProvider,
      Provider<EditableVideo> editableVideoProvider) {
    return new GoNextControllerMembersInjector(storeProvider, activityProvider, editorStateProvider, clipEditorProvider, sessionProvider, editableVideoProvider);
  }

  @Override
  public void injectMembers(GoNextController instance) {
    // Order matters on failure: if any provider's get() throws, every field after it in this list
    // stays unset.
    PresenterInjector.setPresenter(instance, storeProvider.get());
    injectActivity(instance, activityProvider.get());
    injectEditorState(instance, editorStateProvider.get());
    injectClipEditor(instance, clipEditorProvider.get());
    injectSession(instance, sessionProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
  }

  /**
   * The annotation's string names the controller field this method writes. The plain assignment
   * needs that field to be visible from this package, as do the setters below.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextController.activity")
  public static void injectActivity(GoNextController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextController.editorState")
  public static void injectEditorState(GoNextController instance, TextEditDataSource editorState) {
    instance.editorState = editorState;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextController.clipEditor")
  public static void injectClipEditor(GoNextController instance, TimelineEditor clipEditor) {
    instance.clipEditor = clipEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextController.session")
  public static void injectSession(GoNextController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextController.editableVideo")
  public static void injectEditableVideo(GoNextController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }
}
