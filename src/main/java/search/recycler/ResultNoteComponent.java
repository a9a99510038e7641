/*
 * Dagger component that wires one ResultNoteController from a NoteModule and a NoteDependencies
 * object. The Builder takes both, checks that neither is missing, and constructs the component.
 * Its initialize step wraps the module's presenter and result-type factories in DoubleCheck, so
 * each is made once and then shared. Every other object comes straight from NoteDependencies on
 * every request and is null-checked on the way out: the activity, root view, adapter, repository
 * and the many PublishSubject event streams. inject() hands these to the controller through the
 * static setters of ResultNoteControllerMembersInjector and SearchBaseMembersInjector, with the
 * presenter set first.
 */
package search.recycler;

import com.core.entities.search.model.AudioPlayPauseEvent;
import com.core.entities.search.model.AudioPlayingEvent;
import com.core.entities.search.model.ClickCommentEvent;
import com.core.entities.search.model.LikeCommentEvent;
import com.core.entities.search.model.LikeCommentRequest;
import com.core.entities.search.model.NoteMenuClickEvent;
import com.core.entities.search.model.ResultEvent;
import com.core.entities.search.model.SearchResultType;
import com.core.entities.search.model.ShareNoteEvent;
import com.core.entities.search.model.VoiceTranslateEvent;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import com.telnono.search.entities.FollowUserEvent;
import com.telnono.search.result.note.ResultNoteBuilder.NoteDependencies;
import com.telnono.search.result.note.ResultNoteBuilder.NoteModule;
import com.telnono.search.result.note.ResultNoteBuilder.ResultNoteComponentContract;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Triple;
import io.reactivex.subjects.PublishSubject;

public final class ResultNoteComponent implements ResultNoteComponentContract {
  /**
   * Kept so that component methods and injection read from it at call time; its values are not
   * cached here.
   */
  private final NoteDependencies dependencies;

  /**
   * Set once in initialize; DoubleCheck makes every get() return the same presenter instance.
   */
  private Provider<SearchListPresenter> presenterProvider;

  /**
   * Set in initialize; like the presenter, one SearchResultType is fetched from the module and
   * then reused.
   */
  private Provider<SearchResultType> searchResultTypeProvider;

  private ResultNoteComponent(NoteModule module, NoteDependencies dependencies) {
    this.dependencies = dependencies;
    // Must run in the constructor, because the component methods and inject() read the providers
    // and would throw NullPointerException if they were still unset.
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NoteModule module, final NoteDependencies dependencies) {
    // DoubleCheck calls the factory only on the first get(), so the injected controller and any
    // later caller share one presenter; without it, each get() would call NoteModule.presenter()
    // again.
    this.presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(module));
    this.searchResultTypeProvider = DoubleCheck.provider(ProvideSearchResultTypeFactory.create(module));
  }

  @Override
  public HostActivity activity() {
    // Unlike the presenter, this value is not cached: each call asks the dependencies again and
    // throws NullPointerException with this message if the answer is null.
    return Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<FollowUserEvent> followUserObserver() {
    return Preconditions.checkNotNull(dependencies.followUserObserver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchResultType searchResultType() {
    // Returns the memoized value, so repeated calls give the same instance that inject() stores on
    // the controller.
    return searchResultTypeProvider.get();
  }

  @Override
  public PublishSubject<ClickCommentEvent> clickCommentObserver() {
    return Preconditions.checkNotNull(dependencies.clickCommentObserver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<AudioPlayingEvent> isAudioPlayingSubject() {
    return Preconditions.checkNotNull(dependencies.isAudioPlayingSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<AudioPlayPauseEvent> audioPlayPauseSubject() {
    return Preconditions.checkNotNull(dependencies.audioPlayPauseSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<ResultEvent> resultEventSubject() {
    return Preconditions.checkNotNull(dependencies.resultEventSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<ShareNoteEvent> shareNoteObserver() {
    return Preconditions.checkNotNull(dependencies.shareNoteObserver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<LikeCommentRequest> likeCommentSubject() {
    return Preconditions.checkNotNull(dependencies.likeCommentSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> noteMenuClickSubject() {
    return Preconditions.checkNotNull(dependencies.noteMenuClickSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<Triple<SearchResultType, Boolean, Integer>> commentDialogStatusSubject() {
    // The Triple carries a SearchResultType, a Boolean and an Integer; it is passed on unchanged
    // and only checked for null.
    return Preconditions.checkNotNull(dependencies.commentDialogStatusSubject(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<SearchResultType> tabSwitchObserver() {
    return Preconditions.checkNotNull(dependencies.tabSwitchObserver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<LikeCommentEvent> likeNoteObserver() {
    return Preconditions.checkNotNull(dependencies.likeNoteObserver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<VoiceTranslateEvent> voiceTranslateObserver() {
    return Preconditions.checkNotNull(dependencies.voiceTranslateObserver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResultNoteRepository repo() {
    // The repository also reaches the controller through inject(); both paths ask the
    // dependencies, so they agree only if dependencies.repo() returns the same object each time.
    return Preconditions.checkNotNull(dependencies.repo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ResultNoteController controller) {
    injectNoteController(controller);
  }

  @CanIgnoreReturnValue
  private ResultNoteController injectNoteController(ResultNoteController instance) {
    // The presenter goes in first, through the shared presenter injector, followed by the
    // base-type fields and then the note controller's own fields.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    // The activity and the action observable belong to the search base type and are set through
    // its injector; the action observable comes from dependencies.actionObservable(), which has no
    // component method of its own.
    SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependencies.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    // Each setter below writes one field directly. A null from the dependencies stops injection
    // with NullPointerException, leaving the earlier fields set and the later ones untouched.
    ResultNoteControllerMembersInjector.setAdapter(instance, Preconditions.checkNotNull(dependencies.adapter(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setRepo(instance, Preconditions.checkNotNull(dependencies.repo(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setRootView(instance, Preconditions.checkNotNull(dependencies.rootView(), "Cannot return null from a non-@Nullable component method"));
    // Uses the cached provider rather than the module, so this is the same SearchResultType that
    // searchResultType() returns.
    ResultNoteControllerMembersInjector.setSearchResultType(instance, searchResultTypeProvider.get());
    ResultNoteControllerMembersInjector.setLikeNoteObserver(instance, Preconditions.checkNotNull(dependencies.likeNoteObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setClickCommentObserver(instance, Preconditions.checkNotNull(dependencies.clickCommentObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setShareNoteObserver(instance, Preconditions.checkNotNull(dependencies.shareNoteObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setLikeCommentSubject(instance, Preconditions.checkNotNull(dependencies.likeCommentSubject(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setFollowUserObserver(instance, Preconditions.checkNotNull(dependencies.followUserObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setAudioPlayPauseSubject(instance, Preconditions.checkNotNull(dependencies.audioPlayPauseSubject(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setIsAudioPlayingSubject(instance, Preconditions.checkNotNull(dependencies.isAudioPlayingSubject(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setCommentDialogStatusSubject(instance, Preconditions.checkNotNull(dependencies.commentDialogStatusSubject(), "Cannot return null from a non-@Nullable component method"));
    // The page lifecycle stream is injected here but has no matching component method in this
    // class, so dependencies.resultPageLifecycleObserver() is read only during injection.
    ResultNoteControllerMembersInjector.setResultPageLifecycleObserver(instance, Preconditions.checkNotNull(dependencies.resultPageLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setTabSwitchObserver(instance, Preconditions.checkNotNull(dependencies.tabSwitchObserver(), "Cannot return null from a non-@Nullable component method"));
    ResultNoteControllerMembersInjector.setVoiceTranslateObserver(instance, Preconditions.checkNotNull(dependencies.voiceTranslateObserver(), "Cannot return null from a non-@Nullable component method"));
    // Returned for chaining; CanIgnoreReturnValue lets inject() discard it without a warning.
    return instance;
  }

  /**
   * Collects the module and the dependencies in either order; build() succeeds only after both
   * setters have run.
   */
  public static final class Builder {
    private NoteModule module;

    private NoteDependencies dependencies;

    private Builder() {
    }

    public ResultNoteComponentContract build() {
      Preconditions.checkBuilderRequirement(module, NoteModule.class);
      // Both checks throw IllegalStateException naming the missing class when its setter was never
      // called.
      Preconditions.checkBuilderRequirement(dependencies, NoteDependencies.class);
      return new ResultNoteComponent(module, dependencies);
    }

    public Builder setModule(NoteModule module) {
      // Null is rejected at once with NullPointerException, so build() only ever sees missing
      // values, never null ones.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(NoteDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
