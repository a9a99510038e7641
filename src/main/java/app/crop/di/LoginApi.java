/*
 * Builds a CoverEditComponent from an AppComponent and ActivityDependencies, then uses it to
 * inject CropController instances. The Builder checks both inputs, and the constructor stores the
 * dependencies and calls initialize. initialize wraps three AppComponent factories in DoubleCheck,
 * so the crop view, select-clip subject and adapter are each fetched once per instance. After
 * that, inject and the accessor methods either read those cached providers or go to
 * ActivityDependencies on every call, null-checking each value.
 */
package app.crop.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import capa.session.CapaSession;
import app.caption.model.PlayTypeEvent;
import app.caption.model.SelectClipEvent;
import app.crop.di.AppProtos.ActivityDependencies;
import app.crop.di.AppProtos.AppComponent;
import app.crop.di.AppProtos.CoverEditComponent;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginApi implements CoverEditComponent {
  /**
   * Assigned in initialize rather than at declaration, so these three fields are not final. They
   * are set before any other method can run because the constructor calls initialize.
   */
  private Provider<ScriptCropView> cropViewProvider;

  private Provider<io.reactivex.subjects.PublishSubject<SelectClipEvent>> selectClipProvider;

  private Provider<me.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  /**
   * Read on every accessor and injection call. Its values are never cached here, so later changes
   * in ActivityDependencies show through.
   */
  private final ActivityDependencies dependencies;

  private LoginApi(AppComponent component, ActivityDependencies dependencies) {
    this.dependencies = dependencies;
    initialize(component, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent component, final ActivityDependencies dependencies) {
    // DoubleCheck keeps the first result, so every CropController injected by this component gets
    // the same ScriptCropView as presenter; a second LoginApi asks the component again.
    this.cropViewProvider = DoubleCheck.provider(Controller.create(component));
    this.selectClipProvider = DoubleCheck.provider(AlbumEntranceController.create(component));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(component));
  }

  /**
   * Follows DislikeDataSource.injectMembers in order, but takes each value from the cached
   * providers or from dependencies, null-checking the latter. A null dependency throws
   * NullPointerException partway through, leaving the earlier fields set.
   */
  @CanIgnoreReturnValue
  private CropController injectController(CropController instance) {
    PresenterInjector.setPresenter(instance, cropViewProvider.get());
    DislikeDataSource.setActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setClipEditor(instance, Preconditions.checkNotNull(dependencies.clipEditor(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setVideoPlayer(instance, Preconditions.checkNotNull(dependencies.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setEditState(instance, Preconditions.checkNotNull(dependencies.editState(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setEditableVideo(instance, Preconditions.checkNotNull(dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setThumbnailRetriever(instance, Preconditions.checkNotNull(dependencies.thumbnailRetriever(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setSession(instance, Preconditions.checkNotNull(dependencies.session(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setThumbService(instance, Preconditions.checkNotNull(dependencies.thumbService(), "Cannot return null from a non-@Nullable component method"));
    // This is the same cached subject that selectClipSubject() returns: whichever of the two runs
    // first fetches it from the component, and both then share it.
    DislikeDataSource.setOnChangeSelectClip(instance, selectClipProvider.get());
    DislikeDataSource.setOnSubViewHidded(instance, Preconditions.checkNotNull(dependencies.subViewHidedSubject(), "Cannot return null from a non-@Nullable component method"));
    DislikeDataSource.setAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(CropController controller) {
    injectController(controller);
  }

  @Override
  public CapaSession session() {
        return Preconditions.checkNotNull(dependencies.session(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<SelectClipEvent> selectClipSubject() {
        return selectClipProvider.get();
  }

  @Override
  public EditableVideo editableVideo() {
        return Preconditions.checkNotNull(dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StickerPresenter videoPlayer() {
        return Preconditions.checkNotNull(dependencies.videoPlayer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DraftManager draftManager() {
        return Preconditions.checkNotNull(dependencies.draftManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TextEditDataSource editState() {
        return Preconditions.checkNotNull(dependencies.editState(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<PlayTypeEvent> playTypeSubject() {
        return Preconditions.checkNotNull(dependencies.playTypeSubject(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Both setters must be called before build(). Each one rejects null at once, and calling one
   * twice keeps the later value.
   */
  public static final class Builder {
    private AppComponent component;

    private ActivityDependencies dependencies;

    private Builder() {
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder dependencies(ActivityDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public CoverEditComponent build() {
      // Throws IllegalStateException naming the missing type when its setter was never called.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      Preconditions.checkBuilderRequirement(dependencies, ActivityDependencies.class);
      return new LoginApi(component, dependencies);
    }
  }
}
