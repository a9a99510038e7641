/*
 * Adapts the module's provideAdapter() call to Dagger's Factory interface so that a component can
 * wrap it in a Provider. get() and the static provideAdapter follow the same path: call the
 * module, then throw a NullPointerException with the shown message if the module returned null.
 * Nothing is cached here; LetterSectionItemComponent adds caching with DoubleCheck.
 */
package app.knowledge.category.section;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MultiTypeAdapter by calling the module's lifecycleObservable() method; each get() calls
 * it again.
 */
public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  private final LetterSectionBuilderImpl.LetterSectionModule component;

  public AdapterFactory(LetterSectionBuilderImpl.LetterSectionModule component) {
    this.component = component;
  }

  public static AdapterFactory create(LetterSectionBuilderImpl.LetterSectionModule component) {
    return new AdapterFactory(component);
  }

  public static MultiTypeAdapter provideAdapter(LetterSectionBuilderImpl.LetterSectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(component);
  }
}
