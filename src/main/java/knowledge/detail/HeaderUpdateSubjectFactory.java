/*
 * Exposes the module's getHeaderSubject() as a Dagger Factory of a BehaviorSubject of page
 * headers. DetailComponentImpl memoizes it, so the injected controller and callers of
 * getHeaderStream() share one subject. A null subject throws NullPointerException.
 */
package knowledge.detail;

import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderUpdateSubjectFactory implements Factory<io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>> {
  private final KnowledgeDetailBuilder.KnowledgeDetailModule detailModule;

  public HeaderUpdateSubjectFactory(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    this.detailModule = detailModule;
  }

  public static HeaderUpdateSubjectFactory create(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return new HeaderUpdateSubjectFactory(detailModule);
  }

  /**
   * A BehaviorSubject replays its latest header to each new subscriber. Because the result is
   * cached upstream, late subscribers see the most recent value pushed by anyone.
   */
  public static io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean> provideHeaderUpdateSubject(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
    return Preconditions.checkNotNull(detailModule.getHeaderSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean> get() {
    return provideHeaderUpdateSubject(detailModule);
  }
}
