/*
 * Checks that ANR monitoring can run (the option is on and the device is on API 16 or newer). If
 * it can, it creates the monitor class by reflection and calls its init with the hub. The public
 * register only casts the options and passes them to the private overload. On every path where the
 * monitor is not installed, including a disabled option or an old device, the NDK option is
 * switched off on the options object.
 */
package io.sentry.android.core;

import android.os.Build;

import io.sentry.core.IHub;
import io.sentry.core.ILogger;
import io.sentry.core.Integration;
import io.sentry.core.SentryLevel;
import io.sentry.core.SentryOptions;
import io.sentry.core.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Installs the native ANR monitor from the NDK module, loaded by reflection.
 */
public final class ANRIntegration implements Integration {

    private boolean isANRAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN; // API 16
    }

    @Override
    public final void register(IHub hub, SentryOptions options) {
        Objects.requireNonNull(options, "SentryOptions is required");
        // The cast throws ClassCastException unless the options are a SentryAndroidOptions.
        register(hub, (SentryAndroidOptions) options);
    }

    private void register(
            @NotNull IHub hub,
            @NotNull SentryAndroidOptions options) {

        boolean anrEnabled = options.isAnrEnabled() && isANRAvailable();

        ILogger logger = options.getLogger();
        logger.log(SentryLevel.DEBUG, "ANRSentinelIntegration enabled: %s", anrEnabled);

        if (anrEnabled) {
            try {
                // The class is looked up by name, so this module compiles and runs without the NDK
                // module; a missing class lands in the first catch below.
                Class<?> anrClass = Class.forName("io.sentry.android.ndk.SentryAnr");
                Object o = anrClass.getDeclaredConstructor().newInstance();
                anrClass.getMethod("init", IHub.class)
                        .invoke(o, hub);

                options.getLogger().log(SentryLevel.DEBUG, "ANRSentinelIntegration installed.");
            } catch (ClassNotFoundException e) {
                options.setEnableNdk(false);
                options.getLogger().log(SentryLevel.ERROR, "Failed to load SentryNdk_ANR.", e);
            } catch (UnsatisfiedLinkError e) {
                options.setEnableNdk(false);
                options.getLogger().log(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) SentryNdk_ANR.", e);
            } catch (Throwable e) {
                options.setEnableNdk(false);
                options.getLogger().log(SentryLevel.ERROR, "Failed to initialize SentryNdk_ANR.", e);
            }
        } else {
            options.setEnableNdk(false);
        }
    }
}
