/*
 * Static entry point that holds a single Client, created by the first init call under a lock;
 * later init calls return that same client and ignore their configuration. Until a client exists,
 * the session methods do nothing or return false.
 */
package io.sentry.android.xingin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.xingin.config.ConfigFactory;
import io.sentry.android.xingin.config.Configuration;

public final class XYSentry {
	private static Client client;
	private static final Object lock = new Object();

	private XYSentry() {
	}

	public static Client getClient() {
		return client;
	}

	public static @Nullable
	String getContext() {
		// Returns an empty string, not null, before init.
		return getClient() != null ? getClient().getContext() : "";
	}

	/**
	 * @param builder 通过这个建造者来生成一个配置，然后初始化；
	 */
	@NonNull
	public static Client init(@NonNull Context context, @NonNull Configuration.SentryConfigBuilder builder) {
		// The configuration is built from the builder on every call, even when a client already
		// exists and the new configuration goes unused.
		return init(context, ConfigFactory.createNewConfiguration(context, builder));
	}

	public static boolean resumeSession() {
		if (getClient() != null) {
			return getClient().resumeSession();
		} else {
			return false;
		}
	}

	public static void startSession() {
		if (getClient() != null) {
			getClient().startSession();
		}
	}

	public static void stopSession() {
		if (getClient() != null) {
			getClient().stopSession();
		}
	}

	/**
	 * 初始化
	 */
	@NonNull
	private static Client init(@NonNull Context context, @NonNull Configuration configuration) {
		synchronized (lock) {
			if (client == null) {
				client = new Client(context, configuration);
			}
		}
		return client;
	}

}
