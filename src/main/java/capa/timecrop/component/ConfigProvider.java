/*
 * Adapts CropVideoTimeDependency.getTimelineEditor() to a Dagger Factory of TimelineEditor. Each
 * get() calls the dependency again, and a null result throws NullPointerException with the quoted
 * message, so get() never returns null.
 */
package capa.timecrop.component;

import app.capa.videoedit.TimelineEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory<TimelineEditor> {
  private final CropVideoTimeDependency module;

  public ConfigProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public TimelineEditor get() {
    return provideConfig(module);
  }

  public static TimelineEditor provideConfig(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getTimelineEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigProvider create(CropVideoTimeDependency module) {
    return new ConfigProvider(module);
  }
}
