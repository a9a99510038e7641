package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import proto.lite.runtime.core.CodedInputStream2;
import proto.lite.runtime.core.ExtensionRegistryLite2;
import proto.lite.runtime.core.Parser2;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class AppProtos {

    /**
     * Read access to a type string, either as text or as its UTF-8 bytes.
     */
    public interface TypeOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        proto.lite.runtime.core.ByteString2 getTypeBytes();

        String getType();
    }

    /**
     * Read access to a name string, either as text or as its UTF-8 bytes.
     */
    public interface NameOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        proto.lite.runtime.core.ByteString2 getNameBytes();

        String getName();
    }

    /**
     * Message holding one string field, bannerId (field 1). An empty string stands for "unset" in
     * both serialization and merge.
     */
    public static final class BannerConfig extends
            GeneratedMessageLite<BannerConfig, BannerConfig.BannerConfigBuilder> implements
            BannerConfigOrBuilder {
        private BannerConfig() {
            bannerId = "";
        }

        public static final int bannerIdFieldNumber = 1;
        private static volatile Parser2<BannerConfig> PARSER;
        private String bannerId;

        @Override
        public String getBannerId() {
            return bannerId;
        }
        @Override
        public proto.lite.runtime.core.ByteString2 getBannerIdBytes() {
            // Encodes a new ByteString2 from the string on every call. The result is not cached.
            return proto.lite.runtime.core.ByteString2.copyFromUtf8(bannerId);
        }
        public static void setBannerIdOf(BannerConfig msg, String value) {
            msg.setBannerId(value);
        }
        public static void clearBannerIdOf(BannerConfig msg) {
            msg.resetBannerIdFromDefault();
        }
        public static void setBannerIdBytesOf(BannerConfig msg, proto.lite.runtime.core.ByteString2 value) {
            msg.setBannerIdBytes(value);
        }
        private void setBannerId(String value) {
            // Null is stored as "", so the field is never null and writeTo and getSerializedSize
            // can call isEmpty without a null check.
            bannerId = value == null ? "" : value;
        }
        private void setBannerIdBytes(proto.lite.runtime.core.ByteString2 value) {
            // Unlike the String setter, null is rejected here, and bytes that are not valid UTF-8
            // are refused before any change is made.
            Objects.requireNonNull(value);
            proto.lite.runtime.core.Internal2.checkByteStringIsUtf8(value);
            bannerId = value.toStringUtf8();
        }
        private void resetBannerIdFromDefault() {
            // Resets to the default instance's value, which is always "".
            bannerId = getDefaultBannerConfig().getBannerId();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty string is the default and is not written. A message holding only ""
            // serializes to zero bytes and reads back as "".
            if (!this.bannerId.isEmpty()) {
                output.writeString(1, getBannerId());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The cached size is reused until it is reset, so the field
            // must not change after the size has been taken.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // This must use the same emptiness test as writeTo, or the cached size would not match
            // the bytes actually written.
            if (!this.bannerId.isEmpty()) {
                // For bannerId "abc" this adds 5: one tag byte (10), one length byte (3), and
                // three UTF-8 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getBannerId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static BannerConfig parseFromByteString(
                proto.lite.runtime.core.ByteString2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerConfig parseFromByteStringWithRegistry(
                proto.lite.runtime.core.ByteString2 data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerConfig parseFromBytes(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerConfig parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerConfig parseFromStream(InputStream input) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }
        public static BannerConfig parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerConfig parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }
        public static BannerConfig parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerConfig parseFromCodedStream(proto.lite.runtime.core.CodedInputStream2 input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerConfig parseFromCodedStreamWithRegistry(
                proto.lite.runtime.core.CodedInputStream2 input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BannerConfig getDefaultBannerConfig() {
            return DEFAULT_INSTANCE;
        }

        public static BannerConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser2<BannerConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static BannerConfigBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static BannerConfigBuilder newBuilderFrom(BannerConfig builderFrom) {
            // Starts from the empty default and merges builderFrom in, so an empty bannerId in
            // builderFrom leaves the builder's value at "".
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(builderFrom);
        }

        /**
         * Single dispatch point that the runtime calls for visiting, parsing, instance creation
         * and parser lookup. Any operation not listed here throws.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                        Object arg1) {
            switch (method) {
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    BannerConfig other = (BannerConfig) arg1;
                    this.bannerId
                            = visitor.visitString(
                            !this.bannerId.isEmpty(),
                            this.bannerId,
                            !other.bannerId.isEmpty(),
                            other.bannerId);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3)
                                // | 2 = 10. Another wire type for field 1 produces a different tag
                                // and falls to the default branch, where it is skipped.
                                case 10: {
                                    // Invalid UTF-8 throws InvalidProtocolBufferException here, so
                                    // bannerId never holds undecodable text. If field 1 repeats,
                                    // the last value wins.
                                    String s = input.readStringRequireUtf8();

                                    this.bannerId = s;
                                    break;
                                }
                                default: {
                                    // skipField returns false when it reads an end-group tag,
                                    // which ends this message's fields. Any other unknown field is
                                    // consumed and parsing continues.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse interface cannot throw checked exceptions, so the error is
                            // wrapped. The partly filled message is attached so callers can see
                            // what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Any other IOException is turned into an
                            // InvalidProtocolBufferException first, so callers see one exception
                            // type for every parse failure.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // Fields are read into this instance. The returned value is not the parsed
                    // message.
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new BannerConfig();
                }
                case NEW_BUILDER: {
                    return new BannerConfigBuilder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile so a thread that skips the
                    // lock still sees a fully built parser. At most one parser is created per
                    // class.
                    if (PARSER == null) {
                        synchronized (BannerConfig.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BannerConfig>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * This is built when the class is first loaded. The constructor sets bannerId to "", so
         * every default getter returns "" and never null.
         */
        private static final BannerConfig DEFAULT_INSTANCE = new BannerConfig();
        static {
            // Freezes the shared default. Builders copy it before any change, so it is never
            // mutated.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class BannerConfigBuilder extends
                GeneratedMessageLite.Builder<BannerConfig, BannerConfigBuilder> implements
                BannerConfigOrBuilder {
            /**
             * The only way to get a builder is through newBuilder, newBuilderFrom, or the
             * NEW_BUILDER case. It starts from the shared default.
             */
            private BannerConfigBuilder() {
                super(BannerConfig.getDefaultInstance());
            }

            @Override
            public String getBannerId() {
                return instance.getBannerId();
            }
            @Override
            public proto.lite.runtime.core.ByteString2 getBannerIdBytes() {
                return instance.getBannerIdBytes();
          }

            public BannerConfigBuilder setBannerId(String value) {
                // copyOnWrite runs before every mutation so the instance shared with the default,
                // or with an already built message, is not changed in place.
                copyOnWrite();
                BannerConfig.setBannerIdOf(instance, value);
                return this;
            }

            public BannerConfigBuilder clearBannerId() {
                copyOnWrite();
                BannerConfig.clearBannerIdOf(instance);
                return this;
            }

            public BannerConfigBuilder setBannerIdBytes(
                    proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                BannerConfig.setBannerIdBytesOf(instance, value);
                return this;
            }
        }
    }

    public interface BannerConfigOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        String getBannerId();

        proto.lite.runtime.core.ByteString2 getBannerIdBytes();
    }

    /**
     * Message holding one string field, bannerId (field 1). It is coded exactly like BannerConfig,
     * and an empty string stands for "unset".
     */
    public static final class BannerInfo extends
            GeneratedMessageLite<BannerInfo, BannerInfo.BannerInfoBuilder> implements
            BannerInfoOrBuilder {
        private BannerInfo() {
            bannerId = "";
        }

        public static final int bannerIdFieldNumber = 1;
        private static volatile Parser2<BannerInfo> PARSER;
        private String bannerId;

        @Override
        public String getBannerId() {
            return bannerId;
        }
        @Override
        public proto.lite.runtime.core.ByteString2 getBannerIdBytes() {
            return proto.lite.runtime.core.ByteString2.copyFromUtf8(bannerId);
        }
        public static void setBannerIdOf(BannerInfo msg, String value) {
            msg.setBannerId(value);
        }
        public static void clearBannerIdOf(BannerInfo msg) {
            msg.resetBannerIdFromDefault();
        }
        public static void setBannerIdBytesOf(BannerInfo msg, proto.lite.runtime.core.ByteString2 value) {
            msg.setBannerIdBytes(value);
        }
        private void setBannerId(String value) {
            // Null becomes "" so the field is never null.
            bannerId = value == null ? "" : value;
        }
        private void setBannerIdBytes(proto.lite.runtime.core.ByteString2 value) {
            // Null and non-UTF-8 bytes are rejected before the field changes.
            Objects.requireNonNull(value);
            proto.lite.runtime.core.Internal2.checkByteStringIsUtf8(value);
            bannerId = value.toStringUtf8();
        }
        private void resetBannerIdFromDefault() {
            bannerId = getDefaultBannerInfo().getBannerId();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The empty default is not written, so an empty message is zero bytes long.
            if (!this.bannerId.isEmpty()) {
                output.writeString(1, getBannerId());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size that has not been computed yet. Once stored, the value is reused.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // This must use the same emptiness check as writeTo so the cached size matches the
            // bytes written.
            if (!this.bannerId.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getBannerId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static BannerInfo parseFromByteString(
                proto.lite.runtime.core.ByteString2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerInfo parseFromByteStringWithRegistry(
                proto.lite.runtime.core.ByteString2 data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerInfo parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerInfo parseFromStream(InputStream input) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }
        public static BannerInfo parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerInfo parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }
        public static BannerInfo parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerInfo parseFromCodedStream(proto.lite.runtime.core.CodedInputStream2 input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerInfo parseFromCodedStreamWithRegistry(
                proto.lite.runtime.core.CodedInputStream2 input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BannerInfo getDefaultBannerInfo() {
            return DEFAULT_INSTANCE;
        }

        public static BannerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser2<BannerInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static BannerInfoBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static BannerInfoBuilder newBuilderFrom(BannerInfo builderFrom) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(builderFrom);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                        Object arg1) {
            switch (method) {
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    BannerInfo other = (BannerInfo) arg1;
                    this.bannerId
                            = visitor.visitString(
                            !this.bannerId.isEmpty(),
                            this.bannerId,
                            !other.bannerId.isEmpty(),
                            other.bannerId);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                // A tag of 0 marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10. Any other
                                // tag is skipped in the default branch.
                                case 10: {
                                    // Invalid UTF-8 throws InvalidProtocolBufferException. A
                                    // repeated field 1 keeps the last value.
                                    String s = input.readStringRequireUtf8();

                                    this.bannerId = s;
                                    break;
                                }
                                default: {
                                    // A false result means an end-group tag was read, so field
                                    // reading stops.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception is wrapped so it can leave this method unchecked, with
                            // the partly parsed message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new BannerInfo();
                }
                case NEW_BUILDER: {
                    return new BannerInfoBuilder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation guarded by the volatile PARSER field.
                    if (PARSER == null) {
                        synchronized (BannerInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BannerInfo>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final BannerInfo DEFAULT_INSTANCE = new BannerInfo();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class BannerInfoBuilder extends
                GeneratedMessageLite.Builder<BannerInfo, BannerInfoBuilder> implements
                BannerInfoOrBuilder {
            private BannerInfoBuilder() {
                super(BannerInfo.getDefaultInstance());
            }

            @Override
            public String getBannerId() {
                return instance.getBannerId();
            }
            @Override
            public proto.lite.runtime.core.ByteString2 getBannerIdBytes() {
                return instance.getBannerIdBytes();
          }

            public BannerInfoBuilder setBannerId(String value) {
                // The shared instance is copied before it is mutated.
                copyOnWrite();
                BannerInfo.setBannerIdOf(instance, value);
                return this;
            }

            public BannerInfoBuilder clearBannerId() {
                copyOnWrite();
                BannerInfo.clearBannerIdOf(instance);
                return this;
            }

            public BannerInfoBuilder setBannerIdBytes(
                    proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                BannerInfo.setBannerIdBytesOf(instance, value);
                return this;
            }
        }
    }

    public interface BannerInfoOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        String getBannerId();

        proto.lite.runtime.core.ByteString2 getBannerIdBytes();
    }

    /**
     * Message holding one string field, stickerId (field 1), coded like the banner messages. An
     * empty string stands for "unset".
     */
    public static final class StickerInfo extends
            GeneratedMessageLite<StickerInfo, StickerInfo.StickerInfoBuilder> implements
            StickerInfoOrBuilder {
        private StickerInfo() {
            stickerId = "";
        }

        public static final int stickerIdFieldNumber = 1;
        private static volatile Parser2<StickerInfo> PARSER;
        private String stickerId;

        @Override
        public String getStickerId() {
            return stickerId;
        }
        @Override
        public proto.lite.runtime.core.ByteString2 getStickerIdBytes() {
            return proto.lite.runtime.core.ByteString2.copyFromUtf8(stickerId);
        }
        public static void setStickerIdOf(StickerInfo msg, String value) {
            msg.setStickerId(value);
        }
        public static void clearStickerIdOf(StickerInfo msg) {
            msg.resetStickerIdFromDefault();
        }
        public static void setStickerIdBytesOf(StickerInfo msg, proto.lite.runtime.core.ByteString2 value) {
            msg.setStickerIdBytes(value);
        }
        private void setStickerId(String value) {
            // Null is stored as "".
            stickerId = value == null ? "" : value;
        }
        private void setStickerIdBytes(proto.lite.runtime.core.ByteString2 value) {
            // Null and non-UTF-8 bytes are rejected.
            Objects.requireNonNull(value);
            proto.lite.runtime.core.Internal2.checkByteStringIsUtf8(value);
            stickerId = value.toStringUtf8();
        }
        private void resetStickerIdFromDefault() {
            stickerId = getDefaultStickerInfo().getStickerId();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // "" is not written, matching the check in getSerializedSize.
            if (!this.stickerId.isEmpty()) {
                output.writeString(1, getStickerId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // For stickerId "ab" this adds 4: one tag byte, one length byte, and two data bytes.
            if (!this.stickerId.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getStickerId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static StickerInfo parseFromByteString(
                proto.lite.runtime.core.ByteString2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StickerInfo parseFromByteStringWithRegistry(
                proto.lite.runtime.core.ByteString2 data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StickerInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StickerInfo parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StickerInfo parseFromStream(InputStream input) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }
        public static StickerInfo parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static StickerInfo parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }
        public static StickerInfo parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static StickerInfo parseFromCodedStream(proto.lite.runtime.core.CodedInputStream2 input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static StickerInfo parseFromCodedStreamWithRegistry(
                proto.lite.runtime.core.CodedInputStream2 input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerInfo getDefaultStickerInfo() {
            return DEFAULT_INSTANCE;
        }

        public static StickerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser2<StickerInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static StickerInfoBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static StickerInfoBuilder newBuilderFrom(StickerInfo builderFrom) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(builderFrom);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                        Object arg1) {
            switch (method) {
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    StickerInfo other = (StickerInfo) arg1;
                    this.stickerId
                            = visitor.visitString(
                            !this.stickerId.isEmpty(),
                            this.stickerId,
                            !other.stickerId.isEmpty(),
                            other.stickerId);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch(tag) {
                                // A tag of 0 marks the end of input.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10.
                                case 10: {
                                    // UTF-8 is validated here. If field 1 repeats, the last value
                                    // wins.
                                    String s = input.readStringRequireUtf8();

                                    this.stickerId = s;
                                    break;
                                }
                                default: {
                                    // A false result means an end-group tag was read, so parsing
                                    // of this message stops.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked parse error is wrapped with the partial message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new StickerInfo();
                }
                case NEW_BUILDER: {
                    return new StickerInfoBuilder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy, double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (StickerInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<StickerInfo>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final StickerInfo DEFAULT_INSTANCE = new StickerInfo();
        static {
            // Freezes the shared default before any builder uses it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class StickerInfoBuilder extends
                GeneratedMessageLite.Builder<StickerInfo, StickerInfoBuilder> implements
                StickerInfoOrBuilder {
            private StickerInfoBuilder() {
                super(StickerInfo.getDefaultInstance());
            }

            @Override
            public String getStickerId() {
                return instance.getStickerId();
            }
            @Override
            public proto.lite.runtime.core.ByteString2 getStickerIdBytes() {
                return instance.getStickerIdBytes();
          }

            public StickerInfoBuilder setStickerId(String value) {
                // The shared instance is copied before it is changed.
                copyOnWrite();
                StickerInfo.setStickerIdOf(instance, value);
                return this;
            }

            public StickerInfoBuilder clearStickerId() {
                copyOnWrite();
                StickerInfo.clearStickerIdOf(instance);
                return this;
            }

            public StickerInfoBuilder setStickerIdBytes(
                    proto.lite.runtime.core.ByteString2 value) {
                copyOnWrite();
                StickerInfo.setStickerIdBytesOf(instance, value);
                return this;
            }
        }
    }

    public interface StickerInfoOrBuilder extends proto.lite.runtime.core.MessageLiteOrBuilder2 {
        String getStickerId();

        proto.lite.runtime.core.ByteString2 getStickerIdBytes();
    }

}
