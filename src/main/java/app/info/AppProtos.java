package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import proto.lite.AbstractMessageLite2;
import proto.lite.ByteString2;
import proto.lite.CodedInputStream2;
import proto.lite.ExtensionRegistryLite2;
import proto.lite.MessageLiteOrBuilder2;
import proto.lite.Parser2;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder for the generated message types; the private constructor keeps it from being
 * instantiated.
 */
public final class AppProtos {
  private AppProtos() {
  }

  /**
   * No extensions are declared here, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite2 registry) {
  }

  /**
   * Message with a single optional string field, text (field 1). An empty string means unset and
   * is not written.
   */
  public static final class AdBundle extends
      GeneratedMessageLite<AdBundle, AdBundle.TextMessageBuilder> implements AdBundleOrBuilder {
    private AdBundle() {
      text_ = "";
    }
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;
    /**
     * <code>string text = 1;</code>
     */
    @Override
    public String getText2() {
      return text_;
    }
    /**
     * <code>string text = 1;</code>
     */
    @Override
    public ByteString2
        getTextBytes2() {
      return ByteString2.copyFromUtf8(text_);
    }
    /**
     * <code>string text = 1;</code>
     */
    private void setTextValue(
        String value) {
      // Null becomes "", keeping text_ non-null for the isEmpty checks in writeTo and
      // getSerializedSize.
      text_ = value == null ? "" : value;
    }

    /**
     * <code>string text = 1;</code>
     */
    private void setTextBytesValue(
        ByteString2 value) {
      // Null is rejected here. The String setter maps null to "" instead.
      Objects.requireNonNull(value);
      AbstractMessageLite2.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
    }

    private void clearText() {
      text_ = getDefaultInstance().getText2();
    }

    public static AdBundle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TextMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static TextMessageBuilder newBuilder(AdBundle prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AdBundle parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
    }

    public static AdBundle parseDelimitedFrom(InputStream input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdBundle parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
    }

    public static AdBundle parseFrom(InputStream input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdBundle parseFrom(ByteString2 data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdBundle parseFrom(ByteString2 data, ExtensionRegistryLite2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdBundle parseFrom(CodedInputStream2 input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdBundle parseFrom(CodedInputStream2 input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdBundle parseFrom(byte[] data, ExtensionRegistryLite2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser2<AdBundle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AdBundle();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new TextMessageBuilder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          AdBundle other = (AdBundle) arg1;
          text_ = visitor.visitString(!text_.isEmpty(), text_,
              !other.text_.isEmpty(), other.text_);
          // Looked up but not used further.
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream2 input = 
              (CodedInputStream2) arg0;
          ExtensionRegistryLite2 extensionRegistry =
              (ExtensionRegistryLite2) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2: (1 << 3) | 2. A repeated occurrence
                // overwrites the earlier value.
                case 10: {
                  String s = input.readStringRequireUtf8();
                  
                  text_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // A completed stream merge has no return of its own and falls through to here.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class, made sound by the volatile PARSER field.
          if (PARSER == null) {    synchronized (AppProtos.AdBundle.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<AdBundle>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty text is skipped, and getSerializedSize applies the same rule so the two stay
      // consistent.
      if (!text_.isEmpty()) {
        output.writeString(1, getText2());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The cached value assumes the message does not change afterward.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!text_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getText2());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class TextMessageBuilder extends
        GeneratedMessageLite.Builder<
          AdBundle, TextMessageBuilder> implements
        AdBundleOrBuilder {
      private TextMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string text = 1;</code>
       */
      @Override
      public ByteString2
          getTextBytes2() {
        return instance.getTextBytes2();
      }
      /**
       * <code>string text = 1;</code>
       */
      public TextMessageBuilder clearText() {
        // Copy first so that the shared default or an already built message is not changed.
        copyOnWrite();
        instance.clearText();
        return this;
      }
      /**
       * <code>string text = 1;</code>
       */
      @Override
      public String getText2() {
        return instance.getText2();
      }
      /**
       * <code>string text = 1;</code>
       */
      public TextMessageBuilder setText(
          String value) {
        copyOnWrite();
        instance.setTextValue(value);
        return this;
      }

      /**
       * <code>string text = 1;</code>
       */
      public TextMessageBuilder setTextBytes(
          ByteString2 value) {
        copyOnWrite();
        instance.setTextBytesValue(value);
        return this;
      }
    }

    private static final AdBundle DEFAULT_INSTANCE;
    static {
      // Made immutable before it is published, so builders must copy it before any write.
      DEFAULT_INSTANCE = new AdBundle();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser2<AdBundle> PARSER;
  }
  public interface AdBundleOrBuilder extends
      MessageLiteOrBuilder2 {

    /**
     * <code>string text = 1;</code>
     */
    ByteString2
        getTextBytes2();
    /**
     * <code>string text = 1;</code>
     */
    String getText2();
  }

  /**
   * Message with a single optional string field, share_channel (field 1), handled the same way as
   * AdBundle.
   */
  public static final class Attribution extends
      GeneratedMessageLite<Attribution, Attribution.ShareChannelMessageBuilder> implements ShareChannelMessageOrBuilder {
    private Attribution() {
      shareChannel_ = "";
    }
    public static final int SHARE_CHANNEL_FIELD_NUMBER = 1;
    private String shareChannel_;
    /**
     * <code>string share_channel = 1;</code>
     */
    @Override
    public String getShareChannel() {
      return shareChannel_;
    }
    /**
     * <code>string share_channel = 1;</code>
     */
    @Override
    public ByteString2
        getShareChannelBytes() {
      return ByteString2.copyFromUtf8(shareChannel_);
    }
    /**
     * <code>string share_channel = 1;</code>
     */
    private void setShareChannelValue(
        String value) {
      // Null becomes "", keeping the field non-null.
      shareChannel_ = value == null ? "" : value;
    }

    /**
     * <code>string share_channel = 1;</code>
     */
    private void setShareChannelBytesValue(
        ByteString2 value) {
      // Rejects null and any bytes that are not valid UTF-8.
      Objects.requireNonNull(value);
      AbstractMessageLite2.checkByteStringIsUtf8(value);
      shareChannel_ = value.toStringUtf8();
    }

    private void clearShareChannel() {
      shareChannel_ = getDefaultInstance().getShareChannel();
    }

    public static Attribution getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ShareChannelMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ShareChannelMessageBuilder newBuilder(Attribution prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Attribution parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
    }

    public static Attribution parseDelimitedFrom(InputStream input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Attribution parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
    }

    public static Attribution parseFrom(InputStream input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Attribution parseFrom(ByteString2 data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Attribution parseFrom(ByteString2 data, ExtensionRegistryLite2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Attribution parseFrom(CodedInputStream2 input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Attribution parseFrom(CodedInputStream2 input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Attribution parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Attribution parseFrom(byte[] data, ExtensionRegistryLite2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser2<Attribution> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Attribution();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new ShareChannelMessageBuilder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          Attribution other = (Attribution) arg1;
          shareChannel_ = visitor.visitString(!shareChannel_.isEmpty(), shareChannel_,
              !other.shareChannel_.isEmpty(), other.shareChannel_);
          // Looked up but not used further.
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream2 input = 
              (CodedInputStream2) arg0;
          ExtensionRegistryLite2 extensionRegistry =
              (ExtensionRegistryLite2) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2. The last occurrence wins.
                case 10: {
                  String s = input.readStringRequireUtf8();
                  
                  shareChannel_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // A completed stream merge falls through to here and returns the default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking with the volatile PARSER field, so only one parser is created.
          if (PARSER == null) {    synchronized (AppProtos.Attribution.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Attribution>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The empty default is not written. This must match the size computation below.
      if (!shareChannel_.isEmpty()) {
        output.writeString(1, getShareChannel());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!shareChannel_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getShareChannel());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static final class ShareChannelMessageBuilder extends
        GeneratedMessageLite.Builder<
          Attribution, ShareChannelMessageBuilder> implements
        ShareChannelMessageOrBuilder {
      private ShareChannelMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string share_channel = 1;</code>
       */
      public ShareChannelMessageBuilder clearShareChannel() {
        // Copy before mutating so that shared instances stay unchanged.
        copyOnWrite();
        instance.clearShareChannel();
        return this;
      }
      /**
       * <code>string share_channel = 1;</code>
       */
      public ShareChannelMessageBuilder setShareChannel(
          String value) {
        copyOnWrite();
        instance.setShareChannelValue(value);
        return this;
      }

      /**
       * <code>string share_channel = 1;</code>
       */
      public ShareChannelMessageBuilder setShareChannelBytes(
          ByteString2 value) {
        copyOnWrite();
        instance.setShareChannelBytesValue(value);
        return this;
      }
      /**
       * <code>string share_channel = 1;</code>
       */
      @Override
      public String getShareChannel() {
        return instance.getShareChannel();
      }
      /**
       * <code>string share_channel = 1;</code>
       */
      @Override
      public ByteString2
          getShareChannelBytes() {
        return instance.getShareChannelBytes();
      }
    }

    private static final Attribution DEFAULT_INSTANCE;
    static {
      // Made immutable before any builder can start from it.
      DEFAULT_INSTANCE = new Attribution();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser2<Attribution> PARSER;
  }
  public interface ShareChannelMessageOrBuilder extends
      MessageLiteOrBuilder2 {

    /**
     * <code>string share_channel = 1;</code>
     */
    String getShareChannel();
    /**
     * <code>string share_channel = 1;</code>
     */
    ByteString2
        getShareChannelBytes();
  }

  /**
   * Message with two optional string fields: video_id (field 1) and channel_id (field 2). Empty
   * means unset.
   */
  public static final class Timing extends
      GeneratedMessageLite<Timing, Timing.VideoInfoMessageBuilder> implements VideoInfoMessageOrBuilder {
    /**
     * Both fields start as "" so that no field is ever null.
     */
    private Timing() {
      videoId_ = "";
      channelId_ = "";
    }
    public static final int VIDEO_ID_FIELD_NUMBER = 1;
    private String videoId_;
    /**
     * <code>string video_id = 1;</code>
     */
    @Override
    public String getVideoId() {
      return videoId_;
    }
    /**
     * <code>string video_id = 1;</code>
     */
    @Override
    public ByteString2
        getVideoIdBytes() {
      // This builds a new UTF-8 ByteString2 on every call. The result is not cached.
      return ByteString2.copyFromUtf8(videoId_);
    }
    /**
     * <code>string video_id = 1;</code>
     */
    private void setVideoIdValue(
        String value) {
      // A null string is stored as "", so the field is never null and the isEmpty checks elsewhere
      // stay valid.
      videoId_ = value == null ? "" : value;
    }

    /**
     * <code>string video_id = 1;</code>
     */
    private void setVideoIdBytesValue(
        ByteString2 value) {
      // Unlike the String setter, null is rejected here rather than mapped to "". Bytes that are
      // not valid UTF-8 are also refused, so the field always holds text that round-trips.
      Objects.requireNonNull(value);
      AbstractMessageLite2.checkByteStringIsUtf8(value);
      videoId_ = value.toStringUtf8();
    }

    private void clearVideoId() {
      // Resets to the default instance's value, which is "" because the constructor sets it that
      // way.
      videoId_ = getDefaultInstance().getVideoId();
    }

    public static final int CHANNEL_ID_FIELD_NUMBER = 2;
    private String channelId_;
    /**
     * <code>string channel_id = 2;</code>
     */
    @Override
    public String getChannelId() {
      return channelId_;
    }
    /**
     * <code>string channel_id = 2;</code>
     */
    @Override
    public ByteString2
        getChannelIdBytes() {
      return ByteString2.copyFromUtf8(channelId_);
    }
    /**
     * <code>string channel_id = 2;</code>
     */
    private void setChannelIdValue(
        String value) {
      channelId_ = value == null ? "" : value;
    }

    /**
     * <code>string channel_id = 2;</code>
     */
    private void setChannelIdBytesValue(
        ByteString2 value) {
      Objects.requireNonNull(value);
      AbstractMessageLite2.checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
    }

    private void clearChannelId() {
      channelId_ = getDefaultInstance().getChannelId();
    }

    public static Timing getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static VideoInfoMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static VideoInfoMessageBuilder newBuilder(Timing prototype) {
      // Starts from an empty builder and merges the prototype in, so the prototype itself is not
      // changed.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Timing parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
    }

    public static Timing parseDelimitedFrom(InputStream input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timing parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
    }

    public static Timing parseFrom(InputStream input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timing parseFrom(ByteString2 data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timing parseFrom(ByteString2 data, ExtensionRegistryLite2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Timing parseFrom(CodedInputStream2 input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Timing parseFrom(CodedInputStream2 input, ExtensionRegistryLite2 extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timing parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timing parseFrom(byte[] data, ExtensionRegistryLite2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the same lazily created parser that GET_PARSER hands out.
     */
    public static Parser2<Timing> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Timing();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new VideoInfoMessageBuilder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          Timing other = (Timing) arg1;
          // Visiting passes a presence flag per field, where a non-empty string counts as set.
          // This is how an empty string in other is treated as "not set" and does not overwrite a
          // value during a merge.
          videoId_ = visitor.visitString(!videoId_.isEmpty(), videoId_,
              !other.videoId_.isEmpty(), other.videoId_);
          channelId_ = visitor.visitString(!channelId_.isEmpty(), channelId_,
              !other.channelId_.isEmpty(), other.channelId_);
          // Looked up but not used further.
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream2 input = 
              (CodedInputStream2) arg0;
          ExtensionRegistryLite2 extensionRegistry =
              (ExtensionRegistryLite2) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 marks end of input, which ends the merge.
                case 0:
                  done = true;
                  break;
                default: {
                  // skipField returns false on an end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10: {
                  String s = input.readStringRequireUtf8();
                  
                  // If field 1 appears more than once, the last occurrence wins.
                  videoId_ = s;
                  break;
                }
                // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. Any other field number or
                // wire type goes to the default branch and is skipped.
                case 18: {
                  String s = input.readStringRequireUtf8();
                  
                  channelId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors escape as unchecked exceptions carrying this partially filled message,
            // so callers can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are wrapped the same way, so callers only need to handle one kind
            // of parse error.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so a completed merge falls through to here
        // and returns DEFAULT_INSTANCE, not this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser, and only one parser is ever stored.
          if (PARSER == null) {    synchronized (AppProtos.Timing.class) {
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Timing>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty strings are the default value and are left off the wire. This must match
      // getSerializedSize, or the cached size and the written bytes will disagree.
      if (!videoId_.isEmpty()) {
        output.writeString(1, getVideoId());
      }
      if (!channelId_.isEmpty()) {
        output.writeString(2, getChannelId());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Once computed, it is cached, which relies on
      // the instance not changing after it is first serialized.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!videoId_.isEmpty()) {
        // Each non-empty string costs one tag byte, a varint length, and the UTF-8 bytes. For
        // example, "abc" in field 1 takes 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream
          .computeStringSize(1, getVideoId());
      }
      if (!channelId_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getChannelId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Mutable builder over a private Timing instance. Every setter copies first, then changes that
     * copy.
     */
    public static final class VideoInfoMessageBuilder extends
        GeneratedMessageLite.Builder<
          Timing, VideoInfoMessageBuilder> implements
        VideoInfoMessageOrBuilder {
      /**
       * The builder begins with DEFAULT_INSTANCE as its instance, which is why every setter must
       * call copyOnWrite first.
       */
      private VideoInfoMessageBuilder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string video_id = 1;</code>
       */
      @Override
      public String getVideoId() {
        return instance.getVideoId();
      }
      /**
       * <code>string video_id = 1;</code>
       */
      @Override
      public ByteString2
          getVideoIdBytes() {
        return instance.getVideoIdBytes();
      }
      /**
       * <code>string video_id = 1;</code>
       */
      public VideoInfoMessageBuilder setVideoId(
          String value) {
        // copyOnWrite runs before any change so that a message shared with callers, or
        // DEFAULT_INSTANCE itself, is never modified in place.
        copyOnWrite();
        instance.setVideoIdValue(value);
        return this;
      }

      /**
       * <code>string video_id = 1;</code>
       */
      public VideoInfoMessageBuilder clearVideoId() {
        copyOnWrite();
        instance.clearVideoId();
        return this;
      }
      /**
       * <code>string video_id = 1;</code>
       */
      public VideoInfoMessageBuilder setVideoIdBytes(
          ByteString2 value) {
        copyOnWrite();
        instance.setVideoIdBytesValue(value);
        return this;
      }

      /**
       * <code>string channel_id = 2;</code>
       */
      @Override
      public String getChannelId() {
        return instance.getChannelId();
      }
      /**
       * <code>string channel_id = 2;</code>
       */
      @Override
      public ByteString2
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <code>string channel_id = 2;</code>
       */
      public VideoInfoMessageBuilder setChannelId(
          String value) {
        copyOnWrite();
        instance.setChannelIdValue(value);
        return this;
      }

      /**
       * <code>string channel_id = 2;</code>
       */
      public VideoInfoMessageBuilder clearChannelId() {
        copyOnWrite();
        instance.clearChannelId();
        return this;
      }
      /**
       * <code>string channel_id = 2;</code>
       */
      public VideoInfoMessageBuilder setChannelIdBytes(
          ByteString2 value) {
        copyOnWrite();
        instance.setChannelIdBytesValue(value);
        return this;
      }
    }

    private static final Timing DEFAULT_INSTANCE;
    static {
      // The shared default is made immutable before anyone can reach it. Builders start from it
      // and copy it before writing.
      DEFAULT_INSTANCE = new Timing();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Created lazily on the first GET_PARSER request.
     */
    private static volatile Parser2<Timing> PARSER;
  }
  public interface VideoInfoMessageOrBuilder extends
      MessageLiteOrBuilder2 {

    /**
     * <code>string video_id = 1;</code>
     */
    String getVideoId();
    /**
     * <code>string video_id = 1;</code>
     */
    ByteString2
        getVideoIdBytes();

    /**
     * <code>string channel_id = 2;</code>
     */
    ByteString2
        getChannelIdBytes();
    /**
     * <code>string channel_id = 2;</code>
     */
    String getChannelId();
  }

  /**
   * Read-only view of a type string, available as text or as UTF-8 bytes.
   */
  public interface TypeOrBuilder extends MessageLiteOrBuilder2 {

    ByteString2 getTypeBytes2();

    String getType();
  }

  /**
   * Read-only view of a name string, available as text or as UTF-8 bytes.
   */
  public interface NameOrBuilder extends MessageLiteOrBuilder2 {

    ByteString2 getNameBytes();

    String getName();
  }
}
