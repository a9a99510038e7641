/*
 * Dagger component that injects BgmLayoutController and also re-exposes values from its
 * BgmLayoutDependency. The builder requires a module and a dependency. The constructor keeps the
 * dependency and calls initialize, which caches the module's BgmLayoutHolder behind DoubleCheck.
 * The getters and injectController ask the dependency on every call and null-check the result.
 * Only the holder is therefore shared, and every other value is whatever the dependency returns at
 * that moment.
 */
package app.music.linker.bgm;

import javax.inject.Provider;

import capa.music.editor.MusicEditor;
import capa.session.CapaSession;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import app.caption.model.EntranceClickEvent;
import capa.music.editor.bgm.BgmRepository;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerBgmLayoutComponent implements BgmLayoutBuilder.BgmLayoutComponent {
  /**
   * Assigned in the constructor before initialize runs. Every getter and injectController read
   * through it, so it is the one object passed to the builder.
   */
  private final BgmLayoutBuilder.BgmLayoutDependency dependency;

  /**
   * The only binding this component caches. DoubleCheck calls BgmSessionFactory once and returns
   * that same holder to every controller injected here.
   */
  private Provider<BgmLayoutHolder> bgmProvider;

  public static BgmLayoutComponentBuilder builder() {
    return new BgmLayoutComponentBuilder();
  }

  private void initialize(final BgmLayoutBuilder.BgmLayoutModule builder,
      final BgmLayoutBuilder.BgmLayoutDependency bgmLayoutDependencyParam) {
    this.bgmProvider = DoubleCheck.provider(BgmSessionFactory.create(builder));
  }

  /**
   * Fills the controller from two sources: first the cached holder as presenter, then four values
   * fetched straight from the dependency. Each value is checked, so a null fails with
   * NullPointerException before reaching the controller, though fields written earlier stay set.
   */
  @CanIgnoreReturnValue
  private BgmLayoutController injectController(BgmLayoutController instance) {
    PresenterInjector.setPresenter(instance, bgmProvider.get());
    BgmLayoutMembersInjector.injectPostSession(instance, Preconditions.checkNotNull(dependency.postSession(), "Cannot return null from a non-@Nullable component method"));
    BgmLayoutMembersInjector.injectSubViewHided(instance, Preconditions.checkNotNull(dependency.subViewHided(), "Cannot return null from a non-@Nullable component method"));
    BgmLayoutMembersInjector.injectMusicViewClickCancel(instance, Preconditions.checkNotNull(dependency.musicViewClickCancel(), "Cannot return null from a non-@Nullable component method"));
    BgmLayoutMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<app.caption.model.SubViewHidedEvent> subViewHided() {
    // Like the getters below, this forwards to the dependency on each call with no caching. Two
    // calls return the same subject only if the dependency does.
    return Preconditions.checkNotNull(dependency.subViewHided(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public app.capa.videoedit.DraftManager audioEditor() {
    return Preconditions.checkNotNull(dependency.audioEditor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public app.capa.videoedit.StickerPresenter videoPlayer() {
    return Preconditions.checkNotNull(dependency.videoPlayer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public app.base.HostActivity activity() {
    return Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<com.example.capa.v2.feature.entrance.event.CropViewEvent> cropViewClicked() {
    return Preconditions.checkNotNull(dependency.cropViewClicked(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> entranceClicks() {
    return Preconditions.checkNotNull(dependency.entranceClicks(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> musicViewClickCancel() {
    return Preconditions.checkNotNull(dependency.musicViewClickCancel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CapaSession postSession() {
    return Preconditions.checkNotNull(dependency.postSession(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the same value as musicViewClickCancel, because both call
   * dependency.musicViewClickCancel.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<Integer> musicViewClickCancelSubject() {
    return Preconditions.checkNotNull(dependency.musicViewClickCancel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EditableVideo editableVideo() {
    return Preconditions.checkNotNull(dependency.editableVideo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectMembers(BgmLayoutController controller) {
    injectController(controller);
  }

  @Override
  public String tag() {
    // Unlike the other getters, the tag is returned without checkNotNull, so a null from the
    // dependency passes through to the caller.
    return dependency.tag();
  }

  @Override
  public BgmRepository bgmRepository() {
    return Preconditions.checkNotNull(dependency.bgmRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MusicEditor musicEditor() {
    return Preconditions.checkNotNull(dependency.musicEditor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Private, so only build calls it, after both builder fields have been checked.
   */
  private DaggerBgmLayoutComponent(BgmLayoutBuilder.BgmLayoutModule builder,
      BgmLayoutBuilder.BgmLayoutDependency bgmLayoutDependencyParam) {
    this.dependency = bgmLayoutDependencyParam;

    initialize(builder, bgmLayoutDependencyParam);
  }

  public static final class BgmLayoutComponentBuilder {
    private BgmLayoutBuilder.BgmLayoutModule module;

    private BgmLayoutBuilder.BgmLayoutDependency dependency;

    /**
     * Throws IllegalStateException when the module or the dependency was never set. A missing
     * setter call therefore fails at build rather than at first injection.
     */
    public BgmLayoutBuilder.BgmLayoutComponent build() {
      Preconditions.checkBuilderRequirement(module, BgmLayoutBuilder.BgmLayoutModule.class);
      Preconditions.checkBuilderRequirement(dependency, BgmLayoutBuilder.BgmLayoutDependency.class);
      return new DaggerBgmLayoutComponent(module, dependency);
    }

    public BgmLayoutComponentBuilder module(BgmLayoutBuilder.BgmLayoutModule module) {
      // Null is rejected at once with NullPointerException. The setter can be called again to
      // replace the module before build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public BgmLayoutComponentBuilder dependency(BgmLayoutBuilder.BgmLayoutDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    private BgmLayoutComponentBuilder() {
    }
  }
}
