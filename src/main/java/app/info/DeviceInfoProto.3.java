package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoProto {

    public interface TypeOrBuilder extends f0.a.a.a.z_2 {

        java.lang.String getType();

        f0.a.a.a.g_2
            getTypeBytes();
    }
    public interface NameOrBuilder extends f0.a.a.a.z_2 {

        java.lang.String getName();

        f0.a.a.a.g_2
            getNameBytes();
    }


    /**
     * Message with three string fields: text (1), title (2) and description (3). An empty string
     * counts as unset, so it is never written and it loses in the VISIT merge.
     */
    public  static final class Config2 extends
            GeneratedMessageLite<
            Config2, Config2.Builder> implements
            StickerMetaOrBuilder {
        /**
         * Every field starts as the empty string, so the getters and the isEmpty checks never meet
         * null.
         */
        private Config2() {
            text_ = "";
            title_ = "";
            description_ = "";
        }
        /**
         * Field numbers are part of the wire format. Each must match its tag in MERGE_FROM_STREAM
         * and its number in getSerializedSize and pB, or saved data will read back into the wrong
         * field.
         */
        public static final int TEXT_FIELD_NUMBER = 1;
        private String text_;

        @Override
        public String getText() {
            return text_;
        }

        @Override
        public f0.a.a.a.g_2
        getTextBytes() {
            return f0.a.a.a.g_2.r(text_);
        }

        // A null value is stored as the empty string.
        private void setTextValue(
                String value) {
            text_ = value == null ? "" : value;
        }

        /**
         * Resets to the default instance's value, which is always the empty string.
         */
        private void resetText() {
            text_ = getDefaultInstance().getText();
        }

        /**
         * Unlike setTextValue, a null value here throws NullPointerException before the field is
         * touched.
         */
        private void setTextBytes(
                f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            text_ = value.g0();
        }

        public static final int TITLE_FIELD_NUMBER = 2;
        private String title_;

        @Override
        public String getTitle() {
            return title_;
        }

        @Override
        public f0.a.a.a.g_2
        getTitleBytes() {
            return f0.a.a.a.g_2.r(title_);
        }

        private void setTitleValue(
                String value) {
            title_ = value == null ? "" : value;
        }

        private void resetTitle() {
            title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(
                f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            title_ = value.g0();
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        private String description_;

        @Override
        public String getDescription() {
            return description_;
        }

        @Override
        public f0.a.a.a.g_2
        getDescriptionBytes() {
            return f0.a.a.a.g_2.r(description_);
        }

        private void setDescriptionValue(
                String value) {
            description_ = value == null ? "" : value;
        }

        private void resetDescription() {
            description_ = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(
                f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            description_ = value.g0();
        }

        /**
         * Every parse entry point starts from DEFAULT_INSTANCE, so fields absent from the input
         * keep their empty-string defaults.
         */
        public static Config2 parseFromBytes(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(
                    DEFAULT_INSTANCE, data);
        }
        public static Config2 parseFromBytesWithRegistry(
                byte[] data,
                f0.a.a.a.m_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static f0.a.a.a.d0_2<Config2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default instance and then merges in the prototype. The builder gets its
         * own state, and the prototype is left unchanged.
         */
        public static Builder newBuilderFrom(Config2 prototype) {
            return DEFAULT_INSTANCE.toBuilder().DM(prototype);
        }
        public static Config2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Config2 parseFromStream(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.JM(
                    DEFAULT_INSTANCE, input);
        }
        public static Config2 parseFromStreamWithRegistry(
                InputStream input,
                f0.a.a.a.m_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Config2 parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(
                    DEFAULT_INSTANCE, input);
        }
        public static Config2 parseDelimitedFromStreamWithRegistry(
                InputStream input,
                f0.a.a.a.m_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Config2 parseFromByteString(
                f0.a.a.a.g_2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(
                    DEFAULT_INSTANCE, data);
        }
        public static Config2 parseFromByteStringWithRegistry(
                f0.a.a.a.g_2 data,
                f0.a.a.a.m_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Config2 parseFromCodedStream(f0.a.a.a.h_2 input)
                throws IOException {
            return GeneratedMessageLite.PM(
                    DEFAULT_INSTANCE, input);
        }
        public static Config2 parseFromCodedStreamWithRegistry(
                f0.a.a.a.h_2 input,
                f0.a.a.a.m_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.QM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * One dispatch point for the lifecycle operations the base class asks for. An operation
         * not listed here throws UnsupportedOperationException.
         */
        @Override
        public final Object hM(
                GeneratedMessageLite.k_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Config2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily creates one shared parser. PARSER is volatile and is re-read inside the
                // lock, so concurrent callers still end up with a single instance.
                case GET_PARSER: {
                    f0.a.a.a.d0_2<Config2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Config2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.c_2<
                                                Config2>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Merges field by field. Each field's "present" flag is simply whether its string
                // is non-empty, so an empty string in other can never overwrite a value here.
                case VISIT: {
                    GeneratedMessageLite.m_2 visitor = (GeneratedMessageLite.m_2) arg0;
                    Config2 other = (Config2) arg1;
                    text_ = visitor.visitString(
                            !text_.isEmpty(), text_,
                            !other.text_.isEmpty(), other.text_);
                    title_ = visitor.visitString(
                            !title_.isEmpty(), title_,
                            !other.title_.isEmpty(), other.title_);
                    description_ = visitor.visitString(
                            !description_.isEmpty(), description_,
                            !other.description_.isEmpty(), other.description_);
                    GeneratedMessageLite.j_2 mergeFromVisitor = GeneratedMessageLite.j_2.a;
                    return this;
                }
                // Reads tag and value pairs until the input ends. A repeated tag overwrites the
                // earlier value, so the last occurrence wins.
                case MERGE_FROM_STREAM: {
                    f0.a.a.a.h_2 input = (f0.a.a.a.h_2) arg0;
                    f0.a.a.a.m_2 extensionRegistry =
                            (f0.a.a.a.m_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            switch (tag) {
                                // Tag 0 marks the end of the input under the protobuf wire format.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 |
                                // 2 = 10.
                                case 10: {

                                    text_ = input.W();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2: 2 << 3 | 2 = 18.
                                case 18: {
                                    String s = input.W();

                                    title_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2: 3 << 3 | 2 = 26.
                                case 26: {
                                    String s = input.W();

                                    description_ = s;
                                    break;
                                }
                                // Unknown tags are passed on instead of failing the parse. Reading
                                // stops when that call returns false.
                                default: {
                                    if (!input.g0(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.j(
                                    this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).j(this));
                        } finally {
                        }
                    }
                    break;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared immutable default used by the parsers, the builders and the reset methods.
         */
        private static final Config2 DEFAULT_INSTANCE;
        static {
            // DEFAULT_INSTANCE is assigned before the instance call below, so that call already
            // sees the static field set.
            Config2 defaultInstance = new Config2();

            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.vM();
        }

        private static volatile f0.a.a.a.d0_2<Config2> PARSER;

        /**
         * The size is computed once and then reused. Any value other than -1 is returned as it
         * stands. Empty strings add nothing, which matches pB writing nothing for them.
         */
        @Override
        public int getSerializedSize() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (!text_.isEmpty()) {
                size += CodedOutputStream.Z(1, getText());
            }
            if (!title_.isEmpty()) {
                size += CodedOutputStream.Z(2, getTitle());
            }
            if (!description_.isEmpty()) {
                size += CodedOutputStream.Z(3, getDescription());
            }
            c = size;
            return size;
        }

        /**
         * Writes the fields in field-number order and skips empty strings. This must stay in step
         * with getSerializedSize, or the size given for the output will not match the bytes
         * written.
         */
        @Override
        public void pB(CodedOutputStream output)
                throws IOException {
            if (!text_.isEmpty()) {
                output.o1(1, getText());
            }
            if (!title_.isEmpty()) {
                output.o1(2, getTitle());
            }
            if (!description_.isEmpty()) {
                output.o1(3, getDescription());
            }
        }

        /**
         * Builder that works on a message instance. Each setter makes the same call before it
         * changes a field, and every setter returns this so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.b<
                        Config2, Builder> implements
                StickerMetaOrBuilder {
            private Builder() {
                super(Config2.getDefaultInstance());
            }


            @Override
            public String getText() {
                return b_4.getText();
            }

            @Override
            public f0.a.a.a.g_2
            getTextBytes() {
                return b_4.getTextBytes();
            }

            /**
             * A null value clears the field to the empty string, because setTextValue turns null
             * into "".
             */
            public Builder setText(
                    String value) {
                zM();
                b_4.setTextValue(value);
                return this;
            }

            public Builder clearText() {
                zM();
                b_4.resetText();
                return this;
            }

            /**
             * A null value throws NullPointerException.
             */
            public Builder setTextBytes(
                    f0.a.a.a.g_2 value) {
                zM();
                b_4.setTextBytes(value);
                return this;
            }

            @Override
            public String getTitle() {
                return b_4.getTitle();
            }

            @Override
            public f0.a.a.a.g_2
            getTitleBytes() {
                return b_4.getTitleBytes();
            }

            /**
             * A null value clears the title to the empty string.
             */
            public Builder setTitle(
                    String value) {
                zM();
                b_4.setTitleValue(value);
                return this;
            }

            public Builder clearTitle() {
                zM();
                b_4.resetTitle();
                return this;
            }

            public Builder setTitleBytes(
                    f0.a.a.a.g_2 value) {
                zM();
                b_4.setTitleBytes(value);
                return this;
            }

            @Override
            public String getDescription() {
                return b_4.getDescription();
            }

            @Override
            public f0.a.a.a.g_2
            getDescriptionBytes() {
                return b_4.getDescriptionBytes();
            }

            /**
             * A null value clears the description to the empty string.
             */
            public Builder setDescription(
                    String value) {
                zM();
                b_4.setDescriptionValue(value);
                return this;
            }

            public Builder clearDescription() {
                zM();
                b_4.resetDescription();
                return this;
            }

            public Builder setDescriptionBytes(
                    f0.a.a.a.g_2 value) {
                zM();
                b_4.setDescriptionBytes(value);
                return this;
            }
        }

    }

    /**
     * Read access shared by Config2 and its Builder.
     */
    public interface StickerMetaOrBuilder extends f0.a.a.a.z_2 {
        String getText();

        f0.a.a.a.g_2
        getTextBytes();

        String getTitle();

        f0.a.a.a.g_2
        getTitleBytes();

        String getDescription();

        f0.a.a.a.g_2
        getDescriptionBytes();
    }

    /**
     * Message with two string fields: stickerId (1) and keyword (2). The same empty-means-unset
     * rule applies as in Config2.
     */
    public  static final class Metrics extends
            GeneratedMessageLite<
            Metrics, Metrics.Builder> implements
            StickerKeywordOrBuilder2 {
        private Metrics() {
            stickerId_ = "";
            keyword_ = "";
        }
        /**
         * This number must stay the same as tag 10 in MERGE_FROM_STREAM and field 1 in
         * getSerializedSize and pB.
         */
        public static final int STICKER_ID_FIELD_NUMBER = 1;
        private String stickerId_;

        @Override
        public String getStickerId() {
            return stickerId_;
        }

        @Override
        public f0.a.a.a.g_2
        getStickerIdBytes() {
            return f0.a.a.a.g_2.r(stickerId_);
        }

        // A null value is stored as the empty string.
        private void setStickerIdValue(
                String value) {
            stickerId_ = value == null ? "" : value;
        }

        private void resetStickerId() {
            stickerId_ = getDefaultInstance().getStickerId();
        }

        /**
         * A null value throws NullPointerException, whereas setStickerIdValue turns null into "".
         */
        private void setStickerIdBytes(
                f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            stickerId_ = value.g0();
        }

        /**
         * This number must stay the same as tag 18 in MERGE_FROM_STREAM and field 2 in
         * getSerializedSize and pB.
         */
        public static final int KEYWORD_FIELD_NUMBER = 2;
        private String keyword_;

        @Override
        public String getKeyword() {
            return keyword_;
        }

        @Override
        public f0.a.a.a.g_2
        getKeywordBytes() {
            return f0.a.a.a.g_2.r(keyword_);
        }

        /**
         * A null value is stored as the empty string.
         */
        private void setKeywordValue(
                String value) {
            keyword_ = value == null ? "" : value;
        }

        private void resetKeyword() {
            keyword_ = getDefaultInstance().getKeyword();
        }

        /**
         * A null value throws NullPointerException, whereas setKeywordValue turns null into "".
         */
        private void setKeywordBytes(
                f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            keyword_ = value.g0();
        }

        public static Metrics parseFromBytes(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(
                    DEFAULT_INSTANCE, data);
        }
        public static Metrics parseFromBytesWithRegistry(
                byte[] data,
                f0.a.a.a.m_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static f0.a.a.a.d0_2<Metrics> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's fields into a new builder and leaves the prototype unchanged.
         */
        public static Builder newBuilderFrom(Metrics prototype) {
            return DEFAULT_INSTANCE.toBuilder().DM(prototype);
        }
        public static Metrics getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Metrics parseFromStream(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.JM(
                    DEFAULT_INSTANCE, input);
        }
        public static Metrics parseFromStreamWithRegistry(
                InputStream input,
                f0.a.a.a.m_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Metrics parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(
                    DEFAULT_INSTANCE, input);
        }
        public static Metrics parseDelimitedFromStreamWithRegistry(
                InputStream input,
                f0.a.a.a.m_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Metrics parseFromByteString(
                f0.a.a.a.g_2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(
                    DEFAULT_INSTANCE, data);
        }
        public static Metrics parseFromByteStringWithRegistry(
                f0.a.a.a.g_2 data,
                f0.a.a.a.m_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Metrics parseFromCodedStream(f0.a.a.a.h_2 input)
                throws IOException {
            return GeneratedMessageLite.PM(
                    DEFAULT_INSTANCE, input);
        }
        public static Metrics parseFromCodedStreamWithRegistry(
                f0.a.a.a.h_2 input,
                f0.a.a.a.m_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.QM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public final Object hM(
                GeneratedMessageLite.k_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Metrics();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Same double-checked lazy creation as in Config2: one parser shared by all
                // threads.
                case GET_PARSER: {
                    f0.a.a.a.d0_2<Metrics> parser = PARSER;
                    if (parser == null) {
                        synchronized (Metrics.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.c_2<
                                                Metrics>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // A non-empty stickerId or keyword counts as present. An empty one in other never
                // replaces a value here.
                case VISIT: {
                    GeneratedMessageLite.m_2 visitor = (GeneratedMessageLite.m_2) arg0;
                    Metrics other = (Metrics) arg1;
                    stickerId_ = visitor.visitString(
                            !stickerId_.isEmpty(), stickerId_,
                            !other.stickerId_.isEmpty(), other.stickerId_);
                    keyword_ = visitor.visitString(
                            !keyword_.isEmpty(), keyword_,
                            !other.keyword_.isEmpty(), other.keyword_);
                    GeneratedMessageLite.j_2 mergeFromVisitor = GeneratedMessageLite.j_2.a;
                    return this;
                }
                // Same loop as in Config2. Tags 10 and 18 are fields 1 and 2 with length-delimited
                // wire type. Tag 0 ends the input, and for a repeated field the last value wins.
                case MERGE_FROM_STREAM: {
                    f0.a.a.a.h_2 input = (f0.a.a.a.h_2) arg0;
                    f0.a.a.a.m_2 extensionRegistry =
                            (f0.a.a.a.m_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.W();

                                    stickerId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.W();

                                    keyword_ = s;
                                    break;
                                }
                                // Unknown tags are passed on. A false result ends reading.
                                default: {
                                    if (!input.g0(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.j(
                                    this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).j(this));
                        } finally {
                        }
                    }
                    break;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final Metrics DEFAULT_INSTANCE;
        static {
            // The default instance is published before the instance call that follows, as in
            // Config2.
            Metrics defaultInstance = new Metrics();

            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.vM();
        }

        private static volatile f0.a.a.a.d0_2<Metrics> PARSER;

        /**
         * Cached after the first call. For example, stickerId "ab" and keyword "" give 1 tag byte
         * + 1 length byte + 2 data bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = c;
            if (size != -1) return size;

            size = 0;
            if (!stickerId_.isEmpty()) {
                size += CodedOutputStream.Z(1, getStickerId());
            }
            if (!keyword_.isEmpty()) {
                size += CodedOutputStream.Z(2, getKeyword());
            }
            c = size;
            return size;
        }

        /**
         * Field order and skipped empty strings must match getSerializedSize.
         */
        @Override
        public void pB(CodedOutputStream output)
                throws IOException {
            if (!stickerId_.isEmpty()) {
                output.o1(1, getStickerId());
            }
            if (!keyword_.isEmpty()) {
                output.o1(2, getKeyword());
            }
        }

        /**
         * Builder for Metrics. Setters given null clear the field, byte setters given null throw,
         * and every setter returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.b<
                        Metrics, Builder> implements
                StickerKeywordOrBuilder2 {
            private Builder() {
                super(Metrics.getDefaultInstance());
            }


            @Override
            public String getStickerId() {
                return b_4.getStickerId();
            }

            @Override
            public f0.a.a.a.g_2
            getStickerIdBytes() {
                return b_4.getStickerIdBytes();
            }

            public Builder setStickerId(
                    String value) {
                zM();
                b_4.setStickerIdValue(value);
                return this;
            }

            public Builder clearStickerId() {
                zM();
                b_4.resetStickerId();
                return this;
            }

            public Builder setStickerIdBytes(
                    f0.a.a.a.g_2 value) {
                zM();
                b_4.setStickerIdBytes(value);
                return this;
            }

            @Override
            public String getKeyword() {
                return b_4.getKeyword();
            }

            @Override
            public f0.a.a.a.g_2
            getKeywordBytes() {
                return b_4.getKeywordBytes();
            }

            public Builder setKeyword(
                    String value) {
                zM();
                b_4.setKeywordValue(value);
                return this;
            }

            public Builder clearKeyword() {
                zM();
                b_4.resetKeyword();
                return this;
            }

            public Builder setKeywordBytes(
                    f0.a.a.a.g_2 value) {
                zM();
                b_4.setKeywordBytes(value);
                return this;
            }
        }

    }

    /**
     * Read access shared by Metrics and its Builder.
     */
    public interface StickerKeywordOrBuilder2 extends f0.a.a.a.z_2 {

        String getStickerId();

        f0.a.a.a.g_2
        getStickerIdBytes();

        String getKeyword();

        f0.a.a.a.g_2
        getKeywordBytes();
    }

}
