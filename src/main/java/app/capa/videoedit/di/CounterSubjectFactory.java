package app.capa.videoedit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Integer subject from sliceIndexSubject(); it shares its type with IntSubjectFactory
 * and IndexSubjectFactory, so qualifiers must tell them apart.
 */
public final class CounterSubjectFactory implements Factory<p.a.g1.e<Integer>> {
  private final VideoEditBuilder.Component component;

  public CounterSubjectFactory(VideoEditBuilder.Component component) {
    this.component = component;
  }

  @Override
  public p.a.g1.e<Integer> get() {
    return provideCounterSubject(component);
  }

  public static CounterSubjectFactory create(VideoEditBuilder.Component component) {
    return new CounterSubjectFactory(component);
  }

  public static p.a.g1.e<Integer> provideCounterSubject(VideoEditBuilder.Component component) {
    // Null from sliceIndexSubject() becomes a NullPointerException at injection.
    return Preconditions.checkNotNull(component.sliceIndexSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
