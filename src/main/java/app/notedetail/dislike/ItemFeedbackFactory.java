/*
 * Supplies the observable of triples (an Integer supplier, a DislikeCategoryItem and an Object) by
 * calling the module's getUpdateObservable on each get. This factory caches nothing;
 * DislikeItemComponentImpl wraps it in DoubleCheck so that one observable is shared per component.
 */
package app.notedetail.dislike;

import com.lorvodex.top.entities.DislikeCategoryItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;

public final class ItemFeedbackFactory implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>>> {
  private final DislikeCategoryRouter.DislikeCategoryModule module;

  public ItemFeedbackFactory(DislikeCategoryRouter.DislikeCategoryModule module) {
    this.module = module;
  }

  public static ItemFeedbackFactory create(DislikeCategoryRouter.DislikeCategoryModule module) {
    return new ItemFeedbackFactory(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>> provideItemFeedback(
      DislikeCategoryRouter.DislikeCategoryModule module) {
    // A null observable from the module raises a NullPointerException with this message instead of
    // reaching the controller's field.
    return Preconditions.checkNotNull(module.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>> get() {
    return provideItemFeedback(module);
  }
}
