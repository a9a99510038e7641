package app.category.favor;

/**
 * Marks DaggerInterestComponent's constructors that only its builder calls; it has no instances.
 */
final class PrivateAccessToken {
    private PrivateAccessToken() {
    }
}
