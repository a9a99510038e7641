package app.like.view;

/**
 * Marks DaggerVariantAComponent's constructors that only its builder calls; it has no instances.
 */
final class PrivateAccessToken {
    private PrivateAccessToken() {
    }
}
