/*
 * Fills a PostPageController from four providers. The presenter goes through PresenterInjector,
 * and three static setters write the video presenter, host activity and session straight into its
 * fields. PostComponent calls those static setters directly with its cached values, while
 * injectMembers does the same from the providers given to the constructor.
 */
package capa.post.inject;

import capa.session.CapaSession;
import com.app.capa.v2.feature.post.video.PostVideoPresenter;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class PostPageMembersInjector implements MembersInjector<PostPageController> {
  /**
   * The field names do not match their types: storeProvider yields the presenter,
   * presenterProvider the video presenter and busProvider the activity.
   */
  private final Provider<PostPagePresenter> storeProvider;

  private final Provider<PostVideoPresenter> presenterProvider;

  private final Provider<HostActivity> busProvider;

  private final Provider<CapaSession> sessionProvider;

  public PostPageMembersInjector(Provider<PostPagePresenter> storeProvider,
      Provider<PostVideoPresenter> presenterProvider, Provider<HostActivity> busProvider,
      Provider<CapaSession> sessionProvider) {
    this.storeProvider = storeProvider;
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PostPageController> create(
      Provider<PostPagePresenter> storeProvider, Provider<PostVideoPresenter> presenterProvider,
      Provider<HostActivity> busProvider, Provider<CapaSession> sessionProvider) {
    return new PostPageMembersInjector(storeProvider, presenterProvider, busProvider, sessionProvider);
  }

  /**
   * These are direct field writes, so the controller's fields must be visible to this package; no
   * null check is made here.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.post.v2.PostPageController.postVideoPresenter")
  public static void injectVideoPresenter(PostPageController instance, PostVideoPresenter postVideoPresenter) {
    instance.postVideoPresenter = postVideoPresenter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.post.v2.PostPageController.activity")
  public static void injectActivity(PostPageController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.post.v2.PostPageController.capaSession")
  public static void injectCapaSession(PostPageController instance, CapaSession capaSession) {
    instance.capaSession = capaSession;
  }

  /**
   * Asks each provider once per call, in the same order PostComponent uses: presenter, video
   * presenter, activity, session.
   */
  @Override
  public void injectMembers(PostPageController instance) {
    PresenterInjector.setPresenter(instance, storeProvider.get());
    injectVideoPresenter(instance, presenterProvider.get());
    injectActivity(instance, busProvider.get());
    injectCapaSession(instance, sessionProvider.get());
  }
}
