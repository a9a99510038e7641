/*
 * Exposes the module's dialog-callback PublishSubject as a Dagger factory. Every get or provide
 * call invokes provideDialogCallback again, so whether the controller and component share one
 * subject depends on the DoubleCheck wrapper the component adds.
 */
package app.capa.imagepost.di;

import app.dialog.operate.sheet.OperateItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogCallbackProvider implements Factory<io.reactivex.subjects.PublishSubject<OperateItem>> {
  private final ImagePostBuilder.ImagePostModule module;

  public DialogCallbackProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static DialogCallbackProvider create(ImagePostBuilder.ImagePostModule module) {
    return new DialogCallbackProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<OperateItem> provide(ImagePostBuilder.ImagePostModule module) {
    // A null subject from the module throws NullPointerException here with the fixed message.
    return Preconditions.checkNotNull(module.provideDialogCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<OperateItem> get() {
    return provide(module);
  }
}
