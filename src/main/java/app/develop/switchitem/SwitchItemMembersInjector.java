/*
 * Injects a SwitchItemController from four providers: presenter, update observable, lifecycle
 * observable and host activity. It holds no cache of its own, so whether each get returns a shared
 * or a fresh value depends on the providers passed to create. The component calls the static
 * injectActivity directly and supplies the activity from its dependency instead of a provider.
 */
package app.develop.switchitem;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.develop.data.SwitchItemData;
import app.base.HostActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class SwitchItemMembersInjector implements MembersInjector<SwitchItemController> {
  private final Provider<SwitchPresenter> firstProvider;

  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>>> secondProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> thirdProvider;

  /**
   * Values from this provider are assigned without the null check the component applies to its
   * activity.
   */
  private final Provider<HostActivity> activityProvider;

  public SwitchItemMembersInjector(Provider<SwitchPresenter> firstProvider, Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>>> secondProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> thirdProvider, Provider<HostActivity> activityProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<SwitchItemController> create(Provider<SwitchPresenter> firstProvider, Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>>> secondProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> thirdProvider, Provider<HostActivity> activityProvider) {
    return new SwitchItemMembersInjector(firstProvider, secondProvider, thirdProvider, activityProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.debug.item.switchitem.DevelopSwitchItemController.activity")
  public static void injectActivity(SwitchItemController instance, HostActivity activity) {
    // Writes the controller's field directly, so that field has to stay accessible from this
    // package for the assignment to compile.
    instance.activity = activity;
  }

  @Override
  public void injectMembers(SwitchItemController instance) {
    // Follows the same order as the component: presenter, the two observables, then the activity.
    // Each get here may create a new value, depending on the provider.
    PresenterInjector.setPresenter(instance, firstProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, secondProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, thirdProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
