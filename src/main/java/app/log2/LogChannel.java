package app.log2;

/**
 * The business a log line belongs to; the log writer files it under its business type.
 */
public enum LogChannel {
    APP_LOG("app"),
    COMMON_LOG("common"),
    CAPA_LOG("capa"),
    GROWTH_LOG("growth");

    private final String businessType;

    LogChannel(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }
}
