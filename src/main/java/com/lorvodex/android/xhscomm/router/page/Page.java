package com.lorvodex.android.xhscomm.router.page;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * A screen that a link opens, with the link's parameters as its fields. The router hands the page
 * to its target Activity in the Intent.
 */
public abstract class Page implements Parcelable {
    private String rawUri = "";
    /** The opener's extras; no link parameter, so Gson, which makes a page from those, leaves it out. */
    private transient Bundle extra = new Bundle();
    private String targetId = "";

    /** The Activity that shows this page. */
    public abstract Target getTarget();

    public String getRawUri() {
        return rawUri;
    }

    public void setRawUri(String rawUri) {
        this.rawUri = rawUri;
    }

    public Bundle getExtra() {
        return extra;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
