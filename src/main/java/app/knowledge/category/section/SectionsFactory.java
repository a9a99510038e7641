/*
 * Adapts the module's getUpdateObservable() to Dagger's Factory interface, yielding an Observable
 * of triples of an Integer supplier, a CategoryLetterSectionBean and an Object.
 */
package app.knowledge.category.section;

import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class SectionsFactory implements Factory<Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>>> {
  private final LetterSectionBuilderImpl.LetterSectionModule component;

  public SectionsFactory(LetterSectionBuilderImpl.LetterSectionModule component) {
    this.component = component;
  }

  public static SectionsFactory create(LetterSectionBuilderImpl.LetterSectionModule component) {
    return new SectionsFactory(component);
  }

  public static Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>> provideSections(
      LetterSectionBuilderImpl.LetterSectionModule instance) {
    // Each call re-reads the module and throws NullPointerException on null; the component caches
    // the result with DoubleCheck and passes it to injectUpdateDateObservable, so the module
    // method runs once per component.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<Triple<Function0<Integer>, CategoryLetterSectionBean, Object>> get() {
    return provideSections(component);
  }
}
