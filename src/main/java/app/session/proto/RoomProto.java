/*
 * Defines the wire messages for a room session on the protobuf lite runtime: a RoomMessage
 * envelope carries a version number and at most one payload, which is a RoomSendMessage,
 * RoomSendAck, RoomPushMessage or RoomPushAck, and the RoomSendType and RoomPushType codes tag the
 * kind of send or push. Each message class keeps one frozen DEFAULT_INSTANCE. It is the starting
 * point for parsing and for new builders, and it is what getters hand back for unset sub-messages.
 * Builders change their private instance only after copyOnWrite, through the class's static
 * helpers, which forward to private field methods. Incoming bytes go through the static parse
 * methods, which pass DEFAULT_INSTANCE to the library; the library then calls dynamicMethod for a
 * fresh instance and fills it in the MERGE_FROM_STREAM loop. On the way out, getSerializedSize and
 * writeTo encode only fields that differ from their defaults, in field-number order.
 */
package app.session.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Holds the nested message, builder and enum types and has no state of its own; the private
 * constructor below keeps it from being instantiated.
 */
public final class RoomProto {
    private RoomProto() {
    }

    /**
     * None of the messages here declare extensions, so there is nothing to add and the registry
     * passed in is left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by RoomSendAck and its builder, so code can read an acknowledgement
     * without knowing whether it is finished. Each text field has a String getter and a Bytes
     * getter; the Bytes form is the same text encoded as UTF-8.
     */
    public interface RoomSendAckOrBuilder extends MessageLiteOrBuilder {
        ByteString getContentBytes();

        String getContent();

        String getMsgId();

        ByteString getMsgIdBytes();

        String getSender();

        ByteString getSenderBytes();

        int getSeq();

        long getTimestamp();
    }

    /**
     * Read-only view shared by RoomSendMessage and its builder. getSendType maps the stored number
     * to a constant, giving UNRECOGNIZED for numbers it doesn't know, while getSendTypeValue
     * returns the raw number; getPayload is opaque bytes that are never decoded as text.
     */
    public interface RoomSendMessageOrBuilder extends MessageLiteOrBuilder {
        String getMsgId();

        ByteString getMsgIdBytes();

        ByteString getRoomNameBytes();

        String getDescription();

        ByteString getDescriptionBytes();

        String getContent();

        int getCount();

        RoomSendType getSendType();

        String getRoomId();

        ByteString getRoomIdBytes();

        long getTimestamp();

        ByteString getContentBytes();

        ByteString getPayload();

        String getRoomName();

        int getSendTypeValue();
    }

    /**
     * Read-only view shared by RoomPushAck and its builder; it has the RoomSendAck getters plus
     * uid and nickname, each with a String and a UTF-8 Bytes form.
     */
    public interface RoomPushAckOrBuilder extends MessageLiteOrBuilder {
        ByteString getContentBytes();

        String getContent();

        String getMsgId();

        ByteString getMsgIdBytes();

        String getSender();

        ByteString getSenderBytes();

        ByteString getUidBytes();

        String getUid();

        ByteString getNicknameBytes();

        int getSeq();

        String getNickname();

        long getTimestamp();
    }

    /**
     * Read-only view shared by RoomPushMessage and its builder; pushType comes both as a constant
     * (UNRECOGNIZED for unknown numbers) and as the raw int from getPushTypeValue.
     */
    public interface RoomPushMessageOrBuilder extends MessageLiteOrBuilder {
        String getMsgId();

        ByteString getMsgIdBytes();

        ByteString getTitleBytes();

        ByteString getRoomNameBytes();

        String getDescription();

        String getSender();

        ByteString getSenderBytes();

        ByteString getDescriptionBytes();

        String getContent();

        int getCount();

        RoomPushType getPushType();

        String getRoomId();

        ByteString getRoomIdBytes();

        long getTimestamp();

        ByteString getContentBytes();

        ByteString getPayload();

        String getTitle();

        String getRoomName();

        int getPushTypeValue();
    }

    /**
     * Read-only view of the envelope. getPayloadCase says which of the four payload getters holds
     * real data; the other three return their type's default instance, not null, so a caller must
     * check the case to tell an empty payload from a missing one.
     */
    public interface RoomMessageOrBuilder extends MessageLiteOrBuilder {
        RoomSendMessage getRoomSendMessage();

        RoomMessage.PayloadCase getPayloadCase();

        int getVersion();

        RoomPushMessage getRoomPushMessage();

        RoomSendAck getRoomSendAck();

        RoomPushAck getRoomPushAck();
    }

    /**
     * Push kind codes carried as an enum number on the wire. UNRECOGNIZED (-1) is never returned
     * by forNumber; RoomPushMessage.getPushType gives it when the stored number has no constant
     * here, for example a 7 read from a peer.
     */
    public enum RoomPushType implements Internal.EnumLite {
        ROOM_PUSH_DEFAULT(0),
        ROOM_PUSH_COMMAND(1),
        ROOM_PUSH_MESSAGE(2),
        ROOM_PUSH_C2C_MESSAGE(3),
        ROOM_PUSH_DISMISS(4),
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of the numbers above, usable as switch labels on a raw value from
         * getPushTypeValue.
         */
        public static final int ROOM_PUSH_C2C_MESSAGE_VALUE = 3;
        public static final int ROOM_PUSH_COMMAND_VALUE = 1;
        public static final int ROOM_PUSH_DEFAULT_VALUE = 0;
        public static final int ROOM_PUSH_DISMISS_VALUE = 4;
        public static final int ROOM_PUSH_MESSAGE_VALUE = 2;
        /**
         * Number-to-constant lookup handed to the protobuf runtime; it defers to forNumber, so an
         * unknown number maps to null.
         */
        private static final Internal.EnumLiteMap<RoomPushType> internalValueMap = new Internal.EnumLiteMap<RoomPushType>() {
            @Override
            public RoomPushType findValueByNumber(int i) {
                return RoomPushType.forNumber(i);
            }
        };
        /**
         * Wire number passed to the constructor and returned by getNumber.
         */
        private final int value;

        private RoomPushType(int i) {
            this.value = i;
        }

        public static Internal.EnumLiteMap<RoomPushType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Maps a wire number to its constant and returns null for anything outside 0 to 4, -1
         * included, so callers must handle null. Example: forNumber(4) passes the four equality
         * tests and the i != 4 test and returns ROOM_PUSH_DISMISS; forNumber(9) fails i != 4 and
         * returns null.
         */
        public static RoomPushType forNumber(int i) {
            if (i == 0) {
                return ROOM_PUSH_DEFAULT;
            }
            if (i == 1) {
                return ROOM_PUSH_COMMAND;
            }
            if (i == 2) {
                return ROOM_PUSH_MESSAGE;
            }
            if (i == 3) {
                return ROOM_PUSH_C2C_MESSAGE;
            }
            // Any number that got this far and isn't 4 has no constant.
            if (i != 4) {
                return null;
            }
            return ROOM_PUSH_DISMISS;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Older name for forNumber with the same null-on-unknown result; it overloads, and does
         * not replace, the enum's built-in valueOf(String).
         */
        @Deprecated
        public static RoomPushType valueOf(int i) {
            return forNumber(i);
        }
    }

    /**
     * Send kind codes a client puts into RoomSendMessage, numbered 0 to 6 on the wire. As with
     * RoomPushType, UNRECOGNIZED is only what RoomSendMessage.getSendType reports for an unknown
     * stored number; forNumber never returns it.
     */
    public enum RoomSendType implements Internal.EnumLite {
        ROOM_SEND_DEFAULT(0),
        ROOM_SEND_COMMAND(1),
        ROOM_SEND_MESSAGE(2),
        ROOM_USER_JOIN(3),
        ROOM_USER_LEAVE(4),
        ROOM_SEND_C2C_MESSAGE(5),
        ROOM_SEND_HEART_BEAT(6),
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of the numbers above, usable as switch labels on the raw value from
         * getSendTypeValue.
         */
        public static final int ROOM_SEND_C2C_MESSAGE_VALUE = 5;
        public static final int ROOM_SEND_COMMAND_VALUE = 1;
        public static final int ROOM_SEND_DEFAULT_VALUE = 0;
        public static final int ROOM_SEND_HEART_BEAT_VALUE = 6;
        public static final int ROOM_SEND_MESSAGE_VALUE = 2;
        public static final int ROOM_USER_JOIN_VALUE = 3;
        public static final int ROOM_USER_LEAVE_VALUE = 4;
        /**
         * Lookup for the protobuf runtime; unknown numbers map to null through forNumber.
         */
        private static final Internal.EnumLiteMap<RoomSendType> internalValueMap = new Internal.EnumLiteMap<RoomSendType>() {
            @Override
            public RoomSendType findValueByNumber(int i) {
                return RoomSendType.forNumber(i);
            }
        };
        /**
         * Wire number of the constant, returned by getNumber.
         */
        private final int value;

        private RoomSendType(int i) {
            this.value = i;
        }

        public static Internal.EnumLiteMap<RoomSendType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Example: forNumber(6) returns ROOM_SEND_HEART_BEAT; forNumber(7) and forNumber(-1) reach
         * default and return null.
         */
        public static RoomSendType forNumber(int i) {
            switch (i) {
                case 0:
                    return ROOM_SEND_DEFAULT;
                case 1:
                    return ROOM_SEND_COMMAND;
                case 2:
                    return ROOM_SEND_MESSAGE;
                case 3:
                    return ROOM_USER_JOIN;
                case 4:
                    return ROOM_USER_LEAVE;
                case 5:
                    return ROOM_SEND_C2C_MESSAGE;
                case 6:
                    return ROOM_SEND_HEART_BEAT;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Same lookup as forNumber under the older name; unknown numbers give null.
         */
        @Deprecated
        public static RoomSendType valueOf(int i) {
            return forNumber(i);
        }
    }

    /**
     * Envelope holding a version number (field 1) and at most one payload from fields 2 to 5. The
     * payload lives in the single Object slot payload_, with payloadCase_ recording its field
     * number, so setting any payload replaces the one before: a message can't hold a send and an
     * ack at once.
     */
    public static final class RoomMessage extends GeneratedMessageLite<RoomMessage, RoomMessage.RoomMessageBuilder> implements RoomMessageOrBuilder {
        /**
         * Wire field numbers. The payload numbers double as payloadCase_ values, so case 5 means
         * payload_ holds a RoomPushAck and case 2 a RoomSendMessage.
         */
        public static final int ROOM_PUSH_ACK_FIELD_NUMBER = 5;
        public static final int ROOM_PUSH_MESSAGE_FIELD_NUMBER = 4;
        public static final int ROOM_SEND_ACK_FIELD_NUMBER = 3;
        public static final int ROOM_SEND_MESSAGE_FIELD_NUMBER = 2;
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Frozen empty envelope made in the static block; parsing, new builders and
         * getDefaultInstance all start from it.
         */
        private static final RoomMessage DEFAULT_INSTANCE;
        /**
         * Created lazily in dynamicMethod(GET_PARSER); volatile so that a thread reading it
         * non-null also sees the parser fully built.
         */
        private static volatile Parser<RoomMessage> PARSER;
        // Holds the message of the one-of payload; payloadCase_ tells which field number it belongs to.
        private Object payload_;
        /**
         * 0 means no payload. Each assignment in this class stores 0 or one of the field numbers 2
         * to 5, which are exactly the values PayloadCase.forNumber maps to constants.
         */
        private int payloadCase_ = 0;
        /**
         * Field 1. Zero also means unset, so a version of 0 is never written to the wire and reads
         * back as 0.
         */
        private int version_;

        static {
            // Built once at class load and marked immutable, so the shared default keeps its empty
            // state; builders copy before changing anything.
            RoomMessage roomMessage = new RoomMessage();
            DEFAULT_INSTANCE = roomMessage;
            roomMessage.makeImmutable();
        }

        /**
         * Private, so instances come only from the static block and
         * dynamicMethod(NEW_MUTABLE_INSTANCE); outside code builds messages through
         * RoomMessageBuilder.
         */
        private RoomMessage() {
        }

        /**
         * The static helpers from here on are what RoomMessageBuilder calls to change its
         * instance; each forwards to a private method. They change the message passed in directly,
         * without copying, and the builder calls copyOnWrite first so the instance it passes is
         * its own.
         */
        public static void clearPayload(RoomMessage roomMessage) {
            roomMessage.clearPayloadInternal();
        }

        public static void clearRoomPushAck(RoomMessage roomMessage) {
            roomMessage.clearRoomPushAckInternal();
        }

        public static void clearRoomPushMessage(RoomMessage roomMessage) {
            roomMessage.clearRoomPushMessageInternal();
        }

        public static void clearRoomSendAck(RoomMessage roomMessage) {
            roomMessage.clearRoomSendAckInternal();
        }

        public static void clearRoomSendMessage(RoomMessage roomMessage) {
            roomMessage.clearRoomSendMessageInternal();
        }

        public static void clearVersion(RoomMessage roomMessage) {
            roomMessage.clearVersionInternal();
        }

        /**
         * Both return the same shared frozen envelope; the builder constructor uses
         * defaultInstance().
         */
        public static RoomMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RoomMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Forward to the private merge methods, which combine the argument with the current
         * payload only when that payload is of the same kind and otherwise replace it.
         */
        public static void mergeRoomPushAck(RoomMessage roomMessage, RoomPushAck roomPushAck) {
            roomMessage.mergeRoomPushAckInternal(roomPushAck);
        }

        public static void mergeRoomPushMessage(RoomMessage roomMessage, RoomPushMessage roomPushMessage) {
            roomMessage.mergeRoomPushMessageInternal(roomPushMessage);
        }

        public static void mergeRoomSendAck(RoomMessage roomMessage, RoomSendAck roomSendAck) {
            roomMessage.mergeRoomSendAckInternal(roomSendAck);
        }

        public static void mergeRoomSendMessage(RoomMessage roomMessage, RoomSendMessage roomSendMessage) {
            roomMessage.mergeRoomSendMessageInternal(roomSendMessage);
        }

        /**
         * toBuilder on the empty default gives a builder whose instance starts at version 0 with
         * no payload.
         */
        public static RoomMessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the empty default and merges the argument in, so the builder begins with the
         * argument's version and payload; the argument itself is not changed.
         */
        public static RoomMessageBuilder newBuilderFrom(RoomMessage roomMessage) {
            return (RoomMessageBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(roomMessage);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one RoomMessage, which
         * lets several messages follow each other in one stream; parseFromStream instead reads
         * until the stream ends.
         */
        public static RoomMessage parseDelimitedFromStream(InputStream inputStream) throws IOException {
            return (RoomMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Same as above with a registry; the MERGE_FROM_STREAM loops in this class only pass it
         * along to nested readMessage calls.
         */
        public static RoomMessage parseDelimitedFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Parses a whole array as one RoomMessage, throwing InvalidProtocolBufferException on
         * malformed input. An empty array is valid: the first readTag returns 0, so the result has
         * version 0 and no payload.
         */
        public static RoomMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomMessage parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        /**
         * Parses a ByteString the same way as a byte array; a zero-length ByteString gives the
         * empty envelope.
         */
        public static RoomMessage parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RoomMessage parseFromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * Reads from a caller-owned CodedInputStream; parsing stops when readTag returns 0, which
         * the stream reports at its end or at its current limit.
         */
        public static RoomMessage parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RoomMessage parseFromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one message; use the delimited form when more data
         * follows on the same stream.
         */
        public static RoomMessage parseFromStream(InputStream inputStream) throws IOException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomMessage parseFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Returns the parser made by dynamicMethod(GET_PARSER); once created, every call returns
         * the same object.
         */
        public static Parser<RoomMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Store the given payload and switch payloadCase_ to its field number, dropping any
         * payload of another kind.
         */
        public static void setRoomPushAck(RoomMessage roomMessage, RoomPushAck roomPushAck) {
            roomMessage.setRoomPushAckInternal(roomPushAck);
        }

        /**
         * Stores the builder's build() result at this moment, so later changes to that builder
         * don't show up in this message.
         */
        public static void setRoomPushAckBuilder(RoomMessage roomMessage, RoomPushAck.RoomPushAckBuilder roomPushAckBuilder) {
            roomMessage.setRoomPushAckBuilderInternal(roomPushAckBuilder);
        }

        public static void setRoomPushMessage(RoomMessage roomMessage, RoomPushMessage roomPushMessage) {
            roomMessage.setRoomPushMessageInternal(roomPushMessage);
        }

        public static void setRoomPushMessageBuilder(RoomMessage roomMessage, RoomPushMessage.RoomPushMessageBuilder roomPushMessageBuilder) {
            roomMessage.setRoomPushMessageBuilderInternal(roomPushMessageBuilder);
        }

        public static void setRoomSendAck(RoomMessage roomMessage, RoomSendAck roomSendAck) {
            roomMessage.setRoomSendAckInternal(roomSendAck);
        }

        public static void setRoomSendAckBuilder(RoomMessage roomMessage, RoomSendAck.RoomSendAckBuilder roomSendAckBuilder) {
            roomMessage.setRoomSendAckBuilderInternal(roomSendAckBuilder);
        }

        public static void setRoomSendMessage(RoomMessage roomMessage, RoomSendMessage roomSendMessage) {
            roomMessage.setRoomSendMessageInternal(roomSendMessage);
        }

        public static void setRoomSendMessageBuilder(RoomMessage roomMessage, RoomSendMessage.RoomSendMessageBuilder roomSendMessageBuilder) {
            roomMessage.setRoomSendMessageBuilderInternal(roomSendMessageBuilder);
        }

        /**
         * Any int is stored; a negative version still serializes, taking ten value bytes under
         * int32 encoding.
         */
        public static void setVersion(RoomMessage roomMessage, int i) {
            roomMessage.setVersionInternal(i);
        }

        /**
         * Drops whichever payload is set; the payload getters then return default instances and
         * getPayloadCase returns ELEMENT_NOT_SET.
         */
        private void clearPayloadInternal() {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }

        /**
         * Clears only when the push ack is the current payload; if, say, a RoomSendMessage is set
         * (case 2), nothing changes.
         */
        private void clearRoomPushAckInternal() {
            if (this.payloadCase_ == 5) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            }
        }

        /**
         * Same guard for case 4: any other payload is left in place.
         */
        private void clearRoomPushMessageInternal() {
            if (this.payloadCase_ == 4) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            }
        }

        /**
         * Same guard for case 3.
         */
        private void clearRoomSendAckInternal() {
            if (this.payloadCase_ == 3) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            }
        }

        /**
         * Same guard for case 2.
         */
        private void clearRoomSendMessageInternal() {
            if (this.payloadCase_ == 2) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            }
        }

        /**
         * Back to 0, which writeTo and getSerializedSize treat as absent.
         */
        private void clearVersionInternal() {
            this.version_ = 0;
        }

        /**
         * Replaces the payload when another kind is set or the slot holds the shared default ack;
         * otherwise merges. Merging copies only non-default fields of the argument, so a current
         * ack of seq 3, sender "a" merged with an argument of seq 0, content "x" gives seq 3,
         * sender "a", content "x". Either way the case ends as 5.
         */
        private void mergeRoomPushAckInternal(RoomPushAck roomPushAck) {
            if (this.payloadCase_ != 5 || this.payload_ == RoomPushAck.getDefaultInstance()) {
                this.payload_ = roomPushAck;
            } else {
                // newBuilderFrom works on a copy of the current ack, so the old ack object, which
                // other messages may reference, is left as it was and the merged result is a new
                // object.
                this.payload_ = ((RoomPushAck.RoomPushAckBuilder) RoomPushAck.newBuilderFrom((RoomPushAck) this.payload_).mergeFrom(roomPushAck)).buildPartial();
            }
            this.payloadCase_ = 5;
        }

        /**
         * Same replace-or-merge rule as mergeRoomPushAckInternal, ending with case 4.
         */
        private void mergeRoomPushMessageInternal(RoomPushMessage roomPushMessage) {
            if (this.payloadCase_ != 4 || this.payload_ == RoomPushMessage.getDefaultInstance()) {
                this.payload_ = roomPushMessage;
            } else {
                this.payload_ = ((RoomPushMessage.RoomPushMessageBuilder) RoomPushMessage.newBuilderFrom((RoomPushMessage) this.payload_).mergeFrom(roomPushMessage)).buildPartial();
            }
            this.payloadCase_ = 4;
        }

        /**
         * Same replace-or-merge rule, ending with case 3.
         */
        private void mergeRoomSendAckInternal(RoomSendAck roomSendAck) {
            if (this.payloadCase_ != 3 || this.payload_ == RoomSendAck.getDefaultInstance()) {
                this.payload_ = roomSendAck;
            } else {
                this.payload_ = ((RoomSendAck.RoomSendAckBuilder) RoomSendAck.newBuilderFrom((RoomSendAck) this.payload_).mergeFrom(roomSendAck)).buildPartial();
            }
            this.payloadCase_ = 3;
        }

        /**
         * Same replace-or-merge rule, ending with case 2.
         */
        private void mergeRoomSendMessageInternal(RoomSendMessage roomSendMessage) {
            if (this.payloadCase_ != 2 || this.payload_ == RoomSendMessage.getDefaultInstance()) {
                this.payload_ = roomSendMessage;
            } else {
                this.payload_ = ((RoomSendMessage.RoomSendMessageBuilder) RoomSendMessage.newBuilderFrom((RoomSendMessage) this.payload_).mergeFrom(roomSendMessage)).buildPartial();
            }
            this.payloadCase_ = 2;
        }

        /**
         * build() is evaluated before either field is assigned, so a null builder throws
         * NullPointerException with the old payload and case still in place.
         */
        private void setRoomPushAckBuilderInternal(RoomPushAck.RoomPushAckBuilder roomPushAckBuilder) {
            this.payload_ = roomPushAckBuilder.build();
            this.payloadCase_ = 5;
        }

        /**
         * Null is rejected before any field changes, so on failure the previous payload and case
         * stay as they were.
         */
        private void setRoomPushAckInternal(RoomPushAck roomPushAck) {
            Objects.requireNonNull(roomPushAck);
            this.payload_ = roomPushAck;
            this.payloadCase_ = 5;
        }

        /**
         * Stores the push message the builder holds right now, case 4.
         */
        private void setRoomPushMessageBuilderInternal(RoomPushMessage.RoomPushMessageBuilder roomPushMessageBuilder) {
            this.payload_ = roomPushMessageBuilder.build();
            this.payloadCase_ = 4;
        }

        /**
         * Rejects null first, then stores the push message as case 4.
         */
        private void setRoomPushMessageInternal(RoomPushMessage roomPushMessage) {
            Objects.requireNonNull(roomPushMessage);
            this.payload_ = roomPushMessage;
            this.payloadCase_ = 4;
        }

        /**
         * Stores the send ack the builder holds right now, case 3.
         */
        private void setRoomSendAckBuilderInternal(RoomSendAck.RoomSendAckBuilder roomSendAckBuilder) {
            this.payload_ = roomSendAckBuilder.build();
            this.payloadCase_ = 3;
        }

        /**
         * Rejects null first, then stores the send ack as case 3.
         */
        private void setRoomSendAckInternal(RoomSendAck roomSendAck) {
            Objects.requireNonNull(roomSendAck);
            this.payload_ = roomSendAck;
            this.payloadCase_ = 3;
        }

        /**
         * Stores the send message the builder holds right now, case 2.
         */
        private void setRoomSendMessageBuilderInternal(RoomSendMessage.RoomSendMessageBuilder roomSendMessageBuilder) {
            this.payload_ = roomSendMessageBuilder.build();
            this.payloadCase_ = 2;
        }

        /**
         * Rejects null first, then stores the send message as case 2.
         */
        private void setRoomSendMessageInternal(RoomSendMessage roomSendMessage) {
            Objects.requireNonNull(roomSendMessage);
            this.payload_ = roomSendMessage;
            this.payloadCase_ = 2;
        }

        private void setVersionInternal(int i) {
            this.version_ = i;
        }

        /**
         * Converts the stored number to its constant; since payloadCase_ only takes 0, 2, 3, 4 or
         * 5 in this class, the result is never null.
         */
        @Override
        public PayloadCase getPayloadCase() {
            return PayloadCase.forNumber(this.payloadCase_);
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        /**
         * Returns the stored ack only when the case is 5 and the shared default ack otherwise, so
         * the result is never null.
         */
        @Override
        public RoomPushAck getRoomPushAck() {
            return this.payloadCase_ == 5 ? (RoomPushAck) this.payload_ : RoomPushAck.getDefaultInstance();
        }

        /**
         * Case 4 gives the stored push message; any other case gives the shared default.
         */
        @Override
        public RoomPushMessage getRoomPushMessage() {
            return this.payloadCase_ == 4 ? (RoomPushMessage) this.payload_ : RoomPushMessage.getDefaultInstance();
        }

        /**
         * Case 3 gives the stored send ack; any other case gives the shared default.
         */
        @Override
        public RoomSendAck getRoomSendAck() {
            if (this.payloadCase_ == 3) {
                return (RoomSendAck) this.payload_;
            }
            return RoomSendAck.getDefaultInstance();
        }

        @Override
        public RoomSendMessage getRoomSendMessage() {
            // Case 2 gives the stored send message; any other case gives the shared default.
            return this.payloadCase_ == 2 ? (RoomSendMessage) this.payload_ : RoomSendMessage.getDefaultInstance();
        }

        /**
         * Sums the encoded size of each present field and caches it in memoizedSerializedSize,
         * where -1 means not yet computed. The setters here never reset that cache, so the size
         * should be taken only once the fields stop changing. Example: version 1 and no payload
         * gives 1 tag byte plus 1 value byte, 2 in all.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int version = this.version_;
            // computeInt32Size counts the tag and the varint value; negative int32 values are
            // sign-extended, so a version of -1 costs 1 + 10 = 11 bytes.
            int size = version != 0 ? CodedOutputStream.computeInt32Size(1, version) + 0 : 0;
            // At most one of these four tests passes, since each compares the same payloadCase_
            // with a different number. computeMessageSize counts tag, length prefix and the
            // sub-message's own getSerializedSize.
            if (this.payloadCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (RoomSendMessage) this.payload_);
            }
            if (this.payloadCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3, (RoomSendAck) this.payload_);
            }
            if (this.payloadCase_ == 4) {
                size += CodedOutputStream.computeMessageSize(4, (RoomPushMessage) this.payload_);
            }
            if (this.payloadCase_ == 5) {
                size += CodedOutputStream.computeMessageSize(5, (RoomPushAck) this.payload_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes exactly the fields getSerializedSize counted, under the same conditions and in
         * the same order; the two must change together, or a length prefix written for this
         * message by an enclosing one would not match the bytes that follow.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int version = this.version_;
            if (version != 0) {
                codedOutputStream.writeInt32(1, version);
            }
            // Only the set payload goes out; with no payload and version 0 nothing is written, so
            // the default envelope encodes to zero bytes.
            if (this.payloadCase_ == 2) {
                codedOutputStream.writeMessage(2, (RoomSendMessage) this.payload_);
            }
            if (this.payloadCase_ == 3) {
                codedOutputStream.writeMessage(3, (RoomSendAck) this.payload_);
            }
            if (this.payloadCase_ == 4) {
                codedOutputStream.writeMessage(4, (RoomPushMessage) this.payload_);
            }
            if (this.payloadCase_ == 5) {
                codedOutputStream.writeMessage(5, (RoomPushAck) this.payload_);
            }
        }

        /**
         * Names for the values of payloadCase_, ELEMENT_NOT_SET being 0. The numbers match the
         * payload field numbers, not the constants' ordinal positions.
         */
        public enum PayloadCase implements Internal.EnumLite {
            ROOMSENDMESSAGE(2),
            ROOMSENDACK(3),
            ROOMPUSHMESSAGE(4),
            ROOMPUSHACK(5),
            ELEMENT_NOT_SET(0);

            private final int value;

            private PayloadCase(int i) {
                this.value = i;
            }

            /**
             * Maps 0 and 2 to 5 to constants and anything else, 1 included since field 1 is the
             * version and not a payload, to null.
             */
            public static PayloadCase forNumber(int i) {
                if (i == 0) {
                    return ELEMENT_NOT_SET;
                }
                if (i == 2) {
                    return ROOMSENDMESSAGE;
                }
                if (i == 3) {
                    return ROOMSENDACK;
                }
                if (i == 4) {
                    return ROOMPUSHMESSAGE;
                }
                if (i != 5) {
                    return null;
                }
                return ROOMPUSHACK;
            }

            /**
             * Same lookup as forNumber under the older name.
             */
            @Deprecated
            public static PayloadCase valueOf(int i) {
                return forNumber(i);
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Single dispatch point through which the protobuf runtime asks this class for a parser, a
         * fresh instance, a builder, a merge or a parse; obj and obj2 mean different things for
         * each operation, as the casts in each branch show.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                // Double-checked lazy creation: the unlocked read skips the lock once a parser
                // exists, and the second read inside the lock stops two racing threads from each
                // storing their own parser.
                case GET_PARSER: {
                    Parser<RoomMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                // Blank mutable instance that the runtime fills when parsing or copying.
                case NEW_MUTABLE_INSTANCE:
                    return new RoomMessage();
                // obj is the visitor and obj2 the other message; each visit call gets both sides'
                // presence flags and values and returns the value this side keeps. With
                // MergeFromVisitor, a value present on the other side wins.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    RoomMessage roomMessage = (RoomMessage) obj2;
                    // Presence means non-zero, so merging in a message with version 0 keeps this
                    // side's version: 2 merged with 0 stays 2, while 2 merged with 3 becomes 3.
                    this.version_ = visitor.visitInt(this.version_ != 0, this.version_, roomMessage.version_ != 0, roomMessage.version_);
                    // Dispatches on the other message's payload; the first flag tells the visitor
                    // whether this side already holds the same kind, which decides between merging
                    // the two sub-messages and taking the other's.
                    switch (roomMessage.getPayloadCase()) {
                        case ROOMSENDMESSAGE:
                            this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 2, this.payload_, roomMessage.payload_);
                            break;
                        case ROOMSENDACK:
                            this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 3, this.payload_, roomMessage.payload_);
                            break;
                        case ROOMPUSHMESSAGE:
                            this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 4, this.payload_, roomMessage.payload_);
                            break;
                        case ROOMPUSHACK:
                            this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 5, this.payload_, roomMessage.payload_);
                            break;
                        // The other side has no payload; the visitor is told only whether this
                        // side has one, and a merge leaves this side's payload as it is.
                        case ELEMENT_NOT_SET:
                            visitor.visitOneofNotSet(this.payloadCase_ != 0);
                            break;
                        default:
                            break;
                    }
                    // The visit calls above only replace payload_, so for a merge the case number
                    // is copied from the other side afterwards; a case of 0 there means no payload
                    // came over and this side's case stays.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        int otherCase = roomMessage.payloadCase_;
                        if (otherCase != 0) {
                            this.payloadCase_ = otherCase;
                        }
                    }
                    return this;
                }
                // obj is the input and obj2 the registry. Tags are read until tag 0 (end of input
                // or current limit) or an end-group tag that skipField refuses. Each tag packs
                // field number times 8 plus wire type: 8 is field 1 as a varint, and 18, 26, 34
                // and 42 are fields 2 to 5 as length-delimited sub-messages.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                // A repeated version field just overwrites, so the last one read
                                // wins.
                                this.version_ = codedInputStream.readInt32();
                            } else if (readTag == 18) {
                                // If a RoomSendMessage is already the payload, for example from an
                                // earlier field 2 in the same input, the new one is merged onto a
                                // copy of it rather than replacing it; if another kind was set, it
                                // is replaced.
                                RoomSendMessage.RoomSendMessageBuilder roomSendMessageBuilder = this.payloadCase_ == 2 ? (RoomSendMessage.RoomSendMessageBuilder) ((RoomSendMessage) this.payload_).toBuilder() : null;
                                // readMessage reads a length prefix and parses that many bytes
                                // with the sub-message's parser, passing the registry through.
                                this.payload_ = codedInputStream.readMessage(RoomSendMessage.parser(), extensionRegistryLite);
                                if (roomSendMessageBuilder != null) {
                                    roomSendMessageBuilder.mergeFrom((RoomSendMessage) this.payload_);
                                    this.payload_ = roomSendMessageBuilder.buildPartial();
                                }
                                // Set after the read, so a read that throws leaves the case, and
                                // payload_ from this step, unchanged.
                                this.payloadCase_ = 2;
                            } else if (readTag == 26) {
                                // Same merge-or-replace handling for a send ack in field 3.
                                RoomSendAck.RoomSendAckBuilder roomSendAckBuilder = this.payloadCase_ == 3 ? (RoomSendAck.RoomSendAckBuilder) ((RoomSendAck) this.payload_).toBuilder() : null;
                                this.payload_ = codedInputStream.readMessage(RoomSendAck.parser(), extensionRegistryLite);
                                if (roomSendAckBuilder != null) {
                                    roomSendAckBuilder.mergeFrom((RoomSendAck) this.payload_);
                                    this.payload_ = roomSendAckBuilder.buildPartial();
                                }
                                this.payloadCase_ = 3;
                            } else if (readTag == 34) {
                                // Same merge-or-replace handling for a push message in field 4.
                                RoomPushMessage.RoomPushMessageBuilder roomPushMessageBuilder = this.payloadCase_ == 4 ? (RoomPushMessage.RoomPushMessageBuilder) ((RoomPushMessage) this.payload_).toBuilder() : null;
                                this.payload_ = codedInputStream.readMessage(RoomPushMessage.parser(), extensionRegistryLite);
                                if (roomPushMessageBuilder != null) {
                                    roomPushMessageBuilder.mergeFrom((RoomPushMessage) this.payload_);
                                    this.payload_ = roomPushMessageBuilder.buildPartial();
                                }
                                this.payloadCase_ = 4;
                            } else if (readTag == 42) {
                                // Same merge-or-replace handling for a push ack in field 5.
                                RoomPushAck.RoomPushAckBuilder roomPushAckBuilder = this.payloadCase_ == 5 ? (RoomPushAck.RoomPushAckBuilder) ((RoomPushAck) this.payload_).toBuilder() : null;
                                this.payload_ = codedInputStream.readMessage(RoomPushAck.parser(), extensionRegistryLite);
                                if (roomPushAckBuilder != null) {
                                    roomPushAckBuilder.mergeFrom((RoomPushAck) this.payload_);
                                    this.payload_ = roomPushAckBuilder.buildPartial();
                                }
                                this.payloadCase_ = 5;
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so a parse failure
                            // travels as a RuntimeException whose cause is the
                            // InvalidProtocolBufferException, tagged with this partly filled
                            // message through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are first turned into an
                            // InvalidProtocolBufferException with the same text, so the cause has
                            // one type whichever way the read failed.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Breaks out to the shared return of DEFAULT_INSTANCE at the end of the method, as
                // MERGE_FROM_STREAM also does.
                case GET_DEFAULT_INSTANCE:
                    break;
                case NEW_BUILDER:
                    // The builder handed out by toBuilder, and so by newBuilder and
                    // newBuilderFrom.
                    return new RoomMessageBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                // Any operation not handled above is refused with UnsupportedOperationException.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Edits a private RoomMessage held in instance, starting from the shared default. Each
         * mutator calls copyOnWrite first, which copies the instance if build() has already handed
         * it out, so earlier built messages and DEFAULT_INSTANCE stay unchanged; getters read the
         * instance directly without copying.
         */
        public static final class RoomMessageBuilder extends GeneratedMessageLite.Builder<RoomMessage, RoomMessageBuilder> implements RoomMessageOrBuilder {
            /**
             * Private; builders are obtained through newBuilder or toBuilder, which reach this
             * constructor through dynamicMethod(NEW_BUILDER).
             */
            private RoomMessageBuilder() {
                super(RoomMessage.defaultInstance());
            }

            /**
             * Removes whichever payload is set, leaving the version.
             */
            public RoomMessageBuilder clearPayload() {
                copyOnWrite();
                RoomMessage.clearPayload((RoomMessage) this.instance);
                return this;
            }

            /**
             * Clears only when the push ack is the current payload; another payload is kept.
             */
            public RoomMessageBuilder clearRoomPushAck() {
                copyOnWrite();
                RoomMessage.clearRoomPushAck((RoomMessage) this.instance);
                return this;
            }

            public RoomMessageBuilder clearRoomPushMessage() {
                copyOnWrite();
                RoomMessage.clearRoomPushMessage((RoomMessage) this.instance);
                return this;
            }

            public RoomMessageBuilder clearRoomSendAck() {
                copyOnWrite();
                RoomMessage.clearRoomSendAck((RoomMessage) this.instance);
                return this;
            }

            public RoomMessageBuilder clearRoomSendMessage() {
                copyOnWrite();
                RoomMessage.clearRoomSendMessage((RoomMessage) this.instance);
                return this;
            }

            /**
             * Reads the builder's current state; no copy is made.
             */
            @Override
            public PayloadCase getPayloadCase() {
                return ((RoomMessage) this.instance).getPayloadCase();
            }

            @Override
            public RoomPushAck getRoomPushAck() {
                return ((RoomMessage) this.instance).getRoomPushAck();
            }

            @Override
            public RoomPushMessage getRoomPushMessage() {
                return ((RoomMessage) this.instance).getRoomPushMessage();
            }

            @Override
            public RoomSendAck getRoomSendAck() {
                return ((RoomMessage) this.instance).getRoomSendAck();
            }

            @Override
            public RoomSendMessage getRoomSendMessage() {
                return ((RoomMessage) this.instance).getRoomSendMessage();
            }

            @Override
            public int getVersion() {
                return ((RoomMessage) this.instance).getVersion();
            }

            /**
             * Merges into an existing ack of the same kind and replaces any other payload; the
             * rules are in RoomMessage.mergeRoomPushAckInternal.
             */
            public RoomMessageBuilder mergeRoomPushAck(RoomPushAck roomPushAck) {
                copyOnWrite();
                RoomMessage.mergeRoomPushAck((RoomMessage) this.instance, roomPushAck);
                return this;
            }

            public RoomMessageBuilder mergeRoomPushMessage(RoomPushMessage roomPushMessage) {
                copyOnWrite();
                RoomMessage.mergeRoomPushMessage((RoomMessage) this.instance, roomPushMessage);
                return this;
            }

            public RoomMessageBuilder mergeRoomSendAck(RoomSendAck roomSendAck) {
                copyOnWrite();
                RoomMessage.mergeRoomSendAck((RoomMessage) this.instance, roomSendAck);
                return this;
            }

            public RoomMessageBuilder mergeRoomSendMessage(RoomSendMessage roomSendMessage) {
                copyOnWrite();
                RoomMessage.mergeRoomSendMessage((RoomMessage) this.instance, roomSendMessage);
                return this;
            }

            /**
             * A null argument throws NullPointerException after copyOnWrite, with the payload left
             * as it was.
             */
            public RoomMessageBuilder setRoomPushAck(RoomPushAck roomPushAck) {
                copyOnWrite();
                RoomMessage.setRoomPushAck((RoomMessage) this.instance, roomPushAck);
                return this;
            }

            /**
             * Takes a snapshot of the given builder; changing that builder later doesn't affect
             * this one.
             */
            public RoomMessageBuilder setRoomPushAckBuilder(RoomPushAck.RoomPushAckBuilder roomPushAckBuilder) {
                copyOnWrite();
                RoomMessage.setRoomPushAckBuilder((RoomMessage) this.instance, roomPushAckBuilder);
                return this;
            }

            public RoomMessageBuilder setRoomPushMessage(RoomPushMessage roomPushMessage) {
                copyOnWrite();
                RoomMessage.setRoomPushMessage((RoomMessage) this.instance, roomPushMessage);
                return this;
            }

            public RoomMessageBuilder setRoomPushMessageBuilder(RoomPushMessage.RoomPushMessageBuilder roomPushMessageBuilder) {
                copyOnWrite();
                RoomMessage.setRoomPushMessageBuilder((RoomMessage) this.instance, roomPushMessageBuilder);
                return this;
            }

            public RoomMessageBuilder setRoomSendAck(RoomSendAck roomSendAck) {
                copyOnWrite();
                RoomMessage.setRoomSendAck((RoomMessage) this.instance, roomSendAck);
                return this;
            }

            public RoomMessageBuilder setRoomSendAckBuilder(RoomSendAck.RoomSendAckBuilder roomSendAckBuilder) {
                copyOnWrite();
                RoomMessage.setRoomSendAckBuilder((RoomMessage) this.instance, roomSendAckBuilder);
                return this;
            }

            public RoomMessageBuilder setRoomSendMessage(RoomSendMessage roomSendMessage) {
                copyOnWrite();
                RoomMessage.setRoomSendMessage((RoomMessage) this.instance, roomSendMessage);
                return this;
            }

            public RoomMessageBuilder setRoomSendMessageBuilder(RoomSendMessage.RoomSendMessageBuilder roomSendMessageBuilder) {
                copyOnWrite();
                RoomMessage.setRoomSendMessageBuilder((RoomMessage) this.instance, roomSendMessageBuilder);
                return this;
            }

            /**
             * Any int is kept; 0 is the same as clearing, since it isn't written.
             */
            public RoomMessageBuilder setVersion(int i) {
                copyOnWrite();
                RoomMessage.setVersion((RoomMessage) this.instance, i);
                return this;
            }

            /**
             * Back to 0, which is not written to the wire.
             */
            public RoomMessageBuilder clearVersion() {
                copyOnWrite();
                RoomMessage.clearVersion((RoomMessage) this.instance);
                return this;
            }
        }
    }

    /**
     * Client-to-room message: msg id, send type, room id and name, a count, opaque payload bytes,
     * text content, a timestamp and a description, fields 1 to 9 on the wire. Every field is a
     * plain value whose default (empty text, empty bytes, 0) means absent, so setting a field to
     * its default is the same as clearing it.
     */
    public static final class RoomSendMessage extends GeneratedMessageLite<RoomSendMessage, RoomSendMessage.RoomSendMessageBuilder> implements RoomSendMessageOrBuilder {
        /**
         * Wire field numbers, not in declaration order; the tags in MERGE_FROM_STREAM are these
         * numbers times 8 plus the wire type.
         */
        public static final int CONTENT_FIELD_NUMBER = 7;
        public static final int COUNT_FIELD_NUMBER = 5;
        public static final int DESCRIPTION_FIELD_NUMBER = 9;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int PAYLOAD_FIELD_NUMBER = 6;
        public static final int ROOM_ID_FIELD_NUMBER = 3;
        public static final int ROOM_NAME_FIELD_NUMBER = 4;
        public static final int SEND_TYPE_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 8;
        /**
         * Frozen empty message made in the static block; every parse and new builder starts from
         * it.
         */
        private static final RoomSendMessage DEFAULT_INSTANCE;
        /**
         * Created lazily by dynamicMethod(GET_PARSER).
         */
        private static volatile Parser<RoomSendMessage> PARSER;
        /**
         * Text fields start empty and are never null: each setter rejects null and each clear
         * restores the default instance's value.
         */
        private String content_ = "";
        private int count_;
        private String description_ = "";
        private String msgId_ = "";
        /**
         * Raw bytes kept as given; unlike the text fields, no UTF-8 check is done.
         */
        private ByteString payload_ = ByteString.EMPTY;
        private String roomId_ = "";
        private String roomName_ = "";
        /**
         * Raw enum number, kept even when RoomSendType has no constant for it, so an unknown kind
         * survives a parse and a re-serialize.
         */
        private int sendType_;
        /**
         * Encoded as an unsigned 64-bit varint; the long's bits round-trip unchanged, and a
         * negative value takes ten value bytes.
         */
        private long timestamp_;

        static {
            // Built once at class load and marked immutable so the shared default stays empty.
            RoomSendMessage roomSendMessage = new RoomSendMessage();
            DEFAULT_INSTANCE = roomSendMessage;
            roomSendMessage.makeImmutable();
        }

        private RoomSendMessage() {
        }

        /**
         * The static clear and set helpers from here on change the given message in place;
         * RoomSendMessageBuilder calls copyOnWrite before using them.
         */
        public static void clearContent(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearContentInternal();
        }

        public static void clearCount(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearCountInternal();
        }

        public static void clearDescription(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearDescriptionInternal();
        }

        public static void clearMsgId(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearMsgIdInternal();
        }

        public static void clearPayload(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearPayloadInternal();
        }

        public static void clearRoomId(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearRoomIdInternal();
        }

        public static void clearRoomName(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearRoomNameInternal();
        }

        public static void clearSendType(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearSendTypeInternal();
        }

        public static void clearTimestamp(RoomSendMessage roomSendMessage) {
            roomSendMessage.clearTimestampInternal();
        }

        public static void setContent(RoomSendMessage roomSendMessage, String str) {
            roomSendMessage.setContentInternal(str);
        }

        /**
         * Forwards to the checked form that rejects bytes which aren't valid UTF-8.
         */
        public static void setContentBytes(RoomSendMessage roomSendMessage, ByteString byteString) {
            roomSendMessage.setContentBytesInternal(byteString);
        }

        public static void setCount(RoomSendMessage roomSendMessage, int count) {
            roomSendMessage.setCountInternal(count);
        }

        public static void setDescription(RoomSendMessage roomSendMessage, String str) {
            roomSendMessage.setDescriptionInternal(str);
        }

        public static void setDescriptionBytes(RoomSendMessage roomSendMessage, ByteString byteString) {
            roomSendMessage.setDescriptionBytesInternal(byteString);
        }

        public static void setMsgId(RoomSendMessage roomSendMessage, String str) {
            roomSendMessage.setMsgIdInternal(str);
        }

        public static void setMsgIdBytes(RoomSendMessage roomSendMessage, ByteString byteString) {
            roomSendMessage.setMsgIdBytesInternal(byteString);
        }

        public static void setPayload(RoomSendMessage roomSendMessage, ByteString byteString) {
            roomSendMessage.setPayloadInternal(byteString);
        }

        public static void setRoomId(RoomSendMessage roomSendMessage, String str) {
            roomSendMessage.setRoomIdInternal(str);
        }

        public static void setRoomIdBytes(RoomSendMessage roomSendMessage, ByteString byteString) {
            roomSendMessage.setRoomIdBytesInternal(byteString);
        }

        public static void setRoomName(RoomSendMessage roomSendMessage, String str) {
            roomSendMessage.setRoomNameInternal(str);
        }

        public static void setRoomNameBytes(RoomSendMessage roomSendMessage, ByteString byteString) {
            roomSendMessage.setRoomNameBytesInternal(byteString);
        }

        /**
         * Stores the constant's number; setSendTypeValue below stores any int without a check.
         */
        public static void setSendType(RoomSendMessage roomSendMessage, RoomSendType roomSendType) {
            roomSendMessage.setSendTypeInternal(roomSendType);
        }

        public static void setSendTypeValue(RoomSendMessage roomSendMessage, int value) {
            roomSendMessage.setSendTypeValueInternal(value);
        }

        public static void setTimestamp(RoomSendMessage roomSendMessage, long timestamp) {
            roomSendMessage.setTimestampInternal(timestamp);
        }

        public static RoomSendMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RoomSendMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder over an empty message: every field at its default.
         */
        public static RoomSendMessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with the argument's non-default fields; the argument is not changed.
         */
        public static RoomSendMessageBuilder newBuilderFrom(RoomSendMessage roomSendMessage) {
            return (RoomSendMessageBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(roomSendMessage);
        }

        /**
         * Reads a varint length prefix, then that many bytes as one RoomSendMessage.
         */
        public static RoomSendMessage parseDelimitedFromStream(InputStream inputStream) throws IOException {
            return (RoomSendMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomSendMessage parseDelimitedFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomSendMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Parses the whole array as one message; an empty array gives a message equal to the
         * default.
         */
        public static RoomSendMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomSendMessage parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static RoomSendMessage parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RoomSendMessage parseFromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static RoomSendMessage parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RoomSendMessage parseFromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static RoomSendMessage parseFromStream(InputStream inputStream) throws IOException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomSendMessage parseFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomSendMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * The parser from dynamicMethod(GET_PARSER); RoomMessage passes it to readMessage for
         * field 2.
         */
        public static Parser<RoomSendMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Takes the value from DEFAULT_INSTANCE rather than a literal, so a cleared field matches
         * what the field starts as and what writeTo skips.
         */
        private void clearContentInternal() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearCountInternal() {
            this.count_ = 0;
        }

        private void clearDescriptionInternal() {
            this.description_ = getDefaultInstance().getDescription();
        }

        private void clearMsgIdInternal() {
            this.msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * The default payload is empty bytes, so a cleared payload is not written.
         */
        private void clearPayloadInternal() {
            this.payload_ = getDefaultInstance().getPayload();
        }

        private void clearRoomIdInternal() {
            this.roomId_ = getDefaultInstance().getRoomId();
        }

        private void clearRoomNameInternal() {
            this.roomName_ = getDefaultInstance().getRoomName();
        }

        /**
         * 0 is ROOM_SEND_DEFAULT's number, which writeTo skips.
         */
        private void clearSendTypeInternal() {
            this.sendType_ = 0;
        }

        /**
         * 0 means no timestamp on the wire.
         */
        private void clearTimestampInternal() {
            this.timestamp_ = 0L;
        }

        /**
         * Null is rejected with NullPointerException before the field changes.
         */
        private void setContentInternal(String str) {
            Objects.requireNonNull(str);
            this.content_ = str;
        }

        /**
         * Checks the bytes are valid UTF-8, throwing IllegalArgumentException otherwise, then
         * decodes them; only the decoded String is kept, not the bytes.
         */
        private void setContentBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.content_ = byteString.toStringUtf8();
        }

        private void setCountInternal(int count) {
            this.count_ = count;
        }

        private void setDescriptionInternal(String str) {
            Objects.requireNonNull(str);
            this.description_ = str;
        }

        private void setDescriptionBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.description_ = byteString.toStringUtf8();
        }

        private void setMsgIdInternal(String str) {
            Objects.requireNonNull(str);
            this.msgId_ = str;
        }

        private void setMsgIdBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.msgId_ = byteString.toStringUtf8();
        }

        /**
         * Any non-null bytes are accepted, empty included; empty ones are then skipped on write
         * just like a cleared payload.
         */
        private void setPayloadInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.payload_ = byteString;
        }

        private void setRoomIdInternal(String str) {
            Objects.requireNonNull(str);
            this.roomId_ = str;
        }

        private void setRoomIdBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.roomId_ = byteString.toStringUtf8();
        }

        private void setRoomNameInternal(String str) {
            Objects.requireNonNull(str);
            this.roomName_ = str;
        }

        private void setRoomNameBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.roomName_ = byteString.toStringUtf8();
        }

        /**
         * Stores getNumber() of the constant.
         */
        private void setSendTypeInternal(RoomSendType roomSendType) {
            Objects.requireNonNull(roomSendType);
            this.sendType_ = roomSendType.getNumber();
        }

        /**
         * No range check: 42 is stored and written as is, and getSendType then reports
         * UNRECOGNIZED while getSendTypeValue returns 42.
         */
        private void setSendTypeValueInternal(int value) {
            this.sendType_ = value;
        }

        private void setTimestampInternal(long timestamp) {
            this.timestamp_ = timestamp;
        }

        @Override
        public String getContent() {
            return this.content_;
        }

        /**
         * Encodes the String to UTF-8 on every call, so each call builds a new ByteString.
         */
        @Override
        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        @Override
        public int getCount() {
            return this.count_;
        }

        @Override
        public String getDescription() {
            return this.description_;
        }

        @Override
        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(this.description_);
        }

        @Override
        public String getMsgId() {
            return this.msgId_;
        }

        @Override
        public ByteString getMsgIdBytes() {
            return ByteString.copyFromUtf8(this.msgId_);
        }

        /**
         * Returns the stored ByteString itself, the empty one if never set.
         */
        @Override
        public ByteString getPayload() {
            return this.payload_;
        }

        @Override
        public String getRoomId() {
            return this.roomId_;
        }

        @Override
        public ByteString getRoomIdBytes() {
            return ByteString.copyFromUtf8(this.roomId_);
        }

        @Override
        public String getRoomName() {
            return this.roomName_;
        }

        @Override
        public ByteString getRoomNameBytes() {
            return ByteString.copyFromUtf8(this.roomName_);
        }

        /**
         * The raw number, which may have no RoomSendType constant.
         */
        @Override
        public int getSendTypeValue() {
            return this.sendType_;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Same dispatch as RoomMessage.dynamicMethod; only VISIT and MERGE_FROM_STREAM differ,
         * since this message has plain fields and no payload one-of.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                // Lazy double-checked creation of the one shared parser.
                case GET_PARSER: {
                    Parser<RoomSendMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomSendMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case NEW_MUTABLE_INSTANCE:
                    return new RoomSendMessage();
                // Each field merges on presence, meaning non-empty or non-zero: a present value on
                // the other side replaces this side's, and an absent one leaves this side alone.
                // Example: this count 4, other count 0 keeps 4; this room id "a", other "b" gives
                // "b".
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    RoomSendMessage roomSendMessage = (RoomSendMessage) obj2;
                    this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !roomSendMessage.msgId_.isEmpty(), roomSendMessage.msgId_);
                    this.sendType_ = visitor.visitInt(this.sendType_ != 0, this.sendType_, roomSendMessage.sendType_ != 0, roomSendMessage.sendType_);
                    this.roomId_ = visitor.visitString(!this.roomId_.isEmpty(), this.roomId_, !roomSendMessage.roomId_.isEmpty(), roomSendMessage.roomId_);
                    this.roomName_ = visitor.visitString(!this.roomName_.isEmpty(), this.roomName_, !roomSendMessage.roomName_.isEmpty(), roomSendMessage.roomName_);
                    this.count_ = visitor.visitInt(this.count_ != 0, this.count_, roomSendMessage.count_ != 0, roomSendMessage.count_);
                    this.payload_ = visitor.visitByteString(this.payload_ != ByteString.EMPTY, this.payload_, roomSendMessage.payload_ != ByteString.EMPTY, roomSendMessage.payload_);
                    this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !roomSendMessage.content_.isEmpty(), roomSendMessage.content_);
                    this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, roomSendMessage.timestamp_ != 0L, roomSendMessage.timestamp_);
                    this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !roomSendMessage.description_.isEmpty(), roomSendMessage.description_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Tags are field times 8 plus wire type: 10, 26, 34, 50, 58 and 74 are fields 1,
                // 3, 4, 6, 7 and 9 as length-delimited text or bytes; 16, 40 and 64 are fields 2,
                // 5 and 8 as varints. Repeated fields overwrite, so the last value read wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            switch (readTag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on invalid UTF-8, so text fields never hold malformed input
                                    // from the wire.
                                    this.msgId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 16:
                                    // readEnum keeps the raw number; an unknown send type is
                                    // stored, not dropped.
                                    this.sendType_ = codedInputStream.readEnum();
                                    break;
                                case 26:
                                    this.roomId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 34:
                                    this.roomName_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 40:
                                    // int32 on the wire; a negative count arrives as a ten-byte
                                    // varint and decodes back to the same negative int.
                                    this.count_ = codedInputStream.readInt32();
                                    break;
                                case 50:
                                    this.payload_ = codedInputStream.readBytes();
                                    break;
                                case 58:
                                    this.content_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 64:
                                    // Read as unsigned 64-bit; the bits land in the signed long
                                    // unchanged.
                                    this.timestamp_ = codedInputStream.readUInt64();
                                    break;
                                case 74:
                                    this.description_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                // Unknown fields are skipped and lost; an end-group tag stops the
                                // loop.
                                default:
                                    if (!codedInputStream.skipField(readTag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped as unchecked because dynamicMethod declares none; the cause
                            // carries the partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE below.
                case GET_DEFAULT_INSTANCE:
                    break;
                case NEW_BUILDER:
                    return new RoomSendMessageBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Unknown stored numbers become UNRECOGNIZED here; use getSendTypeValue to see the raw
         * value.
         */
        @Override
        public RoomSendType getSendType() {
            RoomSendType forNumber = RoomSendType.forNumber(this.sendType_);
            return forNumber == null ? RoomSendType.UNRECOGNIZED : forNumber;
        }

        /**
         * Adds up tag, length and data for each present field and caches the total; the cache is
         * never reset by the setters here. Example: msgId "ab" alone gives tag 1 + length 1 + 2
         * bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!this.msgId_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getMsgId());
            }
            // Compared against ROOM_SEND_DEFAULT's number, 0, so a default send type costs
            // nothing.
            if (this.sendType_ != RoomSendType.ROOM_SEND_DEFAULT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.sendType_);
            }
            if (!this.roomId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getRoomId());
            }
            if (!this.roomName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getRoomName());
            }
            int count = this.count_;
            if (count != 0) {
                size += CodedOutputStream.computeInt32Size(5, count);
            }
            // Presence of the bytes is judged by length here, so any empty payload is left out.
            if (!this.payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(6, this.payload_);
            }
            if (!this.content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getContent());
            }
            // computeUInt64Size: timestamp 1 costs tag 1 + value 1 = 2 bytes.
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(8, timestamp);
            }
            if (!this.description_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getDescription());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes exactly what getSerializedSize counted, same tests, same order, fields ascending
         * from 1 to 9.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.msgId_.isEmpty()) {
                codedOutputStream.writeString(1, getMsgId());
            }
            if (this.sendType_ != RoomSendType.ROOM_SEND_DEFAULT.getNumber()) {
                codedOutputStream.writeEnum(2, this.sendType_);
            }
            if (!this.roomId_.isEmpty()) {
                codedOutputStream.writeString(3, getRoomId());
            }
            if (!this.roomName_.isEmpty()) {
                codedOutputStream.writeString(4, getRoomName());
            }
            int count = this.count_;
            if (count != 0) {
                codedOutputStream.writeInt32(5, count);
            }
            if (!this.payload_.isEmpty()) {
                codedOutputStream.writeBytes(6, this.payload_);
            }
            if (!this.content_.isEmpty()) {
                codedOutputStream.writeString(7, getContent());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                codedOutputStream.writeUInt64(8, timestamp);
            }
            if (!this.description_.isEmpty()) {
                codedOutputStream.writeString(9, getDescription());
            }
        }

        /**
         * Edits a private RoomSendMessage after copyOnWrite, so earlier built messages and
         * DEFAULT_INSTANCE are not changed; getters read the current instance without copying.
         */
        public static final class RoomSendMessageBuilder extends GeneratedMessageLite.Builder<RoomSendMessage, RoomSendMessageBuilder> implements RoomSendMessageOrBuilder {
            private RoomSendMessageBuilder() {
                super(RoomSendMessage.defaultInstance());
            }

            public RoomSendMessageBuilder clearRoomId() {
                copyOnWrite();
                RoomSendMessage.clearRoomId((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearRoomName() {
                copyOnWrite();
                RoomSendMessage.clearRoomName((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearContent() {
                copyOnWrite();
                RoomSendMessage.clearContent((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearTimestamp() {
                copyOnWrite();
                RoomSendMessage.clearTimestamp((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearMsgId() {
                copyOnWrite();
                RoomSendMessage.clearMsgId((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearSendType() {
                copyOnWrite();
                RoomSendMessage.clearSendType((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearPayload() {
                copyOnWrite();
                RoomSendMessage.clearPayload((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearCount() {
                copyOnWrite();
                RoomSendMessage.clearCount((RoomSendMessage) this.instance);
                return this;
            }

            public RoomSendMessageBuilder clearDescription() {
                copyOnWrite();
                RoomSendMessage.clearDescription((RoomSendMessage) this.instance);
                return this;
            }

            @Override
            public String getContent() {
                return ((RoomSendMessage) this.instance).getContent();
            }

            @Override
            public ByteString getContentBytes() {
                return ((RoomSendMessage) this.instance).getContentBytes();
            }

            @Override
            public int getCount() {
                return ((RoomSendMessage) this.instance).getCount();
            }

            @Override
            public String getDescription() {
                return ((RoomSendMessage) this.instance).getDescription();
            }

            @Override
            public ByteString getDescriptionBytes() {
                return ((RoomSendMessage) this.instance).getDescriptionBytes();
            }

            @Override
            public String getMsgId() {
                return ((RoomSendMessage) this.instance).getMsgId();
            }

            @Override
            public ByteString getMsgIdBytes() {
                return ((RoomSendMessage) this.instance).getMsgIdBytes();
            }

            @Override
            public ByteString getPayload() {
                return ((RoomSendMessage) this.instance).getPayload();
            }

            @Override
            public String getRoomId() {
                return ((RoomSendMessage) this.instance).getRoomId();
            }

            @Override
            public ByteString getRoomIdBytes() {
                return ((RoomSendMessage) this.instance).getRoomIdBytes();
            }

            @Override
            public String getRoomName() {
                return ((RoomSendMessage) this.instance).getRoomName();
            }

            @Override
            public ByteString getRoomNameBytes() {
                return ((RoomSendMessage) this.instance).getRoomNameBytes();
            }

            @Override
            public RoomSendType getSendType() {
                return ((RoomSendMessage) this.instance).getSendType();
            }

            @Override
            public int getSendTypeValue() {
                return ((RoomSendMessage) this.instance).getSendTypeValue();
            }

            @Override
            public long getTimestamp() {
                return ((RoomSendMessage) this.instance).getTimestamp();
            }

            /**
             * Null throws NullPointerException; an empty string is the same as clearing.
             */
            public RoomSendMessageBuilder setContent(String str) {
                copyOnWrite();
                RoomSendMessage.setContent((RoomSendMessage) this.instance, str);
                return this;
            }

            /**
             * Throws IllegalArgumentException for bytes that are not valid UTF-8.
             */
            public RoomSendMessageBuilder setContentBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendMessage.setContentBytes((RoomSendMessage) this.instance, byteString);
                return this;
            }

            public RoomSendMessageBuilder setCount(int count) {
                copyOnWrite();
                RoomSendMessage.setCount((RoomSendMessage) this.instance, count);
                return this;
            }

            public RoomSendMessageBuilder setDescription(String str) {
                copyOnWrite();
                RoomSendMessage.setDescription((RoomSendMessage) this.instance, str);
                return this;
            }

            public RoomSendMessageBuilder setDescriptionBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendMessage.setDescriptionBytes((RoomSendMessage) this.instance, byteString);
                return this;
            }

            public RoomSendMessageBuilder setMsgId(String str) {
                copyOnWrite();
                RoomSendMessage.setMsgId((RoomSendMessage) this.instance, str);
                return this;
            }

            public RoomSendMessageBuilder setMsgIdBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendMessage.setMsgIdBytes((RoomSendMessage) this.instance, byteString);
                return this;
            }

            /**
             * Any non-null bytes; the builder keeps the given ByteString itself.
             */
            public RoomSendMessageBuilder setPayload(ByteString byteString) {
                copyOnWrite();
                RoomSendMessage.setPayload((RoomSendMessage) this.instance, byteString);
                return this;
            }

            public RoomSendMessageBuilder setRoomId(String str) {
                copyOnWrite();
                RoomSendMessage.setRoomId((RoomSendMessage) this.instance, str);
                return this;
            }

            public RoomSendMessageBuilder setRoomIdBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendMessage.setRoomIdBytes((RoomSendMessage) this.instance, byteString);
                return this;
            }

            public RoomSendMessageBuilder setRoomName(String str) {
                copyOnWrite();
                RoomSendMessage.setRoomName((RoomSendMessage) this.instance, str);
                return this;
            }

            public RoomSendMessageBuilder setRoomNameBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendMessage.setRoomNameBytes((RoomSendMessage) this.instance, byteString);
                return this;
            }

            /**
             * Stores the constant's number; null throws NullPointerException.
             */
            public RoomSendMessageBuilder setSendType(RoomSendType roomSendType) {
                copyOnWrite();
                RoomSendMessage.setSendType((RoomSendMessage) this.instance, roomSendType);
                return this;
            }

            /**
             * Stores any int with no check; see getSendType for how unknown values read back.
             */
            public RoomSendMessageBuilder setSendTypeValue(int value) {
                copyOnWrite();
                RoomSendMessage.setSendTypeValue((RoomSendMessage) this.instance, value);
                return this;
            }

            public RoomSendMessageBuilder setTimestamp(long timestamp) {
                copyOnWrite();
                RoomSendMessage.setTimestamp((RoomSendMessage) this.instance, timestamp);
                return this;
            }
        }
    }

    /**
     * Room-to-client message of the same shape as RoomSendMessage plus sender (field 2) and title
     * (field 10), with pushType in place of sendType. The extra fields shift the numbers, so
     * content is field 8 here against 7 in RoomSendMessage, and bytes of one type can't be read as
     * the other.
     */
    public static final class RoomPushMessage extends GeneratedMessageLite<RoomPushMessage, RoomPushMessage.RoomPushMessageBuilder> implements RoomPushMessageOrBuilder {
        /**
         * Wire field numbers; the tags in MERGE_FROM_STREAM are these times 8 plus the wire type.
         */
        public static final int CONTENT_FIELD_NUMBER = 8;
        public static final int COUNT_FIELD_NUMBER = 6;
        private static final RoomPushMessage DEFAULT_INSTANCE;
        public static final int DESCRIPTION_FIELD_NUMBER = 11;
        private static volatile Parser<RoomPushMessage> PARSER;
        public static final int PAYLOAD_FIELD_NUMBER = 7;
        public static final int PUSH_TYPE_FIELD_NUMBER = 3;
        public static final int ROOM_ID_FIELD_NUMBER = 4;
        public static final int ROOM_NAME_FIELD_NUMBER = 5;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int SENDER_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 9;
        public static final int TITLE_FIELD_NUMBER = 10;
        /**
         * Text fields start empty and are never null; setters reject null and clears restore the
         * default instance's value.
         */
        private String content_ = "";
        private int count_;
        private String description_ = "";
        private String msgId_ = "";
        /**
         * Opaque bytes, no UTF-8 check.
         */
        private ByteString payload_ = ByteString.EMPTY;
        /**
         * Raw enum number, kept even without a RoomPushType constant so unknown kinds survive a
         * round trip.
         */
        private int pushType_;
        private String roomId_ = "";
        private String roomName_ = "";
        private String sender_ = "";
        /**
         * Unsigned 64-bit on the wire; a negative long costs ten value bytes but round-trips bit
         * for bit.
         */
        private long timestamp_;
        private String title_ = "";

        static {
            // Built once at class load and marked immutable; the shared empty default.
            RoomPushMessage roomPushMessage = new RoomPushMessage();
            DEFAULT_INSTANCE = roomPushMessage;
            roomPushMessage.makeImmutable();
        }

        private RoomPushMessage() {
        }

        /**
         * The static clear and set helpers from here on change the given message in place;
         * RoomPushMessageBuilder calls copyOnWrite first.
         */
        public static void clearContent(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearContentInternal();
        }

        public static void clearCount(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearCountInternal();
        }

        public static void clearDescription(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearDescriptionInternal();
        }

        public static void clearMsgId(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearMsgIdInternal();
        }

        public static void clearPayload(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearPayloadInternal();
        }

        public static void clearPushType(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearPushTypeInternal();
        }

        public static void clearRoomId(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearRoomIdInternal();
        }

        public static void clearRoomName(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearRoomNameInternal();
        }

        public static void clearSender(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearSenderInternal();
        }

        public static void clearTimestamp(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearTimestampInternal();
        }

        public static void clearTitle(RoomPushMessage roomPushMessage) {
            roomPushMessage.clearTitleInternal();
        }

        public static void setContent(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setContentInternal(str);
        }

        public static void setContentBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setContentBytesInternal(byteString);
        }

        public static void setCount(RoomPushMessage roomPushMessage, int count) {
            roomPushMessage.setCountInternal(count);
        }

        public static void setDescription(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setDescriptionInternal(str);
        }

        public static void setDescriptionBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setDescriptionBytesInternal(byteString);
        }

        public static void setMsgId(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setMsgIdInternal(str);
        }

        public static void setMsgIdBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setMsgIdBytesInternal(byteString);
        }

        public static void setPayload(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setPayloadInternal(byteString);
        }

        /**
         * Stores the constant's number; setPushTypeValue stores any int unchecked.
         */
        public static void setPushType(RoomPushMessage roomPushMessage, RoomPushType roomPushType) {
            roomPushMessage.setPushTypeInternal(roomPushType);
        }

        public static void setPushTypeValue(RoomPushMessage roomPushMessage, int value) {
            roomPushMessage.setPushTypeValueInternal(value);
        }

        public static void setRoomId(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setRoomIdInternal(str);
        }

        public static void setRoomIdBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setRoomIdBytesInternal(byteString);
        }

        public static void setRoomName(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setRoomNameInternal(str);
        }

        public static void setRoomNameBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setRoomNameBytesInternal(byteString);
        }

        public static void setSender(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setSenderInternal(str);
        }

        public static void setSenderBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setSenderBytesInternal(byteString);
        }

        public static void setTimestamp(RoomPushMessage roomPushMessage, long timestamp) {
            roomPushMessage.setTimestampInternal(timestamp);
        }

        public static void setTitle(RoomPushMessage roomPushMessage, String str) {
            roomPushMessage.setTitleInternal(str);
        }

        public static void setTitleBytes(RoomPushMessage roomPushMessage, ByteString byteString) {
            roomPushMessage.setTitleBytesInternal(byteString);
        }

        public static RoomPushMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RoomPushMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder over an empty push message.
         */
        public static RoomPushMessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with the argument's non-default fields, leaving the argument as it is.
         */
        public static RoomPushMessageBuilder newBuilderFrom(RoomPushMessage roomPushMessage) {
            return (RoomPushMessageBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(roomPushMessage);
        }

        /**
         * Length-prefixed read of one RoomPushMessage from a stream that may hold more.
         */
        public static RoomPushMessage parseDelimitedFromStream(InputStream inputStream) throws IOException {
            return (RoomPushMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomPushMessage parseDelimitedFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomPushMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Whole-array parse; an empty array gives a message equal to the default.
         */
        public static RoomPushMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomPushMessage parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static RoomPushMessage parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RoomPushMessage parseFromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static RoomPushMessage parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RoomPushMessage parseFromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static RoomPushMessage parseFromStream(InputStream inputStream) throws IOException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomPushMessage parseFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomPushMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * The shared parser; RoomMessage uses it for field 4.
         */
        public static Parser<RoomPushMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Clears take the default instance's values, so cleared fields are skipped on write.
         */
        private void clearContentInternal() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearCountInternal() {
            this.count_ = 0;
        }

        private void clearDescriptionInternal() {
            this.description_ = getDefaultInstance().getDescription();
        }

        private void clearMsgIdInternal() {
            this.msgId_ = getDefaultInstance().getMsgId();
        }

        private void clearPayloadInternal() {
            this.payload_ = getDefaultInstance().getPayload();
        }

        /**
         * 0 is ROOM_PUSH_DEFAULT, which writeTo skips.
         */
        private void clearPushTypeInternal() {
            this.pushType_ = 0;
        }

        private void clearRoomIdInternal() {
            this.roomId_ = getDefaultInstance().getRoomId();
        }

        private void clearRoomNameInternal() {
            this.roomName_ = getDefaultInstance().getRoomName();
        }

        private void clearSenderInternal() {
            this.sender_ = getDefaultInstance().getSender();
        }

        private void clearTimestampInternal() {
            this.timestamp_ = 0L;
        }

        private void clearTitleInternal() {
            this.title_ = getDefaultInstance().getTitle();
        }

        /**
         * Null is rejected before the field changes.
         */
        private void setContentInternal(String str) {
            Objects.requireNonNull(str);
            this.content_ = str;
        }

        /**
         * Validates UTF-8, throwing IllegalArgumentException on bad bytes, then keeps only the
         * decoded String.
         */
        private void setContentBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.content_ = byteString.toStringUtf8();
        }

        private void setCountInternal(int count) {
            this.count_ = count;
        }

        private void setDescriptionInternal(String str) {
            Objects.requireNonNull(str);
            this.description_ = str;
        }

        private void setDescriptionBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.description_ = byteString.toStringUtf8();
        }

        private void setMsgIdInternal(String str) {
            Objects.requireNonNull(str);
            this.msgId_ = str;
        }

        private void setMsgIdBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.msgId_ = byteString.toStringUtf8();
        }

        /**
         * Any non-null bytes; empty bytes act like a cleared payload on write.
         */
        private void setPayloadInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.payload_ = byteString;
        }

        /**
         * Stores getNumber() of the constant.
         */
        private void setPushTypeInternal(RoomPushType roomPushType) {
            Objects.requireNonNull(roomPushType);
            this.pushType_ = roomPushType.getNumber();
        }

        /**
         * No range check; getPushType reports UNRECOGNIZED for numbers without a constant while
         * getPushTypeValue returns the number itself.
         */
        private void setPushTypeValueInternal(int value) {
            this.pushType_ = value;
        }

        private void setRoomIdInternal(String str) {
            Objects.requireNonNull(str);
            this.roomId_ = str;
        }

        private void setRoomIdBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.roomId_ = byteString.toStringUtf8();
        }

        private void setRoomNameInternal(String str) {
            Objects.requireNonNull(str);
            this.roomName_ = str;
        }

        private void setRoomNameBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.roomName_ = byteString.toStringUtf8();
        }

        private void setSenderInternal(String str) {
            Objects.requireNonNull(str);
            this.sender_ = str;
        }

        private void setSenderBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.sender_ = byteString.toStringUtf8();
        }

        private void setTimestampInternal(long timestamp) {
            this.timestamp_ = timestamp;
        }

        private void setTitleInternal(String str) {
            Objects.requireNonNull(str);
            this.title_ = str;
        }

        private void setTitleBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.title_ = byteString.toStringUtf8();
        }

        @Override
        public String getDescription() {
            return this.description_;
        }

        @Override
        public ByteString getDescriptionBytes() {
            // Encodes to UTF-8 on each call, giving a new ByteString each time.
            return ByteString.copyFromUtf8(this.description_);
        }

        @Override
        public ByteString getPayload() {
            return this.payload_;
        }

        @Override
        public String getRoomId() {
            return this.roomId_;
        }

        @Override
        public ByteString getRoomIdBytes() {
            return ByteString.copyFromUtf8(this.roomId_);
        }

        @Override
        public String getRoomName() {
            return this.roomName_;
        }

        @Override
        public ByteString getRoomNameBytes() {
            return ByteString.copyFromUtf8(this.roomName_);
        }

        @Override
        public String getTitle() {
            return this.title_;
        }

        @Override
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        /**
         * Same dispatch pattern as the other message classes, with this class's fields in VISIT
         * and MERGE_FROM_STREAM.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                // Lazy double-checked creation of the one shared parser.
                case GET_PARSER: {
                    Parser<RoomPushMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomPushMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case NEW_MUTABLE_INSTANCE:
                    return new RoomPushMessage();
                // Presence-based merge field by field: non-empty or non-zero values on the other
                // side replace this side's, empty or zero ones leave them. Example: this title
                // "t", other title empty keeps "t".
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    RoomPushMessage roomPushMessage = (RoomPushMessage) obj2;
                    this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !roomPushMessage.msgId_.isEmpty(), roomPushMessage.msgId_);
                    this.sender_ = visitor.visitString(!this.sender_.isEmpty(), this.sender_, !roomPushMessage.sender_.isEmpty(), roomPushMessage.sender_);
                    this.pushType_ = visitor.visitInt(this.pushType_ != 0, this.pushType_, roomPushMessage.pushType_ != 0, roomPushMessage.pushType_);
                    this.roomId_ = visitor.visitString(!this.roomId_.isEmpty(), this.roomId_, !roomPushMessage.roomId_.isEmpty(), roomPushMessage.roomId_);
                    this.roomName_ = visitor.visitString(!this.roomName_.isEmpty(), this.roomName_, !roomPushMessage.roomName_.isEmpty(), roomPushMessage.roomName_);
                    this.count_ = visitor.visitInt(this.count_ != 0, this.count_, roomPushMessage.count_ != 0, roomPushMessage.count_);
                    this.payload_ = visitor.visitByteString(this.payload_ != ByteString.EMPTY, this.payload_, roomPushMessage.payload_ != ByteString.EMPTY, roomPushMessage.payload_);
                    this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !roomPushMessage.content_.isEmpty(), roomPushMessage.content_);
                    this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, roomPushMessage.timestamp_ != 0L, roomPushMessage.timestamp_);
                    this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !roomPushMessage.title_.isEmpty(), roomPushMessage.title_);
                    this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !roomPushMessage.description_.isEmpty(), roomPushMessage.description_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Tags are field times 8 plus wire type: 10, 18, 34, 42, 58, 66, 82 and 90 are
                // fields 1, 2, 4, 5, 7, 8, 10 and 11 as length-delimited text or bytes; 24, 48 and
                // 72 are fields 3, 6 and 9 as varints. A later value for the same field overwrites
                // an earlier one.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            switch (readTag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Invalid UTF-8 on the wire throws
                                    // InvalidProtocolBufferException here.
                                    this.msgId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.sender_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 24:
                                    // The raw number is kept even if RoomPushType has no constant
                                    // for it.
                                    this.pushType_ = codedInputStream.readEnum();
                                    break;
                                case 34:
                                    this.roomId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.roomName_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 48:
                                    this.count_ = codedInputStream.readInt32();
                                    break;
                                case 58:
                                    this.payload_ = codedInputStream.readBytes();
                                    break;
                                case 66:
                                    this.content_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 72:
                                    // Unsigned 64-bit read; bits go into the long unchanged.
                                    this.timestamp_ = codedInputStream.readUInt64();
                                    break;
                                case 82:
                                    this.title_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 90:
                                    this.description_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                // Unknown fields are skipped and dropped; an end-group tag ends
                                // the loop.
                                default:
                                    if (!codedInputStream.skipField(readTag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Unchecked wrapper because dynamicMethod declares no checked
                            // exceptions; the cause holds the partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case NEW_BUILDER:
                    return new RoomPushMessageBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getCount() {
            return this.count_;
        }

        @Override
        public String getContent() {
            return this.content_;
        }

        @Override
        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        /**
         * Numbers with no constant come back as UNRECOGNIZED, never null.
         */
        @Override
        public RoomPushType getPushType() {
            RoomPushType forNumber = RoomPushType.forNumber(this.pushType_);
            return forNumber == null ? RoomPushType.UNRECOGNIZED : forNumber;
        }

        @Override
        public String getMsgId() {
            return this.msgId_;
        }

        @Override
        public ByteString getMsgIdBytes() {
            return ByteString.copyFromUtf8(this.msgId_);
        }

        @Override
        public String getSender() {
            return this.sender_;
        }

        @Override
        public ByteString getSenderBytes() {
            return ByteString.copyFromUtf8(this.sender_);
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Cached sum of the present fields' encoded sizes; setters never reset the cache. Example:
         * sender "ab" and pushType 2 give (1 + 1 + 2) + (1 + 1) = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!this.msgId_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!this.sender_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSender());
            }
            // Compared against ROOM_PUSH_DEFAULT's number, 0.
            if (this.pushType_ != RoomPushType.ROOM_PUSH_DEFAULT.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.pushType_);
            }
            if (!this.roomId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getRoomId());
            }
            if (!this.roomName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getRoomName());
            }
            int count = this.count_;
            if (count != 0) {
                size += CodedOutputStream.computeInt32Size(6, count);
            }
            if (!this.payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(7, this.payload_);
            }
            if (!this.content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getContent());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(9, timestamp);
            }
            if (!this.title_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getTitle());
            }
            if (!this.description_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, getDescription());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Mirrors getSerializedSize field for field, in ascending field order 1 to 11.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.msgId_.isEmpty()) {
                codedOutputStream.writeString(1, getMsgId());
            }
            if (!this.sender_.isEmpty()) {
                codedOutputStream.writeString(2, getSender());
            }
            if (this.pushType_ != RoomPushType.ROOM_PUSH_DEFAULT.getNumber()) {
                codedOutputStream.writeEnum(3, this.pushType_);
            }
            if (!this.roomId_.isEmpty()) {
                codedOutputStream.writeString(4, getRoomId());
            }
            if (!this.roomName_.isEmpty()) {
                codedOutputStream.writeString(5, getRoomName());
            }
            int count = this.count_;
            if (count != 0) {
                codedOutputStream.writeInt32(6, count);
            }
            if (!this.payload_.isEmpty()) {
                codedOutputStream.writeBytes(7, this.payload_);
            }
            if (!this.content_.isEmpty()) {
                codedOutputStream.writeString(8, getContent());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                codedOutputStream.writeUInt64(9, timestamp);
            }
            if (!this.title_.isEmpty()) {
                codedOutputStream.writeString(10, getTitle());
            }
            if (!this.description_.isEmpty()) {
                codedOutputStream.writeString(11, getDescription());
            }
        }

        /**
         * The raw number, possibly without a RoomPushType constant.
         */
        @Override
        public int getPushTypeValue() {
            return this.pushType_;
        }

        /**
         * Edits a private RoomPushMessage after copyOnWrite, leaving earlier built messages and
         * DEFAULT_INSTANCE unchanged; getters read without copying.
         */
        public static final class RoomPushMessageBuilder extends GeneratedMessageLite.Builder<RoomPushMessage, RoomPushMessageBuilder> implements RoomPushMessageOrBuilder {
            private RoomPushMessageBuilder() {
                super(RoomPushMessage.defaultInstance());
            }

            public RoomPushMessageBuilder clearContent() {
                copyOnWrite();
                RoomPushMessage.clearContent((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearCount() {
                copyOnWrite();
                RoomPushMessage.clearCount((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearDescription() {
                copyOnWrite();
                RoomPushMessage.clearDescription((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearMsgId() {
                copyOnWrite();
                RoomPushMessage.clearMsgId((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearPayload() {
                copyOnWrite();
                RoomPushMessage.clearPayload((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearPushType() {
                copyOnWrite();
                RoomPushMessage.clearPushType((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearRoomId() {
                copyOnWrite();
                RoomPushMessage.clearRoomId((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearRoomName() {
                copyOnWrite();
                RoomPushMessage.clearRoomName((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearSender() {
                copyOnWrite();
                RoomPushMessage.clearSender((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearTimestamp() {
                copyOnWrite();
                RoomPushMessage.clearTimestamp((RoomPushMessage) this.instance);
                return this;
            }

            public RoomPushMessageBuilder clearTitle() {
                copyOnWrite();
                RoomPushMessage.clearTitle((RoomPushMessage) this.instance);
                return this;
            }

            @Override
            public String getContent() {
                return ((RoomPushMessage) this.instance).getContent();
            }

            @Override
            public ByteString getContentBytes() {
                return ((RoomPushMessage) this.instance).getContentBytes();
            }

            @Override
            public int getCount() {
                return ((RoomPushMessage) this.instance).getCount();
            }

            @Override
            public String getDescription() {
                return ((RoomPushMessage) this.instance).getDescription();
            }

            @Override
            public ByteString getDescriptionBytes() {
                return ((RoomPushMessage) this.instance).getDescriptionBytes();
            }

            @Override
            public String getMsgId() {
                return ((RoomPushMessage) this.instance).getMsgId();
            }

            @Override
            public ByteString getMsgIdBytes() {
                return ((RoomPushMessage) this.instance).getMsgIdBytes();
            }

            @Override
            public ByteString getPayload() {
                return ((RoomPushMessage) this.instance).getPayload();
            }

            @Override
            public RoomPushType getPushType() {
                return ((RoomPushMessage) this.instance).getPushType();
            }

            @Override
            public int getPushTypeValue() {
                return ((RoomPushMessage) this.instance).getPushTypeValue();
            }

            @Override
            public String getRoomId() {
                return ((RoomPushMessage) this.instance).getRoomId();
            }

            @Override
            public ByteString getRoomIdBytes() {
                return ((RoomPushMessage) this.instance).getRoomIdBytes();
            }

            @Override
            public String getRoomName() {
                return ((RoomPushMessage) this.instance).getRoomName();
            }

            @Override
            public ByteString getRoomNameBytes() {
                return ((RoomPushMessage) this.instance).getRoomNameBytes();
            }

            @Override
            public String getSender() {
                return ((RoomPushMessage) this.instance).getSender();
            }

            @Override
            public ByteString getSenderBytes() {
                return ((RoomPushMessage) this.instance).getSenderBytes();
            }

            @Override
            public long getTimestamp() {
                return ((RoomPushMessage) this.instance).getTimestamp();
            }

            @Override
            public String getTitle() {
                return ((RoomPushMessage) this.instance).getTitle();
            }

            @Override
            public ByteString getTitleBytes() {
                return ((RoomPushMessage) this.instance).getTitleBytes();
            }

            /**
             * Null throws NullPointerException; an empty string is the same as clearing.
             */
            public RoomPushMessageBuilder setContent(String str) {
                copyOnWrite();
                RoomPushMessage.setContent((RoomPushMessage) this.instance, str);
                return this;
            }

            /**
             * Throws IllegalArgumentException for bytes that are not valid UTF-8.
             */
            public RoomPushMessageBuilder setContentBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setContentBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }

            public RoomPushMessageBuilder setCount(int count) {
                copyOnWrite();
                RoomPushMessage.setCount((RoomPushMessage) this.instance, count);
                return this;
            }

            public RoomPushMessageBuilder setDescription(String str) {
                copyOnWrite();
                RoomPushMessage.setDescription((RoomPushMessage) this.instance, str);
                return this;
            }

            public RoomPushMessageBuilder setDescriptionBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setDescriptionBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }

            public RoomPushMessageBuilder setMsgId(String str) {
                copyOnWrite();
                RoomPushMessage.setMsgId((RoomPushMessage) this.instance, str);
                return this;
            }

            public RoomPushMessageBuilder setMsgIdBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setMsgIdBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }

            public RoomPushMessageBuilder setPayload(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setPayload((RoomPushMessage) this.instance, byteString);
                return this;
            }

            /**
             * Stores the constant's number; null throws NullPointerException.
             */
            public RoomPushMessageBuilder setPushType(RoomPushType roomPushType) {
                copyOnWrite();
                RoomPushMessage.setPushType((RoomPushMessage) this.instance, roomPushType);
                return this;
            }

            /**
             * Stores any int with no check.
             */
            public RoomPushMessageBuilder setPushTypeValue(int value) {
                copyOnWrite();
                RoomPushMessage.setPushTypeValue((RoomPushMessage) this.instance, value);
                return this;
            }

            public RoomPushMessageBuilder setRoomId(String str) {
                copyOnWrite();
                RoomPushMessage.setRoomId((RoomPushMessage) this.instance, str);
                return this;
            }

            public RoomPushMessageBuilder setRoomIdBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setRoomIdBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }

            public RoomPushMessageBuilder setRoomName(String str) {
                copyOnWrite();
                RoomPushMessage.setRoomName((RoomPushMessage) this.instance, str);
                return this;
            }

            public RoomPushMessageBuilder setRoomNameBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setRoomNameBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }

            public RoomPushMessageBuilder setSender(String str) {
                copyOnWrite();
                RoomPushMessage.setSender((RoomPushMessage) this.instance, str);
                return this;
            }

            public RoomPushMessageBuilder setSenderBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setSenderBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }

            public RoomPushMessageBuilder setTimestamp(long timestamp) {
                copyOnWrite();
                RoomPushMessage.setTimestamp((RoomPushMessage) this.instance, timestamp);
                return this;
            }

            /**
             * Null throws; empty text is not written.
             */
            public RoomPushMessageBuilder setTitle(String str) {
                copyOnWrite();
                RoomPushMessage.setTitle((RoomPushMessage) this.instance, str);
                return this;
            }

            public RoomPushMessageBuilder setTitleBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushMessage.setTitleBytes((RoomPushMessage) this.instance, byteString);
                return this;
            }
        }
    }

    /**
     * Acknowledgement message with msg id, sender, seq, content and timestamp as fields 1 to 5.
     * Every field is a plain value whose default means absent on the wire, so a zero seq and an
     * unset seq can't be told apart after a round trip.
     */
    public static final class RoomSendAck extends GeneratedMessageLite<RoomSendAck, RoomSendAck.RoomSendAckBuilder> implements RoomSendAckOrBuilder {
        /**
         * Wire field numbers, used as field times 8 plus wire type in the parse loop.
         */
        public static final int CONTENT_FIELD_NUMBER = 4;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int SENDER_FIELD_NUMBER = 2;
        public static final int SEQ_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        /**
         * Frozen empty ack built in the static block.
         */
        private static final RoomSendAck DEFAULT_INSTANCE;
        private static volatile Parser<RoomSendAck> PARSER;
        /**
         * Text fields are never null; setters reject null.
         */
        private String content_ = "";
        private String msgId_ = "";
        private String sender_ = "";
        /**
         * int32 on the wire; a negative seq costs ten value bytes and decodes back to the same
         * value.
         */
        private int seq_;
        /**
         * Unsigned 64-bit on the wire; the long's bits round-trip unchanged.
         */
        private long timestamp_;

        static {
            // Built once at class load and marked immutable as the shared default.
            RoomSendAck roomSendAck = new RoomSendAck();
            DEFAULT_INSTANCE = roomSendAck;
            roomSendAck.makeImmutable();
        }

        private RoomSendAck() {
        }

        /**
         * The static clear and set helpers here change the given ack in place; RoomSendAckBuilder
         * calls copyOnWrite first.
         */
        public static void clearContent(RoomSendAck roomSendAck) {
            roomSendAck.clearContentInternal();
        }

        public static void clearMsgId(RoomSendAck roomSendAck) {
            roomSendAck.clearMsgIdInternal();
        }

        public static void clearSender(RoomSendAck roomSendAck) {
            roomSendAck.clearSenderInternal();
        }

        public static void clearSeq(RoomSendAck roomSendAck) {
            roomSendAck.clearSeqInternal();
        }

        public static void clearTimestamp(RoomSendAck roomSendAck) {
            roomSendAck.clearTimestampInternal();
        }

        public static RoomSendAck defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RoomSendAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder over an empty ack.
         */
        public static RoomSendAckBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with the argument's non-default fields; the argument stays as it is.
         */
        public static RoomSendAckBuilder newBuilderFrom(RoomSendAck roomSendAck) {
            return (RoomSendAckBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(roomSendAck);
        }

        /**
         * Length-prefixed read of one ack from a stream that may hold more.
         */
        public static RoomSendAck parseDelimitedFromStream(InputStream inputStream) throws IOException {
            return (RoomSendAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomSendAck parseDelimitedFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomSendAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Whole-array parse; an empty array gives an ack equal to the default.
         */
        public static RoomSendAck parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomSendAck parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static RoomSendAck parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RoomSendAck parseFromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static RoomSendAck parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RoomSendAck parseFromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static RoomSendAck parseFromStream(InputStream inputStream) throws IOException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomSendAck parseFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomSendAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * The shared parser; RoomMessage uses it for field 3.
         */
        public static Parser<RoomSendAck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void setContent(RoomSendAck roomSendAck, String str) {
            roomSendAck.setContentInternal(str);
        }

        public static void setContentBytes(RoomSendAck roomSendAck, ByteString byteString) {
            roomSendAck.setContentBytesInternal(byteString);
        }

        public static void setMsgId(RoomSendAck roomSendAck, String str) {
            roomSendAck.setMsgIdInternal(str);
        }

        public static void setMsgIdBytes(RoomSendAck roomSendAck, ByteString byteString) {
            roomSendAck.setMsgIdBytesInternal(byteString);
        }

        public static void setSender(RoomSendAck roomSendAck, String str) {
            roomSendAck.setSenderInternal(str);
        }

        public static void setSenderBytes(RoomSendAck roomSendAck, ByteString byteString) {
            roomSendAck.setSenderBytesInternal(byteString);
        }

        public static void setSeq(RoomSendAck roomSendAck, int seq) {
            roomSendAck.setSeqInternal(seq);
        }

        public static void setTimestamp(RoomSendAck roomSendAck, long timestamp) {
            roomSendAck.setTimestampInternal(timestamp);
        }

        /**
         * Restores the default instance's value, so the field is skipped on write.
         */
        private void clearContentInternal() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearMsgIdInternal() {
            this.msgId_ = getDefaultInstance().getMsgId();
        }

        private void clearSenderInternal() {
            this.sender_ = getDefaultInstance().getSender();
        }

        /**
         * 0 means no seq on the wire.
         */
        private void clearSeqInternal() {
            this.seq_ = 0;
        }

        private void clearTimestampInternal() {
            this.timestamp_ = 0L;
        }

        @Override
        public int getSeq() {
            return this.seq_;
        }

        /**
         * Validates UTF-8, throwing IllegalArgumentException on bad bytes, then keeps only the
         * decoded String.
         */
        private void setContentBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.content_ = byteString.toStringUtf8();
        }

        private void setMsgIdBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.msgId_ = byteString.toStringUtf8();
        }

        private void setTimestampInternal(long timestamp) {
            this.timestamp_ = timestamp;
        }

        /**
         * Null is rejected before the field changes.
         */
        private void setSenderInternal(String str) {
            Objects.requireNonNull(str);
            this.sender_ = str;
        }

        private void setSenderBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.sender_ = byteString.toStringUtf8();
        }

        private void setContentInternal(String str) {
            Objects.requireNonNull(str);
            this.content_ = str;
        }

        private void setMsgIdInternal(String str) {
            Objects.requireNonNull(str);
            this.msgId_ = str;
        }

        private void setSeqInternal(int seq) {
            this.seq_ = seq;
        }

        /**
         * Same dispatch pattern as the other message classes, with this ack's five fields.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                // Lazy double-checked creation of the one shared parser.
                case GET_PARSER: {
                    Parser<RoomSendAck> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomSendAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case NEW_MUTABLE_INSTANCE:
                    return new RoomSendAck();
                // Presence-based merge: a non-empty or non-zero field on the other side replaces
                // this side's. Example: this seq 5, other seq 0 keeps 5; other seq 6 gives 6.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    RoomSendAck roomSendAck = (RoomSendAck) obj2;
                    this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !roomSendAck.msgId_.isEmpty(), roomSendAck.msgId_);
                    this.sender_ = visitor.visitString(!this.sender_.isEmpty(), this.sender_, !roomSendAck.sender_.isEmpty(), roomSendAck.sender_);
                    this.seq_ = visitor.visitInt(this.seq_ != 0, this.seq_, roomSendAck.seq_ != 0, roomSendAck.seq_);
                    this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !roomSendAck.content_.isEmpty(), roomSendAck.content_);
                    this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, roomSendAck.timestamp_ != 0L, roomSendAck.timestamp_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Tags are field times 8 plus wire type: 10, 18 and 34 are fields 1, 2 and 4 as
                // length-delimited text; 24 and 40 are fields 3 and 5 as varints.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.msgId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.sender_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.seq_ = codedInputStream.readInt32();
                            } else if (readTag == 34) {
                                this.content_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.timestamp_ = codedInputStream.readUInt64();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Unchecked wrapper carrying the partly filled ack as unfinished
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case NEW_BUILDER:
                    return new RoomSendAckBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getContent() {
            return this.content_;
        }

        @Override
        public String getMsgId() {
            return this.msgId_;
        }

        /**
         * Cached sum of present fields; the setters never reset it. Example: seq 1 and timestamp 1
         * give (1 + 1) + (1 + 1) = 4 bytes.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!this.msgId_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!this.sender_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSender());
            }
            int seq = this.seq_;
            if (seq != 0) {
                size += CodedOutputStream.computeInt32Size(3, seq);
            }
            if (!this.content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getContent());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(5, timestamp);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes the same fields getSerializedSize counted, in field order 1 to 5.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.msgId_.isEmpty()) {
                codedOutputStream.writeString(1, getMsgId());
            }
            if (!this.sender_.isEmpty()) {
                codedOutputStream.writeString(2, getSender());
            }
            int seq = this.seq_;
            if (seq != 0) {
                codedOutputStream.writeInt32(3, seq);
            }
            if (!this.content_.isEmpty()) {
                codedOutputStream.writeString(4, getContent());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                codedOutputStream.writeUInt64(5, timestamp);
            }
        }

        @Override
        public ByteString getContentBytes() {
            // New UTF-8 ByteString on every call.
            return ByteString.copyFromUtf8(this.content_);
        }

        @Override
        public ByteString getMsgIdBytes() {
            return ByteString.copyFromUtf8(this.msgId_);
        }

        @Override
        public String getSender() {
            return this.sender_;
        }

        @Override
        public ByteString getSenderBytes() {
            return ByteString.copyFromUtf8(this.sender_);
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Edits a private RoomSendAck after copyOnWrite, so earlier built acks and
         * DEFAULT_INSTANCE are not changed.
         */
        public static final class RoomSendAckBuilder extends GeneratedMessageLite.Builder<RoomSendAck, RoomSendAckBuilder> implements RoomSendAckOrBuilder {
            private RoomSendAckBuilder() {
                super(RoomSendAck.defaultInstance());
            }

            public RoomSendAckBuilder clearContent() {
                copyOnWrite();
                RoomSendAck.clearContent((RoomSendAck) this.instance);
                return this;
            }

            public RoomSendAckBuilder clearMsgId() {
                copyOnWrite();
                RoomSendAck.clearMsgId((RoomSendAck) this.instance);
                return this;
            }

            public RoomSendAckBuilder clearSender() {
                copyOnWrite();
                RoomSendAck.clearSender((RoomSendAck) this.instance);
                return this;
            }

            public RoomSendAckBuilder clearSeq() {
                copyOnWrite();
                RoomSendAck.clearSeq((RoomSendAck) this.instance);
                return this;
            }

            public RoomSendAckBuilder clearTimestamp() {
                copyOnWrite();
                RoomSendAck.clearTimestamp((RoomSendAck) this.instance);
                return this;
            }

            @Override
            public String getContent() {
                return ((RoomSendAck) this.instance).getContent();
            }

            @Override
            public ByteString getContentBytes() {
                return ((RoomSendAck) this.instance).getContentBytes();
            }

            @Override
            public String getMsgId() {
                return ((RoomSendAck) this.instance).getMsgId();
            }

            @Override
            public ByteString getMsgIdBytes() {
                return ((RoomSendAck) this.instance).getMsgIdBytes();
            }

            @Override
            public String getSender() {
                return ((RoomSendAck) this.instance).getSender();
            }

            @Override
            public ByteString getSenderBytes() {
                return ((RoomSendAck) this.instance).getSenderBytes();
            }

            @Override
            public int getSeq() {
                return ((RoomSendAck) this.instance).getSeq();
            }

            @Override
            public long getTimestamp() {
                return ((RoomSendAck) this.instance).getTimestamp();
            }

            /**
             * Null throws NullPointerException; empty text is the same as clearing.
             */
            public RoomSendAckBuilder setContent(String str) {
                copyOnWrite();
                RoomSendAck.setContent((RoomSendAck) this.instance, str);
                return this;
            }

            /**
             * Throws IllegalArgumentException for bytes that are not valid UTF-8.
             */
            public RoomSendAckBuilder setContentBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendAck.setContentBytes((RoomSendAck) this.instance, byteString);
                return this;
            }

            public RoomSendAckBuilder setMsgId(String str) {
                copyOnWrite();
                RoomSendAck.setMsgId((RoomSendAck) this.instance, str);
                return this;
            }

            public RoomSendAckBuilder setMsgIdBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendAck.setMsgIdBytes((RoomSendAck) this.instance, byteString);
                return this;
            }

            public RoomSendAckBuilder setSender(String str) {
                copyOnWrite();
                RoomSendAck.setSender((RoomSendAck) this.instance, str);
                return this;
            }

            public RoomSendAckBuilder setSenderBytes(ByteString byteString) {
                copyOnWrite();
                RoomSendAck.setSenderBytes((RoomSendAck) this.instance, byteString);
                return this;
            }

            /**
             * Any int; 0 is not written and so reads back the same as unset.
             */
            public RoomSendAckBuilder setSeq(int seq) {
                copyOnWrite();
                RoomSendAck.setSeq((RoomSendAck) this.instance, seq);
                return this;
            }

            public RoomSendAckBuilder setTimestamp(long timestamp) {
                copyOnWrite();
                RoomSendAck.setTimestamp((RoomSendAck) this.instance, timestamp);
                return this;
            }
        }
    }

    /**
     * Acknowledgement like RoomSendAck plus uid (field 5) and nickname (field 6), which moves
     * timestamp to field 7. Bytes of a RoomSendAck read as a RoomPushAck lose the timestamp: its
     * tag 40 (field 5, varint) matches no case here, since uid expects 42, so skipField drops it.
     */
    public static final class RoomPushAck extends GeneratedMessageLite<RoomPushAck, RoomPushAck.RoomPushAckBuilder> implements RoomPushAckOrBuilder {
        /**
         * Wire field numbers, used as field times 8 plus wire type in the parse loop.
         */
        public static final int CONTENT_FIELD_NUMBER = 4;
        /**
         * Frozen empty ack built in the static block.
         */
        private static final RoomPushAck DEFAULT_INSTANCE;
        private static volatile Parser<RoomPushAck> PARSER;
        public static final int NICKNAME_FIELD_NUMBER = 6;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int SENDER_FIELD_NUMBER = 2;
        public static final int SEQ_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 7;
        public static final int UID_FIELD_NUMBER = 5;
        /**
         * Text fields are never null; setters reject null and clears restore the default
         * instance's value.
         */
        private String content_ = "";
        private String nickname_ = "";
        private String msgId_ = "";
        private String sender_ = "";
        /**
         * int32 on the wire; negative values cost ten value bytes.
         */
        private int seq_;
        /**
         * Unsigned 64-bit on the wire; the bits round-trip unchanged.
         */
        private long timestamp_;
        private String uid_ = "";

        static {
            // Built once at class load and marked immutable as the shared default.
            RoomPushAck roomPushAck = new RoomPushAck();
            DEFAULT_INSTANCE = roomPushAck;
            roomPushAck.makeImmutable();
        }

        private RoomPushAck() {
        }

        /**
         * The static clear and set helpers here change the given ack in place; RoomPushAckBuilder
         * calls copyOnWrite first.
         */
        public static void clearContent(RoomPushAck roomPushAck) {
            roomPushAck.clearContentInternal();
        }

        public static void clearNickname(RoomPushAck roomPushAck) {
            roomPushAck.clearNicknameInternal();
        }

        public static void clearMsgId(RoomPushAck roomPushAck) {
            roomPushAck.clearMsgIdInternal();
        }

        public static void clearSender(RoomPushAck roomPushAck) {
            roomPushAck.clearSenderInternal();
        }

        public static void clearSeq(RoomPushAck roomPushAck) {
            roomPushAck.clearSeqInternal();
        }

        public static void clearTimestamp(RoomPushAck roomPushAck) {
            roomPushAck.clearTimestampInternal();
        }

        public static void clearUid(RoomPushAck roomPushAck) {
            roomPushAck.clearUidInternal();
        }

        public static RoomPushAck defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RoomPushAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder over an empty push ack.
         */
        public static RoomPushAckBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with the argument's non-default fields, leaving the argument unchanged.
         */
        public static RoomPushAckBuilder newBuilderFrom(RoomPushAck roomPushAck) {
            return (RoomPushAckBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(roomPushAck);
        }

        /**
         * Length-prefixed read of one push ack from a stream that may hold more.
         */
        public static RoomPushAck parseDelimitedFromStream(InputStream inputStream) throws IOException {
            return (RoomPushAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomPushAck parseDelimitedFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomPushAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Whole-array parse; an empty array gives an ack equal to the default.
         */
        public static RoomPushAck parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomPushAck parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static RoomPushAck parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RoomPushAck parseFromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static RoomPushAck parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RoomPushAck parseFromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static RoomPushAck parseFromStream(InputStream inputStream) throws IOException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RoomPushAck parseFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (RoomPushAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * The shared parser; RoomMessage uses it for field 5.
         */
        public static Parser<RoomPushAck> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void setContent(RoomPushAck roomPushAck, String str) {
            roomPushAck.setContentInternal(str);
        }

        public static void setContentBytes(RoomPushAck roomPushAck, ByteString byteString) {
            roomPushAck.setContentBytesInternal(byteString);
        }

        public static void setNickname(RoomPushAck roomPushAck, String str) {
            roomPushAck.setNicknameInternal(str);
        }

        public static void setNicknameBytes(RoomPushAck roomPushAck, ByteString byteString) {
            roomPushAck.setNicknameBytesInternal(byteString);
        }

        public static void setMsgId(RoomPushAck roomPushAck, String str) {
            roomPushAck.setMsgIdInternal(str);
        }

        public static void setMsgIdBytes(RoomPushAck roomPushAck, ByteString byteString) {
            roomPushAck.setMsgIdBytesInternal(byteString);
        }

        public static void setSender(RoomPushAck roomPushAck, String str) {
            roomPushAck.setSenderInternal(str);
        }

        public static void setSenderBytes(RoomPushAck roomPushAck, ByteString byteString) {
            roomPushAck.setSenderBytesInternal(byteString);
        }

        public static void setSeq(RoomPushAck roomPushAck, int seq) {
            roomPushAck.setSeqInternal(seq);
        }

        public static void setTimestamp(RoomPushAck roomPushAck, long timestamp) {
            roomPushAck.setTimestampInternal(timestamp);
        }

        public static void setUid(RoomPushAck roomPushAck, String str) {
            roomPushAck.setUidInternal(str);
        }

        public static void setUidBytes(RoomPushAck roomPushAck, ByteString byteString) {
            roomPushAck.setUidBytesInternal(byteString);
        }

        /**
         * Restores the default instance's value, so the field is skipped on write.
         */
        private void clearContentInternal() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearNicknameInternal() {
            this.nickname_ = getDefaultInstance().getNickname();
        }

        private void clearMsgIdInternal() {
            this.msgId_ = getDefaultInstance().getMsgId();
        }

        private void clearSenderInternal() {
            this.sender_ = getDefaultInstance().getSender();
        }

        private void clearSeqInternal() {
            this.seq_ = 0;
        }

        private void clearTimestampInternal() {
            this.timestamp_ = 0L;
        }

        private void clearUidInternal() {
            this.uid_ = getDefaultInstance().getUid();
        }

        @Override
        public String getContent() {
            return this.content_;
        }

        @Override
        public ByteString getContentBytes() {
            // Encodes to UTF-8 on every call, giving a new ByteString each time.
            return ByteString.copyFromUtf8(this.content_);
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
        public String getMsgId() {
            return this.msgId_;
        }

        @Override
        public ByteString getMsgIdBytes() {
            return ByteString.copyFromUtf8(this.msgId_);
        }

        @Override
        public String getSender() {
            return this.sender_;
        }

        @Override
        public ByteString getSenderBytes() {
            return ByteString.copyFromUtf8(this.sender_);
        }

        @Override
        public String getUid() {
            return this.uid_;
        }

        @Override
        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(this.uid_);
        }

        /**
         * Validates UTF-8, throwing IllegalArgumentException on bad bytes, then keeps only the
         * decoded String.
         */
        private void setContentBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.content_ = byteString.toStringUtf8();
        }

        /**
         * Null is rejected before the field changes.
         */
        private void setContentInternal(String str) {
            Objects.requireNonNull(str);
            this.content_ = str;
        }

        private void setNicknameBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.nickname_ = byteString.toStringUtf8();
        }

        private void setNicknameInternal(String str) {
            Objects.requireNonNull(str);
            this.nickname_ = str;
        }

        private void setMsgIdBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.msgId_ = byteString.toStringUtf8();
        }

        private void setMsgIdInternal(String str) {
            Objects.requireNonNull(str);
            this.msgId_ = str;
        }

        private void setSenderBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.sender_ = byteString.toStringUtf8();
        }

        private void setSenderInternal(String str) {
            Objects.requireNonNull(str);
            this.sender_ = str;
        }

        private void setSeqInternal(int seq) {
            this.seq_ = seq;
        }

        private void setTimestampInternal(long timestamp) {
            this.timestamp_ = timestamp;
        }

        private void setUidBytesInternal(ByteString byteString) {
            Objects.requireNonNull(byteString);
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.uid_ = byteString.toStringUtf8();
        }

        private void setUidInternal(String str) {
            Objects.requireNonNull(str);
            this.uid_ = str;
        }

        /**
         * Same dispatch pattern as the other message classes, with this ack's seven fields.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                // Lazy double-checked creation of the one shared parser.
                case GET_PARSER: {
                    Parser<RoomPushAck> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomPushAck.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case NEW_MUTABLE_INSTANCE:
                    return new RoomPushAck();
                // Presence-based merge: non-empty or non-zero values on the other side replace
                // this side's. Example: this uid "u", other uid empty keeps "u"; other nickname
                // "n" sets "n".
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    RoomPushAck roomPushAck = (RoomPushAck) obj2;
                    this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !roomPushAck.msgId_.isEmpty(), roomPushAck.msgId_);
                    this.sender_ = visitor.visitString(!this.sender_.isEmpty(), this.sender_, !roomPushAck.sender_.isEmpty(), roomPushAck.sender_);
                    this.seq_ = visitor.visitInt(this.seq_ != 0, this.seq_, roomPushAck.seq_ != 0, roomPushAck.seq_);
                    this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !roomPushAck.content_.isEmpty(), roomPushAck.content_);
                    this.uid_ = visitor.visitString(!this.uid_.isEmpty(), this.uid_, !roomPushAck.uid_.isEmpty(), roomPushAck.uid_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !roomPushAck.nickname_.isEmpty(), roomPushAck.nickname_);
                    this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, roomPushAck.timestamp_ != 0L, roomPushAck.timestamp_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Tags are field times 8 plus wire type: 10, 18, 34, 42 and 50 are fields 1, 2, 4,
                // 5 and 6 as length-delimited text; 24 and 56 are fields 3 and 7 as varints.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.msgId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.sender_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.seq_ = codedInputStream.readInt32();
                            } else if (readTag == 34) {
                                this.content_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 42) {
                                this.uid_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 50) {
                                this.nickname_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 56) {
                                this.timestamp_ = codedInputStream.readUInt64();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Unchecked wrapper carrying the partly filled ack as unfinished
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case NEW_BUILDER:
                    return new RoomPushAckBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSeq() {
            return this.seq_;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Cached sum of present fields, never reset by the setters. Example: uid "ab" alone gives
         * tag 1 + length 1 + 2 bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!this.msgId_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!this.sender_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSender());
            }
            int seq = this.seq_;
            if (seq != 0) {
                size += CodedOutputStream.computeInt32Size(3, seq);
            }
            if (!this.content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getContent());
            }
            if (!this.uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getUid());
            }
            if (!this.nickname_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getNickname());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(7, timestamp);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes the same fields getSerializedSize counted, in field order 1 to 7.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.msgId_.isEmpty()) {
                codedOutputStream.writeString(1, getMsgId());
            }
            if (!this.sender_.isEmpty()) {
                codedOutputStream.writeString(2, getSender());
            }
            int seq = this.seq_;
            if (seq != 0) {
                codedOutputStream.writeInt32(3, seq);
            }
            if (!this.content_.isEmpty()) {
                codedOutputStream.writeString(4, getContent());
            }
            if (!this.uid_.isEmpty()) {
                codedOutputStream.writeString(5, getUid());
            }
            if (!this.nickname_.isEmpty()) {
                codedOutputStream.writeString(6, getNickname());
            }
            long timestamp = this.timestamp_;
            if (timestamp != 0L) {
                codedOutputStream.writeUInt64(7, timestamp);
            }
        }

        /**
         * Edits a private RoomPushAck after copyOnWrite, so earlier built acks and
         * DEFAULT_INSTANCE stay unchanged; getters read without copying.
         */
        public static final class RoomPushAckBuilder extends GeneratedMessageLite.Builder<RoomPushAck, RoomPushAckBuilder> implements RoomPushAckOrBuilder {
            private RoomPushAckBuilder() {
                super(RoomPushAck.defaultInstance());
            }

            public RoomPushAckBuilder clearContent() {
                copyOnWrite();
                RoomPushAck.clearContent((RoomPushAck) this.instance);
                return this;
            }

            public RoomPushAckBuilder clearNickname() {
                copyOnWrite();
                RoomPushAck.clearNickname((RoomPushAck) this.instance);
                return this;
            }

            public RoomPushAckBuilder clearMsgId() {
                copyOnWrite();
                RoomPushAck.clearMsgId((RoomPushAck) this.instance);
                return this;
            }

            public RoomPushAckBuilder clearSender() {
                copyOnWrite();
                RoomPushAck.clearSender((RoomPushAck) this.instance);
                return this;
            }

            public RoomPushAckBuilder clearSeq() {
                copyOnWrite();
                RoomPushAck.clearSeq((RoomPushAck) this.instance);
                return this;
            }

            public RoomPushAckBuilder clearTimestamp() {
                copyOnWrite();
                RoomPushAck.clearTimestamp((RoomPushAck) this.instance);
                return this;
            }

            public RoomPushAckBuilder clearUid() {
                copyOnWrite();
                RoomPushAck.clearUid((RoomPushAck) this.instance);
                return this;
            }

            @Override
            public String getContent() {
                return ((RoomPushAck) this.instance).getContent();
            }

            @Override
            public ByteString getContentBytes() {
                return ((RoomPushAck) this.instance).getContentBytes();
            }

            @Override
            public String getNickname() {
                return ((RoomPushAck) this.instance).getNickname();
            }

            @Override
            public ByteString getNicknameBytes() {
                return ((RoomPushAck) this.instance).getNicknameBytes();
            }

            @Override
            public String getMsgId() {
                return ((RoomPushAck) this.instance).getMsgId();
            }

            @Override
            public ByteString getMsgIdBytes() {
                return ((RoomPushAck) this.instance).getMsgIdBytes();
            }

            @Override
            public String getSender() {
                return ((RoomPushAck) this.instance).getSender();
            }

            @Override
            public ByteString getSenderBytes() {
                return ((RoomPushAck) this.instance).getSenderBytes();
            }

            @Override
            public int getSeq() {
                return ((RoomPushAck) this.instance).getSeq();
            }

            @Override
            public long getTimestamp() {
                return ((RoomPushAck) this.instance).getTimestamp();
            }

            @Override
            public String getUid() {
                return ((RoomPushAck) this.instance).getUid();
            }

            @Override
            public ByteString getUidBytes() {
                return ((RoomPushAck) this.instance).getUidBytes();
            }

            /**
             * Null throws NullPointerException; empty text is the same as clearing.
             */
            public RoomPushAckBuilder setContent(String str) {
                copyOnWrite();
                RoomPushAck.setContent((RoomPushAck) this.instance, str);
                return this;
            }

            /**
             * Throws IllegalArgumentException for bytes that are not valid UTF-8.
             */
            public RoomPushAckBuilder setContentBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushAck.setContentBytes((RoomPushAck) this.instance, byteString);
                return this;
            }

            public RoomPushAckBuilder setNickname(String str) {
                copyOnWrite();
                RoomPushAck.setNickname((RoomPushAck) this.instance, str);
                return this;
            }

            public RoomPushAckBuilder setNicknameBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushAck.setNicknameBytes((RoomPushAck) this.instance, byteString);
                return this;
            }

            public RoomPushAckBuilder setMsgId(String str) {
                copyOnWrite();
                RoomPushAck.setMsgId((RoomPushAck) this.instance, str);
                return this;
            }

            public RoomPushAckBuilder setMsgIdBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushAck.setMsgIdBytes((RoomPushAck) this.instance, byteString);
                return this;
            }

            public RoomPushAckBuilder setSender(String str) {
                copyOnWrite();
                RoomPushAck.setSender((RoomPushAck) this.instance, str);
                return this;
            }

            public RoomPushAckBuilder setSenderBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushAck.setSenderBytes((RoomPushAck) this.instance, byteString);
                return this;
            }

            /**
             * Any int; 0 is not written and reads back the same as unset.
             */
            public RoomPushAckBuilder setSeq(int seq) {
                copyOnWrite();
                RoomPushAck.setSeq((RoomPushAck) this.instance, seq);
                return this;
            }

            public RoomPushAckBuilder setTimestamp(long timestamp) {
                copyOnWrite();
                RoomPushAck.setTimestamp((RoomPushAck) this.instance, timestamp);
                return this;
            }

            /**
             * Null throws; an empty uid is not written.
             */
            public RoomPushAckBuilder setUid(String str) {
                copyOnWrite();
                RoomPushAck.setUid((RoomPushAck) this.instance, str);
                return this;
            }

            public RoomPushAckBuilder setUidBytes(ByteString byteString) {
                copyOnWrite();
                RoomPushAck.setUidBytes((RoomPushAck) this.instance, byteString);
                return this;
            }
        }
    }
}
