/*
 * Defines the protocol-buffer-lite message classes for ad, share, video, banner, sticker, event,
 * page and app metadata, along with the enums some of their fields use. Each message keeps its
 * fields in plain instance fields, and one immutable default instance per class is the starting
 * point for builders, parsers and clear operations. Builders call copyOnWrite before they change
 * anything, then reach the message's private setters either directly or through static helper
 * methods. The library drives parsing, merging and copying through each class's dynamicMethod
 * switch. It sizes and writes output through getSerializedSize and writeTo, which skip every field
 * still holding its default.
 */
package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import app.info.DeviceInfoProto.EventType;
import app.info.DeviceInfoProto.PageId;

/**
 * Outer holder class. It is final and has only a private constructor, so it is never instantiated
 * and serves only as a namespace for the nested message types, interfaces and enums.
 */
public final class AppProtos {
  /**
   * The private constructor stops anyone creating an AppProtos; every member is static or a nested
   * type.
   */
  private AppProtos() {
  }

  /**
   * No message in this holder declares an extension, so the body adds nothing to the registry it
   * is given. Calling it is harmless, and a caller can still pass that registry to the parse
   * overloads.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Message with one string field, text, at field number 1. It implements AdBundleOrBuilder, so
   * code that only reads can take either the built message or its TextMessageBuilder.
   */
  public static final class AdBundle extends
      GeneratedMessageLite<AdBundle, AdBundle.TextMessageBuilder> implements AdBundleOrBuilder {
    /**
     * Starts text_ as the empty string so the getters never return null. An empty value is also
     * what writeTo and getSerializedSize treat as unset.
     */
    private AdBundle() {
      text_ = "";
    }
    /**
     * Wire field number of text. It must match the tag the parser checks for: tag 10 is (1 << 3) |
     * 2, where 2 is the length-delimited wire type.
     */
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
    public ByteString
        getTextBytes2() {
      // Encodes text_ as UTF-8 on every call and hands back a fresh ByteString. For example, "ab"
      // becomes a two-byte ByteString. Nothing is cached.
      return ByteString.copyFromUtf8(text_);
    }
    /**
     * <code>string text = 1;</code>
     */
    private void setTextValue(
        String value) {
      // A null argument is stored as "" rather than rejected, so setting null has the same effect
      // as clearing the field. It also keeps the non-null invariant that isEmpty() relies on in
      // writeTo.
      text_ = value == null ? "" : value;
    }

    /**
     * <code>string text = 1;</code>
     */
    private void setTextBytesValue(
        ByteString value) {
      // Unlike the String setter, this byte form throws NullPointerException on null and does not
      // fall back to the empty string.
      Objects.requireNonNull(value);
      // Rejects byte strings that are not valid UTF-8 with an IllegalArgumentException before
      // anything is stored, so text_ never holds a decoded string from bad bytes.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
    }

    private void clearText() {
      // Resets text_ to whatever the shared default instance holds, which is "" from the
      // constructor. After this call writeTo emits nothing for field 1.
      text_ = getDefaultInstance().getText2();
    }

    public static AdBundle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static TextMessageBuilder newBuilder() {
      // toBuilder on the default instance goes through NEW_BUILDER in dynamicMethod, so the new
      // builder starts from the empty immutable default and copies it only on the first write.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static TextMessageBuilder newBuilder(AdBundle prototype) {
      // Builds from the empty default and then merges the prototype, so the builder ends up
      // holding the prototype's non-empty text. A prototype whose text is empty leaves the builder
      // at the default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static AdBundle parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix and then exactly that many bytes, which lets several AdBundle
      // messages sit back to back in one stream.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AdBundle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdBundle parseFrom(InputStream input) throws IOException {
      // Consumes the whole stream as one message; any unknown tags in it are skipped by the
      // MERGE_FROM_STREAM loop below.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdBundle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdBundle parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Throws InvalidProtocolBufferException when the bytes are malformed. For example, a tag 10
      // whose payload is not valid UTF-8 fails in readStringRequireUtf8.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdBundle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AdBundle parseFrom(CodedInputStream input) throws IOException {
      // Reads from a CodedInputStream the caller already holds, so the caller controls limits and
      // position.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdBundle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AdBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
      // Same parse as the ByteString form, but from a raw byte array.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdBundle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<AdBundle> parser() {
      // Returns the lazily created parser held in PARSER, which is built in the GET_PARSER branch
      // of dynamicMethod.
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Protobuf-lite calls this single switch for every generic operation, such as creating
      // instances, builders and parsers, merging and parsing. An operation with no case falls
      // through to the UnsupportedOperationException at the end.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Gives the library a fresh mutable instance with text_ = "". Parsing and copyOnWrite
          // fill that instance rather than the shared default.
          return new AdBundle();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing because the only field is an immutable String, so the library's
          // immutability step has no work here.
          return null;
        }
        case NEW_BUILDER: {
          // Builders are created only here and through newBuilder, because the constructor is
          // private.
          return new TextMessageBuilder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = 
              (GeneratedMessageLite.Visitor) arg0;
          AdBundle other = (AdBundle) arg1;
          // The presence flags treat an empty string as unset on both sides. The visitor then
          // chooses between this text_ and other.text_ from those flags and assigns the result
          // back.
          text_ = visitor.visitString(!text_.isEmpty(), text_,
              !other.text_.isEmpty(), other.text_);
          // Looked up but not used further.
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          // Returns this message so the visitor caller can keep chaining on the merged result.
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = 
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            // Loops tag by tag until the end of input (tag 0) or until skipField reports a tag
            // that ends the message.
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input. Otherwise it returns (fieldNumber << 3)
              // | wireType.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input ran out cleanly, so parsing stops with whatever fields
                // have been read.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are read past and dropped. skipField returns false only for an
                  // end-group tag, which ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Tag 10 is field 1 with wire type 2. If the field appears twice, the later
                  // value overwrites the earlier one, as the proto3 rules for singular fields
                  // require.
                  String s = input.readStringRequireUtf8();
                  
                  text_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the exception before wrapping it, so the
            // caller can inspect what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Turns a plain IOException into an InvalidProtocolBufferException with the same
            // message, then wraps it the same way as the case above.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM has no return, so control falls into this case after the loop and the
        // call returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation. The volatile PARSER field plus the lock on the class object
          // mean that concurrent first calls still build only one parser.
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
      // Reached for any MethodToInvoke constant that no case above handles.
      throw new UnsupportedOperationException();
    }


    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 style: an empty string is the default and is not written. This check must match the
      // one in getSerializedSize, or the size computed up front will not match the bytes written.
      if (!text_.isEmpty()) {
        output.writeString(1, getText2());
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize starts at -1 in the library base class, so -1 means not yet
      // computed. Any other value is returned at once.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!text_.isEmpty()) {
        // For text "abc": 1 tag byte, plus 1 length byte, plus 3 payload bytes, gives 5. An empty
        // text gives size 0.
        size += CodedOutputStream
          .computeStringSize(1, getText2());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Mutable front end for AdBundle. It wraps an instance field from the library base class and
     * forwards every getter to that instance.
     */
    public static final class TextMessageBuilder extends
        GeneratedMessageLite.Builder<
          AdBundle, TextMessageBuilder> implements
        AdBundleOrBuilder {
      private TextMessageBuilder() {
        // Starts from the shared immutable default. The first setter call must copy it, which
        // copyOnWrite does.
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string text = 1;</code>
       */
      @Override
      public ByteString
          getTextBytes2() {
        return instance.getTextBytes2();
      }
      /**
       * <code>string text = 1;</code>
       */
      public TextMessageBuilder clearText() {
        // copyOnWrite runs first so clearText changes a builder-owned instance, never the shared
        // default or a message already built.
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
        // Passes null through to setTextValue, which stores "". So setText(null) behaves like
        // clearText.
        copyOnWrite();
        instance.setTextValue(value);
        return this;
      }

      /**
       * <code>string text = 1;</code>
       */
      public TextMessageBuilder setTextBytes(
          ByteString value) {
        // Passes the bytes to setTextBytesValue. A null ByteString throws NullPointerException and
        // invalid UTF-8 throws IllegalArgumentException, in both cases after copyOnWrite has
        // already run.
        copyOnWrite();
        instance.setTextBytesValue(value);
        return this;
      }
    }

    /**
     * The single immutable empty AdBundle. Every builder and parser starts from it, so it must
     * never be changed after the static block.
     */
    private static final AdBundle DEFAULT_INSTANCE;
    static {
      // Created before makeImmutable so the constructor can set text_ to "". Until this block
      // runs, DEFAULT_INSTANCE is null.
      DEFAULT_INSTANCE = new AdBundle();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * volatile so that a parser published by one thread in GET_PARSER is fully visible to others
     * without taking the lock.
     */
    private static volatile Parser<AdBundle> PARSER;
  }
  /**
   * Read-only view shared by AdBundle and its builder. Code typed to this interface cannot tell
   * whether it holds a built message or a builder still being filled.
   */
  public interface AdBundleOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string text = 1;</code>
     */
    ByteString
        getTextBytes2();
    /**
     * <code>string text = 1;</code>
     */
    String getText2();
  }

  /**
   * Message with one string field, share_channel, at field number 1, built and parsed through
   * ShareChannelMessageBuilder. It follows the same layout as AdBundle.
   */
  public static final class Attribution extends
      GeneratedMessageLite<Attribution, Attribution.ShareChannelMessageBuilder> implements ShareChannelMessageOrBuilder {
    /**
     * Sets shareChannel_ to "" so getters and the emptiness checks in writeTo never see null.
     */
    private Attribution() {
      shareChannel_ = "";
    }
    /**
     * Field number 1 gives parse tag 10, which is (1 << 3) | 2 for a length-delimited string.
     */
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
    public ByteString
        getShareChannelBytes() {
      // Encodes shareChannel_ to UTF-8 on each call. A value of "wx" gives a two-byte ByteString.
      return ByteString.copyFromUtf8(shareChannel_);
    }
    /**
     * <code>string share_channel = 1;</code>
     */
    private void setShareChannelValue(
        String value) {
      // Null becomes "". This keeps the invariant that shareChannel_ is never null and makes
      // setting null equal to clearing the field.
      shareChannel_ = value == null ? "" : value;
    }

    /**
     * <code>string share_channel = 1;</code>
     */
    private void setShareChannelBytesValue(
        ByteString value) {
      // The byte variant throws on null instead of substituting "". Only the String setter
      // tolerates null.
      Objects.requireNonNull(value);
      // Invalid UTF-8 fails here with IllegalArgumentException, leaving the previous shareChannel_
      // in place.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      shareChannel_ = value.toStringUtf8();
    }

    private void clearShareChannel() {
      // Takes the default instance's value, "", so a cleared field is left out of the serialized
      // output.
      shareChannel_ = getDefaultInstance().getShareChannel();
    }

    public static Attribution getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ShareChannelMessageBuilder newBuilder() {
      // Starts a builder that shares the immutable default until its first write.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static ShareChannelMessageBuilder newBuilder(Attribution prototype) {
      // Copies the non-empty fields of prototype into a builder that starts empty.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Attribution parseDelimitedFrom(InputStream input) throws IOException {
      // Expects a varint length first and stops after that many bytes, so delimited messages can
      // follow each other in one stream.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Attribution parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Attribution parseFrom(InputStream input) throws IOException {
      // Reads the stream to its end as a single Attribution.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Attribution parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Attribution parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Malformed input or a non-UTF-8 share_channel payload surfaces as
      // InvalidProtocolBufferException.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Attribution parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Attribution parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Attribution parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Attribution parseFrom(byte[] data) throws InvalidProtocolBufferException {
      // Parses a byte array. An empty array gives a message equal to the default, because the loop
      // sees tag 0 at once.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Attribution parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Attribution> parser() {
      // Returns the parser that GET_PARSER creates once and caches in PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatches library operations by MethodToInvoke. The branches below mirror AdBundle's, but
      // for the share_channel field.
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
          // The merge presence flags count only non-empty strings, so an empty share_channel on
          // either side counts as not set.
          shareChannel_ = visitor.visitString(!shareChannel_.isEmpty(), shareChannel_,
              !other.shareChannel_.isEmpty(), other.shareChannel_);
          // Looked up but not used further.
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = 
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is (fieldNumber << 3) | wireType. Only 10 is recognised here; 0 ends the
              // loop and every other tag is skipped.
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
                case 10: {
                  // readStringRequireUtf8 rejects invalid UTF-8, which surfaces as the
                  // InvalidProtocolBufferException handled below.
                  String s = input.readStringRequireUtf8();
                  
                  shareChannel_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partial message, so a caller that catches the wrapped exception can see
            // any share_channel read before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Without a return, the MERGE_FROM_STREAM branch falls through to this case once its loop
        // ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The class object is the lock. PARSER is checked again inside the block so two racing
          // threads do not both build a parser.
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
      // Writes field 1 only when it is non-empty. getSerializedSize applies the same test, so the
      // two stay consistent.
      if (!shareChannel_.isEmpty()) {
        output.writeString(1, getShareChannel());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. Any other value is a cached size
      // returned without recomputing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!shareChannel_.isEmpty()) {
        // A 20-character ASCII channel costs 1 tag byte, 1 length byte and 20 payload bytes, 22 in
        // total.
        size += CodedOutputStream
          .computeStringSize(1, getShareChannel());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Builder for Attribution. Setters call copyOnWrite and then the message's private setters;
     * getters read straight through to the current instance.
     */
    public static final class ShareChannelMessageBuilder extends
        GeneratedMessageLite.Builder<
          Attribution, ShareChannelMessageBuilder> implements
        ShareChannelMessageOrBuilder {
      private ShareChannelMessageBuilder() {
        // The builder's instance starts as the shared default, so reads before any write return
        // "".
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string share_channel = 1;</code>
       */
      public ShareChannelMessageBuilder clearShareChannel() {
        // Copies before clearing so that messages already built from this builder keep their
        // share_channel.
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
        // A null value becomes "" in setShareChannelValue, which is the same result as
        // clearShareChannel.
        instance.setShareChannelValue(value);
        return this;
      }

      /**
       * <code>string share_channel = 1;</code>
       */
      public ShareChannelMessageBuilder setShareChannelBytes(
          ByteString value) {
        copyOnWrite();
        // Null or non-UTF-8 bytes throw from setShareChannelBytesValue. copyOnWrite has already
        // run by then, but the field is unchanged.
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
      public ByteString
          getShareChannelBytes() {
        return instance.getShareChannelBytes();
      }
    }

    /**
     * The shared immutable empty Attribution. Clear operations read their reset value from it.
     */
    private static final Attribution DEFAULT_INSTANCE;
    static {
      // Built and then frozen once when the class is initialised.
      DEFAULT_INSTANCE = new Attribution();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Written once by the first GET_PARSER call and read without locking afterwards, which is why
     * it is volatile.
     */
    private static volatile Parser<Attribution> PARSER;
  }
  /**
   * Read-only accessor interface implemented by both Attribution and its builder.
   */
  public interface ShareChannelMessageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string share_channel = 1;</code>
     */
    String getShareChannel();
    /**
     * <code>string share_channel = 1;</code>
     */
    ByteString
        getShareChannelBytes();
  }

  /**
   * Message with two string fields: video_id (field 1) and channel_id (field 2).
   * VideoInfoMessageBuilder builds it, and the static parse methods read it back.
   */
  public static final class Timing extends
      GeneratedMessageLite<Timing, Timing.VideoInfoMessageBuilder> implements VideoInfoMessageOrBuilder {
    /**
     * Both strings start empty so neither getter returns null and both count as unset for
     * serialisation.
     */
    private Timing() {
      videoId_ = "";
      channelId_ = "";
    }
    /**
     * Field 1 is read under tag 10, which is (1 << 3) | 2.
     */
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
    public ByteString
        getVideoIdBytes() {
      // This builds a new UTF-8 ByteString on every call. The result is not cached.
      return ByteString.copyFromUtf8(videoId_);
    }
    /**
     * <code>string video_id = 1;</code>
     */
    private void setVideoIdValue(
        String value) {
      // Null is stored as "". Setting null therefore drops video_id from the next serialized
      // output.
      videoId_ = value == null ? "" : value;
    }

    /**
     * <code>string video_id = 1;</code>
     */
    private void setVideoIdBytesValue(
        ByteString value) {
      // Unlike setVideoIdValue, null is an error here rather than an empty string.
      Objects.requireNonNull(value);
      // A non-UTF-8 byte string is rejected with IllegalArgumentException before videoId_ changes.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      videoId_ = value.toStringUtf8();
    }

    private void clearVideoId() {
      // Resets to the default instance's video id, which is "".
      videoId_ = getDefaultInstance().getVideoId();
    }

    /**
     * Field 2 is read under tag 18, which is (2 << 3) | 2.
     */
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
    public ByteString
        getChannelIdBytes() {
      // Creates a new UTF-8 ByteString each time, so callers that need it repeatedly should keep
      // the result.
      return ByteString.copyFromUtf8(channelId_);
    }
    /**
     * <code>string channel_id = 2;</code>
     */
    private void setChannelIdValue(
        String value) {
      // Same null-to-empty rule as video_id, keeping channelId_ non-null.
      channelId_ = value == null ? "" : value;
    }

    /**
     * <code>string channel_id = 2;</code>
     */
    private void setChannelIdBytesValue(
        ByteString value) {
      // Throws NullPointerException on null bytes.
      Objects.requireNonNull(value);
      // Checks that the bytes are valid UTF-8 before decoding them into channelId_.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      channelId_ = value.toStringUtf8();
    }

    private void clearChannelId() {
      // Sets channelId_ back to the default's "", so field 2 is omitted when writing.
      channelId_ = getDefaultInstance().getChannelId();
    }

    public static Timing getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static VideoInfoMessageBuilder newBuilder() {
      // The builder shares DEFAULT_INSTANCE until a setter first forces a copy.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static VideoInfoMessageBuilder newBuilder(Timing prototype) {
      // Only non-empty fields of prototype carry over. If prototype has video id "v1" and an empty
      // channel id, the builder has "v1" and "".
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Timing parseDelimitedFrom(InputStream input) throws IOException {
      // Length-prefixed read, so one Timing can be taken from a stream holding several.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Timing parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timing parseFrom(InputStream input) throws IOException {
      // Reads until the stream ends and treats all of it as one Timing.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Timing parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timing parseFrom(ByteString data) throws InvalidProtocolBufferException {
      // Fields can arrive in either order. If field 1 appears twice, the later value wins.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timing parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Timing parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Timing parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timing parseFrom(byte[] data) throws InvalidProtocolBufferException {
      // An empty array parses to a message with both ids empty.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timing parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Timing> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Library dispatch for Timing. Parsing fills this instance, and merging copies from another
      // Timing field by field.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh mutable instance with both ids empty. The library fills it during parsing or
          // copyOnWrite.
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
          // Each field is merged on its own. Empty strings count as absent in the flags the
          // visitor receives.
          videoId_ = visitor.visitString(!videoId_.isEmpty(), videoId_,
              !other.videoId_.isEmpty(), other.videoId_);
          // channel_id gets the same presence rule as video_id, so a merge can take one field from
          // each side.
          channelId_ = visitor.visitString(!channelId_.isEmpty(), channelId_,
              !other.channelId_.isEmpty(), other.channelId_);
          // Looked up but not used further.
          GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = 
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Recognised tags are 10 (video_id) and 18 (channel_id). Tag 0 stops the loop and
              // every other tag is skipped.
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
                case 10: {
                  // Reads a length-delimited UTF-8 string. Bad UTF-8 raises the exception handled
                  // below.
                  String s = input.readStringRequireUtf8();
                  
                  videoId_ = s;
                  break;
                }
                case 18: {
                  // Tag 18 = (2 << 3) | 2, so this is channel_id.
                  String s = input.readStringRequireUtf8();
                  
                  channelId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the failure with this partly parsed Timing attached; fields read before the
            // error remain set on it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts a raw IOException into the protobuf exception type, keeping its message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM reaches this case by falling through after its loop, so it too returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser at most once. The inner null check covers a thread that was waiting
          // on the lock while another built it.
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
      // Fields are written in field-number order and only when non-empty. Keep these tests
      // identical to those in getSerializedSize.
      if (!videoId_.isEmpty()) {
        output.writeString(1, getVideoId());
      }
      if (!channelId_.isEmpty()) {
        output.writeString(2, getChannelId());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the memoised size when one has already been stored; -1 means none has.
      if (size != -1) return size;

      size = 0;
      if (!videoId_.isEmpty()) {
        // For video id "abc" and channel id "xy": (1 + 1 + 3) + (1 + 1 + 2) = 9 bytes.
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
     * Builder for Timing. Each setter copies on write and then delegates to a private Timing
     * setter for the matching field.
     */
    public static final class VideoInfoMessageBuilder extends
        GeneratedMessageLite.Builder<
          Timing, VideoInfoMessageBuilder> implements
        VideoInfoMessageOrBuilder {
      private VideoInfoMessageBuilder() {
        // Starts empty by sharing the immutable default.
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>string video_id = 1;</code>
       */
      @Override
      public String getVideoId() {
        // Reads from the builder's current instance, so it reflects every setter called so far.
        return instance.getVideoId();
      }
      /**
       * <code>string video_id = 1;</code>
       */
      @Override
      public ByteString
          getVideoIdBytes() {
        return instance.getVideoIdBytes();
      }
      /**
       * <code>string video_id = 1;</code>
       */
      public VideoInfoMessageBuilder setVideoId(
          String value) {
        // Copy first, then store. Without the copy, the write would land on the shared default or
        // on a message already handed out.
        copyOnWrite();
        instance.setVideoIdValue(value);
        return this;
      }

      /**
       * <code>string video_id = 1;</code>
       */
      public VideoInfoMessageBuilder clearVideoId() {
        copyOnWrite();
        // Restores video_id to "" on the builder's own copy.
        instance.clearVideoId();
        return this;
      }
      /**
       * <code>string video_id = 1;</code>
       */
      public VideoInfoMessageBuilder setVideoIdBytes(
          ByteString value) {
        copyOnWrite();
        // Rejects null and non-UTF-8 bytes. On failure the builder's copy keeps its previous video
        // id.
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
      public ByteString
          getChannelIdBytes() {
        return instance.getChannelIdBytes();
      }
      /**
       * <code>string channel_id = 2;</code>
       */
      public VideoInfoMessageBuilder setChannelId(
          String value) {
        // Passing null stores "", the same as clearChannelId.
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
          ByteString value) {
        copyOnWrite();
        // Goes through the same checks as setVideoIdBytes, applied to channel_id.
        instance.setChannelIdBytesValue(value);
        return this;
      }
    }

    /**
     * Immutable empty Timing that every builder and parser starts from.
     */
    private static final Timing DEFAULT_INSTANCE;
    static {
      // Constructed with empty ids and then frozen while the class initialises.
      DEFAULT_INSTANCE = new Timing();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Cached parser. It is volatile so the lazy creation in GET_PARSER is visible across threads.
     */
    private static volatile Parser<Timing> PARSER;
  }
  /**
   * Accessors shared by Timing and its builder, covering both string forms of both fields.
   */
  public interface VideoInfoMessageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string video_id = 1;</code>
     */
    String getVideoId();
    /**
     * <code>string video_id = 1;</code>
     */
    ByteString
        getVideoIdBytes();

    /**
     * <code>string channel_id = 2;</code>
     */
    ByteString
        getChannelIdBytes();
    /**
     * <code>string channel_id = 2;</code>
     */
    String getChannelId();
  }

  /**
   * Declares a String and ByteString accessor pair for a type value; the getter names include a
   * numeric suffix for the bytes form.
   */
  public interface TypeOrBuilder extends MessageLiteOrBuilder {

    ByteString getTypeBytes2();

    String getType();
  }

  /**
   * Declares a String and ByteString accessor pair for a name value.
   */
  public interface NameOrBuilder extends MessageLiteOrBuilder {

    ByteString getNameBytes();

    String getName();
  }

    /**
     * Message with one string field, the banner id at field number 1. Its builder reaches the
     * private setters through the static ...Of helpers.
     */
    public static final class BannerConfig extends
            GeneratedMessageLite<BannerConfig, BannerConfig.BannerConfigBuilder> implements
            BannerConfigOrBuilder {
        /**
         * The id starts as "" so it is never null and counts as unset when serialised.
         */
        private BannerConfig() {
            bannerId = "";
        }

        /**
         * Wire field number of the banner id. The parser's tag 10 is (1 << 3) | 2.
         */
        public static final int bannerIdFieldNumber = 1;
        /**
         * Lazily created parser. It is volatile because GET_PARSER publishes it without holding a
         * lock on the read path.
         */
        private static volatile Parser<BannerConfig> PARSER;
        private String bannerId;

        @Override
        public String getBannerId() {
            return bannerId;
        }
        @Override
        public ByteString getBannerIdBytes() {
            // Encodes a new ByteString from the string on every call. The result is not cached.
            return ByteString.copyFromUtf8(bannerId);
        }
        /**
         * Static bridge the builder uses to reach the private setBannerId on its instance.
         */
        public static void setBannerIdOf(BannerConfig msg, String value) {
            msg.setBannerId(value);
        }
        /**
         * Bridge to the private reset, which restores the default's empty id.
         */
        public static void clearBannerIdOf(BannerConfig msg) {
            msg.resetBannerIdFromDefault();
        }
        /**
         * Bridge to the private byte setter. It carries that setter's null and UTF-8 checks.
         */
        public static void setBannerIdBytesOf(BannerConfig msg, ByteString value) {
            msg.setBannerIdBytes(value);
        }
        private void setBannerId(String value) {
            // Null is stored as "", so a null id is never written out.
            bannerId = value == null ? "" : value;
        }
        private void setBannerIdBytes(ByteString value) {
            // Throws NullPointerException for null bytes.
            Objects.requireNonNull(value);
            // Throws IllegalArgumentException for bytes that are not valid UTF-8; bannerId stays
            // unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            bannerId = value.toStringUtf8();
        }
        private void resetBannerIdFromDefault() {
            // Reads the reset value from getDefaultBannerConfig, which returns the same shared
            // instance as getDefaultInstance.
            bannerId = getDefaultBannerConfig().getBannerId();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes field 1 only when the id is non-empty, matching the test in
            // getSerializedSize.
            if (!this.bannerId.isEmpty()) {
                output.writeString(1, getBannerId());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 is the not-yet-computed marker; any other value is returned straight from the
            // cache.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!this.bannerId.isEmpty()) {
                // An id of "b-17" (4 bytes) costs 1 tag byte, 1 length byte and 4 payload bytes, 6
                // in total.
                size += CodedOutputStream
                        .computeStringSize(1, getBannerId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static BannerConfig parseFromByteString(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a complete serialized BannerConfig from a ByteString. Malformed input throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerConfig parseFromByteStringWithRegistry(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerConfig parseFromBytes(byte[] data)
                throws InvalidProtocolBufferException {
            // Same parse from a byte array. Empty input gives an empty id.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerConfig parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerConfig parseFromStream(InputStream input) throws IOException {
            // Consumes the whole stream as one message.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerConfig parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerConfig parseDelimitedFromStream(InputStream input)
                throws IOException {
            // Reads a varint length prefix first, so only that message's bytes are consumed.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerConfig parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerConfig parseFromCodedStream(CodedInputStream input)
                throws IOException {
            // Reads from a caller-supplied CodedInputStream positioned at the message start.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerConfig parseFromCodedStreamWithRegistry(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Same object as getDefaultInstance; both names return DEFAULT_INSTANCE.
         */
        public static BannerConfig getDefaultBannerConfig() {
            return DEFAULT_INSTANCE;
        }

        public static BannerConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BannerConfig> parser() {
            // Goes through GET_PARSER, which builds the parser on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static BannerConfigBuilder newBuilder() {
            // Returns a builder whose instance is the shared empty default until the first write.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static BannerConfigBuilder newBuilderFrom(BannerConfig builderFrom) {
            // Merges builderFrom into a fresh builder, carrying its id over if non-empty.
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(builderFrom);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                        Object arg1) {
            // The library's operation dispatch. Cases appear in a different order from AdBundle's
            // but cover the same operations.
            switch (method) {
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    BannerConfig other = (BannerConfig) arg1;
                    // Empty ids count as absent in both presence flags; the visitor's result
                    // becomes this message's id.
                    this.bannerId
                            = visitor.visitString(
                            !this.bannerId.isEmpty(),
                            this.bannerId,
                            !other.bannerId.isEmpty(),
                            other.bannerId);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // The try block sits inside the loop here, but either exception still ends
                    // parsing by being rethrown wrapped.
                    while (!done) {
                        try {
                            // Tag 0 ends the input, 10 is the banner id, and anything else is
                            // skipped.
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Requires valid UTF-8. A bad payload becomes
                                    // InvalidProtocolBufferException and is wrapped below.
                                    String s = input.readStringRequireUtf8();

                                    this.bannerId = s;
                                    break;
                                }
                                default: {
                                    // skipField returns false on an end-group tag, which stops the
                                    // loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Carries this partly filled message inside the wrapped exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // Unlike AdBundle, this branch returns explicitly. The result is the shared
                    // default, not the instance that was just filled.
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable message for parsing or copy-on-write.
                    return new BannerConfig();
                }
                case NEW_BUILDER: {
                    return new BannerConfigBuilder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Only the first caller takes the lock, and only if PARSER is still null when
                    // it gets there.
                    if (PARSER == null) {
                        synchronized (BannerConfig.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BannerConfig>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Created when the static field is initialised; the static block below then freezes it.
         */
        private static final BannerConfig DEFAULT_INSTANCE = new BannerConfig();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for BannerConfig. Each setter copies on write and then uses the static ...Of
         * helper because the message's setters are private.
         */
        public static final class BannerConfigBuilder extends
                GeneratedMessageLite.Builder<BannerConfig, BannerConfigBuilder> implements
                BannerConfigOrBuilder {
            private BannerConfigBuilder() {
                // Starts from the shared immutable default, reached through getDefaultInstance.
                super(BannerConfig.getDefaultInstance());
            }

            @Override
            public String getBannerId() {
                // Reads the current instance, so it reflects all setters called so far.
                return instance.getBannerId();
            }
            @Override
            public ByteString getBannerIdBytes() {
                return instance.getBannerIdBytes();
          }

            public BannerConfigBuilder setBannerId(String value) {
                // Copies before writing so built messages and the default stay untouched.
                copyOnWrite();
                BannerConfig.setBannerIdOf(instance, value);
                return this;
            }

            public BannerConfigBuilder clearBannerId() {
                // Resets the id on the builder's own copy to the default's "".
                copyOnWrite();
                BannerConfig.clearBannerIdOf(instance);
                return this;
            }

            public BannerConfigBuilder setBannerIdBytes(
                    ByteString value) {
                // Null and non-UTF-8 input throw from the message's byte setter after the copy has
                // been made.
                copyOnWrite();
                BannerConfig.setBannerIdBytesOf(instance, value);
                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by BannerConfig and its builder.
     */
    public interface BannerConfigOrBuilder extends MessageLiteOrBuilder {
        String getBannerId();

        ByteString getBannerIdBytes();
    }

    /**
     * Message with one banner id string at field 1. It mirrors BannerConfig's fields, setters and
     * parse methods, but the two types are separate.
     */
    public static final class BannerInfo extends
            GeneratedMessageLite<BannerInfo, BannerInfo.BannerInfoBuilder> implements
            BannerInfoOrBuilder {
        private BannerInfo() {
            // Empty initial id, so serialisation leaves it out and getters never return null.
            bannerId = "";
        }

        /**
         * Field number 1, read under tag 10 in MERGE_FROM_STREAM.
         */
        public static final int bannerIdFieldNumber = 1;
        private static volatile Parser<BannerInfo> PARSER;
        private String bannerId;

        @Override
        public String getBannerId() {
            return bannerId;
        }
        @Override
        public ByteString getBannerIdBytes() {
            // Encodes bannerId to a new UTF-8 ByteString on each call.
            return ByteString.copyFromUtf8(bannerId);
        }
        /**
         * Lets BannerInfoBuilder set the id through this public static entry point while
         * setBannerId stays private.
         */
        public static void setBannerIdOf(BannerInfo msg, String value) {
            msg.setBannerId(value);
        }
        /**
         * Static entry point for the private reset.
         */
        public static void clearBannerIdOf(BannerInfo msg) {
            msg.resetBannerIdFromDefault();
        }
        /**
         * Static entry point for the byte setter, which throws on null or invalid UTF-8.
         */
        public static void setBannerIdBytesOf(BannerInfo msg, ByteString value) {
            msg.setBannerIdBytes(value);
        }
        private void setBannerId(String value) {
            // Null is stored as "".
            bannerId = value == null ? "" : value;
        }
        private void setBannerIdBytes(ByteString value) {
            // The byte form rejects null with NullPointerException.
            Objects.requireNonNull(value);
            // Rejects invalid UTF-8 before any state changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            bannerId = value.toStringUtf8();
        }
        private void resetBannerIdFromDefault() {
            // Resets to the empty id of getDefaultBannerInfo, which is the same object as
            // getDefaultInstance.
            bannerId = getDefaultBannerInfo().getBannerId();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty id writes nothing; a non-empty one writes tag 10, a length and the bytes.
            if (!this.bannerId.isEmpty()) {
                output.writeString(1, getBannerId());
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached value other than -1 is returned at once.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!this.bannerId.isEmpty()) {
                // For "x" the size is 1 + 1 + 1 = 3 bytes; for "" it is 0.
                size += CodedOutputStream
                        .computeStringSize(1, getBannerId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static BannerInfo parseFromByteString(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Malformed bytes throw InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerInfo parseFromByteStringWithRegistry(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferException {
            // Array form of the same parse.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static BannerInfo parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BannerInfo parseFromStream(InputStream input) throws IOException {
            // Reads the entire stream as one message.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerInfo parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerInfo parseDelimitedFromStream(InputStream input)
                throws IOException {
            // Length-prefixed variant for streams that carry several messages.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerInfo parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BannerInfo parseFromCodedStream(CodedInputStream input)
                throws IOException {
            // Uses the caller's CodedInputStream as is.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static BannerInfo parseFromCodedStreamWithRegistry(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Alias of getDefaultInstance.
         */
        public static BannerInfo getDefaultBannerInfo() {
            return DEFAULT_INSTANCE;
        }

        public static BannerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BannerInfo> parser() {
            // Returns the parser built lazily in GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static BannerInfoBuilder newBuilder() {
            // New builder sharing the default until first write.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static BannerInfoBuilder newBuilderFrom(BannerInfo builderFrom) {
            // Starts empty and merges builderFrom's non-empty id.
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(builderFrom);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                        Object arg1) {
            // Operation dispatch for BannerInfo, the same shape as BannerConfig's.
            switch (method) {
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    BannerInfo other = (BannerInfo) arg1;
                    // Presence is non-emptiness on both sides; the visitor chooses which id to
                    // keep.
                    this.bannerId
                            = visitor.visitString(
                            !this.bannerId.isEmpty(),
                            this.bannerId,
                            !other.bannerId.isEmpty(),
                            other.bannerId);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // 10 is the only recognised tag, 0 ends the loop and all others are
                            // skipped.
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Reads the id as UTF-8, failing on invalid bytes.
                                    String s = input.readStringRequireUtf8();

                                    this.bannerId = s;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The wrapped exception carries this partial message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // Once the loop ends, the shared default is returned explicitly.
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    // New mutable BannerInfo with an empty id.
                    return new BannerInfo();
                }
                case NEW_BUILDER: {
                    return new BannerInfoBuilder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked parser creation under the class lock.
                    if (PARSER == null) {
                        synchronized (BannerInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BannerInfo>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable empty instance, frozen in the static block that follows.
         */
        private static final BannerInfo DEFAULT_INSTANCE = new BannerInfo();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for BannerInfo, delegating writes through the static ...Of helpers after
         * copyOnWrite.
         */
        public static final class BannerInfoBuilder extends
                GeneratedMessageLite.Builder<BannerInfo, BannerInfoBuilder> implements
                BannerInfoOrBuilder {
            private BannerInfoBuilder() {
                // Starts from the shared default.
                super(BannerInfo.getDefaultInstance());
            }

            @Override
            public String getBannerId() {
                return instance.getBannerId();
            }
            @Override
            public ByteString getBannerIdBytes() {
                return instance.getBannerIdBytes();
          }

            public BannerInfoBuilder setBannerId(String value) {
                // Copy, then set; a null value ends up as "".
                copyOnWrite();
                BannerInfo.setBannerIdOf(instance, value);
                return this;
            }

            public BannerInfoBuilder clearBannerId() {
                // Copy, then reset to "".
                copyOnWrite();
                BannerInfo.clearBannerIdOf(instance);
                return this;
            }

            public BannerInfoBuilder setBannerIdBytes(
                    ByteString value) {
                // Copy, then set from bytes; throws on null or bad UTF-8.
                copyOnWrite();
                BannerInfo.setBannerIdBytesOf(instance, value);
                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by BannerInfo and its builder.
     */
    public interface BannerInfoOrBuilder extends MessageLiteOrBuilder {
        String getBannerId();

        ByteString getBannerIdBytes();
    }

    /**
     * Message with one sticker id string at field 1, with a builder reaching private setters
     * through static ...Of helpers.
     */
    public static final class StickerInfo extends
            GeneratedMessageLite<StickerInfo, StickerInfo.StickerInfoBuilder> implements
            StickerInfoOrBuilder {
        private StickerInfo() {
            // The sticker id starts empty so it is never null and is not serialised.
            stickerId = "";
        }

        /**
         * Field 1, parsed under tag 10 = (1 << 3) | 2.
         */
        public static final int stickerIdFieldNumber = 1;
        private static volatile Parser<StickerInfo> PARSER;
        private String stickerId;

        @Override
        public String getStickerId() {
            return stickerId;
        }
        @Override
        public ByteString getStickerIdBytes() {
            // Builds a fresh UTF-8 ByteString from stickerId on every call.
            return ByteString.copyFromUtf8(stickerId);
        }
        /**
         * Public static bridge the builder uses for the private setStickerId.
         */
        public static void setStickerIdOf(StickerInfo msg, String value) {
            msg.setStickerId(value);
        }
        /**
         * Bridge for the private reset.
         */
        public static void clearStickerIdOf(StickerInfo msg) {
            msg.resetStickerIdFromDefault();
        }
        /**
         * Bridge for the private byte setter.
         */
        public static void setStickerIdBytesOf(StickerInfo msg, ByteString value) {
            msg.setStickerIdBytes(value);
        }
        private void setStickerId(String value) {
            // Null becomes "", keeping stickerId non-null.
            stickerId = value == null ? "" : value;
        }
        private void setStickerIdBytes(ByteString value) {
            // Null bytes throw NullPointerException.
            Objects.requireNonNull(value);
            // Invalid UTF-8 throws IllegalArgumentException and stickerId stays unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            stickerId = value.toStringUtf8();
        }
        private void resetStickerIdFromDefault() {
            // Takes the empty id of the shared default.
            stickerId = getDefaultStickerInfo().getStickerId();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes field 1 only for a non-empty id; getSerializedSize applies the same
            // condition.
            if (!this.stickerId.isEmpty()) {
                output.writeString(1, getStickerId());
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size unless it is still the -1 marker.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!this.stickerId.isEmpty()) {
                // A 10-byte id costs 1 + 1 + 10 = 12 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getStickerId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static StickerInfo parseFromByteString(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a serialized StickerInfo from a ByteString, throwing on malformed data.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StickerInfo parseFromByteStringWithRegistry(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StickerInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array form.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static StickerInfo parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static StickerInfo parseFromStream(InputStream input) throws IOException {
            // Treats the whole stream as one StickerInfo.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static StickerInfo parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static StickerInfo parseDelimitedFromStream(InputStream input)
                throws IOException {
            // Reads one length-prefixed StickerInfo.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static StickerInfo parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static StickerInfo parseFromCodedStream(CodedInputStream input)
                throws IOException {
            // Parses from the caller's CodedInputStream.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static StickerInfo parseFromCodedStreamWithRegistry(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerInfo getDefaultStickerInfo() {
            // Alias of getDefaultInstance.
            return DEFAULT_INSTANCE;
        }

        public static StickerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StickerInfo> parser() {
            // Returns the lazily created parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static StickerInfoBuilder newBuilder() {
            // Builder starting from the shared default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static StickerInfoBuilder newBuilderFrom(StickerInfo builderFrom) {
            // Copies builderFrom's non-empty id into a new builder.
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(builderFrom);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                        Object arg1) {
            // Library dispatch for StickerInfo.
            switch (method) {
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    StickerInfo other = (StickerInfo) arg1;
                    // Merges the sticker id, treating "" as unset on both sides.
                    this.stickerId
                            = visitor.visitString(
                            !this.stickerId.isEmpty(),
                            this.stickerId,
                            !other.stickerId.isEmpty(),
                            other.stickerId);
                    GeneratedMessageLite.MergeFromVisitor unused = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Recognises tag 10 only; tag 0 stops the loop and others are skipped.
                            int tag = input.readTag();
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Requires valid UTF-8 for the sticker id.
                                    String s = input.readStringRequireUtf8();

                                    this.stickerId = s;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partially parsed message to the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // Explicit return of the shared default once the loop finishes.
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable instance for parsing and copy-on-write.
                    return new StickerInfo();
                }
                case NEW_BUILDER: {
                    return new StickerInfoBuilder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Builds the parser once under the class lock.
                    if (PARSER == null) {
                        synchronized (StickerInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<StickerInfo>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable default, frozen by the static block below.
         */
        private static final StickerInfo DEFAULT_INSTANCE = new StickerInfo();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for StickerInfo; each setter copies first and then calls a static ...Of helper.
         */
        public static final class StickerInfoBuilder extends
                GeneratedMessageLite.Builder<StickerInfo, StickerInfoBuilder> implements
                StickerInfoOrBuilder {
            private StickerInfoBuilder() {
                // Starts from the immutable default.
                super(StickerInfo.getDefaultInstance());
            }

            @Override
            public String getStickerId() {
                return instance.getStickerId();
            }
            @Override
            public ByteString getStickerIdBytes() {
                return instance.getStickerIdBytes();
          }

            public StickerInfoBuilder setStickerId(String value) {
                // Copies, then stores the id, turning null into "".
                copyOnWrite();
                StickerInfo.setStickerIdOf(instance, value);
                return this;
            }

            public StickerInfoBuilder clearStickerId() {
                // Copies, then resets the id to "".
                copyOnWrite();
                StickerInfo.clearStickerIdOf(instance);
                return this;
            }

            public StickerInfoBuilder setStickerIdBytes(
                    ByteString value) {
                // Copies, then stores the id from bytes, throwing on null or invalid UTF-8.
                copyOnWrite();
                StickerInfo.setStickerIdBytesOf(instance, value);
                return this;
            }
        }
    }

    /**
     * Read-only accessors for StickerInfo and its builder.
     */
    public interface StickerInfoOrBuilder extends MessageLiteOrBuilder {
        String getStickerId();

        ByteString getStickerIdBytes();
    }

    /**
     * Declares a String and ByteString accessor pair for a value field.
     */
    public interface ValueOrBuilder extends MessageLiteOrBuilder {
        ByteString getValueBytes();

        String getValue();
    }

    /**
     * Message with two strings: sticker id at field 1 and keyword at field 2. Field constants and
     * defaults are set at declaration instead of in the constructor.
     */
    public static final class StickerKeyword extends GeneratedMessageLite<StickerKeyword, StickerKeyword.StickerKeywordBuilder> implements StickerKeywordOrBuilder {
        /**
         * Created while the class initialises. The instance initialisers have already set both
         * strings to "" by the time the static block freezes it.
         */
        private static final StickerKeyword DEFAULT_INSTANCE = new StickerKeyword();
        private static volatile Parser<StickerKeyword> PARSER = null;
        public static final int KEYWORD_FIELD_NUMBER = 2;
        public static final int STICKER_ID_FIELD_NUMBER = 1;
        /**
         * Field 2. It is declared first but written second, because writeTo orders fields by
         * number.
         */
        private String keyword_ = "";
        private String stickerId_ = "";

        private StickerKeyword() {
        }

        private void setKeyword(String value) {
            // Null becomes "", so a null keyword is simply omitted from output.
            this.keyword_ = value == null ? "" : value;
        }

        private void resetKeyword() {
            // Resets to the default instance's keyword, "".
            this.keyword_ = getDefaultInstance().getKeyword();
        }

        private void setKeywordBytes(ByteString value) {
            // A non-null value is checked for UTF-8 and decoded. A null value skips to the throw
            // below.
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.keyword_ = value.toStringUtf8();
                return;
            }
            // In Java, throw null raises a NullPointerException, so a null keyword in bytes form
            // fails the same way as the Objects.requireNonNull checks elsewhere.
            throw null;
        }

        @Override
        public String getKeyword() {
            return this.keyword_;
        }

        @Override
        public ByteString getKeywordBytes() {
            // Returns a fresh UTF-8 encoding of the keyword on each call.
            return ByteString.copyFromUtf8(this.keyword_);
        }

        private void setStickerId(String value) {
            // Null is stored as "".
            this.stickerId_ = value == null ? "" : value;
        }

        private void resetStickerId() {
            // Resets the sticker id to "".
            this.stickerId_ = getDefaultInstance().getStickerId();
        }

        private void setStickerIdBytes(ByteString value) {
            // Valid non-null bytes are decoded and stored; otherwise execution reaches the throw.
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.stickerId_ = value.toStringUtf8();
                return;
            }
            // Raises NullPointerException because the thrown value is null.
            throw null;
        }

        @Override
        public String getStickerId() {
            return this.stickerId_;
        }

        @Override
        public ByteString getStickerIdBytes() {
            return ByteString.copyFromUtf8(this.stickerId_);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Library dispatch for StickerKeyword. Cases without braces share one scope, so local
            // names are unique across cases.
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
                    // true ^ x equals !x, so both presence flags mean non-empty here, just as
                    // elsewhere in this file.
                    this.stickerId_ = visitor.visitString(!this.stickerId_.isEmpty(), this.stickerId_, true ^ other.stickerId_.isEmpty(), other.stickerId_);
                    // The keyword is merged independently of the sticker id, so a merge can take
                    // one field from each side.
                    this.keyword_ = visitor.visitString(!this.keyword_.isEmpty(), this.keyword_, true ^ other.keyword_.isEmpty(), other.keyword_);
                    GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Declared before the loop; set to true on tag 0 or when skipField returns
                    // false.
                    boolean done = false;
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
                            // Wraps the failure with this partial message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // MERGE_FROM_STREAM falls through here after its loop. The break sends both it and
                // GET_DEFAULT_INSTANCE to the return DEFAULT_INSTANCE after the switch.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation of the parser under the class lock.
                    if (PARSER == null) {
                        synchronized (StickerKeyword.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Every operation not listed above ends here.
                    throw new UnsupportedOperationException();
            }
            // Shared exit for GET_DEFAULT_INSTANCE and for a finished MERGE_FROM_STREAM.
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the default after its field initialisers have run.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static StickerKeyword getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for StickerKeyword. It casts instance to StickerKeyword before calling the
         * message's private setters, which the nesting makes reachable.
         */
        public static final class StickerKeywordBuilder extends GeneratedMessageLite.Builder<StickerKeyword, StickerKeywordBuilder> implements StickerKeywordOrBuilder {
            private StickerKeywordBuilder() {
                // Starts from the shared immutable default.
                super(StickerKeyword.getDefaultInstance());
            }

            @Override
            public String getKeyword() {
                return ((StickerKeyword) instance).getKeyword();
            }

            @Override
            public ByteString getKeywordBytes() {
                return ((StickerKeyword) instance).getKeywordBytes();
            }

            public StickerKeywordBuilder setKeyword(String value) {
                // Copies first so the write lands on a builder-owned instance.
                copyOnWrite();
                ((StickerKeyword) instance).setKeyword(value);
                return this;
            }

            public StickerKeywordBuilder clearKeyword() {
                // Copies, then resets the keyword to "".
                copyOnWrite();
                ((StickerKeyword) instance).resetKeyword();
                return this;
            }

            public StickerKeywordBuilder setKeywordBytes(ByteString value) {
                // Copies, then stores the keyword from bytes; null bytes raise
                // NullPointerException.
                copyOnWrite();
                ((StickerKeyword) instance).setKeywordBytes(value);
                return this;
            }

            @Override
            public String getStickerId() {
                return ((StickerKeyword) instance).getStickerId();
            }

            @Override
            public ByteString getStickerIdBytes() {
                return ((StickerKeyword) instance).getStickerIdBytes();
            }

            public StickerKeywordBuilder setStickerId(String value) {
                // Copies, then stores the sticker id, turning null into "".
                copyOnWrite();
                ((StickerKeyword) instance).setStickerId(value);
                return this;
            }

            public StickerKeywordBuilder clearStickerId() {
                copyOnWrite();
                ((StickerKeyword) instance).resetStickerId();
                return this;
            }

            public StickerKeywordBuilder setStickerIdBytes(ByteString value) {
                // Copies, then sets the sticker id from bytes, with the same null and UTF-8
                // checks.
                copyOnWrite();
                ((StickerKeyword) instance).setStickerIdBytes(value);
                return this;
            }
        }

        public static StickerKeywordBuilder newBuilder() {
            // Returns a builder sharing the default until its first write.
            return (StickerKeywordBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static StickerKeywordBuilder newBuilderFrom(StickerKeyword value) {
            // Merges value into a fresh builder, copying only its non-empty fields.
            return (StickerKeywordBuilder) ((StickerKeywordBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(value);
        }

        public static StickerKeyword fromStream(InputStream input) throws IOException {
            // Reads the whole stream as one StickerKeyword.
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StickerKeyword fromStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerKeyword fromDelimitedStream(InputStream input) throws IOException {
            // Reads one length-prefixed StickerKeyword.
            return (StickerKeyword) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StickerKeyword fromDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerKeyword fromCodedStream(CodedInputStream input) throws IOException {
            // Parses from an existing CodedInputStream.
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StickerKeyword fromCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StickerKeyword fromBytes(ByteString data) throws InvalidProtocolBufferException {
            // Parses a ByteString, throwing InvalidProtocolBufferException on malformed input.
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StickerKeyword fromBytes(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StickerKeyword fromByteArray(byte[] data) throws InvalidProtocolBufferException {
            // Parses a byte array; an empty array gives two empty fields.
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StickerKeyword fromByteArray(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StickerKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<StickerKeyword> parser() {
            // Returns the parser from GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Returns the memoised size when it is not -1.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.stickerId_.isEmpty()) {
                // Adds field 1 first. For sticker id "s1" and keyword "cat": (1 + 1 + 2) + (1 + 1
                // + 3) = 9 bytes.
                size2 = 0 + CodedOutputStream.computeStringSize(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getKeyword());
            }
            // Caches the result, so later calls skip the work.
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes sticker id (field 1) before keyword (field 2), each only when non-empty,
            // matching the size computation.
            if (!this.stickerId_.isEmpty()) {
                output.writeString(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                output.writeString(2, getKeyword());
            }
        }
    }

    /**
     * Read-only accessors shared by StickerKeyword and its builder.
     */
    public interface StickerKeywordOrBuilder extends MessageLiteOrBuilder {
        String getKeyword();

        ByteString getKeywordBytes();

        String getStickerId();

        ByteString getStickerIdBytes();
    }

    /**
     * Same accessor set as StickerKeywordOrBuilder, implemented by Session and its builder.
     */
    public interface StickerKeywordAltOrBuilder extends MessageLiteOrBuilder {
        String getKeyword();

        ByteString getKeywordBytes();

        String getStickerId();

        ByteString getStickerIdBytes();
    }

    /**
     * Message with the same two fields and field numbers as StickerKeyword: sticker id 1 and
     * keyword 2. It is a separate class with its own default, parser and builder.
     */
    public static final class Session extends GeneratedMessageLite<Session, Session.StickerKeywordAltBuilder> implements StickerKeywordAltOrBuilder {
        /**
         * Shared default, built with empty strings by the field initialisers and frozen in the
         * static block.
         */
        private static final Session DEFAULT_INSTANCE = new Session();
        private static volatile Parser<Session> PARSER = null;
        public static final int KEYWORD_FIELD_NUMBER = 2;
        public static final int STICKER_ID_FIELD_NUMBER = 1;
        private String keyword_ = "";
        private String stickerId_ = "";

        private Session() {
        }

        private void setKeyword(String value) {
            // Null is stored as "", the same as resetKeyword.
            this.keyword_ = value == null ? "" : value;
        }

        private void resetKeyword() {
            // Restores the keyword to the default's "".
            this.keyword_ = getDefaultInstance().getKeyword();
        }

        private void setKeywordBytes(ByteString value) {
            // Checks and decodes non-null bytes; null falls through to the throw.
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.keyword_ = value.toStringUtf8();
                return;
            }
            // throw null raises NullPointerException.
            throw null;
        }

        @Override
        public String getKeyword() {
            return this.keyword_;
        }

        @Override
        public ByteString getKeywordBytes() {
            // Encodes the keyword to a new ByteString each time.
            return ByteString.copyFromUtf8(this.keyword_);
        }

        private void setStickerId(String value) {
            // Null is stored as "".
            this.stickerId_ = value == null ? "" : value;
        }

        private void resetStickerId() {
            // Restores the sticker id to "".
            this.stickerId_ = getDefaultInstance().getStickerId();
        }

        private void setStickerIdBytes(ByteString value) {
            // Checks that non-null bytes are UTF-8, then stores them.
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.stickerId_ = value.toStringUtf8();
                return;
            }
            // Null bytes end here with a NullPointerException.
            throw null;
        }

        @Override
        public String getStickerId() {
            return this.stickerId_;
        }

        @Override
        public ByteString getStickerIdBytes() {
            return ByteString.copyFromUtf8(this.stickerId_);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Operation dispatch for Session, written like StickerKeyword's.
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
                    // Sticker id merge; presence means non-empty on either side.
                    this.stickerId_ = visitor.visitString(!this.stickerId_.isEmpty(), this.stickerId_, true ^ other.stickerId_.isEmpty(), other.stickerId_);
                    // Keyword merge, done independently of the sticker id.
                    this.keyword_ = visitor.visitString(!this.keyword_.isEmpty(), this.keyword_, true ^ other.keyword_.isEmpty(), other.keyword_);
                    GeneratedMessageLite.MergeFromVisitor visitorInstance = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Becomes true at end of input or on an end-group tag.
                    boolean done = false;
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
                            // Wraps with the partial Session attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // MERGE_FROM_STREAM falls through here, so after parsing the method returns
                // DEFAULT_INSTANCE from the line after the switch.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Parser creation is guarded by a second null check inside the lock.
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
            // Common exit for GET_DEFAULT_INSTANCE and the finished parse loop.
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the default once, after the field initialisers have run.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Session getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for Session, casting instance to Session to call its private setters after
         * copyOnWrite.
         */
        public static final class StickerKeywordAltBuilder extends GeneratedMessageLite.Builder<Session, StickerKeywordAltBuilder> implements StickerKeywordAltOrBuilder {
            private StickerKeywordAltBuilder() {
                // Starts from Session's shared default.
                super(Session.getDefaultInstance());
            }

            @Override
            public String getKeyword() {
                return ((Session) instance).getKeyword();
            }

            @Override
            public ByteString getKeywordBytes() {
                return ((Session) instance).getKeywordBytes();
            }

            public StickerKeywordAltBuilder setKeyword(String value) {
                // Copies, then sets the keyword; null becomes "".
                copyOnWrite();
                ((Session) instance).setKeyword(value);
                return this;
            }

            public StickerKeywordAltBuilder clearKeyword() {
                // Copies, then clears the keyword.
                copyOnWrite();
                ((Session) instance).resetKeyword();
                return this;
            }

            public StickerKeywordAltBuilder setKeywordBytes(ByteString value) {
                // Copies, then sets the keyword from bytes, throwing on null.
                copyOnWrite();
                ((Session) instance).setKeywordBytes(value);
                return this;
            }

            @Override
            public String getStickerId() {
                return ((Session) instance).getStickerId();
            }

            @Override
            public ByteString getStickerIdBytes() {
                return ((Session) instance).getStickerIdBytes();
            }

            public StickerKeywordAltBuilder setStickerId(String value) {
                // Copies, then sets the sticker id.
                copyOnWrite();
                ((Session) instance).setStickerId(value);
                return this;
            }

            public StickerKeywordAltBuilder clearStickerId() {
                copyOnWrite();
                ((Session) instance).resetStickerId();
                return this;
            }

            public StickerKeywordAltBuilder setStickerIdBytes(ByteString value) {
                // Copies, then sets the sticker id from bytes, throwing on null or bad UTF-8.
                copyOnWrite();
                ((Session) instance).setStickerIdBytes(value);
                return this;
            }
        }

        public static StickerKeywordAltBuilder newBuilder() {
            // New builder over the shared default.
            return (StickerKeywordAltBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static StickerKeywordAltBuilder newBuilderFrom(Session value) {
            // Fresh builder merged with value's non-empty fields.
            return (StickerKeywordAltBuilder) ((StickerKeywordAltBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(value);
        }

        public static Session fromStream(InputStream input) throws IOException {
            // Reads the full stream as one Session.
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Session fromStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session fromDelimitedStream(InputStream input) throws IOException {
            // Reads one length-prefixed Session.
            return (Session) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Session fromDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Session) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session fromCodedStream(CodedInputStream input) throws IOException {
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Session fromCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session fromBytes(ByteString data) throws InvalidProtocolBufferException {
            // Parses a ByteString; malformed data throws.
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Session fromBytes(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Session fromByteArray(byte[] data) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Session fromByteArray(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Session) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Session> parser() {
            // Returns the lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            // Uses the cached size unless it is still -1.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.stickerId_.isEmpty()) {
                // Field 1 is counted first, then field 2; each is skipped when empty.
                size2 = 0 + CodedOutputStream.computeStringSize(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getKeyword());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Output order is field 1, then field 2, under the same conditions as the size
            // calculation.
            if (!this.stickerId_.isEmpty()) {
                output.writeString(1, getStickerId());
            }
            if (!this.keyword_.isEmpty()) {
                output.writeString(2, getKeyword());
            }
        }
    }

    /**
     * Read-only accessor set for Event and its builder: six strings, a 64-bit and a 32-bit
     * integer, and an enum available both as a raw number and as an EventType.
     */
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
     * Message with eight fields: event id, se action, dvce micro ts, point id, click referrer id,
     * track id, an EventType action and content name. Its builder reaches the private setters
     * through public static access... methods.
     */
    public static final class Event extends
            GeneratedMessageLite<Event, Event.Builder> implements TrackEventOrBuilder {
        /**
         * Parser cache, created on first GET_PARSER and read without locking afterwards.
         */
        private static volatile Parser<Event> PARSER;
        /**
         * Created before the static block freezes it; the field initialisers set every string to
         * "".
         */
        private static final Event DEFAULT_INSTANCE = new Event();

        static {
            // Freezes the shared default while the class initialises.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Event() {
        }

        public static Event getDefaultInstance() {
            // Same object as accessDefaultInstance; both return DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        // Used by the builder's constructor.
        public static Event accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Field 1, read under tag 10.
         */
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
            // Returns a new UTF-8 encoding of the event id on every call.
            return ByteString.copyFromUtf8(eventId_);
        }

        /**
         * <code>string event_id = 1;</code>
         * @param value The eventId to set; null is stored as an empty string.
         */
        private void setEventId(
                String value) {
            eventId_ = value == null ? "" : value;
        }

        // Static entry points below let the builder reach the private mutators.
        public static void accessSetEventId(
                Event instance,
                String value) {
            // Public static path to the private setter, so Event.Builder can set the field on its
            // instance.
            instance.setEventId(value);
        }

        /**
         * <code>string event_id = 1;</code>
         */
        private void clearEventId() {

            // Resets to the default's "", which removes field 1 from the output.
            eventId_ = getDefaultInstance().getEventId();
        }

        public static void accessClearEventId(Event instance) {
            // Static path to the private clear.
            instance.clearEventId();
        }

        /**
         * <code>string event_id = 1;</code>
         * @param value The bytes for eventId to set.
         */
        private void setEventIdBytes(
                ByteString value) {
            if (value == null) {
                // Byte setters in Event reject null with an explicit NullPointerException.
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException and eventId_ keeps its old value.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            eventId_ = value.toStringUtf8();
        }

        public static void accessSetEventIdBytes(
                Event instance,
                ByteString value) {
            // Static path to the private byte setter.
            instance.setEventIdBytes(value);
        }


        /**
         * Field 2, read under tag 18.
         */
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
            // Encodes the se action to UTF-8 on each call.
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
            // Lets the builder set the se action on its instance.
            instance.setSeAction(value);
        }

        /**
         * <code>string se_action = 2;</code>
         */
        private void clearSeAction() {

            // Resets the se action to "".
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
                // Null bytes throw.
                throw new NullPointerException();
            }
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            seAction_ = value.toStringUtf8();
        }

        public static void accessSetSeActionBytes(
                Event instance,
                ByteString value) {
            // Static path for the builder's byte setter.
            instance.setSeActionBytes(value);
        }

        /**
         * Field 3, an int64, read under tag 24 = (3 << 3) | 0, where wire type 0 is varint.
         */
        public static final int DVCE_MICRO_TS_FIELD_NUMBER = 3;
        /**
         * A value of 0 counts as unset and is not serialised.
         */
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


            // Any long is accepted, negatives included. A negative value costs 10 bytes as a
            // varint.
            dvceMicroTs_ = value;
        }

        public static void accessSetDvceMicroTs(
                Event instance, long value) {
            // Static path for the builder.
            instance.setDvceMicroTs(value);
        }

        /**
         * <code>int64 dvce_micro_ts = 3;</code>
         */
        private void clearDvceMicroTs() {

            // Sets the field back to 0, so it is not written.
            dvceMicroTs_ = 0L;
        }

        public static void accessClearDvceMicroTs(Event instance) {
            instance.clearDvceMicroTs();
        }

        /**
         * Field 4, an int32, read under tag 32 = (4 << 3) | 0.
         */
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

            // Any int is accepted. A negative value such as -1 is sign-extended to 10 varint
            // bytes, so it costs 11 bytes with the tag.
            pointId_ = value;
        }

        public static void accessSetPointId(
                Event instance, int value) {
            // Static path for the builder.
            instance.setPointId(value);
        }

        /**
         * <code>int32 point_id = 4;</code>
         */
        private void clearPointId() {

            // Sets the field back to 0, so it is not written.
            pointId_ = 0;
        }

        public static void accessClearPointId(Event instance) {
            instance.clearPointId();
        }

        /**
         * Field 5, read under tag 42 = (5 << 3) | 2.
         */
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
            // Returns a new UTF-8 ByteString of the click referrer id each time.
            return ByteString.copyFromUtf8(clickReferrerId_);
        }

        /**
         * <code>string click_referrer_id = 5;</code>
         * @param value The clickReferrerId to set; null is stored as an empty string.
         */
        private void setClickReferrerId(
                String value) {
            // Null is stored as "".
            clickReferrerId_ = value == null ? "" : value;
        }

        public static void accessSetClickReferrerId(
                Event instance,
                String value) {
            // Static path for the builder.
            instance.setClickReferrerId(value);
        }

        /**
         * <code>string click_referrer_id = 5;</code>
         */
        private void clearClickReferrerId() {

            // Resets to the default's "".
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
                // Null bytes throw NullPointerException.
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before the field changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            clickReferrerId_ = value.toStringUtf8();
        }

        public static void accessSetClickReferrerIdBytes(
                Event instance,
                ByteString value) {
            // Static path for the builder's byte setter.
            instance.setClickReferrerIdBytes(value);
        }

        /**
         * Field 6, read under tag 50 = (6 << 3) | 2.
         */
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
            // New UTF-8 ByteString per call.
            return ByteString.copyFromUtf8(trackId_);
        }

        /**
         * <code>string track_id = 6;</code>
         * @param value The trackId to set; null is stored as an empty string.
         */
        private void setTrackId(
                String value) {
            // Null is stored as "".
            trackId_ = value == null ? "" : value;
        }

        public static void accessSetTrackId(
                Event instance,
                String value) {
            // Static path for the builder.
            instance.setTrackId(value);
        }

        /**
         * <code>string track_id = 6;</code>
         */
        private void clearTrackId() {

            // Resets the track id to "".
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
                // Null bytes throw.
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            trackId_ = value.toStringUtf8();
        }

        public static void accessSetTrackIdBytes(
                Event instance,
                ByteString value) {
            // Static path for the builder's byte setter.
            instance.setTrackIdBytes(value);
        }


        /**
         * Field 7, an enum read as a varint under tag 56 = (7 << 3) | 0.
         */
        public static final int ACTION_FIELD_NUMBER = 7;
        /**
         * Holds the raw wire number, not an EventType, so numbers unknown to EventType survive a
         * parse and re-serialisation.
         */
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
            // Maps the stored number to an EventType. forNumber returns null for numbers it does
            // not know, and that case is reported as UNRECOGNIZED, while getActionValue still
            // returns the raw number.
            EventType result = EventType.forNumber(action_);
            return result == null ? EventType.UNRECOGNIZED : result;
        }

        /**
         * <code>EventType action = 7;</code>
         * @param value The enum numeric value on the wire for action to set.
         */
        private void setActionValue(int value) {
            // Stores any int as is, without checking it against EventType.
            action_ = value;
        }

        public static void accessSetActionValue(
                Event instance, int value) {
            // Static path for the builder's raw-number setter.
            instance.setActionValue(value);
        }

        /**
         * <code>EventType action = 7;</code>
         * @param value The action to set.
         */
        private void setAction(EventType value) {
            // Passing a null EventType throws NullPointerException.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the enum's number, so getActionValue and getAction agree afterwards.
            action_ = value.getNumber();
        }

        public static void accessSetAction(
                Event instance, EventType value) {
            // Static path for the builder's enum setter.
            instance.setAction(value);
        }

        /**
         * <code>EventType action = 7;</code>
         */
        private void clearAction() {

            // Resets the stored number to 0.
            action_ = 0;
        }

        public static void accessClearAction(Event instance) {
            // Static path for the builder's clear.
            instance.clearAction();
        }

        /**
         * Field 8, read under tag 66 = (8 << 3) | 2.
         */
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
            // Fresh UTF-8 ByteString per call.
            return ByteString.copyFromUtf8(contentName_);
        }

        /**
         * <code>string content_name = 8;</code>
         * @param value The contentName to set; null is stored as an empty string.
         */
        private void setContentName(
                String value) {
            // Null is stored as "".
            contentName_ = value == null ? "" : value;
        }

        public static void accessSetContentName(
                Event instance,
                String value) {
            // Static path for the builder.
            instance.setContentName(value);
        }

        /**
         * <code>string content_name = 8;</code>
         */
        private void clearContentName() {

            // Resets the content name to "".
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
                // Null bytes throw.
                throw new NullPointerException();
            }
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            contentName_ = value.toStringUtf8();
        }

        public static void accessSetContentNameBytes(
                Event instance,
                ByteString value) {
            // Static path for the builder's byte setter.
            instance.setContentNameBytes(value);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in number order from 1 to 8, each skipped when it holds its
            // default. Keep these conditions identical to those in getSerializedSize.
            if (!eventId_.isEmpty()) {
                output.writeString(1, getEventId());
            }
            if (!seAction_.isEmpty()) {
                output.writeString(2, getSeAction());
            }
            // A timestamp of 0 is treated as unset and omitted.
            if (dvceMicroTs_ != 0L) {
                output.writeInt64(3, dvceMicroTs_);
            }
            if (pointId_ != 0) {
                output.writeInt32(4, pointId_);
            }
            if (!clickReferrerId_.isEmpty()) {
                output.writeString(5, getClickReferrerId());
            }
            if (!trackId_.isEmpty()) {
                output.writeString(6, getTrackId());
            }
            // Action is left out when it equals the number of EventType.DEFAULT_9. The merge code
            // in VISIT tests presence against 0 instead.
            if (action_ != EventType.DEFAULT_9.getNumber()) {
                output.writeEnum(7, action_);
            }
            if (!contentName_.isEmpty()) {
                output.writeString(8, getContentName());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size, unless it is still the -1 marker.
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
                // computeInt64Size adds 1 tag byte plus the varint length of the value; for
                // example 1,000,000 takes 3 varint bytes, 4 in total.
                size += CodedOutputStream.computeInt64Size(3, dvceMicroTs_);
            }
            if (pointId_ != 0) {
                // For point id 300: 1 tag byte plus 2 varint bytes gives 3.
                size += CodedOutputStream.computeInt32Size(4, pointId_);
            }
            if (!clickReferrerId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getClickReferrerId());
            }
            if (!trackId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getTrackId());
            }
            if (action_ != EventType.DEFAULT_9.getNumber()) {
                // Counted under the same condition writeTo uses for field 7.
                size += CodedOutputStream.computeEnumSize(7, action_);
            }
            if (!contentName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getContentName());
            }
            // Stores the total so later calls, including writeTo callers that size first, skip the
            // recomputation.
            memoizedSerializedSize = size;
            return size;
        }

        public static Event parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a full Event; a malformed tag or bad UTF-8 throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Event parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array form; an empty array gives an Event with every field at its default.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Event parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Event parseFrom(InputStream input) throws IOException {
            // Reads the whole stream as one Event.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Event parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Event parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads one length-prefixed Event.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Event parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Event parseFrom(
                CodedInputStream input)
                throws IOException {
            // Parses from a caller-owned CodedInputStream.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Event parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the shared default, copied on first write.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Event prototype) {
            // Copies prototype's non-default fields into a fresh builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<Event> parser() {
            // Returns the parser cached by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Every setter calls copyOnWrite() before it writes, so that changes land on an instance this
         * builder owns and not on a message that is already shared.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Event, Builder> implements
                TrackEventOrBuilder {
            private Builder() {
                // The builder starts from the shared immutable default.
                super(Event.accessDefaultInstance());
            }


            /**
             * <code>string event_id = 1;</code>
             * @return The eventId.
             */
            @Override
            public String getEventId() {
                // Reads from the builder's current instance.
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
                copyOnWrite();
                // Goes through the static accessor, which reaches the private setter; null becomes
                // "".
                Event.accessSetEventId(instance, value);
                return this;
            }

            /**
             * <code>string event_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearEventId() {
                copyOnWrite();
                // Resets the event id on the builder's own copy.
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
                copyOnWrite();
                // Throws on null or non-UTF-8 bytes after copyOnWrite has run.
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
                copyOnWrite();
                // Sets the se action; null becomes "".
                Event.accessSetSeAction(instance, value);
                return this;
            }

            /**
             * <code>string se_action = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSeAction() {
                copyOnWrite();
                // Resets the se action to "".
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
                copyOnWrite();
                // Sets the se action from bytes, with the null and UTF-8 checks.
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
                copyOnWrite();
                // Stores any long; 0 later counts as unset.
                Event.accessSetDvceMicroTs(instance, value);
                return this;
            }

            /**
             * <code>int64 dvce_micro_ts = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDvceMicroTs() {
                copyOnWrite();
                // Returns the timestamp to 0.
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
                copyOnWrite();
                // Stores any int; 0 later counts as unset.
                Event.accessSetPointId(instance, value);
                return this;
            }

            /**
             * <code>int32 point_id = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearPointId() {
                copyOnWrite();
                // Returns the point id to 0.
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
                copyOnWrite();
                // Sets the click referrer id; null becomes "".
                Event.accessSetClickReferrerId(instance, value);
                return this;
            }

            /**
             * <code>string click_referrer_id = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearClickReferrerId() {
                copyOnWrite();
                // Resets the click referrer id to "".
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
                copyOnWrite();
                // Byte form with null and UTF-8 checks.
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
                copyOnWrite();
                // Sets the track id; null becomes "".
                Event.accessSetTrackId(instance, value);
                return this;
            }

            /**
             * <code>string track_id = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearTrackId() {
                copyOnWrite();
                // Resets the track id.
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
                copyOnWrite();
                // Byte form with null and UTF-8 checks.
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
                copyOnWrite();
                // Stores a raw wire number, which may be one that EventType does not define.
                Event.accessSetActionValue(instance, value);
                return this;
            }

            /**
             * <code>EventType action = 7;</code>
             * @return The action.
             */
            @Override
            public EventType getAction() {
                // Returns UNRECOGNIZED when the stored number does not map to an EventType
                // constant.
                return instance.getAction();
            }

            /**
             * <code>EventType action = 7;</code>
             * @param value The action to set.
             * @return This builder for chaining.
             */
            public Builder setAction(EventType value) {
                copyOnWrite();
                // A null EventType throws NullPointerException after the copy.
                Event.accessSetAction(instance, value);
                return this;
            }

            /**
             * <code>EventType action = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearAction() {
                copyOnWrite();
                // Sets the action number back to 0.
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
                copyOnWrite();
                // Sets the content name; null becomes "".
                Event.accessSetContentName(instance, value);
                return this;
            }

            /**
             * <code>string content_name = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearContentName() {
                copyOnWrite();
                // Resets the content name.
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
                copyOnWrite();
                // Byte form with null and UTF-8 checks.
                Event.accessSetContentNameBytes(instance, value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Library dispatch for Event. The parse case below falls through to
            // GET_DEFAULT_INSTANCE when its loop ends.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Event();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Event other = (Event) arg1;
                    // Every field is merged on its own, with "" or 0 counting as absent on either
                    // side.
                    eventId_ = visitor.visitString(!eventId_.isEmpty(), eventId_,
                            !other.eventId_.isEmpty(), other.eventId_);
                    seAction_ = visitor.visitString(!seAction_.isEmpty(), seAction_,
                            !other.seAction_.isEmpty(), other.seAction_);
                    // The long merge uses non-zero as presence, so a timestamp of 0 never counts
                    // as set.
                    dvceMicroTs_ = visitor.visitLong(dvceMicroTs_ != 0L, dvceMicroTs_, other.dvceMicroTs_ != 0L, other.dvceMicroTs_);
                    pointId_ = visitor.visitInt(pointId_ != 0, pointId_, other.pointId_ != 0, other.pointId_);
                    clickReferrerId_ = visitor.visitString(!clickReferrerId_.isEmpty(), clickReferrerId_,
                            !other.clickReferrerId_.isEmpty(), other.clickReferrerId_);
                    trackId_ = visitor.visitString(!trackId_.isEmpty(), trackId_,
                            !other.trackId_.isEmpty(), other.trackId_);
                    // The action merge tests presence against 0, not against EventType.DEFAULT_9's
                    // number as writeTo does.
                    action_ = visitor.visitInt(action_ != 0, action_, other.action_ != 0, other.action_);
                    contentName_ = visitor.visitString(!contentName_.isEmpty(), contentName_,
                            !other.contentName_.isEmpty(), other.contentName_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromInfo = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags handled: 10, 18, 42, 50 and 66 for strings, 24 and 32 for
                            // integers, 56 for the enum; 0 stops the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    eventId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    seAction_ = s;
                                    break;
                                }
                                case 24: {

                                    // Reads a varint as a signed 64-bit value.
                                    dvceMicroTs_ = input.readInt64();
                                    break;
                                }
                                case 32: {

                                    // Reads a varint and keeps its low 32 bits as an int.
                                    pointId_ = input.readInt32();
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    clickReferrerId_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    trackId_ = s;
                                    break;
                                }
                                case 56: {
                                    // Keeps the raw number even when EventType has no constant for
                                    // it, so getAction can report UNRECOGNIZED later.
                                    int rawValue = input.readEnum();

                                    action_ = rawValue;
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    contentName_ = s;
                                    break;
                                }
                                default: {
                                    // Unknown fields are discarded; an end-group tag stops the
                                    // loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps with the partial Event attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Reached directly, or by fall-through once MERGE_FROM_STREAM finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Reads the volatile field once into a local, so the common path does only one
                    // volatile read.
                    Parser<Event> parser = PARSER;
                    if (parser == null) {
                        synchronized (Event.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // Assigns both the field and the local so the method returns the
                                // parser it just created.
                                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Any other operation is unsupported.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read-only accessor set for Page2 and its builder. The page instance is available as a PageId
     * or as its raw number.
     */
    public interface PageViewOrBuilder extends MessageLiteOrBuilder {
        int getDurationMs();

        String getInstanceId();

        ByteString getInstanceIdBytes();

        PageId getPageInstance();

        int getPageInstanceValue();

        String getPageTitle();

        ByteString getPageTitleBytes();
    }

    /**
     * Message with four fields: a PageId page instance (1), an instance id string (2), an int32
     * duration in ms (3) and a page title string (4). Public static helpers forward to the private
     * setters.
     */
    public static final class Page2 extends GeneratedMessageLite<Page2, Page2.Builder> implements PageViewOrBuilder {
        /**
         * Assigned in the static block at the end of the class, not at this declaration.
         */
        private static final Page2 DEFAULT_INSTANCE;
        /**
         * The field-number constants are listed out of order; the wire order is page instance 1,
         * instance id 2, duration 3, page title 4.
         */
        public static final int DURATION_MS_FIELD_NUMBER = 3;
        public static final int INSTANCE_ID_FIELD_NUMBER = 2;
        public static final int PAGE_INSTANCE_FIELD_NUMBER = 1;
        public static final int PAGE_TITLE_FIELD_NUMBER = 4;
        private static volatile Parser<Page2> PARSER;
        private int durationMs_;
        private String instanceId_ = "";
        /**
         * Raw PageId number, kept as is so unknown values survive parsing.
         */
        private int pageInstance_;
        private String pageTitle_ = "";

        private Page2() {
        }

        @Override
        public int getPageInstanceValue() {
            return this.pageInstance_;
        }

        private void setPageInstanceValue(int value) {
            this.pageInstance_ = value;
        }

        @Override
        public PageId getPageInstance() {
            // Converts the stored number with PageId.forNumber, reporting UNRECOGNIZED when there
            // is no match.
            PageId pageId = PageId.forNumber(this.pageInstance_);
            return pageId == null ? PageId.UNRECOGNIZED : pageId;
        }

        private void setPageInstance(PageId pageId) {
            // A null PageId throws NullPointerException.
            Objects.requireNonNull(pageId);
            // Stores the enum's number.
            this.pageInstance_ = pageId.getNumber();
        }

        private void clearPageInstance() {
            // Sets the raw page number back to 0.
            this.pageInstance_ = 0;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId_;
        }

        @Override
        public ByteString getInstanceIdBytes() {
            // Encodes the instance id to UTF-8 on each call.
            return ByteString.copyFromUtf8(this.instanceId_);
        }

        private void setInstanceId(String str) {
            // Null is stored as "".
            this.instanceId_ = str == null ? "" : str;
        }

        private void clearInstanceId() {
            // Resets to the default's "".
            this.instanceId_ = getDefaultInstance().getInstanceId();
        }

        private void setInstanceIdBytes(ByteString byteString2) {
            // Null bytes throw.
            Objects.requireNonNull(byteString2);
            // Invalid UTF-8 throws IllegalArgumentException.
            AbstractMessageLite.checkByteStringIsUtf8(byteString2);
            this.instanceId_ = byteString2.toStringUtf8();
        }

        @Override
        public int getDurationMs() {
            return this.durationMs_;
        }

        private void setDurationMs(int value) {
            // Any int is stored; 0 counts as unset for output.
            this.durationMs_ = value;
        }

        private void clearDurationMs() {
            this.durationMs_ = 0;
        }

        @Override
        public String getPageTitle() {
            return this.pageTitle_;
        }

        @Override
        public ByteString getPageTitleBytes() {
            // Encodes the page title each time it is called.
            return ByteString.copyFromUtf8(this.pageTitle_);
        }

        private void setPageTitle(String str) {
            // Null is stored as "".
            this.pageTitle_ = str == null ? "" : str;
        }

        private void clearPageTitle() {
            // Resets the page title to "".
            this.pageTitle_ = getDefaultInstance().getPageTitle();
        }

        private void setPageTitleBytes(ByteString byteString2) {
            // Null bytes throw.
            Objects.requireNonNull(byteString2);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(byteString2);
            this.pageTitle_ = byteString2.toStringUtf8();
        }

        public static Page2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Alias of getDefaultInstance, used by the builder constructor.
         */
        public static Page2 defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Static overload with the same name as the private instance setter; the builder calls it
         * with its own instance.
         */
        public static void setPageInstanceValue(Page2 page2, int value) {
            page2.setPageInstanceValue(value);
        }

        /**
         * Forwards to the private setter, which throws on a null PageId.
         */
        public static void setPageInstance(Page2 page2, PageId pageId) {
            page2.setPageInstance(pageId);
        }

        public static void clearPageInstance(Page2 page2) {
            page2.clearPageInstance();
        }

        /**
         * Forwards to the private setter, which turns null into "".
         */
        public static void setInstanceId(Page2 page2, String str) {
            page2.setInstanceId(str);
        }

        public static void clearInstanceId(Page2 page2) {
            page2.clearInstanceId();
        }

        /**
         * Forwards to the private byte setter, which throws on null or bad UTF-8.
         */
        public static void setInstanceIdBytes(Page2 page2, ByteString byteString2) {
            page2.setInstanceIdBytes(byteString2);
        }

        /**
         * Forwards the duration to the private setter.
         */
        public static void setDurationMs(Page2 page2, int value) {
            page2.setDurationMs(value);
        }

        public static void clearDurationMs(Page2 page2) {
            page2.clearDurationMs();
        }

        /**
         * Forwards the title to the private setter.
         */
        public static void setPageTitle(Page2 page2, String str) {
            page2.setPageTitle(str);
        }

        public static void clearPageTitle(Page2 page2) {
            page2.clearPageTitle();
        }

        /**
         * Forwards title bytes to the private byte setter.
         */
        public static void setPageTitleBytes(Page2 page2, ByteString byteString2) {
            page2.setPageTitleBytes(byteString2);
        }

        public static Builder newBuilder() {
            // Builder over the shared default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Page2 page2) {
            // Fresh builder merged with page2's non-default fields.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(page2);
        }

        /**
         * Builder for Page2. Each setter copies on write, then calls the matching public static
         * helper on Page2.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Page2, Page2.Builder> implements PageViewOrBuilder {
            private Builder() {
                // Starts from the shared immutable default.
                super(Page2.defaultInstance());
            }

            @Override
            public int getPageInstanceValue() {
                return this.instance.getPageInstanceValue();
            }

            @Override
            public PageId getPageInstance() {
                // Reports UNRECOGNIZED for page numbers that PageId does not define.
                return this.instance.getPageInstance();
            }

            @Override
            public String getInstanceId() {
                return this.instance.getInstanceId();
            }

            @Override
            public ByteString getInstanceIdBytes() {
                return this.instance.getInstanceIdBytes();
            }

            @Override
            public int getDurationMs() {
                return this.instance.getDurationMs();
            }

            @Override
            public String getPageTitle() {
                return this.instance.getPageTitle();
            }

            @Override
            public ByteString getPageTitleBytes() {
                return this.instance.getPageTitleBytes();
            }

            public Builder setPageInstanceValue(int value) {
                // Copies, then stores a raw page number without checking it.
                copyOnWrite();
                Page2.setPageInstanceValue(this.instance, value);
                return this;
            }

            public Builder setPageInstance(PageId pageId) {
                // Copies, then stores the PageId's number; null throws.
                copyOnWrite();
                Page2.setPageInstance(this.instance, pageId);
                return this;
            }

            public Builder clearPageInstance() {
                // Copies, then resets the page number to 0.
                copyOnWrite();
                Page2.clearPageInstance(this.instance);
                return this;
            }

            public Builder setInstanceId(String str) {
                // Copies, then sets the instance id; null becomes "".
                copyOnWrite();
                Page2.setInstanceId(this.instance, str);
                return this;
            }

            public Builder clearInstanceId() {
                // Copies, then resets the instance id.
                copyOnWrite();
                Page2.clearInstanceId(this.instance);
                return this;
            }

            public Builder setInstanceIdBytes(ByteString byteString2) {
                // Copies, then sets the instance id from bytes, with null and UTF-8 checks.
                copyOnWrite();
                Page2.setInstanceIdBytes(this.instance, byteString2);
                return this;
            }

            public Builder setDurationMs(int value) {
                // Copies, then sets the duration.
                copyOnWrite();
                Page2.setDurationMs(this.instance, value);
                return this;
            }

            public Builder clearDurationMs() {
                // Copies, then sets the duration back to 0.
                copyOnWrite();
                Page2.clearDurationMs(this.instance);
                return this;
            }

            public Builder setPageTitle(String str) {
                // Copies, then sets the title; null becomes "".
                copyOnWrite();
                Page2.setPageTitle(this.instance, str);
                return this;
            }

            public Builder clearPageTitle() {
                // Copies, then resets the title.
                copyOnWrite();
                Page2.clearPageTitle(this.instance);
                return this;
            }

            public Builder setPageTitleBytes(ByteString byteString2) {
                // Copies, then sets the title from bytes, with null and UTF-8 checks.
                copyOnWrite();
                Page2.setPageTitleBytes(this.instance, byteString2);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            // Library dispatch for Page2. Unlike several classes above, each case here returns or
            // throws, so there is no fall-through.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Page2();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    Page2 page2 = (Page2) obj2;
                    // The page number merge counts non-zero as present.
                    this.pageInstance_ = visitor.visitInt(this.pageInstance_ != 0, this.pageInstance_, page2.pageInstance_ != 0, page2.pageInstance_);
                    this.instanceId_ = visitor.visitString(!this.instanceId_.isEmpty(), this.instanceId_, !page2.instanceId_.isEmpty(), page2.instanceId_);
                    // Duration merge; 0 counts as absent.
                    this.durationMs_ = visitor.visitInt(this.durationMs_ != 0, this.durationMs_, page2.durationMs_ != 0, page2.durationMs_);
                    // true ^ isEmpty() is the same as !isEmpty(), the test used for the other
                    // string.
                    this.pageTitle_ = visitor.visitString(!this.pageTitle_.isEmpty(), this.pageTitle_, true ^ page2.pageTitle_.isEmpty(), page2.pageTitle_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream2 = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite2 = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags handled: 8 = (1 << 3) | 0 for the enum, 18 for the instance id,
                            // 24 = (3 << 3) | 0 for the duration, 34 = (4 << 3) | 2 for the title.
                            int tag = codedInputStream2.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Keeps the raw enum number, including numbers PageId does not
                                // define.
                                this.pageInstance_ = codedInputStream2.readEnum();
                            } else if (tag == 18) {
                                // The string fields here are read with readString.
                                this.instanceId_ = codedInputStream2.readString();
                            } else if (tag == 24) {
                                this.durationMs_ = codedInputStream2.readInt32();
                            } else if (tag == 34) {
                                this.pageTitle_ = codedInputStream2.readString();
                            } else if (!codedInputStream2.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            // Wraps with the partial Page2 attached.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            // Any other throwable, such as a RuntimeException thrown above, is
                            // rethrown unchanged.
                            throw th;
                        }
                    }
                    // Returns the shared default after parsing has filled this instance.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked parser creation under the class lock.
                    if (PARSER == null) {
                        synchronized (Page2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // The page instance is left out when it equals PageId.DEFAULT_10's number.
            if (this.pageInstance_ != PageId.DEFAULT_10.getNumber()) {
                codedOutputStream.writeEnum(1, this.pageInstance_);
            }
            if (!this.instanceId_.isEmpty()) {
                codedOutputStream.writeString(2, getInstanceId());
            }
            // Reads the field once into a local before testing and writing it.
            int durationMs = this.durationMs_;
            if (durationMs != 0) {
                codedOutputStream.writeInt32(3, durationMs);
            }
            if (!this.pageTitle_.isEmpty()) {
                codedOutputStream.writeString(4, getPageTitle());
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns a cached size other than -1.
            int memoized = memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (this.pageInstance_ != PageId.DEFAULT_10.getNumber()) {
                // Counted under the same condition writeTo uses for field 1.
                size = 0 + CodedOutputStream.computeEnumSize(1, this.pageInstance_);
            }
            if (!this.instanceId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getInstanceId());
            }
            int durationMs = this.durationMs_;
            if (durationMs != 0) {
                // For a duration of 1500: 1 tag byte plus 2 varint bytes gives 3.
                size += CodedOutputStream.computeInt32Size(3, durationMs);
            }
            if (!this.pageTitle_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPageTitle());
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }

        public static Page2 parseFrom(CodedInputStream codedInputStream2) throws IOException {
            // Parses from a caller-owned CodedInputStream.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream2);
        }

        public static Page2 parseFrom(CodedInputStream codedInputStream2, ExtensionRegistryLite extensionRegistryLite2) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream2, extensionRegistryLite2);
        }

        public static Page2 parseFrom(InputStream inputStream) throws IOException {
            // Reads the whole stream as one Page2.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Page2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite2) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
        }

        public static Page2 parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads one length-prefixed Page2.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Page2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite2) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
        }

        public static Page2 parseFrom(ByteString byteString2) throws InvalidProtocolBufferException {
            // Parses a ByteString, throwing on malformed input.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString2);
        }

        public static Page2 parseFrom(ByteString byteString2, ExtensionRegistryLite extensionRegistryLite2) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString2, extensionRegistryLite2);
        }

        public static Page2 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            // Byte-array form.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Page2 parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite2) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite2);
        }

        public static Parser<Page2> parser() {
            // Returns the parser cached by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Builds the default here, after the declarations above, and freezes it before any
            // other code can reach it.
            Page2 page2 = new Page2();
            DEFAULT_INSTANCE = page2;
            page2.makeImmutable();
        }
    }

    /**
     * App and session metadata message with 22 fields: numbers 1 to 16 and 1001 to 1006. Strings
     * default to "", numbers to 0 and the boolean to false, and writeTo omits every field still at
     * its default. The setters are private and are reached through public static helpers, which
     * AppInfoBuilder calls after copyOnWrite.
     */
    public static final class AppInfo extends GeneratedMessageLite<AppInfo, AppInfo.AppInfoBuilder> implements AppInfoOrBuilder {

        /**
         * Field numbers 1 to 16 give tags of one or two bytes. 1001 to 1006 give two-byte tags;
         * for example 1001 << 3 | 2 = 8010.
         */
        public static final int NAME_TRACKER_FIELD_NUMBER = 1;
        public static final int APP_VERSION_FIELD_NUMBER = 2;
        public static final int TRACKER_VERSION_FIELD_NUMBER = 3;
        public static final int SESSION_ID_FIELD_NUMBER = 4;
        public static final int APP_MARKET_FIELD_NUMBER = 5;
        public static final int PLATFORM_FIELD_NUMBER = 6;
        public static final int ARTIFACT_NAME_FIELD_NUMBER = 7;
        public static final int ARTIFACT_VERSION_FIELD_NUMBER = 8;
        public static final int APP_MODE_FIELD_NUMBER = 9;
        public static final int LAUNCH_ID_FIELD_NUMBER = 10;
        public static final int MP_SCENE_FIELD_NUMBER = 11;
        public static final int APP_START_MODE_FIELD_NUMBER = 12;
        public static final int BUILD_VERSION_FIELD_NUMBER = 13;
        public static final int EVENT_SEQ_ID_IN_SESSION_FIELD_NUMBER = 14;
        public static final int DARK_MODE_FIELD_NUMBER = 15;
        public static final int STARTUP_ID_FIELD_NUMBER = 16;
        public static final int BUILD_ID_FIELD_NUMBER = 1001;
        public static final int PACKAGE_FIELD_NUMBER = 1002;
        public static final int APP_NAME_FIELD_NUMBER = 1003;
        public static final int SDK_NAME_FIELD_NUMBER = 1004;
        public static final int SDK_VERSION_FIELD_NUMBER = 1005;
        public static final int ENVIRONMENT_FIELD_NUMBER = 1006;
        /**
         * Created when the class initialises; the field initialisers below set every string to ""
         * before the static block freezes it.
         */
        private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
        /**
         * Parser cache, written once in GET_PARSER.
         */
        private static volatile Parser<AppInfo> PARSER;
        /**
         * Raw ChannelType number at field 1. It is stored as an int so numbers ChannelType does
         * not define are kept.
         */
        private int nameTracker_;

        private String appVersion_ = "";

        private String trackerVersion_ = "";
        private String sessionId_ = "";
        private String appMarket_ = "";
        /**
         * Raw Platform number at field 6.
         */
        private int platform_;
        private String artifactName_ = "";
        private String artifactVersion_ = "";
        /**
         * Raw AppMode number at field 9.
         */
        private int appMode_;
        private String launchId_ = "";
        private String mpScene_ = "";
        /**
         * Raw AppStartMode number at field 12.
         */
        private int appStartMode_;
        private String buildVersion_ = "";
        /**
         * int32 at field 14; 0 counts as unset.
         */
        private int eventSeqIdInSession_;
        /**
         * bool at field 15; only true is written.
         */
        private boolean darkMode_;
        private String startupId_ = "";
        private String buildId_ = "";
        private String package_ = "";
        private String appName_ = "";
        private String sdkName_ = "";
        private String sdkVersion_ = "";
        /**
         * Raw Environment2 number at field 1006.
         */
        private int environment_;

        static {
            // The shared default instance is passed to makeImmutable once, while the class loads. Every
            // builder and parser starts from this instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private AppInfo() {
        }

        /**
         * Public static helper despite the parameter name: it takes the AppInfo being built and
         * sets its start mode from the enum, throwing on null.
         */
        public static void setAppStartMode(AppInfo builder, AppStartMode AppStartModeEnum) {
            builder.setAppStartModeEnumInternal(AppStartModeEnum);
        }

        private void resetLaunchId() {
            // Resets the launch id to the default's "".
            launchId_ = getDefaultInstance().getLaunchId();
        }

        private void setPackageInternal(String value) {
            // Null is stored as "", keeping package_ non-null.
            if (value == null) value = "";
            package_ = value;
        }

        public static void clearAppStartMode(AppInfo builder) {
            // Sets the start mode back to 0, which equals DEFAULT_5, so field 12 is omitted.
            builder.resetAppStartMode();
        }

        private void resetMpScene() {
            // Resets the scene string to "".
            mpScene_ = getDefaultInstance().getMpScene();
        }

        private void setPackageBytesInternal(ByteString value) {
            // Null bytes throw NullPointerException.
            Objects.requireNonNull(value);
            // Invalid UTF-8 throws IllegalArgumentException.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            package_ = value.toStringUtf8();
        }

        public static void setBuildVersion(AppInfo builder, String value) {
            // String overload; the ByteString overload below shares the name setBuildVersion.
            builder.setBuildVersionInternal(value);
        }

        private void resetNameTracker() {
            // 0 is ChannelType.DEFAULT_1, so field 1 is omitted afterwards.
            nameTracker_ = 0;
        }

        private void setPlatformEnumInternal(Platform PlatformEnum) {
            // Null throws; otherwise the enum's number is stored.
            Objects.requireNonNull(PlatformEnum);
            platform_ = PlatformEnum.getNumber();
        }

        public static void clearBuildVersion(AppInfo builder) {
            // Resets the build version to "".
            builder.resetBuildVersion();
        }

        private void resetPackage() {
            // Resets the package to "".
            package_ = getDefaultInstance().getPackage();
        }

        private void setPlatformValueInternal(int value) {
            // Stores any int without checking it against Platform.
            platform_ = value;
        }

        /**
         * ByteString overload of setBuildVersion; it goes to the byte setter with its null and
         * UTF-8 checks.
         */
        public static void setBuildVersion(AppInfo builder, ByteString value) {
            builder.setBuildVersionBytesInternal(value);
        }

        private void resetPlatform() {
            // 0 is Platform.DEFAULT_3, so field 6 is omitted.
            platform_ = 0;
        }

        private void setSdkNameInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            sdkName_ = value;
        }

        public static void setEventSeqIdInSession(AppInfo builder, int value) {
            // Static helper for field 14.
            builder.setEventSeqIdInSessionInternal(value);
        }

        private void resetSdkName() {
            // Resets the SDK name.
            sdkName_ = getDefaultInstance().getSdkName();
        }

        private void setSdkNameBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sdkName_ = value.toStringUtf8();
        }

        public static void clearEventSeqIdInSession(AppInfo builder) {
            // Sets field 14 back to 0.
            builder.resetEventSeqIdInSession();
        }

        private void resetSdkVersion() {
            // Resets the SDK version.
            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }

        private void setSdkVersionInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            sdkVersion_ = value;
        }

        public static void setDarkMode(AppInfo builder, boolean value) {
            // Static helper for field 15.
            builder.setDarkModeInternal(value);
        }

        private void resetSessionId() {
            // Resets the session id.
            sessionId_ = getDefaultInstance().getSessionId();
        }

        private void setSdkVersionBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sdkVersion_ = value.toStringUtf8();
        }

        public static void clearDarkMode(AppInfo builder) {
            // Sets dark mode back to false, which is not written.
            builder.resetDarkMode();
        }

        private void resetStartupId() {
            // Resets the startup id.
            startupId_ = getDefaultInstance().getStartupId();
        }

        private void setSessionIdInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            sessionId_ = value;
        }

        public static void setStartupId(AppInfo builder, String value) {
            // Static helper for field 16.
            builder.setStartupIdInternal(value);
        }

        private void resetTrackerVersion() {
            // Resets the tracker version.
            trackerVersion_ = getDefaultInstance().getTrackerVersion();
        }

        private void setSessionIdBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            sessionId_ = value.toStringUtf8();
        }

        public static void clearStartupId(AppInfo builder) {
            // Resets field 16.
            builder.resetStartupId();
        }

        public static AppInfo getDefaultInstance() {
            // The frozen shared default; each clear helper reads its reset value from it.
            return DEFAULT_INSTANCE;
        }

        private void setStartupIdInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            startupId_ = value;
        }

        public static void setStartupIdBytes(AppInfo builder, ByteString value) {
            // Byte form for field 16.
            builder.setStartupIdBytesInternal(value);
        }

        public static AppInfoBuilder newBuilder() {
            // Builder over the shared default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        private void setStartupIdBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            startupId_ = value.toStringUtf8();
        }

        public static void setBuildId(AppInfo builder, String value) {
            // Static helper for field 1001.
            builder.setBuildIdInternal(value);
        }

        public static AppInfoBuilder newBuilderFrom(AppInfo from) {
            // Fresh builder merged with from's non-default fields.
            return ((AppInfoBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(from);
        }

        private void setBuildIdInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            buildId_ = value;
        }

        public static void clearBuildId(AppInfo builder) {
            // Resets field 1001.
            builder.resetBuildId();
        }

        public static AppInfo parseFrom(InputStream input) throws IOException {
            // The parseFrom overloads read one whole message from the stream. The parseFrom2
            // overloads use the delimited helpers, parseDelimitedFrom, which read a length prefix first
            // and then only that many bytes.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        private void setBuildIdBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            buildId_ = value.toStringUtf8();
        }

        public static void setBuildIdBytes(AppInfo builder, ByteString value) {
            // Byte form for field 1001.
            builder.setBuildIdBytesInternal(value);
        }

        public static AppInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Whole-stream parse with an extension registry.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setPackage(AppInfo builder, String value) {
            // Static helper for field 1002.
            builder.setPackageInternal(value);
        }

        public static AppInfo parseFrom2(InputStream input) throws IOException {
            // Despite its name, this reads one length-prefixed message.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static void clearPackage(AppInfo builder) {
            // Resets field 1002.
            builder.resetPackage();
        }

        public static AppInfo parseFrom2(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Length-prefixed read with an extension registry.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setPackageBytes(AppInfo builder, ByteString value) {
            // Byte form for field 1002.
            builder.setPackageBytesInternal(value);
        }

        public static AppInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Parses a ByteString, throwing on malformed input.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void setAppName(AppInfo builder, String value) {
            // Static helper for field 1003.
            builder.setAppNameInternal(value);
        }

        public static AppInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // ByteString parse with an extension registry.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void clearAppName(AppInfo builder) {
            // Resets field 1003.
            builder.resetAppName();
        }

        public static AppInfo parseFrom(CodedInputStream input) throws IOException {
            // Parses from a caller-owned CodedInputStream.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static void setAppNameBytes(AppInfo builder, ByteString value) {
            // Byte form for field 1003.
            builder.setAppNameBytesInternal(value);
        }

        public static AppInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setSdkName(AppInfo builder, String value) {
            builder.setSdkNameInternal(value);
        }

        public static AppInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Byte-array parse; an empty array gives the all-default AppInfo.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void clearSdkName(AppInfo builder) {
            builder.resetSdkName();
        }

        public static AppInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void setSdkNameBytes(AppInfo builder, ByteString value) {
            // Byte form for field 1004.
            builder.setSdkNameBytesInternal(value);
        }

        public static Parser<AppInfo> parser() {
            // Returns the parser cached by GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void setSdkVersion(AppInfo builder, String value) {
            // Static helper for field 1005.
            builder.setSdkVersionInternal(value);
        }

        private void setAppMarketInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            appMarket_ = value;
        }

        public static void clearSdkVersion(AppInfo builder) {
            // Resets field 1005.
            builder.resetSdkVersion();
        }

        private void setAppMarketBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appMarket_ = value.toStringUtf8();
        }

        public static void setSdkVersionBytes(AppInfo builder, ByteString value) {
            builder.setSdkVersionBytesInternal(value);
        }

        private void setAppModeEnumInternal(AppMode AppModeEnum) {
            // Null throws; otherwise the AppMode's number is stored.
            Objects.requireNonNull(AppModeEnum);
            appMode_ = AppModeEnum.getNumber();
        }

        public static void setSessionId(AppInfo builder, String value) {
            builder.setSessionIdInternal(value);
        }

        public static void setEnvironmentValue(AppInfo builder, int value) {
            // Stores a raw Environment2 number without checking it.
            builder.setEnvironmentValueInternal(value);
        }

        private void setAppModeValueInternal(int value) {
            // Stores any int as the app mode.
            appMode_ = value;
        }

        public static void clearSessionId(AppInfo builder) {
            builder.resetSessionId();
        }

        public static void setEnvironment(AppInfo builder, Environment2 EnvironmentEnum) {
            // Null throws; otherwise the Environment2 number is stored.
            builder.setEnvironmentEnumInternal(EnvironmentEnum);
        }

        private void setAppNameInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            appName_ = value;
        }

        public static void setSessionIdBytes(AppInfo builder, ByteString value) {
            builder.setSessionIdBytesInternal(value);
        }

        public static void clearEnvironment(AppInfo builder) {
            // Sets field 1006 back to 0, which is Environment2.DEFAULT_2.
            builder.resetEnvironment();
        }

        private void setAppNameBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appName_ = value.toStringUtf8();
        }

        public static AppInfo defaultInstance() {
            // Alias of getDefaultInstance.
            return DEFAULT_INSTANCE;
        }

        public static void setAppMarket(AppInfo builder, String value) {
            builder.setAppMarketInternal(value);
        }

        private void setAppStartModeEnumInternal(AppStartMode AppStartModeEnum) {
            // Null throws; otherwise the AppStartMode number is stored.
            Objects.requireNonNull(AppStartModeEnum);
            appStartMode_ = AppStartModeEnum.getNumber();
        }

        public static void clearAppMarket(AppInfo builder) {
            builder.resetAppMarket();
        }

        public static void setNameTrackerValue(AppInfo builder, int value) {
            // Stores a raw ChannelType number for field 1.
            builder.setNameTrackerValueInternal(value);
        }

        private void setAppStartModeValueInternal(int value) {
            // Stores any int as the start mode.
            appStartMode_ = value;
        }

        public static void setAppMarketBytes(AppInfo builder, ByteString value) {
            builder.setAppMarketBytesInternal(value);
        }

        public static void setNameTracker(AppInfo builder, ChannelType ChannelTypeEnum) {
            // Null throws; otherwise the ChannelType number is stored.
            builder.setNameTrackerEnumInternal(ChannelTypeEnum);
        }

        private void setAppVersionInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            appVersion_ = value;
        }

        public static void setPlatformValue(AppInfo builder, int value) {
            // Raw Platform number for field 6.
            builder.setPlatformValueInternal(value);
        }

        public static void clearNameTracker(AppInfo builder) {
            // Sets field 1 back to 0.
            builder.resetNameTracker();
        }

        private void setAppVersionBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appVersion_ = value.toStringUtf8();
        }

        public static void setPlatform(AppInfo builder, Platform PlatformEnum) {
            // Enum form for field 6; null throws.
            builder.setPlatformEnumInternal(PlatformEnum);
        }

        public static void setAppVersion(AppInfo builder, String value) {
            builder.setAppVersionInternal(value);
        }

        private void setArtifactNameInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            artifactName_ = value;
        }

        public static void clearPlatform(AppInfo builder) {
            builder.resetPlatform();
        }

        public static void clearAppVersion(AppInfo builder) {
            builder.resetAppVersion();
        }

        private void setArtifactNameBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            artifactName_ = value.toStringUtf8();
        }

        public static void setArtifactName(AppInfo builder, String value) {
            builder.setArtifactNameInternal(value);
        }

        public static void setAppVersionBytes(AppInfo builder, ByteString value) {
            builder.setAppVersionBytesInternal(value);
        }

        private void setArtifactVersionInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            artifactVersion_ = value;
        }

        public static void clearArtifactName(AppInfo builder) {
            builder.resetArtifactName();
        }

        public static void setTrackerVersion(AppInfo builder, String value) {
            builder.setTrackerVersionInternal(value);
        }

        private void setArtifactVersionBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            artifactVersion_ = value.toStringUtf8();
        }

        public static void setArtifactNameBytes(AppInfo builder, ByteString value) {
            builder.setArtifactNameBytesInternal(value);
        }

        public static void clearTrackerVersion(AppInfo builder) {
            builder.resetTrackerVersion();
        }

        private void setTrackerVersionInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            trackerVersion_ = value;
        }

        public static void setArtifactVersion(AppInfo builder, String value) {
            builder.setArtifactVersionInternal(value);
        }

        public static void setTrackerVersionBytes(AppInfo builder, ByteString value) {
            builder.setTrackerVersionBytesInternal(value);
        }

        private void setTrackerVersionBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            trackerVersion_ = value.toStringUtf8();
        }

        public static void clearArtifactVersion(AppInfo builder) {
            builder.resetArtifactVersion();
        }

        private void resetAppMarket() {
            appMarket_ = getDefaultInstance().getAppMarket();
        }

        private void setBuildVersionInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            buildVersion_ = value;
        }

        public static void setArtifactVersionBytes(AppInfo builder, ByteString value) {
            builder.setArtifactVersionBytesInternal(value);
        }

        private void resetAppMode() {
            appMode_ = 0;
        }

        private void setBuildVersionBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            buildVersion_ = value.toStringUtf8();
        }

        public static void setAppModeValue(AppInfo builder, int value) {
            builder.setAppModeValueInternal(value);
        }

        private void resetAppName() {
            appName_ = getDefaultInstance().getAppName();
        }

        private void setDarkModeInternal(boolean value) {
            // Any boolean is stored; only true is written.
            darkMode_ = value;
        }

        public static void setAppMode(AppInfo builder, AppMode AppModeEnum) {
            builder.setAppModeEnumInternal(AppModeEnum);
        }

        private void resetAppStartMode() {
            appStartMode_ = 0;
        }

        private void setEnvironmentEnumInternal(Environment2 EnvironmentEnum) {
            Objects.requireNonNull(EnvironmentEnum);
            // Null throws before anything is stored.
            environment_ = EnvironmentEnum.getNumber();
        }

        public static void clearAppMode(AppInfo builder) {
            builder.resetAppMode();
        }

        private void resetAppVersion() {
            appVersion_ = getDefaultInstance().getAppVersion();
        }

        private void setEnvironmentValueInternal(int value) {
            environment_ = value;
        }

        public static void setLaunchId(AppInfo builder, String value) {
            builder.setLaunchIdInternal(value);
        }

        private void resetArtifactName() {
            artifactName_ = getDefaultInstance().getArtifactName();
        }

        private void setEventSeqIdInSessionInternal(int value) {
            eventSeqIdInSession_ = value;
        }

        public static void clearLaunchId(AppInfo builder) {
            builder.resetLaunchId();
        }

        private void resetArtifactVersion() {
            artifactVersion_ = getDefaultInstance().getArtifactVersion();
        }

        private void setLaunchIdInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            launchId_ = value;
        }

        public static void setLaunchIdBytes(AppInfo builder, ByteString value) {
            builder.setLaunchIdBytesInternal(value);
        }

        private void resetBuildId() {
            buildId_ = getDefaultInstance().getBuildId();
        }

        private void setLaunchIdBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            launchId_ = value.toStringUtf8();
        }

        public static void setMpScene(AppInfo builder, String value) {
            builder.setMpSceneInternal(value);
        }

        private void resetBuildVersion() {
            buildVersion_ = getDefaultInstance().getBuildVersion();
        }

        private void setMpSceneInternal(String value) {
            // Null becomes "".
            if (value == null) value = "";
            mpScene_ = value;
        }

        public static void clearMpScene(AppInfo builder) {
            builder.resetMpScene();
        }

        private void resetDarkMode() {
            darkMode_ = false;
        }

        private void setMpSceneBytesInternal(ByteString value) {
            // Null bytes throw.
            Objects.requireNonNull(value);
            // Only valid UTF-8 is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            mpScene_ = value.toStringUtf8();
        }

        public static void setMpSceneBytes(AppInfo builder, ByteString value) {
            builder.setMpSceneBytesInternal(value);
        }

        private void resetEnvironment() {
            environment_ = 0;
        }

        private void setNameTrackerEnumInternal(ChannelType ChannelTypeEnum) {
            // Null throws before anything is stored.
            Objects.requireNonNull(ChannelTypeEnum);
            nameTracker_ = ChannelTypeEnum.getNumber();
        }

        public static void setAppStartModeValue(AppInfo builder, int value) {
            builder.setAppStartModeValueInternal(value);
        }

        private void resetEventSeqIdInSession() {
            eventSeqIdInSession_ = 0;
        }

        private void setNameTrackerValueInternal(int value) {
            nameTracker_ = value;
        }

        @Override
        public String getAppMarket() {
            return appMarket_;
        }

        @Override
        public ByteString getAppMarketBytes() {
            // Encodes the app market to a new ByteString on every call.
            return ByteString.copyFromUtf8(appMarket_);
        }

        @Override
        public AppMode getAppMode() {
            // Converts the raw app mode number with forNumber. Numbers other than 0 to 2 are
            // reported as UNRECOGNIZED.
            AppMode result = AppMode.forNumber(appMode_);
            return result == null ? AppMode.UNRECOGNIZED : result;
        }

        @Override
        public int getAppModeValue() {
            return appMode_;
        }

        @Override
        public String getAppName() {
            return appName_;
        }

        @Override
        public ByteString getAppNameBytes() {
            return ByteString.copyFromUtf8(appName_);
        }

        @Override
        public AppStartMode getAppStartMode() {
            // Numbers other than 0 to 2 map to UNRECOGNIZED; getAppStartModeValue still returns
            // the raw number.
            AppStartMode result = AppStartMode.forNumber(appStartMode_);
            return result == null ? AppStartMode.UNRECOGNIZED : result;
        }

        @Override
        public int getAppStartModeValue() {
            return appStartMode_;
        }

        @Override
        public String getAppVersion() {
            return appVersion_;
        }

        @Override
        public ByteString getAppVersionBytes() {
            return ByteString.copyFromUtf8(appVersion_);
        }

        @Override
        public String getArtifactName() {
            return artifactName_;
        }

        @Override
        public ByteString getArtifactNameBytes() {
            return ByteString.copyFromUtf8(artifactName_);
        }

        @Override
        public String getArtifactVersion() {
            return artifactVersion_;
        }

        @Override
        public ByteString getArtifactVersionBytes() {
            return ByteString.copyFromUtf8(artifactVersion_);
        }

        @Override
        public String getBuildId() {
            return buildId_;
        }

        @Override
        public ByteString getBuildIdBytes() {
            return ByteString.copyFromUtf8(buildId_);
        }

        @Override
        public String getBuildVersion() {
            return buildVersion_;
        }

        @Override
        public ByteString getBuildVersionBytes() {
            return ByteString.copyFromUtf8(buildVersion_);
        }

        @Override
        public boolean getDarkMode() {
            return darkMode_;
        }

        @Override
        public Environment2 getEnvironment() {
            // Numbers other than 0 to 2 map to Environment2.UNRECOGNIZED.
            Environment2 result = Environment2.forNumber(environment_);
            return result == null ? Environment2.UNRECOGNIZED : result;
        }

        @Override
        public int getEnvironmentValue() {
            return environment_;
        }

        @Override
        public int getEventSeqIdInSession() {
            return eventSeqIdInSession_;
        }

        @Override
        public String getLaunchId() {
            return launchId_;
        }

        @Override
        public ByteString getLaunchIdBytes() {
            return ByteString.copyFromUtf8(launchId_);
        }

        @Override
        public String getMpScene() {
            return mpScene_;
        }

        @Override
        public ByteString getMpSceneBytes() {
            return ByteString.copyFromUtf8(mpScene_);
        }

        @Override
        public ChannelType getNameTracker() {
            // Numbers outside 0 to 10 map to ChannelType.UNRECOGNIZED.
            ChannelType result = ChannelType.forNumber(nameTracker_);
            return result == null ? ChannelType.UNRECOGNIZED : result;
        }

        @Override
        public int getNameTrackerValue() {
            return nameTracker_;
        }

        @Override
        public String getPackage() {
            return package_;
        }

        @Override
        public ByteString getPackageBytes() {
            return ByteString.copyFromUtf8(package_);
        }

        @Override
        public Platform getPlatform() {
            // Numbers outside 0 to 9 map to Platform.UNRECOGNIZED.
            Platform result = Platform.forNumber(platform_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }

        @Override
        public int getPlatformValue() {
            return platform_;
        }

        @Override
        public String getSdkName() {
            return sdkName_;
        }

        @Override
        public ByteString getSdkNameBytes() {
            return ByteString.copyFromUtf8(sdkName_);
        }

        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }

        @Override
        public ByteString getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            // Every enum field here is compared with its DEFAULT constant, and each of those is 0
            // in the enums below. Keep every condition identical to the one in writeTo.
            if (nameTracker_ != ChannelType.DEFAULT_1.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, nameTracker_);
            }
            if (!appVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getAppVersion());
            }
            if (!trackerVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getTrackerVersion());
            }
            if (!sessionId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getSessionId());
            }
            if (!appMarket_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getAppMarket());
            }
            if (platform_ != Platform.DEFAULT_3.getNumber()) {
                size += CodedOutputStream.computeEnumSize(6, platform_);
            }
            if (!artifactName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getArtifactName());
            }
            if (!artifactVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getArtifactVersion());
            }
            if (appMode_ != AppMode.DEFAULT_4.getNumber()) {
                size += CodedOutputStream.computeEnumSize(9, appMode_);
            }
            if (!launchId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getLaunchId());
            }
            if (!mpScene_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, getMpScene());
            }
            if (appStartMode_ != AppStartMode.DEFAULT_5.getNumber()) {
                size += CodedOutputStream.computeEnumSize(12, appStartMode_);
            }
            if (!buildVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(13, getBuildVersion());
            }
            if (eventSeqIdInSession_ != 0) {
                size += CodedOutputStream.computeInt32Size(14, eventSeqIdInSession_);
            }
            if (darkMode_) {
                // computeBoolSize(15, true) is 1 tag byte plus 1 value byte, 2 in total.
                size += CodedOutputStream.computeBoolSize(15, darkMode_);
            }
            if (!startupId_.isEmpty()) {
                // Field 16 needs a two-byte tag because (16 << 3) | 2 = 130 is above 127. A
                // startup id of "ab" therefore costs 2 + 1 + 2 = 5 bytes.
                size += CodedOutputStream.computeStringSize(16, getStartupId());
            }
            if (!buildId_.isEmpty()) {
                // Fields 1001 and up also have two-byte tags. A build id of "42" costs 2 + 1 + 2 =
                // 5 bytes.
                size += CodedOutputStream.computeStringSize(BUILD_ID_FIELD_NUMBER, getBuildId());
            }
            if (!package_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(PACKAGE_FIELD_NUMBER, getPackage());
            }
            if (!appName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(APP_NAME_FIELD_NUMBER, getAppName());
            }
            if (!sdkName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(SDK_NAME_FIELD_NUMBER, getSdkName());
            }
            if (!sdkVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(SDK_VERSION_FIELD_NUMBER, getSdkVersion());
            }
            if (environment_ != Environment2.DEFAULT_2.getNumber()) {
                // Counted only when environment_ is not 0.
                size += CodedOutputStream.computeEnumSize(ENVIRONMENT_FIELD_NUMBER, environment_);
            }
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public String getSessionId() {
            return sessionId_;
        }

        @Override
        public ByteString getSessionIdBytes() {
            return ByteString.copyFromUtf8(sessionId_);
        }

        @Override
        public String getStartupId() {
            return startupId_;
        }

        @Override
        public ByteString getStartupIdBytes() {
            return ByteString.copyFromUtf8(startupId_);
        }

        @Override
        public String getTrackerVersion() {
            return trackerVersion_;
        }

        @Override
        public ByteString getTrackerVersionBytes() {
            return ByteString.copyFromUtf8(trackerVersion_);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // done is shared by the VISIT case, where it is still false when read, and by the
            // parse loop.
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AppInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new AppInfoBuilder();
                case VISIT:
                    {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        AppInfo other = (AppInfo) arg1;
                        // Each enum and int is copied into locals so the presence flag and the
                        // value come from the same read.
                        int nameTracker = nameTracker_;
                        boolean hasNameTracker = nameTracker != 0;
                        int otherNameTracker = other.nameTracker_;
                        nameTracker_ = visitor.visitInt(hasNameTracker, nameTracker, otherNameTracker != 0, otherNameTracker);
                        appVersion_ = visitor.visitString(!appVersion_.isEmpty(), appVersion_, !other.appVersion_.isEmpty(), other.appVersion_);
                        trackerVersion_ = visitor.visitString(!trackerVersion_.isEmpty(), trackerVersion_, !other.trackerVersion_.isEmpty(), other.trackerVersion_);
                        sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_, !other.sessionId_.isEmpty(), other.sessionId_);
                        appMarket_ = visitor.visitString(!appMarket_.isEmpty(), appMarket_, !other.appMarket_.isEmpty(), other.appMarket_);
                        int platform = platform_;
                        boolean hasPlatform = platform != 0;
                        int otherPlatform = other.platform_;
                        platform_ = visitor.visitInt(hasPlatform, platform, otherPlatform != 0, otherPlatform);
                        artifactName_ = visitor.visitString(!artifactName_.isEmpty(), artifactName_, !other.artifactName_.isEmpty(), other.artifactName_);
                        artifactVersion_ = visitor.visitString(!artifactVersion_.isEmpty(), artifactVersion_, !other.artifactVersion_.isEmpty(), other.artifactVersion_);
                        int appMode = appMode_;
                        boolean hasAppMode = appMode != 0;
                        int otherAppMode = other.appMode_;
                        appMode_ = visitor.visitInt(hasAppMode, appMode, otherAppMode != 0, otherAppMode);
                        launchId_ = visitor.visitString(!launchId_.isEmpty(), launchId_, !other.launchId_.isEmpty(), other.launchId_);
                        mpScene_ = visitor.visitString(!mpScene_.isEmpty(), mpScene_, !other.mpScene_.isEmpty(), other.mpScene_);
                        int appStartMode = appStartMode_;
                        boolean hasAppStartMode = appStartMode != 0;
                        int otherAppStartMode = other.appStartMode_;
                        appStartMode_ = visitor.visitInt(hasAppStartMode, appStartMode, otherAppStartMode != 0, otherAppStartMode);
                        buildVersion_ = visitor.visitString(!buildVersion_.isEmpty(), buildVersion_, !other.buildVersion_.isEmpty(), other.buildVersion_);
                        int eventSeqIdInSession = eventSeqIdInSession_;
                        boolean hasEventSeqIdInSession = eventSeqIdInSession != 0;
                        int otherEventSeqIdInSession = other.eventSeqIdInSession_;
                        eventSeqIdInSession_ = visitor.visitInt(hasEventSeqIdInSession, eventSeqIdInSession, otherEventSeqIdInSession != 0, otherEventSeqIdInSession);
                        boolean darkMode = darkMode_;
                        boolean otherDarkMode = other.darkMode_;
                        // Passes the boolean itself as its presence flag, so false on either side
                        // counts as unset.
                        darkMode_ = visitor.visitBoolean(darkMode, darkMode, otherDarkMode, otherDarkMode);
                        startupId_ = visitor.visitString(!startupId_.isEmpty(), startupId_, !other.startupId_.isEmpty(), other.startupId_);
                        buildId_ = visitor.visitString(!buildId_.isEmpty(), buildId_, !other.buildId_.isEmpty(), other.buildId_);
                        package_ = visitor.visitString(!package_.isEmpty(), package_, !other.package_.isEmpty(), other.package_);
                        appName_ = visitor.visitString(!appName_.isEmpty(), appName_, !other.appName_.isEmpty(), other.appName_);
                        sdkName_ = visitor.visitString(!sdkName_.isEmpty(), sdkName_, !other.sdkName_.isEmpty(), other.sdkName_);
                        sdkVersion_ = visitor.visitString(!sdkVersion_.isEmpty(), sdkVersion_, !other.sdkVersion_.isEmpty(), other.sdkVersion_);
                        int environment = environment_;
                        boolean hasEnvironment = environment != 0;
                        int otherEnvironment = other.environment_;
                        // done is still false at this point, so the third argument is just
                        // otherEnvironment != 0, the same presence test as the other ints.
                        environment_ = visitor.visitInt(hasEnvironment, environment, otherEnvironment != 0 ? true : done, otherEnvironment);
                        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                        return this;
                    }
                case MERGE_FROM_STREAM:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // Each recognised tag ends with continue, which goes back to the loop
                        // test. Only the breaks for tag 0 and for a false skipField reach done =
                        // true.
                        while (!done) {
                            try {
                                try {
                                    // A tag is the field number shifted left by three, ORed with the wire type.
                                    int tag = input.readTag();
                                    switch (tag) {
                                        // End of input: break leaves the switch and reaches done =
                                        // true.
                                        case 0:
                                            break;
                                        case 8:
                                            nameTracker_ = input.readEnum();
                                            continue;
                                        case 18:
                                            appVersion_ = input.readString();
                                            continue;
                                        case 26:
                                            trackerVersion_ = input.readString();
                                            continue;
                                        case 34:
                                            sessionId_ = input.readString();
                                            continue;
                                        case 42:
                                            appMarket_ = input.readString();
                                            continue;
                                        case 48:
                                            platform_ = input.readEnum();
                                            continue;
                                        case 58:
                                            artifactName_ = input.readString();
                                            continue;
                                        case 66:
                                            artifactVersion_ = input.readString();
                                            continue;
                                        case 72:
                                            appMode_ = input.readEnum();
                                            continue;
                                        case 82:
                                            launchId_ = input.readString();
                                            continue;
                                        case 90:
                                            mpScene_ = input.readString();
                                            continue;
                                        case 96:
                                            appStartMode_ = input.readEnum();
                                            continue;
                                        case 106:
                                            buildVersion_ = input.readString();
                                            continue;
                                        case 112:
                                            eventSeqIdInSession_ = input.readInt32();
                                            continue;
                                        case 120:
                                            darkMode_ = input.readBool();
                                            continue;
                                        case 130:
                                            startupId_ = input.readString();
                                            continue;
                                        // 8010 = (1001 << 3) | 2, the build id.
                                        case 8010:
                                            buildId_ = input.readString();
                                            continue;
                                        case 8018:
                                            package_ = input.readString();
                                            continue;
                                        case 8026:
                                            appName_ = input.readString();
                                            continue;
                                        case 8034:
                                            sdkName_ = input.readString();
                                            continue;
                                        case 8042:
                                            sdkVersion_ = input.readString();
                                            continue;
                                        // 8048 = (1006 << 3) | 0, the environment enum read as a
                                        // varint.
                                        case 8048:
                                            environment_ = input.readEnum();
                                            continue;
                                        default:
                                            // Unknown tags are skipped and the loop continues; an
                                            // end-group tag breaks out and stops parsing.
                                            if (!input.skipField(tag)) {
                                                break;
                                            }
                                            continue;
                                    }
                                    // Reached only from the two breaks above.
                                    done = true;
                                } catch (InvalidProtocolBufferException e) {
                                    // Wraps with the partial AppInfo attached.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                            .setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                // The outer catch rethrows anything unchanged, including the
                                // wrapped exceptions from the inner catches.
                                throw e;
                            }
                        }
                        // After the loop, break leaves the outer switch and the method returns
                        // DEFAULT_INSTANCE.
                        break;
                    }
                // Shares the return after the switch.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked parser creation under the class lock.
                    if (PARSER == null) {
                        synchronized (AppInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Common exit for GET_DEFAULT_INSTANCE and a finished parse.
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream stream) throws IOException {
            // Writes fields in number order, 1 to 16 and then 1001 to 1006, each only when it
            // differs from its default, under the same conditions as getSerializedSize.
            if (nameTracker_ != ChannelType.DEFAULT_1.getNumber()) {
                stream.writeEnum(1, nameTracker_);
            }
            if (!appVersion_.isEmpty()) {
                stream.writeString(2, getAppVersion());
            }
            if (!trackerVersion_.isEmpty()) {
                stream.writeString(3, getTrackerVersion());
            }
            if (!sessionId_.isEmpty()) {
                stream.writeString(4, getSessionId());
            }
            if (!appMarket_.isEmpty()) {
                stream.writeString(5, getAppMarket());
            }
            if (platform_ != Platform.DEFAULT_3.getNumber()) {
                stream.writeEnum(6, platform_);
            }
            if (!artifactName_.isEmpty()) {
                stream.writeString(7, getArtifactName());
            }
            if (!artifactVersion_.isEmpty()) {
                stream.writeString(8, getArtifactVersion());
            }
            if (appMode_ != AppMode.DEFAULT_4.getNumber()) {
                stream.writeEnum(9, appMode_);
            }
            if (!launchId_.isEmpty()) {
                stream.writeString(10, getLaunchId());
            }
            if (!mpScene_.isEmpty()) {
                stream.writeString(11, getMpScene());
            }
            if (appStartMode_ != AppStartMode.DEFAULT_5.getNumber()) {
                stream.writeEnum(12, appStartMode_);
            }
            if (!buildVersion_.isEmpty()) {
                stream.writeString(13, getBuildVersion());
            }
            int eventSeqIdInSession = eventSeqIdInSession_;
            if (eventSeqIdInSession != 0) {
                stream.writeInt32(14, eventSeqIdInSession);
            }
            boolean darkMode = darkMode_;
            if (darkMode) {
                // Written only when true, so false and absent look the same on the wire.
                stream.writeBool(15, darkMode);
            }
            if (!startupId_.isEmpty()) {
                stream.writeString(16, getStartupId());
            }
            if (!buildId_.isEmpty()) {
                // The literal 1001 here equals BUILD_ID_FIELD_NUMBER, which the size code uses.
                stream.writeString(1001, getBuildId());
            }
            if (!package_.isEmpty()) {
                stream.writeString(1002, getPackage());
            }
            if (!appName_.isEmpty()) {
                stream.writeString(1003, getAppName());
            }
            if (!sdkName_.isEmpty()) {
                stream.writeString(1004, getSdkName());
            }
            if (!sdkVersion_.isEmpty()) {
                stream.writeString(1005, getSdkVersion());
            }
            if (environment_ != Environment2.DEFAULT_2.getNumber()) {
                // Written as a varint under tag 8048.
                stream.writeEnum(1006, environment_);
            }
        }

        /**
         * Builder for AppInfo. Every setter and clear calls copyOnWrite and then a public static
         * AppInfo helper; every getter reads the current instance.
         */
        public static final class AppInfoBuilder extends
                GeneratedMessageLite.Builder<AppInfo, AppInfoBuilder> implements
                AppInfoOrBuilder {

            public AppInfoBuilder setNameTracker(ChannelType value) {
                // Copies, then stores the ChannelType number; null throws.
                copyOnWrite();
                AppInfo.setNameTracker(instance, value);
                return this;
            }

            public AppInfoBuilder setNameTrackerValue(int value) {
                // Copies, then stores a raw number for field 1.
                copyOnWrite();
                AppInfo.setNameTrackerValue(instance, value);
                return this;
            }

            public AppInfoBuilder setPackage(String value) {
                // Copies, then sets the package; null becomes "".
                copyOnWrite();
                AppInfo.setPackage(instance, value);
                return this;
            }

            public AppInfoBuilder setPackageBytes(ByteString value) {
                // Copies, then sets the package from bytes, with null and UTF-8 checks.
                copyOnWrite();
                AppInfo.setPackageBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppMarket() {
                copyOnWrite();
                AppInfo.clearAppMarket(instance);
                return this;
            }

            public AppInfoBuilder setPlatform(Platform value) {
                // Copies, then stores the Platform number; null throws.
                copyOnWrite();
                AppInfo.setPlatform(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppMode() {
                copyOnWrite();
                AppInfo.clearAppMode(instance);
                return this;
            }

            public AppInfoBuilder setPlatformValue(int value) {
                // Copies, then stores a raw platform number.
                copyOnWrite();
                AppInfo.setPlatformValue(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppName() {
                copyOnWrite();
                AppInfo.clearAppName(instance);
                return this;
            }

            public AppInfoBuilder setSdkName(String value) {
                // Copies, then sets the SDK name.
                copyOnWrite();
                AppInfo.setSdkName(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppStartMode() {
                copyOnWrite();
                AppInfo.clearAppStartMode(instance);
                return this;
            }

            public AppInfoBuilder setSdkNameBytes(ByteString value) {
                // Byte form for the SDK name.
                copyOnWrite();
                AppInfo.setSdkNameBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearAppVersion() {
                copyOnWrite();
                AppInfo.clearAppVersion(instance);
                return this;
            }

            public AppInfoBuilder setSdkVersion(String value) {
                // Copies, then sets the SDK version.
                copyOnWrite();
                AppInfo.setSdkVersion(instance, value);
                return this;
            }

            public AppInfoBuilder clearArtifactName() {
                copyOnWrite();
                AppInfo.clearArtifactName(instance);
                return this;
            }

            public AppInfoBuilder setSdkVersionBytes(ByteString value) {
                // Byte form for the SDK version.
                copyOnWrite();
                AppInfo.setSdkVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearArtifactVersion() {
                copyOnWrite();
                AppInfo.clearArtifactVersion(instance);
                return this;
            }

            public AppInfoBuilder setSessionId(String value) {
                // Copies, then sets the session id.
                copyOnWrite();
                AppInfo.setSessionId(instance, value);
                return this;
            }

            public AppInfoBuilder clearBuildId() {
                copyOnWrite();
                AppInfo.clearBuildId(instance);
                return this;
            }

            public AppInfoBuilder setSessionIdBytes(ByteString value) {
                // Byte form for the session id.
                copyOnWrite();
                AppInfo.setSessionIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearBuildVersion() {
                copyOnWrite();
                AppInfo.clearBuildVersion(instance);
                return this;
            }

            public AppInfoBuilder setStartupId(String value) {
                // Copies, then sets the startup id.
                copyOnWrite();
                AppInfo.setStartupId(instance, value);
                return this;
            }

            public AppInfoBuilder clearDarkMode() {
                copyOnWrite();
                AppInfo.clearDarkMode(instance);
                return this;
            }

            public AppInfoBuilder setStartupIdBytes(ByteString value) {
                // Byte form for the startup id.
                copyOnWrite();
                AppInfo.setStartupIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearEnvironment() {
                copyOnWrite();
                AppInfo.clearEnvironment(instance);
                return this;
            }

            public AppInfoBuilder setTrackerVersion(String value) {
                // Copies, then sets the tracker version.
                copyOnWrite();
                AppInfo.setTrackerVersion(instance, value);
                return this;
            }

            public AppInfoBuilder clearEventSeqIdInSession() {
                copyOnWrite();
                AppInfo.clearEventSeqIdInSession(instance);
                return this;
            }

            public AppInfoBuilder setTrackerVersionBytes(ByteString value) {
                // Byte form for the tracker version.
                copyOnWrite();
                AppInfo.setTrackerVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder clearLaunchId() {
                copyOnWrite();
                AppInfo.clearLaunchId(instance);
                return this;
            }

            public AppInfoBuilder clearMpScene() {
                copyOnWrite();
                AppInfo.clearMpScene(instance);
                return this;
            }

            public AppInfoBuilder clearNameTracker() {
                copyOnWrite();
                AppInfo.clearNameTracker(instance);
                return this;
            }

            public AppInfoBuilder clearPackage() {
                copyOnWrite();
                AppInfo.clearPackage(instance);
                return this;
            }

            public AppInfoBuilder clearPlatform() {
                copyOnWrite();
                AppInfo.clearPlatform(instance);
                return this;
            }

            public AppInfoBuilder clearSdkName() {
                copyOnWrite();
                AppInfo.clearSdkName(instance);
                return this;
            }

            public AppInfoBuilder clearSdkVersion() {
                copyOnWrite();
                AppInfo.clearSdkVersion(instance);
                return this;
            }

            public AppInfoBuilder clearSessionId() {
                copyOnWrite();
                AppInfo.clearSessionId(instance);
                return this;
            }

            public AppInfoBuilder clearStartupId() {
                copyOnWrite();
                AppInfo.clearStartupId(instance);
                return this;
            }

            public AppInfoBuilder clearTrackerVersion() {
                copyOnWrite();
                AppInfo.clearTrackerVersion(instance);
                return this;
            }

            public AppInfoBuilder setAppMarket(String value) {
                // Copies, then sets the app market; null becomes "".
                copyOnWrite();
                AppInfo.setAppMarket(instance, value);
                return this;
            }

            public AppInfoBuilder setAppMarketBytes(ByteString value) {
                // Byte form for the app market.
                copyOnWrite();
                AppInfo.setAppMarketBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setAppMode(AppMode value) {
                // Enum form for the app mode; null throws.
                copyOnWrite();
                AppInfo.setAppMode(instance, value);
                return this;
            }

            public AppInfoBuilder setAppModeValue(int value) {
                // Raw number form for the app mode.
                copyOnWrite();
                AppInfo.setAppModeValue(instance, value);
                return this;
            }

            public AppInfoBuilder setAppName(String value) {
                // Copies, then sets the app name.
                copyOnWrite();
                AppInfo.setAppName(instance, value);
                return this;
            }

            public AppInfoBuilder setAppNameBytes(ByteString value) {
                // Byte form for the app name.
                copyOnWrite();
                AppInfo.setAppNameBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setAppStartMode(AppStartMode value) {
                // Enum form for the start mode; null throws.
                copyOnWrite();
                AppInfo.setAppStartMode(instance, value);
                return this;
            }

            @Override
            public String getAppMarket() {
                // Reads straight from the builder's current instance; this and the getters that
                // follow do not copy.
                return instance.getAppMarket();
            }

            @Override
            public ByteString getAppMarketBytes() {
                return instance.getAppMarketBytes();
            }

            @Override
            public AppMode getAppMode() {
                return instance.getAppMode();
            }

            @Override
            public int getAppModeValue() {
                return instance.getAppModeValue();
            }

            @Override
            public String getAppName() {
                return instance.getAppName();
            }

            @Override
            public ByteString getAppNameBytes() {
                return instance.getAppNameBytes();
            }

            @Override
            public AppStartMode getAppStartMode() {
                return instance.getAppStartMode();
            }

            @Override
            public int getAppStartModeValue() {
                return instance.getAppStartModeValue();
            }

            @Override
            public String getAppVersion() {
                return instance.getAppVersion();
            }

            @Override
            public ByteString getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }

            @Override
            public String getArtifactName() {
                return instance.getArtifactName();
            }

            @Override
            public ByteString getArtifactNameBytes() {
                return instance.getArtifactNameBytes();
            }

            @Override
            public String getArtifactVersion() {
                return instance.getArtifactVersion();
            }

            @Override
            public ByteString getArtifactVersionBytes() {
                return instance.getArtifactVersionBytes();
            }

            @Override
            public String getBuildId() {
                return instance.getBuildId();
            }

            @Override
            public ByteString getBuildIdBytes() {
                return instance.getBuildIdBytes();
            }

            @Override
            public String getBuildVersion() {
                return instance.getBuildVersion();
            }

            @Override
            public ByteString getBuildVersionBytes() {
                return instance.getBuildVersionBytes();
            }

            @Override
            public boolean getDarkMode() {
                return instance.getDarkMode();
            }

            @Override
            public Environment2 getEnvironment() {
                // Returns UNRECOGNIZED when the raw number is not 0 to 2.
                return instance.getEnvironment();
            }

            @Override
            public int getEnvironmentValue() {
                return instance.getEnvironmentValue();
            }

            @Override
            public int getEventSeqIdInSession() {
                return instance.getEventSeqIdInSession();
            }

            @Override
            public String getLaunchId() {
                return instance.getLaunchId();
            }

            @Override
            public ByteString getLaunchIdBytes() {
                return instance.getLaunchIdBytes();
            }

            @Override
            public String getMpScene() {
                return instance.getMpScene();
            }

            @Override
            public ByteString getMpSceneBytes() {
                return instance.getMpSceneBytes();
            }

            @Override
            public ChannelType getNameTracker() {
                // Returns UNRECOGNIZED when the raw number is outside 0 to 10.
                return instance.getNameTracker();
            }

            @Override
            public int getNameTrackerValue() {
                return instance.getNameTrackerValue();
            }

            @Override
            public String getPackage() {
                return instance.getPackage();
            }

            @Override
            public ByteString getPackageBytes() {
                return instance.getPackageBytes();
            }

            @Override
            public Platform getPlatform() {
                // Returns UNRECOGNIZED when the raw number is outside 0 to 9.
                return instance.getPlatform();
            }

            @Override
            public int getPlatformValue() {
                return instance.getPlatformValue();
            }

            @Override
            public String getSdkName() {
                return instance.getSdkName();
            }

            @Override
            public ByteString getSdkNameBytes() {
                return instance.getSdkNameBytes();
            }

            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }

            @Override
            public ByteString getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }

            @Override
            public String getSessionId() {
                return instance.getSessionId();
            }

            @Override
            public ByteString getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }

            @Override
            public String getStartupId() {
                return instance.getStartupId();
            }

            @Override
            public ByteString getStartupIdBytes() {
                return instance.getStartupIdBytes();
            }

            @Override
            public String getTrackerVersion() {
                return instance.getTrackerVersion();
            }

            @Override
            public ByteString getTrackerVersionBytes() {
                return instance.getTrackerVersionBytes();
            }

            public AppInfoBuilder setAppStartModeValue(int value) {
                // Raw number form for the start mode.
                copyOnWrite();
                AppInfo.setAppStartModeValue(instance, value);
                return this;
            }

            public AppInfoBuilder setAppVersion(String value) {
                // Copies, then sets the app version.
                copyOnWrite();
                AppInfo.setAppVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setAppVersionBytes(ByteString value) {
                // Byte form for the app version.
                copyOnWrite();
                AppInfo.setAppVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactName(String value) {
                // Copies, then sets the artifact name.
                copyOnWrite();
                AppInfo.setArtifactName(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactNameBytes(ByteString value) {
                // Byte form for the artifact name.
                copyOnWrite();
                AppInfo.setArtifactNameBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactVersion(String value) {
                // Copies, then sets the artifact version.
                copyOnWrite();
                AppInfo.setArtifactVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setArtifactVersionBytes(ByteString value) {
                // Byte form for the artifact version.
                copyOnWrite();
                AppInfo.setArtifactVersionBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildId(String value) {
                // Copies, then sets the build id.
                copyOnWrite();
                AppInfo.setBuildId(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildIdBytes(ByteString value) {
                // Byte form for the build id.
                copyOnWrite();
                AppInfo.setBuildIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildVersion(String value) {
                // The String argument selects the String overload of AppInfo.setBuildVersion.
                copyOnWrite();
                AppInfo.setBuildVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setBuildVersionBytes(ByteString value) {
                copyOnWrite();
                // The ByteString argument selects the other setBuildVersion overload, which goes
                // to the byte setter with its null and UTF-8 checks.
                AppInfo.setBuildVersion(instance, value);
                return this;
            }

            public AppInfoBuilder setDarkMode(boolean value) {
                copyOnWrite();
                // Copies, then sets dark mode.
                AppInfo.setDarkMode(instance, value);
                return this;
            }

            public AppInfoBuilder setEnvironment(Environment2 value) {
                copyOnWrite();
                // Enum form for the environment; null throws.
                AppInfo.setEnvironment(instance, value);
                return this;
            }

            public AppInfoBuilder setEnvironmentValue(int value) {
                copyOnWrite();
                // Raw number form for the environment.
                AppInfo.setEnvironmentValue(instance, value);
                return this;
            }

            public AppInfoBuilder setEventSeqIdInSession(int value) {
                copyOnWrite();
                // Copies, then sets field 14.
                AppInfo.setEventSeqIdInSession(instance, value);
                return this;
            }

            public AppInfoBuilder setLaunchId(String value) {
                // Copies, then sets the launch id.
                copyOnWrite();
                AppInfo.setLaunchId(instance, value);
                return this;
            }

            public AppInfoBuilder setLaunchIdBytes(ByteString value) {
                // Byte form for the launch id.
                copyOnWrite();
                AppInfo.setLaunchIdBytes(instance, value);
                return this;
            }

            public AppInfoBuilder setMpScene(String value) {
                // Copies, then sets the scene string.
                copyOnWrite();
                AppInfo.setMpScene(instance, value);
                return this;
            }

            public AppInfoBuilder setMpSceneBytes(ByteString value) {
                // Byte form for the scene string.
                copyOnWrite();
                AppInfo.setMpSceneBytes(instance, value);
                return this;
            }

            private AppInfoBuilder() {
                // Private, so builders come only from newBuilder or from NEW_BUILDER in
                // dynamicMethod; each starts from the shared default.
                super(AppInfo.getDefaultInstance());
            }
        }
    }

    /**
     * Declares a String and ByteString accessor pair for a text value.
     */
    public interface TextOrBuilder extends MessageLiteOrBuilder {
        ByteString getTextBytes();

        String getText();
    }

    /**
     * Declares a String and ByteString accessor pair for a type value.
     */
    public interface Field1016MessageOrBuilder extends MessageLiteOrBuilder {
        ByteString getTypeBytes();

        String getType();
    }

    /**
     * Read-only accessor set for AppInfo and its builder. Each enum field has both a typed getter
     * and a raw-number ...Value getter.
     */
    public interface AppInfoOrBuilder extends MessageLiteOrBuilder {
        String getAppMarket();

        ByteString getAppMarketBytes();

        AppMode getAppMode();

        int getAppModeValue();

        String getAppName();

        ByteString getAppNameBytes();

        AppStartMode getAppStartMode();

        int getAppStartModeValue();

        String getAppVersion();

        ByteString getAppVersionBytes();

        String getArtifactName();

        ByteString getArtifactNameBytes();

        String getArtifactVersion();

        ByteString getArtifactVersionBytes();

        String getBuildId();

        ByteString getBuildIdBytes();

        String getBuildVersion();

        ByteString getBuildVersionBytes();

        boolean getDarkMode();

        Environment2 getEnvironment();

        int getEnvironmentValue();

        int getEventSeqIdInSession();

        String getLaunchId();

        ByteString getLaunchIdBytes();

        String getMpScene();

        ByteString getMpSceneBytes();

        ChannelType getNameTracker();

        int getNameTrackerValue();

        String getPackage();

        ByteString getPackageBytes();

        Platform getPlatform();

        int getPlatformValue();

        String getSdkName();

        ByteString getSdkNameBytes();

        String getSdkVersion();

        ByteString getSdkVersionBytes();

        String getSessionId();

        ByteString getSessionIdBytes();

        String getStartupId();

        ByteString getStartupIdBytes();

        String getTrackerVersion();

        ByteString getTrackerVersionBytes();
    }


	/**
	 * Wire enum with numbers 0 to 5, plus UNRECOGNIZED for numbers that forNumber does not map.
	 */
	public enum LoginRole implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_7(0),
		LOGIN_ROLE_VISITOR(1),
		LOGIN_ROLE_LOGOUT(2),
		LOGIN_ROLE_LOGIN(3),
		LOGIN_ROLE_VISITOR_PRELOADED(4),
		LOGIN_ROLE_VISITOR_NONPRELOADED(5),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_7 = 0;
		 */
		public static final int DEFAULT_7_VALUE = 0;
		/**
		 * LOGIN_ROLE_VISITOR = 1;
		 */
		public static final int LOGIN_ROLE_VISITOR_VALUE = 1;
		/**
		 * LOGIN_ROLE_LOGOUT = 2;
		 */
		public static final int LOGIN_ROLE_LOGOUT_VALUE = 2;
		/**
		 * LOGIN_ROLE_LOGIN = 3;
		 */
		public static final int LOGIN_ROLE_LOGIN_VALUE = 3;
		/**
		 * LOGIN_ROLE_VISITOR_PRELOADED = 4;
		 */
		public static final int LOGIN_ROLE_VISITOR_PRELOADED_VALUE = 4;
		/**
		 * LOGIN_ROLE_VISITOR_NONPRELOADED = 5;
		 */
		public static final int LOGIN_ROLE_VISITOR_NONPRELOADED_VALUE = 5;


		@Override
		public final int getNumber() {
			// Returns the number passed to the constructor; for UNRECOGNIZED that is -1.
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static LoginRole valueOf(int value) {
			// Kept for compatibility; it gives the same result as forNumber, including null for
			// unknown numbers.
			return forNumber(value);
		}

		public static LoginRole forNumber(int value) {
			// Only 0 to 5 map to a constant. Any other number, including -1, returns null, so
			// callers must handle null or substitute UNRECOGNIZED.
			switch (value) {
				case 0: return DEFAULT_7;
				case 1: return LOGIN_ROLE_VISITOR;
				case 2: return LOGIN_ROLE_LOGOUT;
				case 3: return LOGIN_ROLE_LOGIN;
				case 4: return LOGIN_ROLE_VISITOR_PRELOADED;
				case 5: return LOGIN_ROLE_VISITOR_NONPRELOADED;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<LoginRole>
			internalGetValueMap() {
			// Exposes the lookup map protobuf-lite uses to turn wire numbers into constants.
			return internalValueMap;
		}
		/**
		 * Each lookup delegates to forNumber, so unknown numbers give null here too.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				LoginRole> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<LoginRole>() {
						@Override
						public LoginRole findValueByNumber(int number) {
							return LoginRole.forNumber(number);
						}
					};

		/**
		 * The wire number of each constant, fixed at construction.
		 */
		private final int value;

		private LoginRole(int value) {
			this.value = value;
		}
	}

	/**
	 * Wire enum with numbers 0 to 2, plus UNRECOGNIZED.
	 */
	public enum CustomerType implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_6(0),
		new_customer(1),
		old_customer(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_6 = 0;
		 */
		public static final int DEFAULT_6_VALUE = 0;
		/**
		 * new_customer = 1;
		 */
		public static final int new_customer_VALUE = 1;
		/**
		 * old_customer = 2;
		 */
		public static final int old_customer_VALUE = 2;


		@Override
		public final int getNumber() {
			// Returns the constructor's number; UNRECOGNIZED gives -1.
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static CustomerType valueOf(int value) {
			return forNumber(value);
		}

		public static CustomerType forNumber(int value) {
			// Maps 0 to 2; every other number returns null.
			switch (value) {
				case 0: return DEFAULT_6;
				case 1: return new_customer;
				case 2: return old_customer;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<CustomerType>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lookup map backed by forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				CustomerType> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<CustomerType>() {
						@Override
						public CustomerType findValueByNumber(int number) {
							return CustomerType.forNumber(number);
						}
					};

		private final int value;

		private CustomerType(int value) {
			this.value = value;
		}
	}

	/**
	 * Wire enum for AppInfo field 12. DEFAULT_5 is 0, the number writeTo leaves out.
	 */
	public enum AppStartMode implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_5(0),
		APP_START_MODE_COLD(1),
		APP_START_MODE_HOT(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_5 = 0;
		 */
		public static final int DEFAULT_5_VALUE = 0;
		/**
		 * APP_START_MODE_COLD = 1;
		 */
		public static final int APP_START_MODE_COLD_VALUE = 1;
		/**
		 * APP_START_MODE_HOT = 2;
		 */
		public static final int APP_START_MODE_HOT_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static AppStartMode valueOf(int value) {
			return forNumber(value);
		}

		public static AppStartMode forNumber(int value) {
			// Maps 0 to 2; other numbers return null, which AppInfo.getAppStartMode turns into
			// UNRECOGNIZED.
			switch (value) {
				case 0: return DEFAULT_5;
				case 1: return APP_START_MODE_COLD;
				case 2: return APP_START_MODE_HOT;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<AppStartMode>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lookup map backed by forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				AppStartMode> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<AppStartMode>() {
						@Override
						public AppStartMode findValueByNumber(int number) {
							return AppStartMode.forNumber(number);
						}
					};

		private final int value;

		private AppStartMode(int value) {
			this.value = value;
		}
	}

	/**
	 * Wire enum for AppInfo field 9. DEFAULT_4 is 0 and is not serialised.
	 */
	public enum AppMode implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_4(0),
		APP_OS_MODE_NORMAL(1),
		APP_OS_MODE_SILENT(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_4 = 0;
		 */
		public static final int DEFAULT_4_VALUE = 0;
		/**
		 * APP_OS_MODE_NORMAL = 1;
		 */
		public static final int APP_OS_MODE_NORMAL_VALUE = 1;
		/**
		 * APP_OS_MODE_SILENT = 2;
		 */
		public static final int APP_OS_MODE_SILENT_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static AppMode valueOf(int value) {
			return forNumber(value);
		}

		public static AppMode forNumber(int value) {
			// Maps 0 to 2; other numbers return null.
			switch (value) {
				case 0: return DEFAULT_4;
				case 1: return APP_OS_MODE_NORMAL;
				case 2: return APP_OS_MODE_SILENT;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<AppMode>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lookup map backed by forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				AppMode> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<AppMode>() {
						@Override
						public AppMode findValueByNumber(int number) {
							return AppMode.forNumber(number);
						}
					};

		private final int value;

		private AppMode(int value) {
			this.value = value;
		}
	}

	/**
	 * Wire enum for AppInfo field 6, numbers 0 to 9. DEFAULT_3 is 0 and is not serialised.
	 */
	public enum Platform implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_3(0),
		iOS(1),
		Android(2),
		ReactNative(3),
		MobileBrowser(4),
		WechatBrowser(5),
		WechatMiniProgram(6),
		PC(7),
		iOSBrowser(8),
		AndroidBrowser(9),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_3 = 0;
		 */
		public static final int DEFAULT_3_VALUE = 0;
		/**
		 * iOS = 1;
		 */
		public static final int iOS_VALUE = 1;
		/**
		 * Android = 2;
		 */
		public static final int Android_VALUE = 2;
		/**
		 * ReactNative = 3;
		 */
		public static final int ReactNative_VALUE = 3;
		/**
		 * MobileBrowser = 4;
		 */
		public static final int MobileBrowser_VALUE = 4;
		/**
		 * WechatBrowser = 5;
		 */
		public static final int WechatBrowser_VALUE = 5;
		/**
		 * WechatMiniProgram = 6;
		 */
		public static final int WechatMiniProgram_VALUE = 6;
		/**
		 * PC = 7;
		 */
		public static final int PC_VALUE = 7;
		/**
		 * iOSBrowser = 8;
		 */
		public static final int iOSBrowser_VALUE = 8;
		/**
		 * AndroidBrowser = 9;
		 */
		public static final int AndroidBrowser_VALUE = 9;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static Platform valueOf(int value) {
			return forNumber(value);
		}

		public static Platform forNumber(int value) {
			// Maps 0 to 9; other numbers return null, so AppInfo.getPlatform reports UNRECOGNIZED
			// for them.
			switch (value) {
				case 0: return DEFAULT_3;
				case 1: return iOS;
				case 2: return Android;
				case 3: return ReactNative;
				case 4: return MobileBrowser;
				case 5: return WechatBrowser;
				case 6: return WechatMiniProgram;
				case 7: return PC;
				case 8: return iOSBrowser;
				case 9: return AndroidBrowser;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<Platform>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lookup map backed by forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				Platform> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
						@Override
						public Platform findValueByNumber(int number) {
							return Platform.forNumber(number);
						}
					};

		private final int value;

		private Platform(int value) {
			this.value = value;
		}
	}

	/**
	 * Wire enum for AppInfo field 1006. DEFAULT_2 is 0 and is not serialised.
	 */
	public enum Environment2 implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_2(0),
		ENVIRONMENT_DEVELOP(1),
		ENVIRONMENT_RELEASE(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_2 = 0;
		 */
		public static final int DEFAULT_2_VALUE = 0;
		/**
		 * ENVIRONMENT_DEVELOP = 1;
		 */
		public static final int ENVIRONMENT_DEVELOP_VALUE = 1;
		/**
		 * ENVIRONMENT_RELEASE = 2;
		 */
		public static final int ENVIRONMENT_RELEASE_VALUE = 2;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static Environment2 valueOf(int value) {
			return forNumber(value);
		}

		public static Environment2 forNumber(int value) {
			// Maps 0 to 2; other numbers return null.
			switch (value) {
				case 0: return DEFAULT_2;
				case 1: return ENVIRONMENT_DEVELOP;
				case 2: return ENVIRONMENT_RELEASE;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<Environment2>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lookup map backed by forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				Environment2> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<Environment2>() {
						@Override
						public Environment2 findValueByNumber(int number) {
							return Environment2.forNumber(number);
						}
					};

		private final int value;

		private Environment2(int value) {
			this.value = value;
		}
	}

	/**
	 * Wire enum for AppInfo field 1, numbers 0 to 10. DEFAULT_1 is 0 and is not serialised.
	 */
	public enum ChannelType implements com.google.protobuf.Internal.EnumLite {
		DEFAULT_1(0),
		iOST(1),
		andrT(2),
		rnT(3),
		mpT(4),
		wapT(5),
		wxmpT(6),
		bdmpT(7),
		ttmpT(8),
		qqmpT(9),
		apmpT(10),
		UNRECOGNIZED(-1),
		;

		/**
		 * DEFAULT_1 = 0;
		 */
		public static final int DEFAULT_1_VALUE = 0;
		/**
		 * iOST = 1;
		 */
		public static final int iOST_VALUE = 1;
		/**
		 * andrT = 2;
		 */
		public static final int andrT_VALUE = 2;
		/**
		 * rnT = 3;
		 */
		public static final int rnT_VALUE = 3;
		/**
		 * mpT = 4;
		 */
		public static final int mpT_VALUE = 4;
		/**
		 * wapT = 5;
		 */
		public static final int wapT_VALUE = 5;
		/**
		 * wxmpT = 6;
		 */
		public static final int wxmpT_VALUE = 6;
		/**
		 * bdmpT = 7;
		 */
		public static final int bdmpT_VALUE = 7;
		/**
		 * ttmpT = 8;
		 */
		public static final int ttmpT_VALUE = 8;
		/**
		 * qqmpT = 9;
		 */
		public static final int qqmpT_VALUE = 9;
		/**
		 * apmpT = 10;
		 */
		public static final int apmpT_VALUE = 10;


		@Override
		public final int getNumber() {
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static ChannelType valueOf(int value) {
			return forNumber(value);
		}

		public static ChannelType forNumber(int value) {
			// Maps 0 to 10; other numbers return null, so AppInfo.getNameTracker reports
			// UNRECOGNIZED for them.
			switch (value) {
				case 0: return DEFAULT_1;
				case 1: return iOST;
				case 2: return andrT;
				case 3: return rnT;
				case 4: return mpT;
				case 5: return wapT;
				case 6: return wxmpT;
				case 7: return bdmpT;
				case 8: return ttmpT;
				case 9: return qqmpT;
				case 10: return apmpT;
				default: return null;
			}
		}

		public static com.google.protobuf.Internal.EnumLiteMap<ChannelType>
			internalGetValueMap() {
			return internalValueMap;
		}
		/**
		 * Lookup map backed by forNumber.
		 */
		private static final com.google.protobuf.Internal.EnumLiteMap<
				ChannelType> internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<ChannelType>() {
						@Override
						public ChannelType findValueByNumber(int number) {
							return ChannelType.forNumber(number);
						}
					};

		/**
		 * Wire number of each constant, set by the private constructor.
		 */
		private final int value;

		private ChannelType(int value) {
			this.value = value;
		}
	}
}
