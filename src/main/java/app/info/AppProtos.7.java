package app.info;

import java.io.IOException;

import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class AppProtos {

    /**
     * Read view of a single string field, either as a String or as its raw bytes.
     */
    public interface TypeOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        proto.lite.runtime.core.ByteString2 getTypeBytes();

        String getType();
    }

    public interface TextOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        proto.lite.runtime.core.ByteString2 getTextBytes();

        String getText();
    }

    /**
     * A lite protobuf message that describes the running app and tracker. Fields 1 to 16 form the
     * main block, and 1001 to 1006 form a separate high-numbered block. Every string field starts
     * as "", never null.
     */
    public static final class AppInfo extends
            GeneratedMessageLite<AppInfo, AppInfo.AppInfoBuilder> implements
            AppInfoOrBuilder {
        /**
         * These field numbers must match the values used by writeTo and the tags in
         * MERGE_FROM_STREAM.
         */
        public static final int BUILD_VERSION_FIELD_NUMBER = 13;
        public static final int STARTUP_ID_FIELD_NUMBER = 16;
        public static final int APP_NAME_FIELD_NUMBER = 1003;
        public static final int SDK_VERSION_FIELD_NUMBER = 1005;
        private static volatile proto.lite.runtime.core.Parser2<AppInfo> PARSER;
        /**
         * This is the shared empty instance. Builders start from it and the parser is based on it,
         * so it must stay unchanged.
         */
        private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
        private boolean darkMode_;
        private int environment_;
        private int nameTracker_;
        private int platform_;
        private int appMode_;
        private int appStartMode_;
        private int eventSeqIdInSession_;
        private String appVersion_ = "";
        private String trackerVersion_ = "";
        private String sessionId_ = "";
        private String appMarket_ = "";
        private String artifactName_ = "";
        private String artifactVersion_ = "";
        private String launchId_ = "";
        private String mpScene_ = "";
        private String buildVersion_ = "";
        private String startupId_ = "";
        private String buildId_ = "";
        private String package_ = "";
        private String appName_ = "";
        private String sdkName_ = "";
        private String sdkVersion_ = "";

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                // Protobuf-lite routes its runtime hooks through this one method, and method
                // selects the action. arg0 and arg1 are cast to a different type for each case.
                case NEW_MUTABLE_INSTANCE:
                    return new AppInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                // Each NEW_BUILDER call returns a new builder that starts from the default
                // instance.
                case NEW_BUILDER:
                    return new AppInfoBuilder();
                case VISIT:
                    {
                        // The visit rules follow proto3 presence. A field counts as set only when
                        // it differs from its default: non-zero ints and enums, non-empty strings,
                        // a true boolean. A merge therefore never copies a zero or empty value
                        // from other over a set value here.
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        AppInfo other = (AppInfo) arg1;
                        // Enum fields are visited by their raw int, so values outside the known
                        // constants are kept through a merge.
                        int nameTracker = nameTracker_;
                        boolean hasNameTracker = nameTracker != 0;
                        int otherNameTracker = other.nameTracker_;
                        nameTracker_ = visitor.visitInt(hasNameTracker, nameTracker, otherNameTracker != 0, otherNameTracker);
                        appVersion_ = visitor.visitString(!appVersion_.isEmpty(), appVersion_, !other.appVersion_.isEmpty(), other.appVersion_);
                        trackerVersion_ = visitor.visitString(!trackerVersion_.isEmpty(), trackerVersion_, !other.trackerVersion_.isEmpty(), other.trackerVersion_);
                        sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_, !other.sessionId_.isEmpty(), other.sessionId_);
                        appMarket_ = visitor.visitString(!appMarket_.isEmpty(), appMarket_, !other.appMarket_.isEmpty(), other.appMarket_);
                        int platform = platform_;
                        boolean hasPlatform = platform != 0;
                        int otherPlatform = other.platform_;
                        platform_ = visitor.visitInt(hasPlatform, platform, otherPlatform != 0, otherPlatform);
                        artifactName_ = visitor.visitString(!artifactName_.isEmpty(), artifactName_, !other.artifactName_.isEmpty(), other.artifactName_);
                        artifactVersion_ = visitor.visitString(!artifactVersion_.isEmpty(), artifactVersion_, !other.artifactVersion_.isEmpty(), other.artifactVersion_);
                        int appMode = appMode_;
                        boolean hasAppMode = appMode != 0;
                        int otherAppMode = other.appMode_;
                        appMode_ = visitor.visitInt(hasAppMode, appMode, otherAppMode != 0, otherAppMode);
                        launchId_ = visitor.visitString(!launchId_.isEmpty(), launchId_, !other.launchId_.isEmpty(), other.launchId_);
                        mpScene_ = visitor.visitString(!mpScene_.isEmpty(), mpScene_, !other.mpScene_.isEmpty(), other.mpScene_);
                        int appStartMode = appStartMode_;
                        boolean hasAppStartMode = appStartMode != 0;
                        int otherAppStartMode = other.appStartMode_;
                        appStartMode_ = visitor.visitInt(hasAppStartMode, appStartMode, otherAppStartMode != 0, otherAppStartMode);
                        buildVersion_ = visitor.visitString(!buildVersion_.isEmpty(), buildVersion_, !other.buildVersion_.isEmpty(), other.buildVersion_);
                        int eventSeqIdInSession = eventSeqIdInSession_;
                        boolean hasEventSeqIdInSession = eventSeqIdInSession != 0;
                        int otherEventSeqIdInSession = other.eventSeqIdInSession_;
                        eventSeqIdInSession_ = visitor.visitInt(hasEventSeqIdInSession, eventSeqIdInSession, otherEventSeqIdInSession != 0, otherEventSeqIdInSession);
                        boolean darkMode = darkMode_;
                        boolean otherDarkMode = other.darkMode_;
                        // For a boolean, the value itself is its presence flag. A false in other
                        // can never overwrite a true in this message.
                        darkMode_ = visitor.visitBoolean(darkMode, darkMode, otherDarkMode, otherDarkMode);
                        startupId_ = visitor.visitString(!startupId_.isEmpty(), startupId_, !other.startupId_.isEmpty(), other.startupId_);
                        buildId_ = visitor.visitString(!buildId_.isEmpty(), buildId_, !other.buildId_.isEmpty(), other.buildId_);
                        package_ = visitor.visitString(!package_.isEmpty(), package_, !other.package_.isEmpty(), other.package_);
                        appName_ = visitor.visitString(!appName_.isEmpty(), appName_, !other.appName_.isEmpty(), other.appName_);
                        sdkName_ = visitor.visitString(!sdkName_.isEmpty(), sdkName_, !other.sdkName_.isEmpty(), other.sdkName_);
                        sdkVersion_ = visitor.visitString(!sdkVersion_.isEmpty(), sdkVersion_, !other.sdkVersion_.isEmpty(), other.sdkVersion_);
                        int environment = environment_;
                        boolean hasEnvironment = environment != 0;
                        int otherEnvironment = other.environment_;
                        // The done flag is still false at this point, so the presence test for
                        // other is just otherEnvironment != 0.
                        environment_ = visitor.visitInt(hasEnvironment, environment, otherEnvironment != 0 ? true : done, otherEnvironment);
                        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                        return this;
                    }
                case MERGE_FROM_STREAM:
                    {
                        proto.lite.runtime.core.CodedInputStream2 input = (proto.lite.runtime.core.CodedInputStream2) arg0;
                        proto.lite.runtime.core.ExtensionRegistryLite2 extensionRegistry = (proto.lite.runtime.core.ExtensionRegistryLite2) arg1;
                        while (!done) {
                            try {
                                try {
                                    // A tag is the field number shifted left by three, ORed with the wire type.
                                    int tag = input.readTag();
                                    switch (tag) {
                                        // A zero tag marks the end of the input. It falls through
                                        // to the code below the switch, which sets done and ends
                                        // the loop.
                                        case 0:
                                            break;
                                        case 8:
                                            nameTracker_ = input.readEnum();
                                            continue;
                                        case 18:
                                            appVersion_ = input.readString();
                                            continue;
                                        case 26:
                                            trackerVersion_ = input.readString();
                                            continue;
                                        case 34:
                                            sessionId_ = input.readString();
                                            continue;
                                        case 42:
                                            appMarket_ = input.readString();
                                            continue;
                                        case 48:
                                            platform_ = input.readEnum();
                                            continue;
                                        case 58:
                                            artifactName_ = input.readString();
                                            continue;
                                        case 66:
                                            artifactVersion_ = input.readString();
                                            continue;
                                        case 72:
                                            appMode_ = input.readEnum();
                                            continue;
                                        case 82:
                                            launchId_ = input.readString();
                                            continue;
                                        case 90:
                                            mpScene_ = input.readString();
                                            continue;
                                        case 96:
                                            appStartMode_ = input.readEnum();
                                            continue;
                                        case 106:
                                            buildVersion_ = input.readString();
                                            continue;
                                        case 112:
                                            eventSeqIdInSession_ = input.readInt32();
                                            continue;
                                        case 120:
                                            darkMode_ = input.readBool();
                                            continue;
                                        case 130:
                                            startupId_ = input.readString();
                                            continue;
                                        // Fields 1001 to 1006 go in a separate high range, so
                                        // their tags are 8010 through 8048. Field 1006 is
                                        // environment, with wire type 0: 1006 * 8 = 8048.
                                        case 8010:
                                            buildId_ = input.readString();
                                            continue;
                                        case 8018:
                                            package_ = input.readString();
                                            continue;
                                        case 8026:
                                            appName_ = input.readString();
                                            continue;
                                        case 8034:
                                            sdkName_ = input.readString();
                                            continue;
                                        case 8042:
                                            sdkVersion_ = input.readString();
                                            continue;
                                        // Environment is the only varint field in the high range,
                                        // so its tag has no "+ 2" added.
                                        case 8048:
                                            environment_ = input.readEnum();
                                            continue;
                                        // Unknown fields are skipped so that input from a newer
                                        // schema still parses. When skipField returns false, the
                                        // break leads to done, and parsing stops as it does at tag
                                        // 0.
                                        default:
                                            if (!input.skipField(tag)) {
                                                break;
                                            }
                                            continue;
                                    }
                                    // This is reached only by a break: end of input, or a field
                                    // that could not be skipped. Every handled field uses continue
                                    // to read the next tag.
                                    done = true;
                                } catch (InvalidProtocolBufferException e) {
                                    // The exception carries this partly filled message so the
                                    // caller can see the fields read before the error. It is
                                    // wrapped unchecked because dynamicMethod declares no checked
                                    // exceptions.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    // Plain I/O failures are turned into a protocol exception as
                                    // well, so every read error leaves this method in the same
                                    // form.
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // After the stream is consumed, the switch falls through to return
                        // DEFAULT_INSTANCE, not this.
                        break;
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                // The parser is created lazily using double-checked locking. The volatile PARSER
                // field keeps a second thread from seeing a half-built parser. Every thread gets
                // the same instance.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (AppInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and the end of MERGE_FROM_STREAM both reach this line. Both
            // return the shared default, which must not be changed.
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes only the fields that differ from their defaults, in field-number order. A message
         * with every field at its default writes no bytes at all. A reader then sees the defaults
         * again, because absent fields decode to "", 0 or false.
         */
        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            // An enum is skipped when it equals its DEFAULT constant's number. Whether that number
            // is 0 depends on the enum.
            if (nameTracker_ != NameTracker.DEFAULT_1.getNumber()) {
                stream.E0(1, nameTracker_);
            }
            if (!appVersion_.isEmpty()) {
                stream.writeString(2, getAppVersion());
            }
            if (!trackerVersion_.isEmpty()) {
                stream.writeString(3, getTrackerVersion());
            }
            if (!sessionId_.isEmpty()) {
                stream.writeString(4, getSessionId());
            }
            if (!appMarket_.isEmpty()) {
                stream.writeString(5, getAppMarket());
            }
            if (platform_ != Platform.DEFAULT_3.getNumber()) {
                stream.E0(6, platform_);
            }
            if (!artifactName_.isEmpty()) {
                stream.writeString(7, getArtifactName());
            }
            if (!artifactVersion_.isEmpty()) {
                stream.writeString(8, getArtifactVersion());
            }
            if (appMode_ != AppMode.DEFAULT_4.getNumber()) {
                stream.E0(9, appMode_);
            }
            if (!launchId_.isEmpty()) {
                stream.writeString(10, getLaunchId());
            }
            if (!mpScene_.isEmpty()) {
                stream.writeString(11, getMpScene());
            }
            if (appStartMode_ != AppStartMode.DEFAULT_5.getNumber()) {
                stream.E0(12, appStartMode_);
            }
            if (!buildVersion_.isEmpty()) {
                stream.writeString(13, getBuildVersion());
            }
            // A zero sequence id is not written, so a reader cannot tell it apart from an unset
            // one.
            int eventSeqIdInSession = eventSeqIdInSession_;
            if (eventSeqIdInSession != 0) {
                stream.O0(14, eventSeqIdInSession);
            }
            // Only true is written. False is the default and takes no bytes.
            boolean darkMode = darkMode_;
            if (darkMode) {
                stream.writeBool(15, darkMode);
            }
            if (!startupId_.isEmpty()) {
                stream.writeString(16, getStartupId());
            }
            // These high field numbers take a two-byte tag on the wire, where fields up to 15 take
            // one byte.
            if (!buildId_.isEmpty()) {
                stream.writeString(1001, getBuildId());
            }
            if (!package_.isEmpty()) {
                stream.writeString(1002, getPackage());
            }
            if (!appName_.isEmpty()) {
                stream.writeString(1003, getAppName());
            }
            if (!sdkName_.isEmpty()) {
                stream.writeString(1004, getSdkName());
            }
            if (!sdkVersion_.isEmpty()) {
                stream.writeString(1005, getSdkVersion());
            }
            // Environment is written last because it has the highest field number, 1006.
            if (environment_ != Environment.DEFAULT_2.getNumber()) {
                stream.E0(1006, environment_);
            }
        }

        /**
         * Builder for AppInfo. Each setter and clear calls copyOnWrite first, so a message already
         * built from this builder is never changed by later edits. The getters read the builder's
         * current instance.
         */
        public static final class AppInfoBuilder extends
                GeneratedMessageLite.Builder<AppInfo, AppInfoBuilder> implements
                AppInfoOrBuilder {

            /**
             * Stores the enum's number. Use setNameTrackerValue to set a raw number that has no
             * matching constant.
             */
            public AppInfoBuilder setNameTracker(NameTracker value) {
                copyOnWrite();
                AppInfo.setNameTracker(instance, value);
                return this;
            }

            /**
             * Takes the raw wire number as it is. Field 1 then holds it even if no NameTracker
             * constant matches.
             */
            public AppInfoBuilder setNameTrackerValue(int value) {
                copyOnWrite();
                AppInfo.setNameTrackerValue(instance, value);
                return this;
            }

            public AppInfoBuilder setPackage(String value) {
                copyOnWrite();
                AppInfo.setPackage(instance, value);
                return this;
            }

            /**
             * Sets the field from bytes and not from a String. How the bytes are checked or
             * decoded is up to AppInfo.setPackageBytes.
             */
            public AppInfoBuilder setPackageBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setPackageBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppMarket() {
                copyOnWrite();
                AppInfo.clearAppMarket(instance);
                return this;
            }

            public AppInfoBuilder setPlatform(Platform value) {
                copyOnWrite();
                AppInfo.setPlatform(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppMode() {
                copyOnWrite();
                AppInfo.clearAppMode(instance);
                return this;
            }

            /**
             * Takes the raw wire number for platform, field 6, without mapping it to a constant.
             */
            public AppInfoBuilder setPlatformValue(int value) {
                copyOnWrite();
                AppInfo.setPlatformValue(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppName() {
                copyOnWrite();
                AppInfo.clearAppName(instance);
                return this;
            }

            public AppInfoBuilder setSdkName(String value) {
                copyOnWrite();
                AppInfo.setSdkName(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppStartMode() {
                copyOnWrite();
                AppInfo.clearAppStartMode(instance);
                return this;
            }

            public AppInfoBuilder setSdkNameBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setSdkNameBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppVersion() {
                copyOnWrite();
                AppInfo.clearAppVersion(instance);
                return this;
            }

            public AppInfoBuilder setSdkVersion(String value) {
                copyOnWrite();
                AppInfo.setSdkVersion(instance, value);
                return this;
            }

            public AppInfoBuilder clearArtifactName() {
                copyOnWrite();
                AppInfo.clearArtifactName(instance);
                return this;
            }

            public AppInfoBuilder setSdkVersionBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setSdkVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearArtifactVersion() {
                copyOnWrite();
                AppInfo.clearArtifactVersion(instance);
                return this;
            }

            public AppInfoBuilder setSessionId(String value) {
                copyOnWrite();
                AppInfo.setSessionId(instance, value);
                return this;
            }

            public AppInfoBuilder clearBuildId() {
                copyOnWrite();
                AppInfo.clearBuildId(instance);
                return this;
            }

            public AppInfoBuilder setSessionIdBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setSessionIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearBuildVersion() {
                copyOnWrite();
                AppInfo.clearBuildVersion(instance);
                return this;
            }

            public AppInfoBuilder setStartupId(String value) {
                copyOnWrite();
                AppInfo.setStartupId(instance, value);
                return this;
            }

            /**
             * After clearing, darkMode is false and is left out of the output.
             */
            public AppInfoBuilder clearDarkMode() {
                copyOnWrite();
                AppInfo.clearDarkMode(instance);
                return this;
            }

            public AppInfoBuilder setStartupIdBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setStartupIdBytes(instance, value);
                return this;
            }

            /**
             * After clearing, environment goes back to its default and field 1006 is not written.
             */
            public AppInfoBuilder clearEnvironment() {
                copyOnWrite();
                AppInfo.clearEnvironment(instance);
                return this;
            }

            public AppInfoBuilder setTrackerVersion(String value) {
                copyOnWrite();
                AppInfo.setTrackerVersion(instance, value);
                return this;
            }

            /**
             * After clearing, the sequence id is 0 and field 14 is not written.
             */
            public AppInfoBuilder clearEventSeqIdInSession() {
                copyOnWrite();
                AppInfo.clearEventSeqIdInSession(instance);
                return this;
            }

            public AppInfoBuilder setTrackerVersionBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setTrackerVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearLaunchId() {
                copyOnWrite();
                AppInfo.clearLaunchId(instance);
                return this;
            }

            public AppInfoBuilder clearMpScene() {
                copyOnWrite();
                AppInfo.clearMpScene(instance);
                return this;
            }

            public AppInfoBuilder clearNameTracker() {
                copyOnWrite();
                AppInfo.clearNameTracker(instance);
                return this;
            }

            public AppInfoBuilder clearPackage() {
                copyOnWrite();
                AppInfo.clearPackage(instance);
                return this;
            }

            public AppInfoBuilder clearPlatform() {
                copyOnWrite();
                AppInfo.clearPlatform(instance);
                return this;
            }

            public AppInfoBuilder clearSdkName() {
                copyOnWrite();
                AppInfo.clearSdkName(instance);
                return this;
            }

            public AppInfoBuilder clearSdkVersion() {
                copyOnWrite();
                AppInfo.clearSdkVersion(instance);
                return this;
            }

            public AppInfoBuilder clearSessionId() {
                copyOnWrite();
                AppInfo.clearSessionId(instance);
                return this;
            }

            public AppInfoBuilder clearStartupId() {
                copyOnWrite();
                AppInfo.clearStartupId(instance);
                return this;
            }

            public AppInfoBuilder clearTrackerVersion() {
                copyOnWrite();
                AppInfo.clearTrackerVersion(instance);
                return this;
            }

            public AppInfoBuilder setAppMarket(String value) {
                copyOnWrite();
                AppInfo.setAppMarket(instance, value);
                return this;
            }

            public AppInfoBuilder setAppMarketBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setAppMarketBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setAppMode(AppMode value) {
                copyOnWrite();
                AppInfo.setAppMode(instance, value);
                return this;
            }

            /**
             * Takes the raw wire number for appMode, field 9.
             */
            public AppInfoBuilder setAppModeValue(int value) {
                copyOnWrite();
                AppInfo.setAppModeValue(instance, value);
                return this;
            }

            public AppInfoBuilder setAppName(String value) {
                copyOnWrite();
                AppInfo.setAppName(instance, value);
                return this;
            }

            public AppInfoBuilder setAppNameBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setAppNameBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setAppStartMode(AppStartMode value) {
                copyOnWrite();
                AppInfo.setAppStartMode(instance, value);
                return this;
            }

            @Override
            public String getAppMarket() {
                return instance.getAppMarket();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getAppMarketBytes() {
                return instance.getAppMarketBytes();
            }

            @Override
            public AppMode getAppMode() {
                return instance.getAppMode();
            }

            @Override
            public int getAppModeValue() {
                return instance.getAppModeValue();
            }

            @Override
            public String getAppName() {
                return instance.getAppName();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getAppNameBytes() {
                return instance.getAppNameBytes();
            }

            @Override
            public AppStartMode getAppStartMode() {
                return instance.getAppStartMode();
            }

            @Override
            public int getAppStartModeValue() {
                return instance.getAppStartModeValue();
            }

            @Override
            public String getAppVersion() {
                return instance.getAppVersion();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }

            @Override
            public String getArtifactName() {
                return instance.getArtifactName();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getArtifactNameBytes() {
                return instance.getArtifactNameBytes();
            }

            @Override
            public String getArtifactVersion() {
                return instance.getArtifactVersion();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getArtifactVersionBytes() {
                return instance.getArtifactVersionBytes();
            }

            @Override
            public String getBuildId() {
                return instance.getBuildId();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getBuildIdBytes() {
                return instance.getBuildIdBytes();
            }

            @Override
            public String getBuildVersion() {
                return instance.getBuildVersion();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getBuildVersionBytes() {
                return instance.getBuildVersionBytes();
            }

            @Override
            public boolean getDarkMode() {
                return instance.getDarkMode();
            }

            @Override
            public Environment getEnvironment() {
                return instance.getEnvironment();
            }

            @Override
            public int getEnvironmentValue() {
                return instance.getEnvironmentValue();
            }

            @Override
            public int getEventSeqIdInSession() {
                return instance.getEventSeqIdInSession();
            }

            @Override
            public String getLaunchId() {
                return instance.getLaunchId();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getLaunchIdBytes() {
                return instance.getLaunchIdBytes();
            }

            @Override
            public String getMpScene() {
                return instance.getMpScene();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getMpSceneBytes() {
                return instance.getMpSceneBytes();
            }

            @Override
            public NameTracker getNameTracker() {
                return instance.getNameTracker();
            }

            @Override
            public int getNameTrackerValue() {
                return instance.getNameTrackerValue();
            }

            @Override
            public String getPackage() {
                return instance.getPackage();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getPackageBytes() {
                return instance.getPackageBytes();
            }

            @Override
            public Platform getPlatform() {
                return instance.getPlatform();
            }

            @Override
            public int getPlatformValue() {
                return instance.getPlatformValue();
            }

            @Override
            public String getSdkName() {
                return instance.getSdkName();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getSdkNameBytes() {
                return instance.getSdkNameBytes();
            }

            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }

            @Override
            public String getSessionId() {
                return instance.getSessionId();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }

            @Override
            public String getStartupId() {
                return instance.getStartupId();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getStartupIdBytes() {
                return instance.getStartupIdBytes();
            }

            @Override
            public String getTrackerVersion() {
                return instance.getTrackerVersion();
            }

            @Override
            public proto.lite.runtime.core.ByteString2 getTrackerVersionBytes() {
                return instance.getTrackerVersionBytes();
            }

            /**
             * Takes the raw wire number for appStartMode, field 12.
             */
            public AppInfoBuilder setAppStartModeValue(int value) {
                copyOnWrite();
                AppInfo.setAppStartModeValue(instance, value);
                return this;
            }

            public AppInfoBuilder setAppVersion(String value) {
                copyOnWrite();
                AppInfo.setAppVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setAppVersionBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setAppVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactName(String value) {
                copyOnWrite();
                AppInfo.setArtifactName(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactNameBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setArtifactNameBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactVersion(String value) {
                copyOnWrite();
                AppInfo.setArtifactVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactVersionBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setArtifactVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildId(String value) {
                copyOnWrite();
                AppInfo.setBuildId(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildIdBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setBuildIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildVersion(String value) {
                copyOnWrite();
                AppInfo.setBuildVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildVersionBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setBuildVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setDarkMode(boolean value) {
                copyOnWrite();
                AppInfo.setDarkMode(instance, value);
                return this;
            }

            public AppInfoBuilder setEnvironment(Environment value) {
                copyOnWrite();
                AppInfo.setEnvironment(instance, value);
                return this;
            }

            /**
             * Takes the raw wire number for environment, field 1006.
             */
            public AppInfoBuilder setEnvironmentValue(int value) {
                copyOnWrite();
                AppInfo.setEnvironmentValue(instance, value);
                return this;
            }

            /**
             * A value of 0 is stored but not written, the same as an unset field.
             */
            public AppInfoBuilder setEventSeqIdInSession(int value) {
                copyOnWrite();
                AppInfo.setEventSeqIdInSession(instance, value);
                return this;
            }

            public AppInfoBuilder setLaunchId(String value) {
                copyOnWrite();
                AppInfo.setLaunchId(instance, value);
                return this;
            }

            public AppInfoBuilder setLaunchIdBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setLaunchIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setMpScene(String value) {
                copyOnWrite();
                AppInfo.setMpScene(instance, value);
                return this;
            }

            public AppInfoBuilder setMpSceneBytes(proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                AppInfo.setMpSceneBytes(instance, value);
                return this;
            }

            /**
             * Private, so builders come from the message's own builder factory. Each one starts as
             * a copy of the shared default instance.
             */
            private AppInfoBuilder() {
                super(AppInfo.getDefaultInstance());
            }
        }
    }
}
