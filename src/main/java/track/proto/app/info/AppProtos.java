/*
 * Defines EventEnvelope, a protobuf-lite message that bundles up to twenty-two optional embedded
 * messages at field numbers 1 through 7 and 1011 through 1039, plus a small NameOrBuilder read
 * interface. The protobuf runtime drives the message through dynamicMethod: it asks for new
 * instances, builders, the shared default instance and a lazily built parser, and it hands a
 * CodedInputStream to MERGE_FROM_STREAM, which fills the fields tag by tag. getSerializedSize
 * walks the same fields and caches its total in memoizedSerializedSize. Getters never return null:
 * an unset field yields its type's default instance, while the has methods report whether a field
 * was actually set.
 */
package track.proto.app.info;

import java.io.IOException;
import java.util.Objects;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder class with no state of its own; it only groups the nested message types and interfaces so
 * that they share one outer name.
 */
public final class AppProtos {

    /**
     * Read-side view of a message carrying a name, offered both as a Java String and as the raw
     * ByteString that travels on the wire.
     */
    public interface NameOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getName();

        com.google.protobuf.ByteString getNameBytes();
    }

    /**
     * Each embedded message sits in its own nullable field. Null means absent, and absent fields
     * are skipped when sizing and are filled in only when their tag shows up in the input. Field
     * names, field types and getter names often disagree, so the wire number is the reliable link
     * between them, as the size and parse code below show.
     */
    public static final class EventEnvelope extends GeneratedMessageLite<EventEnvelope, EventEnvelope.Builder> implements EventEnvelopeOrBuilder {
        /**
         * Field numbers exposed to callers. In the parse switch each one appears as a tag of
         * number × 8 + 2, because wire type 2 marks a length-delimited sub-message; for 1011 that
         * gives 8088 + 2 = 8090.
         */
        public static final int AD_FIELD_NUMBER = 1011;
        public static final int ATTRIBUTION_FIELD_NUMBER = 1030;
        public static final int BILLING_FIELD_NUMBER = 1039;
        public static final int CONFIG_FIELD_NUMBER = 1035;
        public static final int CRASH_FIELD_NUMBER = 1012;
        /**
         * Shared empty envelope. GET_DEFAULT_INSTANCE returns it and the lazily built parser is
         * based on it.
         */
        private static final EventEnvelope DEFAULT_INSTANCE = new EventEnvelope();
        public static final int DEVICE_INFO_FIELD_NUMBER = 1025;
        public static final int EXTRA_FIELD_NUMBER = 1020;
        /**
         * Created on first GET_PARSER request. It is volatile so that the double-checked locking
         * there publishes a fully built parser to other threads.
         */
        private static volatile com.google.protobuf.Parser<EventEnvelope> PARSER = null;
        public static final int PLACEMENT_FIELD_NUMBER = 1016;
        public static final int PAYMENT_FIELD_NUMBER = 1034;
        /**
         * AdBundle sub-message written at field 1031 and read through getSdk.
         */
        private AdBundle advert;
        /**
         * AppInfo sub-message at field 1, the lowest number, so the size pass counts it first.
         */
        private AppInfo app;
        /**
         * Attribution sub-message at field 1030, exposed as getError and hasError.
         */
        private Attribution attribution;
        /**
         * Experiment sub-message at field 1039, the highest number in the envelope, read as
         * getBilling.
         */
        private Experiment billing;
        /**
         * Metrics sub-message at field 1034. It is the only field shown with both a setter and a
         * merge helper.
         */
        private Metrics payment;
        /**
         * Description sub-message at field 1020, read through getSession.
         */
        private Description deviceInfo;
        /**
         * Profile sub-message at field 1021, read through getContext and hasContext.
         */
        private Profile appInfo;
        /**
         * BannerInfo sub-message at field 1025, read through getInstall.
         */
        private BannerInfo deviceInfo2;
        /**
         * BannerConfig sub-message at field 1026, read through getState and hasState.
         */
        private BannerConfig pageInfo;
        /**
         * Timing sub-message at field 1029, read through getLocation and set through the static
         * accessSetLocation bridge.
         */
        private Timing errorInfo;
        /**
         * Placement sub-message at field 1016, read through getRequest and hasRequest.
         */
        private Placement placement;
        /**
         * DeviceInfo sub-message at field 3.
         */
        private DeviceInfo dvc;
        /**
         * UserInfo sub-message at field 4.
         */
        private UserInfo user;
        /**
         * Network2 sub-message at field 5.
         */
        private Network2 network;
        /**
         * Event sub-message at field 6.
         */
        private Event event;
        /**
         * Page2 sub-message at field 7.
         */
        private Page2 page;
        /**
         * Session sub-message at field 1032, read through getScreen and hasScreen.
         */
        private Session config;
        /**
         * StickerKeyword sub-message at field 1033, read through getAdvert and hasAdvert.
         */
        private StickerKeyword advert2;
        /**
         * Config2 sub-message at field 1035, read through getSubscription and hasSubscription.
         */
        private Config2 metrics;
        /**
         * Sub-message at field 1011, read through getAd and hasAd.
         */
        private Ad performance;
        /**
         * Crash sub-message at field 1012, read through getTrace and hasTrace.
         */
        private Crash trace;
        /**
         * DeviceInfo2 sub-message at field 2, read through getMob and hasMob.
         */
        private DeviceInfo2 mob;

        /**
         * Returns the encoded byte length by adding, for each non-null field, its tag, its length
         * prefix and its body. For example, a 5-byte body costs 1 + 1 + 5 = 7 bytes at field 1,
         * but 2 + 1 + 5 = 8 bytes at field 1011, because tag 8090 needs a two-byte varint.
         */
        @Override
        public int getSerializedSize() {
            // The value -1 marks a size not yet computed; any other value is returned at once, so
            // the fields below are walked at most once per cached result.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Starts the running total with field 1, or with zero when app is absent, so an
            // envelope with no fields set has size 0.
            int computeMessageSize = this.app != null ? 0 + CodedOutputStream.computeMessageSize(1, getApp()) : 0;
            if (this.mob != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, getMob());
            }
            if (this.dvc != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, getDvc());
            }
            if (this.user != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(4, getUser());
            }
            if (this.network != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(5, getNetwork());
            }
            if (this.event != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(6, getEvent());
            }
            if (this.page != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(7, getPage());
            }
            // From here on the field numbers pass 1000, so every tag takes two varint bytes
            // instead of one.
            if (this.performance != null) {
                // Sizing goes through the getters, which cannot return null because each field was
                // just checked to be non-null.
                computeMessageSize += CodedOutputStream.computeMessageSize(1011, getAd());
            }
            if (this.trace != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1012, getTrace());
            }
            if (this.placement != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1016, getRequest());
            }
            if (this.deviceInfo != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1020, getSession());
            }
            if (this.appInfo != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1021, getContext());
            }
            if (this.deviceInfo2 != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1025, getInstall());
            }
            if (this.pageInfo != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1026, getState());
            }
            if (this.errorInfo != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1029, getLocation());
            }
            if (this.attribution != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1030, getError());
            }
            if (this.advert != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1031, getSdk());
            }
            if (this.config != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1032, getScreen());
            }
            if (this.advert2 != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1033, getAdvert());
            }
            if (this.payment != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1034, getPayment());
            }
            if (this.metrics != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1035, getSubscription());
            }
            if (this.billing != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(1039, getBilling());
            }
            // Caches the total so that later calls, for instance from a writer that needs the
            // length prefix first, take the early return above.
            this.memoizedSerializedSize = computeMessageSize;
            return computeMessageSize;
        }

        /**
         * Static bridge that lets code outside this class reach the envelope's setLocation,
         * handing over a Timing builder for the field at 1029.
         */
        public static void accessSetLocation(EventEnvelope envelope, Timing.Builder builderForValue) {
            envelope.setLocation(builderForValue);
        }

        /**
         * Single entry point through which the protobuf-lite runtime asks for every generic
         * operation. The MethodToInvoke value chooses the branch, and arg0 and arg1 carry the
         * visitor and other message, or the input stream and extension registry.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Fresh empty envelope, distinct from DEFAULT_INSTANCE, that the runtime can
                    // fill while parsing.
                    return new EventEnvelope();
                case NEW_BUILDER:
                    return new Builder(null);
                case VISIT:
                    // VISIT pairs each field of this envelope with the same field of other and
                    // stores whatever the visitor returns. So the visitor alone decides whether
                    // this copies, merges or compares, and the envelope stays a plain list of
                    // field pairs.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    EventEnvelope other = (EventEnvelope) arg1;
                    this.app = (AppInfo) visitor.visitMessage(this.app, other.app);
                    this.mob = (DeviceInfo2) visitor.visitMessage(this.mob, other.mob);
                    this.dvc = (DeviceInfo) visitor.visitMessage(this.dvc, other.dvc);
                    this.user = (UserInfo) visitor.visitMessage(this.user, other.user);
                    this.network = (Network2) visitor.visitMessage(this.network, other.network);
                    this.event = (Event) visitor.visitMessage(this.event, other.event);
                    this.page = (Page2) visitor.visitMessage(this.page, other.page);
                    this.config = (Session) visitor.visitMessage(this.config, other.config);
                    this.advert2 = (StickerKeyword) visitor.visitMessage(this.advert2, other.advert2);
                    this.payment = (Metrics) visitor.visitMessage(this.payment, other.payment);
                    this.metrics = (Config2) visitor.visitMessage(this.metrics, other.metrics);
                    this.billing = (Experiment) visitor.visitMessage(this.billing, other.billing);
                    this.performance = (Ad) visitor.visitMessage(this.performance, other.performance);
                    this.trace = (Crash) visitor.visitMessage(this.trace, other.trace);
                    this.placement = (Placement) visitor.visitMessage(this.placement, other.placement);
                    this.deviceInfo = (Description) visitor.visitMessage(this.deviceInfo, other.deviceInfo);
                    this.appInfo = (Profile) visitor.visitMessage(this.appInfo, other.appInfo);
                    this.deviceInfo2 = (BannerInfo) visitor.visitMessage(this.deviceInfo2, other.deviceInfo2);
                    this.pageInfo = (BannerConfig) visitor.visitMessage(this.pageInfo, other.pageInfo);
                    this.errorInfo = (Timing) visitor.visitMessage(this.errorInfo, other.errorInfo);
                    this.attribution = (Attribution) visitor.visitMessage(this.attribution, other.attribution);
                    this.advert = (AdBundle) visitor.visitMessage(this.advert, other.advert);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tags until end of input or an end-group marker. Each known tag replaces or
                // merges one sub-message, and unknown tags are skipped, so input from newer
                // writers with extra fields still parses.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A zero tag means the stream has no more bytes for this message,
                                // which ends the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2. The same pattern repeats in
                                // every case below: when the field is already set, its old value
                                // goes into a builder, the newly read message is merged on top,
                                // and buildPartial stores the result. Two occurrences of field 1
                                // in one stream therefore combine rather than the second replacing
                                // the first.
                                case 10:
                                    AppInfo.Builder subBuilder = this.app != null ? (AppInfo.Builder) this.app.toBuilder() : null;
                                    this.app = (AppInfo) input.readMessage(AppInfo.parser(), extensionRegistry);
                                    // First occurrence of the field: the freshly read message is
                                    // stored as is, with no merge needed.
                                    if (subBuilder == null) {
                                        break;
                                    } else {
                                        subBuilder.mergeFrom(this.app);
                                        // buildPartial skips any required-field check, so an
                                        // incomplete nested message is kept instead of raising an
                                        // error mid-parse.
                                        this.app = (AppInfo) subBuilder.buildPartial();
                                        break;
                                    }
                                case 18:
                                    DeviceInfo2.Builder subBuilder2 = this.mob != null ? (DeviceInfo2.Builder) this.mob.toBuilder() : null;
                                    this.mob = (DeviceInfo2) input.readMessage(DeviceInfo2.parser(), extensionRegistry);
                                    if (subBuilder2 == null) {
                                        break;
                                    } else {
                                        subBuilder2.mergeFrom(this.mob);
                                        this.mob = (DeviceInfo2) subBuilder2.buildPartial();
                                        break;
                                    }
                                case 26:
                                    DeviceInfo.Builder subBuilder3 = this.dvc != null ? (DeviceInfo.Builder) this.dvc.toBuilder() : null;
                                    this.dvc = (DeviceInfo) input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                    if (subBuilder3 == null) {
                                        break;
                                    } else {
                                        subBuilder3.mergeFrom(this.dvc);
                                        this.dvc = (DeviceInfo) subBuilder3.buildPartial();
                                        break;
                                    }
                                case 34:
                                    UserInfo.Builder subBuilder4 = this.user != null ? (UserInfo.Builder) this.user.toBuilder() : null;
                                    this.user = (UserInfo) input.readMessage(UserInfo.parser(), extensionRegistry);
                                    if (subBuilder4 == null) {
                                        break;
                                    } else {
                                        subBuilder4.mergeFrom(this.user);
                                        this.user = (UserInfo) subBuilder4.buildPartial();
                                        break;
                                    }
                                case 42:
                                    Network2.Builder subBuilder5 = this.network != null ? (Network2.Builder) this.network.toBuilder() : null;
                                    this.network = (Network2) input.readMessage(Network2.parser(), extensionRegistry);
                                    if (subBuilder5 == null) {
                                        break;
                                    } else {
                                        subBuilder5.mergeFrom(this.network);
                                        this.network = (Network2) subBuilder5.buildPartial();
                                        break;
                                    }
                                case 50:
                                    Event.Builder subBuilder6 = this.event != null ? (Event.Builder) this.event.toBuilder() : null;
                                    this.event = (Event) input.readMessage(Event.parser(), extensionRegistry);
                                    if (subBuilder6 == null) {
                                        break;
                                    } else {
                                        subBuilder6.mergeFrom(this.event);
                                        this.event = (Event) subBuilder6.buildPartial();
                                        break;
                                    }
                                case 58:
                                    Page2.Builder subBuilder7 = this.page != null ? (Page2.Builder) this.page.toBuilder() : null;
                                    this.page = (Page2) input.readMessage(Page2.parser(), extensionRegistry);
                                    if (subBuilder7 == null) {
                                        break;
                                    } else {
                                        subBuilder7.mergeFrom(this.page);
                                        this.page = (Page2) subBuilder7.buildPartial();
                                        break;
                                    }
                                // Tag 8090 = 1011 × 8 + 2, the first of the two-byte tags; from
                                // here the cases follow field numbers 1011 to 1039 in ascending
                                // order.
                                case 8090:
                                    Ad.Builder subBuilder8 = this.performance != null ? (Ad.Builder) this.performance.toBuilder() : null;
                                    this.performance = (Ad) input.readMessage(Ad.parser(), extensionRegistry);
                                    if (subBuilder8 == null) {
                                        break;
                                    } else {
                                        subBuilder8.mergeFrom(this.performance);
                                        this.performance = (Ad) subBuilder8.buildPartial();
                                        break;
                                    }
                                case 8098:
                                    Crash.Builder subBuilder9 = this.trace != null ? (Crash.Builder) this.trace.toBuilder() : null;
                                    this.trace = (Crash) input.readMessage(Crash.parser(), extensionRegistry);
                                    if (subBuilder9 == null) {
                                        break;
                                    } else {
                                        subBuilder9.mergeFrom(this.trace);
                                        this.trace = (Crash) subBuilder9.buildPartial();
                                        break;
                                    }
                                case 8130:
                                    Placement.Builder subBuilder10 = this.placement != null ? (Placement.Builder) this.placement.toBuilder() : null;
                                    this.placement = (Placement) input.readMessage(Placement.parser(), extensionRegistry);
                                    if (subBuilder10 == null) {
                                        break;
                                    } else {
                                        subBuilder10.mergeFrom(this.placement);
                                        this.placement = (Placement) subBuilder10.buildPartial();
                                        break;
                                    }
                                // Tag 8162 = 1020 × 8 + 2. The Description read here lands in the
                                // field named deviceInfo, which is exposed through getSession.
                                case 8162:
                                    Description.Builder subBuilder11 = this.deviceInfo != null ? (Description.Builder) this.deviceInfo.toBuilder() : null;
                                    this.deviceInfo = (Description) input.readMessage(Description.parser(), extensionRegistry);
                                    if (subBuilder11 == null) {
                                        break;
                                    } else {
                                        subBuilder11.mergeFrom(this.deviceInfo);
                                        this.deviceInfo = (Description) subBuilder11.buildPartial();
                                        break;
                                    }
                                case 8170:
                                    Profile.Builder subBuilder12 = this.appInfo != null ? (Profile.Builder) this.appInfo.toBuilder() : null;
                                    this.appInfo = (Profile) input.readMessage(Profile.parser(), extensionRegistry);
                                    if (subBuilder12 == null) {
                                        break;
                                    } else {
                                        subBuilder12.mergeFrom(this.appInfo);
                                        this.appInfo = (Profile) subBuilder12.buildPartial();
                                        break;
                                    }
                                case 8202:
                                    BannerInfo.Builder subBuilder13 = this.deviceInfo2 != null ? (BannerInfo.Builder) this.deviceInfo2.toBuilder() : null;
                                    this.deviceInfo2 = (BannerInfo) input.readMessage(BannerInfo.parser(), extensionRegistry);
                                    if (subBuilder13 == null) {
                                        break;
                                    } else {
                                        subBuilder13.mergeFrom(this.deviceInfo2);
                                        this.deviceInfo2 = (BannerInfo) subBuilder13.buildPartial();
                                        break;
                                    }
                                case 8210:
                                    BannerConfig.Builder subBuilder14 = this.pageInfo != null ? (BannerConfig.Builder) this.pageInfo.toBuilder() : null;
                                    this.pageInfo = (BannerConfig) input.readMessage(BannerConfig.parser(), extensionRegistry);
                                    if (subBuilder14 == null) {
                                        break;
                                    } else {
                                        subBuilder14.mergeFrom(this.pageInfo);
                                        this.pageInfo = (BannerConfig) subBuilder14.buildPartial();
                                        break;
                                    }
                                // Tag 8234 = 1029 × 8 + 2, the Timing field exposed as
                                // getLocation.
                                case 8234:
                                    Timing.Builder subBuilder15 = this.errorInfo != null ? (Timing.Builder) this.errorInfo.toBuilder() : null;
                                    this.errorInfo = (Timing) input.readMessage(Timing.parser(), extensionRegistry);
                                    if (subBuilder15 == null) {
                                        break;
                                    } else {
                                        subBuilder15.mergeFrom(this.errorInfo);
                                        this.errorInfo = (Timing) subBuilder15.buildPartial();
                                        break;
                                    }
                                case 8242:
                                    Attribution.Builder subBuilder16 = this.attribution != null ? (Attribution.Builder) this.attribution.toBuilder() : null;
                                    this.attribution = (Attribution) input.readMessage(Attribution.parser(), extensionRegistry);
                                    if (subBuilder16 == null) {
                                        break;
                                    } else {
                                        subBuilder16.mergeFrom(this.attribution);
                                        this.attribution = (Attribution) subBuilder16.buildPartial();
                                        break;
                                    }
                                case 8250:
                                    AdBundle.Builder subBuilder17 = this.advert != null ? (AdBundle.Builder) this.advert.toBuilder() : null;
                                    this.advert = (AdBundle) input.readMessage(AdBundle.parser(), extensionRegistry);
                                    if (subBuilder17 == null) {
                                        break;
                                    } else {
                                        subBuilder17.mergeFrom(this.advert);
                                        this.advert = (AdBundle) subBuilder17.buildPartial();
                                        break;
                                    }
                                case 8258:
                                    Session.Builder subBuilder18 = this.config != null ? (Session.Builder) this.config.toBuilder() : null;
                                    this.config = (Session) input.readMessage(Session.parser(), extensionRegistry);
                                    if (subBuilder18 == null) {
                                        break;
                                    } else {
                                        subBuilder18.mergeFrom(this.config);
                                        this.config = (Session) subBuilder18.buildPartial();
                                        break;
                                    }
                                case 8266:
                                    StickerKeyword.Builder subBuilder19 = this.advert2 != null ? (StickerKeyword.Builder) this.advert2.toBuilder() : null;
                                    this.advert2 = (StickerKeyword) input.readMessage(StickerKeyword.parser(), extensionRegistry);
                                    if (subBuilder19 == null) {
                                        break;
                                    } else {
                                        subBuilder19.mergeFrom(this.advert2);
                                        this.advert2 = (StickerKeyword) subBuilder19.buildPartial();
                                        break;
                                    }
                                case 8274:
                                    Metrics.Builder subBuilder20 = this.payment != null ? (Metrics.Builder) this.payment.toBuilder() : null;
                                    this.payment = (Metrics) input.readMessage(Metrics.parser(), extensionRegistry);
                                    if (subBuilder20 == null) {
                                        break;
                                    } else {
                                        subBuilder20.mergeFrom(this.payment);
                                        this.payment = (Metrics) subBuilder20.buildPartial();
                                        break;
                                    }
                                case 8282:
                                    Config2.Builder subBuilder21 = this.metrics != null ? (Config2.Builder) this.metrics.toBuilder() : null;
                                    this.metrics = (Config2) input.readMessage(Config2.parser(), extensionRegistry);
                                    if (subBuilder21 == null) {
                                        break;
                                    } else {
                                        subBuilder21.mergeFrom(this.metrics);
                                        this.metrics = (Config2) subBuilder21.buildPartial();
                                        break;
                                    }
                                // Tag 8314 = 1039 × 8 + 2, the last known field, stored in
                                // billing.
                                case 8314:
                                    Experiment.Builder subBuilder22 = this.billing != null ? (Experiment.Builder) this.billing.toBuilder() : null;
                                    this.billing = (Experiment) input.readMessage(Experiment.parser(), extensionRegistry);
                                    if (subBuilder22 == null) {
                                        break;
                                    } else {
                                        subBuilder22.mergeFrom(this.billing);
                                        this.billing = (Experiment) subBuilder22.buildPartial();
                                        break;
                                    }
                                // skipField consumes an unrecognised field and returns true. It
                                // returns false only for an end-group tag, which closes this
                                // message, so parsing stops there without error.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Malformed input is tagged with this partly filled envelope, so
                            // callers can inspect what was read before the failure, and it is
                            // rethrown unchecked because dynamicMethod declares no checked
                            // exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Any other I/O failure is first turned into an
                            // InvalidProtocolBufferException carrying the same message and partial
                            // envelope, so callers see one exception type for both kinds of read
                            // failure.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // Leaves the switch once parsing stops; the parsed data now lives in this
                    // instance, and the method then reaches its final return.
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized test keeps later calls lock-free,
                    // and the second test inside the lock stops two threads that both saw null
                    // from creating two parsers.
                    if (PARSER == null) {
                        synchronized (EventEnvelope.class) {
                            if (PARSER == null) {
                                // The parser builds new messages from the default instance, so
                                // every parse runs through NEW_MUTABLE_INSTANCE and
                                // MERGE_FROM_STREAM above.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                default:
                    // Any operation not handled above fails loudly rather than returning a
                    // misleading value.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Never returns null: when field 1 is unset it returns AppInfo's shared default instance,
         * so callers can chain reads without null checks and use hasApp to tell an empty value
         * from an absent one.
         */
        @Override
        public AppInfo getApp() {
            AppInfo appInfo = this.app;
            return appInfo == null ? AppInfo.getDefaultInstance() : appInfo;
        }

        @Override
        public boolean hasApp() {
            // True only after field 1 has been assigned, by parsing, merging or the VISIT branch;
            // a default-looking AppInfo that was set explicitly still counts as present.
            return this.app != null;
        }

        @Override
        public DeviceInfo2 getMob() {
            DeviceInfo2 deviceInfo2 = this.mob;
            return deviceInfo2 == null ? DeviceInfo2.getDefaultInstance() : deviceInfo2;
        }

        @Override
        public boolean hasMob() {
            return this.mob != null;
        }

        @Override
        public DeviceInfo getDvc() {
            DeviceInfo deviceInfo = this.dvc;
            return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
        }

        @Override
        public boolean hasDvc() {
            return this.dvc != null;
        }

        @Override
        public UserInfo getUser() {
            UserInfo userInfo = this.user;
            return userInfo == null ? UserInfo.getDefaultInstance() : userInfo;
        }

        @Override
        public boolean hasUser() {
            return this.user != null;
        }

        @Override
        public Network2 getNetwork() {
            Network2 network2 = this.network;
            return network2 == null ? Network2.getDefaultInstance() : network2;
        }

        @Override
        public boolean hasNetwork() {
            return this.network != null;
        }

        @Override
        public Event getEvent() {
            Event event2 = this.event;
            return event2 == null ? Event.getDefaultInstance() : event2;
        }

        @Override
        public boolean hasEvent() {
            return this.event != null;
        }

        @Override
        public Page2 getPage() {
            Page2 page2 = this.page;
            return page2 == null ? Page2.getDefaultInstance() : page2;
        }

        @Override
        public boolean hasPage() {
            return this.page != null;
        }

        @Override
        public boolean hasScreen() {
            return this.config != null;
        }

        @Override
        public Session getScreen() {
            Session session = this.config;
            return session == null ? Session.getDefaultInstance() : session;
        }

        @Override
        public boolean hasAdvert() {
            return this.advert2 != null;
        }

        @Override
        public StickerKeyword getAdvert() {
            StickerKeyword stickerKeyword = this.advert2;
            return stickerKeyword == null ? StickerKeyword.getDefaultInstance() : stickerKeyword;
        }

        @Override
        public boolean hasPayment() {
            return this.payment != null;
        }

        @Override
        public Metrics getPayment() {
            Metrics metrics2 = this.payment;
            return metrics2 == null ? Metrics.getDefaultInstance() : metrics2;
        }

        /**
         * Merges value into the current payment. When nothing is set, or only the shared default
         * instance is, value is stored directly with no copy. Otherwise the current message is
         * copied into a new builder, value is merged over it (set fields of value win, nested
         * messages combine), and the partial build replaces payment.
         */
        private void mergePayment(Metrics value) {
            Metrics metrics2 = this.payment;
            // The identity check against the default instance avoids building a merged copy of an
            // empty message, which would give the same content anyway.
            if (metrics2 == null || metrics2 == Metrics.getDefaultInstance()) {
                this.payment = value;
            } else {
                this.payment = (Metrics) ((Metrics.Builder) Metrics.newBuilder(this.payment).mergeFrom(value)).buildPartial();
            }
        }

        /**
         * Replaces field 1034 outright. A null value throws NullPointerException before any
         * assignment, so payment keeps its old value in that case.
         */
        private void setPayment(Metrics value) {
            Objects.requireNonNull(value);
            this.payment = value;
        }

        @Override
        public boolean hasSubscription() {
            return this.metrics != null;
        }

        @Override
        public Config2 getSubscription() {
            Config2 config2 = this.metrics;
            return config2 == null ? Config2.getDefaultInstance() : config2;
        }

        @Override
        public boolean hasBilling() {
            return this.billing != null;
        }

        @Override
        public Experiment getBilling() {
            Experiment experiment = this.billing;
            return experiment == null ? Experiment.getDefaultInstance() : experiment;
        }

        @Override
        public boolean hasAd() {
            return this.performance != null;
        }

        @Override
        public Ad getAd() {
            Ad ad = this.performance;
            return ad == null ? Ad.getDefaultInstance() : ad;
        }

        @Override
        public boolean hasTrace() {
            return this.trace != null;
        }

        @Override
        public Crash getTrace() {
            Crash crash = this.trace;
            return crash == null ? Crash.getDefaultInstance() : crash;
        }

        @Override
        public boolean hasRequest() {
            return this.placement != null;
        }

        @Override
        public Placement getRequest() {
            Placement placement2 = this.placement;
            return placement2 == null ? Placement.getDefaultInstance() : placement2;
        }

        @Override
        public Description getSession() {
            Description description = this.deviceInfo;
            return description == null ? Description.getDefaultInstance() : description;
        }

        @Override
        public boolean hasContext() {
            return this.appInfo != null;
        }

        @Override
        public Profile getContext() {
            Profile profile = this.appInfo;
            return profile == null ? Profile.getDefaultInstance() : profile;
        }

        @Override
        public BannerInfo getInstall() {
            BannerInfo bannerInfo = this.deviceInfo2;
            return bannerInfo == null ? BannerInfo.getDefaultInstance() : bannerInfo;
        }

        @Override
        public boolean hasState() {
            return this.pageInfo != null;
        }

        @Override
        public BannerConfig getState() {
            BannerConfig bannerConfig = this.pageInfo;
            return bannerConfig == null ? BannerConfig.getDefaultInstance() : bannerConfig;
        }

        @Override
        public Timing getLocation() {
            Timing timing = this.errorInfo;
            return timing == null ? Timing.getDefaultInstance() : timing;
        }

        @Override
        public boolean hasError() {
            return this.attribution != null;
        }

        @Override
        public Attribution getError() {
            Attribution attribution2 = this.attribution;
            return attribution2 == null ? Attribution.getDefaultInstance() : attribution2;
        }

        @Override
        public AdBundle getSdk() {
            AdBundle adBundle = this.advert;
            return adBundle == null ? AdBundle.getDefaultInstance() : adBundle;
        }
    }
}
