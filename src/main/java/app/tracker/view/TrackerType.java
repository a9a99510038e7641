/*
 * Three tracker sources, TYPE_MOBILE, TYPE_RN and TYPE_H5, each holding a fixed display name.
 */
package app.tracker.view;

public enum TrackerType {

    TYPE_MOBILE("客户端"),
    TYPE_RN("RN端"),
    TYPE_H5("H5端");

    TrackerType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    private String displayName;
}
