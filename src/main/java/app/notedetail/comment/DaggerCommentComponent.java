/*
 * Builds the comment screen's object graph. The Builder collects a CommentModule and a Dependency,
 * and build checks both before the constructor runs initialize, which wraps one factory per
 * binding over the module in DoubleCheck. The accessor methods and inject all read from those same
 * cached providers, so for the life of one component every caller sees one instance of each
 * binding. inject writes five of the seven bindings into a CommentInteractor; the AtUser subject
 * and the NoteCommentModel are reachable only through their accessors.
 */
package app.notedetail.comment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.core.controller.PresenterInjector;
import app.entities2.AtUser;
import app.base.HostActivity;
import app.foundation.Dialog2;
import app.notedetail.comment.CommentBuilder.Dependency;
import app.notedetail.comment.CommentBuilder.CommentComponent;
import app.notedetail.comment.CommentBuilder.CommentModule;
import app.notedetail.comment2.NoteCommentModel;
import notedetail.comment.ui.model.CommentInfo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;

/**
 * Component built from an CommentModule; every binding is read again from that parent and wrapped
 * in DoubleCheck, so each value is fetched at most once per component.
 */
public final class DaggerCommentComponent implements CommentComponent {
  private Provider<CommentHeaderHolder> bindingProvider;

  private Provider<CommentInfo> commentInfoProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<Dialog2> dialogProvider;

  private Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> commentCountCallBackSubjectProvider;

  private Provider<io.reactivex.subjects.PublishSubject<AtUser>> eventSubjectProvider;

  private Provider<NoteCommentModel> presenterProvider;

  private DaggerCommentComponent(CommentModule parentDependency,
      Dependency appDependency) {

    initialize(parentDependency, appDependency);
  }

  /**
   * Each Builder call starts empty; two components built over the same module keep separate
   * caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommentModule parentDependency,
      final Dependency appDependency) {
    // Each DoubleCheck calls its factory on the first get and returns the stored result
    // afterwards, locking so that concurrent first calls still yield one value.
    this.bindingProvider =
        DoubleCheck.provider(ProvideCommentBindingFactory.create(parentDependency));
    this.commentInfoProvider =
        DoubleCheck.provider(ProvideCommentInfoFactory.create(parentDependency));
    this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(parentDependency));
    this.dialogProvider = DoubleCheck.provider(ProvideDialogFactory.create(parentDependency));
    this.commentCountCallBackSubjectProvider =
        DoubleCheck.provider(ProvideCommentCountSubjectFactory.create(parentDependency));
    this.eventSubjectProvider =
        DoubleCheck.provider(ProvideCommentEventSubjectFactory.create(parentDependency));
    this.presenterProvider =
        DoubleCheck.provider(ProvideCommentPresenterFactory.create(parentDependency));
  }

  @CanIgnoreReturnValue
  private CommentInteractor injectCommentController(CommentInteractor instance) {
    // Same order as CommentControllerMembersInjector.injectMembers, but it reads this component's
    // cached providers, so repeated inject calls give every interactor the same instances.
    PresenterInjector.setPresenter(instance, bindingProvider.get());
    CommentControllerMembersInjector.injectCommentInfo(instance, commentInfoProvider.get());
    CommentControllerMembersInjector.injectActivity(instance, activityProvider.get());
    CommentControllerMembersInjector.injectDialog(instance, dialogProvider.get());
    CommentControllerMembersInjector.injectCommentCountCallBackSubject(instance, commentCountCallBackSubjectProvider.get());
    return instance;
  }

  @Override
  public HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public NoteCommentModel noteCommentModel() {
    return presenterProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>> commentCountCallBackSubject() {
    return commentCountCallBackSubjectProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<AtUser> atUserSubject() {
    return eventSubjectProvider.get();
  }

  @Override
  public CommentInfo commentInfo() {
    return commentInfoProvider.get();
  }

  @Override
  public void inject(CommentInteractor controller) {
    injectCommentController(controller);
  }

  public static final class Builder {
    private CommentModule parentDependency;

    private Dependency appDependency;

    private Builder() {
    }

    public CommentComponent build() {
      // Throws IllegalStateException naming the missing type when its setter was never called, so
      // both setters must run before build.
      Preconditions.checkBuilderRequirement(parentDependency, CommentModule.class);
      Preconditions.checkBuilderRequirement(appDependency, Dependency.class);
      return new DaggerCommentComponent(parentDependency, appDependency);
    }

    public Builder setParentDependency(CommentModule parentDependency) {
      // A null argument fails here with NullPointerException instead of surfacing later in build.
      this.parentDependency = Preconditions.checkNotNull(parentDependency);
      return this;
    }

    public Builder setAppDependency(Dependency appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }
  }
}
