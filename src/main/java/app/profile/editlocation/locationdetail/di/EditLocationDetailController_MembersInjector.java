/*
 * Fills an EditLocationDetailController with its interactor as presenter and five fields:
 * activity, adapter, repository, click subject and location callback subject. Each static inject
 * method assigns one field and is called directly by DaggerEditLocationDetailComponent.
 * injectMembers is the Provider-driven path that draws every value from the providers passed at
 * construction.
 */
package app.profile.editlocation.locationdetail.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.editlocation.locationrepo.LocationRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Unit;
import com.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.subjects.PublishSubject;

public final class EditLocationDetailController_MembersInjector implements MembersInjector<EditLocationDetailController> {
    private final Provider<HostActivity> activityProvider;
    private final Provider<MultiTypeAdapter> adapterProvider;
    private final Provider<PublishSubject<Object>> clickSubjectProvider;
    private final Provider<PublishSubject<Unit>> locationCallbackSubjectProvider;
    private final Provider<LocationInteractor> locationInteractorProvider;
    private final Provider<LocationRepository> repositoryProvider;

    /**
     * The six providers arrive as interactor, activity, adapter, repository, click subject and
     * callback subject, and are only stored; none is called before injectMembers runs.
     */
    public EditLocationDetailController_MembersInjector(Provider<LocationInteractor> provider, Provider<HostActivity> provider2, Provider<MultiTypeAdapter> provider3, Provider<LocationRepository> provider4, Provider<PublishSubject<Object>> provider5, Provider<PublishSubject<Unit>> provider6) {
        this.locationInteractorProvider = provider;
        this.activityProvider = provider2;
        this.adapterProvider = provider3;
        this.repositoryProvider = provider4;
        this.clickSubjectProvider = provider5;
        this.locationCallbackSubjectProvider = provider6;
    }

    /**
     * Takes the same argument order as the constructor and adds no checks, so a null provider
     * fails only when injectMembers calls it.
     */
    public static MembersInjector<EditLocationDetailController> create(Provider<LocationInteractor> provider, Provider<HostActivity> provider2, Provider<MultiTypeAdapter> provider3, Provider<LocationRepository> provider4, Provider<PublishSubject<Object>> provider5, Provider<PublishSubject<Unit>> provider6) {
        return new EditLocationDetailController_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailController.activity")
    public static void injectActivity(EditLocationDetailController editLocationDetailController, HostActivity hostActivity) {
        // A plain field write with no null check; a null passed in directly is stored as is.
        editLocationDetailController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailController.adapter")
    public static void injectAdapter(EditLocationDetailController editLocationDetailController, MultiTypeAdapter albumAdapter) {
        // The adapter type is MultiTypeAdapter, and the parameter name does not change what is stored.
        editLocationDetailController.adapter = albumAdapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailController.clickSubject")
    public static void injectClickSubject(EditLocationDetailController editLocationDetailController, PublishSubject<Object> subject) {
        // Only stores the reference; it neither subscribes to nor emits on the subject.
        editLocationDetailController.clickSubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailController.locationCallbackSubject")
    public static void injectLocationCallbackSubject(EditLocationDetailController editLocationDetailController, PublishSubject<Unit> subject) {
        // Stores the subject by reference, so when the component passes its cached instance, the
        // controller and any repository it injected share one PublishSubject<Unit>.
        editLocationDetailController.locationCallbackSubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailController.repository")
    public static void injectRepository(EditLocationDetailController editLocationDetailController, LocationRepository locationRepository) {
        // Stores the repository as given; it does not inject the repository's own fields.
        editLocationDetailController.repository = locationRepository;
    }

    @Override
    public void injectMembers(EditLocationDetailController editLocationDetailController) {
        // The presenter is set first, and the fields follow in the constructor's provider order.
        // Every get() runs on each call, so unscoped providers give each controller new instances,
        // and a provider that throws leaves the later fields unset.
        PresenterInjector.setPresenter(editLocationDetailController, this.locationInteractorProvider.get());
        injectActivity(editLocationDetailController, this.activityProvider.get());
        injectAdapter(editLocationDetailController, this.adapterProvider.get());
        injectRepository(editLocationDetailController, this.repositoryProvider.get());
        injectClickSubject(editLocationDetailController, this.clickSubjectProvider.get());
        injectLocationCallbackSubject(editLocationDetailController, this.locationCallbackSubjectProvider.get());
    }
}
