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

public final class AppProtos {

    /**
     * This is a read-only view of a chat message's fields. The methods it declares are only
     * getters.
     */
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

    /**
     * Ack is an immutable-after-build message with seven scalar fields, numbered 1 to 7. Several
     * interface getters expose these fields under other names: getLabel returns uid_, getKey
     * returns signature_, getFlags returns level_, and getAuthor2 returns avatarUrl_.
     */
    public static final class Ack extends GeneratedMessageLite<Ack, AckBuilder> implements EnvelopeOrBuilder {
        private static final Ack DEFAULT_INSTANCE;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int CREATED_AT_FIELD_NUMBER = 3;
        public static final int AVATAR_URL_FIELD_NUMBER = 4;
        public static final int LEVEL_FIELD_NUMBER = 5;
        /**
         * This stays null until the GET_PARSER case first runs.
         */
        private static volatile Parser<Ack> PARSER = null;
        public static final int SIGNATURE_FIELD_NUMBER = 6;
        public static final int SCORE_FIELD_NUMBER = 7;
        private String uid_ = "";
        private String nickname_ = "";
        private long createdAt_;
        private String avatarUrl_ = "";
        private int level_;
        private String signature_ = "";
        private long score_;

        /**
         * A null value is rejected with a NullPointerException. Clearing a field is done with the
         * matching reset method, never by passing null.
         */
        private void setAvatarUrl(String str) {
            Objects.requireNonNull(str);
            this.avatarUrl_ = str;
        }

        /**
         * The bytes must be valid UTF-8 or checkByteStringIsUtf8 throws before the field changes.
         * The field keeps the decoded String, not the bytes.
         */
        private void setAvatarUrlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.avatarUrl_ = byteString.toStringUtf8();
        }

        /**
         * These static helpers exist so the builder can change the private fields of the instance
         * it wraps.
         */
        public static void applyCreatedAt(Ack ack, long j) {
            ack.setCreatedAt(j);
        }

        public static void clearCreatedAt(Ack ack) {
            ack.resetCreatedAt();
        }

        private void setCreatedAt(long j) {
            this.createdAt_ = j;
        }

        public static void applyAvatarUrl(Ack ack, String str) {
            ack.setAvatarUrl(str);
        }

        public static void clearAvatarUrl(Ack ack) {
            ack.resetAvatarUrl();
        }

        public static void applyAvatarUrlBytes(Ack ack, ByteString byteString) {
            ack.setAvatarUrlBytes(byteString);
        }

        public static void applyLevel(Ack ack, int i) {
            ack.setLevel(i);
        }

        public static void clearLevel(Ack ack) {
            ack.resetLevel();
        }

        private void setLevel(int i) {
            this.level_ = i;
        }

        private void resetLevel() {
            this.level_ = 0;
        }

        public static void applyNickname(Ack ack, String str) {
            ack.setNickname(str);
        }

        public static void clearNickname(Ack ack) {
            ack.resetNickname();
        }

        private void resetNickname() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        public static void applyNicknameBytes(Ack ack, ByteString byteString) {
            ack.setNicknameBytes(byteString);
        }

        private void setNicknameBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.nickname_ = byteString.toStringUtf8();
        }

        private void setNickname(String str) {
            Objects.requireNonNull(str);
            this.nickname_ = str;
        }

        public static void applyUid(Ack ack, String str) {
            ack.setUid(str);
        }

        public static void clearUid(Ack ack) {
            ack.resetUid();
        }

        private void setUid(String str) {
            Objects.requireNonNull(str);
            this.uid_ = str;
        }

        public static void applyUidBytes(Ack ack, ByteString byteString) {
            ack.setUidBytes(byteString);
        }

        private void setUidBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.uid_ = byteString.toStringUtf8();
        }

        /**
         * getLabel returns uid_, so this resets uid_ to the default instance's empty uid.
         */
        private void resetUid() {
            this.uid_ = getDefaultInstance().getLabel();
        }

        public static void applySignature(Ack ack, String str) {
            ack.setSignature(str);
        }

        public static void clearSignature(Ack ack) {
            ack.resetSignature();
        }

        public static void applySignatureBytes(Ack ack, ByteString byteString) {
            ack.setSignatureBytes(byteString);
        }

        private void setSignature(String str) {
            Objects.requireNonNull(str);
            this.signature_ = str;
        }

        private void setSignatureBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.signature_ = byteString.toStringUtf8();
        }

        private void resetSignature() {
            // getKey returns signature_, so this resets signature_ to its empty default.
            this.signature_ = getDefaultInstance().getKey();
        }

        public static void applyScore(Ack ack, long j) {
            ack.setScore(j);
        }

        public static void clearScore(Ack ack) {
            ack.resetScore();
        }

        private void setScore(long j) {
            this.score_ = j;
        }

        private void resetScore() {
            this.score_ = 0;
        }

        @Override
        public String getKey() {
            return this.signature_;
        }

        @Override
        public ByteString getKeyBytes() {
            // Each call builds a new UTF-8 ByteString from the stored String. Nothing is cached
            // between calls.
            return ByteString.copyFromUtf8(this.signature_);
        }

        @Override
        public int getFlags() {
            return this.level_;
        }

        @Override
        public long getScore() {
            return this.score_;
        }

        @Override
        public String getAuthor2() {
            return this.avatarUrl_;
        }

        @Override
        public ByteString getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(this.avatarUrl_);
        }

        @Override
        public String getNickname() {
            return this.nickname_;
        }

        @Override
        public ByteString getNicknameBytes() {
            return ByteString.copyFromUtf8(this.nickname_);
        }

        @Override
        public String getLabel() {
            return this.uid_;
        }

        @Override
        public ByteString getLabelBytes() {
            return ByteString.copyFromUtf8(this.uid_);
        }

        @Override
        public long getCreatedAt() {
            return this.createdAt_;
        }

        private void resetAvatarUrl() {
            // getAuthor2 returns avatarUrl_, so this resets avatarUrl_ to its empty default.
            this.avatarUrl_ = getDefaultInstance().getAuthor2();
        }

        private void resetCreatedAt() {
            this.createdAt_ = 0;
        }

        public static Ack getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AckBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * This starts from the empty default and merges in the given message. The returned builder
         * then has the field values of ack.
         */
        public static AckBuilder newBuilderFrom(Ack ack) {
            return ((AckBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ack);
        }

        /**
         * This reads a varint length prefix and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static Ack parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Ack) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Ack parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ack) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * This reads to the end of the stream and treats all of it as one message.
         */
        public static Ack parseFrom(InputStream inputStream) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Ack parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Ack parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Ack parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Ack parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Ack parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Ack parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Ack parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * This returns the same lazily created shared parser on every call.
         */
        public static Parser<Ack> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Instances come only from the default instance, the builder, or parsing.
         */
        private Ack() {
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Ack();
                // A non-null return counts as initialized. This message has no required fields, so
                // every instance qualifies.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // There are no repeated or nested fields to freeze, so there is nothing extra to
                // do here.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new AckBuilder();
                // Each field goes to the visitor with "is set" flags. For strings, set means
                // non-empty; for numbers, set means non-zero. This means an explicit 0 or ""
                // cannot be told apart from an absent field.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    Ack ack = (Ack) obj2;
                    this.uid_ = visitor.visitString(!this.uid_.isEmpty(), this.uid_, !ack.uid_.isEmpty(), ack.uid_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !ack.nickname_.isEmpty(), ack.nickname_);
                    long j = this.createdAt_;
                    boolean z = j != 0;
                    long j2 = ack.createdAt_;
                    this.createdAt_ = visitor.visitLong(z, j, j2 != 0, j2);
                    this.avatarUrl_ = visitor.visitString(!this.avatarUrl_.isEmpty(), this.avatarUrl_, !ack.avatarUrl_.isEmpty(), ack.avatarUrl_);
                    int i = this.level_;
                    boolean z2 = i != 0;
                    int i2 = ack.level_;
                    this.level_ = visitor.visitInt(z2, i, i2 != 0, i2);
                    this.signature_ = visitor.visitString(!this.signature_.isEmpty(), this.signature_, !ack.signature_.isEmpty(), ack.signature_);
                    long j3 = this.score_;
                    boolean z3 = j3 != 0;
                    long j4 = ack.score_;
                    this.score_ = visitor.visitLong(z3, j3, j4 != 0, j4);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z4 = false;
                    while (!z4) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // A tag of 0 means the input has ended, so the loop stops. Any other
                            // tag either sets a field or is passed to skipField.
                            if (readTag == 0) {
                                z4 = true;
                            } else if (readTag == 10) {
                                // The string fields require valid UTF-8, so a field with bad bytes
                                // fails the parse here instead of being stored.
                                this.uid_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.nickname_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                // Fields 3 and 7 are read as unsigned 64-bit varints into a signed
                                // long. Values above Long.MAX_VALUE therefore show up as negative
                                // numbers.
                                this.createdAt_ = codedInputStream.readUInt64();
                            } else if (readTag == 34) {
                                this.avatarUrl_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.level_ = codedInputStream.readInt32();
                            } else if (readTag == 50) {
                                this.signature_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 56) {
                                this.score_ = codedInputStream.readUInt64();
                            } else if (!codedInputStream.skipField(readTag)) {
                                z4 = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // The parser is created lazily with double-checked locking. Because PARSER is
                // volatile, other threads see a fully built parser and at most one is stored.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Ack.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE, and MERGE_FROM_STREAM once it finishes, both come here. The
            // stream case works by mutating this instance, so the return value does not matter for
            // it.
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.uid_.isEmpty()) {
                codedOutputStream.writeString(1, getLabel());
            }
            if (!this.nickname_.isEmpty()) {
                codedOutputStream.writeString(2, getNickname());
            }
            long j = this.createdAt_;
            if (j != 0) {
                codedOutputStream.writeUInt64(3, j);
            }
            if (!this.avatarUrl_.isEmpty()) {
                codedOutputStream.writeString(4, getAuthor2());
            }
            int i = this.level_;
            if (i != 0) {
                codedOutputStream.writeInt32(5, i);
            }
            if (!this.signature_.isEmpty()) {
                codedOutputStream.writeString(6, getKey());
            }
            long j2 = this.score_;
            if (j2 != 0) {
                codedOutputStream.writeUInt64(7, j2);
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. The cached size stays
            // correct only while the fields are unchanged, which holds because builders change a
            // copy and not a built message.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Each check must match the condition in writeTo. Otherwise the reported size and the
            // bytes actually written would differ.
            int computeStringSize = this.uid_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getLabel()) + 0;
            if (!this.nickname_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getNickname());
            }
            long j = this.createdAt_;
            if (j != 0) {
                // computeUInt64Size adds one byte for the tag to the varint length. For example,
                // createdAt_ = 300 needs 2 varint bytes, so 3 bytes in total.
                computeStringSize += CodedOutputStream.computeUInt64Size(3, j);
            }
            if (!this.avatarUrl_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(4, getAuthor2());
            }
            int i2 = this.level_;
            if (i2 != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(5, i2);
            }
            if (!this.signature_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(6, getKey());
            }
            long j2 = this.score_;
            if (j2 != 0) {
                computeStringSize += CodedOutputStream.computeUInt64Size(7, j2);
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        /**
         * Every setter calls copyOnWrite first, so a message that has already been built is never
         * changed. Later setter calls change only the builder's own copy.
         */
        public static final class AckBuilder extends GeneratedMessageLite.Builder<Ack, AckBuilder> implements EnvelopeOrBuilder {

            /**
             * The builder starts from the shared default instance. The first setter call swaps in
             * a private mutable copy.
             */
            private AckBuilder() {
                super(Ack.getDefaultInstanceForBuilder());
            }

            @Override
            public String getLabel() {
                return ((Ack) this.instance).getLabel();
            }

            @Override
            public ByteString getLabelBytes() {
                return ((Ack) this.instance).getLabelBytes();
            }

            /**
             * A null value throws a NullPointerException through Ack.setUid.
             */
            public AckBuilder setUid(String str) {
                copyOnWrite();
                Ack.applyUid((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearUid() {
                copyOnWrite();
                Ack.clearUid((Ack) this.instance);
                return this;
            }

            /**
             * A byte string that is not valid UTF-8 throws, and the uid is left unchanged.
             */
            public AckBuilder setUidBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applyUidBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public String getNickname() {
                return ((Ack) this.instance).getNickname();
            }

            @Override
            public ByteString getNicknameBytes() {
                return ((Ack) this.instance).getNicknameBytes();
            }

            public AckBuilder setNickname(String str) {
                copyOnWrite();
                Ack.applyNickname((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearNickname() {
                copyOnWrite();
                Ack.clearNickname((Ack) this.instance);
                return this;
            }

            public AckBuilder setNicknameBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applyNicknameBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public long getCreatedAt() {
                return ((Ack) this.instance).getCreatedAt();
            }

            public AckBuilder setCreatedAt(long j) {
                copyOnWrite();
                Ack.applyCreatedAt((Ack) this.instance, j);
                return this;
            }

            public AckBuilder clearCreatedAt() {
                copyOnWrite();
                Ack.clearCreatedAt((Ack) this.instance);
                return this;
            }

            @Override
            public String getAuthor2() {
                return ((Ack) this.instance).getAuthor2();
            }

            @Override
            public ByteString getAvatarUrlBytes() {
                return ((Ack) this.instance).getAvatarUrlBytes();
            }

            public AckBuilder setAvatarUrl(String str) {
                copyOnWrite();
                Ack.applyAvatarUrl((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearAvatarUrl() {
                copyOnWrite();
                Ack.clearAvatarUrl((Ack) this.instance);
                return this;
            }

            public AckBuilder setAvatarUrlBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applyAvatarUrlBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public int getFlags() {
                return ((Ack) this.instance).getFlags();
            }

            /**
             * The level is written as a signed int32. A negative value takes ten bytes on the
             * wire.
             */
            public AckBuilder setLevel(int i) {
                copyOnWrite();
                Ack.applyLevel((Ack) this.instance, i);
                return this;
            }

            public AckBuilder clearLevel() {
                copyOnWrite();
                Ack.clearLevel((Ack) this.instance);
                return this;
            }

            @Override
            public String getKey() {
                return ((Ack) this.instance).getKey();
            }

            @Override
            public ByteString getKeyBytes() {
                return ((Ack) this.instance).getKeyBytes();
            }

            public AckBuilder setSignature(String str) {
                copyOnWrite();
                Ack.applySignature((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearSignature() {
                copyOnWrite();
                Ack.clearSignature((Ack) this.instance);
                return this;
            }

            public AckBuilder setSignatureBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applySignatureBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public long getScore() {
                return ((Ack) this.instance).getScore();
            }

            public AckBuilder setScore(long j) {
                copyOnWrite();
                Ack.applyScore((Ack) this.instance, j);
                return this;
            }

            public AckBuilder clearScore() {
                copyOnWrite();
                Ack.clearScore((Ack) this.instance);
                return this;
            }
        }

        public static Ack getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        static {
            Ack ack = new Ack();
            DEFAULT_INSTANCE = ack;
            ack.makeImmutable();
        }
    }

    /**
     * This is the shared read view for Ack and AckBuilder. Getter names follow this interface, not
     * the field names: getLabel is uid, getKey is signature, getFlags is level, and getAuthor2 is
     * the avatar URL.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
        long getCreatedAt();

        String getKey();

        ByteString getKeyBytes();

        String getNickname();

        ByteString getNicknameBytes();

        String getLabel();

        ByteString getLabelBytes();

        int getFlags();

        String getAuthor2();

        ByteString getAvatarUrlBytes();

        long getScore();
    }
}
