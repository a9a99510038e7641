/*
 * Exposes the AppComponent's recommend-list adapter as a Dagger Factory; each get() calls
 * recommendAdapter() again, and a null result is rejected with NullPointerException.
 */
package app.capa.bgm.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final BgmModule.AppComponent appComponent;

  public RecommendAdapterFactory(BgmModule.AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static RecommendAdapterFactory create(BgmModule.AppComponent appComponent) {
    return new RecommendAdapterFactory(appComponent);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideRecommendAdapter(BgmModule.AppComponent instance) {
    return Preconditions.checkNotNull(instance.recommendAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    // There is no caching here: the single shared adapter comes from the DoubleCheck wrapper in
    // DaggerBgmComponent.
    return provideRecommendAdapter(appComponent);
  }
}
