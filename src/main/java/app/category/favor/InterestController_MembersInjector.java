/*
 * Sets an InterestController's presenter and four fields from five providers.
 * DaggerInterestComponent also calls the static inject methods directly and passes values it has
 * already resolved. Each of those methods only assigns a field, so it accepts whatever it is
 * given, including null. injectMembers calls get() on every provider each time it runs, so whether
 * an instance is reused depends entirely on the providers passed in.
 */
package app.category.favor;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import me.drakeet.multitype.MultiTypeAdapter;

public final class InterestController_MembersInjector
    implements MembersInjector<InterestController> {
  /**
   * Stored exactly as given; neither create() nor the constructor checks the five providers for
   * null, so a null provider fails only once injectMembers runs.
   */
  private final Provider<InterestUi> serviceProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<CoverCategoryStore> repoProvider;

  private final Provider<Subject<Object>> stepFinishSubjectProvider;

  private final Provider<HostActivity> activityProvider;

  public InterestController_MembersInjector(
      Provider<InterestUi> serviceProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<CoverCategoryStore> repoProvider,
      Provider<Subject<Object>> stepFinishSubjectProvider,
      Provider<HostActivity> activityProvider) {
    this.serviceProvider = serviceProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.stepFinishSubjectProvider = stepFinishSubjectProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<InterestController> create(
      Provider<InterestUi> serviceProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<CoverCategoryStore> repoProvider,
      Provider<Subject<Object>> stepFinishSubjectProvider,
      Provider<HostActivity> activityProvider) {
    return new InterestController_MembersInjector(serviceProvider, adapterProvider, repoProvider, stepFinishSubjectProvider, activityProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.splash.interest.InterestController.activity")
  public static void injectActivity(InterestController instance, HostActivity activity) {
    // A plain field write with no null check; only the component's path checks the tracker for
    // null before it gets here.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.splash.interest.InterestController.adapter")
  public static void injectAdapter(InterestController instance, MultiTypeAdapter adapter) {
    // Assigns the adapter directly; the same instance is reused when it comes from the component's
    // cached provider.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.splash.interest.InterestController.repo")
  public static void injectRepo(InterestController instance, CoverCategoryStore repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.lorvodex.top.splash.interest.InterestController.stepFinishSubject")
  public static void injectStepFinishSubject(InterestController instance,
      Subject<Object> stepFinishSubject) {
    instance.stepFinishSubject = stepFinishSubject;
  }

  @Override
  public void injectMembers(InterestController instance) {
    // Same order as the component's path: presenter, adapter, repo, step subject, activity. Each
    // provider's get() is called once per injectMembers call.
    PresenterInjector.setPresenter(instance, serviceProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectStepFinishSubject(instance, stepFinishSubjectProvider.get());
    injectActivity(instance, activityProvider.get());
  }
}
