/*
 * Gives the paragraph component its HostActivity from the module. The same value fills the
 * controller's activity field and is returned by the component's getActivity(). get() goes through
 * the static provideActivity, so both entry points apply the same null check.
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.base.HostActivity;

/**
 * Binds HostActivity from module.activity(); this class does no caching, and the component's DoubleCheck
 * makes it single-instance.
 */
public final class ActivityProvider implements Factory<HostActivity> {
  private final ParagraphModule module;

  public ActivityProvider(ParagraphModule module) {
    this.module = module;
  }

  public static HostActivity provideActivity(ParagraphModule module) {
    // A null from activity() raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(ParagraphModule module) {
    return new ActivityProvider(module);
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }
}
