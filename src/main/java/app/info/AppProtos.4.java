package app.info;

import java.io.IOException;
import java.io.InputStream;

import xytrack.com.google.protobuf.AbstractMessageLite;
import xytrack.com.google.protobuf.ByteString;
import xytrack.com.google.protobuf.CodedInputStream;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.ExtensionRegistryLite;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;
import xytrack.com.google.protobuf.MessageLiteOrBuilder;
import xytrack.com.google.protobuf.Parser;

public final class AppProtos {

    public interface TypeOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The type.
         */
        String getType();

        /**
         * @return The bytes for type.
         */
        ByteString getTypeBytes();
    }

    public interface NameOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The name.
         */
        String getName();

        /**
         * @return The bytes for name.
         */
        ByteString getNameBytes();
    }

    public interface TrackEventOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string event_id = 1;</code>
         * @return The eventId.
         */
        String getEventId();

        /**
         * <code>string event_id = 1;</code>
         * @return The bytes for eventId.
         */
        ByteString getEventIdBytes();

        /**
         * <code>string se_action = 2;</code>
         * @return The seAction.
         */
        String getSeAction();

        /**
         * <code>string se_action = 2;</code>
         * @return The bytes for seAction.
         */
        ByteString getSeActionBytes();

        /**
         * <code>int64 dvce_micro_ts = 3;</code>
         * @return The dvceMicroTs.
         */
        long getDvceMicroTs();

        /**
         * <code>int32 point_id = 4;</code>
         * @return The pointId.
         */
        int getPointId();

        /**
         * <code>string click_referrer_id = 5;</code>
         * @return The clickReferrerId.
         */
        String getClickReferrerId();

        /**
         * <code>string click_referrer_id = 5;</code>
         * @return The bytes for clickReferrerId.
         */
        ByteString getClickReferrerIdBytes();

        /**
         * <code>string track_id = 6;</code>
         * @return The trackId.
         */
        String getTrackId();

        /**
         * <code>string track_id = 6;</code>
         * @return The bytes for trackId.
         */
        ByteString getTrackIdBytes();

        /**
         * <code>EventType action = 7;</code>
         * @return The enum numeric value on the wire for action.
         */
        int getActionValue();
        /**
         * <code>EventType action = 7;</code>
         * @return The action.
         */
        EventType getAction();

        /**
         * <code>string content_name = 8;</code>
         * @return The contentName.
         */
        String getContentName();

        /**
         * <code>string content_name = 8;</code>
         * @return The bytes for contentName.
         */
        ByteString getContentNameBytes();
    }

    /**
     * Lite protobuf message with eight proto3 scalar fields. Instances are changed only through
     * the private mutators, which the Builder reaches via the static access* methods.
     */
    public static final class Event extends
            GeneratedMessageLite<Event, Event.Builder> implements TrackEventOrBuilder {
        private static volatile Parser<Event> PARSER;
        /**
         * A shared empty instance. It serves as the prototype for parsing and for new builders,
         * and clear* methods read their defaults from it, so it must never be mutated.
         */
        private static final Event DEFAULT_INSTANCE = new Event();

        static {
            // This runs once during class initialization on the shared default instance, before
            // any builder or parser can use it.
            DEFAULT_INSTANCE.vM();
        }

        private Event() {
        }

        public static Event getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Used by the builder's constructor.
        public static Event accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final int EVENT_ID_FIELD_NUMBER = 1;
        private String eventId_ = "";

        /**
         * <code>string event_id = 1;</code>
         * @return The eventId.
         */
        @Override
        public String getEventId() {
            return eventId_;
        }

        /**
         * <code>string event_id = 1;</code>
         * @return The bytes for eventId.
         */
        @Override
        public ByteString
        getEventIdBytes() {
            // A new UTF-8 ByteString is encoded on every call. Nothing is cached, so repeated
            // calls repeat the encoding.
            return ByteString.copyFromUtf8(eventId_);
        }

        /**
         * <code>string event_id = 1;</code>
         * @param value The eventId to set; null is stored as an empty string.
         */
        private void setEventId(
                String value) {
            // A null value is stored as "" instead of throwing. Because "" is also the default, a
            // null set looks like an unset field and is omitted on write.
            eventId_ = value == null ? "" : value;
        }

        // Static entry points below let the builder reach the private mutators.
        public static void accessSetEventId(
                Event instance,
                String value) {
            instance.setEventId(value);
        }

        /**
         * <code>string event_id = 1;</code>
         */
        private void clearEventId() {

            // This resets to the default instance's value, which is the empty string, since the
            // default instance is never assigned a value.
            eventId_ = getDefaultInstance().getEventId();
        }

        public static void accessClearEventId(Event instance) {
            instance.clearEventId();
        }

        /**
         * <code>string event_id = 1;</code>
         * @param value The bytes for eventId to set.
         */
        private void setEventIdBytes(
                ByteString value) {
            // Unlike the String setter, this rejects null. It also throws if the bytes are not
            // valid UTF-8, and in that case the field keeps its old value.
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            eventId_ = value.toStringUtf8();
        }

        public static void accessSetEventIdBytes(
                Event instance,
                ByteString value) {
            instance.setEventIdBytes(value);
        }


        public static final int SE_ACTION_FIELD_NUMBER = 2;
        private String seAction_ = "";

        /**
         * <code>string se_action = 2;</code>
         * @return The seAction.
         */
        @Override
        public String getSeAction() {
            return seAction_;
        }

        /**
         * <code>string se_action = 2;</code>
         * @return The bytes for seAction.
         */
        @Override
        public ByteString
        getSeActionBytes() {
            return ByteString.copyFromUtf8(seAction_);
        }

        /**
         * <code>string se_action = 2;</code>
         * @param value The seAction to set; null is stored as an empty string.
         */
        private void setSeAction(
                String value) {
            seAction_ = value == null ? "" : value;
        }

        public static void accessSetSeAction(
                Event instance,
                String value) {
            instance.setSeAction(value);
        }

        /**
         * <code>string se_action = 2;</code>
         */
        private void clearSeAction() {

            seAction_ = getDefaultInstance().getSeAction();
        }

        public static void accessClearSeAction(Event instance) {
            instance.clearSeAction();
        }

        /**
         * <code>string se_action = 2;</code>
         * @param value The bytes for seAction to set.
         */
        private void setSeActionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            seAction_ = value.toStringUtf8();
        }

        public static void accessSetSeActionBytes(
                Event instance,
                ByteString value) {
            instance.setSeActionBytes(value);
        }

        public static final int DVCE_MICRO_TS_FIELD_NUMBER = 3;
        private long dvceMicroTs_;

        /**
         * <code>int64 dvce_micro_ts = 3;</code>
         * @return The dvceMicroTs.
         */
        @Override
        public long getDvceMicroTs() {
            return dvceMicroTs_;
        }

        /**
         * <code>int64 dvce_micro_ts = 3;</code>
         * @param value The dvceMicroTs to set.
         */
        private void setDvceMicroTs(long value) {


            dvceMicroTs_ = value;
        }

        public static void accessSetDvceMicroTs(
                Event instance, long value) {
            instance.setDvceMicroTs(value);
        }

        /**
         * <code>int64 dvce_micro_ts = 3;</code>
         */
        private void clearDvceMicroTs() {

            dvceMicroTs_ = 0L;
        }

        public static void accessClearDvceMicroTs(Event instance) {
            instance.clearDvceMicroTs();
        }

        public static final int POINT_ID_FIELD_NUMBER = 4;
        private int pointId_;

        /**
         * <code>int32 point_id = 4;</code>
         * @return The pointId.
         */
        @Override
        public int getPointId() {
            return pointId_;
        }

        /**
         * <code>int32 point_id = 4;</code>
         * @param value The pointId to set.
         */
        private void setPointId(int value) {

            pointId_ = value;
        }

        public static void accessSetPointId(
                Event instance, int value) {
            instance.setPointId(value);
        }

        /**
         * <code>int32 point_id = 4;</code>
         */
        private void clearPointId() {

            pointId_ = 0;
        }

        public static void accessClearPointId(Event instance) {
            instance.clearPointId();
        }

        public static final int CLICK_REFERRER_ID_FIELD_NUMBER = 5;
        private String clickReferrerId_ = "";

        /**
         * <code>string click_referrer_id = 5;</code>
         * @return The clickReferrerId.
         */
        @Override
        public String getClickReferrerId() {
            return clickReferrerId_;
        }

        /**
         * <code>string click_referrer_id = 5;</code>
         * @return The bytes for clickReferrerId.
         */
        @Override
        public ByteString
        getClickReferrerIdBytes() {
            return ByteString.copyFromUtf8(clickReferrerId_);
        }

        /**
         * <code>string click_referrer_id = 5;</code>
         * @param value The clickReferrerId to set; null is stored as an empty string.
         */
        private void setClickReferrerId(
                String value) {
            clickReferrerId_ = value == null ? "" : value;
        }

        public static void accessSetClickReferrerId(
                Event instance,
                String value) {
            instance.setClickReferrerId(value);
        }

        /**
         * <code>string click_referrer_id = 5;</code>
         */
        private void clearClickReferrerId() {

            clickReferrerId_ = getDefaultInstance().getClickReferrerId();
        }

        public static void accessClearClickReferrerId(Event instance) {
            instance.clearClickReferrerId();
        }

        /**
         * <code>string click_referrer_id = 5;</code>
         * @param value The bytes for clickReferrerId to set.
         */
        private void setClickReferrerIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            clickReferrerId_ = value.toStringUtf8();
        }

        public static void accessSetClickReferrerIdBytes(
                Event instance,
                ByteString value) {
            instance.setClickReferrerIdBytes(value);
        }

        public static final int TRACK_ID_FIELD_NUMBER = 6;
        private String trackId_ = "";

        /**
         * <code>string track_id = 6;</code>
         * @return The trackId.
         */
        @Override
        public String getTrackId() {
            return trackId_;
        }

        /**
         * <code>string track_id = 6;</code>
         * @return The bytes for trackId.
         */
        @Override
        public ByteString
        getTrackIdBytes() {
            return ByteString.copyFromUtf8(trackId_);
        }

        /**
         * <code>string track_id = 6;</code>
         * @param value The trackId to set; null is stored as an empty string.
         */
        private void setTrackId(
                String value) {
            trackId_ = value == null ? "" : value;
        }

        public static void accessSetTrackId(
                Event instance,
                String value) {
            instance.setTrackId(value);
        }

        /**
         * <code>string track_id = 6;</code>
         */
        private void clearTrackId() {

            trackId_ = getDefaultInstance().getTrackId();
        }

        public static void accessClearTrackId(Event instance) {
            instance.clearTrackId();
        }

        /**
         * <code>string track_id = 6;</code>
         * @param value The bytes for trackId to set.
         */
        private void setTrackIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            trackId_ = value.toStringUtf8();
        }

        public static void accessSetTrackIdBytes(
                Event instance,
                ByteString value) {
            instance.setTrackIdBytes(value);
        }


        public static final int ACTION_FIELD_NUMBER = 7;
        private int action_;

        /**
         * <code>EventType action = 7;</code>
         * @return The enum numeric value on the wire for action.
         */
        @Override
        public int getActionValue() {
            return action_;
        }

        /**
         * <code>EventType action = 7;</code>
         * @return The action.
         */
        @Override
        public EventType getAction() {
            // Numbers with no EventType constant map to UNRECOGNIZED instead of null.
            // getActionValue still returns the raw number.
            EventType result = EventType.forNumber(action_);
            return result == null ? EventType.UNRECOGNIZED : result;
        }

        /**
         * <code>EventType action = 7;</code>
         * @param value The enum numeric value on the wire for action to set.
         */
        private void setActionValue(int value) {
            // Any int is accepted here, including numbers with no EventType constant. These are
            // serialized unchanged.
            action_ = value;
        }

        public static void accessSetActionValue(
                Event instance, int value) {
            instance.setActionValue(value);
        }

        /**
         * <code>EventType action = 7;</code>
         * @param value The action to set.
         */
        private void setAction(EventType value) {
            // Null is rejected here. To reset the field, use clearAction, which stores 0.
            if (value == null) {
                throw new NullPointerException();
            }

            action_ = value.getNumber();
        }

        public static void accessSetAction(
                Event instance, EventType value) {
            instance.setAction(value);
        }

        /**
         * <code>EventType action = 7;</code>
         */
        private void clearAction() {

            // Stores 0 directly, not DEFAULT_9's number. writeTo only omits the field when those
            // two numbers are equal.
            action_ = 0;
        }

        public static void accessClearAction(Event instance) {
            instance.clearAction();
        }

        public static final int CONTENT_NAME_FIELD_NUMBER = 8;
        private String contentName_ = "";

        /**
         * <code>string content_name = 8;</code>
         * @return The contentName.
         */
        @Override
        public String getContentName() {
            return contentName_;
        }

        /**
         * <code>string content_name = 8;</code>
         * @return The bytes for contentName.
         */
        @Override
        public ByteString
        getContentNameBytes() {
            return ByteString.copyFromUtf8(contentName_);
        }

        /**
         * <code>string content_name = 8;</code>
         * @param value The contentName to set; null is stored as an empty string.
         */
        private void setContentName(
                String value) {
            contentName_ = value == null ? "" : value;
        }

        public static void accessSetContentName(
                Event instance,
                String value) {
            instance.setContentName(value);
        }

        /**
         * <code>string content_name = 8;</code>
         */
        private void clearContentName() {

            contentName_ = getDefaultInstance().getContentName();
        }

        public static void accessClearContentName(Event instance) {
            instance.clearContentName();
        }

        /**
         * <code>string content_name = 8;</code>
         * @param value The bytes for contentName to set.
         */
        private void setContentNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            contentName_ = value.toStringUtf8();
        }

        public static void accessSetContentNameBytes(
                Event instance,
                ByteString value) {
            instance.setContentNameBytes(value);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 rules: a field equal to its default (empty string, 0) is left off the wire
            // entirely. Fields are written in ascending field-number order.
            if (!eventId_.isEmpty()) {
                output.writeString(1, getEventId());
            }
            if (!seAction_.isEmpty()) {
                output.writeString(2, getSeAction());
            }
            if (dvceMicroTs_ != 0L) {
                output.Q0(3, dvceMicroTs_);
            }
            if (pointId_ != 0) {
                output.O0(4, pointId_);
            }
            if (!clickReferrerId_.isEmpty()) {
                output.writeString(5, getClickReferrerId());
            }
            if (!trackId_.isEmpty()) {
                output.writeString(6, getTrackId());
            }
            // The action is written only when it differs from DEFAULT_9's number, so a message
            // that holds that value serializes with no field 7 at all.
            if (action_ != EventType.DEFAULT_9.getNumber()) {
                output.E0(7, action_);
            }
            if (!contentName_.isEmpty()) {
                output.writeString(8, getContentName());
            }
        }

        /**
         * The size is memoized, with -1 meaning not yet computed. Every check here must match
         * writeTo exactly, or the computed size will differ from the bytes actually written.
         */
        @Override
        public int getSerializedSize() {
            // The cached value is reused with no further check. A field changed after this first
            // call leaves the cached size stale unless memoizedSerializedSize is reset elsewhere.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!eventId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getEventId());
            }
            if (!seAction_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSeAction());
            }
            if (dvceMicroTs_ != 0L) {
                size += CodedOutputStream.E(3, dvceMicroTs_);
            }
            if (pointId_ != 0) {
                size += CodedOutputStream.C(4, pointId_);
            }
            if (!clickReferrerId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getClickReferrerId());
            }
            if (!trackId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getTrackId());
            }
            if (action_ != EventType.DEFAULT_9.getNumber()) {
                size += CodedOutputStream.s(7, action_);
            }
            if (!contentName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getContentName());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Event parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }

        public static Event parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }

        public static Event parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Event parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }

        public static Event parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Event parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }

        public static Event parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Event parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }

        public static Event parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Event prototype) {
            // The builder starts from the empty default and then merges in the prototype, so only
            // the prototype's non-default fields get copied.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).DM(prototype);
        }

        public static Parser<Event> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Every setter calls zM() before it writes, so that changes land on an instance this
         * builder owns and not on a message that is already shared.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Event, Builder> implements
                TrackEventOrBuilder {
            private Builder() {
                super(Event.accessDefaultInstance());
            }


            /**
             * <code>string event_id = 1;</code>
             * @return The eventId.
             */
            @Override
            public String getEventId() {
                return instance.getEventId();
            }

            /**
             * <code>string event_id = 1;</code>
             * @return The bytes for eventId.
             */
            @Override
            public ByteString
            getEventIdBytes() {
                return instance.getEventIdBytes();
            }

            /**
             * <code>string event_id = 1;</code>
             * @param value The eventId to set.
             * @return This builder for chaining.
             */
            public Builder setEventId(
                    String value) {
                // This must run before the mutation. Without it, a message previously returned
                // from this builder could be changed after the fact.
                zM();
                Event.accessSetEventId(instance, value);
                return this;
            }

            /**
             * <code>string event_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEventId() {
                zM();
                Event.accessClearEventId(instance);
                return this;
            }

            /**
             * <code>string event_id = 1;</code>
             * @param value The bytes for eventId to set.
             * @return This builder for chaining.
             */
            public Builder setEventIdBytes(
                    ByteString value) {
                zM();
                Event.accessSetEventIdBytes(instance, value);
                return this;
            }

            /**
             * <code>string se_action = 2;</code>
             * @return The seAction.
             */
            @Override
            public String getSeAction() {
                return instance.getSeAction();
            }

            /**
             * <code>string se_action = 2;</code>
             * @return The bytes for seAction.
             */
            @Override
            public ByteString
            getSeActionBytes() {
                return instance.getSeActionBytes();
            }

            /**
             * <code>string se_action = 2;</code>
             * @param value The seAction to set.
             * @return This builder for chaining.
             */
            public Builder setSeAction(
                    String value) {
                zM();
                Event.accessSetSeAction(instance, value);
                return this;
            }

            /**
             * <code>string se_action = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSeAction() {
                zM();
                Event.accessClearSeAction(instance);
                return this;
            }

            /**
             * <code>string se_action = 2;</code>
             * @param value The bytes for seAction to set.
             * @return This builder for chaining.
             */
            public Builder setSeActionBytes(
                    ByteString value) {
                zM();
                Event.accessSetSeActionBytes(instance, value);
                return this;
            }


            /**
             * <code>int64 dvce_micro_ts = 3;</code>
             * @return The dvceMicroTs.
             */
            @Override
            public long getDvceMicroTs() {
                return instance.getDvceMicroTs();
            }

            /**
             * <code>int64 dvce_micro_ts = 3;</code>
             * @param value The dvceMicroTs to set.
             * @return This builder for chaining.
             */
            public Builder setDvceMicroTs(long value) {
                zM();
                Event.accessSetDvceMicroTs(instance, value);
                return this;
            }

            /**
             * <code>int64 dvce_micro_ts = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDvceMicroTs() {
                zM();
                Event.accessClearDvceMicroTs(instance);
                return this;
            }


            /**
             * <code>int32 point_id = 4;</code>
             * @return The pointId.
             */
            @Override
            public int getPointId() {
                return instance.getPointId();
            }

            /**
             * <code>int32 point_id = 4;</code>
             * @param value The pointId to set.
             * @return This builder for chaining.
             */
            public Builder setPointId(int value) {
                zM();
                Event.accessSetPointId(instance, value);
                return this;
            }

            /**
             * <code>int32 point_id = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearPointId() {
                zM();
                Event.accessClearPointId(instance);
                return this;
            }


            /**
             * <code>string click_referrer_id = 5;</code>
             * @return The clickReferrerId.
             */
            @Override
            public String getClickReferrerId() {
                return instance.getClickReferrerId();
            }

            /**
             * <code>string click_referrer_id = 5;</code>
             * @return The bytes for clickReferrerId.
             */
            @Override
            public ByteString
            getClickReferrerIdBytes() {
                return instance.getClickReferrerIdBytes();
            }

            /**
             * <code>string click_referrer_id = 5;</code>
             * @param value The clickReferrerId to set.
             * @return This builder for chaining.
             */
            public Builder setClickReferrerId(
                    String value) {
                zM();
                Event.accessSetClickReferrerId(instance, value);
                return this;
            }

            /**
             * <code>string click_referrer_id = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearClickReferrerId() {
                zM();
                Event.accessClearClickReferrerId(instance);
                return this;
            }

            /**
             * <code>string click_referrer_id = 5;</code>
             * @param value The bytes for clickReferrerId to set.
             * @return This builder for chaining.
             */
            public Builder setClickReferrerIdBytes(
                    ByteString value) {
                zM();
                Event.accessSetClickReferrerIdBytes(instance, value);
                return this;
            }

            /**
             * <code>string track_id = 6;</code>
             * @return The trackId.
             */
            @Override
            public String getTrackId() {
                return instance.getTrackId();
            }

            /**
             * <code>string track_id = 6;</code>
             * @return The bytes for trackId.
             */
            @Override
            public ByteString
            getTrackIdBytes() {
                return instance.getTrackIdBytes();
            }

            /**
             * <code>string track_id = 6;</code>
             * @param value The trackId to set.
             * @return This builder for chaining.
             */
            public Builder setTrackId(
                    String value) {
                zM();
                Event.accessSetTrackId(instance, value);
                return this;
            }

            /**
             * <code>string track_id = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearTrackId() {
                zM();
                Event.accessClearTrackId(instance);
                return this;
            }

            /**
             * <code>string track_id = 6;</code>
             * @param value The bytes for trackId to set.
             * @return This builder for chaining.
             */
            public Builder setTrackIdBytes(
                    ByteString value) {
                zM();
                Event.accessSetTrackIdBytes(instance, value);
                return this;
            }


            /**
             * <code>EventType action = 7;</code>
             * @return The enum numeric value on the wire for action.
             */
            @Override
            public int getActionValue() {
                return instance.getActionValue();
            }

            /**
             * <code>EventType action = 7;</code>
             * @param value The enum numeric value on the wire for action to set.
             * @return This builder for chaining.
             */
            public Builder setActionValue(int value) {
                zM();
                Event.accessSetActionValue(instance, value);
                return this;
            }

            /**
             * <code>EventType action = 7;</code>
             * @return The action.
             */
            @Override
            public EventType getAction() {
                return instance.getAction();
            }

            /**
             * <code>EventType action = 7;</code>
             * @param value The action to set.
             * @return This builder for chaining.
             */
            public Builder setAction(EventType value) {
                zM();
                Event.accessSetAction(instance, value);
                return this;
            }

            /**
             * <code>EventType action = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearAction() {
                zM();
                Event.accessClearAction(instance);
                return this;
            }

            /**
             * <code>string content_name = 8;</code>
             * @return The contentName.
             */
            @Override
            public String getContentName() {
                return instance.getContentName();
            }

            /**
             * <code>string content_name = 8;</code>
             * @return The bytes for contentName.
             */
            @Override
            public ByteString
            getContentNameBytes() {
                return instance.getContentNameBytes();
            }

            /**
             * <code>string content_name = 8;</code>
             * @param value The contentName to set.
             * @return This builder for chaining.
             */
            public Builder setContentName(
                    String value) {
                zM();
                Event.accessSetContentName(instance, value);
                return this;
            }

            /**
             * <code>string content_name = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearContentName() {
                zM();
                Event.accessClearContentName(instance);
                return this;
            }

            /**
             * <code>string content_name = 8;</code>
             * @param value The bytes for contentName to set.
             * @return This builder for chaining.
             */
            public Builder setContentNameBytes(
                    ByteString value) {
                zM();
                Event.accessSetContentNameBytes(instance, value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Event();
                }
                // Returns the default instance here, which the caller appears to read as non-null:
                // these proto3 fields are all optional, so there are no required fields to check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Returns null because the message holds no repeated or nested fields that would
                // need to be frozen.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Each field is merged through the visitor, and a field counts as present when it
                // differs from its default: a non-empty string or a non-zero number. This means an
                // explicit empty or zero value can never be told apart from an unset one.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Event other = (Event) arg1;
                    eventId_ = visitor.visitString(!eventId_.isEmpty(), eventId_,
                            !other.eventId_.isEmpty(), other.eventId_);
                    seAction_ = visitor.visitString(!seAction_.isEmpty(), seAction_,
                            !other.seAction_.isEmpty(), other.seAction_);
                    dvceMicroTs_ = visitor.visitLong(dvceMicroTs_ != 0L, dvceMicroTs_, other.dvceMicroTs_ != 0L, other.dvceMicroTs_);
                    pointId_ = visitor.visitInt(pointId_ != 0, pointId_, other.pointId_ != 0, other.pointId_);
                    clickReferrerId_ = visitor.visitString(!clickReferrerId_.isEmpty(), clickReferrerId_,
                            !other.clickReferrerId_.isEmpty(), other.clickReferrerId_);
                    trackId_ = visitor.visitString(!trackId_.isEmpty(), trackId_,
                            !other.trackId_.isEmpty(), other.trackId_);
                    // Presence is tested against 0 here, while writeTo and getSerializedSize
                    // compare against EventType.DEFAULT_9's number. The two only agree while that
                    // constant's number is 0.
                    action_ = visitor.visitInt(action_ != 0, action_, other.action_ != 0, other.action_);
                    contentName_ = visitor.visitString(!contentName_.isEmpty(), contentName_,
                            !other.contentName_.isEmpty(), other.contentName_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // This case has no return of its own. After the loop ends, control falls through
                // into GET_DEFAULT_INSTANCE, so that case's return value is what this case yields.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // When the same field appears more than once in the stream, the later
                    // occurrence overwrites the earlier one, because each case simply assigns its
                    // field.
                    while (!done) {
                        try {
                            // Each tag packs the field number and wire type as (field << 3) |
                            // wireType. For example event_id is (1 << 3) | 2 = 10, dvce_micro_ts
                            // is (3 << 3) | 0 = 24 and content_name is (8 << 3) | 2 = 66. A tag of
                            // 0 marks the end of input.
                            int tag = input.X();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.W();

                                    eventId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.W();

                                    seAction_ = s;
                                    break;
                                }
                                case 24: {

                                    dvceMicroTs_ = input.E();
                                    break;
                                }
                                case 32: {

                                    pointId_ = input.D();
                                    break;
                                }
                                case 42: {
                                    String s = input.W();

                                    clickReferrerId_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.W();

                                    trackId_ = s;
                                    break;
                                }
                                // The raw enum number is stored without checking it against
                                // EventType. An unknown value is kept as is, and getAction reports
                                // it as UNRECOGNIZED.
                                case 56: {
                                    int rawValue = input.x();

                                    action_ = rawValue;
                                    break;
                                }
                                case 66: {
                                    String s = input.W();

                                    contentName_ = s;
                                    break;
                                }
                                // Tags this message does not know are skipped rather than
                                // rejected, so data written with newer field numbers still parses.
                                // If skipField returns false the stream has reached an end-group
                                // marker, and reading stops there.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A parse failure is rethrown unchecked with the partly filled message
                            // attached, so the caller can still inspect the fields read before the
                            // error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure is wrapped first as an
                            // InvalidProtocolBufferException carrying the partial message, then
                            // rethrown unchecked, so both failure kinds reach the caller in the
                            // same form.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so a thread that reads a
                    // non-null value outside the lock sees a fully built parser, and the lock
                    // ensures only one parser is ever created.
                    Parser<Event> parser = PARSER;
                    if (parser == null) {
                        synchronized (Event.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached only for a MethodToInvoke value that none of the cases handles.
            throw new UnsupportedOperationException();
        }
    }
}
