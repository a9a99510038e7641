// Stand-in for the AWS SDK copy under com.lorvodex.aws (regions.Regions; the copy is in no file and no
// registry serves it): the storage's regions by name.
package com.lorvodex.aws.regions;

public enum Regions {
    US_EAST_1("us-east-1"),
    US_WEST_2("us-west-2"),
    EU_WEST_1("eu-west-1"),
    AP_NORTHEAST_1("ap-northeast-1"),
    AP_SOUTHEAST_1("ap-southeast-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
