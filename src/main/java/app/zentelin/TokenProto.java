/*
 * Protocol buffer lite message holding six fields: string fields 1, 2, 3, 5 and 6, and an int32
 * field 4. TokenInfo cannot be changed from outside except through its public static forwarders.
 * TokenInfoBuilder is the usual route: each of its setters calls copyOnWrite and then a private
 * setter on its working instance. The static parse methods hand DEFAULT_INSTANCE to the
 * GeneratedMessageLite runtime, which calls back into dynamicMethod to create, fill, merge and
 * freeze instances. writeTo and getSerializedSize skip fields still at their defaults (an empty
 * string or zero), so both give the same byte count.
 */
package app.zentelin;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Outer holder for the message and its read interface; the private constructor means it is never
 * instantiated.
 */
public final class TokenProto {
    private TokenProto() {
    }

    /**
     * Does nothing, because the message declares no extensions, so the registry passed in is left
     * as it was.
     */
    public static void registerAllExtensions(final ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Message type whose string fields are never null: the constructor sets them to the empty
     * string and every setter rejects null.
     */
    public static final class TokenInfo extends GeneratedMessageLite<TokenInfo, TokenInfo.TokenInfoBuilder> implements TokenInfoOrBuilder
    {
        /**
         * Shared empty message, frozen in the static block below, that serves as the prototype for
         * builders, parsers and the clear methods.
         */
        private static final TokenInfo DEFAULT_INSTANCE;
        /**
         * Field numbers as written on the wire. A tag is the field number shifted left three bits,
         * OR'd with the wire type: field 1 as a length-delimited string (type 2) gives 1<<3|2 =
         * 10, and field 4 as a varint (type 0) gives 4<<3|0 = 32.
         */
        public static final int ID_KEY_FIELD_NUMBER = 1;
        public static final int SECONDARY_TOKEN_FIELD_NUMBER = 2;
        public static final int TOKEN_SECRET_FIELD_NUMBER = 3;
        public static final int EXPIRE_TIME_FIELD_NUMBER = 4;
        public static final int KEY_FIELD_NUMBER = 5;
        public static final int IV_FIELD_NUMBER = 6;
        /**
         * Created lazily in the GET_PARSER case with double-checked locking; volatile ensures that
         * other threads see a fully built parser.
         */
        private static volatile Parser<TokenInfo> PARSER = null;
        /**
         * Zero means unset: it is left off the wire and is not treated as present when merging.
         */
        private int expireTime_;
        private String idKey_;
        private String iv_;
        private String key_;
        private String secondaryToken_;
        private String tokenSecret_;
        
        static {
            DEFAULT_INSTANCE = new TokenInfo();
            // makeImmutable runs the MAKE_IMMUTABLE case below, which has nothing to freeze
            // because no field holds a mutable collection.
            TokenInfo.DEFAULT_INSTANCE.makeImmutable();
        }
        
        /**
         * The empty-string start values let the isEmpty checks in writeTo, getSerializedSize and
         * VISIT run without null checks.
         */
        private TokenInfo() {
            this.idKey_ = "";
            this.secondaryToken_ = "";
            this.tokenSecret_ = "";
            this.key_ = "";
            this.iv_ = "";
        }
        
        /**
         * Public static forwarders that change the given message in place through its private
         * methods, without a builder or a copy step. The same pattern repeats for every set and
         * clear method down to setTokenSecretBytes.
         */
        public static void clearExpireTime(final TokenInfo tokenInfo) {
            tokenInfo.clearExpireTime();
        }
        
        public static void clearIv(final TokenInfo tokenInfo) {
            tokenInfo.clearIv();
        }
        
        public static void clearIdKey(final TokenInfo tokenInfo) {
            tokenInfo.clearIdKey();
        }
        
        public static void clearKey(final TokenInfo tokenInfo) {
            tokenInfo.clearKey();
        }
        
        public static void clearSecondaryToken(final TokenInfo tokenInfo) {
            tokenInfo.clearSecondaryToken();
        }
        
        public static void clearTokenSecret(final TokenInfo tokenInfo) {
            tokenInfo.clearTokenSecret();
        }
        
        public static void setExpireTime(final TokenInfo tokenInfo, final int expireTime) {
            tokenInfo.setExpireTime(expireTime);
        }
        
        public static void setIdKey(final TokenInfo tokenInfo, final String s) {
            tokenInfo.setIdKey(s);
        }
        
        /**
         * Goes through the private setIdKeyBytes, so a null argument or bytes that are not valid
         * UTF-8 throw and the field keeps its old value.
         */
        public static void setIdKeyBytes(final TokenInfo tokenInfo, final ByteString byteString) {
            tokenInfo.setIdKeyBytes(byteString);
        }
        
        public static void setIv(final TokenInfo tokenInfo, final String s) {
            tokenInfo.setIv(s);
        }
        
        public static void setIvBytes(final TokenInfo tokenInfo, final ByteString byteString) {
            tokenInfo.setIvBytes(byteString);
        }
        
        public static void setKey(final TokenInfo tokenInfo, final String s) {
            tokenInfo.setKey(s);
        }
        
        public static void setKeyBytes(final TokenInfo tokenInfo, final ByteString byteString) {
            tokenInfo.setKeyBytes(byteString);
        }
        
        public static void setSecondaryToken(final TokenInfo tokenInfo, final String s) {
            tokenInfo.setSecondaryToken(s);
        }
        
        public static void setSecondaryTokenBytes(final TokenInfo tokenInfo, final ByteString byteString) {
            tokenInfo.setSecondaryTokenBytes(byteString);
        }
        
        public static void setTokenSecret(final TokenInfo tokenInfo, final String s) {
            tokenInfo.setTokenSecret(s);
        }
        
        public static void setTokenSecretBytes(final TokenInfo tokenInfo, final ByteString byteString) {
            tokenInfo.setTokenSecretBytes(byteString);
        }
        
        /**
         * Zero is the proto3 default for int32, so after this call writeTo omits field 4.
         */
        private void clearExpireTime() {
            this.expireTime_ = 0;
        }
        
        /**
         * Copies the default instance's value, which is the empty string, so the field counts as
         * unset afterwards.
         */
        private void clearIv() {
            this.iv_ = getDefaultInstance().getIv();
        }
        
        private void clearIdKey() {
            this.idKey_ = getDefaultInstance().getIdKey();
        }
        
        private void clearKey() {
            this.key_ = getDefaultInstance().getKey();
        }
        
        private void clearSecondaryToken() {
            this.secondaryToken_ = getDefaultInstance().getSecondaryToken();
        }
        
        private void clearTokenSecret() {
            this.tokenSecret_ = getDefaultInstance().getTokenSecret();
        }
        
        public static TokenInfo getDefaultInstance() {
            return TokenInfo.DEFAULT_INSTANCE;
        }
        
        /**
         * A fresh builder whose starting contents are all defaults.
         */
        public static TokenInfoBuilder newBuilder() {
            return TokenInfo.DEFAULT_INSTANCE.toBuilder();
        }
        
        /**
         * Starts from defaults and merges the given message in, so every non-empty or nonzero
         * field of tokenInfo ends up in the builder.
         */
        public static TokenInfoBuilder newBuilder(final TokenInfo tokenInfo) {
            return TokenInfo.DEFAULT_INSTANCE.toBuilder().mergeFrom(tokenInfo);
        }
        
        /**
         * Reads a varint length prefix first and then exactly that many bytes as one message,
         * which lets several messages share one stream.
         */
        public static TokenInfo parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return (TokenInfo)parseDelimitedFrom(TokenInfo.DEFAULT_INSTANCE, inputStream);
        }
        
        public static TokenInfo parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (TokenInfo)parseDelimitedFrom(TokenInfo.DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }
        
        /**
         * Malformed input, or a string field that is not valid UTF-8, ends in
         * InvalidProtocolBufferException, because the stream parse uses readStringRequireUtf8.
         */
        public static TokenInfo parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, byteString);
        }
        
        public static TokenInfo parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }
        
        public static TokenInfo parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, codedInputStream);
        }
        
        public static TokenInfo parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }
        
        public static TokenInfo parseFrom(final InputStream inputStream) throws IOException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, inputStream);
        }
        
        public static TokenInfo parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }
        
        public static TokenInfo parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, array);
        }
        
        public static TokenInfo parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (TokenInfo)parseFrom(TokenInfo.DEFAULT_INSTANCE, array, extensionRegistryLite);
        }
        
        /**
         * Returns the lazily created PARSER through the GET_PARSER case, so all callers share one
         * instance.
         */
        public static Parser<TokenInfo> parser() {
            return TokenInfo.DEFAULT_INSTANCE.getParserForType();
        }
        
        /**
         * Accepts any int. A negative value is encoded as a ten-byte varint because int32 is
         * sign-extended on the wire.
         */
        private void setExpireTime(final int expireTime_) {
            this.expireTime_ = expireTime_;
        }
        
        private void setIdKey(final String s) {
            // A null argument throws NullPointerException before the field changes.
            Objects.requireNonNull(s);
            this.idKey_ = s;
        }
        
        private void setIdKeyBytes(final ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Bytes that are not valid UTF-8 throw IllegalArgumentException here, before the field
            // is assigned.
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.idKey_ = byteString.toStringUtf8();
        }
        
        private void setIv(final String s) {
            Objects.requireNonNull(s);
            this.iv_ = s;
        }
        
        private void setIvBytes(final ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.iv_ = byteString.toStringUtf8();
        }
        
        private void setKey(final String s) {
            Objects.requireNonNull(s);
            this.key_ = s;
        }
        
        private void setKeyBytes(final ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.key_ = byteString.toStringUtf8();
        }
        
        private void setSecondaryToken(final String s) {
            Objects.requireNonNull(s);
            this.secondaryToken_ = s;
        }
        
        private void setSecondaryTokenBytes(final ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.secondaryToken_ = byteString.toStringUtf8();
        }
        
        private void setTokenSecret(final String s) {
            Objects.requireNonNull(s);
            this.tokenSecret_ = s;
        }
        
        private void setTokenSecretBytes(final ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.tokenSecret_ = byteString.toStringUtf8();
        }
        
        /**
         * Single dispatch point the protobuf lite runtime calls for creating, visiting, parsing
         * and freezing; any operation not handled here throws UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object arg0, final Object arg1) {
            // Used both for the visitor's expire-time check and as the parse loop's end flag
            boolean flag = false;
            switch (methodToInvoke) {
                default: {
                    throw new UnsupportedOperationException();
                }
                // Returning a non-null value tells the runtime the message is initialized. The
                // message has no required fields, so this answer is unconditional.
                case IS_INITIALIZED: {
                    return TokenInfo.DEFAULT_INSTANCE;
                }
                // Each call yields a new empty mutable message for builders and parsers to fill.
                case NEW_MUTABLE_INSTANCE: {
                    return new TokenInfo();
                }
                // Builder construction goes through here because the builder's constructor is
                // private.
                case NEW_BUILDER: {
                    return new TokenInfoBuilder();
                }
                // Each field's present flags and values go to the visitor; with the runtime's
                // merge visitor, a present value on the other message wins. For example, this key_
                // "a" and other key_ "" keep "a", while other key_ "b" makes it "b".
                case VISIT: {
                    final Visitor visitor = (Visitor)arg0;
                    final TokenInfo tokenInfo = (TokenInfo)arg1;
                    this.idKey_ = visitor.visitString(this.idKey_.isEmpty() ^ true, this.idKey_, tokenInfo.idKey_.isEmpty() ^ true, tokenInfo.idKey_);
                    this.secondaryToken_ = visitor.visitString(this.secondaryToken_.isEmpty() ^ true, this.secondaryToken_, tokenInfo.secondaryToken_.isEmpty() ^ true, tokenInfo.secondaryToken_);
                    this.tokenSecret_ = visitor.visitString(this.tokenSecret_.isEmpty() ^ true, this.tokenSecret_, tokenInfo.tokenSecret_.isEmpty() ^ true, tokenInfo.tokenSecret_);
                    // An expiry of zero counts as absent on either side, so merging a message
                    // whose expireTime_ is 0 never clears an expiry that is already set.
                    final boolean b = this.expireTime_ != 0;
                    final int expireTime_ = this.expireTime_;
                    if (tokenInfo.expireTime_ != 0) {
                        flag = true;
                    }
                    this.expireTime_ = visitor.visitInt(b, expireTime_, flag, tokenInfo.expireTime_);
                    this.key_ = visitor.visitString(this.key_.isEmpty() ^ true, this.key_, tokenInfo.key_.isEmpty() ^ true, tokenInfo.key_);
                    this.iv_ = visitor.visitString(this.iv_.isEmpty() ^ true, this.iv_, tokenInfo.iv_.isEmpty() ^ true, tokenInfo.iv_);
                    GeneratedMessageLite.MergeFromVisitor instance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tags until the stream ends or skipField reports an end-group tag. Each
                // known tag overwrites its field, so if a field number occurs twice the last value
                // is kept.
                case MERGE_FROM_STREAM: {
                    final CodedInputStream codedInputStream = (CodedInputStream)arg0;
                    final ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite)arg1;
                    while (!flag) {
                        try {
                            // readTag returns 0 at the end of input, which falls through to the
                            // loop's exit.
                            final int tag = codedInputStream.readTag();
                            if (tag != 0) {
                                // 10, 18, 26, 42 and 50 are fields 1, 2, 3, 5 and 6 with the
                                // length-delimited wire type.
                                if (tag == 10) {
                                    this.idKey_ = codedInputStream.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.secondaryToken_ = codedInputStream.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 26) {
                                    this.tokenSecret_ = codedInputStream.readStringRequireUtf8();
                                    continue;
                                }
                                // 32 is field 4 with the varint wire type.
                                if (tag == 32) {
                                    this.expireTime_ = codedInputStream.readInt32();
                                    continue;
                                }
                                if (tag == 42) {
                                    this.key_ = codedInputStream.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 50) {
                                    this.iv_ = codedInputStream.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped and not stored, so they are dropped
                                // if the message is serialized again.
                                if (codedInputStream.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Reached on end of input or when skipField returns false, and either
                            // one stops the loop.
                            flag = true;
                        }
                        catch (InvalidProtocolBufferException ex) {
                            // The partly filled message rides along on the exception. The
                            // runtime's parse entry points unwrap this RuntimeException and
                            // rethrow the InvalidProtocolBufferException to parseFrom callers.
                            throw new RuntimeException(ex.setUnfinishedMessage(this));
                        }
                        catch (IOException cause) {
                            // Other I/O failures are turned into InvalidProtocolBufferException
                            // with the same message, so callers see one exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(cause.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return TokenInfo.DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return TokenInfo.DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The first null check skips locking once the parser exists; the second, under
                    // the class lock, stops two threads from both creating one.
                    if (TokenInfo.PARSER == null) {
                        synchronized (TokenInfo.class) {
                            if (TokenInfo.PARSER == null) {
                                TokenInfo.PARSER = new DefaultInstanceBasedParser<>(TokenInfo.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return TokenInfo.PARSER;
                }
                case MAKE_IMMUTABLE: {
                    // There is nothing to freeze, because every field is a String or an int.
                    return null;
                }
            }
        }
        
        @Override
        public int getExpireTime() {
            return this.expireTime_;
        }
        
        @Override
        public String getIdKey() {
            return this.idKey_;
        }
        
        @Override
        public ByteString getIdKeyBytes() {
            // Encodes the string as a new UTF-8 ByteString on every call rather than caching it.
            return ByteString.copyFromUtf8(this.idKey_);
        }
        
        @Override
        public String getIv() {
            return this.iv_;
        }
        
        @Override
        public ByteString getIvBytes() {
            return ByteString.copyFromUtf8(this.iv_);
        }
        
        @Override
        public String getKey() {
            return this.key_;
        }
        
        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(this.key_);
        }
        
        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The first call sums the encoded size of each non-default
            // field and caches the total in memoizedSerializedSize.
            final int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int computeStringSize = 0;
            // Fields at their defaults add nothing, matching writeTo. For example, idKey "ab" adds
            // 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            if (!this.idKey_.isEmpty()) {
                computeStringSize = 0 + CodedOutputStream.computeStringSize(1, this.getIdKey());
            }
            int n = computeStringSize;
            if (!this.secondaryToken_.isEmpty()) {
                n = computeStringSize + CodedOutputStream.computeStringSize(2, this.getSecondaryToken());
            }
            int n2 = n;
            if (!this.tokenSecret_.isEmpty()) {
                n2 = n + CodedOutputStream.computeStringSize(3, this.getTokenSecret());
            }
            int n3 = n2;
            // For example, an expiry of 300 adds 1 tag byte plus a 2-byte varint, 3 in all.
            if (this.expireTime_ != 0) {
                n3 = n2 + CodedOutputStream.computeInt32Size(4, this.expireTime_);
            }
            int n4 = n3;
            if (!this.key_.isEmpty()) {
                n4 = n3 + CodedOutputStream.computeStringSize(5, this.getKey());
            }
            int computeStringSize2 = n4;
            if (!this.iv_.isEmpty()) {
                computeStringSize2 = n4 + CodedOutputStream.computeStringSize(6, this.getIv());
            }
            this.memoizedSerializedSize = computeStringSize2;
            return computeStringSize2;
        }
        
        @Override
        public String getSecondaryToken() {
            return this.secondaryToken_;
        }
        
        @Override
        public ByteString getSecondaryTokenBytes() {
            return ByteString.copyFromUtf8(this.secondaryToken_);
        }
        
        @Override
        public String getTokenSecret() {
            return this.tokenSecret_;
        }
        
        @Override
        public ByteString getTokenSecretBytes() {
            return ByteString.copyFromUtf8(this.tokenSecret_);
        }
        
        /**
         * Writes fields in field-number order and skips defaults by the same tests as
         * getSerializedSize, so the output length equals that method's result.
         */
        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            if (!this.idKey_.isEmpty()) {
                codedOutputStream.writeString(1, this.getIdKey());
            }
            if (!this.secondaryToken_.isEmpty()) {
                codedOutputStream.writeString(2, this.getSecondaryToken());
            }
            if (!this.tokenSecret_.isEmpty()) {
                codedOutputStream.writeString(3, this.getTokenSecret());
            }
            // Written as an int32 varint, so a negative expiry takes ten bytes after the tag.
            if (this.expireTime_ != 0) {
                codedOutputStream.writeInt32(4, this.expireTime_);
            }
            if (!this.key_.isEmpty()) {
                codedOutputStream.writeString(5, this.getKey());
            }
            if (!this.iv_.isEmpty()) {
                codedOutputStream.writeString(6, this.getIv());
            }
        }
        
        /**
         * Edits a working instance. Each setter and clear calls copyOnWrite first, so a message
         * already handed out by build() is not changed afterwards.
         */
        public static final class TokenInfoBuilder extends GeneratedMessageLite.Builder<TokenInfo, TokenInfoBuilder> implements TokenInfoOrBuilder
        {
            /**
             * Private, so builders are only created through newBuilder or the NEW_BUILDER case.
             */
            private TokenInfoBuilder() {
                super(TokenInfo.DEFAULT_INSTANCE);
            }
            
            public TokenInfoBuilder clearExpireTime() {
                // Copies before clearing and returns this so that calls can be chained; the other
                // clear and set methods follow the same order.
                this.copyOnWrite();
                ((TokenInfo)this.instance).clearExpireTime();
                return this;
            }
            
            public TokenInfoBuilder clearIv() {
                this.copyOnWrite();
                ((TokenInfo)this.instance).clearIv();
                return this;
            }
            
            public TokenInfoBuilder clearIdKey() {
                this.copyOnWrite();
                ((TokenInfo)this.instance).clearIdKey();
                return this;
            }
            
            public TokenInfoBuilder clearKey() {
                this.copyOnWrite();
                ((TokenInfo)this.instance).clearKey();
                return this;
            }
            
            public TokenInfoBuilder clearSecondaryToken() {
                this.copyOnWrite();
                ((TokenInfo)this.instance).clearSecondaryToken();
                return this;
            }
            
            public TokenInfoBuilder clearTokenSecret() {
                this.copyOnWrite();
                ((TokenInfo)this.instance).clearTokenSecret();
                return this;
            }
            
            /**
             * The getters read the working instance directly and never trigger a copy.
             */
            @Override
            public int getExpireTime() {
                return ((TokenInfo)this.instance).getExpireTime();
            }
            
            @Override
            public String getIdKey() {
                return ((TokenInfo)this.instance).getIdKey();
            }
            
            @Override
            public ByteString getIdKeyBytes() {
                return ((TokenInfo)this.instance).getIdKeyBytes();
            }
            
            @Override
            public String getIv() {
                return ((TokenInfo)this.instance).getIv();
            }
            
            @Override
            public ByteString getIvBytes() {
                return ((TokenInfo)this.instance).getIvBytes();
            }
            
            @Override
            public String getKey() {
                return ((TokenInfo)this.instance).getKey();
            }
            
            @Override
            public ByteString getKeyBytes() {
                return ((TokenInfo)this.instance).getKeyBytes();
            }
            
            @Override
            public String getSecondaryToken() {
                return ((TokenInfo)this.instance).getSecondaryToken();
            }
            
            @Override
            public ByteString getSecondaryTokenBytes() {
                return ((TokenInfo)this.instance).getSecondaryTokenBytes();
            }
            
            @Override
            public String getTokenSecret() {
                return ((TokenInfo)this.instance).getTokenSecret();
            }
            
            @Override
            public ByteString getTokenSecretBytes() {
                return ((TokenInfo)this.instance).getTokenSecretBytes();
            }
            
            public TokenInfoBuilder setExpireTime(final int expireTime) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setExpireTime(expireTime);
                return this;
            }
            
            public TokenInfoBuilder setIdKey(final String s) {
                // The copy happens before the null check in setIdKey, so a null argument throws
                // after the builder has already taken its copy.
                this.copyOnWrite();
                ((TokenInfo)this.instance).setIdKey(s);
                return this;
            }
            
            public TokenInfoBuilder setIdKeyBytes(final ByteString byteString) {
                // Bytes that are not valid UTF-8 throw IllegalArgumentException and leave idKey as
                // it was.
                this.copyOnWrite();
                ((TokenInfo)this.instance).setIdKeyBytes(byteString);
                return this;
            }
            
            public TokenInfoBuilder setIv(final String s) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setIv(s);
                return this;
            }
            
            public TokenInfoBuilder setIvBytes(final ByteString byteString) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setIvBytes(byteString);
                return this;
            }
            
            public TokenInfoBuilder setKey(final String s) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setKey(s);
                return this;
            }
            
            public TokenInfoBuilder setKeyBytes(final ByteString byteString) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setKeyBytes(byteString);
                return this;
            }
            
            public TokenInfoBuilder setSecondaryToken(final String s) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setSecondaryToken(s);
                return this;
            }
            
            public TokenInfoBuilder setSecondaryTokenBytes(final ByteString byteString) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setSecondaryTokenBytes(byteString);
                return this;
            }
            
            public TokenInfoBuilder setTokenSecret(final String s) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setTokenSecret(s);
                return this;
            }
            
            public TokenInfoBuilder setTokenSecretBytes(final ByteString byteString) {
                this.copyOnWrite();
                ((TokenInfo)this.instance).setTokenSecretBytes(byteString);
                return this;
            }
        }
    }
    
    /**
     * Read-only view shared by the message and its builder, so code can read fields from either
     * one.
     */
    public interface TokenInfoOrBuilder extends MessageLiteOrBuilder
    {
        /**
         * Returns 0 when the expiry is unset.
         */
        int getExpireTime();
        
        /**
         * The string getters return the empty string, never null, when a field is unset.
         */
        String getIdKey();
        
        ByteString getIdKeyBytes();
        
        String getIv();
        
        ByteString getIvBytes();
        
        String getKey();
        
        ByteString getKeyBytes();
        
        String getSecondaryToken();
        
        ByteString getSecondaryTokenBytes();
        
        String getTokenSecret();
        
        ByteString getTokenSecretBytes();
    }
}
