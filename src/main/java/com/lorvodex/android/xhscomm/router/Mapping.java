package com.lorvodex.android.xhscomm.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

/**
 * One registered link format ("redtop://home", "https://*", "redtop://note/:id") and what opens it:
 * an Activity, or a method when the Activity is null.
 */
public class Mapping {
    private final String format;
    private final Path formatPath;
    private final Class<? extends Activity> activity;
    private final MethodInvoker method;
    private final ExtraTypes extraTypes;

    public Mapping(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        this.format = format;
        this.formatPath = Path.create(Uri.parse(format));
        this.activity = activity;
        this.method = method;
        this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
    }

    public boolean match(Path urlPath) {
        return Path.match(formatPath, urlPath);
    }

    public int formatPathLength() {
        return formatPath.length();
    }

    /**
     * The link's query parameters and the values of the format's ":name" segments, as strings under
     * their transferred names.
     */
    public Bundle parseExtras(Uri uri) {
        Bundle extras = new Bundle();
        Path node = formatPath;
        Path value = Path.create(uri);
        while (node != null && value != null) {
            if (node.isArgument()) {
                extras.putString(extraTypes.transfer(node.argument()), value.value());
            }
            node = node.next();
            value = value.next();
        }
        for (Map.Entry<String, String> entry : UriCompact.splitQueryParameters(uri).entrySet()) {
            extras.putString(extraTypes.transfer(entry.getKey()), entry.getValue());
        }
        return extras;
    }

    public Class<? extends Activity> getActivity() {
        return activity;
    }

    public MethodInvoker getMethod() {
        return method;
    }

    @Override
    public String toString() {
        return "Mapping{" + format + " -> " + (activity != null ? activity.getName() : "method") + "}";
    }
}
