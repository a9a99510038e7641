package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;

/**
 * Supplies the String subject from the module's provideSearchSubject; exposed by the component as
 * tabKey.
 */
public final class TabKeySubjectFactory implements Factory<e<String>> {
  private final IndexBuilder.IndexModule module;

  public TabKeySubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static TabKeySubjectFactory create(IndexBuilder.IndexModule module) {
    return new TabKeySubjectFactory(module);
  }

  public static e<String> provideTabKeySubject(IndexBuilder.IndexModule instance) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSearchSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e<String> get() {
    return provideTabKeySubject(module);
  }
}
