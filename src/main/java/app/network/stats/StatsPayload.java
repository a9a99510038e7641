/*
 * Flattens StatRecord objects into one immutable payload of underscore-separated strings. Callers
 * create a StatsPayloadBuilder with a fixed mode, call merge once per record in order, then call
 * build, which trims the trailing separators and passes the texts to the private constructor.
 * Merge mode gathers deviceId, network and carrier and picks one detail per record, while the
 * other mode stores primary and fallback detail side by side. Columns a mode never fills come out
 * as empty strings.
 */
package app.network.stats;

import app.network.util.text.TextUtils2;
import app.network.data.source.common.entity.StatDetail;
import app.timing.StatRecord;

/**
 * Each merged record adds one entry to every string its mode fills, so entries line up by merge
 * order.
 */
public final class StatsPayload {
    public final String eventIds;
    public final String sessionIds;
    public final String userIds;
    public final String deviceIds;
    public final String appIds;
    public final String versions;
    public final String networks;
    public final String carriers;
    public final String countries;
    public final String regions;
    public final String categories;
    public final String models;
    public final String resolutions;
    public final String sources;
    public final String channels;
    public final String labels;
    public final String brands;
    public final String tags;
    public final String platforms;
    public final String oses;
    public final String locales;

    /**
     * Arguments are stored strictly by position, and build passes its buffers shifted against
     * these names: the builder's sessionIds text lands in eventIds and browsers lands in locales,
     * so both lists must change together.
     */
    private StatsPayload(String eventIds, String sessionIds, String userIds, String deviceIds,
                        String appIds, String versions, String networks, String carriers, String countries, String regions, String categories, String models, String resolutions,
                        String sources, String channels, String labels, String brands, String tags, String platforms, String oses, String locales) {

        this.eventIds = eventIds;
        this.sessionIds = sessionIds;
        this.userIds = userIds;
        this.deviceIds = deviceIds;
        this.appIds = appIds;
        this.versions = versions;
        this.networks = networks;
        this.carriers = carriers;
        this.countries = countries;
        this.regions = regions;
        this.categories = categories;
        this.models = models;
        this.resolutions = resolutions;
        this.sources = sources;
        this.channels = channels;
        this.labels = labels;
        this.brands = brands;
        this.tags = tags;
        this.platforms = platforms;
        this.oses = oses;
        this.locales = locales;
    }

    /**
     * build shortens the buffers in place, so building twice or merging after build alters
     * entries; use one builder per payload.
     */
    public static class StatsPayloadBuilder {
        /**
         * Holds each record's eventId; likewise userIds takes sessionId, deviceIds takes userId,
         * versions takes appId, and appIds takes deviceId in merge mode only.
         */
        private final StringBuilder sessionIds = new StringBuilder();
        private final StringBuilder userIds = new StringBuilder();
        private final StringBuilder deviceIds = new StringBuilder();
        private final StringBuilder appIds = new StringBuilder();
        private final StringBuilder versions = new StringBuilder();
        private final StringBuilder networks = new StringBuilder();
        private final StringBuilder carriers = new StringBuilder();
        private final StringBuilder countries = new StringBuilder();
        private final StringBuilder regions = new StringBuilder();
        private final StringBuilder categories = new StringBuilder();
        private final StringBuilder models = new StringBuilder();
        private final StringBuilder resolutions = new StringBuilder();
        private final StringBuilder sources = new StringBuilder();
        private final StringBuilder channels = new StringBuilder();
        /**
         * Brands through browsers are filled only without merge mode.
         */
        private final StringBuilder brands = new StringBuilder();
        private final StringBuilder labels = new StringBuilder();
        private final StringBuilder tags = new StringBuilder();
        private final StringBuilder platforms = new StringBuilder();
        private final StringBuilder oses = new StringBuilder();
        private final StringBuilder locales = new StringBuilder();
        private final StringBuilder browsers = new StringBuilder();
        /**
         * Fixed at construction so every merge and the trimming in build take the same branch,
         * which keeps one separator per filled buffer.
         */
        private final boolean mergeMode;

        public StatsPayloadBuilder(boolean mergeMode) {
            this.mergeMode = mergeMode;
        }

        /**
         * Returns this for chaining; a null record is rejected before any buffer changes, so the
         * columns stay aligned.
         */
        public StatsPayloadBuilder merge(StatRecord statRecord) {

            if (statRecord == null) {
                throw new IllegalArgumentException("statMerge".concat(" can not be null"));
            }

            // StringBuilder writes a null value as the text null, so a missing value still adds an
            // entry.
            sessionIds.append(statRecord.eventId).append('_');
            userIds.append(statRecord.sessionId).append('_');
            deviceIds.append(statRecord.userId).append('_');
            versions.append(statRecord.appId).append('_');

            if (mergeMode) {
                appIds.append(statRecord.deviceId).append('_');

                // Use the fallback detail when the primary one is empty.
                StatDetail detail;
                // The test is by reference against the shared EMPTY instance, so a distinct
                // StatDetail with blank values still counts as primary.
                if (StatDetail.EMPTY == statRecord.detail)
                    detail = statRecord.fallbackDetail;
                else
                    detail = statRecord.detail;

                networks.append(detail.network).append('_');
                carriers.append(detail.carrier).append('_');
                countries.append(detail.country).append('_');
                regions.append(detail.region).append('_');
                // One record's categories share an entry, joined by commas: categories a, b then c
                // give a,b_c after build.
                categories.append(TextUtils2.join(detail.categories, ",")).append('_');
                models.append(detail.model).append('_');
                resolutions.append(detail.resolution).append('_');
                sources.append(detail.source).append('_');
                channels.append(detail.channel).append('_');

            } else {
                // Here the primary detail is used even when it is EMPTY, and network and carrier
                // are not recorded.
                countries.append(statRecord.detail.country).append('_');
                regions.append(statRecord.detail.region).append('_');
                categories.append(TextUtils2.join(statRecord.detail.categories, ",")).append('_');
                models.append(statRecord.detail.model).append('_');
                resolutions.append(statRecord.detail.resolution).append('_');
                sources.append(statRecord.detail.source).append('_');
                channels.append(statRecord.detail.channel).append('_');

                // The fallback's country, region, categories, model, resolution, source and
                // channel go in that order to brands, labels, tags, platforms, oses, locales and
                // browsers.
                brands.append(statRecord.fallbackDetail.country).append('_');
                labels.append(statRecord.fallbackDetail.region).append('_');
                tags.append(TextUtils2.join(statRecord.fallbackDetail.categories, ",")).append('_');
                platforms.append(statRecord.fallbackDetail.model).append('_');
                oses.append(statRecord.fallbackDetail.resolution).append('_');
                locales.append(statRecord.fallbackDetail.source).append('_');
                browsers.append(statRecord.fallbackDetail.channel).append('_');
            }
            return this;
        }

        /**
         * With no merges every buffer is empty and every payload field is an empty string.
         */
        public StatsPayload build() {

            // Drop the trailing separators.
            if (sessionIds.length() != 0) {

                // sessionIds is non-empty exactly when merge ran, and each merge appended to every
                // buffer trimmed here, so each loses only its last underscore: a_b_ becomes a_b.
                sessionIds.setLength(sessionIds.length() - 1);
                userIds.setLength(userIds.length() - 1);
                deviceIds.setLength(deviceIds.length() - 1);
                versions.setLength(versions.length() - 1);
                countries.setLength(countries.length() - 1);
                regions.setLength(regions.length() - 1);
                categories.setLength(categories.length() - 1);
                models.setLength(models.length() - 1);
                resolutions.setLength(resolutions.length() - 1);
                sources.setLength(sources.length() - 1);
                channels.setLength(channels.length() - 1);

                // Only buffers this mode filled are trimmed; the others are empty, and
                // setLength(-1) would throw.
                if (mergeMode) {
                    appIds.setLength(appIds.length() - 1);
                    networks.setLength(networks.length() - 1);
                    carriers.setLength(carriers.length() - 1);

                } else {
                    brands.setLength(brands.length() - 1);
                    labels.setLength(labels.length() - 1);
                    tags.setLength(tags.length() - 1);
                    platforms.setLength(platforms.length() - 1);
                    oses.setLength(oses.length() - 1);
                    locales.setLength(locales.length() - 1);
                    browsers.setLength(browsers.length() - 1);
                }
            }
            // toString copies each buffer, so later builder changes do not reach the payload.
            return new StatsPayload(sessionIds.toString(), userIds.toString(), deviceIds.toString(),
                appIds.toString(), versions.toString(), networks.toString(), carriers.toString(),
                countries.toString(), regions.toString(), categories.toString(),
                models.toString(), resolutions.toString(), sources.toString(), channels.toString(),
                brands.toString(), labels.toString(), tags.toString(), platforms.toString(),
                oses.toString(), locales.toString(), browsers.toString());
        }
    }
}
