/*
 * Dagger factory for the BehaviorSubject of (KnowledgeGuideType, Object) pairs, taken from the
 * module's provideResultSubject. get() defers to the static method, which asks the module again on
 * each call; IndexComponent wraps it in DoubleCheck so one subject is shared.
 */
package app.index;

import app.common.base.entities.guide.KnowledgeGuideType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.subjects.BehaviorSubject;

public final class EventSubjectFactory implements Factory<BehaviorSubject<Pair<KnowledgeGuideType, Object>>> {
  private final IndexBuilder.IndexModule module;

  public EventSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static EventSubjectFactory create(IndexBuilder.IndexModule module) {
    return new EventSubjectFactory(module);
  }

  /**
   * Rejects a null from provideResultSubject with a NullPointerException instead of handing null
   * to the component.
   */
  public static BehaviorSubject<Pair<KnowledgeGuideType, Object>> provideEventSubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideResultSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<Pair<KnowledgeGuideType, Object>> get() {
    return provideEventSubject(module);
  }
}
