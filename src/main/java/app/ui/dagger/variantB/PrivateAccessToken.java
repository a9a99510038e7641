package app.ui.dagger.variantB;

/**
 * Marks DaggerVariantBComponent's constructors that only its builder calls; it has no instances.
 */
final class PrivateAccessToken {
    private PrivateAccessToken() {
    }
}
