package app.session.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xylonglink.com.google.protobuf.AbstractMessageLite;
import xylonglink.com.google.protobuf.ByteString;
import xylonglink.com.google.protobuf.CodedInputStream;
import xylonglink.com.google.protobuf.CodedOutputStream;
import xylonglink.com.google.protobuf.ExtensionRegistryLite;
import xylonglink.com.google.protobuf.GeneratedMessageLite;
import xylonglink.com.google.protobuf.Internal;
import xylonglink.com.google.protobuf.InvalidProtocolBufferException;
import xylonglink.com.google.protobuf.MessageLiteOrBuilder;
import xylonglink.com.google.protobuf.Parser;

/**
 * Protobuf-lite message types.
 */
public final class AlphaProto {

    public interface CredentialsOrBuilder extends MessageLiteOrBuilder {

        ByteString getPathBytes();

        String getFlags();

        ByteString getLabelBytes();

        String getLabel();
    }

    /**
     * Username (field 1) and password (field 2) pair.
     */
    public static final class Credentials extends GeneratedMessageLite<Credentials, Credentials.Builder> implements CredentialsOrBuilder {
        private static final Credentials DEFAULT_INSTANCE;

        public static final int USERNAME_FIELD_NUMBER = 1;
        public static final int PASSWORD_FIELD_NUMBER = 2;

        private String username_ = "";
        private String password_ = "";
        private static volatile Parser<Credentials> PARSER;

        private Credentials() {
        }

        public static void setUsername(Credentials messageLite, String str) {
            messageLite.assignUsername(str);
        }

        public static void clearUsername(Credentials messageLite) {
            messageLite.resetUsername();
        }

        public static void setUsernameBytes(Credentials messageLite, ByteString byteString) {
            messageLite.assignUsernameBytes(byteString);
        }

        public static void setPassword(Credentials messageLite, String str) {
            messageLite.assignPassword(str);
        }

        public static void clearPassword(Credentials messageLite) {
            messageLite.resetPassword();
        }

        public static void setPasswordBytes(Credentials messageLite, ByteString byteString) {
            messageLite.assignPasswordBytes(byteString);
        }

        private void resetUsername() {
            // Resets to the default instance's value, which is always "" because the default
            // instance is never assigned.
            this.username_ = getDefaultInstance().getLabel();
        }

        private void assignUsername(String str) {
            // Null is rejected here rather than stored, because writeTo and getSerializedSize call
            // isEmpty on the field.
            Objects.requireNonNull(str);
            this.username_ = str;
        }

        private void assignUsernameBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Invalid UTF-8 is rejected up front, so the stored String round-trips to the same
            // bytes on serialization.
            checkByteStringIsUtf8(byteString);
            this.username_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public String getLabel() {
            return this.username_;
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public ByteString getLabelBytes() {
            // A new ByteString is encoded on each call, so this method is not free to call in a
            // loop.
            return ByteString.copyFromUtf8(this.username_);
        }

        private void resetPassword() {
            this.password_ = getDefaultInstance().getFlags();
        }

        private void assignPassword(String str) {
            Objects.requireNonNull(str);
            this.password_ = str;
        }

        private void assignPasswordBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.password_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public String getFlags() {
            return this.password_;
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public ByteString getPathBytes() {
            return ByteString.copyFromUtf8(this.password_);
        }

        public static Credentials getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Credentials defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Credentials, Builder> implements CredentialsOrBuilder {
            private Builder() {
                super(Credentials.defaultInstance());
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public ByteString getPathBytes() {
                return this.instance.getPathBytes();
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public String getFlags() {
                return this.instance.getFlags();
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public ByteString getLabelBytes() {
                return this.instance.getLabelBytes();
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public String getLabel() {
                return this.instance.getLabel();
            }

            public Builder setUsername(String str) {
                // copyOnWrite runs before each mutation, so messages already built from this
                // builder are not changed.
                copyOnWrite();
                Credentials.setUsername(this.instance, str);
                return this;
            }

            public Builder setUsernameBytes(ByteString byteString) {
                copyOnWrite();
                Credentials.setUsernameBytes(this.instance, byteString);
                return this;
            }

            public Builder setPassword(String str) {
                copyOnWrite();
                Credentials.setPassword(this.instance, str);
                return this;
            }

            public Builder setPasswordBytes(ByteString byteString) {
                copyOnWrite();
                Credentials.setPasswordBytes(this.instance, byteString);
                return this;
            }

            public Builder clearUsername() {
                copyOnWrite();
                Credentials.clearUsername(this.instance);
                return this;
            }

            public Builder clearPassword() {
                copyOnWrite();
                Credentials.clearPassword(this.instance);
                return this;
            }
        }

        @Override // xylonglink.com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Credentials();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    Credentials messageLite = (Credentials) obj2;
                    // Merge keeps a non-empty username_ unless the other message's username_ is
                    // also non-empty. Proto3 strings have no presence bit, so an empty string
                    // counts as unset and never overwrites.
                    this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_, !messageLite.username_.isEmpty(), messageLite.username_);
                    this.password_ = visitor.visitString(!this.password_.isEmpty(), this.password_, !messageLite.password_.isEmpty(), messageLite.password_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input, or at a limit set by a
                            // delimited or nested read. That is the normal way this loop ends.
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.username_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.password_ = codedInputStream.readStringRequireUtf8();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The failure is wrapped in a RuntimeException because dynamicMethod
                            // declares no checked exceptions. The partly merged message is
                            // attached so the caller can recover what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy init. PARSER is volatile, so a thread that sees a
                    // non-null value also sees a fully built parser. A race can at worst build one
                    // parser, never two visible ones.
                    if (PARSER == null) {
                        synchronized (Credentials.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // xylonglink.com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Empty strings are omitted from the output, so a message with both fields empty
            // serializes to zero bytes.
            if (!this.username_.isEmpty()) {
                codedOutputStream.writeString(1, getLabel());
            }
            if (!this.password_.isEmpty()) {
                codedOutputStream.writeString(2, getFlags());
            }
        }

        @Override // xylonglink.com.google.protobuf.MessageLite
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is valid only because
            // a built message is not mutated afterwards, and builders mutate a fresh copy first.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Example: username "bob" costs 1 tag byte + 1 length byte + 3 bytes = 5. Adding an
            // empty password adds nothing.
            int computeStringSize = !this.username_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getLabel()) : 0;
            if (!this.password_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getFlags());
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        public static Credentials parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Credentials parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Credentials parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Credentials parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Credentials parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Credentials parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Credentials parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Credentials parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Credentials parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Credentials parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder createBuilder() {
            // Builders always start from the immutable default, so the new builder starts with all
            // fields empty.
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merge rules follow VISIT: empty fields in messageLite leave the builder's values as they
         * are.
         */
        public static Builder createBuilder(Credentials messageLite) {
            return DEFAULT_INSTANCE
                    .toBuilder()
                    .mergeFrom(messageLite);
        }

        public static Parser<Credentials> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // The default instance is created and frozen once, at class load. Every builder starts
            // from it and every parse uses it as the template, so it must never be modified.
            Credentials credentials = new Credentials();
            DEFAULT_INSTANCE = credentials;
            credentials.makeImmutable();
        }
    }

    public interface AuthStatusOrBuilder extends MessageLiteOrBuilder {

        ByteString getMessageBytes();

        String getMessage();

        ByteString getDetailBytes();

        int getTypeValue();

        String getDetail();

        AuthStatus.Type2 getType();
    }

    /**
     * Message carrying a status type (field 1), a message (field 2)
     * and a detail string (field 3).
     */
    public static final class AuthStatus extends GeneratedMessageLite<AuthStatus, AuthStatus.Builder> implements AuthStatusOrBuilder {
        private static final AuthStatus DEFAULT_INSTANCE;

        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int DETAIL_FIELD_NUMBER = 3;

        private int type_;
        private String message_ = "";
        private String detail_ = "";
        private static volatile Parser<AuthStatus> PARSER;

        private AuthStatus() {
        }

        public enum Type2 implements Internal.EnumLite {
            CUSTOM(0),
            KICKOUT(1),
            NOTAUTH(2),
            /**
             * UNRECOGNIZED (-1) is never written to the wire. It only reports a stored number that
             * has no constant here.
             */
            UNRECOGNIZED(-1);

            public static final int CUSTOM_VALUE = 0;
            public static final int KICKOUT_VALUE = 1;
            public static final int NOTAUTH_VALUE = 2;

            private final int value;

            public static Internal.EnumLiteMap<Type2> internalGetValueMap() {
                return internalValueMap;
            }

            @Override // xylonglink.com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            Type2(int i) {
                this.value = i;
            }

            /**
             * Returns null for any number other than 0, 1 or 2. Callers must handle null; getType
             * maps it to UNRECOGNIZED.
             */
            public static Type2 forNumber(int i) {
                if (i == 0) {
                    return CUSTOM;
                }
                if (i == 1) {
                    return KICKOUT;
                }
                if (i != 2) {
                    return null;
                }
                return NOTAUTH;
            }

            @Deprecated
            public static Type2 valueOf(int i) {
                return forNumber(i);
            }

            private static final Internal.EnumLiteMap<Type2> internalValueMap = new Internal.EnumLiteMap<Type2>() {
                @Override // xylonglink.com.google.protobuf.Internal.EnumLiteMap
                public Type2 findValueByNumber(int i) {
                    return Type2.forNumber(i);
                }
            };
        }

        public static void setType(AuthStatus messageLite, Type2 type) {
            messageLite.assignType(type);
        }

        public static void setTypeValue(AuthStatus messageLite, int i) {
            messageLite.assignTypeValue(i);
        }

        public static void clearType(AuthStatus messageLite) {
            messageLite.resetType();
        }

        public static void setMessage(AuthStatus messageLite, String str) {
            messageLite.assignMessage(str);
        }

        public static void clearMessage(AuthStatus messageLite) {
            messageLite.resetMessage();
        }

        public static void setMessageBytes(AuthStatus messageLite, ByteString byteString) {
            messageLite.assignMessageBytes(byteString);
        }

        public static void setDetail(AuthStatus messageLite, String str) {
            messageLite.assignDetail(str);
        }

        public static void clearDetail(AuthStatus messageLite) {
            messageLite.resetDetail();
        }

        public static void setDetailBytes(AuthStatus messageLite, ByteString byteString) {
            messageLite.assignDetailBytes(byteString);
        }

        private void resetType() {
            this.type_ = 0;
        }

        /**
         * Any int is accepted, including numbers with no Type2 constant. Such values are kept and
         * serialized unchanged.
         */
        private void assignTypeValue(int i) {
            this.type_ = i;
        }

        private void assignType(Type2 type2) {
            // UNRECOGNIZED is not rejected here. It would store -1, which writeEnum then writes as
            // a 10-byte negative varint.
            Objects.requireNonNull(type2);
            this.type_ = type2.getNumber();
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public int getTypeValue() {
            return this.type_;
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public Type2 getType() {
            // Unknown numbers read from the wire are kept in type_. Only this getter collapses
            // them to UNRECOGNIZED, so getTypeValue still returns the raw number.
            Type2 forNumber = Type2.forNumber(this.type_);
            return forNumber == null ? Type2.UNRECOGNIZED : forNumber;
        }

        private void resetMessage() {
            this.message_ = getDefaultInstance().getMessage();
        }

        private void assignMessage(String str) {
            Objects.requireNonNull(str);
            this.message_ = str;
        }

        private void assignMessageBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.message_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public String getMessage() {
            return this.message_;
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public ByteString getMessageBytes() {
            return ByteString.copyFromUtf8(this.message_);
        }

        private void resetDetail() {
            // The default instance's detail is always "", so this clears the field and stops it
            // from being serialized.
            this.detail_ = getDefaultInstance().getDetail();
        }

        private void assignDetail(String str) {
            Objects.requireNonNull(str);
            this.detail_ = str;
        }

        private void assignDetailBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.detail_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public String getDetail() {
            return this.detail_;
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public ByteString getDetailBytes() {
            return ByteString.copyFromUtf8(this.detail_);
        }

        public static AuthStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AuthStatus defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AuthStatus, Builder> implements AuthStatusOrBuilder {
            private Builder() {
                super(AuthStatus.defaultInstance());
            }

            public Builder setType(Type2 type) {
                copyOnWrite();
                AuthStatus.setType(this.instance, type);
                return this;
            }

            public Builder setTypeValue(int i) {
                copyOnWrite();
                AuthStatus.setTypeValue(this.instance, i);
                return this;
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public Type2 getType() {
                return this.instance.getType();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public int getTypeValue() {
                return this.instance.getTypeValue();
            }

            public Builder setMessage(String str) {
                copyOnWrite();
                AuthStatus.setMessage(this.instance, str);
                return this;
            }

            public Builder setMessageBytes(ByteString byteString) {
                copyOnWrite();
                AuthStatus.setMessageBytes(this.instance, byteString);
                return this;
            }

            public Builder setDetail(String str) {
                copyOnWrite();
                AuthStatus.setDetail(this.instance, str);
                return this;
            }

            public Builder setDetailBytes(ByteString byteString) {
                copyOnWrite();
                AuthStatus.setDetailBytes(this.instance, byteString);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                AuthStatus.clearType(this.instance);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                AuthStatus.clearMessage(this.instance);
                return this;
            }

            public Builder clearDetail() {
                copyOnWrite();
                AuthStatus.clearDetail(this.instance);
                return this;
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public String getMessage() {
                return this.instance.getMessage();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public ByteString getMessageBytes() {
                return this.instance.getMessageBytes();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public String getDetail() {
                return this.instance.getDetail();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public ByteString getDetailBytes() {
                return this.instance.getDetailBytes();
            }
        }

        @Override // xylonglink.com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuthStatus();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    AuthStatus messageLite = (AuthStatus) obj2;
                    int type = this.type_;
                    // For the enum, 0 (CUSTOM) counts as unset. A merge therefore never replaces a
                    // non-zero type with CUSTOM.
                    boolean hasType = type != 0;
                    int otherType = messageLite.type_;
                    this.type_ = visitor.visitInt(hasType, type, otherType != 0, otherType);
                    this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !messageLite.message_.isEmpty(), messageLite.message_);
                    this.detail_ = visitor.visitString(!this.detail_.isEmpty(), this.detail_, !messageLite.detail_.isEmpty(), messageLite.detail_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                // Tag 8 is (field 1 << 3) | wire type 0, a varint. The raw number
                                // is stored without checking it against Type2.
                                this.type_ = codedInputStream.readEnum();
                            } else if (readTag == 18) {
                                this.message_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                this.detail_ = codedInputStream.readStringRequireUtf8();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (AuthStatus.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // xylonglink.com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // CUSTOM is 0, the proto3 default, so it is omitted. A parsed message with no field 1
            // reads back as CUSTOM.
            if (this.type_ != Type2.CUSTOM.getNumber()) {
                codedOutputStream.writeEnum(1, this.type_);
            }
            if (!this.message_.isEmpty()) {
                codedOutputStream.writeString(2, getMessage());
            }
            if (!this.detail_.isEmpty()) {
                codedOutputStream.writeString(3, getDetail());
            }
        }

        @Override // xylonglink.com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Example: type KICKOUT plus message "hi" gives 2 bytes for field 1 (tag + varint 1)
            // and 4 bytes for field 2 (tag + length + 2 bytes), 6 bytes in all.
            int computeEnumSize = this.type_ != Type2.CUSTOM.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.type_) : 0;
            if (!this.message_.isEmpty()) {
                computeEnumSize += CodedOutputStream.computeStringSize(2, getMessage());
            }
            if (!this.detail_.isEmpty()) {
                computeEnumSize += CodedOutputStream.computeStringSize(3, getDetail());
            }
            this.memoizedSerializedSize = computeEnumSize;
            return computeEnumSize;
        }

        public static AuthStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthStatus parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthStatus parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder createBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder createBuilder(AuthStatus messageLite) {
            return DEFAULT_INSTANCE
                    .toBuilder()
                    .mergeFrom(messageLite);
        }

        public static Parser<AuthStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // The local variable shadows the class name inside this block only. The default
            // instance is frozen before any parse or builder can use it.
            AuthStatus AuthStatus = new AuthStatus();
            DEFAULT_INSTANCE = AuthStatus;
            AuthStatus.makeImmutable();
        }
    }
}
