package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoProto {

    /**
     * TypeOrBuilder is a read-only view exposing a type string both as text and as its UTF-8
     * bytes.
     */
    public interface TypeOrBuilder extends app.proto.MessageLiteOrBuilder2 {

        app.proto.ByteString2 getTypeBytes();

        String getType();
    }

    /**
     * NameOrBuilder is a read-only view exposing a name string both as text and as its UTF-8
     * bytes.
     */
    public interface NameOrBuilder extends app.proto.MessageLiteOrBuilder2 {

        app.proto.ByteString2 getNameBytes();

        String getName();
    }

    /**
     * This is a lite protobuf message for app and session metadata. Field numbers 1 to 16 are one
     * group and 1001 to 1006 are a second group, and both sets of numbers are part of the wire
     * format. Renumbering a field breaks compatibility with data that was encoded earlier.
     */
    public static final class AppInfo extends GeneratedMessageLite<AppInfo, AppInfo.AppInfoBuilder> implements AppInfoOrBuilder {

        /**
         * These numbers must match the tags that getSerializedSize uses. The numbers 1001 to 1006
         * are used there directly, while 1 to 16 are written as literals.
         */
        public static final int NAME_TRACKER_FIELD_NUMBER = 1;
        public static final int APP_VERSION_FIELD_NUMBER = 2;
        public static final int TRACKER_VERSION_FIELD_NUMBER = 3;
        public static final int SESSION_ID_FIELD_NUMBER = 4;
        public static final int APP_MARKET_FIELD_NUMBER = 5;
        public static final int PLATFORM_FIELD_NUMBER = 6;
        public static final int ARTIFACT_NAME_FIELD_NUMBER = 7;
        public static final int ARTIFACT_VERSION_FIELD_NUMBER = 8;
        public static final int APP_MODE_FIELD_NUMBER = 9;
        public static final int LAUNCH_ID_FIELD_NUMBER = 10;
        public static final int MP_SCENE_FIELD_NUMBER = 11;
        public static final int APP_START_MODE_FIELD_NUMBER = 12;
        public static final int BUILD_VERSION_FIELD_NUMBER = 13;
        public static final int EVENT_SEQ_ID_IN_SESSION_FIELD_NUMBER = 14;
        public static final int DARK_MODE_FIELD_NUMBER = 15;
        public static final int STARTUP_ID_FIELD_NUMBER = 16;
        public static final int BUILD_ID_FIELD_NUMBER = 1001;
        public static final int PACKAGE_FIELD_NUMBER = 1002;
        public static final int APP_NAME_FIELD_NUMBER = 1003;
        public static final int SDK_NAME_FIELD_NUMBER = 1004;
        public static final int SDK_VERSION_FIELD_NUMBER = 1005;
        public static final int ENVIRONMENT_FIELD_NUMBER = 1006;
        /**
         * This single instance is the source of all field defaults. The reset methods for string
         * fields copy their values from it instead of writing "" directly.
         */
        private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
        /**
         * The parser is held in a volatile field so that it is published safely to other threads,
         * although creating it lazily could still run more than once.
         */
        private static volatile app.proto.Parser2<AppInfo> PARSER;
        private int nameTracker_;

        private String appVersion_ = "";

        private String trackerVersion_ = "";
        private String sessionId_ = "";
        private String appMarket_ = "";
        private int platform_;
        private String artifactName_ = "";
        private String artifactVersion_ = "";
        private int appMode_;
        private String launchId_ = "";
        private String mpScene_ = "";
        private int appStartMode_;
        private String buildVersion_ = "";
        private int eventSeqIdInSession_;
        private boolean darkMode_;
        private String startupId_ = "";
        private String buildId_ = "";
        private String package_ = "";
        private String appName_ = "";
        private String sdkName_ = "";
        private String sdkVersion_ = "";
        private int environment_;

        static {
            // The shared default instance is passed to vM once, while the class loads. Every
            // builder and parser starts from this instance.
            DEFAULT_INSTANCE.vM();
        }

        /**
         * The constructor is private, so instances come only from DEFAULT_INSTANCE, from builders
         * or from parsing.
         */
        private AppInfo() {
        }

        /**
         * The static setters and clear methods change the instance they are given in place. They
         * are meant for use on a message that is still under construction, not on a shared or
         * already cached instance.
         */
        public static void setAppStartMode(AppInfo builder, AppStartMode AppStartModeEnum) {
            builder.setAppStartModeEnumInternal(AppStartModeEnum);
        }

        private void resetLaunchId() {
            launchId_ = getDefaultInstance().getLaunchId();
        }

        private void setPackageInternal(String value) {
            // A null string becomes the empty string, so the field never holds null. Because "" is
            // the proto3 default, passing null has the same effect as clearing the field, and the
            // field is then left out of the encoded message.
            if (value == null) value = "";
            package_ = value;
        }

        public static void clearAppStartMode(AppInfo builder) {
            builder.resetAppStartMode();
        }

        private void resetMpScene() {
            mpScene_ = getDefaultInstance().getMpScene();
        }

        /**
         * The Bytes setters reject a null value and reject bytes that are not valid UTF-8 before
         * decoding them. This keeps the String field exactly round-trippable through the getBytes
         * getter.
         */
        private void setPackageBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            package_ = value.toStringUtf8();
        }

        public static void setBuildVersion(AppInfo builder, String value) {
            builder.setBuildVersionInternal(value);
        }

        /**
         * Numeric and enum fields reset to 0, while string fields reset to the default instance's
         * value.
         */
        private void resetNameTracker() {
            nameTracker_ = 0;
        }

        /**
         * Passing a null enum throws right away. Only the int overload can store a number outside
         * the enum.
         */
        private void setPlatformEnumInternal(Platform PlatformEnum) {
            Objects.requireNonNull(PlatformEnum);
            platform_ = PlatformEnum.getNumber();
        }

        public static void clearBuildVersion(AppInfo builder) {
            builder.resetBuildVersion();
        }

        private void resetPackage() {
            package_ = getDefaultInstance().getPackage();
        }

        /**
         * The Value setters store any int without checking it, which lets callers pass numbers the
         * enum does not define. Such a value reads back as UNRECOGNIZED from getPlatform, but it
         * is still serialized.
         */
        private void setPlatformValueInternal(int value) {
            platform_ = value;
        }

        public static void setBuildVersion(AppInfo builder, app.proto.ByteString2 value) {
            builder.setBuildVersionBytesInternal(value);
        }

        private void resetPlatform() {
            platform_ = 0;
        }

        private void setSdkNameInternal(String value) {
            if (value == null) value = "";
            sdkName_ = value;
        }

        public static void setEventSeqIdInSession(AppInfo builder, int value) {
            builder.setEventSeqIdInSessionInternal(value);
        }

        private void resetSdkName() {
            sdkName_ = getDefaultInstance().getSdkName();
        }

        private void setSdkNameBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            sdkName_ = value.toStringUtf8();
        }

        public static void clearEventSeqIdInSession(AppInfo builder) {
            builder.resetEventSeqIdInSession();
        }

        private void resetSdkVersion() {
            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }

        private void setSdkVersionInternal(String value) {
            if (value == null) value = "";
            sdkVersion_ = value;
        }

        public static void setDarkMode(AppInfo builder, boolean value) {
            builder.setDarkModeInternal(value);
        }

        private void resetSessionId() {
            sessionId_ = getDefaultInstance().getSessionId();
        }

        private void setSdkVersionBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            sdkVersion_ = value.toStringUtf8();
        }

        public static void clearDarkMode(AppInfo builder) {
            builder.resetDarkMode();
        }

        private void resetStartupId() {
            startupId_ = getDefaultInstance().getStartupId();
        }

        private void setSessionIdInternal(String value) {
            if (value == null) value = "";
            sessionId_ = value;
        }

        public static void setStartupId(AppInfo builder, String value) {
            builder.setStartupIdInternal(value);
        }

        private void resetTrackerVersion() {
            trackerVersion_ = getDefaultInstance().getTrackerVersion();
        }

        private void setSessionIdBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            sessionId_ = value.toStringUtf8();
        }

        public static void clearStartupId(AppInfo builder) {
            builder.resetStartupId();
        }

        public static AppInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setStartupIdInternal(String value) {
            if (value == null) value = "";
            startupId_ = value;
        }

        public static void setStartupIdBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setStartupIdBytesInternal(value);
        }

        public static AppInfoBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        private void setStartupIdBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            startupId_ = value.toStringUtf8();
        }

        public static void setBuildId(AppInfo builder, String value) {
            builder.setBuildIdInternal(value);
        }

        /**
         * This returns a builder that starts from the defaults and then merges in from. Under the
         * usual proto3 merge rules, fields of from that hold default values do not overwrite
         * anything.
         */
        public static AppInfoBuilder newBuilderFrom(AppInfo from) {
            return ((AppInfoBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(from);
        }

        private void setBuildIdInternal(String value) {
            if (value == null) value = "";
            buildId_ = value;
        }

        public static void clearBuildId(AppInfo builder) {
            builder.resetBuildId();
        }

        public static AppInfo parseFrom(InputStream input) throws IOException {
            // The parseFrom overloads read one whole message from the stream. The parseFrom2
            // overloads use separate helpers, LM and MM, and the code here does not say how their
            // framing differs.
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }

        private void setBuildIdBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            buildId_ = value.toStringUtf8();
        }

        public static void setBuildIdBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setBuildIdBytesInternal(value);
        }

        public static AppInfo parseFrom(InputStream input, app.proto.ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setPackage(AppInfo builder, String value) {
            builder.setPackageInternal(value);
        }

        public static AppInfo parseFrom2(InputStream input) throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }

        public static void clearPackage(AppInfo builder) {
            builder.resetPackage();
        }

        public static AppInfo parseFrom2(InputStream input, app.proto.ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setPackageBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setPackageBytesInternal(value);
        }

        /**
         * Input that is not a valid encoding of this message raises InvalidProtocolBufferException
         * instead of returning a partial message.
         */
        public static AppInfo parseFrom(app.proto.ByteString2 data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }

        public static void setAppName(AppInfo builder, String value) {
            builder.setAppNameInternal(value);
        }

        public static AppInfo parseFrom(app.proto.ByteString2 data, app.proto.ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void clearAppName(AppInfo builder) {
            builder.resetAppName();
        }

        public static AppInfo parseFrom(app.proto.CodedInputStream2 input) throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }

        public static void setAppNameBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setAppNameBytesInternal(value);
        }

        public static AppInfo parseFrom(app.proto.CodedInputStream2 input, app.proto.ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setSdkName(AppInfo builder, String value) {
            builder.setSdkNameInternal(value);
        }

        public static AppInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }

        public static void clearSdkName(AppInfo builder) {
            builder.resetSdkName();
        }

        public static AppInfo parseFrom(byte[] data, app.proto.ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void setSdkNameBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setSdkNameBytesInternal(value);
        }

        /**
         * This returns the shared parser instance held by DEFAULT_INSTANCE.
         */
        public static app.proto.Parser2<AppInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void setSdkVersion(AppInfo builder, String value) {
            builder.setSdkVersionInternal(value);
        }

        private void setAppMarketInternal(String value) {
            if (value == null) value = "";
            appMarket_ = value;
        }

        public static void clearSdkVersion(AppInfo builder) {
            builder.resetSdkVersion();
        }

        private void setAppMarketBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            appMarket_ = value.toStringUtf8();
        }

        public static void setSdkVersionBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setSdkVersionBytesInternal(value);
        }

        private void setAppModeEnumInternal(AppMode AppModeEnum) {
            Objects.requireNonNull(AppModeEnum);
            appMode_ = AppModeEnum.getNumber();
        }

        public static void setSessionId(AppInfo builder, String value) {
            builder.setSessionIdInternal(value);
        }

        public static void setEnvironmentValue(AppInfo builder, int value) {
            builder.setEnvironmentValueInternal(value);
        }

        private void setAppModeValueInternal(int value) {
            appMode_ = value;
        }

        public static void clearSessionId(AppInfo builder) {
            builder.resetSessionId();
        }

        public static void setEnvironment(AppInfo builder, Environment2 EnvironmentEnum) {
            builder.setEnvironmentEnumInternal(EnvironmentEnum);
        }

        private void setAppNameInternal(String value) {
            if (value == null) value = "";
            appName_ = value;
        }

        public static void setSessionIdBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setSessionIdBytesInternal(value);
        }

        public static void clearEnvironment(AppInfo builder) {
            builder.resetEnvironment();
        }

        private void setAppNameBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            appName_ = value.toStringUtf8();
        }

        /**
         * This returns the same object as getDefaultInstance.
         */
        public static AppInfo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setAppMarket(AppInfo builder, String value) {
            builder.setAppMarketInternal(value);
        }

        private void setAppStartModeEnumInternal(AppStartMode AppStartModeEnum) {
            Objects.requireNonNull(AppStartModeEnum);
            appStartMode_ = AppStartModeEnum.getNumber();
        }

        public static void clearAppMarket(AppInfo builder) {
            builder.resetAppMarket();
        }

        public static void setNameTrackerValue(AppInfo builder, int value) {
            builder.setNameTrackerValueInternal(value);
        }

        private void setAppStartModeValueInternal(int value) {
            appStartMode_ = value;
        }

        public static void setAppMarketBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setAppMarketBytesInternal(value);
        }

        public static void setNameTracker(AppInfo builder, ChannelType ChannelTypeEnum) {
            builder.setNameTrackerEnumInternal(ChannelTypeEnum);
        }

        private void setAppVersionInternal(String value) {
            if (value == null) value = "";
            appVersion_ = value;
        }

        public static void setPlatformValue(AppInfo builder, int value) {
            builder.setPlatformValueInternal(value);
        }

        public static void clearNameTracker(AppInfo builder) {
            builder.resetNameTracker();
        }

        private void setAppVersionBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            appVersion_ = value.toStringUtf8();
        }

        public static void setPlatform(AppInfo builder, Platform PlatformEnum) {
            builder.setPlatformEnumInternal(PlatformEnum);
        }

        public static void setAppVersion(AppInfo builder, String value) {
            builder.setAppVersionInternal(value);
        }

        private void setArtifactNameInternal(String value) {
            if (value == null) value = "";
            artifactName_ = value;
        }

        public static void clearPlatform(AppInfo builder) {
            builder.resetPlatform();
        }

        public static void clearAppVersion(AppInfo builder) {
            builder.resetAppVersion();
        }

        private void setArtifactNameBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            artifactName_ = value.toStringUtf8();
        }

        public static void setArtifactName(AppInfo builder, String value) {
            builder.setArtifactNameInternal(value);
        }

        public static void setAppVersionBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setAppVersionBytesInternal(value);
        }

        private void setArtifactVersionInternal(String value) {
            if (value == null) value = "";
            artifactVersion_ = value;
        }

        public static void clearArtifactName(AppInfo builder) {
            builder.resetArtifactName();
        }

        public static void setTrackerVersion(AppInfo builder, String value) {
            builder.setTrackerVersionInternal(value);
        }

        private void setArtifactVersionBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            artifactVersion_ = value.toStringUtf8();
        }

        public static void setArtifactNameBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setArtifactNameBytesInternal(value);
        }

        public static void clearTrackerVersion(AppInfo builder) {
            builder.resetTrackerVersion();
        }

        private void setTrackerVersionInternal(String value) {
            if (value == null) value = "";
            trackerVersion_ = value;
        }

        public static void setArtifactVersion(AppInfo builder, String value) {
            builder.setArtifactVersionInternal(value);
        }

        public static void setTrackerVersionBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setTrackerVersionBytesInternal(value);
        }

        private void setTrackerVersionBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            trackerVersion_ = value.toStringUtf8();
        }

        public static void clearArtifactVersion(AppInfo builder) {
            builder.resetArtifactVersion();
        }

        private void resetAppMarket() {
            appMarket_ = getDefaultInstance().getAppMarket();
        }

        private void setBuildVersionInternal(String value) {
            if (value == null) value = "";
            buildVersion_ = value;
        }

        public static void setArtifactVersionBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setArtifactVersionBytesInternal(value);
        }

        private void resetAppMode() {
            appMode_ = 0;
        }

        private void setBuildVersionBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            buildVersion_ = value.toStringUtf8();
        }

        public static void setAppModeValue(AppInfo builder, int value) {
            builder.setAppModeValueInternal(value);
        }

        private void resetAppName() {
            appName_ = getDefaultInstance().getAppName();
        }

        private void setDarkModeInternal(boolean value) {
            darkMode_ = value;
        }

        public static void setAppMode(AppInfo builder, AppMode AppModeEnum) {
            builder.setAppModeEnumInternal(AppModeEnum);
        }

        private void resetAppStartMode() {
            appStartMode_ = 0;
        }

        private void setEnvironmentEnumInternal(Environment2 EnvironmentEnum) {
            Objects.requireNonNull(EnvironmentEnum);
            environment_ = EnvironmentEnum.getNumber();
        }

        public static void clearAppMode(AppInfo builder) {
            builder.resetAppMode();
        }

        private void resetAppVersion() {
            appVersion_ = getDefaultInstance().getAppVersion();
        }

        private void setEnvironmentValueInternal(int value) {
            environment_ = value;
        }

        public static void setLaunchId(AppInfo builder, String value) {
            builder.setLaunchIdInternal(value);
        }

        private void resetArtifactName() {
            artifactName_ = getDefaultInstance().getArtifactName();
        }

        private void setEventSeqIdInSessionInternal(int value) {
            eventSeqIdInSession_ = value;
        }

        public static void clearLaunchId(AppInfo builder) {
            builder.resetLaunchId();
        }

        private void resetArtifactVersion() {
            artifactVersion_ = getDefaultInstance().getArtifactVersion();
        }

        private void setLaunchIdInternal(String value) {
            if (value == null) value = "";
            launchId_ = value;
        }

        public static void setLaunchIdBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setLaunchIdBytesInternal(value);
        }

        private void resetBuildId() {
            buildId_ = getDefaultInstance().getBuildId();
        }

        private void setLaunchIdBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            launchId_ = value.toStringUtf8();
        }

        public static void setMpScene(AppInfo builder, String value) {
            builder.setMpSceneInternal(value);
        }

        private void resetBuildVersion() {
            buildVersion_ = getDefaultInstance().getBuildVersion();
        }

        private void setMpSceneInternal(String value) {
            if (value == null) value = "";
            mpScene_ = value;
        }

        public static void clearMpScene(AppInfo builder) {
            builder.resetMpScene();
        }

        /**
         * false is the proto3 default, so after this reset the field is no longer serialized.
         */
        private void resetDarkMode() {
            darkMode_ = false;
        }

        private void setMpSceneBytesInternal(app.proto.ByteString2 value) {
            Objects.requireNonNull(value);
            app.proto.Internal2.checkByteStringIsUtf8(value);
            mpScene_ = value.toStringUtf8();
        }

        public static void setMpSceneBytes(AppInfo builder, app.proto.ByteString2 value) {
            builder.setMpSceneBytesInternal(value);
        }

        private void resetEnvironment() {
            environment_ = 0;
        }

        private void setNameTrackerEnumInternal(ChannelType ChannelTypeEnum) {
            Objects.requireNonNull(ChannelTypeEnum);
            nameTracker_ = ChannelTypeEnum.getNumber();
        }

        public static void setAppStartModeValue(AppInfo builder, int value) {
            builder.setAppStartModeValueInternal(value);
        }

        private void resetEventSeqIdInSession() {
            eventSeqIdInSession_ = 0;
        }

        private void setNameTrackerValueInternal(int value) {
            nameTracker_ = value;
        }

        @Override
        public String getAppMarket() {
            return appMarket_;
        }

        @Override
        public app.proto.ByteString2 getAppMarketBytes() {
            // Every call re-encodes the stored String into a new ByteString, so callers on a hot
            // path should keep the result instead of calling this again.
            return app.proto.ByteString2.copyFromUtf8(appMarket_);
        }

        @Override
        public AppMode getAppMode() {
            // forNumber returns null for a number this enum does not define, and the getter turns
            // that null into UNRECOGNIZED. The raw stored number stays available through
            // getAppModeValue, so an unknown value received from a newer peer is kept, not lost.
            AppMode result = AppMode.forNumber(appMode_);
            return result == null ? AppMode.UNRECOGNIZED : result;
        }

        @Override
        public int getAppModeValue() {
            return appMode_;
        }

        @Override
        public String getAppName() {
            return appName_;
        }

        @Override
        public app.proto.ByteString2 getAppNameBytes() {
            return app.proto.ByteString2.copyFromUtf8(appName_);
        }

        @Override
        public AppStartMode getAppStartMode() {
            // Unknown start-mode numbers are reported as UNRECOGNIZED, while getAppStartModeValue
            // still returns the stored int.
            AppStartMode result = AppStartMode.forNumber(appStartMode_);
            return result == null ? AppStartMode.UNRECOGNIZED : result;
        }

        @Override
        public int getAppStartModeValue() {
            return appStartMode_;
        }

        @Override
        public String getAppVersion() {
            return appVersion_;
        }

        @Override
        public app.proto.ByteString2 getAppVersionBytes() {
            return app.proto.ByteString2.copyFromUtf8(appVersion_);
        }

        @Override
        public String getArtifactName() {
            return artifactName_;
        }

        @Override
        public app.proto.ByteString2 getArtifactNameBytes() {
            return app.proto.ByteString2.copyFromUtf8(artifactName_);
        }

        @Override
        public String getArtifactVersion() {
            return artifactVersion_;
        }

        @Override
        public app.proto.ByteString2 getArtifactVersionBytes() {
            return app.proto.ByteString2.copyFromUtf8(artifactVersion_);
        }

        @Override
        public String getBuildId() {
            return buildId_;
        }

        @Override
        public app.proto.ByteString2 getBuildIdBytes() {
            return app.proto.ByteString2.copyFromUtf8(buildId_);
        }

        @Override
        public String getBuildVersion() {
            return buildVersion_;
        }

        @Override
        public app.proto.ByteString2 getBuildVersionBytes() {
            return app.proto.ByteString2.copyFromUtf8(buildVersion_);
        }

        @Override
        public boolean getDarkMode() {
            return darkMode_;
        }

        @Override
        public Environment2 getEnvironment() {
            // Unknown environment numbers are reported as UNRECOGNIZED, while getEnvironmentValue
            // still returns the stored int.
            Environment2 result = Environment2.forNumber(environment_);
            return result == null ? Environment2.UNRECOGNIZED : result;
        }

        @Override
        public int getEnvironmentValue() {
            return environment_;
        }

        @Override
        public int getEventSeqIdInSession() {
            return eventSeqIdInSession_;
        }

        @Override
        public String getLaunchId() {
            return launchId_;
        }

        @Override
        public app.proto.ByteString2 getLaunchIdBytes() {
            return app.proto.ByteString2.copyFromUtf8(launchId_);
        }

        @Override
        public String getMpScene() {
            return mpScene_;
        }

        @Override
        public app.proto.ByteString2 getMpSceneBytes() {
            return app.proto.ByteString2.copyFromUtf8(mpScene_);
        }

        @Override
        public ChannelType getNameTracker() {
            // Unknown channel numbers are reported as UNRECOGNIZED, while getNameTrackerValue
            // still returns the stored int.
            ChannelType result = ChannelType.forNumber(nameTracker_);
            return result == null ? ChannelType.UNRECOGNIZED : result;
        }

        @Override
        public int getNameTrackerValue() {
            return nameTracker_;
        }

        @Override
        public String getPackage() {
            return package_;
        }

        @Override
        public app.proto.ByteString2 getPackageBytes() {
            return app.proto.ByteString2.copyFromUtf8(package_);
        }

        @Override
        public Platform getPlatform() {
            // Unknown platform numbers are reported as UNRECOGNIZED, while getPlatformValue still
            // returns the stored int.
            Platform result = Platform.forNumber(platform_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }

        @Override
        public int getPlatformValue() {
            return platform_;
        }

        @Override
        public String getSdkName() {
            return sdkName_;
        }

        @Override
        public app.proto.ByteString2 getSdkNameBytes() {
            return app.proto.ByteString2.copyFromUtf8(sdkName_);
        }

        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }

        @Override
        public app.proto.ByteString2 getSdkVersionBytes() {
            return app.proto.ByteString2.copyFromUtf8(sdkVersion_);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, and -1 means it has not been computed
            // yet. Nothing shown here resets the cache, so a setter that runs after the first call
            // leaves a stale size behind.
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            // Each field counts toward the size only when it differs from its proto3 default, so a
            // message holding only defaults measures 0 bytes. The string checks use isEmpty(),
            // which relies on the setters never storing null.
            if (nameTracker_ != ChannelType.DEFAULT_1.getNumber()) {
                size += CodedOutputStream.s(1, nameTracker_);
            }
            if (!appVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getAppVersion());
            }
            if (!trackerVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getTrackerVersion());
            }
            if (!sessionId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getSessionId());
            }
            if (!appMarket_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getAppMarket());
            }
            // The platform, app mode, start mode and environment fields are each compared with
            // their own enum's DEFAULT_n number, not with a literal 0. The reset methods, by
            // contrast, store 0, so these two agree only while each DEFAULT_n constant is numbered
            // 0.
            if (platform_ != Platform.DEFAULT_3.getNumber()) {
                size += CodedOutputStream.s(6, platform_);
            }
            if (!artifactName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getArtifactName());
            }
            if (!artifactVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getArtifactVersion());
            }
            if (appMode_ != AppMode.DEFAULT_4.getNumber()) {
                size += CodedOutputStream.s(9, appMode_);
            }
            if (!launchId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getLaunchId());
            }
            if (!mpScene_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, getMpScene());
            }
            if (appStartMode_ != AppStartMode.DEFAULT_5.getNumber()) {
                size += CodedOutputStream.s(12, appStartMode_);
            }
            if (!buildVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, getBuildVersion());
            }
            // eventSeqIdInSession_ uses the C size helper, while the enum fields use s. Keep each
            // field with its own helper when reordering, because swapping them changes the
            // computed length for negative values.
            if (eventSeqIdInSession_ != 0) {
                size += CodedOutputStream.C(14, eventSeqIdInSession_);
            }
            // A false boolean is the default, so it adds nothing. When true, field 15 costs one
            // tag byte plus one value byte, which makes 2 bytes in all.
            if (darkMode_) {
                size += CodedOutputStream.computeBoolSize(15, darkMode_);
            }
            if (!startupId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(16, getStartupId());
            }
            // Field numbers 1001 to 1006 are above 15, so their tags take two varint bytes instead
            // of one. For example, an appName of "ab" costs 2 tag bytes, 1 length byte and 2 data
            // bytes, which is 5 bytes in all.
            if (!buildId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(BUILD_ID_FIELD_NUMBER, getBuildId());
            }
            if (!package_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(PACKAGE_FIELD_NUMBER, getPackage());
            }
            if (!appName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(APP_NAME_FIELD_NUMBER, getAppName());
            }
            if (!sdkName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(SDK_NAME_FIELD_NUMBER, getSdkName());
            }
            if (!sdkVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(SDK_VERSION_FIELD_NUMBER, getSdkVersion());
            }
            if (environment_ != Environment2.DEFAULT_2.getNumber()) {
                size += CodedOutputStream.s(ENVIRONMENT_FIELD_NUMBER, environment_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public String getSessionId() {
            return sessionId_;
        }

        @Override
        public app.proto.ByteString2 getSessionIdBytes() {
            return app.proto.ByteString2.copyFromUtf8(sessionId_);
        }

        @Override
        public String getStartupId() {
            return startupId_;
        }

        @Override
        public app.proto.ByteString2 getStartupIdBytes() {
            return app.proto.ByteString2.copyFromUtf8(startupId_);
        }

        @Override
        public String getTrackerVersion() {
            return trackerVersion_;
        }

        @Override
        public app.proto.ByteString2 getTrackerVersionBytes() {
            return app.proto.ByteString2.copyFromUtf8(trackerVersion_);
        }
    }
}
