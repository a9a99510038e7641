/*
 * Factory for the item-click PublishSubject. get() delegates to provideItemClicksSubject, which
 * asks the module for the subject and rejects null with NullPointerException.
 */
package app.profile.header.dialog.di;

import app.profile.header.dialog.di.UserInfoMoreOperateBuilder.MoreOperateModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideItemClicksSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<MoreOperateItem>> {
  private final MoreOperateModule module;

  public ProvideItemClicksSubjectFactory(MoreOperateModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<MoreOperateItem> get() {
    // Not cached, so each get asks the module, and whether callers share one subject depends on
    // the module. The component wraps this factory in DoubleCheck, so its interactors share the
    // first subject returned.
    return provideItemClicksSubject(module);
  }

  public static ProvideItemClicksSubjectFactory create(MoreOperateModule module) {
    return new ProvideItemClicksSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<MoreOperateItem> provideItemClicksSubject(MoreOperateModule instance) {
    return Preconditions.checkNotNull(instance.provideItemClicksSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
