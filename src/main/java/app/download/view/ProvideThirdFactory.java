package app.download.view;

import com.app.main.develop.data.SwitchItemData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import p.a.b0_2;

import s.g1;

/**
 * Supplies the update observable; the component stores it in the field named second.
 */
public final class ProvideThirdFactory implements Factory<b0_2<g1<s.t2.t.a<Integer>, SwitchItemData, Object>>> {
  private final DaggerComponent.AppModule module;

  public ProvideThirdFactory(DaggerComponent.AppModule module) {
    this.module = module;
  }

  @Override
  public b0_2<g1<s.t2.t.a<Integer>, SwitchItemData, Object>> get() {
    return provideThird(module);
  }

  public static ProvideThirdFactory create(DaggerComponent.AppModule module) {
    return new ProvideThirdFactory(module);
  }

  public static b0_2<g1<s.t2.t.a<Integer>, SwitchItemData, Object>> provideThird(DaggerComponent.AppModule instance) {
    // A null update observable from the module throws here, so controllers never receive a null
    // stream.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
