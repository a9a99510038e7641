package app.notedetail.dislike;

import com.lorvodex.top.entities.DislikeCategoryItem;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.core.controller.PresenterInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import p.a.b0_2;
import javax.inject.Provider;
import s.g1;
import s.m0;

/**
 * Members injector for DislikeItemController. The two observables go through
 * RvItemControllerMembersInjector and only clicks is written by this class.
 */
public final class DislikeItemControllerMembersInjector implements MembersInjector<DislikeItemController> {
  private final Provider<DislikeItemView> controllerProvider;

  private final Provider<b0_2<g1<s.t2.t.a<Integer>, DislikeCategoryItem, Object>>> feedbackProvider;

  private final Provider<b0_2<m0<LifecycleEvent, Integer>>> sourceProvider;

  private final Provider<p.a.g1.e<Integer>> clicksProvider;

  public DislikeItemControllerMembersInjector(Provider<DislikeItemView> controllerProvider,
      Provider<b0_2<g1<s.t2.t.a<Integer>, DislikeCategoryItem, Object>>> feedbackProvider,
      Provider<b0_2<m0<LifecycleEvent, Integer>>> sourceProvider,
      Provider<p.a.g1.e<Integer>> clicksProvider) {
    this.controllerProvider = controllerProvider;
    this.feedbackProvider = feedbackProvider;
    this.sourceProvider = sourceProvider;
    this.clicksProvider = clicksProvider;
  }

  public static MembersInjector<DislikeItemController> create(
      Provider<DislikeItemView> controllerProvider,
      Provider<b0_2<g1<s.t2.t.a<Integer>, DislikeCategoryItem, Object>>> feedbackProvider,
      Provider<b0_2<m0<LifecycleEvent, Integer>>> sourceProvider,
      Provider<p.a.g1.e<Integer>> clicksProvider) {
    return new DislikeItemControllerMembersInjector(controllerProvider, feedbackProvider, sourceProvider, clicksProvider);
  }

  /**
   * Writes the clicks field directly; the field name must match the signature string.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.item.DislikeItemController.clicks")
  public static void injectClicks(DislikeItemController controller, p.a.g1.e<Integer> clicks) {
    controller.clicks = clicks;
  }

  @Override
  public void injectMembers(DislikeItemController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, feedbackProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, sourceProvider.get());
    injectClicks(instance, clicksProvider.get());
  }
}
