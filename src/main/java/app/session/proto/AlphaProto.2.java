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

public final class AlphaProto {

    public static final class AlphaMessage extends GeneratedMessageLite<AlphaMessage, AlphaMessage.AlphaMessageBuilder> implements AlphaProto.AlphaMessageOrBuilder {
        /**
         * payloadCase holds the field number of whichever payload field is set (2 to 9), or 0 when
         * none is. payload is only valid for that case and is cast by that number.
         */
        private int payloadCase = 0;
        private Object payload;
        private int version;
        public static final int ALPHA_FIELD_NUMBER = 6;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // A version of 0 is the default and is not written, so readers cannot tell "0" apart
            // from "absent".
            if (this.version != 0) {
                output.writeInt32(1, this.version);
            }

            // Only one payload branch can match, because payloadCase holds a single number. At
            // most one payload field reaches the wire.
            if (this.payloadCase == 2) {
                output.writeMessage(2, (Auth)this.payload);
            }

            if (this.payloadCase == 3) {
                output.writeMessage(3, (AuthResp)this.payload);
            }

            if (this.payloadCase == 4) {
                output.writeMessage(4, (CacheEntry)this.payload);
            }

            if (this.payloadCase == 5) {
                output.writeMessage(5, (Ack)this.payload);
            }

            if (this.payloadCase == 6) {
                output.writeMessage(6, (Logout)this.payload);
            }

            if (this.payloadCase == 7) {
                output.writeMessage(7, (Credentials)this.payload);
            }

            if (this.payloadCase == 8) {
                output.writeMessage(8, (AuthStatus)this.payload);
            }

            if (this.payloadCase == 9) {
                output.writeMessage(9, (ChatMessage)this.payload);
            }

        }

        @Override
        public CacheEntry getAlphaMessage() {
            // When another payload is set, this returns the default CacheEntry instead of null.
            // Callers should check getPayloadCase to tell "unset" from "empty".
            return this.payloadCase == 4 ? (CacheEntry)this.payload : CacheEntry.getDefaultInstance();
        }

        @Override
        public AuthStatus getAlphaError() {
            return this.payloadCase == 8 ? (AuthStatus)this.payload : AuthStatus.defaultInstance();
        }

        @Override
        public ChatMessage getAlphaSendMessage() {
            return this.payloadCase == 9 ? (ChatMessage)this.payload : ChatMessage.defaultInstance();
        }

        public static enum PayloadCase implements Internal.EnumLite {
            ALPHAAUTH(2),
            ALPHAAUTHRESP(3),
            ALPHAMESSAGE(4),
            ALPHAACK(5),
            ALPHALOGOUT(6),
            ALPHALOGOUTRESP(7),
            ALPHAERROR(8),
            ALPHASENDMESSAGE(9),
            ELEMENT_NOT_SET(0),;

            private final int value;

            private PayloadCase(int value) {
                this.value = value;
            }

            public static AlphaProto.AlphaMessage.PayloadCase forNumber(int value) {
                switch(value) {
                    case 0:
                        return ELEMENT_NOT_SET;
                    // Number 1 is the version field, which is not part of the payload choice, so
                    // it maps to null like any unknown number.
                    case 1:
                    default:
                        return null;
                    case 2:
                        return ALPHAAUTH;
                    case 3:
                        return ALPHAAUTHRESP;
                    case 4:
                        return ALPHAMESSAGE;
                    case 5:
                        return ALPHAACK;
                    case 6:
                        return ALPHALOGOUT;
                    case 7:
                        return ALPHALOGOUTRESP;
                    case 8:
                        return ALPHAERROR;
                    case 9:
                        return ALPHASENDMESSAGE;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }

            @Deprecated
            public static AlphaProto.AlphaMessage.PayloadCase valueOf(int value) {
                return forNumber(value);
            }
        }

        public static final class AlphaMessageBuilder extends GeneratedMessageLite.Builder<AlphaProto.AlphaMessage, AlphaProto.AlphaMessage.AlphaMessageBuilder> implements AlphaProto.AlphaMessageOrBuilder {
            public AlphaMessageBuilder(BuilderTag tag) {
                this();
            }

            private AlphaMessageBuilder() {
                super(AlphaProto.AlphaMessage.defaultInstance());
            }

            @Override
            public AlphaProto.AlphaMessage.PayloadCase getPayloadCase() {
                return ((AlphaProto.AlphaMessage)this.instance).getPayloadCase();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearPayload() {
                // copyOnWrite comes before every change, so a message already handed out by
                // build() is not altered through this builder.
                this.copyOnWrite();
                // This clears whichever payload is set, not just one kind, since all payload kinds
                // share a single slot.
                AlphaProto.AlphaMessage.clearPayloadOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Logout getAlphaLogout() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaLogout();
            }

            /**
             * Setting a payload of one kind replaces any payload of another kind, because they
             * share one slot.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogout(Logout value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setLogoutOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogout(Logout.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setLogoutBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merging into a slot that currently holds a different payload kind cannot combine the
             * two. The result depends on mergeLogoutOn, so check it before relying on it.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaLogout(Logout value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeLogoutOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaLogout() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearLogoutOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Credentials getAlphaLogoutResp() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaLogoutResp();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogoutResp(Credentials value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setLogoutRespOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogoutResp(Credentials.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setLogoutRespBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaLogoutResp(Credentials value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeLogoutRespOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaLogoutResp() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearLogoutRespOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public int getVersion() {
                return ((AlphaProto.AlphaMessage)this.instance).getVersion();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setVersion(int value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setVersionOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearVersion() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearVersionOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Ack getAck() {
                return ((AlphaProto.AlphaMessage)this.instance).getAck();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAck(Ack value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setAckOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAck(Ack.AckBuilder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setAckBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaAck(Ack value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeAckOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaAck() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearAckOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Auth getAlphaAuth() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaAuth();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuth(Auth value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setAuthOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuth(Auth.AuthBuilder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setAuthBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaAuth(Auth value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeAuthOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaAuth() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearAuthOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public AuthResp getAlphaAuthResp() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaAuthResp();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuthResp(AuthResp value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setAuthRespOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuthResp(AuthResp.AuthRespBuilder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setAuthRespBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaAuthResp(AuthResp value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeAuthRespOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaAuthResp() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearAuthRespOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public CacheEntry getAlphaMessage() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaMessage();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaMessage(CacheEntry value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setMessageOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaMessage(CacheEntry.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setMessageBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaMessage(CacheEntry value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeMessageOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaMessage() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearMessageOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public AuthStatus getAlphaError() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaError();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaError(AuthStatus value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setErrorOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaError(AuthStatus.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setErrorBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaError(AuthStatus value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeErrorOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaError() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearErrorOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public ChatMessage getAlphaSendMessage() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaSendMessage();
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaSendMessage(ChatMessage value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setSendMessageOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaSendMessage(ChatMessage.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.setSendMessageBuilderOn((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaSendMessage(ChatMessage value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.mergeSendMessageOn((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaSendMessage() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.clearSendMessageOn((AlphaProto.AlphaMessage)this.instance);
                return this;
            }
        }
    }

    public interface AlphaMessageOrBuilder extends MessageLiteOrBuilder {
        AlphaProto.AlphaMessage.PayloadCase getPayloadCase();

        Logout getAlphaLogout();

        Credentials getAlphaLogoutResp();

        int getVersion();

        Ack getAck();

        Auth getAlphaAuth();

        AuthResp getAlphaAuthResp();

        CacheEntry getAlphaMessage();

        AuthStatus getAlphaError();

        ChatMessage getAlphaSendMessage();
    }

    /**
     * The message has four fields, all proto3 scalars: an enum type, a boolean flag, an enum
     * strategy, and a UTF-8 text. A field holding its default value is never put on the wire.
     */
    public static final class Payload extends GeneratedMessageLite<Payload, Payload.AlphaCommandBuilder> implements AlphaProto.AlphaCommandOrBuilder {
        private int type;
        private boolean flag;
        private int strategy;
        private String text = "";
        private static final Payload DEFAULT_INSTANCE = new Payload();
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int FLAG_FIELD_NUMBER = 2;
        public static final int STRATEGY_FIELD_NUMBER = 3;
        public static final int TEXT_FIELD_NUMBER = 4;
        private static volatile Parser<Payload> PARSER;

        private Payload() {
        }

        public static void assignFlag(Payload payload, boolean value) {
            payload.setFlag(value);
        }

        public static void clearFlag(Payload payload) {
            payload.resetFlag();
        }

        public static void assignStrategy(Payload payload, int value) {
            payload.setStrategyValue(value);
        }

        public static void assignStrategyEnum(Payload payload, Strategy value) {
            payload.setStrategy(value);
        }

        public static void clearStrategy(Payload payload) {
            payload.resetStrategy();
        }

        public static void assignText(Payload payload, String value) {
            payload.setText(value);
        }

        public static void clearText(Payload payload) {
            payload.resetText();
        }

        public static void assignTextBytes(Payload payload, ByteString value) {
            payload.setTextBytes(value);
        }

        public static void assignTypeValue(Payload payload, int value) {
            payload.setTypeValue(value);
        }

        public static void assignType(Payload payload, CommandType value) {
            payload.setType(value);
        }

        public static void clearType(Payload payload) {
            payload.resetType();
        }

        private void resetText() {
            // The default text is the empty string, so clearing stores "" and never null. writeTo
            // and the VISIT merge call isEmpty on it without a null check.
            this.text = getDefaultInstance().getText();
        }

        private void resetStrategy() {
            this.strategy = 0;
        }

        private void resetType() {
            this.type = 0;
        }

        private void resetFlag() {
            this.flag = false;
        }

        public static Payload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Payload defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setText(String value) {
            // Null is refused because text must stay non-null for isEmpty and for serialization.
            Objects.requireNonNull(value);
            this.text = value;
        }

        private void setTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            // The bytes are checked as UTF-8 before decoding, so invalid input throws here instead
            // of being replaced silently.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.text = value.toStringUtf8();
        }

        private void setStrategy(Strategy value) {
            Objects.requireNonNull(value);
            this.strategy = value.getNumber();
        }

        private void setStrategyValue(int value) {
            // No range check: any int is accepted, and numbers outside Strategy are later read
            // back as UNRECOGNIZED.
            this.strategy = value;
        }

        private void setType(CommandType value) {
            Objects.requireNonNull(value);
            this.type = value.getNumber();
        }

        /**
         * As with strategy, any int is stored. getType maps unknown numbers to UNRECOGNIZED, and
         * getTypeValue returns them unchanged.
         */
        private void setTypeValue(int value) {
            this.type = value;
        }

        private void setFlag(boolean value) {
            this.flag = value;
        }

        @Override
        public int getTypeValue() {
            return this.type;
        }

        @Override
        public CommandType getType() {
            CommandType result = CommandType.forNumber(this.type);
            // UNRECOGNIZED (-1) is only a placeholder returned here. It is never written, because
            // the raw stored number is what gets serialized.
            return result == null ? CommandType.UNRECOGNIZED : result;
        }

        @Override
        public boolean getFlag() {
            return this.flag;
        }

        @Override
        public int getStrategyValue() {
            return this.strategy;
        }

        @Override
        public Strategy getStrategy() {
            Strategy result = Strategy.forNumber(this.strategy);
            return result == null ? Strategy.UNRECOGNIZED : result;
        }

        @Override
        public String getText() {
            return this.text;
        }

        @Override
        public ByteString getTextBytes() {
            // A new ByteString is built on every call, so callers that check bytes often should
            // keep the result.
            return ByteString.copyFromUtf8(this.text);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Payload();
                case IS_INITIALIZED:
                    // Returning the default instance, which is non-null, reports the message as
                    // initialized. No field here is required.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new AlphaCommandBuilder(null);
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Payload other = (Payload) arg1;
                    // Each field is passed with a "has value" flag equal to "differs from the
                    // default". This lets a merge copy only the fields set on the other side:
                    // zero, false and the empty string count as unset.
                    this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);
                    // The boolean itself serves as its own presence flag, so merging a false flag
                    // never overwrites a true one.
                    this.flag = visitor.visitBoolean(this.flag, this.flag, other.flag, other.flag);
                    this.strategy = visitor.visitInt(this.strategy != 0, this.strategy, other.strategy != 0, other.strategy);
                    this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                    // mergeVisitor is assigned but never read.
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            // Tags: 8 type, 16 flag, 24 strategy, 34 text
                            int tag = input.readTag();
                            // A tag of 0 marks the end of input, so the loop stops here instead of
                            // trying to skip it.
                            if (tag != 0) {
                                if (tag == 8) {
                                    // The raw enum number is stored even when it matches no
                                    // CommandType constant, so unknown values survive a parse and
                                    // re-serialize. getType reports them as UNRECOGNIZED.
                                    this.type = input.readEnum();
                                    continue;
                                }
                                if (tag == 16) {
                                    this.flag = input.readBool();
                                    continue;
                                }
                                if (tag == 24) {
                                    this.strategy = input.readEnum();
                                    continue;
                                }
                                if (tag == 34) {
                                    // The string must be valid UTF-8, so a malformed text field
                                    // fails the whole parse instead of being stored as is.
                                    this.text = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped and dropped, not kept. skipField
                                // returns false on an end-group tag, and that also ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so parse errors are
                            // wrapped in a RuntimeException. The partly filled message is attached
                            // to the error so callers can inspect what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into InvalidProtocolBufferException
                            // first, so every parse failure reaches the caller as the same type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. The second check keeps two racing
                    // threads from both creating one.
                    if (PARSER == null) {
                        synchronized (Payload.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both break out of the switch
            // and end up here.
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is reused after that,
            // which only stays correct because a built message is not changed afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // Fields equal to their default are left out, in the same way as in writeTo. Both
                // methods must apply the same rules, or the cached size will not match the bytes
                // written.
                if (this.type != CommandType.CommandType_Default.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.type);
                }

                if (this.flag) {
                    size += CodedOutputStream.computeBoolSize(2, this.flag);
                }

                // Only enum number 0 is omitted, so an unknown strategy number kept from parsing
                // is still counted and written out.
                if (this.strategy != Strategy.CommandStrategy_Default.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(3, this.strategy);
                }

                if (!this.text.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(4, this.getText());
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Field numbers 1 to 4 must agree with the *_FIELD_NUMBER constants and with the tags
            // read in MERGE_FROM_STREAM.
            if (this.type != CommandType.CommandType_Default.getNumber()) {
                output.writeEnum(1, this.type);
            }

            if (this.flag) {
                output.writeBool(2, this.flag);
            }

            if (this.strategy != Strategy.CommandStrategy_Default.getNumber()) {
                output.writeEnum(3, this.strategy);
            }

            if (!this.text.isEmpty()) {
                output.writeString(4, this.getText());
            }

        }

        public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Payload parseFrom(InputStream input) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Payload parseDelimitedFrom(InputStream input) throws IOException {
            return (Payload)parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Payload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Payload)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Payload parseFrom(CodedInputStream input) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlphaCommandBuilder newBuilder() {
            return (AlphaCommandBuilder)DEFAULT_INSTANCE.toBuilder();
        }

        public static AlphaCommandBuilder newBuilder(Payload prototype) {
            // Starts from the default instance and merges the prototype in, so only the
            // prototype's non-default fields get copied.
            return (AlphaCommandBuilder)DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<Payload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // The shared default instance is frozen once at class load, since every builder and
            // parse starts from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static enum Strategy implements Internal.EnumLite {
            CommandStrategy_Default(0),
            Alpha(1),
            User(2),
            /**
             * UNRECOGNIZED has number -1 and is not matched by forNumber, so forNumber(-1) returns
             * null like any other unknown number.
             */
            UNRECOGNIZED(-1),;

            public static final int CommandStrategy_Default_VALUE = 0;
            public static final int Alpha_VALUE = 1;
            public static final int User_VALUE = 2;
            private static final Internal.EnumLiteMap<Strategy> internalValueMap = new Internal.EnumLiteMap<Strategy>() {
                @Override
                public Strategy findValueByNumber(int number) {
                    return Strategy.forNumber(number);
                }
            };
            private final int value;

            private Strategy(int value) {
                this.value = value;
            }

            public static Strategy forNumber(int value) {
                switch(value) {
                    case 0:
                        return CommandStrategy_Default;
                    case 1:
                        return Alpha;
                    case 2:
                        return User;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Strategy> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Strategy valueOf(int value) {
                return forNumber(value);
            }
        }

        public static enum CommandType implements Internal.EnumLite {
            CommandType_Default(0),
            Animation(1),
            AtMe(2),
            Visible(3),
            /**
             * The same rule as Strategy: -1 is the placeholder for numbers this enum does not
             * list.
             */
            UNRECOGNIZED(-1),;

            public static final int CommandType_Default_VALUE = 0;
            public static final int Animation_VALUE = 1;
            public static final int AtMe_VALUE = 2;
            public static final int Visible_VALUE = 3;
            private static final Internal.EnumLiteMap<CommandType> internalValueMap = new Internal.EnumLiteMap<CommandType>() {
                @Override
                public CommandType findValueByNumber(int number) {
                    return CommandType.forNumber(number);
                }
            };
            private final int value;

            private CommandType(int value) {
                this.value = value;
            }

            public static CommandType forNumber(int value) {
                switch(value) {
                    case 0:
                        return CommandType_Default;
                    case 1:
                        return Animation;
                    case 2:
                        return AtMe;
                    case 3:
                        return Visible;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<CommandType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static CommandType valueOf(int value) {
                return forNumber(value);
            }
        }

        public static final class AlphaCommandBuilder extends GeneratedMessageLite.Builder<AlphaProto.Payload, AlphaProto.Payload.AlphaCommandBuilder> implements AlphaProto.AlphaCommandOrBuilder {
            public AlphaCommandBuilder(BuilderTag tag) {
                this();
            }

            private AlphaCommandBuilder() {
                super(AlphaProto.Payload.defaultInstance());
            }

            @Override
            public int getTypeValue() {
                return ((AlphaProto.Payload)this.instance).getTypeValue();
            }

            public AlphaProto.Payload.AlphaCommandBuilder setTypeValue(int value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignTypeValue((AlphaProto.Payload)this.instance, value);
                return this;
            }

            @Override
            public CommandType getType() {
                return ((AlphaProto.Payload)this.instance).getType();
            }

            public AlphaProto.Payload.AlphaCommandBuilder setType(CommandType value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignType((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearType() {
                this.copyOnWrite();
                AlphaProto.Payload.clearType((AlphaProto.Payload)this.instance);
                return this;
            }

            @Override
            public boolean getFlag() {
                return ((AlphaProto.Payload)this.instance).getFlag();
            }

            public AlphaProto.Payload.AlphaCommandBuilder setFlag(boolean value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignFlag((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearFlag() {
                this.copyOnWrite();
                AlphaProto.Payload.clearFlag((AlphaProto.Payload)this.instance);
                return this;
            }

            @Override
            public int getStrategyValue() {
                return ((AlphaProto.Payload)this.instance).getStrategyValue();
            }

            public AlphaProto.Payload.AlphaCommandBuilder setStrategyValue(int value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignStrategy((AlphaProto.Payload)this.instance, value);
                return this;
            }

            @Override
            public Strategy getStrategy() {
                return ((AlphaProto.Payload)this.instance).getStrategy();
            }

            public AlphaProto.Payload.AlphaCommandBuilder setStrategy(Strategy value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignStrategyEnum((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearStrategy() {
                this.copyOnWrite();
                AlphaProto.Payload.clearStrategy((AlphaProto.Payload)this.instance);
                return this;
            }

            @Override
            public String getText() {
                return ((AlphaProto.Payload)this.instance).getText();
            }

            @Override
            public ByteString getTextBytes() {
                return ((AlphaProto.Payload)this.instance).getTextBytes();
            }

            public AlphaProto.Payload.AlphaCommandBuilder setText(String value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignText((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder setTextBytes(ByteString value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignTextBytes((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearText() {
                this.copyOnWrite();
                AlphaProto.Payload.clearText((AlphaProto.Payload)this.instance);
                return this;
            }
        }
    }

    public interface AlphaCommandOrBuilder extends MessageLiteOrBuilder {
        int getTypeValue();

        Payload.CommandType getType();

        boolean getFlag();

        int getStrategyValue();

        Payload.Strategy getStrategy();

        String getText();

        ByteString getTextBytes();
    }

    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
        ByteString getKeyBytes();

        String getKey();

        ByteString getNicknameBytes();

        String getNickname();

        long getScore();

        String getAuthor2();

        int getFlags();

        ByteString getLabelBytes();

        String getLabel();

        long getCreatedAt();

        ByteString getAvatarUrlBytes();
    }

}
