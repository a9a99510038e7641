package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoProto {

    /**
     * A lite protobuf message with a single string field, number 1, read through getName. Its only
     * state is sessionId_, which is never null.
     */
    public static final class Experiment extends GeneratedMessageLite<Experiment, Experiment.SessionIdBuilder> implements NameOrBuilder {
        public static final int SESSION_ID_FIELD_NUMBER = 1;
        private static final Experiment DEFAULT_INSTANCE;
        private static volatile f0.a.a.a.d0_2<Experiment> PARSER;
        private String sessionId_ = "";

        public static final class SessionIdBuilder extends GeneratedMessageLite.b<Experiment, Experiment.SessionIdBuilder> implements NameOrBuilder {
            public SessionIdBuilder clearSessionId() {
                // Every mutating builder call first runs zM before it changes the wrapped message
                // in b_4.
                zM();
                Experiment.clearSessionIdOf(this.b_4);
                return this;
            }

            public SessionIdBuilder setSessionId(String value) {
                zM();
                Experiment.setSessionIdOf(this.b_4, value);
                return this;
            }

            public SessionIdBuilder setSessionIdBytes(f0.a.a.a.g_2 value) {
                zM();
                Experiment.setSessionIdBytesOf(this.b_4, value);
                return this;
            }

            @Override
            public f0.a.a.a.g_2 getNameBytes() {
                return this.b_4.getNameBytes();
            }

            @Override
            public String getName() {
                return this.b_4.getName();
            }

            private SessionIdBuilder() {
                super(Experiment.defaultInstance());
            }
        }

        private Experiment() {
        }

        private void setSessionId(String value) {
            // A null value is stored as "" instead of failing, so the field is never null and the
            // isEmpty checks elsewhere are always safe.
            this.sessionId_ = value == null ? "" : value;
        }

        private void setSessionIdBytes(f0.a.a.a.g_2 value) {
            // The bytes form rejects null, unlike the String setter, and the bytes are checked
            // before being turned into a String.
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            this.sessionId_ = value.g0();
        }

        public static void setSessionIdOf(Experiment experiment, String value) {
            experiment.setSessionId(value);
        }

        public static void clearSessionIdOf(Experiment experiment) {
            experiment.clearSessionId();
        }

        public static void setSessionIdBytesOf(Experiment experiment, f0.a.a.a.g_2 value) {
            experiment.setSessionIdBytes(value);
        }

        private void clearSessionId() {
            // Clearing resets to the default instance's value, which is always "", since its field
            // is never set.
            this.sessionId_ = getDefaultInstance().getName();
        }

        public static Experiment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SessionIdBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionIdBuilder newBuilderFrom(Experiment origin) {
            // The builder starts from the default instance, then DM copies in the fields of
            // origin.
            return ((SessionIdBuilder) DEFAULT_INSTANCE.toBuilder()).DM(origin);
        }

        public static Experiment defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Experiment parseSessionIdFrom(f0.a.a.a.g_2 data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }

        public static Experiment parseSessionIdFrom(f0.a.a.a.g_2 data, f0.a.a.a.m_2 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Experiment parseSessionIdFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }

        public static Experiment parseSessionIdFrom(byte[] data, f0.a.a.a.m_2 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Experiment parseSessionIdFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }

        public static Experiment parseSessionIdFrom(InputStream input, f0.a.a.a.m_2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Same input as parseSessionIdFrom(InputStream), passed to a different runtime entry
         * point, LM instead of JM.
         */
        public static Experiment parseSessionIdFrom2(InputStream input) throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }

        public static Experiment parseSessionIdFrom2(InputStream input, f0.a.a.a.m_2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Experiment parseSessionIdFrom(f0.a.a.a.h_2 input) throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }

        public static Experiment parseSessionIdFrom(f0.a.a.a.h_2 input, f0.a.a.a.m_2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static f0.a.a.a.d0_2<Experiment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public f0.a.a.a.g_2 getNameBytes() {
            // A new byte string is built from the String on each call. It is not cached.
            return f0.a.a.a.g_2.r(this.sessionId_);
        }

        @Override
        public String getName() {
            return this.sessionId_;
        }

        @Override
        public void pB(CodedOutputStream output) throws IOException {
            // Empty strings are left out because they equal the default; a reader sees them as ""
            // anyway.
            if (!this.sessionId_.isEmpty()) {
                output.o1(1, getName());
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached size of -1 means not computed yet. The cache is filled once, so the message
            // must not change after its size has been read.
            int size = this.c;
            if (size != -1) {
                return size;
            }
            size = 0;
            // An empty session id is not written at all, which keeps this size in line with what
            // pB writes. An empty message therefore has size 0.
            if (!this.sessionId_.isEmpty()) {
                size = 0 + CodedOutputStream.Z(1, getName());
            }
            this.c = size;
            return size;
        }

        // Dispatches the generic message operations requested by the protobuf runtime.
        @Override
        public final Object hM(GeneratedMessageLite.k_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Experiment();
                case IS_INITIALIZED:
                    // Returns a non-null value; with no required fields this message always counts
                    // as initialized.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There are no nested or repeated fields to freeze, so there is nothing to do
                    // here.
                    return null;
                case NEW_BUILDER:
                    return new SessionIdBuilder();
                case VISIT:
                    GeneratedMessageLite.m_2 visitor = (GeneratedMessageLite.m_2) arg0;
                    Experiment other = (Experiment) arg1;
                    // A merge keeps this side's value unless the other side is non-empty, since an
                    // empty string counts as unset for a proto3 string.
                    this.sessionId_ = visitor.visitString(!this.sessionId_.isEmpty(), this.sessionId_, !other.sessionId_.isEmpty(), other.sessionId_);
                    GeneratedMessageLite.j_2 mergeFromVisitor = GeneratedMessageLite.j_2.a;
                    return this;
                case MERGE_FROM_STREAM:
                    f0.a.a.a.h_2 input = (f0.a.a.a.h_2) arg0;
                    f0.a.a.a.m_2 extensionRegistry = (f0.a.a.a.m_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Reads the next field tag; zero means end of input, which ends the
                            // loop.
                            int tag = input.X();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the
                                // length-delimited string holding the session id. A repeated field
                                // 1 overwrites the earlier value, so the last one read wins.
                                if (tag == 10) {
                                    this.sessionId_ = input.W();
                                } else {
                                    // Any other tag is handed to the skip routine; when it returns
                                    // false the message ends here, for example on an end-group
                                    // tag.
                                    if (!input.g0(tag)) {
                                        done = true;
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped in a RuntimeException carrying this partly
                            // filled message, so the runtime can unwrap it; plain I/O failures are
                            // first turned into InvalidProtocolBufferException so callers see one
                            // error type.
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).j(this));
                        }
                    }
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully built, and at most one parser is stored.
                    if (PARSER == null) {
                        synchronized (Experiment.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // The shared default is created once, when the class loads, and vM is run on it before
            // any use. Parsing and new builders start from it, so it must never be changed.
            DEFAULT_INSTANCE = new Experiment();
            DEFAULT_INSTANCE.vM();
        }
    }

    public interface NameOrBuilder extends f0.a.a.a.z_2 {
        f0.a.a.a.g_2 getNameBytes();

        String getName();
    }

    /**
     * A lite protobuf message with two string fields: noteId as field 1 and instanceId as field 2.
     * Neither field is ever null.
     */
    public static final class Ad extends GeneratedMessageLite<Ad, Ad.NoteIdentityBuilder> implements NoteIdentityOrBuilder {
        public static final int instanceIdFieldNumber = 2;
        private static final Ad DEFAULT_INSTANCE;
        public static final int noteIdFieldNumber = 1;
        private static volatile f0.a.a.a.d0_2<Ad> PARSER;
        private String instanceId_ = "";
        private String noteId_ = "";

        public static final class NoteIdentityBuilder extends GeneratedMessageLite.b<Ad, Ad.NoteIdentityBuilder> implements NoteIdentityOrBuilder {
            public NoteIdentityBuilder clearNoteId() {
                // zM runs before each change; the builder then edits its wrapped message through
                // the outer class's static helpers, because the setters are private.
                zM();
                Ad.clearNoteIdOf(this.b_4);
                return this;
            }

            public NoteIdentityBuilder setNoteId(String value) {
                zM();
                Ad.setNoteIdOf(this.b_4, value);
                return this;
            }

            public NoteIdentityBuilder setNoteIdBytes(f0.a.a.a.g_2 value) {
                zM();
                Ad.setNoteIdBytesOf(this.b_4, value);
                return this;
            }

            public NoteIdentityBuilder clearInstanceId() {
                zM();
                Ad.clearInstanceIdOf(this.b_4);
                return this;
            }

            public NoteIdentityBuilder setInstanceId(String value) {
                zM();
                Ad.setInstanceIdOf(this.b_4, value);
                return this;
            }

            public NoteIdentityBuilder setInstanceIdBytes(f0.a.a.a.g_2 value) {
                zM();
                Ad.setInstanceIdBytesOf(this.b_4, value);
                return this;
            }

            @Override
            public f0.a.a.a.g_2 getNoteIdBytes() {
                return this.b_4.getNoteIdBytes();
            }

            @Override
            public String getNoteId() {
                return this.b_4.getNoteId();
            }

            @Override
            public f0.a.a.a.g_2 getInstanceIdBytes() {
                return this.b_4.getInstanceIdBytes();
            }

            @Override
            public String getInstanceId() {
                return this.b_4.getInstanceId();
            }

            private NoteIdentityBuilder() {
                super(Ad.defaultInstance());
            }
        }

        private Ad() {
        }

        private void setNoteId(String value) {
            // Null becomes "", the same as the default, so setting null works like clearing.
            this.noteId_ = value == null ? "" : value;
        }

        /**
         * The bytes must not be null and are checked before being stored as a String.
         */
        private void setNoteIdBytes(f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            this.noteId_ = value.g0();
        }

        public static void setNoteIdOf(Ad noteIdentity, String value) {
            noteIdentity.setNoteId(value);
        }

        public static void clearNoteIdOf(Ad noteIdentity) {
            noteIdentity.clearNoteId();
        }

        public static void setNoteIdBytesOf(Ad noteIdentity, f0.a.a.a.g_2 value) {
            noteIdentity.setNoteIdBytes(value);
        }

        private void setInstanceId(String value) {
            this.instanceId_ = value == null ? "" : value;
        }

        /**
         * Same rules as setNoteIdBytes: null is rejected and the bytes are checked before they are
         * stored.
         */
        private void setInstanceIdBytes(f0.a.a.a.g_2 value) {
            Objects.requireNonNull(value);
            f0.a.a.a.a.yb(value);
            this.instanceId_ = value.g0();
        }

        public static void setInstanceIdOf(Ad noteIdentity, String value) {
            noteIdentity.setInstanceId(value);
        }

        public static void clearInstanceIdOf(Ad noteIdentity) {
            noteIdentity.clearInstanceId();
        }

        public static void setInstanceIdBytesOf(Ad noteIdentity, f0.a.a.a.g_2 value) {
            noteIdentity.setInstanceIdBytes(value);
        }

        private void clearNoteId() {
            this.noteId_ = getDefaultInstance().getNoteId();
        }

        private void clearInstanceId() {
            this.instanceId_ = getDefaultInstance().getInstanceId();
        }

        public static Ad getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NoteIdentityBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NoteIdentityBuilder newBuilderFrom(Ad origin) {
            // Built from the default instance, then filled from origin by DM.
            return ((NoteIdentityBuilder) DEFAULT_INSTANCE.toBuilder()).DM(origin);
        }

        public static Ad defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Ad parseNoteIdFrom(f0.a.a.a.g_2 data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }

        public static Ad parseNoteIdFrom(f0.a.a.a.g_2 data, f0.a.a.a.m_2 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Ad parseNoteIdFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }

        public static Ad parseNoteIdFrom(byte[] data, f0.a.a.a.m_2 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Ad parseNoteIdFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }

        public static Ad parseNoteIdFrom(InputStream input, f0.a.a.a.m_2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Goes through LM instead of JM; the runtime decides how the two differ.
         */
        public static Ad parseNoteIdFrom2(InputStream input) throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }

        public static Ad parseNoteIdFrom2(InputStream input, f0.a.a.a.m_2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Ad parseNoteIdFrom(f0.a.a.a.h_2 input) throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }

        public static Ad parseNoteIdFrom(f0.a.a.a.h_2 input, f0.a.a.a.m_2 extensionRegistry) throws IOException {
            return GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static f0.a.a.a.d0_2<Ad> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public f0.a.a.a.g_2 getNoteIdBytes() {
            return f0.a.a.a.g_2.r(this.noteId_);
        }

        @Override
        public String getNoteId() {
            return this.noteId_;
        }

        @Override
        public f0.a.a.a.g_2 getInstanceIdBytes() {
            return f0.a.a.a.g_2.r(this.instanceId_);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId_;
        }

        @Override
        public void pB(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, 1 then 2, and only when non-empty,
            // matching getSerializedSize.
            if (!this.noteId_.isEmpty()) {
                output.o1(1, getNoteId());
            }
            if (!this.instanceId_.isEmpty()) {
                output.o1(2, getInstanceId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.c;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each non-empty field adds its tag, length prefix and UTF-8 bytes. An empty field
            // adds nothing, so a message with both fields empty has size 0.
            if (!this.noteId_.isEmpty()) {
                size = 0 + CodedOutputStream.Z(1, getNoteId());
            }
            if (!this.instanceId_.isEmpty()) {
                size += CodedOutputStream.Z(2, getInstanceId());
            }
            this.c = size;
            return size;
        }

        // Dispatches the generic message operations requested by the protobuf runtime.
        @Override
        public final Object hM(GeneratedMessageLite.k_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Ad();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NoteIdentityBuilder();
                case VISIT:
                    GeneratedMessageLite.m_2 visitor = (GeneratedMessageLite.m_2) arg0;
                    Ad other = (Ad) arg1;
                    // Each field merges on its own: a non-empty value in the other message
                    // replaces this one, and an empty one leaves it as it is.
                    this.noteId_ = visitor.visitString(!this.noteId_.isEmpty(), this.noteId_, !other.noteId_.isEmpty(), other.noteId_);
                    this.instanceId_ = visitor.visitString(!this.instanceId_.isEmpty(), this.instanceId_, !other.instanceId_.isEmpty(), other.instanceId_);
                    GeneratedMessageLite.j_2 mergeFromVisitor = GeneratedMessageLite.j_2.a;
                    return this;
                case MERGE_FROM_STREAM:
                    f0.a.a.a.h_2 input = (f0.a.a.a.h_2) arg0;
                    f0.a.a.a.m_2 extensionRegistry = (f0.a.a.a.m_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag != 0) {
                                // Tag 10 is field 1 (noteId) and tag 18 is field 2 (instanceId),
                                // both wire type 2: 1 << 3 | 2 = 10 and 2 << 3 | 2 = 18. Fields
                                // may arrive in any order, and a repeated tag overwrites the
                                // earlier value.
                                if (tag == 10) {
                                    this.noteId_ = input.W();
                                } else if (tag == 18) {
                                    this.instanceId_ = input.W();
                                } else if (!input.g0(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Same wrapping as the other message: the runtime expects a
                            // RuntimeException holding an InvalidProtocolBufferException tied to
                            // this message.
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).j(this));
                        }
                    }
                    break;
                case GET_PARSER:
                    // Same lazy, once-only parser setup as the other message, locked on this
                    // class.
                    if (PARSER == null) {
                        synchronized (Ad.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Shared, never-changed default from which parsers and builders start; vM runs before
            // it is published.
            DEFAULT_INSTANCE = new Ad();
            DEFAULT_INSTANCE.vM();
        }
    }

    public interface NoteIdentityOrBuilder extends f0.a.a.a.z_2 {
        String getInstanceId();

        f0.a.a.a.g_2 getInstanceIdBytes();

        String getNoteId();

        f0.a.a.a.g_2 getNoteIdBytes();
    }

    /**
     * A read-only view of a string field named type, together with its byte form.
     */
    public interface TypeOrBuilder extends f0.a.a.a.z_2 {
        String getType();

        f0.a.a.a.g_2 getTypeBytes();
    }

}
