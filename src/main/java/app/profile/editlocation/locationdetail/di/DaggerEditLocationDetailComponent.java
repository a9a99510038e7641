/*
 * Builds the component for the location detail screen from an EditLocationDetailModule and an
 * EditLocationDetailDependency. initialize wraps all nine module factories in DoubleCheck, so each
 * value is made once per component and then shared. inject(EditLocationDetailController) gives the
 * controller its interactor as presenter, plus the activity, adapter, repository and two subjects.
 * inject(LocationRepository) gives a repository the country, province and city strings and the
 * location callback subject. The same cached instances also back the clickSubject() and activity()
 * accessors.
 */
package app.profile.editlocation.locationdetail.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailComponent;
import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailDependency;
import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import app.profile.editlocation.locationrepo.LocationRepository;
import app.profile.editlocation.locationrepo.ProfileLocationRepo_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import com.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.subjects.PublishSubject;

public final class DaggerEditLocationDetailComponent implements EditLocationDetailComponent {
    /**
     * All nine providers are filled by initialize and only read afterwards.
     */
    private Provider<HostActivity> activityProvider;
    private Provider<MultiTypeAdapter> adapterProvider;
    private Provider<String> cityProvider;
    private Provider<PublishSubject<Object>> clickSubjectProvider;
    private Provider<String> countryProvider;
    private Provider<PublishSubject<Unit>> locationCallbackSubjectProvider;
    private Provider<LocationInteractor> locationInteractorProvider;
    private Provider<String> provinceProvider;
    private Provider<LocationRepository> repositoryProvider;

    public static final class Builder {
        private EditLocationDetailDependency editLocationDetailDependencies;
        private EditLocationDetailModule editLocationDetailModule;

        private Builder() {
        }

        /**
         * Both parts are required; a missing one makes checkBuilderRequirement throw
         * IllegalStateException before any provider is built.
         */
        public EditLocationDetailComponent build() {
            Preconditions.checkBuilderRequirement(this.editLocationDetailModule, EditLocationDetailModule.class);
            Preconditions.checkBuilderRequirement(this.editLocationDetailDependencies, EditLocationDetailDependency.class);
            return new DaggerEditLocationDetailComponent(this.editLocationDetailModule, this.editLocationDetailDependencies);
        }

        public Builder editLocationDetailModule(EditLocationDetailModule editLocationDetailModule) {
            this.editLocationDetailModule = Preconditions.checkNotNull(editLocationDetailModule);
            return this;
        }

        public Builder editLocationDetailDependencies(EditLocationDetailDependency editLocationDetailDependencies) {
            this.editLocationDetailDependencies = Preconditions.checkNotNull(editLocationDetailDependencies);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerEditLocationDetailComponent(EditLocationDetailModule editLocationDetailModule, EditLocationDetailDependency editLocationDetailDependencies) {
        initialize(editLocationDetailModule, editLocationDetailDependencies);
    }

    private void initialize(EditLocationDetailModule editLocationDetailModule, EditLocationDetailDependency editLocationDetailDependencies) {
        // Each DoubleCheck calls its module method on the first get() and caches the result. If
        // that call throws, nothing is cached and the next get() tries again.
        this.locationInteractorProvider = DoubleCheck.provider(LocationInteractorFactory.create(editLocationDetailModule));
        this.activityProvider = DoubleCheck.provider(HostActivityFactory.create(editLocationDetailModule));
        this.adapterProvider = DoubleCheck.provider(AlbumAdapterFactory.create(editLocationDetailModule));
        this.repositoryProvider = DoubleCheck.provider(LocationRepositoryFactory.create(editLocationDetailModule));
        this.clickSubjectProvider = DoubleCheck.provider(ClickSubjectFactory.create(editLocationDetailModule));
        // One cached callback subject feeds both the controller and every repository injected by
        // this component. Because a PublishSubject does not replay, a value emitted before the
        // other side subscribes is lost.
        this.locationCallbackSubjectProvider = DoubleCheck.provider(LocationCallbackSubjectFactory.create(editLocationDetailModule));
        // Country, province and city share the type String, so they stay distinct only through
        // these three separate providers and their matching inject calls.
        this.countryProvider = DoubleCheck.provider(CountryFactory.create(editLocationDetailModule));
        this.provinceProvider = DoubleCheck.provider(ProvinceFactory.create(editLocationDetailModule));
        this.cityProvider = DoubleCheck.provider(CityFactory.create(editLocationDetailModule));
    }

    @CanIgnoreReturnValue
    private EditLocationDetailController injectEditLocationDetailController(EditLocationDetailController editLocationDetailController) {
        // Fields are set in a fixed order after the presenter; if a provider throws part-way, the
        // fields after it stay unset.
        PresenterInjector.setPresenter(editLocationDetailController, this.locationInteractorProvider.get());
        EditLocationDetailController_MembersInjector.injectActivity(editLocationDetailController, this.activityProvider.get());
        EditLocationDetailController_MembersInjector.injectAdapter(editLocationDetailController, this.adapterProvider.get());
        // The repository comes from the module and is not passed through injectLocationRepository
        // here. Its strings and subject are set only if the caller also calls
        // inject(LocationRepository) with that same instance.
        EditLocationDetailController_MembersInjector.injectRepository(editLocationDetailController, this.repositoryProvider.get());
        EditLocationDetailController_MembersInjector.injectClickSubject(editLocationDetailController, this.clickSubjectProvider.get());
        EditLocationDetailController_MembersInjector.injectLocationCallbackSubject(editLocationDetailController, this.locationCallbackSubjectProvider.get());
        return editLocationDetailController;
    }

    @CanIgnoreReturnValue
    private LocationRepository injectLocationRepository(LocationRepository locationRepository) {
        // Each string is read from its cached provider, so every repository injected by one
        // component receives the same country, province and city.
        ProfileLocationRepo_MembersInjector.injectCountry(locationRepository, this.countryProvider.get());
        ProfileLocationRepo_MembersInjector.injectProvince(locationRepository, this.provinceProvider.get());
        ProfileLocationRepo_MembersInjector.injectCity(locationRepository, this.cityProvider.get());
        // This is the same subject instance injected into the controller, so both hold one
        // PublishSubject<Unit>.
        ProfileLocationRepo_MembersInjector.injectLocationCallbackSubject(locationRepository, this.locationCallbackSubjectProvider.get());
        return locationRepository;
    }

    @Override
    public void inject(LocationRepository locationRepository) {
        injectLocationRepository(locationRepository);
    }

    @Override
    public PublishSubject<Object> clickSubject() {
        // Returns the same cached subject that was injected into the controller, so callers and
        // the controller hold one subject.
        return this.clickSubjectProvider.get();
    }

    @Override
    public HostActivity activity() {
        // Returns the cached activity, the same instance the controller's activity field receives.
        return this.activityProvider.get();
    }

    @Override
    public void inject(EditLocationDetailController editLocationDetailController) {
        injectEditLocationDetailController(editLocationDetailController);
    }
}
