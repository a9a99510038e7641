/*
 * Builds a component that injects CommentListController instances. The Builder must receive both a
 * CommentListModule and a CommentListDependency before build(). The constructor then keeps the
 * dependency and wraps the module's presenter and adapter factories in DoubleCheck. Each is
 * therefore created on first use, and the same object is shared by every controller this component
 * injects. inject sets the presenter first, then the adapter, then five values read from the
 * dependency.
 */
package app.notedetail.comment2;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.notedetail.comment2.CommentListBuilder.CommentListComponent;
import app.notedetail.comment2.CommentListBuilder.CommentListModule;
import app.notedetail.comment2.CommentListBuilder.CommentListDependency;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCommentListComponent implements CommentListComponent {
  // Memoizing providers built once in initialize. Because the component holds them, two
  // controllers injected by one component receive the same presenter and the same adapter.
  private Provider<CommentListPresenter> commentRepoProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final CommentListDependency depsModule;

  private DaggerCommentListComponent(CommentListModule commentModuleParam, CommentListDependency depsModuleParam) {

    this.depsModule = depsModuleParam;
    initialize(commentModuleParam, depsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommentListModule commentModuleParam, final CommentListDependency depsModuleParam) {
    // The module's provide methods are not called here. DoubleCheck defers the first call until
    // get() and then returns that cached result.
    this.commentRepoProvider = DoubleCheck.provider(ProvideRepoFactory.create(commentModuleParam));
    this.adapterProvider = DoubleCheck.provider(ProvideAdapterFactory.create(commentModuleParam));
  }

  // Returns its argument so it can be chained; inject discards the result.
  @CanIgnoreReturnValue
  private CommentListController injectCommentListController(
      CommentListController commentListController) {
    PresenterInjector.setPresenter(commentListController, commentRepoProvider.get());
    CommentListController_MembersInjector.injectAdapter(commentListController, adapterProvider.get());
    // Dependencies from CommentListDependency are not cached; each inject call asks again and throws
    // NullPointerException if any returns null.
    CommentListController_MembersInjector.injectRepo(commentListController, Preconditions.checkNotNull(depsModule.noteCommentModel(), "Cannot return null from a non-@Nullable component method"));
    CommentListController_MembersInjector.injectActivity(commentListController, Preconditions.checkNotNull(depsModule.activity(), "Cannot return null from a non-@Nullable component method"));
    CommentListController_MembersInjector.injectCommentInfo(commentListController, Preconditions.checkNotNull(depsModule.commentInfo(), "Cannot return null from a non-@Nullable component method"));
    CommentListController_MembersInjector.injectCommentCountCallBackSubject(commentListController, Preconditions.checkNotNull(depsModule.commentCountCallBackSubject(), "Cannot return null from a non-@Nullable component method"));
    CommentListController_MembersInjector.injectVideoCommentListTextInputCallBackSubject(commentListController, Preconditions.checkNotNull(depsModule.atUserSubject(), "Cannot return null from a non-@Nullable component method"));
    return commentListController;
  }

  @Override
  public void inject(CommentListController controller) {
    injectCommentListController(controller);
  }

  public static final class Builder {
    private CommentListModule commentModule;

    private CommentListDependency depsModule;

    private Builder() {
    }

    public Builder commentModule(CommentListModule commentModule) {
      // Null is rejected when set, so build() can only fail for a module that was never supplied.
      this.commentModule = Preconditions.checkNotNull(commentModule);
      return this;
    }

    public Builder depsModule(CommentListDependency depsModule) {
      this.depsModule = Preconditions.checkNotNull(depsModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was not called. Calling a setter twice keeps the last value.
     */
    public CommentListComponent build() {
      Preconditions.checkBuilderRequirement(commentModule, CommentListModule.class);
      Preconditions.checkBuilderRequirement(depsModule, CommentListDependency.class);
      return new DaggerCommentListComponent(commentModule, depsModule);
    }
  }
}
