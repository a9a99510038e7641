/*
 * Supplies the MultiTypeAdapter from the module's provideShareAdapter and throws
 * NullPointerException on null. ShareComponent memoizes it with DoubleCheck and writes it into the
 * controller's shareAdapter field, while OperateAdapterFactory, of the same type, feeds the other
 * adapter field.
 */
package app.notedetail.share.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final ShareBuilder.ShareModule module;

  public ShareAdapterFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideShareAdapter(module);
  }

  public static ShareAdapterFactory create(ShareBuilder.ShareModule module) {
    return new ShareAdapterFactory(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideShareAdapter(ShareBuilder.ShareModule instance) {
    return Preconditions.checkNotNull(instance.provideShareAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
