/*
 * Parses URL strings and Uri queries for the router. extractGroup gives the first path-like
 * segment used as a registry key, and the two query helpers scan the encoded query by '&' and the
 * first '=', decoding each part with Uri.decode.
 */
package com.lorvodex.android.xhscomm.router;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class UriCompact {

    public static String extractGroup(String path) {
        try {
            int index = path.indexOf("://");
            if (index >= 0) {
                path = path.substring(index + 3);
            }

            String str = path.replace("?", "/");
            for (String seg : str.split("/")) {
                if (TextUtils.isEmpty(seg)) {
                    continue;
                }

                return seg.equals("*") ? "wild" : seg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps insertion order, and repeated names collapse into one. A part without '=' is a name on
     * its own, e.g. "a=1&b" gives {a, b}.
     */
    public static Set<String> getQueryParameterNames(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }

        Set<String> names = new LinkedHashSet<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = next == -1 ? query.length() : next;

            int separator = query.indexOf('=', start);
            // An '=' found past the current '&' belongs to a later parameter, so this part has no
            // value.
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            names.add(Uri.decode(name));

            // Move start to the next parameter.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }

    @NonNull
    public static Map<String, String> splitQueryParameters(@NonNull Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }

        Map<String, String> paramMap = new LinkedHashMap<>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = next == -1 ? query.length() : next;

            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            if (TextUtils.isEmpty(name)) {
                // ignore invalid key
                start = end + 1;
                continue;
            }
            String value = separator == end ? "" : query.substring(separator + 1, end);
            paramMap.put(Uri.decode(name), Uri.decode(value));

            // Move start to the next parameter.
            start = end + 1;
        } while (start < query.length());
        return Collections.unmodifiableMap(paramMap);
    }
}
