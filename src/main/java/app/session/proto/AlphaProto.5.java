package app.session.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xylonglink.com.google.protobuf.ByteString;
import xylonglink.com.google.protobuf.CodedInputStream;
import xylonglink.com.google.protobuf.CodedOutputStream;
import xylonglink.com.google.protobuf.ExtensionRegistryLite;
import xylonglink.com.google.protobuf.GeneratedMessageLite;
import xylonglink.com.google.protobuf.InvalidProtocolBufferException;
import xylonglink.com.google.protobuf.MessageLiteOrBuilder;
import xylonglink.com.google.protobuf.Parser;

public final class AlphaProto {
    public interface ChatInfoOrBuilder extends MessageLiteOrBuilder {
        ByteString getAliasBytes();

        ByteString getContentBytes();

        String getAlias();

        ByteString getCodeBytes();

        Attachment getAttachment();

        ByteString getHostBytes();

        boolean hasAvatar();

        String getAuthor();

        ByteString getAddressBytes();

        String getAddress();

        String getExtra();

        String getUid();

        ByteString getLabelBytes();

        String getLabel();
    }

    public interface CacheEntryOrBuilder extends MessageLiteOrBuilder {
        ByteString getNicknameBytes();

        String getNickname();

        String getAuthor2();

        String getEtag();

        ByteString getEtagBytes();

        ByteString getLabelBytes();

        String getLabel();

        long getCreatedAt();

        ByteString getAvatarUrlBytes();
    }

    /**
     * A proto3 cache record. The wire fields are key 1, value 2, expire time 3, content type 4 and
     * etag 5. The getters' names do not follow the fields: getLabel returns key, getNickname
     * returns value, getCreatedAt returns expire time, and getAuthor2 and getAvatarUrlBytes return
     * content type.
     */
    public static final class CacheEntry extends GeneratedMessageLite<CacheEntry, Builder> implements CacheEntryOrBuilder {
        private static final CacheEntry DEFAULT_INSTANCE;
        public static final int ETAG_FIELD_NUMBER = 5;
        public static final int KEY_FIELD_NUMBER = 1;
        private static volatile Parser<CacheEntry> PARSER;
        public static final int VALUE_FIELD_NUMBER = 2;
        public static final int EXPIRE_TIME_FIELD_NUMBER = 3;
        public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
        private long expireTime_;
        private String key_ = "";
        private String value_ = "";
        private String contentType_ = "";
        private String etag_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<CacheEntry, Builder> implements CacheEntryOrBuilder {
            private Builder() {
                super(CacheEntry.defaultInstance());
            }

            @Override
            public long getCreatedAt() {
                return instance.getCreatedAt();
            }

            @Override
            public String getNickname() {
                return this.instance.getNickname();
            }

            @Override
            public ByteString getAvatarUrlBytes() {
                return this.instance.getAvatarUrlBytes();
            }

            @Override
            public String getEtag() {
                return this.instance.getEtag();
            }

            public Builder setValue(String value) {
                // copyOnWrite gives the builder its own instance before any change, so the built
                // or default message is never altered.
                copyOnWrite();
                CacheEntry.assignValue(instance, value);
                return this;
            }

            public Builder setKey(String value) {
                copyOnWrite();
                CacheEntry.assignKey(instance, value);
                return this;
            }

            @Override
            public ByteString getNicknameBytes() {
                return this.instance.getNicknameBytes();
            }

            public Builder clearExpireTime() {
                copyOnWrite();
                CacheEntry.resetExpireTime(instance);
                return this;
            }

            public Builder setValueBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignValueBytes(instance, value);
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignKeyBytes(instance, value);
                return this;
            }

            public Builder setEtag(String value) {
                copyOnWrite();
                CacheEntry.assignEtag(instance, value);
                return this;
            }

            @Override
            public String getAuthor2() {
                return instance.getAuthor2();
            }

            @Override
            public ByteString getLabelBytes() {
                return instance.getLabelBytes();
            }

            public Builder setEtagBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignEtagBytes(instance, value);
                return this;
            }

            public Builder setContentType(String value) {
                copyOnWrite();
                CacheEntry.assignContentType(instance, value);
                return this;
            }

            public Builder setContentTypeBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignContentTypeBytes(instance, value);
                return this;
            }

            @Override
            public String getLabel() {
                return instance.getLabel();
            }

            public Builder clearValue() {
                copyOnWrite();
                CacheEntry.resetValue(instance);
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                CacheEntry.resetKey(instance);
                return this;
            }

            public Builder setExpireTime(long value) {
                copyOnWrite();
                CacheEntry.assignExpireTime(instance, value);
                return this;
            }

            public Builder clearEtag() {
                copyOnWrite();
                CacheEntry.resetEtag(instance);
                return this;
            }

            @Override
            public ByteString getEtagBytes() {
                return this.instance.getEtagBytes();
            }

            public Builder clearContentType() {
                copyOnWrite();
                CacheEntry.resetContentType(instance);
                return this;
            }
        }

        private CacheEntry() {
        }

        public static void assignValue(CacheEntry instance, String value) {
            instance.setValue(value);
        }

        public static void resetValue(CacheEntry instance) {
            instance.clearValue();
        }

        public static void assignValueBytes(CacheEntry instance, ByteString value) {
            instance.setValueBytes(value);
        }

        public static void assignExpireTime(CacheEntry instance, long expireTime) {
            instance.setExpireTime(expireTime);
        }

        public static void resetExpireTime(CacheEntry instance) {
            instance.clearExpireTime();
        }

        public static void assignEtag(CacheEntry instance, String etag) {
            instance.setEtag(etag);
        }

        public static void resetEtag(CacheEntry instance) {
            instance.clearEtag();
        }

        public static void assignEtagBytes(CacheEntry instance, ByteString etag) {
            instance.setEtagBytes(etag);
        }

        public static CacheEntry defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void assignContentType(CacheEntry instance, String contentType) {
            instance.setContentType(contentType);
        }

        public static void resetContentType(CacheEntry instance) {
            instance.clearContentType();
        }

        public static void assignContentTypeBytes(CacheEntry instance, ByteString contentType) {
            instance.setContentTypeBytes(contentType);
        }

        public static void assignKey(CacheEntry instance, String key) {
            instance.setKey(key);
        }

        public static void assignKeyBytes(CacheEntry instance, ByteString key) {
            instance.setKeyBytes(key);
        }

        public static void resetKey(CacheEntry instance) {
            instance.clearKey();
        }

        private void clearValue() {
            // The default instance holds empty strings, so clearing resets the value to "" and it
            // is then left out of the output.
            this.value_ = getDefaultInstance().getNickname();
        }

        private void clearKey() {
            // getLabel reads key_, so this resets key to the default.
            this.key_ = getDefaultInstance().getLabel();
        }

        private void clearEtag() {
            this.etag_ = getDefaultInstance().getEtag();
        }

        private void clearContentType() {
            // getAuthor2 reads contentType_, so this resets content type to the default.
            this.contentType_ = getDefaultInstance().getAuthor2();
        }

        private void clearExpireTime() {
            this.expireTime_ = 0;
        }

        private void setValue(String value) {
            // Null is refused with a NullPointerException. Use clearValue to unset the field.
            Objects.requireNonNull(value);
            this.value_ = value;
        }

        private void setValueBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Bytes must be valid UTF-8, so every field holds a string that writes back unchanged.
            checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        }

        private void setKey(String value) {
            Objects.requireNonNull(value);
            this.key_ = value;
        }

        private void setKeyBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.key_ = value.toStringUtf8();
        }

        private void setEtag(String value) {
            Objects.requireNonNull(value);
            this.etag_ = value;
        }

        private void setEtagBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.etag_ = value.toStringUtf8();
        }

        private void setContentType(String value) {
            Objects.requireNonNull(value);
            this.contentType_ = value;
        }

        private void setContentTypeBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.contentType_ = value.toStringUtf8();
        }

        private void setExpireTime(long value) {
            this.expireTime_ = value;
        }

        public static CacheEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ByteString getLabelBytes() {
            // A new UTF-8 copy is made on each call, so repeated calls cost an encode every time.
            return ByteString.copyFromUtf8(this.key_);
        }

        @Override
        public String getLabel() {
            return this.key_;
        }

        @Override
        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.value_);
        }

        @Override
        public String getNickname() {
            return this.value_;
        }

        @Override
        public long getCreatedAt() {
            return this.expireTime_;
        }

        @Override
        public ByteString getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(this.contentType_);
        }

        @Override
        public String getAuthor2() {
            return this.contentType_;
        }

        @Override
        public String getEtag() {
            return this.etag_;
        }

        @Override
        public ByteString getEtagBytes() {
            return ByteString.copyFromUtf8(this.etag_);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
            // Fields set after the first call are not counted again.
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            // Empty strings and a zero expire time are proto3 defaults and take no bytes on the
            // wire. writeTo must skip exactly the same fields, or the written length will not
            // match this size.
            if (!this.key_.isEmpty()) {
                n2 = 0 + CodedOutputStream.computeStringSize(1, this.getLabel());
            }
            if (!this.value_.isEmpty()) {
                n2 += CodedOutputStream.computeStringSize(2, this.getNickname());
            }
            if (this.expireTime_ != 0) {
                // Written as unsigned varint, so a negative expire time always takes the full ten
                // bytes, while 300 takes two.
                n2 += CodedOutputStream.computeUInt64Size(3, this.expireTime_);
            }
            if (!this.contentType_.isEmpty()) {
                n2 += CodedOutputStream.computeStringSize(4, this.getAuthor2());
            }
            if (!this.etag_.isEmpty()) {
                n2 += CodedOutputStream.computeStringSize(5, this.getEtag());
            }
            this.memoizedSerializedSize = n2;
            return n2;
        }

        public static Builder newBuilder() {
            // Builders start from the empty default. newBuilderFrom then merges the given
            // message's non-default fields into it.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilderFrom(CacheEntry instance) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(instance);
        }

        /**
         * The delimited forms read a varint length prefix first, so several messages can share one
         * stream.
         */
        public static CacheEntry parseDelimitedStream(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheEntry parseDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheEntry parseStream(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheEntry parseStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheEntry parseBytes(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CacheEntry parseBytes(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CacheEntry parseCodedStream(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheEntry parseCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheEntry parseByteArray(byte[] bytes) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static CacheEntry parseByteArray(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Parser<CacheEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method,
                                          Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CacheEntry();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    // Returning the default instance, which is non-null, reports the message as
                    // initialized; no field is required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    CacheEntry other = (CacheEntry) arg1;
                    // For each field, the visitor sees whether this and the other message hold a
                    // non-default value, so a merge only replaces a field when the other message
                    // set it.
                    this.key_ = visitor.visitString(
                            !this.key_.isEmpty(), this.key_,
                            !other.key_.isEmpty(), other.key_);
                    this.value_ = visitor.visitString(
                            !this.value_.isEmpty(), this.value_,
                            !other.value_.isEmpty(), other.value_);
                    this.expireTime_ = visitor.visitLong(
                            this.expireTime_ != 0, this.expireTime_,
                            other.expireTime_ != 0, other.expireTime_);
                    this.contentType_ = visitor.visitString(
                            !this.contentType_.isEmpty(), this.contentType_,
                            !other.contentType_.isEmpty(), other.contentType_);
                    this.etag_ = visitor.visitString(
                            !this.etag_.isEmpty(), this.etag_,
                            !other.etag_.isEmpty(), other.etag_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags are (field number << 3) | wire type: 10 is field 1
                            // length-delimited, 18 field 2, 24 field 3 varint, 34 field 4, 42
                            // field 5. A tag of 0 means end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Strings must be valid UTF-8 or the read throws, matching the
                                // check done in the ByteString setters.
                                this.key_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.value_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                this.expireTime_ = input.readUInt64();
                            } else if (tag == 34) {
                                this.contentType_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.etag_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A parse error is rethrown unchecked, carrying this partly filled
                            // message so the caller can see the fields read before the failure.
                            throw new RuntimeException(e
                                    .setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are wrapped as a protocol error so callers only
                            // ever see one exception type from parsing.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                // The merge case has no return and falls through here, so a stream merge ends by
                // returning the default instance rather than this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so the parser built inside the
                    // lock is seen fully formed by threads that skip the lock.
                    if (PARSER == null) {
                        synchronized (CacheEntry.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The fields are written in field-number order and with the same emptiness tests as
            // getSerializedSize.
            if (!this.key_.isEmpty()) {
                output.writeString(1, this.getLabel());
            }
            if (!this.value_.isEmpty()) {
                output.writeString(2, this.getNickname());
            }
            if (this.expireTime_ != 0) {
                output.writeUInt64(3, this.expireTime_);
            }
            if (!this.contentType_.isEmpty()) {
                output.writeString(4, this.getAuthor2());
            }
            if (!this.etag_.isEmpty()) {
                output.writeString(5, this.getEtag());
            }
        }

        static {
            // The shared default is frozen, so any change must go through a builder, which copies
            // it before writing.
            DEFAULT_INSTANCE = new CacheEntry();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

}
