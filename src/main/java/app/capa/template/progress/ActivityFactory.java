/*
 * Dagger factory that yields the HostActivity binding by asking the interactor's getActivity on
 * each call. The component wraps it in DoubleCheck, so the interactor is asked only once per
 * component.
 */
package app.capa.template.progress;

import app.base.HostActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<HostActivity> {
  private final TemplateProgressBuilder.TemplateProgressInteractor interactor;

  public ActivityFactory(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    this.interactor = interactor;
  }

  public static HostActivity provideActivity(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    // A null from getActivity throws NullPointerException with this message, so null is never
    // injected.
    return Preconditions.checkNotNull(interactor.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(TemplateProgressBuilder.TemplateProgressInteractor interactor) {
    return new ActivityFactory(interactor);
  }

  @Override
  public HostActivity get() {
    return provideActivity(interactor);
  }
}
