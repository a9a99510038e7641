/*
 * Supplies the update observable from the module's getUpdateObservable, its items being Triples of
 * an Integer-returning function, SwitchItemData and an Object. The component stores it in
 * secondProvider and passes its value to injectUpdateDateObservable. get delegates to the static
 * provideThird, which calls the module on each invocation.
 */
package app.download.view;

import app.develop.data.SwitchItemData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;

public final class ProvideThirdFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>>> {
  private final UserInputRouter.UserInputModule module;

  public ProvideThirdFactory(UserInputRouter.UserInputModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>> get() {
    return provideThird(module);
  }

  public static ProvideThirdFactory create(UserInputRouter.UserInputModule module) {
    return new ProvideThirdFactory(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, SwitchItemData, Object>> provideThird(UserInputRouter.UserInputModule instance) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
