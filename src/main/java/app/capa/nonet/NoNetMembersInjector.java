/*
 * Injects a NoNetController's members from two providers: the presenter through PresenterInjector
 * and the retry click subject into its refreshClick field.
 */
package app.capa.nonet;

import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Unit;

public final class NoNetMembersInjector implements MembersInjector<NoNetController> {
  private final Provider<NoNetEvents> controllerProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Unit>> eventProvider;

  public NoNetMembersInjector(Provider<NoNetEvents> controllerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Unit>> eventProvider) {
    this.controllerProvider = controllerProvider;
    this.eventProvider = eventProvider;
  }

  public static MembersInjector<NoNetController> create(Provider<NoNetEvents> controllerProvider,
      Provider<io.reactivex.subjects.PublishSubject<Unit>> eventProvider) {
    return new NoNetMembersInjector(controllerProvider, eventProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.nonet.NoNetController.refreshClick")
  @Named("disconnected_retry_event")
  public static void injectEvent(NoNetController instance, io.reactivex.subjects.PublishSubject<Unit> event) {
    instance.refreshClick = event;
  }

  /**
   * Asks each provider once per injection, the presenter first and then the event subject.
   */
  @Override
  public void injectMembers(NoNetController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    injectEvent(instance, eventProvider.get());
  }
}
