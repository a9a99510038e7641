/*
 * Keeps session maps as JSON files, one per session, named by the session's id, in a directory
 * fixed at construction. SessionTracker writes a session when it starts and again when it stops.
 * The sender then lists the files, reads their text and deletes them after a successful send.
 * Every public method is synchronized on the store, so a listing, read or delete does not
 * interleave with a write. IO failures are swallowed, so a file that cannot be written or read
 * simply drops out.
 */
package io.sentry.android.xingin.session;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话存储：每个会话一个 JSON 文件，直到发送成功后删除。
 */
public final class SessionStore {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final File directory;
    private final Gson gson = new Gson();

    /**
     * @param directory where the sessions are kept; null keeps them under the app's files.
     */
    public SessionStore(@NonNull Configuration configuration, @NonNull Context context, @Nullable File directory) {
        // With no directory given, files go to a sentry_sessions folder under the app's files
        // directory.
        this.directory = directory != null ? directory : new File(context.getFilesDir(), "sentry_sessions");
    }

    /**
     * Writes the session under its id, replacing what was kept for it before. A failed write
     * leaves the session unkept.
     */
    public synchronized void write(@NonNull Map<String, Object> session) {
        Writer writer = null;
        try {
            // Creates the directory on first use; if it already exists, the false result is
            // ignored.
            directory.mkdirs();
            // Naming the file by id means a later write of the same session overwrites the earlier
            // file. A stopped session's duration therefore replaces the copy written when it
            // started.
            writer = new OutputStreamWriter(new FileOutputStream(new File(directory, session.get("id") + ".json")), UTF_8);
            gson.toJson(session, writer);
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }

    @NonNull
    public synchronized List<File> findStoredFiles() {
        List<File> files = new ArrayList<>();
        // Only .json files are listed. listFiles returns null when the directory is missing or
        // unreadable, and that case yields an empty list.
        File[] stored = directory.listFiles((dir, name) -> name.endsWith(".json"));
        if (stored != null) {
            for (File file : stored) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * The JSON of each file that can still be read.
     */
    @NonNull
    public synchronized List<String> read(@NonNull List<File> files) {
        List<String> sessions = new ArrayList<>();
        for (File file : files) {
            Reader reader = null;
            try {
                reader = new InputStreamReader(new FileInputStream(file), UTF_8);
                StringBuilder json = new StringBuilder();
                char[] buffer = new char[1024];
                // Reads in 1024-char chunks until read returns -1 at the end of the file.
                for (int read; (read = reader.read(buffer)) != -1; ) {
                    json.append(buffer, 0, read);
                }
                // A file is added only after a complete read. A file that fails partway is
                // skipped, so the result can be shorter than the list of files.
                sessions.add(json.toString());
            } catch (IOException e) {
            } finally {
                IOUtils.closeQuietly(reader);
            }
        }
        return sessions;
    }

    public synchronized void delete(@NonNull List<File> files) {
        for (File file : files) {
            // The boolean result of each delete is ignored, so a file that cannot be removed stays
            // for the next listing.
            file.delete();
        }
    }
}
