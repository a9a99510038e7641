package app.search.result.user;

/**
 * Marks the hand-written component's constructors that only its builder calls; it has no instances.
 */
final class PrivateAccessToken {
    private PrivateAccessToken() {
    }
}
