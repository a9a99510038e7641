/*
 * Defines the tracker's event messages and a small protobuf-lite codec beneath them. Each concrete
 * message keeps its fields in a sorted map from field number to value. Its builder's typed setters
 * fill that map, and Wire turns the map into wire-format bytes in ascending field order and back
 * again. Parsing keeps every field as a raw varint, fixed or length-delimited value until a typed
 * getter decodes it, so fields no getter names survive a parse and rewrite. Typed getters live on
 * the builders, so reading a built message goes through toBuilder(), with SpiderTop holding the
 * other messages at fields 1 to 76.
 */
package spider.data.platform.tracker;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tracker's event model. One SpiderTop carries one event with the parts that describe it: the
 * app, mobile, device, user and network, the page, the event itself, its index and the target it
 * is about. Every message keeps its fields by field number and writes them in the protobuf wire
 * format, so the uploader and the tracker's cache files handle them as any protobuf message.
 */
public final class SpiderTopModel {

    /**
     * Only a holder for the nested types; it is never instantiated.
     */
    private SpiderTopModel() {
    }
    /**
     * Each constant carries its wire number, starting at 1 and rising in declaration order. No
     * constant has 0, so a parsed 0 resolves to UNRECOGNIZED. Wire writes an enum through
     * getNumber(), so renumbering a constant changes the bytes of every stored or uploaded event
     * that used it, while renaming one leaves those bytes as they are. Event's getAction decodes
     * field 1 with this enum.
     */
    public enum NormalizedAction implements Internal.EnumLite {        add_comment(1),
        add_to_note(2),
        back_to_previous(3),
        camera_shoot(4),
        click(5),
        comment_attempt(6),
        fav(7),
        fav_api(8),
        feedback_not_interested_attempt(9),
        follow(10),
        follow_api(11),
        goto_page(12),
        impression(13),
        like(14),
        like_api(15),
        modal_hide(16),
        modal_show(17),
        page_end(18),
        pageview(19),
        report_attempt(20),
        share_attempt(21),
        share_cancel(22),
        share_copy_link(23),
        share_to_wechat_timeline(24),
        share_to_wechat_user(25),
        slide_to_bottom(26),
        slide_to_top(27),
        target_deselect_one(28),
        target_fold(29),
        target_request_start(30),
        target_upload_attempt(31),
        target_upload_success(32),
        unfav(33),
        unfav_api(34),
        unfollow(35),
        unfollow_api(36),
        unlike(37),
        unlike_api(38),
        video_start(39),
        video_end(40),
        video_seek(41),
        /**
         * Catches any number the list above lacks. Set on a builder, it is written as -1, which
         * writeEnum sends as a ten-byte sign-extended varint. Reading those bytes gives -1 again,
         * which matches this constant inside forNumber's loop.
         */
        UNRECOGNIZED(-1);
        /**
         * The value Wire writes and forNumber compares against. The ordinal is never used, so
         * reordering constants alone changes nothing on the wire.
         */
        private final int number;

        NormalizedAction(int number) {
            this.number = number;
        }

        /**
         * Required by Internal.EnumLite. Wire.write and Wire.size both call it, and they must see
         * the same number for a message's computed size to match its bytes.
         */
        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static NormalizedAction forNumber(int number) {
            // A linear scan, and values() clones the constant array on every call. With 42
            // constants here a lookup costs up to 42 comparisons, paid again on each getAction
            // call over parsed bytes.
            for (NormalizedAction value : values()) {
                if (value.number == number) return value;
            }
            // Reached for every number without a constant: 0, any number above 41, and negatives
            // other than -1.
            return UNRECOGNIZED;
        }
    }
    /**
     * Shared by two fields: Page's getPageInstance at field 1 and NoteTarget's getNoteFeedType at
     * field 5 both decode through this enum, so renumbering a constant here moves both.
     */
    public enum PageInstance implements Internal.EnumLite {        capa_album_page(1),
        capa_album_templete_list_page(2),
        capa_capture_upload_page(3),
        capa_capture_video_page(4),
        capa_compose_page(5),
        capa_cover_page(6),
        capa_edit_page(7),
        capa_theme_select_page(8),
        classification_navigation_page(9),
        cmt_notification_page(10),
        explore_feed(11),
        follow_feed(12),
        knowledge_detail_page(13),
        like_notification_page(14),
        new_follower_page(15),
        nonui_capa_page(16),
        note_comment_page(17),
        permission_request_page(18),
        profile_page(19),
        search_result_top_page(20),
        select_interest_page(21),
        top_activity_publish(22),
        user_page(23),
        video_feed(24),
        /**
         * A parsed number outside 1 to 24 reads as this constant. The raw varint stays in the
         * field map, so writing the message again emits the original number, not -1.
         */
        UNRECOGNIZED(-1);
        private final int number;

        PageInstance(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static PageInstance forNumber(int number) {
            // Scans 25 constants: 24 numbered ones plus UNRECOGNIZED.
            for (PageInstance value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * Event's getTargetType decodes field 2 with this enum. Its numbering is independent of
     * SpiderTop's field numbers for the target messages: note is 10 here, while NoteTarget sits at
     * SpiderTop field 52.
     */
    public enum RichTargetType implements Internal.EnumLite {        album_template(1),
        camera_completed_button(2),
        camera_target(3),
        channel_tab_target(4),
        chat_engagement_notification_target(5),
        confirm_release_button(6),
        fe_button(7),
        img_video_beauty(8),
        img_video_template(9),
        note(10),
        note_author(11),
        note_compose_target(12),
        note_info(13),
        note_music(14),
        note_subtitle(15),
        note_title(16),
        note_video(17),
        permission_page_target(18),
        popup_target(19),
        search_entry_target(20),
        search_result_data(21),
        theme_capture_target(22),
        theme_recommend_target(23),
        turn_camera(24),
        video_img_popup(25),
        /**
         * A parsed 0, or any number above 25, lands here.
         */
        UNRECOGNIZED(-1);
        private final int number;

        RichTargetType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static RichTargetType forNumber(int number) {
            for (RichTargetType value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * NoteTarget's getNoteType decodes field 2 with this enum. Only 1 and 2 map to named
     * constants, so a parsed 0 or 3 reads as UNRECOGNIZED.
     */
    public enum NoteType implements Internal.EnumLite {        short_note(1),
        video_note(2),
        UNRECOGNIZED(-1);
        private final int number;

        NoteType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static NoteType forNumber(int number) {
            for (NoteType value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * Event's getActionInteractionType decodes field 4 with these eight numbered constants.
     * Setting goto_by_click writes tag 32 and then the varint 3, two bytes in all.
     */
    public enum ActionInteractionType implements Internal.EnumLite {        add_comment_engage_bar(1),
        goto_by_auto(2),
        goto_by_click(3),
        goto_by_slide(4),
        join_by_voice(5),
        like_btn_onclick(6),
        like_note_image_double_click(7),
        share_feed_note_head(8),
        UNRECOGNIZED(-1);
        private final int number;

        ActionInteractionType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static ActionInteractionType forNumber(int number) {
            for (ActionInteractionType value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * Event's getTargetDisplayType decodes field 3 with this enum; setting note_source writes tag
     * 24 followed by 4.
     */
    public enum TargetDisplayType implements Internal.EnumLite {        chat_set_activity_notification(1),
        friend_post(2),
        note_in_user_page_note_tab(3),
        note_source(4),
        user_in_user_page(5),
        UNRECOGNIZED(-1);
        private final int number;

        TargetDisplayType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static TargetDisplayType forNumber(int number) {
            for (TargetDisplayType value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * UNRECOGNIZED is the only constant, so forNumber returns it for every number. NoteTarget's
     * getNoteEditSource on parsed bytes therefore gives UNRECOGNIZED whatever was stored, while
     * the stored varint itself is kept and written back unchanged.
     */
    public enum NoteEditSource implements Internal.EnumLite {        UNRECOGNIZED(-1);
        private final int number;

        NoteEditSource(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static NoteEditSource forNumber(int number) {
            for (NoteEditSource value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * Network's getNetworkType decodes field 1 with this enum; setting wifi writes tag 8 and then
     * the value 3.
     */
    public enum NetworkType implements Internal.EnumLite {        mobile(1),
        offline(2),
        wifi(3),
        UNRECOGNIZED(-1);
        private final int number;

        NetworkType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static NetworkType forNumber(int number) {
            for (NetworkType value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * User's getLoginRole decodes field 4 with these three roles, each written after tag 32.
     */
    public enum LoginRole implements Internal.EnumLite {        LOGIN_ROLE_LOGIN(1),
        LOGIN_ROLE_VISITOR_NONPRELOADED(2),
        LOGIN_ROLE_VISITOR_PRELOADED(3),
        UNRECOGNIZED(-1);
        private final int number;

        LoginRole(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static LoginRole forNumber(int number) {
            for (LoginRole value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * App's getAppMode decodes field 2 with these two modes. While the field is unset the getter
     * returns null, not a mode.
     */
    public enum AppOSMode implements Internal.EnumLite {        APP_OS_MODE_NORMAL(1),
        APP_OS_MODE_SILENT(2),
        UNRECOGNIZED(-1);
        private final int number;

        AppOSMode(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static AppOSMode forNumber(int number) {
            for (AppOSMode value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * App's getAppStartMode decodes field 3: a parsed 1 gives APP_START_MODE_COLD, 2 gives
     * APP_START_MODE_HOT, and anything else gives UNRECOGNIZED.
     */
    public enum AppStartMode implements Internal.EnumLite {        APP_START_MODE_COLD(1),
        APP_START_MODE_HOT(2),
        UNRECOGNIZED(-1);
        private final int number;

        AppStartMode(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static AppStartMode forNumber(int number) {
            for (AppStartMode value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * App's getPlatform decodes field 7. Android is the one numbered constant, so every other
     * parsed number reads as UNRECOGNIZED.
     */
    public enum Platform implements Internal.EnumLite {        Android(1),
        UNRECOGNIZED(-1);
        private final int number;

        Platform(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static Platform forNumber(int number) {
            for (Platform value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * App's getNameTracker decodes field 8; andrT, number 1, is the only numbered constant.
     */
    public enum NameTracker implements Internal.EnumLite {        andrT(1),
        UNRECOGNIZED(-1);
        private final int number;

        NameTracker(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static NameTracker forNumber(int number) {
            for (NameTracker value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * App's getEnvironment decodes field 18. Field numbers from 16 up need a two-byte tag, here
     * 144, so a set environment costs three bytes.
     */
    public enum Environment implements Internal.EnumLite {        ENVIRONMENT_DEVELOP(1),
        ENVIRONMENT_RELEASE(2),
        UNRECOGNIZED(-1);
        private final int number;

        Environment(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }

        /**
         * The value with this number, or UNRECOGNIZED for a number this version does not know.
         */
        public static Environment forNumber(int number) {
            for (Environment value : values()) {
                if (value.number == number) return value;
            }
            return UNRECOGNIZED;
        }
    }
    /**
     * A message of this model: its fields by number, written and read in the protobuf wire format.
     */
    abstract static class Message<M extends Message<M, B>, B extends Message.Builder<M, B>>
            extends AbstractMessageLite<M, B> {

        /**
         * Maps field number to value, sorted so writeTo emits fields in ascending number order. A
         * value is one of: a boxed scalar, String, ByteString, enum constant or message set
         * through a builder; a raw Wire.Varint, Fixed32 or Fixed64 left by parsing; or a List of
         * these when a field was added or read more than once. Nothing in Message or its
         * subclasses writes to this map after construction.
         */
        final TreeMap<Integer, Object> fields;

        /**
         * Takes the map without copying it. Callers pass either a fresh map or a Wire.copy, as
         * buildPartial does, so a builder's later changes can't reach the message.
         */
        Message(TreeMap<Integer, Object> fields) {
            this.fields = fields;
        }

        /**
         * Each concrete message returns a fresh builder of its own type; toBuilder,
         * getDefaultInstanceForType and the parser all start from it.
         */
        @Override
        public abstract B newBuilderForType();

        /**
         * Since typed getters exist only on builders, this is how a built message is read. The
         * copy goes one level deep: lists are new, but list elements and nested messages are
         * shared with this message.
         */
        @Override
        public B toBuilder() {
            B builder = newBuilderForType();
            builder.fields.putAll(Wire.copy(fields));
            return builder;
        }

        /**
         * Returns a new empty message on each call. That object differs from the static
         * DEFAULT_INSTANCE that getDefaultInstance() gives, though both hold no fields.
         */
        @Override
        public M getDefaultInstanceForType() {
            return newBuilderForType().getDefaultInstanceForType();
        }

        /**
         * No field is required, so any map counts as complete. This is why build() never throws
         * over missing fields.
         */
        @Override
        public boolean isInitialized() {
            return true;
        }

        /**
         * Walks the map in key order and writes each entry; a list becomes one tagged entry per
         * element. Presence is map membership, so a field set to 0, false or an empty string is
         * still written, and an unset field writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (Map.Entry<Integer, Object> entry : fields.entrySet()) {
                Wire.write(output, entry.getKey(), entry.getValue());
            }
        }

        /**
         * Recomputed on every call and never cached. A parent's writeMessage calls this on each
         * nested message for the length prefix, so it must agree byte for byte with writeTo.
         * Example: a Page holding only setDurationMs(1500) sizes to 3, which is one tag byte (32)
         * plus a two-byte varint for 1500.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            for (Map.Entry<Integer, Object> entry : fields.entrySet()) {
                size += Wire.size(entry.getKey(), entry.getValue());
            }
            return size;
        }

        /**
         * Builds a new parser object per call. Each parse goes through a fresh builder, so parsing
         * never touches this message's own fields.
         */
        @Override
        public Parser<M> getParserForType() {
            return new AbstractParser<M>() {
                @Override
                public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                        throws InvalidProtocolBufferException {
                    // mergeFrom reads until the input ends, then buildPartial copies the map into
                    // the new message.
                    try {
                        return newBuilderForType().mergeFrom(input, registry).buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown as it is; without this clause the IOException branch below
                        // would catch it and wrap it a second time.
                        throw e;
                    } catch (IOException e) {
                        // Other read failures are wrapped so the parser's declared exception type
                        // holds. Only the message text is kept, not the cause.
                        throw new InvalidProtocolBufferException(e.getMessage());
                    }
                }
            };
        }

        /**
         * Holds the mutable field map that concrete builders' typed setters fill. M and B tie each
         * builder to its own message type, so chained setters return the concrete builder.
         */
        abstract static class Builder<M extends Message<M, B>, B extends Builder<M, B>>
                extends AbstractMessageLite.Builder<M, B> {

            /**
             * Starts empty, and an unset field is simply absent. Absence is what makes getters
             * fall back to an empty string, 0, false, null or a default message.
             */
            final TreeMap<Integer, Object> fields = new TreeMap<>();

            /**
             * Each concrete builder wraps the given map in its own message type. buildPartial
             * hands it a copied map and getDefaultInstanceForType an empty one, and the message
             * keeps either.
             */
            abstract M create(TreeMap<Integer, Object> fields);

            /**
             * The unchecked cast holds because every concrete builder extends this class with
             * itself as B.
             */
            @SuppressWarnings("unchecked")
            B self() {
                return (B) this;
            }

            /**
             * Nothing is required, so build never rejects a message and does exactly what
             * buildPartial does.
             */
            @Override
            public M build() {
                return buildPartial();
            }

            /**
             * Copies the map, so the builder stays usable: later set, add or clear calls change
             * neither this message nor any built earlier. Example: build, then call setSessionId
             * again; the first message still holds the old id.
             */
            @Override
            public M buildPartial() {
                return create(Wire.copy(fields));
            }

            /**
             * Empties the map in place; a message built earlier keeps its own copy.
             */
            @Override
            public B clear() {
                fields.clear();
                return self();
            }

            /**
             * Gets a fresh builder of the same type through an empty message, then copies the
             * fields across. The two builders then change independently, though list elements and
             * nested messages are shared.
             */
            @Override
            public B clone() {
                B copy = getDefaultInstanceForType().newBuilderForType();
                copy.fields.putAll(Wire.copy(fields));
                return copy;
            }

            /**
             * Returns a new empty message per call; clone() relies on it to reach
             * newBuilderForType of the right concrete type.
             */
            @Override
            public M getDefaultInstanceForType() {
                return create(new TreeMap<Integer, Object>());
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            /**
             * Repeated fields of [other] are appended; its other fields replace these.
             */
            @Override
            protected B internalMergeFrom(M other) {
                // Iterates a copy of other's map, so a list taken over from other is a new list.
                // Example: this builder's field 10 holds [a] and other's holds [b, c], giving [a,
                // b, c]. If either side holds a single value, other's value replaces this one, and
                // a nested message is replaced whole rather than merged field by field. Fields
                // absent from other are left alone.
                for (Map.Entry<Integer, Object> entry : Wire.copy(other.fields).entrySet()) {
                    Object mine = fields.get(entry.getKey());
                    if (mine instanceof List && entry.getValue() instanceof List) {
                        Wire.asList(fields, entry.getKey()).addAll((List<?>) entry.getValue());
                    } else {
                        fields.put(entry.getKey(), entry.getValue());
                    }
                }
                return self();
            }

            /**
             * Reads the encoded fields into this builder's existing map instead of a fresh one. A
             * field already present becomes a list holding the old and the new values, and getters
             * then read the later one.
             */
            @Override
            public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                Wire.read(input, fields);
                return self();
            }

            /**
             * Replaces whatever the field held with this single value, including a list built by
             * add. The null check runs before the map changes, so a rejected set leaves the
             * builder as it was. Boxing decides the wire type: an int becomes an Integer and is
             * written as int32, a long becomes a Long and is written as int64.
             */
            B put(int number, Object value) {
                if (value == null) throw new NullPointerException();
                fields.put(number, value);
                return self();
            }

            /**
             * Appends to a repeated field. A single value already there becomes the first element
             * of the list, so two adds on an empty field give a two-element list, written as two
             * tagged entries.
             */
            B add(int number, Object value) {
                if (value == null) throw new NullPointerException();
                Wire.asList(fields, number).add(value);
                return self();
            }

            /**
             * Drops the field entirely, so its getter falls back to its empty value and writeTo
             * emits nothing for it.
             */
            B remove(int number) {
                fields.remove(number);
                return self();
            }
        }
    }

    /**
     * Field values in the wire format. Values read from bytes stay raw (varint, fixed or
     * length-delimited) until a typed getter reads them.
     */
    static final class Wire {

        private Wire() {
        }

        /**
         * Holds a varint exactly as read, all 64 bits of it. The int32, int64, bool and enum
         * getters can each interpret it later, and write() can emit the same bits again.
         */
        static final class Varint {
            final long value;

            Varint(long value) {
                this.value = value;
            }
        }

        /**
         * A four-byte little-endian field kept as raw bits. No typed getter in this file reads
         * Fixed32, so it only travels through parse and write.
         */
        static final class Fixed32 {
            final int value;

            Fixed32(int value) {
                this.value = value;
            }
        }

        /**
         * An eight-byte field kept as raw bits. float64 reinterprets them as a double, so a Double
         * written with writeDouble reads back exactly.
         */
        static final class Fixed64 {
            final long value;

            Fixed64(long value) {
                this.value = value;
            }
        }

        /**
         * Copies one level deep: each List becomes a new ArrayList, and other values are shared.
         * Without the list copy, add() on a builder would also grow the list inside messages built
         * from it.
         */
        static TreeMap<Integer, Object> copy(TreeMap<Integer, Object> fields) {
            TreeMap<Integer, Object> copy = new TreeMap<>();
            for (Map.Entry<Integer, Object> entry : fields.entrySet()) {
                Object value = entry.getValue();
                copy.put(entry.getKey(), value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
            return copy;
        }

        /**
         * Returns the live list stored in the map, first turning a single value into a one-element
         * list and storing that. Example: field 10 holds b; asList returns [b], now stored, and
         * adding c makes it [b, c]. An absent field gets a new empty list stored, which writes no
         * bytes.
         */
        @SuppressWarnings("unchecked")
        static List<Object> asList(TreeMap<Integer, Object> fields, int number) {
            Object value = fields.get(number);
            if (value instanceof List) return (List<Object>) value;
            List<Object> list = new ArrayList<>();
            if (value != null) list.add(value);
            fields.put(number, list);
            return list;
        }

        /**
         * Chooses the encoding from the value's Java class, checked in this order, and writes
         * lists unpacked, one tag per element. A class not listed is skipped, and size() returns 0
         * for it, so the two stay in step.
         */
        static void write(CodedOutputStream output, int number, Object value) throws IOException {
            if (value instanceof List) {
                for (Object item : (List<?>) value) write(output, number, item);
            } else if (value instanceof String) {
                output.writeString(number, (String) value);
            } else if (value instanceof Integer) {
                // Integer goes out as int32, so a negative int takes a ten-byte varint:
                // setObjectPosition(-1) costs 11 bytes with its tag.
                output.writeInt32(number, (Integer) value);
            } else if (value instanceof Long) {
                // Long goes out as int64, whose varint grows by a byte for every 7 bits of value.
                // A timestamp from 2^49 up to 2^56 − 1 takes eight bytes.
                output.writeInt64(number, (Long) value);
            } else if (value instanceof Boolean) {
                output.writeBool(number, (Boolean) value);
            } else if (value instanceof Double) {
                // A Double is written as eight fixed bytes, so setLat costs 9 bytes with its
                // one-byte tag 49, whatever the value.
                output.writeDouble(number, (Double) value);
            } else if (value instanceof ByteString) {
                // ByteString covers the bytes added by addIpV6 and any length-delimited field kept
                // raw by read(), including undecoded strings and nested messages. All of these
                // share one wire form, so they are written back byte for byte.
                output.writeBytes(number, (ByteString) value);
            } else if (value instanceof Internal.EnumLite) {
                // Enum constants go out by number, and size() must use the same number through
                // computeEnumSize.
                output.writeEnum(number, ((Internal.EnumLite) value).getNumber());
            } else if (value instanceof MessageLite) {
                // A nested message is written as its length, taken from its getSerializedSize,
                // followed by its writeTo output.
                output.writeMessage(number, (MessageLite) value);
            } else if (value instanceof Varint) {
                // A parsed varint goes back out with its original 64 bits, so a field whose getter
                // was never called round-trips unchanged; a negative bit pattern again takes ten
                // bytes.
                output.writeUInt64(number, ((Varint) value).value);
            } else if (value instanceof Fixed32) {
                // Raw four- and eight-byte fields keep their wire type on the way out.
                output.writeFixed32(number, ((Fixed32) value).value);
            } else if (value instanceof Fixed64) {
                output.writeFixed64(number, ((Fixed64) value).value);
            }
        }

        /**
         * Must mirror write() branch for branch. Any mismatch makes a parent's length prefix
         * disagree with the bytes that follow, and everything after it is misread.
         */
        static int size(int number, Object value) {
            if (value instanceof List) {
                int size = 0;
                // A list's size is the sum of its tagged elements: three IpV6 entries of 16 bytes
                // each cost 3 × (1 + 1 + 16) = 54.
                for (Object item : (List<?>) value) size += size(number, item);
                return size;
            } else if (value instanceof String) {
                // Counts UTF-8 bytes, not chars. Two characters of three bytes each at field 4
                // cost 1 tag + 1 length + 6 = 8.
                return CodedOutputStream.computeStringSize(number, (String) value);
            } else if (value instanceof Integer) {
                return CodedOutputStream.computeInt32Size(number, (Integer) value);
            } else if (value instanceof Long) {
                return CodedOutputStream.computeInt64Size(number, (Long) value);
            } else if (value instanceof Boolean) {
                return CodedOutputStream.computeBoolSize(number, (Boolean) value);
            } else if (value instanceof Double) {
                return CodedOutputStream.computeDoubleSize(number, (Double) value);
            } else if (value instanceof ByteString) {
                return CodedOutputStream.computeBytesSize(number, (ByteString) value);
            } else if (value instanceof Internal.EnumLite) {
                return CodedOutputStream.computeEnumSize(number, ((Internal.EnumLite) value).getNumber());
            } else if (value instanceof MessageLite) {
                return CodedOutputStream.computeMessageSize(number, (MessageLite) value);
            } else if (value instanceof Varint) {
                return CodedOutputStream.computeUInt64Size(number, ((Varint) value).value);
            } else if (value instanceof Fixed32) {
                return CodedOutputStream.computeFixed32Size(number, ((Fixed32) value).value);
            } else if (value instanceof Fixed64) {
                return CodedOutputStream.computeFixed64Size(number, ((Fixed64) value).value);
            }
            // Unknown classes count as zero, matching write() skipping them.
            return 0;
        }

        /**
         * Reads fields until the end of the input; a field seen again becomes a list.
         */
        static void read(CodedInputStream input, TreeMap<Integer, Object> fields) throws IOException {
            // Loops until readTag reports the end of input. Each value is stored by wire type
            // alone, without regard to which getter will later read it.
            while (true) {
                int tag = input.readTag();
                // Zero is never a valid tag, and CodedInputStream returns it at the end of the
                // input.
                if (tag == 0) return;
                Object value;
                switch (WireFormat.getTagWireType(tag)) {
                    // Varints are read as full 64 bits, so int32, int64, bool and enum fields all
                    // land here alike; only their getters tell them apart.
                    case WireFormat.WIRETYPE_VARINT:
                        value = new Varint(input.readRawVarint64());
                        break;
                    case WireFormat.WIRETYPE_FIXED64:
                        value = new Fixed64(input.readRawLittleEndian64());
                        break;
                    // Strings, bytes and nested messages all arrive as ByteString. string() or
                    // message() decodes them only when asked, and message() reparses on each call.
                    case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        value = input.readBytes();
                        break;
                    case WireFormat.WIRETYPE_FIXED32:
                        value = new Fixed32(input.readRawLittleEndian32());
                        break;
                    // Group wire types reach here. A start-group is skipped whole and not stored,
                    // so it is not written back. An end-group makes skipField return false and
                    // ends this read, and an invalid wire type makes skipField throw.
                    default:
                        if (!input.skipField(tag)) return;
                        continue;
                }
                // The field number is the tag shifted right by three: tag 42 gives field 5 with
                // wire type 2.
                int number = WireFormat.getTagFieldNumber(tag);
                // A number seen again turns into a list in arrival order. Repeated fields collect
                // every entry, and a singular field read twice keeps both, with getters taking the
                // later one, as protobuf's last-one-wins rule expects.
                if (fields.containsKey(number)) {
                    asList(fields, number).add(value);
                } else {
                    fields.put(number, value);
                }
            }
        }

        /**
         * Picks the value a singular getter should see: the sole value, or the last element of a
         * list. An empty list left by asList reads as unset, and so does an absent field.
         */
        private static Object last(TreeMap<Integer, Object> fields, int number) {
            Object value = fields.get(number);
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                return list.isEmpty() ? null : list.get(list.size() - 1);
            }
            return value;
        }

        /**
         * A parsed ByteString is decoded as UTF-8 on every call, and a String set on the builder
         * is returned as it is. Absent or otherwise typed values give an empty string, never null.
         */
        static String string(TreeMap<Integer, Object> fields, int number) {
            Object value = last(fields, number);
            if (value instanceof ByteString) return ((ByteString) value).toStringUtf8();
            return value instanceof String ? (String) value : "";
        }

        /**
         * Narrows the 64-bit result, keeping the low 32 bits. A varint of 2^32 + 5 reads as 5, and
         * the ten-byte encoding of -1 reads as -1.
         */
        static int int32(TreeMap<Integer, Object> fields, int number) {
            return (int) int64(fields, number);
        }

        /**
         * Boxed numbers set on the builder convert through longValue, and a parsed Varint gives
         * its raw bits. Anything else, an unset field included, gives 0.
         */
        static long int64(TreeMap<Integer, Object> fields, int number) {
            Object value = last(fields, number);
            if (value instanceof Number) return ((Number) value).longValue();
            return value instanceof Varint ? ((Varint) value).value : 0L;
        }

        /**
         * Any nonzero varint reads as true, not only 1; absent reads as false.
         */
        static boolean bool(TreeMap<Integer, Object> fields, int number) {
            Object value = last(fields, number);
            if (value instanceof Boolean) return (Boolean) value;
            return value instanceof Varint && ((Varint) value).value != 0;
        }

        /**
         * Reinterprets Fixed64 bits as an IEEE double, so the bits that writeDouble(1.0) wrote
         * read back as 1.0. An absent field or a value of another type gives 0.0.
         */
        static double float64(TreeMap<Integer, Object> fields, int number) {
            Object value = last(fields, number);
            if (value instanceof Double) return (Double) value;
            return value instanceof Fixed64 ? Double.longBitsToDouble(((Fixed64) value).value) : 0.0;
        }

        /**
         * Lets a getter pass an enum's static lookup, such as AppOSMode::forNumber, without
         * reflection.
         */
        interface EnumLookup<E> {
            E forNumber(int number);
        }

        /**
         * The enum value set, or null when the field was never set.
         */
        @SuppressWarnings("unchecked")
        static <E> E enumValue(TreeMap<Integer, Object> fields, int number, EnumLookup<E> lookup) {
            // Returns null when the field is absent, since last() gives null and the cast keeps
            // it.
            Object value = last(fields, number);
            // A parsed Varint is narrowed to int and looked up, so an unknown number comes back as
            // UNRECOGNIZED while the Varint stays stored. Any other stored value goes through the
            // unchecked cast below; if it isn't an E, the ClassCastException shows up in the
            // calling getter, not here.
            if (value instanceof Varint) return lookup.forNumber((int) ((Varint) value).value);
            return (E) value;
        }

        /**
         * Decodes lazily. A stored ByteString is parsed with the default instance's parser on
         * every call and never saved back, so each call returns a new object.
         */
        @SuppressWarnings("unchecked")
        static <T extends MessageLite> T message(TreeMap<Integer, Object> fields, int number, T defaultInstance) {
            Object value = last(fields, number);
            // Bytes that fail to parse yield the empty default instance instead of an exception,
            // so a reader cannot tell them from an unset field.
            if (value instanceof ByteString) {
                try {
                    return (T) defaultInstance.getParserForType().parseFrom((ByteString) value);
                } catch (InvalidProtocolBufferException e) {
                    return defaultInstance;
                }
            }
            // A message set through a setter comes back as the same object. An unset field gives
            // the type's shared empty DEFAULT_INSTANCE, never null.
            return value == null ? defaultInstance : (T) value;
        }

        /**
         * Returns an unmodifiable snapshot, so later add calls don't show in it. A single stored
         * value gives a one-element list, and each element is checked with type.cast, so an
         * element of another class throws ClassCastException here.
         */
        static <T> List<T> list(TreeMap<Integer, Object> fields, int number, Class<T> type) {
            Object value = fields.get(number);
            if (value == null) return Collections.emptyList();
            List<T> list = new ArrayList<>();
            for (Object item : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
                list.add(type.cast(item));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * The root event message. Fields 1 to 76 each hold one nested message, and any mix of them may
     * be set at once.
     */
    public static final class SpiderTop extends Message<SpiderTop, SpiderTop.Builder> {
        /**
         * Returned by getDefaultInstance(). It holds no fields, so it serializes to zero bytes.
         */
        private static final SpiderTop DEFAULT_INSTANCE = new SpiderTop(new TreeMap<Integer, Object>());
        /**
         * Private, so instances come only from a builder's create or from the static empty
         * instance.
         */
        private SpiderTop(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        /**
         * Every builder starts with an empty map.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public static SpiderTop getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses the whole array through a fresh builder, and malformed bytes throw
         * InvalidProtocolBufferException. Fields numbered outside 1 to 76 are kept raw and written
         * back.
         */
        public static SpiderTop parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * All accessors live on the builder, so read a SpiderTop by calling toBuilder() and then
         * the getters. Each setter stores its nested message whole under the field number shown.
         */
        public static final class Builder extends Message.Builder<SpiderTop, Builder> {

            /**
             * Reached only through newBuilder().
             */
            private Builder() {
            }

            /**
             * buildPartial calls this with a copied map, and getDefaultInstanceForType with an
             * empty one.
             */
            @Override
            SpiderTop create(TreeMap<Integer, Object> fields) {
                return new SpiderTop(fields);
            }

            /**
             * Never null: an unset App gives App's empty default instance. Parsed bytes are
             * decoded into a new App on each call, so to change it, take its toBuilder(), edit,
             * and call setApp again.
             */
            public App getApp() {
                return Wire.message(fields, 1, App.getDefaultInstance());
            }

            /**
             * Replaces field 1 whole, with no per-field merge. Setting an App that holds only a
             * session id drops any other App fields that were set before.
             */
            public Builder setApp(App value) {
                return put(1, value);
            }

            /**
             * Builds the given builder now, so later changes to that builder are not seen by this
             * SpiderTop.
             */
            public Builder setApp(App.Builder builder) {
                return put(1, builder.build());
            }

            /**
             * Field 2, decoded afresh from parsed bytes on each call, like getApp.
             */
            public Mobile getMob() {
                return Wire.message(fields, 2, Mobile.getDefaultInstance());
            }

            public Builder setMob(Mobile value) {
                return put(2, value);
            }

            public Builder setMob(Mobile.Builder builder) {
                return put(2, builder.build());
            }

            public Network getNetwork() {
                return Wire.message(fields, 3, Network.getDefaultInstance());
            }

            /**
             * Field 3 with tag 26. A Network holding only wifi has a two-byte body, so this entry
             * costs four bytes: tag, length 2, body.
             */
            public Builder setNetwork(Network value) {
                return put(3, value);
            }

            public Builder setNetwork(Network.Builder builder) {
                return put(3, builder.build());
            }

            /**
             * Field 4, tag 34. After a parse the Device arrives as one ByteString and is decoded
             * only here.
             */
            public Device getDvc() {
                return Wire.message(fields, 4, Device.getDefaultInstance());
            }

            public Builder setDvc(Device value) {
                return put(4, value);
            }

            public Builder setDvc(Device.Builder builder) {
                return put(4, builder.build());
            }

            public User getUser() {
                return Wire.message(fields, 5, User.getDefaultInstance());
            }

            /**
             * Field 5; setting User twice keeps only the second.
             */
            public Builder setUser(User value) {
                return put(5, value);
            }

            public Builder setUser(User.Builder builder) {
                return put(5, builder.build());
            }

            public ActivityTarget getActivityTarget() {
                return Wire.message(fields, 6, ActivityTarget.getDefaultInstance());
            }

            /**
             * Field 6. The target fields from here on are independent entries, and setting one
             * clears none of the others.
             */
            public Builder setActivityTarget(ActivityTarget value) {
                return put(6, value);
            }

            public Builder setActivityTarget(ActivityTarget.Builder builder) {
                return put(6, builder.build());
            }

            public AdsConfigTarget getAdsConfigTarget() {
                return Wire.message(fields, 7, AdsConfigTarget.getDefaultInstance());
            }

            public Builder setAdsConfigTarget(AdsConfigTarget value) {
                return put(7, value);
            }

            public Builder setAdsConfigTarget(AdsConfigTarget.Builder builder) {
                return put(7, builder.build());
            }

            public AdsControlTarget getAdsControlTarget() {
                return Wire.message(fields, 8, AdsControlTarget.getDefaultInstance());
            }

            public Builder setAdsControlTarget(AdsControlTarget value) {
                return put(8, value);
            }

            public Builder setAdsControlTarget(AdsControlTarget.Builder builder) {
                return put(8, builder.build());
            }

            public AdsProductTarget getAdsProductTarget() {
                return Wire.message(fields, 9, AdsProductTarget.getDefaultInstance());
            }

            public Builder setAdsProductTarget(AdsProductTarget value) {
                return put(9, value);
            }

            public Builder setAdsProductTarget(AdsProductTarget.Builder builder) {
                return put(9, builder.build());
            }

            public AdsTarget getAdsTarget() {
                return Wire.message(fields, 10, AdsTarget.getDefaultInstance());
            }

            public Builder setAdsTarget(AdsTarget value) {
                return put(10, value);
            }

            public Builder setAdsTarget(AdsTarget.Builder builder) {
                return put(10, builder.build());
            }

            public BoardTarget getBoardTarget() {
                return Wire.message(fields, 11, BoardTarget.getDefaultInstance());
            }

            public Builder setBoardTarget(BoardTarget value) {
                return put(11, value);
            }

            public Builder setBoardTarget(BoardTarget.Builder builder) {
                return put(11, builder.build());
            }

            public BrandingUserTarget getBrandingUserTarget() {
                return Wire.message(fields, 12, BrandingUserTarget.getDefaultInstance());
            }

            public Builder setBrandingUserTarget(BrandingUserTarget value) {
                return put(12, value);
            }

            public Builder setBrandingUserTarget(BrandingUserTarget.Builder builder) {
                return put(12, builder.build());
            }

            public Browser getBrowser() {
                return Wire.message(fields, 13, Browser.getDefaultInstance());
            }

            public Builder setBrowser(Browser value) {
                return put(13, value);
            }

            public Builder setBrowser(Browser.Builder builder) {
                return put(13, builder.build());
            }

            public BrowserTarget getBrowserTarget() {
                return Wire.message(fields, 14, BrowserTarget.getDefaultInstance());
            }

            public Builder setBrowserTarget(BrowserTarget value) {
                return put(14, value);
            }

            public Builder setBrowserTarget(BrowserTarget.Builder builder) {
                return put(14, builder.build());
            }

            public ChannelTabTarget getChannelTabTarget() {
                return Wire.message(fields, 15, ChannelTabTarget.getDefaultInstance());
            }

            public Builder setChannelTabTarget(ChannelTabTarget value) {
                return put(15, value);
            }

            public Builder setChannelTabTarget(ChannelTabTarget.Builder builder) {
                return put(15, builder.build());
            }

            /**
             * From field 16 on, tags need two bytes. ChatTarget's tag is 130, so even an empty one
             * costs three bytes.
             */
            public ChatTarget getChatTarget() {
                return Wire.message(fields, 16, ChatTarget.getDefaultInstance());
            }

            public Builder setChatTarget(ChatTarget value) {
                return put(16, value);
            }

            public Builder setChatTarget(ChatTarget.Builder builder) {
                return put(16, builder.build());
            }

            public ChatroomTarget getChatroomTarget() {
                return Wire.message(fields, 17, ChatroomTarget.getDefaultInstance());
            }

            public Builder setChatroomTarget(ChatroomTarget value) {
                return put(17, value);
            }

            public Builder setChatroomTarget(ChatroomTarget.Builder builder) {
                return put(17, builder.build());
            }

            public ChipsOrderTarget getChipsOrderTarget() {
                return Wire.message(fields, 18, ChipsOrderTarget.getDefaultInstance());
            }

            public Builder setChipsOrderTarget(ChipsOrderTarget value) {
                return put(18, value);
            }

            public Builder setChipsOrderTarget(ChipsOrderTarget.Builder builder) {
                return put(18, builder.build());
            }

            public CircleTarget getCircleTarget() {
                return Wire.message(fields, 19, CircleTarget.getDefaultInstance());
            }

            public Builder setCircleTarget(CircleTarget value) {
                return put(19, value);
            }

            public Builder setCircleTarget(CircleTarget.Builder builder) {
                return put(19, builder.build());
            }

            public ClassTarget getClassTarget() {
                return Wire.message(fields, 20, ClassTarget.getDefaultInstance());
            }

            public Builder setClassTarget(ClassTarget value) {
                return put(20, value);
            }

            public Builder setClassTarget(ClassTarget.Builder builder) {
                return put(20, builder.build());
            }

            public ClubMomentCommentTarget getClubMomentCommentTarget() {
                return Wire.message(fields, 21, ClubMomentCommentTarget.getDefaultInstance());
            }

            public Builder setClubMomentCommentTarget(ClubMomentCommentTarget value) {
                return put(21, value);
            }

            public Builder setClubMomentCommentTarget(ClubMomentCommentTarget.Builder builder) {
                return put(21, builder.build());
            }

            public DanmakuTarget getDanmakuTarget() {
                return Wire.message(fields, 22, DanmakuTarget.getDefaultInstance());
            }

            public Builder setDanmakuTarget(DanmakuTarget value) {
                return put(22, value);
            }

            public Builder setDanmakuTarget(DanmakuTarget.Builder builder) {
                return put(22, builder.build());
            }

            public DebugTarget getDebugTarget() {
                return Wire.message(fields, 23, DebugTarget.getDefaultInstance());
            }

            public Builder setDebugTarget(DebugTarget value) {
                return put(23, value);
            }

            public Builder setDebugTarget(DebugTarget.Builder builder) {
                return put(23, builder.build());
            }

            /**
             * Field 24, tag 194. A stored Event that fails to parse reads back as an empty Event,
             * not an error.
             */
            public Event getEvent() {
                return Wire.message(fields, 24, Event.getDefaultInstance());
            }

            /**
             * Stores the Event object itself; getEvent returns that same object until the builder
             * is parsed over or the field is set again.
             */
            public Builder setEvent(Event value) {
                return put(24, value);
            }

            public Builder setEvent(Event.Builder builder) {
                return put(24, builder.build());
            }

            public ExperienceProductTarget getExperienceProductTarget() {
                return Wire.message(fields, 25, ExperienceProductTarget.getDefaultInstance());
            }

            public Builder setExperienceProductTarget(ExperienceProductTarget value) {
                return put(25, value);
            }

            public Builder setExperienceProductTarget(ExperienceProductTarget.Builder builder) {
                return put(25, builder.build());
            }

            public FeedbackTarget getFeedbackTarget() {
                return Wire.message(fields, 26, FeedbackTarget.getDefaultInstance());
            }

            public Builder setFeedbackTarget(FeedbackTarget value) {
                return put(26, value);
            }

            public Builder setFeedbackTarget(FeedbackTarget.Builder builder) {
                return put(26, builder.build());
            }

            public GoodsRankListTarget getGoodsRankListTarget() {
                return Wire.message(fields, 27, GoodsRankListTarget.getDefaultInstance());
            }

            public Builder setGoodsRankListTarget(GoodsRankListTarget value) {
                return put(27, value);
            }

            public Builder setGoodsRankListTarget(GoodsRankListTarget.Builder builder) {
                return put(27, builder.build());
            }

            public GrowthPetTaskTarget getGrowthPetTaskTarget() {
                return Wire.message(fields, 28, GrowthPetTaskTarget.getDefaultInstance());
            }

            public Builder setGrowthPetTaskTarget(GrowthPetTaskTarget value) {
                return put(28, value);
            }

            public Builder setGrowthPetTaskTarget(GrowthPetTaskTarget.Builder builder) {
                return put(28, builder.build());
            }

            public HeyTarget getHeyTarget() {
                return Wire.message(fields, 29, HeyTarget.getDefaultInstance());
            }

            public Builder setHeyTarget(HeyTarget value) {
                return put(29, value);
            }

            public Builder setHeyTarget(HeyTarget.Builder builder) {
                return put(29, builder.build());
            }

            public HideType getHideType() {
                return Wire.message(fields, 30, HideType.getDefaultInstance());
            }

            public Builder setHideType(HideType value) {
                return put(30, value);
            }

            public Builder setHideType(HideType.Builder builder) {
                return put(30, builder.build());
            }

            /**
             * Field 31, tag 250, still two bytes.
             */
            public Index getIndex() {
                return Wire.message(fields, 31, Index.getDefaultInstance());
            }

            public Builder setIndex(Index value) {
                return put(31, value);
            }

            public Builder setIndex(Index.Builder builder) {
                return put(31, builder.build());
            }

            public LiveTagTarget getLiveTagTarget() {
                return Wire.message(fields, 32, LiveTagTarget.getDefaultInstance());
            }

            public Builder setLiveTagTarget(LiveTagTarget value) {
                return put(32, value);
            }

            public Builder setLiveTagTarget(LiveTagTarget.Builder builder) {
                return put(32, builder.build());
            }

            public LiveTarget getLiveTarget() {
                return Wire.message(fields, 33, LiveTarget.getDefaultInstance());
            }

            public Builder setLiveTarget(LiveTarget value) {
                return put(33, value);
            }

            public Builder setLiveTarget(LiveTarget.Builder builder) {
                return put(33, builder.build());
            }

            public LuckyMoneyTarget getLuckyMoneyTarget() {
                return Wire.message(fields, 34, LuckyMoneyTarget.getDefaultInstance());
            }

            public Builder setLuckyMoneyTarget(LuckyMoneyTarget value) {
                return put(34, value);
            }

            public Builder setLuckyMoneyTarget(LuckyMoneyTarget.Builder builder) {
                return put(34, builder.build());
            }

            public MallBannerTarget getMallBannerTarget() {
                return Wire.message(fields, 35, MallBannerTarget.getDefaultInstance());
            }

            public Builder setMallBannerTarget(MallBannerTarget value) {
                return put(35, value);
            }

            public Builder setMallBannerTarget(MallBannerTarget.Builder builder) {
                return put(35, builder.build());
            }

            public MallCollectBillsTarget getMallCollectBillsTarget() {
                return Wire.message(fields, 36, MallCollectBillsTarget.getDefaultInstance());
            }

            public Builder setMallCollectBillsTarget(MallCollectBillsTarget value) {
                return put(36, value);
            }

            public Builder setMallCollectBillsTarget(MallCollectBillsTarget.Builder builder) {
                return put(36, builder.build());
            }

            public MallCouponTarget getMallCouponTarget() {
                return Wire.message(fields, 37, MallCouponTarget.getDefaultInstance());
            }

            public Builder setMallCouponTarget(MallCouponTarget value) {
                return put(37, value);
            }

            public Builder setMallCouponTarget(MallCouponTarget.Builder builder) {
                return put(37, builder.build());
            }

            public MallGoodsCommentTarget getMallGoodsCommentTarget() {
                return Wire.message(fields, 38, MallGoodsCommentTarget.getDefaultInstance());
            }

            public Builder setMallGoodsCommentTarget(MallGoodsCommentTarget value) {
                return put(38, value);
            }

            public Builder setMallGoodsCommentTarget(MallGoodsCommentTarget.Builder builder) {
                return put(38, builder.build());
            }

            public MallGoodsInfoTarget getMallGoodsInfoTarget() {
                return Wire.message(fields, 39, MallGoodsInfoTarget.getDefaultInstance());
            }

            public Builder setMallGoodsInfoTarget(MallGoodsInfoTarget value) {
                return put(39, value);
            }

            public Builder setMallGoodsInfoTarget(MallGoodsInfoTarget.Builder builder) {
                return put(39, builder.build());
            }

            public MallGoodsSuitTarget getMallGoodsSuitTarget() {
                return Wire.message(fields, 40, MallGoodsSuitTarget.getDefaultInstance());
            }

            public Builder setMallGoodsSuitTarget(MallGoodsSuitTarget value) {
                return put(40, value);
            }

            public Builder setMallGoodsSuitTarget(MallGoodsSuitTarget.Builder builder) {
                return put(40, builder.build());
            }

            public MallGoodsTarget getMallGoodsTarget() {
                return Wire.message(fields, 41, MallGoodsTarget.getDefaultInstance());
            }

            public Builder setMallGoodsTarget(MallGoodsTarget value) {
                return put(41, value);
            }

            public Builder setMallGoodsTarget(MallGoodsTarget.Builder builder) {
                return put(41, builder.build());
            }

            public MallMemberTarget getMallMemberTarget() {
                return Wire.message(fields, 42, MallMemberTarget.getDefaultInstance());
            }

            public Builder setMallMemberTarget(MallMemberTarget value) {
                return put(42, value);
            }

            public Builder setMallMemberTarget(MallMemberTarget.Builder builder) {
                return put(42, builder.build());
            }

            public MallOrderPackageTarget getMallOrderPackageTarget() {
                return Wire.message(fields, 43, MallOrderPackageTarget.getDefaultInstance());
            }

            public Builder setMallOrderPackageTarget(MallOrderPackageTarget value) {
                return put(43, value);
            }

            public Builder setMallOrderPackageTarget(MallOrderPackageTarget.Builder builder) {
                return put(43, builder.build());
            }

            public MallOrderTarget getMallOrderTarget() {
                return Wire.message(fields, 44, MallOrderTarget.getDefaultInstance());
            }

            public Builder setMallOrderTarget(MallOrderTarget value) {
                return put(44, value);
            }

            public Builder setMallOrderTarget(MallOrderTarget.Builder builder) {
                return put(44, builder.build());
            }

            public MallPromotionTarget getMallPromotionTarget() {
                return Wire.message(fields, 45, MallPromotionTarget.getDefaultInstance());
            }

            public Builder setMallPromotionTarget(MallPromotionTarget value) {
                return put(45, value);
            }

            public Builder setMallPromotionTarget(MallPromotionTarget.Builder builder) {
                return put(45, builder.build());
            }

            public MallVendorTarget getMallVendorTarget() {
                return Wire.message(fields, 46, MallVendorTarget.getDefaultInstance());
            }

            public Builder setMallVendorTarget(MallVendorTarget value) {
                return put(46, value);
            }

            public Builder setMallVendorTarget(MallVendorTarget.Builder builder) {
                return put(46, builder.build());
            }

            public MessageTarget getMessageTarget() {
                return Wire.message(fields, 47, MessageTarget.getDefaultInstance());
            }

            public Builder setMessageTarget(MessageTarget value) {
                return put(47, value);
            }

            public Builder setMessageTarget(MessageTarget.Builder builder) {
                return put(47, builder.build());
            }

            public MusicTarget getMusicTarget() {
                return Wire.message(fields, 48, MusicTarget.getDefaultInstance());
            }

            public Builder setMusicTarget(MusicTarget value) {
                return put(48, value);
            }

            public Builder setMusicTarget(MusicTarget.Builder builder) {
                return put(48, builder.build());
            }

            public NativeDebugTarget getNativeDebugTarget() {
                return Wire.message(fields, 49, NativeDebugTarget.getDefaultInstance());
            }

            public Builder setNativeDebugTarget(NativeDebugTarget value) {
                return put(49, value);
            }

            public Builder setNativeDebugTarget(NativeDebugTarget.Builder builder) {
                return put(49, builder.build());
            }

            public NnsTarget getNnsTarget() {
                return Wire.message(fields, 50, NnsTarget.getDefaultInstance());
            }

            public Builder setNnsTarget(NnsTarget value) {
                return put(50, value);
            }

            public Builder setNnsTarget(NnsTarget.Builder builder) {
                return put(50, builder.build());
            }

            public NoteCommentTarget getNoteCommentTarget() {
                return Wire.message(fields, 51, NoteCommentTarget.getDefaultInstance());
            }

            public Builder setNoteCommentTarget(NoteCommentTarget value) {
                return put(51, value);
            }

            public Builder setNoteCommentTarget(NoteCommentTarget.Builder builder) {
                return put(51, builder.build());
            }

            /**
             * Field 52, tag 418. Reading it after a parse decodes all eleven NoteTarget fields
             * into a fresh object.
             */
            public NoteTarget getNoteTarget() {
                return Wire.message(fields, 52, NoteTarget.getDefaultInstance());
            }

            public Builder setNoteTarget(NoteTarget value) {
                return put(52, value);
            }

            public Builder setNoteTarget(NoteTarget.Builder builder) {
                return put(52, builder.build());
            }

            public OpenAppTarget getOpenAppTarget() {
                return Wire.message(fields, 53, OpenAppTarget.getDefaultInstance());
            }

            public Builder setOpenAppTarget(OpenAppTarget value) {
                return put(53, value);
            }

            public Builder setOpenAppTarget(OpenAppTarget.Builder builder) {
                return put(53, builder.build());
            }

            /**
             * Field 54, tag 434.
             */
            public Page getPage() {
                return Wire.message(fields, 54, Page.getDefaultInstance());
            }

            public Builder setPage(Page value) {
                return put(54, value);
            }

            public Builder setPage(Page.Builder builder) {
                return put(54, builder.build());
            }

            public PagesTarget getPagesTarget() {
                return Wire.message(fields, 55, PagesTarget.getDefaultInstance());
            }

            public Builder setPagesTarget(PagesTarget value) {
                return put(55, value);
            }

            public Builder setPagesTarget(PagesTarget.Builder builder) {
                return put(55, builder.build());
            }

            public PermissionTarget getPermissionTarget() {
                return Wire.message(fields, 56, PermissionTarget.getDefaultInstance());
            }

            public Builder setPermissionTarget(PermissionTarget value) {
                return put(56, value);
            }

            public Builder setPermissionTarget(PermissionTarget.Builder builder) {
                return put(56, builder.build());
            }

            public PortfolioEditTarget getPortfolioEditTarget() {
                return Wire.message(fields, 57, PortfolioEditTarget.getDefaultInstance());
            }

            public Builder setPortfolioEditTarget(PortfolioEditTarget value) {
                return put(57, value);
            }

            public Builder setPortfolioEditTarget(PortfolioEditTarget.Builder builder) {
                return put(57, builder.build());
            }

            public PortfolioTarget getPortfolioTarget() {
                return Wire.message(fields, 58, PortfolioTarget.getDefaultInstance());
            }

            public Builder setPortfolioTarget(PortfolioTarget value) {
                return put(58, value);
            }

            public Builder setPortfolioTarget(PortfolioTarget.Builder builder) {
                return put(58, builder.build());
            }

            public PushTarget getPushTarget() {
                return Wire.message(fields, 59, PushTarget.getDefaultInstance());
            }

            public Builder setPushTarget(PushTarget value) {
                return put(59, value);
            }

            public Builder setPushTarget(PushTarget.Builder builder) {
                return put(59, builder.build());
            }

            public QrScanResultTarget getQrScanResultTarget() {
                return Wire.message(fields, 60, QrScanResultTarget.getDefaultInstance());
            }

            public Builder setQrScanResultTarget(QrScanResultTarget value) {
                return put(60, value);
            }

            public Builder setQrScanResultTarget(QrScanResultTarget.Builder builder) {
                return put(60, builder.build());
            }

            public RearrangeTarget getRearrangeTarget() {
                return Wire.message(fields, 61, RearrangeTarget.getDefaultInstance());
            }

            public Builder setRearrangeTarget(RearrangeTarget value) {
                return put(61, value);
            }

            public Builder setRearrangeTarget(RearrangeTarget.Builder builder) {
                return put(61, builder.build());
            }

            public RedFmRoomTarget getRedFmRoomTarget() {
                return Wire.message(fields, 62, RedFmRoomTarget.getDefaultInstance());
            }

            public Builder setRedFmRoomTarget(RedFmRoomTarget value) {
                return put(62, value);
            }

            public Builder setRedFmRoomTarget(RedFmRoomTarget.Builder builder) {
                return put(62, builder.build());
            }

            public RedHeartTarget getRedHeartTarget() {
                return Wire.message(fields, 63, RedHeartTarget.getDefaultInstance());
            }

            public Builder setRedHeartTarget(RedHeartTarget value) {
                return put(63, value);
            }

            public Builder setRedHeartTarget(RedHeartTarget.Builder builder) {
                return put(63, builder.build());
            }

            public ReportTarget getReportTarget() {
                return Wire.message(fields, 64, ReportTarget.getDefaultInstance());
            }

            public Builder setReportTarget(ReportTarget value) {
                return put(64, value);
            }

            public Builder setReportTarget(ReportTarget.Builder builder) {
                return put(64, builder.build());
            }

            /**
             * Field 65. An empty string set inside SearchTarget is still written, so presence
             * carries through nesting.
             */
            public SearchTarget getSearchTarget() {
                return Wire.message(fields, 65, SearchTarget.getDefaultInstance());
            }

            public Builder setSearchTarget(SearchTarget value) {
                return put(65, value);
            }

            public Builder setSearchTarget(SearchTarget.Builder builder) {
                return put(65, builder.build());
            }

            public StickerTarget getStickerTarget() {
                return Wire.message(fields, 66, StickerTarget.getDefaultInstance());
            }

            public Builder setStickerTarget(StickerTarget value) {
                return put(66, value);
            }

            public Builder setStickerTarget(StickerTarget.Builder builder) {
                return put(66, builder.build());
            }

            public StoreUpdatesTarget getStoreUpdatesTarget() {
                return Wire.message(fields, 67, StoreUpdatesTarget.getDefaultInstance());
            }

            public Builder setStoreUpdatesTarget(StoreUpdatesTarget value) {
                return put(67, value);
            }

            public Builder setStoreUpdatesTarget(StoreUpdatesTarget.Builder builder) {
                return put(67, builder.build());
            }

            public TagTarget getTagTarget() {
                return Wire.message(fields, 68, TagTarget.getDefaultInstance());
            }

            public Builder setTagTarget(TagTarget value) {
                return put(68, value);
            }

            public Builder setTagTarget(TagTarget.Builder builder) {
                return put(68, builder.build());
            }

            public TrendLifestyleTarget getTrendLifestyleTarget() {
                return Wire.message(fields, 69, TrendLifestyleTarget.getDefaultInstance());
            }

            public Builder setTrendLifestyleTarget(TrendLifestyleTarget value) {
                return put(69, value);
            }

            public Builder setTrendLifestyleTarget(TrendLifestyleTarget.Builder builder) {
                return put(69, builder.build());
            }

            public TrendTagTarget getTrendTagTarget() {
                return Wire.message(fields, 70, TrendTagTarget.getDefaultInstance());
            }

            public Builder setTrendTagTarget(TrendTagTarget value) {
                return put(70, value);
            }

            public Builder setTrendTagTarget(TrendTagTarget.Builder builder) {
                return put(70, builder.build());
            }

            /**
             * Field 71, tag 570.
             */
            public UserTarget getUserTarget() {
                return Wire.message(fields, 71, UserTarget.getDefaultInstance());
            }

            public Builder setUserTarget(UserTarget value) {
                return put(71, value);
            }

            public Builder setUserTarget(UserTarget.Builder builder) {
                return put(71, builder.build());
            }

            public VideoDecodeDebugTarget getVideoDecodeDebugTarget() {
                return Wire.message(fields, 72, VideoDecodeDebugTarget.getDefaultInstance());
            }

            public Builder setVideoDecodeDebugTarget(VideoDecodeDebugTarget value) {
                return put(72, value);
            }

            public Builder setVideoDecodeDebugTarget(VideoDecodeDebugTarget.Builder builder) {
                return put(72, builder.build());
            }

            public VideoInfoDebugTarget getVideoInfoDebugTarget() {
                return Wire.message(fields, 73, VideoInfoDebugTarget.getDefaultInstance());
            }

            public Builder setVideoInfoDebugTarget(VideoInfoDebugTarget value) {
                return put(73, value);
            }

            public Builder setVideoInfoDebugTarget(VideoInfoDebugTarget.Builder builder) {
                return put(73, builder.build());
            }

            public VoteTarget getVoteTarget() {
                return Wire.message(fields, 74, VoteTarget.getDefaultInstance());
            }

            public Builder setVoteTarget(VoteTarget value) {
                return put(74, value);
            }

            public Builder setVoteTarget(VoteTarget.Builder builder) {
                return put(74, builder.build());
            }

            public XhsSchoolTarget getXhsSchoolTarget() {
                return Wire.message(fields, 75, XhsSchoolTarget.getDefaultInstance());
            }

            public Builder setXhsSchoolTarget(XhsSchoolTarget value) {
                return put(75, value);
            }

            public Builder setXhsSchoolTarget(XhsSchoolTarget.Builder builder) {
                return put(75, builder.build());
            }

            public XhsSystemTarget getXhsSystemTarget() {
                return Wire.message(fields, 76, XhsSystemTarget.getDefaultInstance());
            }

            /**
             * Field 76 is the highest number SpiderTop names; its tag 610 still fits in two bytes.
             */
            public Builder setXhsSystemTarget(XhsSystemTarget value) {
                return put(76, value);
            }

            public Builder setXhsSystemTarget(XhsSystemTarget.Builder builder) {
                return put(76, builder.build());
            }
        }
    }

    /**
     * Describes the running app for each event. Unset enum fields return null while unset string
     * fields return an empty string, so callers test the two kinds differently.
     */
    public static final class App extends Message<App, App.Builder> {
        /**
         * What SpiderTop's getApp returns while field 1 is unset.
         */
        private static final App DEFAULT_INSTANCE = new App(new TreeMap<Integer, Object>());
        private App(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static App getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static App parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<App, Builder> {

            private Builder() {
            }

            @Override
            App create(TreeMap<Integer, Object> fields) {
                return new App(fields);
            }

            /**
             * Field 1 as int32. A sequence number above 127 takes two varint bytes: 300 costs
             * three bytes with its tag.
             */
            public int getEventSeqIdInSession() {
                return Wire.int32(fields, 1);
            }

            public Builder setEventSeqIdInSession(int value) {
                return put(1, value);
            }

            /**
             * Null when unset, and UNRECOGNIZED when parsed bytes hold a number AppOSMode lacks.
             */
            public AppOSMode getAppMode() {
                return Wire.enumValue(fields, 2, AppOSMode::forNumber);
            }

            public Builder setAppMode(AppOSMode value) {
                return put(2, value);
            }

            public AppStartMode getAppStartMode() {
                return Wire.enumValue(fields, 3, AppStartMode::forNumber);
            }

            public Builder setAppStartMode(AppStartMode value) {
                return put(3, value);
            }

            /**
             * Field 4 is stored as a String when set here but as a ByteString after parsing, and
             * both read back as the same text.
             */
            public String getSessionId() {
                return Wire.string(fields, 4);
            }

            public Builder setSessionId(String value) {
                return put(4, value);
            }

            public String getLaunchId() {
                return Wire.string(fields, 5);
            }

            public Builder setLaunchId(String value) {
                return put(5, value);
            }

            public String getStartupId() {
                return Wire.string(fields, 6);
            }

            public Builder setStartupId(String value) {
                return put(6, value);
            }

            /**
             * Field 7 with tag 56.
             */
            public Platform getPlatform() {
                return Wire.enumValue(fields, 7, Platform::forNumber);
            }

            public Builder setPlatform(Platform value) {
                return put(7, value);
            }

            public NameTracker getNameTracker() {
                return Wire.enumValue(fields, 8, NameTracker::forNumber);
            }

            public Builder setNameTracker(NameTracker value) {
                return put(8, value);
            }

            public String getAppVersion() {
                return Wire.string(fields, 9);
            }

            public Builder setAppVersion(String value) {
                return put(9, value);
            }

            public String getTrackerVersion() {
                return Wire.string(fields, 10);
            }

            public Builder setTrackerVersion(String value) {
                return put(10, value);
            }

            public String getAppMarket() {
                return Wire.string(fields, 11);
            }

            public Builder setAppMarket(String value) {
                return put(11, value);
            }

            public String getBuildVersion() {
                return Wire.string(fields, 12);
            }

            public Builder setBuildVersion(String value) {
                return put(12, value);
            }

            public String getBuildId() {
                return Wire.string(fields, 13);
            }

            public Builder setBuildId(String value) {
                return put(13, value);
            }

            public String getPackage() {
                return Wire.string(fields, 14);
            }

            public Builder setPackage(String value) {
                return put(14, value);
            }

            public String getSdkVersion() {
                return Wire.string(fields, 15);
            }

            public Builder setSdkVersion(String value) {
                return put(15, value);
            }

            public String getSdkName() {
                return Wire.string(fields, 16);
            }

            public Builder setSdkName(String value) {
                return put(16, value);
            }

            /**
             * Field 17 needs a two-byte tag, 136. setDarkMode(false) still costs three bytes,
             * because presence, not value, decides whether the field is written.
             */
            public boolean getDarkMode() {
                return Wire.bool(fields, 17);
            }

            public Builder setDarkMode(boolean value) {
                return put(17, value);
            }

            /**
             * Null until set; set to ENVIRONMENT_RELEASE, it is written as tag 144 and the varint
             * 2.
             */
            public Environment getEnvironment() {
                return Wire.enumValue(fields, 18, Environment::forNumber);
            }

            public Builder setEnvironment(Environment value) {
                return put(18, value);
            }
        }
    }

    /**
     * Describes the handset and its OS. Apart from the int32 screen sizes at fields 6 and 7, every
     * field is a string.
     */
    public static final class Mobile extends Message<Mobile, Mobile.Builder> {
        private static final Mobile DEFAULT_INSTANCE = new Mobile(new TreeMap<Integer, Object>());
        private Mobile(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Mobile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Mobile parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Mobile, Builder> {

            private Builder() {
            }

            @Override
            Mobile create(TreeMap<Integer, Object> fields) {
                return new Mobile(fields);
            }

            public String getOsVersion() {
                return Wire.string(fields, 1);
            }

            public Builder setOsVersion(String value) {
                return put(1, value);
            }

            public String getOsSdkVersion() {
                return Wire.string(fields, 2);
            }

            public Builder setOsSdkVersion(String value) {
                return put(2, value);
            }

            public String getDvceModel() {
                return Wire.string(fields, 3);
            }

            public Builder setDvceModel(String value) {
                return put(3, value);
            }

            public String getDvceManufacture() {
                return Wire.string(fields, 4);
            }

            public Builder setDvceManufacture(String value) {
                return put(4, value);
            }

            public String getTimezone() {
                return Wire.string(fields, 5);
            }

            public Builder setTimezone(String value) {
                return put(5, value);
            }

            /**
             * A height of 2400 takes a two-byte varint, so three bytes with the tag.
             */
            public int getDvceScreenHeight() {
                return Wire.int32(fields, 6);
            }

            public Builder setDvceScreenHeight(int value) {
                return put(6, value);
            }

            /**
             * Field 7; unset and 0 both read 0.
             */
            public int getDvceScreenWidth() {
                return Wire.int32(fields, 7);
            }

            public Builder setDvceScreenWidth(int value) {
                return put(7, value);
            }

            public String getOsBuild() {
                return Wire.string(fields, 8);
            }

            public Builder setOsBuild(String value) {
                return put(8, value);
            }

            public String getOsBoard() {
                return Wire.string(fields, 9);
            }

            public Builder setOsBoard(String value) {
                return put(9, value);
            }

            public String getOsHardware() {
                return Wire.string(fields, 10);
            }

            public Builder setOsHardware(String value) {
                return put(10, value);
            }

            public String getOsLang() {
                return Wire.string(fields, 11);
            }

            public Builder setOsLang(String value) {
                return put(11, value);
            }

            /**
             * Field 12 holds one string, not a repeated field; a second set replaces the first.
             */
            public String getOsCpuAbilist() {
                return Wire.string(fields, 12);
            }

            public Builder setOsCpuAbilist(String value) {
                return put(12, value);
            }

            public String getOsArchitecture() {
                return Wire.string(fields, 13);
            }

            public Builder setOsArchitecture(String value) {
                return put(13, value);
            }

            public String getOsRuntime() {
                return Wire.string(fields, 14);
            }

            public Builder setOsRuntime(String value) {
                return put(14, value);
            }
        }
    }

    /**
     * Device identifiers and addresses. Field 10 is the one repeated field with accessors in this
     * file, and each IpV6 entry is written as its own tagged bytes value.
     */
    public static final class Device extends Message<Device, Device.Builder> {
        private static final Device DEFAULT_INSTANCE = new Device(new TreeMap<Integer, Object>());
        private Device(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Device getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Device parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Device, Builder> {

            private Builder() {
            }

            @Override
            Device create(TreeMap<Integer, Object> fields) {
                return new Device(fields);
            }

            /**
             * Field 1; every identifier here reads as an empty string when unset, never null.
             */
            public String getDvceId() {
                return Wire.string(fields, 1);
            }

            public Builder setDvceId(String value) {
                return put(1, value);
            }

            public String getAndroidId() {
                return Wire.string(fields, 2);
            }

            public Builder setAndroidId(String value) {
                return put(2, value);
            }

            public String getUdid() {
                return Wire.string(fields, 3);
            }

            public Builder setUdid(String value) {
                return put(3, value);
            }

            public String getOaid() {
                return Wire.string(fields, 4);
            }

            public Builder setOaid(String value) {
                return put(4, value);
            }

            public String getAaid() {
                return Wire.string(fields, 5);
            }

            public Builder setAaid(String value) {
                return put(5, value);
            }

            public String getVaid() {
                return Wire.string(fields, 6);
            }

            public Builder setVaid(String value) {
                return put(6, value);
            }

            public String getFid() {
                return Wire.string(fields, 7);
            }

            public Builder setFid(String value) {
                return put(7, value);
            }

            public String getDvceSize() {
                return Wire.string(fields, 8);
            }

            public Builder setDvceSize(String value) {
                return put(8, value);
            }

            public String getIpV4() {
                return Wire.string(fields, 9);
            }

            public Builder setIpV4(String value) {
                return put(9, value);
            }

            /**
             * Returns a read-only snapshot. A single parsed entry comes back as a one-element
             * list, and no entries as an empty list.
             */
            public List<ByteString> getIpV6List() {
                return Wire.list(fields, 10, ByteString.class);
            }

            /**
             * Appends; a null value throws NullPointerException before the map changes.
             */
            public Builder addIpV6(ByteString value) {
                return add(10, value);
            }

            /**
             * Adds one value at a time, so a null partway through throws after the earlier entries
             * are already in. Returns this, the same object self() would give.
             */
            public Builder addAllIpV6(Iterable<? extends ByteString> values) {
                for (ByteString value : values) add(10, value);
                return this;
            }

            /**
             * Removes field 10 altogether, so getIpV6List returns an empty list and nothing is
             * written.
             */
            public Builder clearIpV6() {
                return remove(10);
            }
        }
    }

    /**
     * The user behind the event: two ids, ExpV4, a login role, and lon and lat as doubles.
     */
    public static final class User extends Message<User, User.Builder> {
        private static final User DEFAULT_INSTANCE = new User(new TreeMap<Integer, Object>());
        private User(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static User getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static User parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<User, Builder> {

            private Builder() {
            }

            @Override
            User create(TreeMap<Integer, Object> fields) {
                return new User(fields);
            }

            public String getUserId() {
                return Wire.string(fields, 1);
            }

            public Builder setUserId(String value) {
                return put(1, value);
            }

            public String getHashUserId() {
                return Wire.string(fields, 2);
            }

            public Builder setHashUserId(String value) {
                return put(2, value);
            }

            public String getExpV4() {
                return Wire.string(fields, 3);
            }

            public Builder setExpV4(String value) {
                return put(3, value);
            }

            /**
             * Field 4; null when unset, and UNRECOGNIZED for a parsed number outside 1 to 3.
             */
            public LoginRole getLoginRole() {
                return Wire.enumValue(fields, 4, LoginRole::forNumber);
            }

            public Builder setLoginRole(LoginRole value) {
                return put(4, value);
            }

            /**
             * Field 5 as a double in eight fixed bytes, read back through float64 bit for bit.
             * Unset reads 0.0, which looks the same as a stored 0.0.
             */
            public double getLon() {
                return Wire.float64(fields, 5);
            }

            public Builder setLon(double value) {
                return put(5, value);
            }

            public double getLat() {
                return Wire.float64(fields, 6);
            }

            /**
             * Tag 49, so nine bytes per set latitude.
             */
            public Builder setLat(double value) {
                return put(6, value);
            }
        }
    }

    /**
     * Connection details: an enum type at field 1 and IspName as a string at field 2.
     */
    public static final class Network extends Message<Network, Network.Builder> {
        private static final Network DEFAULT_INSTANCE = new Network(new TreeMap<Integer, Object>());
        private Network(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Network getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Network parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Network, Builder> {

            private Builder() {
            }

            @Override
            Network create(TreeMap<Integer, Object> fields) {
                return new Network(fields);
            }

            /**
             * A parsed 3 gives wifi, and an unset field gives null, not offline.
             */
            public NetworkType getNetworkType() {
                return Wire.enumValue(fields, 1, NetworkType::forNumber);
            }

            public Builder setNetworkType(NetworkType value) {
                return put(1, value);
            }

            public String getIspName() {
                return Wire.string(fields, 2);
            }

            public Builder setIspName(String value) {
                return put(2, value);
            }
        }
    }

    /**
     * What happened: the action, the kind of target, how it is shown and reached, a device
     * timestamp and an event id.
     */
    public static final class Event extends Message<Event, Event.Builder> {
        private static final Event DEFAULT_INSTANCE = new Event(new TreeMap<Integer, Object>());
        private Event(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Event getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Event, Builder> {

            private Builder() {
            }

            @Override
            Event create(TreeMap<Integer, Object> fields) {
                return new Event(fields);
            }

            /**
             * Null when unset. For parsed bytes, forNumber scans NormalizedAction's 42 constants
             * on each call.
             */
            public NormalizedAction getAction() {
                return Wire.enumValue(fields, 1, NormalizedAction::forNumber);
            }

            public Builder setAction(NormalizedAction value) {
                return put(1, value);
            }

            public RichTargetType getTargetType() {
                return Wire.enumValue(fields, 2, RichTargetType::forNumber);
            }

            public Builder setTargetType(RichTargetType value) {
                return put(2, value);
            }

            public TargetDisplayType getTargetDisplayType() {
                return Wire.enumValue(fields, 3, TargetDisplayType::forNumber);
            }

            public Builder setTargetDisplayType(TargetDisplayType value) {
                return put(3, value);
            }

            public ActionInteractionType getActionInteractionType() {
                return Wire.enumValue(fields, 4, ActionInteractionType::forNumber);
            }

            public Builder setActionInteractionType(ActionInteractionType value) {
                return put(4, value);
            }

            public long getDvceMicroTs() {
                return Wire.int64(fields, 5);
            }

            /**
             * The long parameter boxes to Long, which write() sends as an int64 varint.
             */
            public Builder setDvceMicroTs(long value) {
                return put(5, value);
            }

            /**
             * Field 6, read back as an empty string when unset.
             */
            public String getEventId() {
                return Wire.string(fields, 6);
            }

            public Builder setEventId(String value) {
                return put(6, value);
            }
        }
    }

    /**
     * The screen an event happened on: its PageInstance, an instance id, a source string and a
     * duration.
     */
    public static final class Page extends Message<Page, Page.Builder> {
        private static final Page DEFAULT_INSTANCE = new Page(new TreeMap<Integer, Object>());
        private Page(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Page getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Page parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Page, Builder> {

            private Builder() {
            }

            @Override
            Page create(TreeMap<Integer, Object> fields) {
                return new Page(fields);
            }

            public PageInstance getPageInstance() {
                return Wire.enumValue(fields, 1, PageInstance::forNumber);
            }

            public Builder setPageInstance(PageInstance value) {
                return put(1, value);
            }

            public String getInstanceId() {
                return Wire.string(fields, 2);
            }

            public Builder setInstanceId(String value) {
                return put(2, value);
            }

            public String getSourceStr() {
                return Wire.string(fields, 3);
            }

            public Builder setSourceStr(String value) {
                return put(3, value);
            }

            /**
             * Field 4 as int32; an unset duration reads 0.
             */
            public int getDurationMs() {
                return Wire.int32(fields, 4);
            }

            /**
             * setDurationMs(0) is still written, as tag 32 and a zero byte.
             */
            public Builder setDurationMs(int value) {
                return put(4, value);
            }
        }
    }

    /**
     * Where the event sits: channel tab id, name and type as strings, and an int32 position.
     */
    public static final class Index extends Message<Index, Index.Builder> {
        private static final Index DEFAULT_INSTANCE = new Index(new TreeMap<Integer, Object>());
        private Index(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Index getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Index parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Index, Builder> {

            private Builder() {
            }

            @Override
            Index create(TreeMap<Integer, Object> fields) {
                return new Index(fields);
            }

            public String getChannelTabId() {
                return Wire.string(fields, 1);
            }

            public Builder setChannelTabId(String value) {
                return put(1, value);
            }

            public String getChannelTabName() {
                return Wire.string(fields, 2);
            }

            public Builder setChannelTabName(String value) {
                return put(2, value);
            }

            public String getChannelTabType() {
                return Wire.string(fields, 3);
            }

            public Builder setChannelTabType(String value) {
                return put(3, value);
            }

            /**
             * A parsed -1 reads as -1 again, since the low 32 bits of its ten-byte varint are all
             * ones.
             */
            public int getObjectPosition() {
                return Wire.int32(fields, 4);
            }

            public Builder setObjectPosition(int value) {
                return put(4, value);
            }
        }
    }

    /**
     * The note an event is about, with eleven fields; field 5 reuses the PageInstance enum.
     */
    public static final class NoteTarget extends Message<NoteTarget, NoteTarget.Builder> {
        private static final NoteTarget DEFAULT_INSTANCE = new NoteTarget(new TreeMap<Integer, Object>());
        private NoteTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static NoteTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NoteTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<NoteTarget, Builder> {

            private Builder() {
            }

            @Override
            NoteTarget create(TreeMap<Integer, Object> fields) {
                return new NoteTarget(fields);
            }

            public String getNoteId() {
                return Wire.string(fields, 1);
            }

            public Builder setNoteId(String value) {
                return put(1, value);
            }

            public NoteType getNoteType() {
                return Wire.enumValue(fields, 2, NoteType::forNumber);
            }

            public Builder setNoteType(NoteType value) {
                return put(2, value);
            }

            public String getAuthorId() {
                return Wire.string(fields, 3);
            }

            public Builder setAuthorId(String value) {
                return put(3, value);
            }

            public String getTrackId() {
                return Wire.string(fields, 4);
            }

            public Builder setTrackId(String value) {
                return put(4, value);
            }

            /**
             * Decoded with PageInstance.forNumber, the same table as Page's getPageInstance.
             */
            public PageInstance getNoteFeedType() {
                return Wire.enumValue(fields, 5, PageInstance::forNumber);
            }

            public Builder setNoteFeedType(PageInstance value) {
                return put(5, value);
            }

            public String getNoteFeedTypeExtraInfo() {
                return Wire.string(fields, 6);
            }

            public Builder setNoteFeedTypeExtraInfo(String value) {
                return put(6, value);
            }

            public String getOriginalNoteId() {
                return Wire.string(fields, 7);
            }

            public Builder setOriginalNoteId(String value) {
                return put(7, value);
            }

            public String getCapaSessionId() {
                return Wire.string(fields, 8);
            }

            public Builder setCapaSessionId(String value) {
                return put(8, value);
            }

            public String getAlbumSource() {
                return Wire.string(fields, 9);
            }

            public Builder setAlbumSource(String value) {
                return put(9, value);
            }

            public NoteEditSource getNoteEditSource() {
                return Wire.enumValue(fields, 10, NoteEditSource::forNumber);
            }

            /**
             * Setting UNRECOGNIZED stores -1, which costs 11 bytes with tag 80.
             */
            public Builder setNoteEditSource(NoteEditSource value) {
                return put(10, value);
            }

            /**
             * Field 11 as int32 with tag 88.
             */
            public int getVideoLenInSec() {
                return Wire.int32(fields, 11);
            }

            public Builder setVideoLenInSec(int value) {
                return put(11, value);
            }
        }
    }

    /**
     * Two string fields. An empty ActivityTarget set on SpiderTop field 6 still costs two bytes
     * there: tag 50 and a zero length.
     */
    public static final class ActivityTarget extends Message<ActivityTarget, ActivityTarget.Builder> {
        private static final ActivityTarget DEFAULT_INSTANCE = new ActivityTarget(new TreeMap<Integer, Object>());
        private ActivityTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ActivityTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ActivityTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ActivityTarget, Builder> {

            private Builder() {
            }

            @Override
            ActivityTarget create(TreeMap<Integer, Object> fields) {
                return new ActivityTarget(fields);
            }

            public String getActivityId() {
                return Wire.string(fields, 1);
            }

            public Builder setActivityId(String value) {
                return put(1, value);
            }

            public String getActivityName() {
                return Wire.string(fields, 2);
            }

            public Builder setActivityName(String value) {
                return put(2, value);
            }
        }
    }

    /**
     * Declares no typed accessors, yet a parsed AdsConfigTarget keeps every field it received as
     * raw values and writes them back unchanged. It sits at SpiderTop field 7 with tag 58, so an
     * empty one set there costs two bytes.
     */
    public static final class AdsConfigTarget extends Message<AdsConfigTarget, AdsConfigTarget.Builder> {
        private static final AdsConfigTarget DEFAULT_INSTANCE = new AdsConfigTarget(new TreeMap<Integer, Object>());
        private AdsConfigTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static AdsConfigTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AdsConfigTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<AdsConfigTarget, Builder> {

            private Builder() {
            }

            @Override
            AdsConfigTarget create(TreeMap<Integer, Object> fields) {
                return new AdsConfigTarget(fields);
            }
        }
    }

    /**
     * No accessors; SpiderTop field 8, tag 66. getAdsControlTarget reparses stored bytes on every
     * call, so two calls return equal content in different objects.
     */
    public static final class AdsControlTarget extends Message<AdsControlTarget, AdsControlTarget.Builder> {
        private static final AdsControlTarget DEFAULT_INSTANCE = new AdsControlTarget(new TreeMap<Integer, Object>());
        private AdsControlTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static AdsControlTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AdsControlTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<AdsControlTarget, Builder> {

            private Builder() {
            }

            @Override
            AdsControlTarget create(TreeMap<Integer, Object> fields) {
                return new AdsControlTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 9, tag 74. With no setters, its builder only gains content by merging
     * encoded bytes or another instance.
     */
    public static final class AdsProductTarget extends Message<AdsProductTarget, AdsProductTarget.Builder> {
        private static final AdsProductTarget DEFAULT_INSTANCE = new AdsProductTarget(new TreeMap<Integer, Object>());
        private AdsProductTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static AdsProductTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AdsProductTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<AdsProductTarget, Builder> {

            private Builder() {
            }

            @Override
            AdsProductTarget create(TreeMap<Integer, Object> fields) {
                return new AdsProductTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 10, tag 82. toBuilder().build() carries any raw fields over unchanged, and
     * clear() empties them.
     */
    public static final class AdsTarget extends Message<AdsTarget, AdsTarget.Builder> {
        private static final AdsTarget DEFAULT_INSTANCE = new AdsTarget(new TreeMap<Integer, Object>());
        private AdsTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static AdsTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AdsTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<AdsTarget, Builder> {

            private Builder() {
            }

            @Override
            AdsTarget create(TreeMap<Integer, Object> fields) {
                return new AdsTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 11, tag 90. Parsing an empty array gives an instance with an empty map: the
     * same content as DEFAULT_INSTANCE, but a separate object.
     */
    public static final class BoardTarget extends Message<BoardTarget, BoardTarget.Builder> {
        private static final BoardTarget DEFAULT_INSTANCE = new BoardTarget(new TreeMap<Integer, Object>());
        private BoardTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static BoardTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static BoardTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<BoardTarget, Builder> {

            private Builder() {
            }

            @Override
            BoardTarget create(TreeMap<Integer, Object> fields) {
                return new BoardTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 12, tag 98. Holds a user id and two int32 counts; a parsed count of 0 and an
     * unset count both read 0, since presence isn't exposed.
     */
    public static final class BrandingUserTarget extends Message<BrandingUserTarget, BrandingUserTarget.Builder> {
        private static final BrandingUserTarget DEFAULT_INSTANCE = new BrandingUserTarget(new TreeMap<Integer, Object>());
        private BrandingUserTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static BrandingUserTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static BrandingUserTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<BrandingUserTarget, Builder> {

            private Builder() {
            }

            @Override
            BrandingUserTarget create(TreeMap<Integer, Object> fields) {
                return new BrandingUserTarget(fields);
            }

            public String getUserId() {
                return Wire.string(fields, 1);
            }

            public Builder setUserId(String value) {
                return put(1, value);
            }

            /**
             * Field 2; a count above 127 takes a two-byte varint.
             */
            public int getFansCount() {
                return Wire.int32(fields, 2);
            }

            public Builder setFansCount(int value) {
                return put(2, value);
            }

            public int getOwnNotesCount() {
                return Wire.int32(fields, 3);
            }

            public Builder setOwnNotesCount(int value) {
                return put(3, value);
            }
        }
    }

    /**
     * SpiderTop field 13, tag 106. A raw varint field inside, such as field 1 holding 7, makes a
     * two-byte body, so four bytes in SpiderTop.
     */
    public static final class Browser extends Message<Browser, Browser.Builder> {
        private static final Browser DEFAULT_INSTANCE = new Browser(new TreeMap<Integer, Object>());
        private Browser(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Browser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Browser parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<Browser, Builder> {

            private Builder() {
            }

            @Override
            Browser create(TreeMap<Integer, Object> fields) {
                return new Browser(fields);
            }
        }
    }

    /**
     * SpiderTop field 14, tag 114. Stored bytes that fail to parse make getBrowserTarget return
     * the empty default instance.
     */
    public static final class BrowserTarget extends Message<BrowserTarget, BrowserTarget.Builder> {
        private static final BrowserTarget DEFAULT_INSTANCE = new BrowserTarget(new TreeMap<Integer, Object>());
        private BrowserTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static BrowserTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static BrowserTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<BrowserTarget, Builder> {

            private Builder() {
            }

            @Override
            BrowserTarget create(TreeMap<Integer, Object> fields) {
                return new BrowserTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 15, tag 122, the last target whose tag fits in one byte.
     */
    public static final class ChannelTabTarget extends Message<ChannelTabTarget, ChannelTabTarget.Builder> {
        private static final ChannelTabTarget DEFAULT_INSTANCE = new ChannelTabTarget(new TreeMap<Integer, Object>());
        private ChannelTabTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ChannelTabTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChannelTabTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ChannelTabTarget, Builder> {

            private Builder() {
            }

            @Override
            ChannelTabTarget create(TreeMap<Integer, Object> fields) {
                return new ChannelTabTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 16, tag 130, the first that needs a two-byte tag. Merging the same encoded
     * bytes into one builder twice duplicates every field, and both copies are written back.
     */
    public static final class ChatTarget extends Message<ChatTarget, ChatTarget.Builder> {
        private static final ChatTarget DEFAULT_INSTANCE = new ChatTarget(new TreeMap<Integer, Object>());
        private ChatTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ChatTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ChatTarget, Builder> {

            private Builder() {
            }

            @Override
            ChatTarget create(TreeMap<Integer, Object> fields) {
                return new ChatTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 17, tag 138. Group-encoded fields in its input are skipped while reading, so
     * they are not written back.
     */
    public static final class ChatroomTarget extends Message<ChatroomTarget, ChatroomTarget.Builder> {
        private static final ChatroomTarget DEFAULT_INSTANCE = new ChatroomTarget(new TreeMap<Integer, Object>());
        private ChatroomTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ChatroomTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatroomTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ChatroomTarget, Builder> {

            private Builder() {
            }

            @Override
            ChatroomTarget create(TreeMap<Integer, Object> fields) {
                return new ChatroomTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 18, tag 146. Setting an empty one costs three bytes: two for the tag, one
     * for the zero length.
     */
    public static final class ChipsOrderTarget extends Message<ChipsOrderTarget, ChipsOrderTarget.Builder> {
        private static final ChipsOrderTarget DEFAULT_INSTANCE = new ChipsOrderTarget(new TreeMap<Integer, Object>());
        private ChipsOrderTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ChipsOrderTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChipsOrderTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ChipsOrderTarget, Builder> {

            private Builder() {
            }

            @Override
            ChipsOrderTarget create(TreeMap<Integer, Object> fields) {
                return new ChipsOrderTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 19, tag 154. clone() on its builder gives an independent copy of any raw
     * fields.
     */
    public static final class CircleTarget extends Message<CircleTarget, CircleTarget.Builder> {
        private static final CircleTarget DEFAULT_INSTANCE = new CircleTarget(new TreeMap<Integer, Object>());
        private CircleTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static CircleTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CircleTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<CircleTarget, Builder> {

            private Builder() {
            }

            @Override
            CircleTarget create(TreeMap<Integer, Object> fields) {
                return new CircleTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 20, tag 162. build() never fails here, since isInitialized is always true.
     */
    public static final class ClassTarget extends Message<ClassTarget, ClassTarget.Builder> {
        private static final ClassTarget DEFAULT_INSTANCE = new ClassTarget(new TreeMap<Integer, Object>());
        private ClassTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ClassTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ClassTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ClassTarget, Builder> {

            private Builder() {
            }

            @Override
            ClassTarget create(TreeMap<Integer, Object> fields) {
                return new ClassTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 21, tag 170. A length-delimited field inside stays a ByteString, whether it
     * held text or a message.
     */
    public static final class ClubMomentCommentTarget extends Message<ClubMomentCommentTarget, ClubMomentCommentTarget.Builder> {
        private static final ClubMomentCommentTarget DEFAULT_INSTANCE = new ClubMomentCommentTarget(new TreeMap<Integer, Object>());
        private ClubMomentCommentTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ClubMomentCommentTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ClubMomentCommentTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ClubMomentCommentTarget, Builder> {

            private Builder() {
            }

            @Override
            ClubMomentCommentTarget create(TreeMap<Integer, Object> fields) {
                return new ClubMomentCommentTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 22, tag 178. An invalid wire type in its bytes makes parseFrom throw
     * InvalidProtocolBufferException.
     */
    public static final class DanmakuTarget extends Message<DanmakuTarget, DanmakuTarget.Builder> {
        private static final DanmakuTarget DEFAULT_INSTANCE = new DanmakuTarget(new TreeMap<Integer, Object>());
        private DanmakuTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static DanmakuTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DanmakuTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<DanmakuTarget, Builder> {

            private Builder() {
            }

            @Override
            DanmakuTarget create(TreeMap<Integer, Object> fields) {
                return new DanmakuTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 23, tag 186. Fixed-width fields in its input are kept as Fixed32 or Fixed64
     * and written back at the same width.
     */
    public static final class DebugTarget extends Message<DebugTarget, DebugTarget.Builder> {
        private static final DebugTarget DEFAULT_INSTANCE = new DebugTarget(new TreeMap<Integer, Object>());
        private DebugTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static DebugTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DebugTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<DebugTarget, Builder> {

            private Builder() {
            }

            @Override
            DebugTarget create(TreeMap<Integer, Object> fields) {
                return new DebugTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 25, tag 202. While the field is unset, getExperienceProductTarget gives the
     * shared empty instance, never null.
     */
    public static final class ExperienceProductTarget extends Message<ExperienceProductTarget, ExperienceProductTarget.Builder> {
        private static final ExperienceProductTarget DEFAULT_INSTANCE = new ExperienceProductTarget(new TreeMap<Integer, Object>());
        private ExperienceProductTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ExperienceProductTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ExperienceProductTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ExperienceProductTarget, Builder> {

            private Builder() {
            }

            @Override
            ExperienceProductTarget create(TreeMap<Integer, Object> fields) {
                return new ExperienceProductTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 26, tag 210. Its getSerializedSize is the sum of its raw fields' sizes and
     * is 0 when empty.
     */
    public static final class FeedbackTarget extends Message<FeedbackTarget, FeedbackTarget.Builder> {
        private static final FeedbackTarget DEFAULT_INSTANCE = new FeedbackTarget(new TreeMap<Integer, Object>());
        private FeedbackTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static FeedbackTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static FeedbackTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<FeedbackTarget, Builder> {

            private Builder() {
            }

            @Override
            FeedbackTarget create(TreeMap<Integer, Object> fields) {
                return new FeedbackTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 27, tag 218. setGoodsRankListTarget replaces the stored value whole, raw
     * fields included.
     */
    public static final class GoodsRankListTarget extends Message<GoodsRankListTarget, GoodsRankListTarget.Builder> {
        private static final GoodsRankListTarget DEFAULT_INSTANCE = new GoodsRankListTarget(new TreeMap<Integer, Object>());
        private GoodsRankListTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static GoodsRankListTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GoodsRankListTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<GoodsRankListTarget, Builder> {

            private Builder() {
            }

            @Override
            GoodsRankListTarget create(TreeMap<Integer, Object> fields) {
                return new GoodsRankListTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 28, tag 226. An instance read from bytes is rewritten in ascending field
     * order, whatever order the input used.
     */
    public static final class GrowthPetTaskTarget extends Message<GrowthPetTaskTarget, GrowthPetTaskTarget.Builder> {
        private static final GrowthPetTaskTarget DEFAULT_INSTANCE = new GrowthPetTaskTarget(new TreeMap<Integer, Object>());
        private GrowthPetTaskTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static GrowthPetTaskTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GrowthPetTaskTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<GrowthPetTaskTarget, Builder> {

            private Builder() {
            }

            @Override
            GrowthPetTaskTarget create(TreeMap<Integer, Object> fields) {
                return new GrowthPetTaskTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 29, tag 234. newBuilderForType always returns a fresh, empty builder.
     */
    public static final class HeyTarget extends Message<HeyTarget, HeyTarget.Builder> {
        private static final HeyTarget DEFAULT_INSTANCE = new HeyTarget(new TreeMap<Integer, Object>());
        private HeyTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static HeyTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static HeyTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<HeyTarget, Builder> {

            private Builder() {
            }

            @Override
            HeyTarget create(TreeMap<Integer, Object> fields) {
                return new HeyTarget(fields);
            }
        }
    }

    /**
     * A message here, not an enum: SpiderTop field 30, tag 242, with no accessors of its own.
     */
    public static final class HideType extends Message<HideType, HideType.Builder> {
        private static final HideType DEFAULT_INSTANCE = new HideType(new TreeMap<Integer, Object>());
        private HideType(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static HideType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static HideType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<HideType, Builder> {

            private Builder() {
            }

            @Override
            HideType create(TreeMap<Integer, Object> fields) {
                return new HideType(fields);
            }
        }
    }

    /**
     * SpiderTop field 32, tag 258. A repeated field in its bytes is kept as a list in arrival
     * order.
     */
    public static final class LiveTagTarget extends Message<LiveTagTarget, LiveTagTarget.Builder> {
        private static final LiveTagTarget DEFAULT_INSTANCE = new LiveTagTarget(new TreeMap<Integer, Object>());
        private LiveTagTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static LiveTagTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LiveTagTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<LiveTagTarget, Builder> {

            private Builder() {
            }

            @Override
            LiveTagTarget create(TreeMap<Integer, Object> fields) {
                return new LiveTagTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 33, tag 266. Raw fields carried by a parse survive toBuilder and build
     * untouched.
     */
    public static final class LiveTarget extends Message<LiveTarget, LiveTarget.Builder> {
        private static final LiveTarget DEFAULT_INSTANCE = new LiveTarget(new TreeMap<Integer, Object>());
        private LiveTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static LiveTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LiveTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<LiveTarget, Builder> {

            private Builder() {
            }

            @Override
            LiveTarget create(TreeMap<Integer, Object> fields) {
                return new LiveTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 34, tag 274. The getter decodes stored bytes lazily, so malformed content
     * only shows as an empty instance when read.
     */
    public static final class LuckyMoneyTarget extends Message<LuckyMoneyTarget, LuckyMoneyTarget.Builder> {
        private static final LuckyMoneyTarget DEFAULT_INSTANCE = new LuckyMoneyTarget(new TreeMap<Integer, Object>());
        private LuckyMoneyTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static LuckyMoneyTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LuckyMoneyTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<LuckyMoneyTarget, Builder> {

            private Builder() {
            }

            @Override
            LuckyMoneyTarget create(TreeMap<Integer, Object> fields) {
                return new LuckyMoneyTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 35, tag 282; an empty one costs three bytes when set.
     */
    public static final class MallBannerTarget extends Message<MallBannerTarget, MallBannerTarget.Builder> {
        private static final MallBannerTarget DEFAULT_INSTANCE = new MallBannerTarget(new TreeMap<Integer, Object>());
        private MallBannerTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallBannerTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallBannerTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallBannerTarget, Builder> {

            private Builder() {
            }

            @Override
            MallBannerTarget create(TreeMap<Integer, Object> fields) {
                return new MallBannerTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 36, tag 290. Merging another instance appends only where both sides hold
     * lists; otherwise the other's value wins.
     */
    public static final class MallCollectBillsTarget extends Message<MallCollectBillsTarget, MallCollectBillsTarget.Builder> {
        private static final MallCollectBillsTarget DEFAULT_INSTANCE = new MallCollectBillsTarget(new TreeMap<Integer, Object>());
        private MallCollectBillsTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallCollectBillsTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallCollectBillsTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallCollectBillsTarget, Builder> {

            private Builder() {
            }

            @Override
            MallCollectBillsTarget create(TreeMap<Integer, Object> fields) {
                return new MallCollectBillsTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 37, tag 298. Parsing its bytes needs no schema here, since every field is
     * stored by wire type.
     */
    public static final class MallCouponTarget extends Message<MallCouponTarget, MallCouponTarget.Builder> {
        private static final MallCouponTarget DEFAULT_INSTANCE = new MallCouponTarget(new TreeMap<Integer, Object>());
        private MallCouponTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallCouponTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallCouponTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallCouponTarget, Builder> {

            private Builder() {
            }

            @Override
            MallCouponTarget create(TreeMap<Integer, Object> fields) {
                return new MallCouponTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 38, tag 306. DEFAULT_INSTANCE is shared and holds no fields.
     */
    public static final class MallGoodsCommentTarget extends Message<MallGoodsCommentTarget, MallGoodsCommentTarget.Builder> {
        private static final MallGoodsCommentTarget DEFAULT_INSTANCE = new MallGoodsCommentTarget(new TreeMap<Integer, Object>());
        private MallGoodsCommentTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallGoodsCommentTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallGoodsCommentTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallGoodsCommentTarget, Builder> {

            private Builder() {
            }

            @Override
            MallGoodsCommentTarget create(TreeMap<Integer, Object> fields) {
                return new MallGoodsCommentTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 39, tag 314. A varint field in its input keeps all 64 bits when written
     * back.
     */
    public static final class MallGoodsInfoTarget extends Message<MallGoodsInfoTarget, MallGoodsInfoTarget.Builder> {
        private static final MallGoodsInfoTarget DEFAULT_INSTANCE = new MallGoodsInfoTarget(new TreeMap<Integer, Object>());
        private MallGoodsInfoTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallGoodsInfoTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallGoodsInfoTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallGoodsInfoTarget, Builder> {

            private Builder() {
            }

            @Override
            MallGoodsInfoTarget create(TreeMap<Integer, Object> fields) {
                return new MallGoodsInfoTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 40, tag 322. A new parser is built for each parse, so parsing keeps no state
     * between calls.
     */
    public static final class MallGoodsSuitTarget extends Message<MallGoodsSuitTarget, MallGoodsSuitTarget.Builder> {
        private static final MallGoodsSuitTarget DEFAULT_INSTANCE = new MallGoodsSuitTarget(new TreeMap<Integer, Object>());
        private MallGoodsSuitTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallGoodsSuitTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallGoodsSuitTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallGoodsSuitTarget, Builder> {

            private Builder() {
            }

            @Override
            MallGoodsSuitTarget create(TreeMap<Integer, Object> fields) {
                return new MallGoodsSuitTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 41, tag 330. A nested field with one varint of 300 gives a three-byte body,
     * so six bytes in SpiderTop.
     */
    public static final class MallGoodsTarget extends Message<MallGoodsTarget, MallGoodsTarget.Builder> {
        private static final MallGoodsTarget DEFAULT_INSTANCE = new MallGoodsTarget(new TreeMap<Integer, Object>());
        private MallGoodsTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallGoodsTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallGoodsTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallGoodsTarget, Builder> {

            private Builder() {
            }

            @Override
            MallGoodsTarget create(TreeMap<Integer, Object> fields) {
                return new MallGoodsTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 42, tag 338. clear() on its builder drops any raw fields merged in.
     */
    public static final class MallMemberTarget extends Message<MallMemberTarget, MallMemberTarget.Builder> {
        private static final MallMemberTarget DEFAULT_INSTANCE = new MallMemberTarget(new TreeMap<Integer, Object>());
        private MallMemberTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallMemberTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallMemberTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallMemberTarget, Builder> {

            private Builder() {
            }

            @Override
            MallMemberTarget create(TreeMap<Integer, Object> fields) {
                return new MallMemberTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 43, tag 346. Its builder's build copies the map, so later merges don't alter
     * a built instance.
     */
    public static final class MallOrderPackageTarget extends Message<MallOrderPackageTarget, MallOrderPackageTarget.Builder> {
        private static final MallOrderPackageTarget DEFAULT_INSTANCE = new MallOrderPackageTarget(new TreeMap<Integer, Object>());
        private MallOrderPackageTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallOrderPackageTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallOrderPackageTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallOrderPackageTarget, Builder> {

            private Builder() {
            }

            @Override
            MallOrderPackageTarget create(TreeMap<Integer, Object> fields) {
                return new MallOrderPackageTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 44, tag 354; set empty, it still appears in the output.
     */
    public static final class MallOrderTarget extends Message<MallOrderTarget, MallOrderTarget.Builder> {
        private static final MallOrderTarget DEFAULT_INSTANCE = new MallOrderTarget(new TreeMap<Integer, Object>());
        private MallOrderTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallOrderTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallOrderTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallOrderTarget, Builder> {

            private Builder() {
            }

            @Override
            MallOrderTarget create(TreeMap<Integer, Object> fields) {
                return new MallOrderTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 45, tag 362. A parse failure while reading it through getMallPromotionTarget
     * is not reported.
     */
    public static final class MallPromotionTarget extends Message<MallPromotionTarget, MallPromotionTarget.Builder> {
        private static final MallPromotionTarget DEFAULT_INSTANCE = new MallPromotionTarget(new TreeMap<Integer, Object>());
        private MallPromotionTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallPromotionTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallPromotionTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallPromotionTarget, Builder> {

            private Builder() {
            }

            @Override
            MallPromotionTarget create(TreeMap<Integer, Object> fields) {
                return new MallPromotionTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 46, tag 370. getDefaultInstanceForType gives a new empty object each time.
     */
    public static final class MallVendorTarget extends Message<MallVendorTarget, MallVendorTarget.Builder> {
        private static final MallVendorTarget DEFAULT_INSTANCE = new MallVendorTarget(new TreeMap<Integer, Object>());
        private MallVendorTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MallVendorTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MallVendorTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MallVendorTarget, Builder> {

            private Builder() {
            }

            @Override
            MallVendorTarget create(TreeMap<Integer, Object> fields) {
                return new MallVendorTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 47, tag 378. Raw string fields inside are written back as the exact bytes
     * read, without UTF-8 checks.
     */
    public static final class MessageTarget extends Message<MessageTarget, MessageTarget.Builder> {
        private static final MessageTarget DEFAULT_INSTANCE = new MessageTarget(new TreeMap<Integer, Object>());
        private MessageTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MessageTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MessageTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MessageTarget, Builder> {

            private Builder() {
            }

            @Override
            MessageTarget create(TreeMap<Integer, Object> fields) {
                return new MessageTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 48, tag 386; an empty one costs three bytes.
     */
    public static final class MusicTarget extends Message<MusicTarget, MusicTarget.Builder> {
        private static final MusicTarget DEFAULT_INSTANCE = new MusicTarget(new TreeMap<Integer, Object>());
        private MusicTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static MusicTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static MusicTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<MusicTarget, Builder> {

            private Builder() {
            }

            @Override
            MusicTarget create(TreeMap<Integer, Object> fields) {
                return new MusicTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 49, tag 394. Its size is recomputed on every call, for the parent's length
     * prefix among others.
     */
    public static final class NativeDebugTarget extends Message<NativeDebugTarget, NativeDebugTarget.Builder> {
        private static final NativeDebugTarget DEFAULT_INSTANCE = new NativeDebugTarget(new TreeMap<Integer, Object>());
        private NativeDebugTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static NativeDebugTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NativeDebugTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<NativeDebugTarget, Builder> {

            private Builder() {
            }

            @Override
            NativeDebugTarget create(TreeMap<Integer, Object> fields) {
                return new NativeDebugTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 50, tag 402. A single raw field seen once is stored bare and only becomes a
     * list when repeated.
     */
    public static final class NnsTarget extends Message<NnsTarget, NnsTarget.Builder> {
        private static final NnsTarget DEFAULT_INSTANCE = new NnsTarget(new TreeMap<Integer, Object>());
        private NnsTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static NnsTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NnsTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<NnsTarget, Builder> {

            private Builder() {
            }

            @Override
            NnsTarget create(TreeMap<Integer, Object> fields) {
                return new NnsTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 51, tag 410. Content only arrives through parsing or merging, and is written
     * back as read.
     */
    public static final class NoteCommentTarget extends Message<NoteCommentTarget, NoteCommentTarget.Builder> {
        private static final NoteCommentTarget DEFAULT_INSTANCE = new NoteCommentTarget(new TreeMap<Integer, Object>());
        private NoteCommentTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static NoteCommentTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NoteCommentTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<NoteCommentTarget, Builder> {

            private Builder() {
            }

            @Override
            NoteCommentTarget create(TreeMap<Integer, Object> fields) {
                return new NoteCommentTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 53, tag 426. Like every message here, it sorts its fields by number before
     * writing.
     */
    public static final class OpenAppTarget extends Message<OpenAppTarget, OpenAppTarget.Builder> {
        private static final OpenAppTarget DEFAULT_INSTANCE = new OpenAppTarget(new TreeMap<Integer, Object>());
        private OpenAppTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static OpenAppTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static OpenAppTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<OpenAppTarget, Builder> {

            private Builder() {
            }

            @Override
            OpenAppTarget create(TreeMap<Integer, Object> fields) {
                return new OpenAppTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 55, tag 442. Not the same as Page at field 54; the two are separate
     * messages.
     */
    public static final class PagesTarget extends Message<PagesTarget, PagesTarget.Builder> {
        private static final PagesTarget DEFAULT_INSTANCE = new PagesTarget(new TreeMap<Integer, Object>());
        private PagesTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static PagesTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PagesTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<PagesTarget, Builder> {

            private Builder() {
            }

            @Override
            PagesTarget create(TreeMap<Integer, Object> fields) {
                return new PagesTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 56, tag 450. Unset, the getter gives the shared empty instance.
     */
    public static final class PermissionTarget extends Message<PermissionTarget, PermissionTarget.Builder> {
        private static final PermissionTarget DEFAULT_INSTANCE = new PermissionTarget(new TreeMap<Integer, Object>());
        private PermissionTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static PermissionTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PermissionTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<PermissionTarget, Builder> {

            private Builder() {
            }

            @Override
            PermissionTarget create(TreeMap<Integer, Object> fields) {
                return new PermissionTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 57, tag 458. A parsed instance's raw fields are copied, lists included, by
     * toBuilder.
     */
    public static final class PortfolioEditTarget extends Message<PortfolioEditTarget, PortfolioEditTarget.Builder> {
        private static final PortfolioEditTarget DEFAULT_INSTANCE = new PortfolioEditTarget(new TreeMap<Integer, Object>());
        private PortfolioEditTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static PortfolioEditTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PortfolioEditTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<PortfolioEditTarget, Builder> {

            private Builder() {
            }

            @Override
            PortfolioEditTarget create(TreeMap<Integer, Object> fields) {
                return new PortfolioEditTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 58, tag 466. Setting an instance stores that object; the getter then returns
     * it without reparsing.
     */
    public static final class PortfolioTarget extends Message<PortfolioTarget, PortfolioTarget.Builder> {
        private static final PortfolioTarget DEFAULT_INSTANCE = new PortfolioTarget(new TreeMap<Integer, Object>());
        private PortfolioTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static PortfolioTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PortfolioTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<PortfolioTarget, Builder> {

            private Builder() {
            }

            @Override
            PortfolioTarget create(TreeMap<Integer, Object> fields) {
                return new PortfolioTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 59, tag 474. An end-group tag in its bytes stops the read at that point.
     */
    public static final class PushTarget extends Message<PushTarget, PushTarget.Builder> {
        private static final PushTarget DEFAULT_INSTANCE = new PushTarget(new TreeMap<Integer, Object>());
        private PushTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static PushTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PushTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<PushTarget, Builder> {

            private Builder() {
            }

            @Override
            PushTarget create(TreeMap<Integer, Object> fields) {
                return new PushTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 60, tag 482. An empty array parses to an instance with no fields.
     */
    public static final class QrScanResultTarget extends Message<QrScanResultTarget, QrScanResultTarget.Builder> {
        private static final QrScanResultTarget DEFAULT_INSTANCE = new QrScanResultTarget(new TreeMap<Integer, Object>());
        private QrScanResultTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static QrScanResultTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static QrScanResultTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<QrScanResultTarget, Builder> {

            private Builder() {
            }

            @Override
            QrScanResultTarget create(TreeMap<Integer, Object> fields) {
                return new QrScanResultTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 61, tag 490; empty, it costs three bytes when set.
     */
    public static final class RearrangeTarget extends Message<RearrangeTarget, RearrangeTarget.Builder> {
        private static final RearrangeTarget DEFAULT_INSTANCE = new RearrangeTarget(new TreeMap<Integer, Object>());
        private RearrangeTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static RearrangeTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RearrangeTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<RearrangeTarget, Builder> {

            private Builder() {
            }

            @Override
            RearrangeTarget create(TreeMap<Integer, Object> fields) {
                return new RearrangeTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 62, tag 498. Raw bytes fields inside round-trip unchanged.
     */
    public static final class RedFmRoomTarget extends Message<RedFmRoomTarget, RedFmRoomTarget.Builder> {
        private static final RedFmRoomTarget DEFAULT_INSTANCE = new RedFmRoomTarget(new TreeMap<Integer, Object>());
        private RedFmRoomTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static RedFmRoomTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RedFmRoomTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<RedFmRoomTarget, Builder> {

            private Builder() {
            }

            @Override
            RedFmRoomTarget create(TreeMap<Integer, Object> fields) {
                return new RedFmRoomTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 63, tag 506. build and buildPartial give the same result here.
     */
    public static final class RedHeartTarget extends Message<RedHeartTarget, RedHeartTarget.Builder> {
        private static final RedHeartTarget DEFAULT_INSTANCE = new RedHeartTarget(new TreeMap<Integer, Object>());
        private RedHeartTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static RedHeartTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RedHeartTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<RedHeartTarget, Builder> {

            private Builder() {
            }

            @Override
            RedHeartTarget create(TreeMap<Integer, Object> fields) {
                return new RedHeartTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 64, tag 514. getReportTarget decodes stored bytes anew on each call.
     */
    public static final class ReportTarget extends Message<ReportTarget, ReportTarget.Builder> {
        private static final ReportTarget DEFAULT_INSTANCE = new ReportTarget(new TreeMap<Integer, Object>());
        private ReportTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static ReportTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ReportTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<ReportTarget, Builder> {

            private Builder() {
            }

            @Override
            ReportTarget create(TreeMap<Integer, Object> fields) {
                return new ReportTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 65, tag 522. Holds a search session id and a search word, both strings that
     * read as empty when unset.
     */
    public static final class SearchTarget extends Message<SearchTarget, SearchTarget.Builder> {
        private static final SearchTarget DEFAULT_INSTANCE = new SearchTarget(new TreeMap<Integer, Object>());
        private SearchTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static SearchTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SearchTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<SearchTarget, Builder> {

            private Builder() {
            }

            @Override
            SearchTarget create(TreeMap<Integer, Object> fields) {
                return new SearchTarget(fields);
            }

            public String getSearchSessionId() {
                return Wire.string(fields, 1);
            }

            public Builder setSearchSessionId(String value) {
                return put(1, value);
            }

            public String getSearchWord() {
                return Wire.string(fields, 2);
            }

            /**
             * The word is written as UTF-8 after its byte length, so text outside ASCII costs more
             * bytes than characters.
             */
            public Builder setSearchWord(String value) {
                return put(2, value);
            }
        }
    }

    /**
     * SpiderTop field 66, tag 530. A parsed varint field inside reads nowhere here but is kept for
     * writing.
     */
    public static final class StickerTarget extends Message<StickerTarget, StickerTarget.Builder> {
        private static final StickerTarget DEFAULT_INSTANCE = new StickerTarget(new TreeMap<Integer, Object>());
        private StickerTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static StickerTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static StickerTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<StickerTarget, Builder> {

            private Builder() {
            }

            @Override
            StickerTarget create(TreeMap<Integer, Object> fields) {
                return new StickerTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 67, tag 538. Replaced whole by each set, raw fields included.
     */
    public static final class StoreUpdatesTarget extends Message<StoreUpdatesTarget, StoreUpdatesTarget.Builder> {
        private static final StoreUpdatesTarget DEFAULT_INSTANCE = new StoreUpdatesTarget(new TreeMap<Integer, Object>());
        private StoreUpdatesTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static StoreUpdatesTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static StoreUpdatesTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<StoreUpdatesTarget, Builder> {

            private Builder() {
            }

            @Override
            StoreUpdatesTarget create(TreeMap<Integer, Object> fields) {
                return new StoreUpdatesTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 68, tag 546. Distinct from TrendTagTarget at field 70.
     */
    public static final class TagTarget extends Message<TagTarget, TagTarget.Builder> {
        private static final TagTarget DEFAULT_INSTANCE = new TagTarget(new TreeMap<Integer, Object>());
        private TagTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static TagTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TagTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<TagTarget, Builder> {

            private Builder() {
            }

            @Override
            TagTarget create(TreeMap<Integer, Object> fields) {
                return new TagTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 69, tag 554. Its builder's clone shares no list with the original.
     */
    public static final class TrendLifestyleTarget extends Message<TrendLifestyleTarget, TrendLifestyleTarget.Builder> {
        private static final TrendLifestyleTarget DEFAULT_INSTANCE = new TrendLifestyleTarget(new TreeMap<Integer, Object>());
        private TrendLifestyleTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static TrendLifestyleTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TrendLifestyleTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<TrendLifestyleTarget, Builder> {

            private Builder() {
            }

            @Override
            TrendLifestyleTarget create(TreeMap<Integer, Object> fields) {
                return new TrendLifestyleTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 70, tag 562; an empty one costs three bytes.
     */
    public static final class TrendTagTarget extends Message<TrendTagTarget, TrendTagTarget.Builder> {
        private static final TrendTagTarget DEFAULT_INSTANCE = new TrendTagTarget(new TreeMap<Integer, Object>());
        private TrendTagTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static TrendTagTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TrendTagTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<TrendTagTarget, Builder> {

            private Builder() {
            }

            @Override
            TrendTagTarget create(TreeMap<Integer, Object> fields) {
                return new TrendTagTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 71, tag 570. Holds one string, a user id at field 1, separate from User's
     * user id at SpiderTop field 5.
     */
    public static final class UserTarget extends Message<UserTarget, UserTarget.Builder> {
        private static final UserTarget DEFAULT_INSTANCE = new UserTarget(new TreeMap<Integer, Object>());
        private UserTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static UserTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static UserTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<UserTarget, Builder> {

            private Builder() {
            }

            @Override
            UserTarget create(TreeMap<Integer, Object> fields) {
                return new UserTarget(fields);
            }

            public String getUserId() {
                return Wire.string(fields, 1);
            }

            /**
             * A null id throws NullPointerException, since put rejects null before storing.
             */
            public Builder setUserId(String value) {
                return put(1, value);
            }
        }
    }

    /**
     * SpiderTop field 72, tag 578. Content read from bytes is kept raw and rewritten as read.
     */
    public static final class VideoDecodeDebugTarget extends Message<VideoDecodeDebugTarget, VideoDecodeDebugTarget.Builder> {
        private static final VideoDecodeDebugTarget DEFAULT_INSTANCE = new VideoDecodeDebugTarget(new TreeMap<Integer, Object>());
        private VideoDecodeDebugTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static VideoDecodeDebugTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static VideoDecodeDebugTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<VideoDecodeDebugTarget, Builder> {

            private Builder() {
            }

            @Override
            VideoDecodeDebugTarget create(TreeMap<Integer, Object> fields) {
                return new VideoDecodeDebugTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 73, tag 586. Fixed-width fields inside keep their width on rewrite.
     */
    public static final class VideoInfoDebugTarget extends Message<VideoInfoDebugTarget, VideoInfoDebugTarget.Builder> {
        private static final VideoInfoDebugTarget DEFAULT_INSTANCE = new VideoInfoDebugTarget(new TreeMap<Integer, Object>());
        private VideoInfoDebugTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static VideoInfoDebugTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static VideoInfoDebugTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<VideoInfoDebugTarget, Builder> {

            private Builder() {
            }

            @Override
            VideoInfoDebugTarget create(TreeMap<Integer, Object> fields) {
                return new VideoInfoDebugTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 74, tag 594. Reading it while unset gives the empty default, never null.
     */
    public static final class VoteTarget extends Message<VoteTarget, VoteTarget.Builder> {
        private static final VoteTarget DEFAULT_INSTANCE = new VoteTarget(new TreeMap<Integer, Object>());
        private VoteTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static VoteTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static VoteTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<VoteTarget, Builder> {

            private Builder() {
            }

            @Override
            VoteTarget create(TreeMap<Integer, Object> fields) {
                return new VoteTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 75, tag 602, with no accessors of its own.
     */
    public static final class XhsSchoolTarget extends Message<XhsSchoolTarget, XhsSchoolTarget.Builder> {
        private static final XhsSchoolTarget DEFAULT_INSTANCE = new XhsSchoolTarget(new TreeMap<Integer, Object>());
        private XhsSchoolTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static XhsSchoolTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static XhsSchoolTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<XhsSchoolTarget, Builder> {

            private Builder() {
            }

            @Override
            XhsSchoolTarget create(TreeMap<Integer, Object> fields) {
                return new XhsSchoolTarget(fields);
            }
        }
    }

    /**
     * SpiderTop field 76, the highest number, with tag 610, still two bytes. As with every target
     * here, any raw fields a parse brings are written back unchanged.
     */
    public static final class XhsSystemTarget extends Message<XhsSystemTarget, XhsSystemTarget.Builder> {
        private static final XhsSystemTarget DEFAULT_INSTANCE = new XhsSystemTarget(new TreeMap<Integer, Object>());
        private XhsSystemTarget(TreeMap<Integer, Object> fields) {
            super(fields);
        }
        public static Builder newBuilder() {
            return new Builder();
        }

        public static XhsSystemTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static XhsSystemTarget parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).build();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static final class Builder extends Message.Builder<XhsSystemTarget, Builder> {

            private Builder() {
            }

            @Override
            XhsSystemTarget create(TreeMap<Integer, Object> fields) {
                return new XhsSystemTarget(fields);
            }
        }
    }

}
