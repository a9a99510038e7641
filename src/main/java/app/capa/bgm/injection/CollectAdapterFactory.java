/*
 * Exposes the AppComponent's collect-list adapter as a Dagger Factory; every get() asks the
 * component anew, and caching comes only from the DoubleCheck wrapper in DaggerBgmComponent.
 */
package app.capa.bgm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final BgmModule.AppComponent appComponent;

  public CollectAdapterFactory(BgmModule.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideCollectAdapter(appComponent);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideCollectAdapter(BgmModule.AppComponent instance) {
    // A null adapter fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.collectAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CollectAdapterFactory create(BgmModule.AppComponent appComponent) {
    return new CollectAdapterFactory(appComponent);
  }
}
