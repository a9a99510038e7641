/*
 * Fills a TextStylePage from six providers, alongside the inline steps in
 * TextStyleListComponentImpl, which calls the static field setters here directly with its own
 * values. The providers are stored exactly as passed, and each injectMembers call invokes every
 * provider's get() once. Whether pages share objects therefore depends entirely on the providers
 * given. Nothing is null-checked here, so a provider returning null leaves that field null.
 */
package capa.cover.edit.textstyle.view;

import app.caption.model.CaptionListenerMarkerZ;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import com.lorvodex.top.ui.widgets.SaveProgressView;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets a TextStylePage's presenter and then its five injected fields, all taken from the
 * given providers.
 */
public final class TextStyleListControllerMembersInjector implements MembersInjector<TextStylePage> {
  /**
   * Holds the TextStylePresenter provider, whose value becomes the page's presenter in
   * injectMembers.
   */
  private final Provider<TextStylePresenter> injectSession;
  /**
   * Supplies the CapaSession stored in the page's session field, which is separate from the
   * presenter.
   */
  private final Provider<CapaSession> sessionProvider;
  private final Provider<SaveProgressView> progressViewProvider;
  private final Provider<TextStrokeAdapter> adapterProvider;
  private final Provider<TextStyleAdapterV2> adapterV2Provider;
  private final Provider<PublishSubject<CaptionListenerMarkerZ>> updateTextSubjectProvider;

  /**
   * The parameters follow the injection order in injectMembers: presenter, session, progress view,
   * stroke adapter, style adapter, subject.
   */
  public TextStyleListControllerMembersInjector(Provider<TextStylePresenter> injectSession, Provider<CapaSession> sessionProvider, Provider<SaveProgressView> progressViewProvider, Provider<TextStrokeAdapter> adapterProvider, Provider<TextStyleAdapterV2> adapterV2Provider, Provider<PublishSubject<CaptionListenerMarkerZ>> updateTextSubjectProvider) {
    this.injectSession = injectSession;
    this.sessionProvider = sessionProvider;
    this.progressViewProvider = progressViewProvider;
    this.adapterProvider = adapterProvider;
    this.adapterV2Provider = adapterV2Provider;
    this.updateTextSubjectProvider = updateTextSubjectProvider;
  }

  public static MembersInjector<TextStylePage> create(Provider<TextStylePresenter> injectSession, Provider<CapaSession> sessionProvider, Provider<SaveProgressView> progressViewProvider, Provider<TextStrokeAdapter> adapterProvider, Provider<TextStyleAdapterV2> adapterV2Provider, Provider<PublishSubject<CaptionListenerMarkerZ>> updateTextSubjectProvider) {
    return new TextStyleListControllerMembersInjector(injectSession, sessionProvider, progressViewProvider, adapterProvider, adapterV2Provider, updateTextSubjectProvider);
  }

  @InjectedFieldSignature(
    "com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStylePage.adapter"
  )
  public static void injectAdapter(TextStylePage instance, TextStrokeAdapter adapter) {
    // The TextStrokeAdapter goes into the field named adapter, and the TextStyleAdapterV2 into
    // adapterV2. The parameter types keep callers from swapping them.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature(
    "com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStylePage.adapterV2"
  )
  public static void injectAdapterV2(TextStylePage instance, TextStyleAdapterV2 adapterV2) {
    instance.adapterV2 = adapterV2;
  }

  @InjectedFieldSignature(
    "com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStylePage.progressView"
  )
  public static void injectProgressView(TextStylePage instance, SaveProgressView progressView) {
    instance.progressView = progressView;
  }

  @InjectedFieldSignature(
    "com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStylePage.session"
  )
  public static void injectSessionField(TextStylePage instance, CapaSession session) {
    instance.session = session;
  }

  @Named("UpdateTextStyle")
  @InjectedFieldSignature(
    "com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStylePage.updateTextSubject"
  )
  public static void injectUpdateTextSubject(TextStylePage instance,
      PublishSubject<CaptionListenerMarkerZ> updateTextSubject) {
    instance.updateTextSubject = updateTextSubject;
  }

  @Override
  public void injectMembers(TextStylePage instance) {
    // presenter first, then the controller's own fields
    PresenterInjector.setPresenter(instance, injectSession.get());
    // Each provider is called once per injectMembers call, so a provider that creates new objects
    // gives each page its own instance.
    injectSessionField(instance, sessionProvider.get());
    injectProgressView(instance,progressViewProvider.get());
    injectAdapter(instance,adapterProvider.get());
    injectAdapterV2(instance,adapterV2Provider.get());
    injectUpdateTextSubject(instance, updateTextSubjectProvider.get());
  }
}
