/*
 * Writes the five injected members of a CapaImagePostController from providers given at
 * construction. injectMembers pulls one value from each provider in a fixed order and passes it to
 * PresenterInjector or to the static field setters. The component calls those same static setters
 * directly, using its own cached providers. Each setter only assigns a field, so a second call
 * overwrites the earlier value.
 */
package app.capa.imagepost.di;

import app.capa.imagepreview.component.PreviewComponentRoot;
import app.core.controller.PresenterInjector;
import app.dialog.operate.sheet.OperateItem;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class CapaImagePostControllerMembersInjector implements MembersInjector<CapaImagePostController> {
  /**
   * Providers are stored as passed. Nothing here caches, so whether get returns a shared or a
   * fresh object depends entirely on the provider supplied.
   */
  private final Provider<ImagePostPresenter> presenterProvider;

  private final Provider<app.base.HostActivity> activityProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<PreviewComponentRoot> repoProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<OperateItem>> dialogCallbackProvider;

  public CapaImagePostControllerMembersInjector(Provider<ImagePostPresenter> presenterProvider,
      Provider<app.base.HostActivity> activityProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<PreviewComponentRoot> repoProvider,
      Provider<io.reactivex.subjects.PublishSubject<OperateItem>> dialogCallbackProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.dialogCallbackProvider = dialogCallbackProvider;
  }

  public static MembersInjector<CapaImagePostController> create(
      Provider<ImagePostPresenter> presenterProvider, Provider<app.base.HostActivity> activityProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, Provider<PreviewComponentRoot> repoProvider,
      Provider<io.reactivex.subjects.PublishSubject<OperateItem>> dialogCallbackProvider) {
    return new CapaImagePostControllerMembersInjector(presenterProvider, activityProvider, adapterProvider, repoProvider, dialogCallbackProvider);
  }

  /**
   * The annotation records the target field's qualified name. The body is a plain assignment, so
   * the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.lorvodex.capa.top.feat.image.post.CapaImagePostController.activity")
  public static void injectActivity(CapaImagePostController instance, app.base.HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.image.post.CapaImagePostController.adapter")
  public static void injectAdapter(CapaImagePostController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.image.post.CapaImagePostController.dialogItemClickCallBack")
  public static void injectDialogCallback(CapaImagePostController instance,
                                          io.reactivex.subjects.PublishSubject<OperateItem> dialogCallback) {
    instance.dialogItemClickCallBack = dialogCallback;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.image.post.CapaImagePostController.repo")
  public static void injectRepo(CapaImagePostController instance, PreviewComponentRoot repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(CapaImagePostController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectDialogCallback(instance, dialogCallbackProvider.get());
  }
}
