package web.view.api;

/**
 * Receives the decision on location access for an origin.
 */
public interface GeolocationCallback {

    /**
     * Call this method with the result of whether to allow access to the location API or not.
     *
     * @param origin the origin for which the allow was attempted.
     * @param allow  whether to allow access to the location API for the given origin.
     * @param retain whether the permission should be retained beyond the lifetime of
     *               a page currently being displayed.
     */
    void invoke(String origin, boolean allow, boolean retain);
}
