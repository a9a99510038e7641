/*
 * Builds the post page component that injects a PostPageController. The builder requires both a
 * module and a dependency. initialize wraps four module-backed factories in DoubleCheck, so the
 * presenter, video presenter, host activity and session are each created once per component and
 * shared by every inject call.
 */
package capa.post.inject;

import capa.session.CapaSession;
import com.app.capa.v2.feature.post.video.PostVideoPresenter;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostComponent implements PostPageBuilder.PostPageComponent {
  /**
   * All four providers are set only in initialize, which the constructor calls, so they are
   * non-null before inject can run.
   */
  private Provider<PostPagePresenter> presenterProvider;

  private Provider<PostVideoPresenter> videoPresenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<CapaSession> sessionProvider;

  private PostComponent(PostPageBuilder.PostPageModule module,
      PostPageBuilder.PostPageDependency dependency) {
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PostPageBuilder.PostPageModule module,
      final PostPageBuilder.PostPageDependency dependency) {
    // Each factory calls its module method on every get(); DoubleCheck keeps the first result, so
    // each module provide method runs at most once per component.
    this.presenterProvider = DoubleCheck.provider(PostControllerProvider.create(module));
    this.videoPresenterProvider = DoubleCheck.provider(PostVideoPresenterProvider.create(module));
    this.activityProvider = DoubleCheck.provider(PostEventBusProvider.create(module));
    this.sessionProvider = DoubleCheck.provider(CapaSessionProvider.create(module));
  }

  /**
   * The presenter is set first, then the three fields, in the same order as
   * PostPageMembersInjector.injectMembers.
   */
  @CanIgnoreReturnValue
  private PostPageController injectPost(PostPageController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    PostPageMembersInjector.injectVideoPresenter(instance, videoPresenterProvider.get());
    PostPageMembersInjector.injectActivity(instance, activityProvider.get());
    PostPageMembersInjector.injectCapaSession(instance, sessionProvider.get());
    return instance;
  }

  @Override
  public void inject(PostPageController controller) {
    injectPost(controller);
  }

  public static final class Builder {
    private PostPageBuilder.PostPageModule module;

    private PostPageBuilder.PostPageDependency dependency;

    private Builder() {
    }

    public PostPageBuilder.PostPageComponent build() {
      // build() throws IllegalStateException if the module or dependency was never set; the
      // setters reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(module, PostPageBuilder.PostPageModule.class);
      Preconditions.checkBuilderRequirement(dependency, PostPageBuilder.PostPageDependency.class);
      return new PostComponent(module, dependency);
    }

    public Builder module(PostPageBuilder.PostPageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(PostPageBuilder.PostPageDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
