package app.capa.imagepost.di;

import app.dialog.operate.sheet.OperateItem;
import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the dialog item click callback; the component caches it so the controller and
 * dialogCallback() share one instance.
 */
public final class DialogCallbackProvider implements Factory<p.a.g1.e<OperateItem>> {
  private final ImagePostBuilder.ImagePostModule module;

  public DialogCallbackProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static DialogCallbackProvider create(ImagePostBuilder.ImagePostModule module) {
    return new DialogCallbackProvider(module);
  }

  public static p.a.g1.e<OperateItem> provide(ImagePostBuilder.ImagePostModule module) {
    // provideDialogCallback must not return null, or a NullPointerException is thrown.
    return Preconditions.checkNotNull(module.provideDialogCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public p.a.g1.e<OperateItem> get() {
    return provide(module);
  }
}
