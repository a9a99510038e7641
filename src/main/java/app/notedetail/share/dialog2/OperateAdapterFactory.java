/*
 * Supplies a MultiTypeAdapter from the module's provideOperateAdapter and throws
 * NullPointerException on null. Its type matches ShareAdapterFactory's, so ShareComponent tells
 * the two apart only by the provider field it stores each in, keeping one adapter per component
 * through DoubleCheck.
 */
package app.notedetail.share.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperateAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final ShareBuilder.ShareModule module;

  public OperateAdapterFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideOperateAdapter(module);
  }

  public static OperateAdapterFactory create(ShareBuilder.ShareModule module) {
    return new OperateAdapterFactory(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideOperateAdapter(ShareBuilder.ShareModule instance) {
    return Preconditions.checkNotNull(instance.provideOperateAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
