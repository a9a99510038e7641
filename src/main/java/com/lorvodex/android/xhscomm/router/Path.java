/*
 * Turns a URI into a linked list of segments, scheme first, and matches a pattern list against a
 * requested list node by node; pattern segments that start with ":" or equal "*" match anything.
 */
package com.lorvodex.android.xhscomm.router;

import android.net.Uri;
import android.text.TextUtils;

public class Path {
    private final String value;
    private Path next;

    private Path(String value) {
        this.value = value;
    }

    /**
     * 把uri按照/转化成链表，
     * 第一个节点是scheme加"://"，其后依次是host和path的各段
     *
     * @param uri uri
     * @return 链表头
     */
    public static Path create(Uri uri) {
        Path path = new Path((TextUtils.isEmpty(uri.getScheme()) ? "" : uri.getScheme()) + "://");
        String rawPath = uri.getPath() == null ? "" : uri.getPath();
        rawPath = rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
        parse(path, (TextUtils.isEmpty(uri.getHost()) ? "" : uri.getHost()) + rawPath);
        return path;
    }

    public static boolean match(Path source, Path target) {
        if (source == null || target == null) {
            return false;
        }

        while (source != null) {
            if (!source.match(target)) {
                return false;
            }

            source = source.next;
            target = target == null ? null : target.next;
        }
        return true;
    }

    public String argument() {
        // Drops the leading ":", so ":id" gives "id"; an empty value throws here.
        return value.substring(1);
    }

    private static void parse(Path path, String rawPath) {
        String[] components = rawPath.split("/");
        for (String component : components) {
            path.next = new Path(component);
            path = path.next;
        }
    }

    public boolean isArgument() {
        return value.startsWith(":");
    }

    public boolean isHttp() {
        String value = this.value.toLowerCase();
        return value.startsWith("http://") || value.startsWith("https://");
    }

    public int length() {
        int count = 1;
        Path node = this;

        while ((node = node.next) != null) {
            count++;
        }

        return count;
    }

    public Path next() {
        return next;
    }

    public String value() {
        return value;
    }

    private boolean match(Path path) {
        return isArgument() || path != null && value.equals(path.value) || value.equalsIgnoreCase("*");
    }
}
