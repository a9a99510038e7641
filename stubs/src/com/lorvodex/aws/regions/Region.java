// Stand-in for the AWS SDK copy under com.lorvodex.aws (regions.Region; the copy is in no file and no
// registry serves it): a region the client sends to.
package com.lorvodex.aws.regions;

public final class Region {
    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    public String getName() {
        return regions.getName();
    }

    /** The region of that name, or null for a name no region has. */
    public static Region getRegion(String name) {
        for (Regions r : Regions.values()) {
            if (r.getName().equals(name)) {
                return new Region(r);
            }
        }
        return null;
    }

    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }
}
