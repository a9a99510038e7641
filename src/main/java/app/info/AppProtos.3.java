package app.info;

import java.io.IOException;
import java.io.InputStream;

import proto.lite.runtime.base.ByteString2;
import proto.lite.runtime.base.CodedInputStream2;
import proto.lite.runtime.base.ExtensionRegistryLite2;
import proto.lite.runtime.base.Internal2;
import proto.lite.runtime.base.MessageLiteOrBuilder2;
import proto.lite.runtime.base.Parser2;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder for the protobuf-lite message types StickerKeyword and Session, which share the same
 * two-field wire layout: field 1 is a sticker id string and field 2 is a keyword string.
 */
public final class AppProtos {
    public interface TypeOrBuilder extends MessageLiteOrBuilder2 {
        String getType();

        ByteString2 getTypeBytes();
    }

    public interface ValueOrBuilder extends MessageLiteOrBuilder2 {
        ByteString2 getValueBytes();

        String getValue();
    }

    public static final class StickerKeyword extends GeneratedMessageLite<StickerKeyword, StickerKeyword.StickerKeywordBuilder> implements StickerKeywordOrBuilder {
        private static final StickerKeyword DEFAULT_INSTANCE = new StickerKeyword();
        private static volatile Parser2<StickerKeyword> PARSER = null;
        public static final int KEYWORD_FIELD_NUMBER = 2;
        public static final int STICKER_ID_FIELD_NUMBER = 1;
        private String keyword_ = "";
        private String stickerId_ = "";

        private StickerKeyword() {
        }

        // A null value is stored as the empty string.
        private void setKeyword(String value) {
            this.keyword_ = value == null ? "" : value;
        }

        private void resetKeyword() {
            this.keyword_ = getDefaultInstance().getKeyword();
        }

        /**
         * Unlike setKeyword, a null argument throws here instead of storing the empty string, and
         * bytes that are not valid UTF-8 are rejected before the field is touched.
         */
        private void setKeywordBytes(ByteString2 value) {
            if (value != null) {
                Internal2.checkByteStringIsUtf8(value);
                this.keyword_ = value.toStringUtf8();
                return;
            }
            throw null;
        }

        @Override
        public String getKeyword() {
            return this.keyword_;
        }

        @Override
        public ByteString2 getKeywordBytes() {
            // Encodes a fresh UTF-8 copy on every call, so callers should hold on to the result
            // rather than calling this repeatedly in a loop.
            return ByteString2.copyFromUtf8(this.keyword_);
        }

        // A null value is stored as the empty string.
        private void setStickerId(String value) {
            this.stickerId_ = value == null ? "" : value;
        }

        private void resetStickerId() {
            this.stickerId_ = getDefaultInstance().getStickerId();
        }

        /**
         * A null argument throws; the bytes must be valid UTF-8 before they replace the sticker
         * id.
         */
        private void setStickerIdBytes(ByteString2 value) {
            if (value != null) {
                Internal2.checkByteStringIsUtf8(value);
                this.stickerId_ = value.toStringUtf8();
                return;
            }
            throw null;
        }

        @Override
        public String getStickerId() {
            return this.stickerId_;
        }

        @Override
        public ByteString2 getStickerIdBytes() {
            return ByteString2.copyFromUtf8(this.stickerId_);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StickerKeyword();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new StickerKeywordBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    StickerKeyword other = (StickerKeyword) arg1;
                    // Proto3 string semantics: a field counts as present only when non-empty, so
                    // an empty string in the other message never overwrites a value already held
                    // here.
                    this.stickerId_ = visitor.visitString(!this.stickerId_.isEmpty(), this.stickerId_, true ^ other.stickerId_.isEmpty(), other.stickerId_);
                    this.keyword_ = visitor.visitString(!this.keyword_.isEmpty(), this.keyword_, true ^ other.keyword_.isEmpty(), other.keyword_);
                    GeneratedMessageLite.j_2 visitorInstance = GeneratedMessageLite.j_2.a;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
                    boolean done = false;
                    // Reads tags until end of input (tag 0) or until skipField reports an
                    // end-group tag; fields with unknown numbers are skipped rather than rejected,
                    // so newer senders can add fields.
                    while (!done) {
                        try {
                            // Tag 10 is field 1 (sticker id), tag 18 is field 2 (keyword).
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // A repeated occurrence of the same tag overwrites the earlier
                                // value, so the last occurrence on the wire wins. Bytes that are
                                // not valid UTF-8 raise InvalidProtocolBufferException.
                                this.stickerId_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.keyword_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Checked parse errors are wrapped unchecked because dynamicMethod
                            // cannot throw them; the partially filled message is attached so
                            // callers can inspect what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // After the loop ends, MERGE_FROM_STREAM falls through to here and then returns
                // DEFAULT_INSTANCE below, as GET_DEFAULT_INSTANCE does.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation; PARSER is volatile so a thread that sees it
                    // non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (StickerKeyword.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs once at class load, after DEFAULT_INSTANCE has been constructed, so the shared
            // default is set up before any caller can reach it.
            DEFAULT_INSTANCE.vM();
        }

        public static StickerKeyword getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class StickerKeywordBuilder extends GeneratedMessageLite.Builder<StickerKeyword, StickerKeywordBuilder> implements StickerKeywordOrBuilder {
            private StickerKeywordBuilder() {
                super(StickerKeyword.getDefaultInstance());
            }

            @Override
            public String getKeyword() {
                return ((StickerKeyword) b_4).getKeyword();
            }

            @Override
            public ByteString2 getKeywordBytes() {
                return ((StickerKeyword) b_4).getKeywordBytes();
            }

            public StickerKeywordBuilder setKeyword(String value) {
                // Called before each mutation so that an instance already handed out by this
                // builder is never changed afterwards.
                zM();
                ((StickerKeyword) b_4).setKeyword(value);
                return this;
            }

            public StickerKeywordBuilder clearKeyword() {
                zM();
                ((StickerKeyword) b_4).resetKeyword();
                return this;
            }

            public StickerKeywordBuilder setKeywordBytes(ByteString2 value) {
                zM();
                ((StickerKeyword) b_4).setKeywordBytes(value);
                return this;
            }

            @Override
            public String getStickerId() {
                return ((StickerKeyword) b_4).getStickerId();
            }

            @Override
            public ByteString2 getStickerIdBytes() {
                return ((StickerKeyword) b_4).getStickerIdBytes();
            }

            public StickerKeywordBuilder setStickerId(String value) {
                zM();
                ((StickerKeyword) b_4).setStickerId(value);
                return this;
            }

            public StickerKeywordBuilder clearStickerId() {
                zM();
                ((StickerKeyword) b_4).resetStickerId();
                return this;
            }

            public StickerKeywordBuilder setStickerIdBytes(ByteString2 value) {
                zM();
                ((StickerKeyword) b_4).setStickerIdBytes(value);
                return this;
            }
        }

        public static StickerKeywordBuilder newBuilder() {
            return (StickerKeywordBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static StickerKeywordBuilder newBuilderFrom(StickerKeyword value) {
            // Starts from an empty builder and merges the given message into it; under the VISIT
            // rules above, empty strings in value leave the defaults in place.
            return (StickerKeywordBuilder) ((StickerKeywordBuilder) DEFAULT_INSTANCE.toBuilder()).DM(value);
        }

        public static StickerKeyword fromStream(InputStream input) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }

        public static StickerKeyword fromStream(InputStream input, ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerKeyword fromDelimitedStream(InputStream input) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }

        public static StickerKeyword fromDelimitedStream(InputStream input, ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerKeyword fromCodedStream(CodedInputStream2 input) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }

        public static StickerKeyword fromCodedStream(CodedInputStream2 input, ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerKeyword fromBytes(ByteString2 data) throws InvalidProtocolBufferException {
            return (StickerKeyword) GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }

        public static StickerKeyword fromBytes(ByteString2 data, ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
            return (StickerKeyword) GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StickerKeyword fromByteArray(byte[] data) throws InvalidProtocolBufferException {
            return (StickerKeyword) GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }

        public static StickerKeyword fromByteArray(byte[] data, ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
            return (StickerKeyword) GeneratedMessageLite.SM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser2<StickerKeyword> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in c, where -1 means it has not been computed yet. The cache is
            // not cleared when a field changes, so the fields must not be modified after the first
            // call.
            int size = this.c;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // Empty strings are left out of both the size and the output, so an all-empty message
            // serializes to zero bytes. Example: sticker id "ab" costs 1 tag byte + 1 length byte
            // + 2 data bytes = 4.
            if (!this.stickerId_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getKeyword());
            }
            this.c = size2;
            return size2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, and with the same emptiness
            // checks as getSerializedSize so the byte count always matches the computed size.
            if (!this.stickerId_.isEmpty()) {
                output.writeString(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                output.writeString(2, getKeyword());
            }
        }
    }

    public interface StickerKeywordOrBuilder extends MessageLiteOrBuilder2 {
        String getKeyword();

        ByteString2 getKeywordBytes();

        String getStickerId();

        ByteString2 getStickerIdBytes();
    }

    public interface StickerKeywordAltOrBuilder extends MessageLiteOrBuilder2 {
        String getKeyword();

        ByteString2 getKeywordBytes();

        String getStickerId();

        ByteString2 getStickerIdBytes();
    }

    /**
     * Has the same fields, wire tags and behavior as StickerKeyword, but is a separate message
     * type with its own default instance and parser.
     */
    public static final class Session extends GeneratedMessageLite<Session, Session.StickerKeywordAltBuilder> implements StickerKeywordAltOrBuilder {
        private static final Session DEFAULT_INSTANCE = new Session();
        private static volatile Parser2<Session> PARSER = null;
        public static final int KEYWORD_FIELD_NUMBER = 2;
        public static final int STICKER_ID_FIELD_NUMBER = 1;
        private String keyword_ = "";
        private String stickerId_ = "";

        private Session() {
        }

        // A null value is stored as the empty string.
        private void setKeyword(String value) {
            this.keyword_ = value == null ? "" : value;
        }

        private void resetKeyword() {
            this.keyword_ = getDefaultInstance().getKeyword();
        }

        /**
         * A null argument throws, unlike setKeyword; the bytes must be valid UTF-8.
         */
        private void setKeywordBytes(ByteString2 value) {
            if (value != null) {
                Internal2.checkByteStringIsUtf8(value);
                this.keyword_ = value.toStringUtf8();
                return;
            }
            throw null;
        }

        @Override
        public String getKeyword() {
            return this.keyword_;
        }

        @Override
        public ByteString2 getKeywordBytes() {
            return ByteString2.copyFromUtf8(this.keyword_);
        }

        // A null value is stored as the empty string.
        private void setStickerId(String value) {
            this.stickerId_ = value == null ? "" : value;
        }

        private void resetStickerId() {
            this.stickerId_ = getDefaultInstance().getStickerId();
        }

        /**
         * A null argument throws; the bytes must be valid UTF-8.
         */
        private void setStickerIdBytes(ByteString2 value) {
            if (value != null) {
                Internal2.checkByteStringIsUtf8(value);
                this.stickerId_ = value.toStringUtf8();
                return;
            }
            throw null;
        }

        @Override
        public String getStickerId() {
            return this.stickerId_;
        }

        @Override
        public ByteString2 getStickerIdBytes() {
            return ByteString2.copyFromUtf8(this.stickerId_);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Session();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new StickerKeywordAltBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Session other = (Session) arg1;
                    // Same presence rule as StickerKeyword: a value only counts as set when its
                    // string is non-empty.
                    this.stickerId_ = visitor.visitString(!this.stickerId_.isEmpty(), this.stickerId_, true ^ other.stickerId_.isEmpty(), other.stickerId_);
                    this.keyword_ = visitor.visitString(!this.keyword_.isEmpty(), this.keyword_, true ^ other.keyword_.isEmpty(), other.keyword_);
                    GeneratedMessageLite.j_2 visitorInstance = GeneratedMessageLite.j_2.a;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
                    boolean done = false;
                    // Same tag loop as StickerKeyword: tag 0 or an end-group stops it, and unknown
                    // fields are skipped.
                    while (!done) {
                        try {
                            // Tag 10 is field 1 (sticker id), tag 18 is field 2 (keyword).
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.stickerId_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.keyword_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // The MERGE_FROM_STREAM case falls through to here once its loop finishes.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation; each message type keeps its own parser and
                    // uses its own class as the lock.
                    if (PARSER == null) {
                        synchronized (Session.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.vM();
        }

        public static Session getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class StickerKeywordAltBuilder extends GeneratedMessageLite.Builder<Session, StickerKeywordAltBuilder> implements StickerKeywordAltOrBuilder {
            private StickerKeywordAltBuilder() {
                super(Session.getDefaultInstance());
            }

            @Override
            public String getKeyword() {
                return ((Session) b_4).getKeyword();
            }

            @Override
            public ByteString2 getKeywordBytes() {
                return ((Session) b_4).getKeywordBytes();
            }

            public StickerKeywordAltBuilder setKeyword(String value) {
                // Called before each mutation, as in StickerKeywordBuilder.
                zM();
                ((Session) b_4).setKeyword(value);
                return this;
            }

            public StickerKeywordAltBuilder clearKeyword() {
                zM();
                ((Session) b_4).resetKeyword();
                return this;
            }

            public StickerKeywordAltBuilder setKeywordBytes(ByteString2 value) {
                zM();
                ((Session) b_4).setKeywordBytes(value);
                return this;
            }

            @Override
            public String getStickerId() {
                return ((Session) b_4).getStickerId();
            }

            @Override
            public ByteString2 getStickerIdBytes() {
                return ((Session) b_4).getStickerIdBytes();
            }

            public StickerKeywordAltBuilder setStickerId(String value) {
                zM();
                ((Session) b_4).setStickerId(value);
                return this;
            }

            public StickerKeywordAltBuilder clearStickerId() {
                zM();
                ((Session) b_4).resetStickerId();
                return this;
            }

            public StickerKeywordAltBuilder setStickerIdBytes(ByteString2 value) {
                zM();
                ((Session) b_4).setStickerIdBytes(value);
                return this;
            }
        }

        public static StickerKeywordAltBuilder newBuilder() {
            return (StickerKeywordAltBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static StickerKeywordAltBuilder newBuilderFrom(Session value) {
            return (StickerKeywordAltBuilder) ((StickerKeywordAltBuilder) DEFAULT_INSTANCE.toBuilder()).DM(value);
        }

        public static Session fromStream(InputStream input) throws IOException {
            return (Session) GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }

        public static Session fromStream(InputStream input, ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return (Session) GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session fromDelimitedStream(InputStream input) throws IOException {
            return (Session) GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }

        public static Session fromDelimitedStream(InputStream input, ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return (Session) GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session fromCodedStream(CodedInputStream2 input) throws IOException {
            return (Session) GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }

        public static Session fromCodedStream(CodedInputStream2 input, ExtensionRegistryLite2 extensionRegistry) throws IOException {
            return (Session) GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session fromBytes(ByteString2 data) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }

        public static Session fromBytes(ByteString2 data, ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Session fromByteArray(byte[] data) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }

        public static Session fromByteArray(byte[] data, ExtensionRegistryLite2 extensionRegistry) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.SM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser2<Session> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Cached size, where -1 means not yet computed; it is not cleared when a field
            // changes.
            int size = this.c;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.stickerId_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getKeyword());
            }
            this.c = size2;
            return size2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The write order and emptiness checks must stay in step with getSerializedSize.
            if (!this.stickerId_.isEmpty()) {
                output.writeString(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                output.writeString(2, getKeyword());
            }
        }
    }
}
