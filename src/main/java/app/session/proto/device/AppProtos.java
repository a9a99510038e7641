/*
 * Defines a protobuf-lite message that carries seven UTF-8 string fields, numbered 1 to 7,
 * together with a copy-on-write builder and static parse entry points. Bytes read from the wire go
 * through mergeFromStream into a fresh mutable instance. Bytes written out come from
 * getSerializedSize and writeTo, which both skip empty strings. The builder holds one instance and
 * copies it before each change, so the shared all-empty DEFAULT_INSTANCE is never altered. A
 * read-only interface, implemented by both the message and the builder, lets callers read the
 * seven values from either.
 */
package app.session.proto.device;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Holds the message class and its reader interface; it has no state of its own.
 */
public final class AppProtos {

    /**
     * Every value lives in a plain String field, and the protobuf runtime drives the instance's
     * life cycle through dynamicMethod.
     */
    public static final class Attachment extends GeneratedMessageLite<Attachment, Attachment.AvatarBuilder> implements AppInfoOrBuilder {

        /**
         * Wire field numbers; each matches the tag checked in mergeFromStream, where tag = (number
         * << 3) | 2 for length-delimited strings.
         */
        public static final int APP_ID_FIELD_NUMBER = 1;
        public static final int PLATFORM_FIELD_NUMBER = 2;
        public static final int DEVICE_MODEL_FIELD_NUMBER = 3;
        public static final int DEVICE_ID_FIELD_NUMBER = 4;
        public static final int APP_VERSION_FIELD_NUMBER = 5;
        public static final int OS_VERSION_FIELD_NUMBER = 6;
        public static final int MANUFACTURER_FIELD_NUMBER = 7;

        /**
         * Created on first request in the GET_PARSER branch; volatile so a thread that sees it
         * non-null also sees a fully built parser.
         */
        private static volatile Parser<Attachment> PARSER;

        /**
         * All-empty shared instance set once in the static block; clear methods copy their empty
         * value from it, and builders start from it.
         */
        private static final Attachment DEFAULT_INSTANCE;

        /**
         * Empty string means unset: size and write both skip empty fields, and a field absent from
         * the input stays empty after parsing.
         */
        private String appId = "";
        private String platform = "";
        private String deviceModel = "";
        private String deviceId = "";
        private String appVersion = "";
        private String osVersion = "";
        private String manufacturer = "";

        /**
         * Reads tag after tag until the input ends, so a repeated field number overwrites the
         * earlier value and the last one wins; unknown fields are skipped and not kept.
         */
        private void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which the else branch below treats as the
                    // normal stop.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10; the other
                        // branches follow the same rule, up to (7 << 3) | 2 = 58.
                        if (tag == 10) {
                            // Fails with InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, which the first catch below reports.
                            this.appId = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.platform = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.deviceModel = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.deviceId = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.appVersion = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.osVersion = input.readStringRequireUtf8();
                        } else if (tag == 58) {
                            this.manufacturer = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e2) {
                // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped;
                // setUnfinishedMessage attaches this partly filled instance so callers can inspect
                // what was read.
                throw new RuntimeException(e2.setUnfinishedMessage(this));
            } catch (IOException e3) {
                // Plain I/O failures are turned into a protocol exception first, so callers see
                // the same wrapped type for both kinds of failure.
                throw new RuntimeException(new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this));
            }
        }

        /**
         * Instances come only from the static block and the NEW_MUTABLE_INSTANCE branch of
         * dynamicMethod.
         */
        private Attachment() {
        }

        /**
         * These static apply methods are what the builder calls on its held instance after
         * copyOnWrite; each only forwards to the matching private setter or clear method.
         */
        public static void applyDeviceIdBytes(Attachment message, ByteString value) {
            message.setDeviceIdBytes(value);
        }

        public static void applyAppVersion(Attachment message, String value) {
            message.setAppVersion(value);
        }

        public static void applyClearAppVersion(Attachment message) {
            message.clearAppVersion();
        }

        public static void applyAppVersionBytes(Attachment message, ByteString value) {
            message.setAppVersionBytes(value);
        }

        public static void applyOsVersion(Attachment message, String value) {
            message.setOsVersion(value);
        }

        public static void applyClearOsVersion(Attachment message) {
            message.clearOsVersion();
        }

        public static void applyOsVersionBytes(Attachment message, ByteString value) {
            message.setOsVersionBytes(value);
        }

        public static void applyManufacturer(Attachment message, String value) {
            message.setManufacturer(value);
        }

        public static void applyClearAppId(Attachment message) {
            message.clearAppId();
        }

        public static void applyClearManufacturer(Attachment message) {
            message.clearManufacturer();
        }

        public static void applyManufacturerBytes(Attachment message, ByteString value) {
            message.setManufacturerBytes(value);
        }

        public static void applyAppIdBytes(Attachment message, ByteString value) {
            message.setAppIdBytes(value);
        }

        public static void applyPlatform(Attachment message, String value) {
            message.setPlatform(value);
        }

        public static void applyClearPlatform(Attachment message) {
            message.clearPlatform();
        }

        public static void applyPlatformBytes(Attachment message, ByteString value) {
            message.setPlatformBytes(value);
        }

        public static void applyDeviceModel(Attachment message, String value) {
            message.setDeviceModel(value);
        }

        public static void applyClearDeviceModel(Attachment message) {
            message.clearDeviceModel();
        }

        public static void applyDeviceModelBytes(Attachment message, ByteString value) {
            message.setDeviceModelBytes(value);
        }

        public static void applyAppId(Attachment message, String value) {
            message.setAppId(value);
        }

        public static void applyDeviceId(Attachment message, String value) {
            message.setDeviceId(value);
        }

        public static void applyClearDeviceId(Attachment message) {
            message.clearDeviceId();
        }

        /**
         * Rejects null with NullPointerException; a Java String needs no UTF-8 check, unlike the
         * ByteString variant below.
         */
        private void setAppId(String value) {
            Objects.requireNonNull(value);
            this.appId = value;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so the field
         * never holds text that could not be written back out.
         */
        private void setAppIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.appId = value.toStringUtf8();
        }

        @Override
        public String getAppId() {
            return this.appId;
        }

        @Override
        public ByteString getAppIdBytes() {
            // Encodes the stored String anew on every call; nothing is cached.
            return ByteString.copyFromUtf8(this.appId);
        }

        private void clearAppId() {
            // Resets to the default instance's value, which is always the empty string, so the
            // field is then left out of serialization.
            this.appId = getDefaultInstance().getAppId();
        }

        private void setPlatform(String value) {
            Objects.requireNonNull(value);
            this.platform = value;
        }

        /**
         * Same null and UTF-8 checks as setAppIdBytes, applied to field 2.
         */
        private void setPlatformBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.platform = value.toStringUtf8();
        }

        @Override
        public String getPlatform() {
            return this.platform;
        }

        @Override
        public ByteString getPlatformBytes() {
            return ByteString.copyFromUtf8(this.platform);
        }

        private void clearPlatform() {
            // Empty after this, so writeTo omits field 2.
            this.platform = getDefaultInstance().getPlatform();
        }

        private void setDeviceModel(String value) {
            Objects.requireNonNull(value);
            this.deviceModel = value;
        }

        /**
         * Decoding happens once, here; later reads return the stored String.
         */
        private void setDeviceModelBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.deviceModel = value.toStringUtf8();
        }

        @Override
        public String getDeviceModel() {
            return this.deviceModel;
        }

        @Override
        public ByteString getDeviceModelBytes() {
            return ByteString.copyFromUtf8(this.deviceModel);
        }

        private void clearDeviceModel() {
            this.deviceModel = getDefaultInstance().getDeviceModel();
        }

        private void setDeviceId(String value) {
            Objects.requireNonNull(value);
            this.deviceId = value;
        }

        /**
         * Invalid UTF-8 leaves the old value in place because the check runs before the
         * assignment.
         */
        private void setDeviceIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.deviceId = value.toStringUtf8();
        }

        @Override
        public String getDeviceId() {
            return this.deviceId;
        }

        @Override
        public ByteString getDeviceIdBytes() {
            return ByteString.copyFromUtf8(this.deviceId);
        }

        private void clearDeviceId() {
            this.deviceId = getDefaultInstance().getDeviceId();
        }

        private void setAppVersion(String value) {
            Objects.requireNonNull(value);
            this.appVersion = value;
        }

        /**
         * Same validation path as the other bytes setters.
         */
        private void setAppVersionBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.appVersion = value.toStringUtf8();
        }

        @Override
        public String getAppVersion() {
            return this.appVersion;
        }

        @Override
        public ByteString getAppVersionBytes() {
            return ByteString.copyFromUtf8(this.appVersion);
        }

        private void clearAppVersion() {
            this.appVersion = getDefaultInstance().getAppVersion();
        }

        private void setOsVersion(String value) {
            Objects.requireNonNull(value);
            this.osVersion = value;
        }

        /**
         * Same validation path as the other bytes setters.
         */
        private void setOsVersionBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.osVersion = value.toStringUtf8();
        }

        @Override
        public String getOsVersion() {
            return this.osVersion;
        }

        @Override
        public ByteString getOsVersionBytes() {
            return ByteString.copyFromUtf8(this.osVersion);
        }

        private void clearOsVersion() {
            this.osVersion = getDefaultInstance().getOsVersion();
        }

        private void setManufacturer(String value) {
            Objects.requireNonNull(value);
            this.manufacturer = value;
        }

        /**
         * Same validation path as the other bytes setters.
         */
        private void setManufacturerBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.manufacturer = value.toStringUtf8();
        }

        @Override
        public String getManufacturer() {
            return this.manufacturer;
        }

        @Override
        public ByteString getManufacturerBytes() {
            return ByteString.copyFromUtf8(this.manufacturer);
        }

        private void clearManufacturer() {
            this.manufacturer = getDefaultInstance().getManufacturer();
        }

        /**
         * Both this and defaultInstance return the same immutable object.
         */
        public static Attachment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Attachment defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The builder starts out wrapping DEFAULT_INSTANCE; the first setter call copies it, so
         * the shared default stays empty.
         */
        public static AvatarBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Same lazily created parser as the GET_PARSER branch returns.
         */
        public static Parser<Attachment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Getters read the held instance directly; each setter or clear calls copyOnWrite first,
         * then changes the held instance through an apply method, and returns this so calls can be
         * chained.
         */
        public static final class AvatarBuilder extends Builder<Attachment, AvatarBuilder> implements AppInfoOrBuilder {
            private AvatarBuilder() {
                // Starts from the immutable default, so any change must copy it first.
                super(Attachment.defaultInstance());
            }

            @Override
            public String getAppId() {
                return this.instance.getAppId();
            }

            @Override
            public ByteString getAppIdBytes() {
                return this.instance.getAppIdBytes();
            }

            public AvatarBuilder setAppId(String value) {
                // Without copyOnWrite the change would land on the shared default or on a message
                // already handed out by build.
                copyOnWrite();
                Attachment.applyAppId(this.instance, value);
                return this;
            }

            public AvatarBuilder clearAppId() {
                copyOnWrite();
                Attachment.applyClearAppId(this.instance);
                return this;
            }

            public AvatarBuilder setAppIdBytes(ByteString value) {
                // An invalid UTF-8 value throws after the copy, leaving the builder's copy
                // unchanged.
                copyOnWrite();
                Attachment.applyAppIdBytes(this.instance, value);
                return this;
            }

            @Override
            public String getPlatform() {
                return this.instance.getPlatform();
            }

            @Override
            public ByteString getPlatformBytes() {
                return this.instance.getPlatformBytes();
            }

            public AvatarBuilder setPlatform(String value) {
                copyOnWrite();
                Attachment.applyPlatform(this.instance, value);
                return this;
            }

            public AvatarBuilder clearPlatform() {
                copyOnWrite();
                Attachment.applyClearPlatform(this.instance);
                return this;
            }

            public AvatarBuilder setPlatformBytes(ByteString value) {
                copyOnWrite();
                Attachment.applyPlatformBytes(this.instance, value);
                return this;
            }

            @Override
            public String getDeviceModel() {
                return this.instance.getDeviceModel();
            }

            @Override
            public ByteString getDeviceModelBytes() {
                return this.instance.getDeviceModelBytes();
            }

            public AvatarBuilder setDeviceModel(String value) {
                copyOnWrite();
                Attachment.applyDeviceModel(this.instance, value);
                return this;
            }

            public AvatarBuilder clearDeviceModel() {
                copyOnWrite();
                Attachment.applyClearDeviceModel(this.instance);
                return this;
            }

            public AvatarBuilder setDeviceModelBytes(ByteString value) {
                copyOnWrite();
                Attachment.applyDeviceModelBytes(this.instance, value);
                return this;
            }

            @Override
            public String getDeviceId() {
                return this.instance.getDeviceId();
            }

            @Override
            public ByteString getDeviceIdBytes() {
                return this.instance.getDeviceIdBytes();
            }

            public AvatarBuilder setDeviceId(String value) {
                copyOnWrite();
                Attachment.applyDeviceId(this.instance, value);
                return this;
            }

            public AvatarBuilder clearDeviceId() {
                copyOnWrite();
                Attachment.applyClearDeviceId(this.instance);
                return this;
            }

            public AvatarBuilder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                Attachment.applyDeviceIdBytes(this.instance, value);
                return this;
            }

            @Override
            public String getAppVersion() {
                return this.instance.getAppVersion();
            }

            @Override
            public ByteString getAppVersionBytes() {
                return this.instance.getAppVersionBytes();
            }

            public AvatarBuilder setAppVersion(String value) {
                copyOnWrite();
                Attachment.applyAppVersion(this.instance, value);
                return this;
            }

            public AvatarBuilder clearAppVersion() {
                copyOnWrite();
                Attachment.applyClearAppVersion(this.instance);
                return this;
            }

            public AvatarBuilder setAppVersionBytes(ByteString value) {
                copyOnWrite();
                Attachment.applyAppVersionBytes(this.instance, value);
                return this;
            }

            @Override
            public String getOsVersion() {
                return this.instance.getOsVersion();
            }

            @Override
            public ByteString getOsVersionBytes() {
                return this.instance.getOsVersionBytes();
            }

            public AvatarBuilder setOsVersion(String value) {
                copyOnWrite();
                Attachment.applyOsVersion(this.instance, value);
                return this;
            }

            public AvatarBuilder clearOsVersion() {
                copyOnWrite();
                Attachment.applyClearOsVersion(this.instance);
                return this;
            }

            public AvatarBuilder setOsVersionBytes(ByteString value) {
                copyOnWrite();
                Attachment.applyOsVersionBytes(this.instance, value);
                return this;
            }

            @Override
            public String getManufacturer() {
                return this.instance.getManufacturer();
            }

            @Override
            public ByteString getManufacturerBytes() {
                return this.instance.getManufacturerBytes();
            }

            public AvatarBuilder setManufacturer(String value) {
                copyOnWrite();
                Attachment.applyManufacturer(this.instance, value);
                return this;
            }

            public AvatarBuilder clearManufacturer() {
                copyOnWrite();
                Attachment.applyClearManufacturer(this.instance);
                return this;
            }

            public AvatarBuilder setManufacturerBytes(ByteString value) {
                copyOnWrite();
                Attachment.applyManufacturerBytes(this.instance, value);
                return this;
            }
        }

        public static AvatarBuilder newBuilder(Attachment prototype) {
            // Merging copies only the prototype's non-empty fields into the builder's copy,
            // through the VISIT branch below.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the inherited helper, which asks it
         * for a new mutable instance and fills it through MERGE_FROM_STREAM.
         */
        public static Attachment parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Attachment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Attachment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static Attachment parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Attachment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        public static Attachment parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Attachment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        /**
         * Expects a varint length prefix before the message bytes and returns null if the stream
         * is already at its end.
         */
        public static Attachment parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Attachment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Fresh all-empty instance, used by parsing and by the builder's copies.
                    return new Attachment();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    // Backs toBuilder and newBuilder.
                    return new AvatarBuilder();
                case VISIT:
                    // arg0 is the visitor and arg1 the other message; each field is treated as
                    // present when it is not empty.
                    final Visitor visitor = (Visitor) arg0;
                    Attachment other = (Attachment) arg1;
                    // With a merge visitor the result is the other value when it is present,
                    // otherwise the current one. For example, this "a" with other "" keeps "a",
                    // while this "a" with other "b" gives "b".
                    this.appId = visitor.visitString(!this.appId.isEmpty(), this.appId, !other.appId.isEmpty(), other.appId);
                    this.platform = visitor.visitString(!this.platform.isEmpty(), this.platform, !other.platform.isEmpty(), other.platform);
                    this.deviceModel = visitor.visitString(!this.deviceModel.isEmpty(), this.deviceModel, !other.deviceModel.isEmpty(), other.deviceModel);
                    this.deviceId = visitor.visitString(!this.deviceId.isEmpty(), this.deviceId, !other.deviceId.isEmpty(), other.deviceId);
                    this.appVersion = visitor.visitString(!this.appVersion.isEmpty(), this.appVersion, !other.appVersion.isEmpty(), other.appVersion);
                    this.osVersion = visitor.visitString(!this.osVersion.isEmpty(), this.osVersion, !other.osVersion.isEmpty(), other.osVersion);
                    this.manufacturer = visitor.visitString(!this.manufacturer.isEmpty(), this.manufacturer, true ^ other.manufacturer.isEmpty(), other.manufacturer);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    // Fills this instance in place from the stream; parse failures leave as the
                    // wrapped RuntimeException from mergeFromStream.
                    mergeFromStream((CodedInputStream) arg0, (ExtensionRegistryLite) arg1);
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the outer test skips the lock once the parser
                    // exists, and the inner test stops two threads from both creating one.
                    if (PARSER == null) {
                        synchronized (Attachment.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any method kind not listed above is rejected.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; any other value is returned at once without
            // walking the fields.
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // For example, appId "abc" and all other fields empty gives 1 tag byte + 1 length byte
            // + 3 data bytes = 5.
            int size = 0;
            if (!this.appId.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getAppId());
            }
            if (!this.platform.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getPlatform());
            }
            if (!this.deviceModel.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getDeviceModel());
            }
            if (!this.deviceId.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getDeviceId());
            }
            if (!this.appVersion.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getAppVersion());
            }
            if (!this.osVersion.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getOsVersion());
            }
            if (!this.manufacturer.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getManufacturer());
            }
            // Stores the total so later calls, including those made while writing, reuse it.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.appId.isEmpty()) {
                output.writeString(1, getAppId());
            }
            if (!this.platform.isEmpty()) {
                output.writeString(2, getPlatform());
            }
            if (!this.deviceModel.isEmpty()) {
                output.writeString(3, getDeviceModel());
            }
            if (!this.deviceId.isEmpty()) {
                output.writeString(4, getDeviceId());
            }
            if (!this.appVersion.isEmpty()) {
                output.writeString(5, getAppVersion());
            }
            if (!this.osVersion.isEmpty()) {
                output.writeString(6, getOsVersion());
            }
            if (!this.manufacturer.isEmpty()) {
                output.writeString(7, getManufacturer());
            }
        }

        static {
            // Builds the single default instance before any static method can return it.
            Attachment defaultInstance = new Attachment();
            DEFAULT_INSTANCE = defaultInstance;
            // Marks the default immutable, so builders made from it copy it before writing.
            defaultInstance.makeImmutable();
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads the fields can
     * take either one.
     */
    public interface AppInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * Each string getter has a ByteString twin that returns the same text encoded as UTF-8.
         */
        String getDeviceId();

        ByteString getManufacturerBytes();

        String getManufacturer();

        String getDeviceModel();

        ByteString getDeviceModelBytes();

        ByteString getPlatformBytes();

        String getAppVersion();

        ByteString getAppVersionBytes();

        String getOsVersion();

        ByteString getOsVersionBytes();

        String getPlatform();

        ByteString getAppIdBytes();

        ByteString getDeviceIdBytes();

        String getAppId();
    }
}
