package com.lorvodex.android.xhscomm.router.page;

import android.net.Uri;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Path;
import com.lorvodex.android.xhscomm.router.UriCompact;

import java.util.HashMap;
import java.util.Map;

/**
 * A page's link format and class; makes the page of a matching link.
 */
public class PageMapping {
    private final String format;
    private final Path formatPath;
    private final Class<? extends Page> pageClass;

    public PageMapping(String format, Class<? extends Page> pageClass) {
        this.format = format;
        this.formatPath = Path.create(Uri.parse(format));
        this.pageClass = pageClass;
    }

    public boolean match(Path urlPath) {
        return Path.match(formatPath, urlPath);
    }

    public int formatPathLength() {
        return formatPath.length();
    }

    /**
     * The page made from the link's query parameters, the values of the format's ":name" segments
     * and the extras; null when the creator makes none.
     */
    public Page createPageInstance(Uri uri, Bundle extras, PageInstanceCreator creator) {
        HashMap<String, String> params = new HashMap<>();
        Path node = formatPath;
        Path value = Path.create(uri);
        while (node != null && value != null) {
            if (node.isArgument()) {
                params.put(node.argument(), value.value());
            }
            node = node.next();
            value = value.next();
        }
        for (Map.Entry<String, String> entry : UriCompact.splitQueryParameters(uri).entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return PageCreator.INSTANCE.create(uri, params, extras, pageClass, creator);
    }

    @Override
    public String toString() {
        return "PageMapping{" + format + " -> " + pageClass.getName() + "}";
    }
}
