/*
 * Exposes a binder to other processes through a content query. Every query, whatever its URI or
 * arguments, logs the URI authority and returns a Cursor that ImageSaver.toCursor builds from
 * AppProtos.getService().asBinder(). The write and type methods do nothing and report no rows and
 * no type.
 */
package com.lorvodex.android.xhscomm.dispatcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import lib.core.comm.ipc.binder.AppProtos;
import lib.core.comm.ipc.binder.ImageSaver;
import lib.core.comm.ipc.log.Logger;

public class DispatcherProvider extends ContentProvider {
    public static final String AUTHORITY = "xhscomm.dispatcher";

    public static final String[] PROCESS_NAMES = {
            "main"
    };

    @Override
    public boolean onCreate() {
        // Nothing is set up at creation; the service binder is looked up again on each query
        // instead.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.log("DispatcherProvider-->query,uri:" + uri.getAuthority());
        return ImageSaver.toCursor(AppProtos.getService().asBinder());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
