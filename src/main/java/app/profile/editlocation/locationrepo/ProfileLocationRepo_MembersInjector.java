/*
 * Writes a LocationRepository's country, province and city strings and its PublishSubject of Unit,
 * in that fixed order, each from its own Provider. The three String bindings differ only by their
 * Named qualifiers "country", "province" and "city". The static inject methods let a component
 * write one field at a time without building this injector.
 */
package app.profile.editlocation.locationrepo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class ProfileLocationRepo_MembersInjector implements MembersInjector<LocationRepository> {
  /**
   * The three String providers share one type. Passing them to the constructor in the wrong order
   * would silently swap the values, because nothing but argument position ties each provider to
   * its field.
   */
  private final Provider<String> countryProvider;

  private final Provider<String> provinceProvider;

  private final Provider<String> cityProvider;

  private final Provider<PublishSubject<Unit>> locationCallbackSubjectProvider;

  public ProfileLocationRepo_MembersInjector(Provider<String> countryProvider,
      Provider<String> provinceProvider, Provider<String> cityProvider,
      Provider<PublishSubject<Unit>> locationCallbackSubjectProvider) {
    this.countryProvider = countryProvider;
    this.provinceProvider = provinceProvider;
    this.cityProvider = cityProvider;
    this.locationCallbackSubjectProvider = locationCallbackSubjectProvider;
  }

  public static MembersInjector<LocationRepository> create(Provider<String> countryProvider,
      Provider<String> provinceProvider, Provider<String> cityProvider,
      Provider<PublishSubject<Unit>> locationCallbackSubjectProvider) {
    return new ProfileLocationRepo_MembersInjector(countryProvider, provinceProvider, cityProvider, locationCallbackSubjectProvider);
  }

  @Override
  public void injectMembers(LocationRepository instance) {
    // Each provider is asked exactly once per injectMembers call. A provider that returns null
    // writes null, since nothing here checks.
    injectCountry(instance, countryProvider.get());
    injectProvince(instance, provinceProvider.get());
    injectCity(instance, cityProvider.get());
    injectLocationCallbackSubject(instance, locationCallbackSubjectProvider.get());
  }

  /**
   * The Named annotation marks which qualified binding feeds this field, so "country" must match
   * the qualifier on the providing method.
   */
  @Named("country")
  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationrepo.ProfileLocationRepo.country")
  public static void injectCountry(LocationRepository instance, String country) {
    instance.country = country;
  }

  @Named("province")
  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationrepo.ProfileLocationRepo.province")
  public static void injectProvince(LocationRepository instance, String province) {
    instance.province = province;
  }

  @Named("city")
  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationrepo.ProfileLocationRepo.city")
  public static void injectCity(LocationRepository instance, String city) {
    instance.city = city;
  }

  @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.locationrepo.ProfileLocationRepo.locationCallbackSubject")
  public static void injectLocationCallbackSubject(LocationRepository instance,
      PublishSubject<Unit> locationCallbackSubject) {
    // Stores the subject itself, so anything else holding the same subject instance observes or
    // emits on the same stream as the repository.
    instance.locationCallbackSubject = locationCallbackSubject;
  }
}
