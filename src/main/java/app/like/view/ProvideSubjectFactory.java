/*
 * Supplies the row's update stream of triples, each holding an Integer supplier, a DescItemData
 * and an Object, from the module's getUpdateObservable() on each get(). The component caches the
 * stream and injects it through injectUpdateDateObservable.
 */
package app.like.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class ProvideSubjectFactory implements Factory<Observable<Triple<Function0<Integer>, DescItemData, Object>>> {
  private final DescItemBuilder.DescItemModule module;

  public ProvideSubjectFactory(DescItemBuilder.DescItemModule module) {
    this.module = module;
  }

  public static ProvideSubjectFactory create(DescItemBuilder.DescItemModule module) {
    return new ProvideSubjectFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, DescItemData, Object>> provideSubject(DescItemBuilder.DescItemModule instance) {
    // A null from the module throws NullPointerException here, so this factory never hands the
    // controller a null update stream.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<Function0<Integer>, DescItemData, Object>> get() {
    return provideSubject(module);
  }
}
