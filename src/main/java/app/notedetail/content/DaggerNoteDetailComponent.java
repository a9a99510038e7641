/*
 * Builds the note detail content component from two modules and injects
 * NoteDetailContentController. The Builder requires both modules before build(). The constructor
 * wraps the presenter, adapter and close-float-ball subject factories from NoteDetailModule in
 * DoubleCheck, so each is made once per component and shared by the accessor methods and every
 * injected controller. All other values come from NoteDetailContentModule on each call, are
 * checked for null, and are not cached here.
 */
package app.notedetail.content;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.tracker.configurers.NoteDetailTracker;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import javax.inject.Provider;

import kotlin.Unit;

public final class DaggerNoteDetailComponent implements NoteDetailComponents.NoteDetailComponent{

  /**
   * Source of the uncached values (activity, repo, action subject, tracking data), kept because
   * the accessors and injection call it after construction.
   */
  private final NoteDetailComponents.NoteDetailContentModule contentModule;
  /**
   * Set once in initialize. The first get() calls the module through a DoubleCheck wrapper, and
   * every later get() returns that same object.
   */
  private Provider<NoteDetailContentPresenter> presenterProvider;
  private Provider<MultiTypeAdapter> adapterProvider;
  private Provider<PublishSubject<Unit>> closeFloatBallSubjectProvider;
  /** Whether the image content is loading, for its parts. */
  private final PublishSubject<Boolean> loadingState = PublishSubject.create();

  private DaggerNoteDetailComponent(
      NoteDetailComponents.NoteDetailModule noteDetailModule,
      NoteDetailComponents.NoteDetailContentModule contentModuleParam) {
    this.contentModule = contentModuleParam;
    // NoteDetailModule is not stored; after initialize it is reached only through the three cached
    // providers.
    initialize(noteDetailModule, contentModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
          final NoteDetailComponents.NoteDetailModule noteDetailModule,
          final NoteDetailComponents.NoteDetailContentModule contentModuleParam) {
    this.presenterProvider =
        DoubleCheck.provider(NoteDetailPresenterProvider.create(noteDetailModule));
    this.adapterProvider =
        DoubleCheck.provider(NoteDetailAdapterProvider.create(noteDetailModule));
    this.closeFloatBallSubjectProvider =
        DoubleCheck.provider(CloseFloatBallSubjectProvider.create(noteDetailModule));
  }

  @Override
  public void inject(NoteDetailContentController controller) {
    injectContentController(controller);
  }

  @Override
  public HostActivity activity() {
    // Calls the module on every call with no caching, so the result is whatever the module returns
    // at that moment; a null throws NullPointerException.
    return Preconditions.checkNotNull(
            contentModule.activity(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteFeedViewModel repo() {
    return Preconditions.checkNotNull(
        contentModule.repo(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ReplaySubject<Object> actionObservable() {
    return Preconditions.checkNotNull(
            contentModule.actionObservable(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TrackBaseData2 trackBaseData() {
    return Preconditions.checkNotNull(
            contentModule.trackBaseData(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteDetailTracker router() {
    return Preconditions.checkNotNull(
        contentModule.router(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MultiTypeAdapter adapter() {
    // Returns the same adapter instance that injectContentController gives to controllers, because
    // adapterProvider caches it.
    return adapterProvider.get();
  }

  @Override
  public PublishSubject<Boolean> floatBallVisible() {
    return Preconditions.checkNotNull(
        contentModule.floatBallVisible(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteDetailTracker trackPageData() {
    return Preconditions.checkNotNull(
        contentModule.trackPageData(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NoteDetailTracker pageTracker() {
    // Delegates to router(), so pageTracker() and router() both return what the module's router()
    // returns. trackPageData() is a separate module call.
    return router();
  }

  @Override
  public PublishSubject<Boolean> loadingState() {
    // Returns the field created with the component, so every caller of this component shares one
    // subject. It delivers only values emitted after a subscriber joins.
    return loadingState;
  }

  @Override
  public PublishSubject<Unit> closeFloatBallSubject() {
    // The cached subject, the same one injected into each content controller, so emissions reach
    // callers of this method and controllers alike.
    return closeFloatBallSubjectProvider.get();
  }

  @CanIgnoreReturnValue
  private NoteDetailContentController injectContentController(NoteDetailContentController instance) {
    // Order: presenter first, then the base-class activity and action subject, then the content
    // controller's own fields. A null module value throws partway through and leaves the fields
    // set before it in place.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(
        contentModule.activity(),
        "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(
        contentModule.actionObservable(),
        "Cannot return null from a non-@Nullable component method"));
    NoteDetailContentControllerInjector.injectAdapter(instance, adapterProvider.get());
    NoteDetailContentControllerInjector.injectRepo(instance, Preconditions.checkNotNull(
        contentModule.repo(),
        "Cannot return null from a non-@Nullable component method"));
    NoteDetailContentControllerInjector.injectTrackBaseData(instance, Preconditions.checkNotNull(
        contentModule.trackBaseData(),
        "Cannot return null from a non-@Nullable component method"));
    NoteDetailContentControllerInjector.injectCloseFloatBallSubject(instance, closeFloatBallSubjectProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoteDetailComponents.NoteDetailModule noteDetailModule;
    private NoteDetailComponents.NoteDetailContentModule contentModule;

    private Builder() {
    }

    public Builder setNoteDetailModule(NoteDetailComponents.NoteDetailModule noteDetailModuleParam) {
      this.noteDetailModule = Preconditions.checkNotNull(noteDetailModuleParam);
      return this;
    }

    public Builder setContentModule(NoteDetailComponents.NoteDetailContentModule contentModuleParam) {
      this.contentModule = Preconditions.checkNotNull(contentModuleParam);
      return this;
    }

    public NoteDetailComponents.NoteDetailComponent build() {
      // A setter that was never called makes build() throw IllegalStateException naming that
      // module class; the setters themselves already reject null.
      Preconditions.checkBuilderRequirement(noteDetailModule, NoteDetailComponents.NoteDetailModule.class);
      Preconditions.checkBuilderRequirement(contentModule, NoteDetailComponents.NoteDetailContentModule.class);
      return new DaggerNoteDetailComponent(noteDetailModule, contentModule);
    }
  }
}
