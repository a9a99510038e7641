/*
 * Holds the client settings, copied once from a SentryConfigBuilder by the package-private
 * constructor; ConfigFactory first fills in a missing tombstone directory and user agent, then
 * builds it. Most fields are final. The delivery can be replaced later through setDelivery, and
 * the Sentry options are captured only when Sentry runs the callback from getSentryAndroidOptions.
 * The device id getters at the end ask the optional IConfigListener on every call and return null
 * when there is no listener.
 */
package io.sentry.android.xingin.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.xingin.delivery.Delivery;
import io.sentry.core.Sentry;
import io.sentry.core.protocol.User;

/**
 * 客户端配置；由 {@link SentryConfigBuilder} 生成（见 {@link ConfigFactory}）。
 */
public final class Configuration {
    private final String dsn;
    private final String deviceId;
    private final String context;
    private final User currentUser;
    private final boolean enableTombstones;
    private final String tombstonesDir;
    private final String endpoint;
    private final String sessionEndpoint;
    private final String userAgent;
    private final boolean autoDeliveryException;
    private final IConfigListener configListener;
    /**
     * Not final: setDelivery can swap the sender after construction. Session sending reads it with
     * getDelivery each time it sends.
     */
    private Delivery delivery;
    /**
     * Stays null until Sentry runs the callback built by getSentryAndroidOptions.
     */
    private SentryAndroidOptions sentryOptions;

    /**
     * Copies each builder field once. Setting a builder field afterwards does not change this
     * configuration.
     */
    Configuration(SentryConfigBuilder builder) {
        dsn = builder.dsn;
        deviceId = builder.deviceId;
        context = builder.context;
        currentUser = builder.currentUser;
        enableTombstones = builder.enableTombstones;
        tombstonesDir = builder.tombstonesDir;
        endpoint = builder.endpoint;
        sessionEndpoint = builder.sessionEndpoint;
        userAgent = builder.userAgent;
        autoDeliveryException = builder.autoDeliveryException;
        configListener = builder.configListener;
        delivery = builder.delivery;
    }

    /**
     * Sets the DSN (an empty one leaves Sentry disabled, so nothing is sent) and keeps the options
     * that SentryAndroid made, for the logger and serializer the client's parts use.
     */
    @NonNull
    public Sentry.OptionsConfiguration<SentryAndroidOptions> getSentryAndroidOptions() {
        // The lambda runs only when Sentry invokes it during initialisation. Calling this method
        // alone sets nothing.
        return options -> {
            options.setDsn(dsn);
            // Keeps the options instance Sentry passed in, so getSentryOptions returns that same
            // object.
            sentryOptions = options;
        };
    }

    /**
     * The options Sentry was initialised with; null before the client is built.
     */
    public SentryAndroidOptions getSentryOptions() {
        return sentryOptions;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Nullable
    public String getContext() {
        return context;
    }

    @Nullable
    public User getCurrentUser() {
        return currentUser;
    }

    public boolean isEnableTombstones() {
        return enableTombstones;
    }

    public String getTombstonesDir() {
        return tombstonesDir;
    }

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * Where finished sessions are sent; null means they are only kept on the device.
     */
    @Nullable
    public String getSessionEndpoint() {
        return sessionEndpoint;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isAutoDeliveryException() {
        return autoDeliveryException;
    }

    @Nullable
    public IConfigListener getConfigListener() {
        return configListener;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    // The device ids below come from the listener, when one is set.
    public String getShumeiIdLocal() {
        // Each of these three getters returns null when no listener was set; otherwise it returns
        // whatever the listener gives at call time.
        return configListener != null ? configListener.getShumeiLocalId() : null;
    }

    public String getShumeiId() {
        return configListener != null ? configListener.getShumeiId() : null;
    }

    public String getfId() {
        return configListener != null ? configListener.getFingurePrintId() : null;
    }

    /**
     * 配置的建造者；没有设置 DSN 时 Sentry 不上报。
     */
    public static final class SentryConfigBuilder {
        /**
         * The fields are package-private so ConfigFactory can read them and fill the missing ones.
         * Unset references stay null and unset flags stay false.
         */
        String dsn = "";
        String deviceId;
        String context;
        User currentUser;
        /**
         * Defaults to false unless setEnableTombstones is called.
         */
        boolean enableTombstones;
        String tombstonesDir;
        String endpoint;
        /**
         * Left null, sessions are only stored on the device, because SessionTracker sends them
         * only when this is non-null.
         */
        String sessionEndpoint;
        String userAgent;
        boolean autoDeliveryException;
        IConfigListener configListener;
        Delivery delivery;

        public SentryConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public SentryConfigBuilder setContext(String context) {
            this.context = context;
            return this;
        }

        public SentryConfigBuilder setCurrentUser(@Nullable User currentUser) {
            this.currentUser = currentUser;
            return this;
        }

        public SentryConfigBuilder setEnableTombstones(boolean enableTombstones) {
            this.enableTombstones = enableTombstones;
            return this;
        }

        public SentryConfigBuilder setTombstonesDir(String tombstonesDir) {
            this.tombstonesDir = tombstonesDir;
            return this;
        }

        public SentryConfigBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public SentryConfigBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public SentryConfigBuilder setDelivery(Delivery delivery) {
            this.delivery = delivery;
            return this;
        }
    }
}
