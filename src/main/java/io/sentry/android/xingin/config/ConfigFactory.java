package io.sentry.android.xingin.config;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 生成配置；建造者没有设置的值从应用本身取。
 */
public final class ConfigFactory {

    private ConfigFactory() {
    }

    /**
     * The tombstones go under the app's files when no directory is set, and the user agent names
     * the app, its version and the Android release when none is set.
     */
    @NonNull
    public static Configuration createNewConfiguration(@NonNull Context context, @NonNull Configuration.SentryConfigBuilder builder) {
        if (builder.tombstonesDir == null) {
            builder.setTombstonesDir(new File(context.getFilesDir(), "tombstones").getAbsolutePath());
        }
        if (builder.userAgent == null) {
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                version = "unknown";
            }
            builder.setUserAgent(context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")");
        }
        return new Configuration(builder);
    }
}
