package app.network.dns;

/**
 * Shared constants of the DNS results.
 */
public final class AlbumEntranceController {
    /**
     * The address list of a result that holds none.
     */
    public static final String[] ThreadDump = new String[0];

    private AlbumEntranceController() {
    }
}
