/*
 * Dagger factory that supplies the BgmLayoutHolder returned by the module's bgmSession.
 * DaggerBgmLayoutComponent wraps it in DoubleCheck, so the module is asked only once per
 * component.
 */
package app.music.linker.bgm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BgmSessionFactory implements Factory<BgmLayoutHolder> {
  private final BgmLayoutBuilder.BgmLayoutModule module;

  public BgmSessionFactory(BgmLayoutBuilder.BgmLayoutModule module) {
    this.module = module;
  }

  public static BgmLayoutHolder provideBgmSession(BgmLayoutBuilder.BgmLayoutModule module) {
    // A null from bgmSession throws NullPointerException here rather than reaching the controller.
    return Preconditions.checkNotNull(module.bgmSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BgmSessionFactory create(BgmLayoutBuilder.BgmLayoutModule module) {
    return new BgmSessionFactory(module);
  }

  @Override
  public BgmLayoutHolder get() {
    return provideBgmSession(module);
  }
}
