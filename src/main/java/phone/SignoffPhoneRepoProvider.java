/*
 * Factory that obtains the PhoneSignoffService from SignoffPhoneModule2.phoneSignoffService and
 * throws NullPointerException with the @Provides message if it is null.
 */
package phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignoffPhoneRepoProvider implements Factory<PhoneSignoffService> {
    private final SignoffPhoneBuilder.SignoffPhoneModule2 module;

    public SignoffPhoneRepoProvider(SignoffPhoneBuilder.SignoffPhoneModule2 signoffPhoneModule2) {
        this.module = signoffPhoneModule2;
    }

    public static SignoffPhoneRepoProvider create(SignoffPhoneBuilder.SignoffPhoneModule2 signoffPhoneModule2) {
        return new SignoffPhoneRepoProvider(signoffPhoneModule2);
    }

    /**
     * No caching here; each get reaches the module, and only the DoubleCheck wrapper in the
     * component turns it into one instance.
     */
    public static PhoneSignoffService provideRepo(SignoffPhoneBuilder.SignoffPhoneModule2 signoffPhoneModule2) {
        return Preconditions.checkNotNull(signoffPhoneModule2.phoneSignoffService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhoneSignoffService get() {
        return provideRepo(this.module);
    }
}
