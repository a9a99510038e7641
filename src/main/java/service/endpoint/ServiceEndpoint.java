/*
 * Describes a named service endpoint with a domain, string properties and enable and disable flag
 * maps, and creates service instances bound to it. Lookups by region or by service name go through
 * ServiceEndpoints. Equality and hashing use only the name.
 */
package service.endpoint;

import java.util.HashMap;
import java.util.Map;

import service.BaseService;
import service.ServiceOptions;
import service.config.ServiceConfig;

/**
 * Endpoint instance that provides the domain and properties used to create service instances.
 */
public final class ServiceEndpoint {
    private final String                name;
    // service url domain
    private final String                domain;
    private final Map<String, String>   properties       = new HashMap<>();

    private static final String DEFAULT_DOMAIN     = "amazonaws.com";

    private final Map<String, Boolean> enabledFlags;

    private final Map<String, Boolean> disabledFlags;

    /**
     * Both flag maps start empty, and a null or empty domain falls back to DEFAULT_DOMAIN.
     */
    public ServiceEndpoint(String name, String domain) {
        this.name = name;
        enabledFlags = new HashMap<>();
        disabledFlags = new HashMap<>();
        if (domain == null || domain.isEmpty()) {
            this.domain = DEFAULT_DOMAIN;
        } else {
            this.domain = domain;
        }
    }

    public static ServiceEndpoint fromRegion(Region region) {
        return ServiceEndpoints.find(region.getName());
    }

    public static ServiceEndpoint fromName(String serviceName) {
        return ServiceEndpoints.find(serviceName);
    }

    /**
     * Picks the constructor that matches which arguments are non-null: none, options only, config
     * only, or both. Any reflection failure, including a missing constructor, is wrapped in a
     * RuntimeException naming the type.
     */
    public <T extends BaseService> T createInstance(Class<T> serviceType, ServiceConfig serviceConfig, ServiceOptions serviceOptions) {
        try {
            T instance = null;
            if (serviceConfig == null && serviceOptions == null) {
                instance = serviceType.getConstructor().newInstance();
            } else if (serviceConfig == null) {
                instance = serviceType.getConstructor(ServiceOptions.class).newInstance(serviceOptions);
            } else if (serviceOptions == null) {
                instance = serviceType.getConstructor(ServiceConfig.class).newInstance(serviceConfig);
            } else {
                instance = serviceType.getConstructor(ServiceConfig.class, ServiceOptions.class)
                        .newInstance(serviceConfig, serviceOptions);
            }
            // The endpoint is attached only after construction, so the service constructor itself
            // cannot see it.
            instance.setEndpoint(this);
            return instance;

        } catch (Exception e) {
            throw new RuntimeException("Couldn't instantiate instance of " + serviceType, e);
        }
    }

    /**
     * Returns the service domain.
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Returns the live map; the class never fills it itself, so flags come only from callers
     * writing through this getter.
     */
    public Map<String, Boolean> getEnabledFlags() {
        return enabledFlags;
    }

    public Map<String, Boolean> getDisabledFlags() {
        return disabledFlags;
    }

    /**
     * Returns the service name.
     */
    public String getName() {
        return name;
    }

    /**
     * Two endpoints with the same name are equal even if their domain, properties or flags differ,
     * and hashCode also uses only the name so the two stay consistent.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ServiceEndpoint)) {
            return false;
        }
        ServiceEndpoint other = (ServiceEndpoint) obj;
        return getName().equals(other.getName());
    }

    public String getProperty(String key) { return this.properties.get(key); }

    public int hashCode() { return getName().hashCode(); }


    /**
     * Live map; the class never writes to it, so properties come only from callers of this getter.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * True only when the flag is present and mapped to true; an absent flag counts as not enabled.
     */
    public boolean isFlagEnabled(String flag){
        return enabledFlags.containsKey(flag) && enabledFlags.get(flag);
    }

    /**
     * Checked against a separate map from the enabled flags, so the same flag can appear in both.
     */
    public boolean isFlagDisabled(String flag){
        return disabledFlags.containsKey(flag) && disabledFlags.get(flag);
    }

    public boolean hasProperty(String key) { return properties.containsKey(key); }

    /**
     * Returns the name of the endpoint as the string representation.
     */
    public String toString() {
        return getName();
    }

}
