/*
 * Holds the downloader's settings: timeouts, whether duplicate requests are allowed, an optional
 * DNS, the user agent and the connection factory. Values are collected on the nested
 * ConfigBuilder, which builder() creates, and are copied into a DownloadConfig once by build(),
 * which also settles the connection factory. The setters on DownloadConfig only replace stored
 * fields; they do not change a client that build() has already created.
 */
package app.downloader;

import app.downloader.connection.ConnectionFactory;
import app.downloader.connection.DefaultConnectionFactory;
import app.downloader.connection.OkHttpConnectionFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class DownloadConfig {

    // Timeouts
    private int readTimeout;
    private int connectTimeout;
    // Allow Duplicate
    private boolean allowDuplicate;

    private Dns dns;
    private ConnectionFactory connectionFactory;
    private String userAgent;

    /**
     * Reached only through ConfigBuilder.build(), which sets connectionFactory first, so a built
     * config holds a non-null factory unless setConnectionFactory(null) is called later.
     */
    private DownloadConfig(ConfigBuilder builder) {
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.userAgent = builder.userAgent;
        this.connectionFactory = builder.connectionFactory;
        this.allowDuplicate = builder.allowDuplicate;
        this.dns = builder.dns;
    }

    /**
     * Methods to access its members
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Replaces the stored value only; an OkHttp client made in build() keeps the timeout it was
     * built with, and the same holds for the other setters here.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    public void setConnectionFactory(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean isAllowDuplicate() {
        return allowDuplicate;
    }

    public void setAllowDuplicate(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;
    }

    public Dns getDns() {
        return dns;
    }

    /**
     * Builder class to build config class
     */
    public static class ConfigBuilder {
        /**
         * Timeouts are in milliseconds, since applyTimeouts passes them with
         * TimeUnit.MILLISECONDS; the defaults are 60000 for read and 20000 for connect.
         */
        public int readTimeout = DownloadConstants.DEFAULT_READ_TIMEOUT;
        public int connectTimeout = DownloadConstants.DEFAULT_CONNECT_TIMEOUT;
        /**
         * Has no setter and is not copied into DownloadConfig; it is only passed to the OkHttp
         * builder in applyTimeouts.
         */
        public int writeTimeout = DownloadConstants.DEFAULT_WRITE_TIMEOUT;
        public OkHttpClient.Builder okHttpClientBuilder;
        public ConnectionFactory connectionFactory;
        public Dns dns;
        public String userAgent = DownloadConstants.TAG;
        public boolean allowDuplicate = false;

        public OkHttpClient.Builder getOkHttpClientBuilder() {
            return okHttpClientBuilder;
        }

        /**
         * Returns void, unlike the other builder setters, so it cannot sit in a call chain.
         */
        public void setOkHttpClientBuilder(OkHttpClient.Builder okHttpClientBuilder) {
            this.okHttpClientBuilder = okHttpClientBuilder;
        }

        public ConfigBuilder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public ConfigBuilder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public ConfigBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public ConfigBuilder setConnectionFactory(ConnectionFactory factory) {
            this.connectionFactory = factory;
            return this;
        }

        public ConfigBuilder setAllowDuplicate(boolean allowDuplicate) {
            this.allowDuplicate = allowDuplicate;
            return this;
        }

        /**
         * Build config here with params
         */
        public DownloadConfig build() {
            // A connection factory set on this builder is kept as it is. Otherwise, with an OkHttp
            // builder, the timeouts and any DNS are applied to it before the client is built.
            // Without one, the connection factory is the DefaultConnectionFactory, and
            // the timeouts and DNS in this builder do not reach any client.
            if (connectionFactory == null && okHttpClientBuilder != null) {
                // Timeouts and DNS must be applied before okHttpClientBuilder.build(), because the
                // client takes the builder's settings at that moment.
                applyTimeouts(okHttpClientBuilder);
                applyDns(okHttpClientBuilder, dns);
                connectionFactory = new OkHttpConnectionFactory(okHttpClientBuilder.build());
            } else if (connectionFactory == null) {
                connectionFactory = new DefaultConnectionFactory();
            }
            return new DownloadConfig(this);
        }

        private void applyDns(OkHttpClient.Builder okHttpClientBuilder, Dns dns) {
            // A null DNS leaves the OkHttp builder's own resolver in place.
            if (dns != null) {
                okHttpClientBuilder.dns(dns);
            }
        }

        private void applyTimeouts(OkHttpClient.Builder okHttpClientBuilder) {
            okHttpClientBuilder
                    .connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(this.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS);
        }

        public ConfigBuilder setDns(Dns dns) {
            this.dns = dns;
            return this;
        }
    }

    /**
     * Function to get new config builder class
     */
    public static ConfigBuilder builder() {
        // Each call returns a fresh builder holding the default values, so settings from one
        // builder never carry over to another.
        return new ConfigBuilder();
    }
}
