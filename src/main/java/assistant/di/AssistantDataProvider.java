/*
 * Adapts the module's provideData() into a Factory of PostAssistantData, which the component
 * caches with DoubleCheck.
 */
package assistant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssistantDataProvider implements Factory<PostAssistantData> {
  private final PostAssistantBuilder.PostAssistantModule module;

  public AssistantDataProvider(PostAssistantBuilder.PostAssistantModule module) {
    this.module = module;
  }

  public static AssistantDataProvider create(PostAssistantBuilder.PostAssistantModule module) {
    return new AssistantDataProvider(module);
  }

  public static PostAssistantData provideData(PostAssistantBuilder.PostAssistantModule instance) {
    // A null from provideData() throws NullPointerException with this message. Each get() calls
    // the module again, since nothing is cached here.
    return Preconditions.checkNotNull(instance.provideData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostAssistantData get() {
    return provideData(module);
  }
}
