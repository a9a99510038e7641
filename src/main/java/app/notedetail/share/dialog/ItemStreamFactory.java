/*
 * Supplies the Observable of Triple values (an Integer-returning Function0, a ShareEntry and an
 * Object) from the module's provideUpdateObservable. ShareItemComponent keeps it in DoubleCheck as
 * listProvider and hands it to injectUpdateDateObservable.
 */
package app.notedetail.share.dialog;

import app.entities2.ShareEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Triple;

public final class ItemStreamFactory implements Factory<io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> {
  private final ShareItemRouter.ShareItemModule module;

  public ItemStreamFactory(ShareItemRouter.ShareItemModule module) {
    this.module = module;
  }

  @Override 
  public io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>> get() {
    return provideItemStream(module);
  }

  public static ItemStreamFactory create(ShareItemRouter.ShareItemModule module) {
    return new ItemStreamFactory(module);
  }

  public static io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>> provideItemStream(ShareItemRouter.ShareItemModule instance) {
    // Throws NullPointerException with this message if the module returns null. Nothing is cached
    // here, so each call reaches the module.
    return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
