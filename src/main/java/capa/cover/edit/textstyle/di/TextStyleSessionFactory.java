/*
 * Turns a TextStyleModule into a Factory of Session. Each get() calls the module's session() anew
 * through provideSession, which rejects a null result with NullPointerException.
 * TextStyleComponentImpl wraps it in DoubleCheck, so each component fetches the session once.
 */
package capa.cover.edit.textstyle.di;

import app.core.controller.Session;
import capa.cover.edit.textstyle.di.TextStyleBuilder.TextStyleModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextStyleSessionFactory implements Factory<Session> {
  private final TextStyleModule module;

  public TextStyleSessionFactory(TextStyleModule module) {
    this.module = module;
  }

  @Override
  public Session get() {
    return provideSession(module);
  }

  public static TextStyleSessionFactory create(TextStyleModule module) {
    return new TextStyleSessionFactory(module);
  }

  public static Session provideSession(
      TextStyleModule instance) {
    return Preconditions.checkNotNull(instance.session(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
