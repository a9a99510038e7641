/*
 * Hands the AppComponent's HostActivity to CoverEditComponentImpl, which wraps this factory in
 * DoubleCheck so one activity is reused per component.
 */
package app.capa.coveredit;

import app.base.HostActivity;
import app.capa.coveredit.AppProtos.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final AppComponent module;

  public ActivityFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    // Not cached here: each get() asks the component again.
    return provideActivity(module);
  }

  public static HostActivity provideActivity(AppComponent instance) {
    // A null activity fails here with a NullPointerException carrying this message, instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(AppComponent module) {
    return new ActivityFactory(module);
  }
}
