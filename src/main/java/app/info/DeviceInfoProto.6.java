package app.info;

import java.io.IOException;

import shaded.protobuf.lite.runtime.ByteString;
import shaded.protobuf.lite.runtime.CodedInputStream;
import shaded.protobuf.lite.runtime.ExtensionRegistryLite;
import shaded.protobuf.lite.runtime.MessageLiteOrBuilder;
import shaded.protobuf.lite.runtime.Parser;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

/**
 * This is the outer holder class that groups the message, its builder and the accessor interfaces.
 */
public final class DeviceInfoProto {

    /**
     * This is a lite protobuf message. The strings start as "" and the ints as 0, so a message
     * that was never set serializes to zero bytes.
     */
    public static final class DeviceInfo2 extends
            GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements
            DeviceInfo2OrBuilder {
        /**
         * This is the shared empty prototype. Builders start from it, parseFrom parses against it,
         * and GET_DEFAULT_INSTANCE returns it, so it must never be changed in place.
         */
        private static final DeviceInfo2 DEFAULT_INSTANCE = new DeviceInfo2();
        /**
         * Like the other fields, this holds its type's default until it is set or parsed. That
         * default is 0 here and "" for the strings below.
         */
        private int dvceScreenWidth_;
        private int deviceType_;
        private String osVersion_ = "";
        private String dvceModel_ = "";
        private String dvceManufacture_ = "";
        private String timezone_ = "";
        private String osLang_ = "";
        private String osName_ = "";
        private String osBuild_ = "";
        private String osBoard_ = "";
        private String osHardware_ = "";
        private String osSerialno_ = "";
        private String osCpuAbilist_ = "";
        private String osSdkVersion_ = "";
        private String osArchitecture_ = "";
        private String osRuntime_ = "";

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The osVersion.
         */
        @Override
        public String getOsVersion() {
            return osVersion_;
        }

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The bytes for osVersion.
         */
        @Override
        public ByteString getOsVersionBytes() {
            // A new UTF-8 encoding is made on each call, so callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(osVersion_);
        }

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The dvceModel.
         */
        @Override
        public String getDvceModel() {
            return dvceModel_;
        }

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The bytes for dvceModel.
         */
        @Override
        public ByteString getDvceModelBytes() {
            return ByteString.copyFromUtf8(dvceModel_);
        }

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The dvceManufacture.
         */
        @Override
        public String getDvceManufacture() {
            return dvceManufacture_;
        }

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The bytes for dvceManufacture.
         */
        @Override
        public ByteString getDvceManufactureBytes() {
            return ByteString.copyFromUtf8(dvceManufacture_);
        }

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The timezone.
         */
        @Override
        public String getTimezone() {
            return timezone_;
        }

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The bytes for timezone.
         */
        @Override
        public ByteString getTimezoneBytes() {
            return ByteString.copyFromUtf8(timezone_);
        }

        /**
         * <pre>
         *屏幕宽度
         * </pre>
         *
         * <code>dvce_screen_width = 5;</code>
         *
         * @return The dvceScreenWidth.
         */
        @Override
        public int getDvceScreenWidth() {
            return dvceScreenWidth_;
        }

        /**
         * <pre>
         *屏幕高度
         * </pre>
         *
         * <code>dvce_screen_height = 6;</code>
         *
         * @return The dvceScreenHeight.
         */
        @Override
        public int getDvceScreenHeight() {
            return deviceType_;
        }

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The osLang.
         */
        @Override
        public String getOsLang() {
            return osLang_;
        }

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The bytes for osLang.
         */
        @Override
        public ByteString getOsLangBytes() {
            return ByteString.copyFromUtf8(osLang_);
        }

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The osName.
         */
        @Override
        public String getOsName() {
            return osName_;
        }

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The bytes for osName.
         */
        @Override
        public ByteString getOsNameBytes() {
            return ByteString.copyFromUtf8(osName_);
        }

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The osBuild.
         */
        @Override
        public String getOsBuild() {
            return osBuild_;
        }

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The bytes for osBuild.
         */
        @Override
        public ByteString getOsBuildBytes() {
            return ByteString.copyFromUtf8(osBuild_);
        }

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The osBoard.
         */
        @Override
        public String getOsBoard() {
            return osBoard_;
        }

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The bytes for osBoard.
         */
        @Override
        public ByteString getOsBoardBytes() {
            return ByteString.copyFromUtf8(osBoard_);
        }

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The osHardware.
         */
        @Override
        public String getOsHardware() {
            return osHardware_;
        }

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The bytes for osHardware.
         */
        @Override
        public ByteString getOsHardwareBytes() {
            return ByteString.copyFromUtf8(osHardware_);
        }

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The osSerialno.
         */
        @Override
        public String getOsSerialno() {
            return osSerialno_;
        }

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The bytes for osSerialno.
         */
        @Override
        public ByteString getOsSerialnoBytes() {
            return ByteString.copyFromUtf8(osSerialno_);
        }

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The osCpuAbilist.
         */
        @Override
        public String getOsCpuAbilist() {
            return osCpuAbilist_;
        }

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The bytes for osCpuAbilist.
         */
        @Override
        public ByteString getOsCpuAbilistBytes() {
            return ByteString.copyFromUtf8(osCpuAbilist_);
        }

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The osSdkVersion.
         */
        @Override
        public String getOsSdkVersion() {
            return osSdkVersion_;
        }

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The bytes for osSdkVersion.
         */
        @Override
        public ByteString getOsSdkVersionBytes() {
            return ByteString.copyFromUtf8(osSdkVersion_);
        }

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The osArchitecture.
         */
        @Override
        public String getOsArchitecture() {
            return osArchitecture_;
        }

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The bytes for osArchitecture.
         */
        @Override
        public ByteString getOsArchitectureBytes() {
            return ByteString.copyFromUtf8(osArchitecture_);
        }

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The osRuntime.
         */
        @Override
        public String getOsRuntime() {
            return osRuntime_;
        }

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The bytes for osRuntime.
         */
        @Override
        public ByteString getOsRuntimeBytes() {
            return ByteString.copyFromUtf8(osRuntime_);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order. An empty string or a 0 int is
            // never written, so on a round trip "empty" and "not set" come back as the same value.
            if (!osVersion_.isEmpty()) {
                output.writeString(1, getOsVersion());
            }
            if (!dvceModel_.isEmpty()) {
                output.writeString(2, getDvceModel());
            }
            if (!dvceManufacture_.isEmpty()) {
                output.writeString(3, getDvceManufacture());
            }
            if (!timezone_.isEmpty()) {
                output.writeString(4, getTimezone());
            }
            // The two int fields are written only when non-zero. A real value of 0 is therefore
            // indistinguishable from an absent one after parsing.
            if (dvceScreenWidth_ != 0) {
                output.O0(5, dvceScreenWidth_);
            }
            if (deviceType_ != 0) {
                output.O0(6, deviceType_);
            }
            if (!osLang_.isEmpty()) {
                output.writeString(7, getOsLang());
            }
            if (!osName_.isEmpty()) {
                output.writeString(1000, getOsName());
            }
            if (!osBuild_.isEmpty()) {
                output.writeString(1001, getOsBuild());
            }
            if (!osBoard_.isEmpty()) {
                output.writeString(1002, getOsBoard());
            }
            if (!osHardware_.isEmpty()) {
                output.writeString(1003, getOsHardware());
            }
            if (!osSerialno_.isEmpty()) {
                output.writeString(1004, getOsSerialno());
            }
            if (!osCpuAbilist_.isEmpty()) {
                output.writeString(1005, getOsCpuAbilist());
            }
            if (!osSdkVersion_.isEmpty()) {
                output.writeString(1006, getOsSdkVersion());
            }
            if (!osArchitecture_.isEmpty()) {
                output.writeString(1007, getOsArchitecture());
            }
            if (!osRuntime_.isEmpty()) {
                output.writeString(1008, getOsRuntime());
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means it has not been
            // computed yet. Once a size is stored, later calls return it without recomputing.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Every condition below must match the one in writeTo for the same field. Otherwise
            // the cached size would differ from the number of bytes actually written.
            size = 0;
            if (!osVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getOsVersion());
            }
            if (!dvceModel_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getDvceModel());
            }
            if (!dvceManufacture_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getDvceManufacture());
            }
            if (!timezone_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getTimezone());
            }
            if (dvceScreenWidth_ != 0) {
                size += CodedOutputStream
                        .C(5, dvceScreenWidth_);
            }
            if (deviceType_ != 0) {
                size += CodedOutputStream
                        .C(6, deviceType_);
            }
            if (!osLang_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getOsLang());
            }
            if (!osName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1000, getOsName());
            }
            if (!osBuild_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1001, getOsBuild());
            }
            if (!osBoard_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1002, getOsBoard());
            }
            if (!osHardware_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1003, getOsHardware());
            }
            if (!osSerialno_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1004, getOsSerialno());
            }
            if (!osCpuAbilist_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1005, getOsCpuAbilist());
            }
            if (!osSdkVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1006, getOsSdkVersion());
            }
            if (!osArchitecture_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1007, getOsArchitecture());
            }
            if (!osRuntime_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1008, getOsRuntime());
            }
            // Only the total is cached. A message with every field empty or zero yields 0, and
            // that 0 is cached too.
            memoizedSerializedSize = size;
            return size;
        }

        public static DeviceInfo2 parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing starts from DEFAULT_INSTANCE as the prototype, so any field missing from
            // data keeps its default: an empty string or 0.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * This static helper clears one field directly on the message passed in, with no copy
         * first. It must only be given an instance that nobody else holds.
         */
        public static void clearOsBuild(DeviceInfo2 message) {
            message.clearOsBuild();
        }

        /**
         * Every call returns the same cached parser, created on first use in dynamicMethod.
         */
        public static Parser<DeviceInfo2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * This is the single entry point the lite runtime calls for construction, merging, parsing
         * and parser lookup. Any operation not handled in the switch throws
         * UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Each call returns a new empty message that is separate from DEFAULT_INSTANCE.
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceInfo2();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // When merging, the visitor gets, for each field, whether this message and the
                // other one hold a value, judged as a non-empty string or a non-zero int, together
                // with both values. What is assigned back is the visitor's result.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DeviceInfo2 other = (DeviceInfo2) arg1;
                    osVersion_ = visitor.visitString(!osVersion_.isEmpty(), osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    dvceModel_ = visitor.visitString(!dvceModel_.isEmpty(), dvceModel_,
                            !other.dvceModel_.isEmpty(), other.dvceModel_);
                    dvceManufacture_ = visitor.visitString(!dvceManufacture_.isEmpty(), dvceManufacture_,
                            !other.dvceManufacture_.isEmpty(), other.dvceManufacture_);
                    timezone_ = visitor.visitString(!timezone_.isEmpty(), timezone_,
                            !other.timezone_.isEmpty(), other.timezone_);
                    dvceScreenWidth_ = visitor.visitInt(dvceScreenWidth_ != 0, dvceScreenWidth_,
                            other.dvceScreenWidth_ != 0, other.dvceScreenWidth_);
                    deviceType_ = visitor.visitInt(deviceType_ != 0, deviceType_,
                            other.deviceType_ != 0, other.deviceType_);
                    osLang_ = visitor.visitString(!osLang_.isEmpty(), osLang_,
                            !other.osLang_.isEmpty(), other.osLang_);
                    osName_ = visitor.visitString(!osName_.isEmpty(), osName_,
                            !other.osName_.isEmpty(), other.osName_);
                    osBuild_ = visitor.visitString(!osBuild_.isEmpty(), osBuild_,
                            !other.osBuild_.isEmpty(), other.osBuild_);
                    osBoard_ = visitor.visitString(!osBoard_.isEmpty(), osBoard_,
                            !other.osBoard_.isEmpty(), other.osBoard_);
                    osHardware_ = visitor.visitString(!osHardware_.isEmpty(), osHardware_,
                            !other.osHardware_.isEmpty(), other.osHardware_);
                    osSerialno_ = visitor.visitString(!osSerialno_.isEmpty(), osSerialno_,
                            !other.osSerialno_.isEmpty(), other.osSerialno_);
                    osCpuAbilist_ = visitor.visitString(!osCpuAbilist_.isEmpty(), osCpuAbilist_,
                            !other.osCpuAbilist_.isEmpty(), other.osCpuAbilist_);
                    osSdkVersion_ = visitor.visitString(!osSdkVersion_.isEmpty(), osSdkVersion_,
                            !other.osSdkVersion_.isEmpty(), other.osSdkVersion_);
                    osArchitecture_ = visitor.visitString(!osArchitecture_.isEmpty(), osArchitecture_,
                            !other.osArchitecture_.isEmpty(), other.osArchitecture_);
                    osRuntime_ = visitor.visitString(!osRuntime_.isEmpty(), osRuntime_,
                            !other.osRuntime_.isEmpty(), other.osRuntime_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // The stream is read until tag 0 or until skipField returns false. Fields absent
                // from the input keep whatever value they already had.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted, so the loop stops here
                                // without touching any field.
                                case 0:
                                    done = true;
                                    break;
                                // Each case value is a wire tag, (field number << 3) | wire type.
                                // Strings use wire type 2, so field 1 gives 8 + 2 = 10, field 2
                                // gives 18, and so on up to 58 for field 7.
                                case 10:
                                    // Each field is assigned rather than appended, so when a field
                                    // number repeats in the input, the last value read wins.
                                    osVersion_ = input.W();
                                    break;
                                case 18:
                                    dvceModel_ = input.W();
                                    break;
                                case 26:
                                    dvceManufacture_ = input.W();
                                    break;
                                case 34:
                                    timezone_ = input.W();
                                    break;
                                // The integer fields use wire type 0 (varint), so field 5 gives 40
                                // and field 6 gives 48.
                                case 40:
                                    dvceScreenWidth_ = input.D();
                                    break;
                                case 48:
                                    deviceType_ = input.D();
                                    break;
                                case 58:
                                    osLang_ = input.W();
                                    break;
                                // Tags for fields 1000 and up are computed the same way, (1000 <<
                                // 3) | 2 = 8002, and each later field adds 8, so 8066 is field
                                // 1008. Because these tags exceed 127, each takes two bytes as a
                                // varint on the wire, while the tags for fields 1 to 7 take one
                                // byte.
                                case 8002:
                                    osName_ = input.W();
                                    break;
                                case 8010:
                                    osBuild_ = input.W();
                                    break;
                                case 8018:
                                    osBoard_ = input.W();
                                    break;
                                case 8026:
                                    osHardware_ = input.W();
                                    break;
                                case 8034:
                                    osSerialno_ = input.W();
                                    break;
                                case 8042:
                                    osCpuAbilist_ = input.W();
                                    break;
                                case 8050:
                                    osSdkVersion_ = input.W();
                                    break;
                                case 8058:
                                    osArchitecture_ = input.W();
                                    break;
                                case 8066:
                                    osRuntime_ = input.W();
                                    break;
                                // Unknown field numbers are skipped, so newer senders can add
                                // fields without breaking this parser. A false result from
                                // skipField also ends the loop.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // After the loop breaks out of the switch, the method reaches the final return
                    // and hands back DEFAULT_INSTANCE, not this message.
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is lazy creation with double-checked locking. The first check avoids
                    // locking on every call, the second stops two threads that both saw null from
                    // each building a parser, and PARSER being volatile makes the published
                    // instance visible to other threads.
                    Parser<DeviceInfo2> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeviceInfo2>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * This builder wraps a single instance. Every setter and clear calls copyOnWrite first, so
         * a message already built from this builder is not altered by later edits.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceInfo2, Builder> implements
                DeviceInfo2OrBuilder {
            /**
             * The builder starts from the shared default message. Its first mutation copies that
             * message instead of changing it.
             */
            private Builder() {
                super(DeviceInfo2.getDefaultInstance());
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @return The osVersion.
             */
            @Override
            public String getOsVersion() {
                return instance.getOsVersion();
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @return The bytes for osVersion.
             */
            @Override
            public ByteString getOsVersionBytes() {
                return instance.getOsVersionBytes();
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @param value The osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersion(
                    String value) {
                // This copies before writing so the shared or previously built instance is left
                // untouched. Removing the call would modify DEFAULT_INSTANCE or a message already
                // handed out.
                copyOnWrite();
                DeviceInfo2.setOsVersion(instance, value);
                return this;
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @param value The bytes for osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersionBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsVersionBytes(instance, value);
                return this;
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsVersion() {
                copyOnWrite();
                DeviceInfo2.clearOsVersion(instance);
                return this;
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @return The dvceModel.
             */
            @Override
            public String getDvceModel() {
                return instance.getDvceModel();
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @return The bytes for dvceModel.
             */
            @Override
            public ByteString getDvceModelBytes() {
                return instance.getDvceModelBytes();
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @param value The dvceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDvceModel(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setDeviceModel(instance, value);
                return this;
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @param value The bytes for dvceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDvceModelBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setDeviceModelBytes(instance, value);
                return this;
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceModel() {
                copyOnWrite();
                DeviceInfo2.clearDeviceModel(instance);
                return this;
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @return The dvceManufacture.
             */
            @Override
            public String getDvceManufacture() {
                return instance.getDvceManufacture();
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @return The bytes for dvceManufacture.
             */
            @Override
            public ByteString getDvceManufactureBytes() {
                return instance.getDvceManufactureBytes();
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @param value The dvceManufacture to set.
             * @return This builder for chaining.
             */
            public Builder setDvceManufacture(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setDeviceManufacture(instance, value);
                return this;
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @param value The bytes for dvceManufacture to set.
             * @return This builder for chaining.
             */
            public Builder setDvceManufactureBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setDeviceManufacturesBytes(instance, value);
                return this;
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceManufacture() {
                copyOnWrite();
                DeviceInfo2.clearDeviceManufacture(instance);
                return this;
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @return The timezone.
             */
            @Override
            public String getTimezone() {
                return instance.getTimezone();
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @return The bytes for timezone.
             */
            @Override
            public ByteString getTimezoneBytes() {
                return instance.getTimezoneBytes();
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @param value The timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezone(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setTimezone(instance, value);
                return this;
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @param value The bytes for timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezoneBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setTimezoneBytes(instance, value);
                return this;
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTimezone() {
                copyOnWrite();
                DeviceInfo2.clearTimezone(instance);
                return this;
            }

            /**
             * <pre>
             *屏幕宽度
             * </pre>
             *
             * <code>dvce_screen_width = 5;</code>
             *
             * @return The dvceScreenWidth.
             */
            @Override
            public int getDvceScreenWidth() {
                return instance.getDvceScreenWidth();
            }

            /**
             * <pre>
             *屏幕宽度
             * </pre>
             *
             * <code>dvce_screen_width = 5;</code>
             *
             * @param value The dvceScreenWidth to set.
             * @return This builder for chaining.
             */
            public Builder setDvceScreenWidth(int value) {
                // An int setter follows the same copy-then-write order as the string setters.
                // Setting 0 makes the field equal to not set as far as serialization is concerned.
                copyOnWrite();
                DeviceInfo2.setDeviceScreenWidth(instance, value);
                return this;
            }

            /**
             * <pre>
             *屏幕宽度
             * </pre>
             *
             * <code>dvce_screen_width = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceScreenWidth() {
                copyOnWrite();
                DeviceInfo2.clearDeviceScreenWidth(instance);
                return this;
            }

            /**
             * <pre>
             *屏幕高度
             * </pre>
             *
             * <code>dvce_screen_height = 6;</code>
             *
             * @return The dvceScreenHeight.
             */
            @Override
            public int getDvceScreenHeight() {
                return instance.getDvceScreenHeight();
            }

            /**
             * <pre>
             *屏幕高度
             * </pre>
             *
             * <code>dvce_screen_height = 6;</code>
             *
             * @param value The dvceScreenHeight to set.
             * @return This builder for chaining.
             */
            public Builder setDvceScreenHeight(int value) {
                copyOnWrite();
                DeviceInfo2.setDeviceScreenHeight(instance, value);
                return this;
            }

            /**
             * <pre>
             *屏幕高度
             * </pre>
             *
             * <code>dvce_screen_height = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceScreenHeight() {
                copyOnWrite();
                DeviceInfo2.clearDeviceScreenHeight(instance);
                return this;
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @return The osLang.
             */
            @Override
            public String getOsLang() {
                return instance.getOsLang();
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @return The bytes for osLang.
             */
            @Override
            public ByteString getOsLangBytes() {
                return instance.getOsLangBytes();
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @param value The osLang to set.
             * @return This builder for chaining.
             */
            public Builder setOsLang(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsLang(instance, value);
                return this;
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @param value The bytes for osLang to set.
             * @return This builder for chaining.
             */
            public Builder setOsLangBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsLangBytes(instance, value);
                return this;
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsLang() {
                copyOnWrite();
                DeviceInfo2.clearOsLang(instance);
                return this;
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @return The osName.
             */
            @Override
            public String getOsName() {
                return instance.getOsName();
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @return The bytes for osName.
             */
            @Override
            public ByteString getOsNameBytes() {
                return instance.getOsNameBytes();
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @param value The osName to set.
             * @return This builder for chaining.
             */
            public Builder setOsName(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsName(instance, value);
                return this;
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @param value The bytes for osName to set.
             * @return This builder for chaining.
             */
            public Builder setOsNameBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsNameBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsName() {
                copyOnWrite();
                DeviceInfo2.clearOsName(instance);
                return this;
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @return The osBuild.
             */
            @Override
            public String getOsBuild() {
                return instance.getOsBuild();
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @return The bytes for osBuild.
             */
            @Override
            public ByteString getOsBuildBytes() {
                return instance.getOsBuildBytes();
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @param value The osBuild to set.
             * @return This builder for chaining.
             */
            public Builder setOsBuild(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsBuild(instance, value);
                return this;
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @param value The bytes for osBuild to set.
             * @return This builder for chaining.
             */
            public Builder setOsBuildBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsBuildBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsBuild() {
                copyOnWrite();
                DeviceInfo2.clearOsBuild(instance);
                return this;
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @return The osBoard.
             */
            @Override
            public String getOsBoard() {
                return instance.getOsBoard();
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @return The bytes for osBoard.
             */
            @Override
            public ByteString getOsBoardBytes() {
                return instance.getOsBoardBytes();
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @param value The osBoard to set.
             * @return This builder for chaining.
             */
            public Builder setOsBoard(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsBoard(instance, value);
                return this;
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @param value The bytes for osBoard to set.
             * @return This builder for chaining.
             */
            public Builder setOsBoardBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsBoardBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsBoard() {
                copyOnWrite();
                DeviceInfo2.clearOsBoard(instance);
                return this;
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @return The osHardware.
             */
            @Override
            public String getOsHardware() {
                return instance.getOsHardware();
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @return The bytes for osHardware.
             */
            @Override
            public ByteString getOsHardwareBytes() {
                return instance.getOsHardwareBytes();
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @param value The osHardware to set.
             * @return This builder for chaining.
             */
            public Builder setOsHardware(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsHardware(instance, value);
                return this;
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @param value The bytes for osHardware to set.
             * @return This builder for chaining.
             */
            public Builder setOsHardwareBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsHardwareBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsHardware() {
                copyOnWrite();
                DeviceInfo2.clearOsHardware(instance);
                return this;
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @return The osSerialno.
             */
            @Override
            public String getOsSerialno() {
                return instance.getOsSerialno();
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @return The bytes for osSerialno.
             */
            @Override
            public ByteString getOsSerialnoBytes() {
                return instance.getOsSerialnoBytes();
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @param value The osSerialno to set.
             * @return This builder for chaining.
             */
            public Builder setOsSerialno(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsSerialno(instance, value);
                return this;
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @param value The bytes for osSerialno to set.
             * @return This builder for chaining.
             */
            public Builder setOsSerialnoBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsSerialnoBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsSerialno() {
                copyOnWrite();
                DeviceInfo2.clearOsSerialno(instance);
                return this;
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @return The osCpuAbilist.
             */
            @Override
            public String getOsCpuAbilist() {
                return instance.getOsCpuAbilist();
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @return The bytes for osCpuAbilist.
             */
            @Override
            public ByteString getOsCpuAbilistBytes() {
                return instance.getOsCpuAbilistBytes();
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @param value The osCpuAbilist to set.
             * @return This builder for chaining.
             */
            public Builder setOsCpuAbilist(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsCpuAbilist(instance, value);
                return this;
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @param value The bytes for osCpuAbilist to set.
             * @return This builder for chaining.
             */
            public Builder setOsCpuAbilistBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsCpuAbilistBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsCpuAbilist() {
                copyOnWrite();
                DeviceInfo2.clearOsCpuAbilist(instance);
                return this;
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @return The osSdkVersion.
             */
            @Override
            public String getOsSdkVersion() {
                return instance.getOsSdkVersion();
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @return The bytes for osSdkVersion.
             */
            @Override
            public ByteString getOsSdkVersionBytes() {
                return instance.getOsSdkVersionBytes();
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @param value The osSdkVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsSdkVersion(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsSdkVersion(instance, value);
                return this;
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @param value The bytes for osSdkVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsSdkVersionBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsSdkVersion() {
                copyOnWrite();
                DeviceInfo2.clearOsSdkVersion(instance);
                return this;
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @return The osArchitecture.
             */
            @Override
            public String getOsArchitecture() {
                return instance.getOsArchitecture();
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @return The bytes for osArchitecture.
             */
            @Override
            public ByteString getOsArchitectureBytes() {
                return instance.getOsArchitectureBytes();
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @param value The osArchitecture to set.
             * @return This builder for chaining.
             */
            public Builder setOsArchitecture(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsArchitecture(instance, value);
                return this;
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @param value The bytes for osArchitecture to set.
             * @return This builder for chaining.
             */
            public Builder setOsArchitectureBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsArchitectureBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsArchitecture() {
                copyOnWrite();
                DeviceInfo2.clearOsArchitecture(instance);
                return this;
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @return The osRuntime.
             */
            @Override
            public String getOsRuntime() {
                return instance.getOsRuntime();
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @return The bytes for osRuntime.
             */
            @Override
            public ByteString getOsRuntimeBytes() {
                return instance.getOsRuntimeBytes();
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @param value The osRuntime to set.
             * @return This builder for chaining.
             */
            public Builder setOsRuntime(
                    String value) {
                copyOnWrite();
                DeviceInfo2.setOsRuntime(instance, value);
                return this;
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @param value The bytes for osRuntime to set.
             * @return This builder for chaining.
             */
            public Builder setOsRuntimeBytes(
                    ByteString value) {
                copyOnWrite();
                DeviceInfo2.setOsRuntimeBytes(instance, value);
                return this;
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsRuntime() {
                copyOnWrite();
                DeviceInfo2.clearOsRuntime(instance);
                return this;
            }
        }

        /**
         * This is volatile for the double-checked creation in dynamicMethod. It stays null until
         * the parser is first asked for.
         */
        private static volatile Parser<DeviceInfo2> PARSER;
    }

    /**
     * This is the read-only view shared by the message and its builder. Each string field is
     * exposed both as a String and as UTF-8 bytes.
     */
    public interface DeviceInfo2OrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The osVersion.
         */
        String getOsVersion();

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The bytes for osVersion.
         */
        ByteString getOsVersionBytes();

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The dvceModel.
         */
        String getDvceModel();

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The bytes for dvceModel.
         */
        ByteString getDvceModelBytes();

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The dvceManufacture.
         */
        String getDvceManufacture();

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The bytes for dvceManufacture.
         */
        ByteString getDvceManufactureBytes();

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The timezone.
         */
        String getTimezone();

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The bytes for timezone.
         */
        ByteString getTimezoneBytes();

        /**
         * <pre>
         *屏幕宽度
         * </pre>
         *
         * <code>dvce_screen_width = 5;</code>
         *
         * @return The dvceScreenWidth.
         */
        int getDvceScreenWidth();

        /**
         * <pre>
         *屏幕高度
         * </pre>
         *
         * <code>dvce_screen_height = 6;</code>
         *
         * @return The dvceScreenHeight.
         */
        int getDvceScreenHeight();

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The osLang.
         */
        String getOsLang();

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The bytes for osLang.
         */
        ByteString getOsLangBytes();

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The osName.
         */
        String getOsName();

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The bytes for osName.
         */
        ByteString getOsNameBytes();

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The osBuild.
         */
        String getOsBuild();

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The bytes for osBuild.
         */
        ByteString getOsBuildBytes();

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The osBoard.
         */
        String getOsBoard();

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The bytes for osBoard.
         */
        ByteString getOsBoardBytes();

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The osHardware.
         */
        String getOsHardware();

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The bytes for osHardware.
         */
        ByteString getOsHardwareBytes();

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The osSerialno.
         */
        String getOsSerialno();

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The bytes for osSerialno.
         */
        ByteString getOsSerialnoBytes();

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The osCpuAbilist.
         */
        String getOsCpuAbilist();

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The bytes for osCpuAbilist.
         */
        ByteString getOsCpuAbilistBytes();

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The osSdkVersion.
         */
        String getOsSdkVersion();

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The bytes for osSdkVersion.
         */
        ByteString getOsSdkVersionBytes();

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The osArchitecture.
         */
        String getOsArchitecture();

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The bytes for osArchitecture.
         */
        ByteString getOsArchitectureBytes();

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The osRuntime.
         */
        String getOsRuntime();

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The bytes for osRuntime.
         */
        ByteString getOsRuntimeBytes();
    }

    /**
     * This interface only declares the String and bytes accessors for a type value.
     */
    public interface TypeOrBuilder extends
            MessageLiteOrBuilder {
        ByteString getTypeBytes();

        String getType();
    }

    /**
     * This interface only declares the String and bytes accessors for a name value.
     */
    public interface NameOrBuilder extends
            MessageLiteOrBuilder {
        ByteString getNameBytes();

        String getName();
    }

}
