/*
 * Defines three protobuf-lite message types (ChatMessage, Ack, Auth) and the read-only interfaces
 * that each message shares with its builder. Every message has an immutable shared default
 * instance, built in a static block, and a lazily created parser. Builders start from that default
 * and call copyOnWrite before each change, then forward to the message's private setters. writeTo
 * and getSerializedSize emit only fields that differ from their defaults, in ascending
 * field-number order. The static parseFrom helpers pass the default instance to
 * GeneratedMessageLite, which calls dynamicMethod with MERGE_FROM_STREAM to decode tags into the
 * fields.
 */
package app.session.proto;

import java.io.IOException;
import java.util.Objects;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import com.google.protobuf.AbstractMessageLite;
import app.session.proto.AlphaProto.Payload;
import app.session.proto.device.AppProtos.Attachment;

/**
 * Holder class with no state of its own; every member is a nested message type or interface, so
 * callers refer to them as AppProtos.ChatMessage, AppProtos.Ack and AppProtos.Auth.
 */
public final class AppProtos {

/**
 * Read-only accessors shared by ChatMessage and its Builder, so code that only reads fields can
 * accept either object. For field 3 the accessors are getAuthor2 and getAvatarUrlBytes, for field
 * 6 getContent and getContentBytes2, and for field 8 getExtra2 and getExtraBytes.
 */
public interface ChatMessageOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ChatMessage)
    MessageLiteOrBuilder {

  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   * @return The id.
   */
  String getLabel();
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  ByteString
      getLabelBytes();

  /**
   * 消息时间
   *
   * <code>uint64 timestamp = 2;</code>
   * @return The timestamp.
   */
  long getCreatedAt();

  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   * @return The author.
   */
  String getAuthor2();
  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   * @return The bytes for author.
   */
  ByteString
      getAvatarUrlBytes();

  /**
   * <code>string room = 4;</code>
   * @return The room.
   */
  String getRoom();
  /**
   * <code>string room = 4;</code>
   * @return The bytes for room.
   */
  ByteString
      getRoomBytes();

  /**
   * <code>string recipient = 5;</code>
   * @return The recipient.
   */
  String getRecipient();
  /**
   * <code>string recipient = 5;</code>
   * @return The bytes for recipient.
   */
  ByteString
      getRecipientBytes();

  /**
   * 内容
   *
   * <code>string content = 6;</code>
   * @return The content.
   */
  String getContent();
  /**
   * 内容
   *
   * <code>string content = 6;</code>
   * @return The bytes for content.
   */
  ByteString
      getContentBytes2();

  /**
   * *内容类型
   *
   * <code>int32 content_type = 7;</code>
   * @return The contentType.
   */
  int getContentType();

  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   * @return The extra.
   */
  String getExtra2();
  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   * @return The bytes for extra.
   */
  ByteString
      getExtraBytes();

  /**
   * 是否删除
   *
   * <code>bool deleted = 9;</code>
   * @return The deleted.
   */
  boolean isDeleted();

  /**
   * <code>.Payload payload = 10;</code>
   * @return Whether the payload field is set.
   */
  boolean hasPayload();
  /**
   * <code>.Payload payload = 10;</code>
   * @return The payload.
   */
  Payload getPayload();
}

/**
 * <pre>
 *  消息体
 * </pre>
 *
 * Protobuf type {@code ChatMessage}
 */
public  static final class ChatMessage extends
    GeneratedMessageLite<
            ChatMessage, ChatMessage.Builder> implements
    // @@protoc_insertion_point(message_implements:ChatMessage)
    ChatMessageOrBuilder {
  /**
   * Every string field starts as "" rather than null, because writeTo, getSerializedSize and the
   * VISIT branch call isEmpty() on them with no null check. The numeric and boolean fields rely on
   * Java's 0 and false defaults, and payload_ stays null, which hasPayload reports as unset.
   */
  private ChatMessage() {
    id_ = "";
    author_ = "";
    room_ = "";
    recipient_ = "";
    content_ = "";
    extra_ = "";
  }
  /**
   * Each *_FIELD_NUMBER constant is the number passed to the CodedOutputStream calls in writeTo.
   * The MERGE_FROM_STREAM tags are built from these numbers, so changing one constant without the
   * matching tag would break decoding of that field.
   */
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Holds field 1, which getLabel returns. It is never null: the constructor sets it to "", and
   * both setters reject null before they assign.
   */
  private String id_;
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   * @return The id.
   */
  @java.lang.Override
  public String getLabel() {
    return id_;
  }
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  @java.lang.Override
  public ByteString
      getLabelBytes() {
    // Encodes the string to UTF-8 on every call and keeps no cached ByteString, so repeated calls
    // each do the conversion again.
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    // A null argument throws NullPointerException before the assignment, so id_ keeps its previous
    // value and the non-null invariant holds.
    Objects.requireNonNull(value);

    id_ = value;
  }
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   */
  private void clearId() {

    // Resets to the default instance's value, which the constructor made "". An empty id is then
    // skipped by writeTo and counted as zero bytes by getSerializedSize.
    id_ = getDefaultInstance().getLabel();
  }
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Throws IllegalArgumentException when the bytes are not valid UTF-8, so id_ only receives a
    // string that came from a clean decode. The check runs before the field is touched.
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Holds the uint64 field 2 in a signed Java long. Values at or above 2^63 show up as negative
   * numbers in Java but keep the same 64 bits on the wire; for example, 2^63 reads back as
   * Long.MIN_VALUE.
   */
  private long timestamp_;
  /**
   * 消息时间
   *
   * <code>uint64 timestamp = 2;</code>
   * @return The timestamp.
   */
  @java.lang.Override
  public long getCreatedAt() {
    return timestamp_;
  }
  /**
   * 消息时间
   *
   * <code>uint64 timestamp = 2;</code>
   * @param value The timestamp to set.
   */
  private void setTimestamp(long value) {

    // Accepts any long with no range check. Zero is the same as unset: writeTo omits it, so a
    // message whose timestamp was set to 0 encodes like one that was never set.
    timestamp_ = value;
  }
  /**
   * 消息时间
   *
   * <code>uint64 timestamp = 2;</code>
   */
  private void clearTimestamp() {

    timestamp_ = 0L;
  }

  public static final int AUTHOR_FIELD_NUMBER = 3;
  /**
   * Holds field 3. getAuthor2 returns it and getAvatarUrlBytes returns its UTF-8 bytes. Like the
   * other string fields, it is kept non-null by the constructor and by requireNonNull in both
   * setters.
   */
  private String author_;
  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   * @return The author.
   */
  @java.lang.Override
  public String getAuthor2() {
    return author_;
  }
  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   * @return The bytes for author.
   */
  @java.lang.Override
  public ByteString
      getAvatarUrlBytes() {
    return ByteString.copyFromUtf8(author_);
  }
  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   * @param value The author to set.
   */
  private void setAuthor(
      String value) {
    Objects.requireNonNull(value);

    author_ = value;
  }
  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   */
  private void clearAuthor() {

    // Restores the default instance's author value, which is "", so the field drops out of the
    // encoded output.
    author_ = getDefaultInstance().getAuthor2();
  }
  /**
   * 成员信息
   *
   * <code>string author = 3;</code>
   * @param value The bytes for author to set.
   */
  private void setAuthorBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    author_ = value.toStringUtf8();

  }

  public static final int ROOM_FIELD_NUMBER = 4;
  /**
   * Holds field 4 (room). It follows the same non-null, empty-means-absent rule as the other
   * string fields.
   */
  private String room_;
  /**
   * <code>string room = 4;</code>
   * @return The room.
   */
  @java.lang.Override
  public String getRoom() {
    return room_;
  }
  /**
   * <code>string room = 4;</code>
   * @return The bytes for room.
   */
  @java.lang.Override
  public ByteString
      getRoomBytes() {
    return ByteString.copyFromUtf8(room_);
  }
  /**
   * <code>string room = 4;</code>
   * @param value The room to set.
   */
  private void setRoom(
      String value) {
    Objects.requireNonNull(value);

    room_ = value;
  }
  /**
   * <code>string room = 4;</code>
   */
  private void clearRoom() {

    // Cleared through getRoom() on the default instance rather than a literal "", so the reset
    // value always matches what a fresh message holds.
    room_ = getDefaultInstance().getRoom();
  }
  /**
   * <code>string room = 4;</code>
   * @param value The bytes for room to set.
   */
  private void setRoomBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    room_ = value.toStringUtf8();

  }

  public static final int RECIPIENT_FIELD_NUMBER = 5;
  /**
   * Holds field 5 (recipient). An empty string is never written, so a receiver cannot tell an
   * empty recipient from one that was never set.
   */
  private String recipient_;
  /**
   * <code>string recipient = 5;</code>
   * @return The recipient.
   */
  @java.lang.Override
  public String getRecipient() {
    return recipient_;
  }
  /**
   * <code>string recipient = 5;</code>
   * @return The bytes for recipient.
   */
  @java.lang.Override
  public ByteString
      getRecipientBytes() {
    return ByteString.copyFromUtf8(recipient_);
  }
  /**
   * <code>string recipient = 5;</code>
   * @param value The recipient to set.
   */
  private void setRecipient(
      String value) {
    Objects.requireNonNull(value);

    recipient_ = value;
  }
  /**
   * <code>string recipient = 5;</code>
   */
  private void clearRecipient() {

    recipient_ = getDefaultInstance().getRecipient();
  }
  /**
   * <code>string recipient = 5;</code>
   * @param value The bytes for recipient to set.
   */
  private void setRecipientBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    recipient_ = value.toStringUtf8();

  }

  public static final int CONTENT_FIELD_NUMBER = 6;
  /**
   * Holds field 6. getContent returns it and getContentBytes2 returns its UTF-8 bytes.
   */
  private String content_;
  /**
   * 内容
   *
   * <code>string content = 6;</code>
   * @return The content.
   */
  @java.lang.Override
  public String getContent() {
    return content_;
  }
  /**
   * 内容
   *
   * <code>string content = 6;</code>
   * @return The bytes for content.
   */
  @java.lang.Override
  public ByteString
      getContentBytes2() {
    return ByteString.copyFromUtf8(content_);
  }
  /**
   * 内容
   *
   * <code>string content = 6;</code>
   * @param value The content to set.
   */
  private void setContent(
      String value) {
    Objects.requireNonNull(value);

    content_ = value;
  }
  /**
   * 内容
   *
   * <code>string content = 6;</code>
   */
  private void clearContent() {

    content_ = getDefaultInstance().getContent();
  }
  /**
   * 内容
   *
   * <code>string content = 6;</code>
   * @param value The bytes for content to set.
   */
  private void setContentBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    content_ = value.toStringUtf8();

  }

  public static final int CONTENT_TYPE_FIELD_NUMBER = 7;
  /**
   * Holds field 7 as a signed int32. A negative value is written sign-extended to 64 bits, so it
   * costs ten varint bytes: for -1, computeInt32Size gives 1 tag byte plus 10 bytes, which is 11.
   */
  private int contentType_;
  /**
   * *内容类型
   *
   * <code>int32 content_type = 7;</code>
   * @return The contentType.
   */
  @java.lang.Override
  public int getContentType() {
    return contentType_;
  }
  /**
   * *内容类型
   *
   * <code>int32 content_type = 7;</code>
   * @param value The contentType to set.
   */
  private void setContentType(int value) {

    contentType_ = value;
  }
  /**
   * *内容类型
   *
   * <code>int32 content_type = 7;</code>
   */
  private void clearContentType() {

    contentType_ = 0;
  }

  public static final int EXTRA_FIELD_NUMBER = 8;
  /**
   * Holds field 8. getExtra2 returns it and getExtraBytes returns its bytes; an empty string is
   * treated as absent.
   */
  private String extra_;
  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   * @return The extra.
   */
  @java.lang.Override
  public String getExtra2() {
    return extra_;
  }
  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   * @return The bytes for extra.
   */
  @java.lang.Override
  public ByteString
      getExtraBytes() {
    return ByteString.copyFromUtf8(extra_);
  }
  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   * @param value The extra to set.
   */
  private void setExtra(
      String value) {
    Objects.requireNonNull(value);

    extra_ = value;
  }
  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   */
  private void clearExtra() {

    extra_ = getDefaultInstance().getExtra2();
  }
  /**
   * 额外数据
   *
   * <code>string extra = 8;</code>
   * @param value The bytes for extra to set.
   */
  private void setExtraBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    checkByteStringIsUtf8(value);
    extra_ = value.toStringUtf8();

  }

  public static final int DELETED_FIELD_NUMBER = 9;
  /**
   * Holds field 9. Only true is ever written, as tag byte 0x48 (9<<3) followed by 0x01, two bytes
   * in total; false is indistinguishable from unset.
   */
  private boolean deleted_;
  /**
   * 是否删除
   *
   * <code>bool deleted = 9;</code>
   * @return The deleted.
   */
  @java.lang.Override
  public boolean isDeleted() {
    return deleted_;
  }
  /**
   * 是否删除
   *
   * <code>bool deleted = 9;</code>
   * @param value The deleted to set.
   */
  private void setDeleted(boolean value) {

    deleted_ = value;
  }
  /**
   * 是否删除
   *
   * <code>bool deleted = 9;</code>
   */
  private void clearDeleted() {

    deleted_ = false;
  }

  public static final int PAYLOAD_FIELD_NUMBER = 10;
  /**
   * Holds field 10. Unlike the scalar fields, this one has presence: null means absent, and any
   * non-null value is written, even one equal to the default.
   */
  private Payload payload_;
  /**
   * <code>.Payload payload = 10;</code>
   * @return Whether the payload field is set.
   */
  @java.lang.Override
  public boolean hasPayload() {
    return payload_ != null;
  }
  /**
   * <code>.Payload payload = 10;</code>
   * @return The payload.
   */
  @java.lang.Override
  public Payload getPayload() {
    // Never returns null. An unset payload reads as Payload's default instance, so callers who
    // need to tell "unset" from "empty" must use hasPayload.
    return payload_ == null ? Payload.getDefaultInstance() : payload_;
  }
  /**
   * <code>.Payload payload = 10;</code>
   */
  private void setPayload(Payload value) {
    Objects.requireNonNull(value);
    payload_ = value;

  }
  /**
   * <code>.Payload payload = 10;</code>
   */
  private void setPayload(
      Payload.AlphaCommandBuilder builderForValue) {
    // Stores the result of calling build() on the given builder. Unlike the other overload, it has
    // no explicit null check on its argument.
    payload_ = builderForValue.build();
  }
  /**
   * <code>.Payload payload = 10;</code>
   */
  private void mergePayload(Payload value) {
    // If a real payload is already present, the incoming one is merged over it; otherwise the
    // incoming value replaces it. The test against the default instance is by reference, so a
    // distinct object that merely equals the default still takes the merge path.
    Payload current = payload_;
    if (current != null && current != Payload.getDefaultInstance()) {
      // Starts a builder from the current payload, merges value into it and keeps the partial
      // build. Scalar fields set in value win, and fields unset in value keep their current
      // contents.
      payload_ = Payload.newBuilder(payload_).mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
  }
  /**
   * <code>.Payload payload = 10;</code>
   */
  private void clearPayload() {
    // Setting null restores the absent state, so hasPayload becomes false and writeTo skips field
    // 10 entirely.
    payload_ = null;

  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order, and each one only when it differs from
    // its default ("" for strings, 0 for numbers, false for the boolean, null for payload). A
    // message left at all defaults therefore encodes to zero bytes.
    if (!id_.isEmpty()) {
      output.writeString(1, getLabel());
    }
    if (timestamp_ != 0L) {
      output.writeUInt64(2, timestamp_);
    }
    if (!author_.isEmpty()) {
      output.writeString(3, getAuthor2());
    }
    if (!room_.isEmpty()) {
      output.writeString(4, getRoom());
    }
    if (!recipient_.isEmpty()) {
      output.writeString(5, getRecipient());
    }
    if (!content_.isEmpty()) {
      output.writeString(6, getContent());
    }
    if (contentType_ != 0) {
      output.writeInt32(7, contentType_);
    }
    if (!extra_.isEmpty()) {
      output.writeString(8, getExtra2());
    }
    if (deleted_) {
      output.writeBool(9, deleted_);
    }
    // Presence is decided by null alone. A payload equal to Payload's default is still written, as
    // tag 82 plus a zero length, two bytes in total.
    if (payload_ != null) {
      output.writeMessage(10, getPayload());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first computation, after which the cached total is
    // returned directly. This relies on the message not changing after it is built, which the
    // builders' copyOnWrite ensures.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!id_.isEmpty()) {
      // Each string costs one tag byte, a varint length and the UTF-8 bytes. For id "abc" that is
      // 1 + 1 + 3 = 5, and for a 200-byte string it is 1 + 2 + 200 = 203, because a length of 128
      // or more needs two varint bytes.
      size += CodedOutputStream.computeStringSize(1, getLabel());
    }
    if (timestamp_ != 0L) {
      // A uint64 costs its tag plus one varint byte per started group of 7 bits. For example, 1000
      // needs 2 bytes (total 3), and 2^40 needs 6 bytes (total 7).
      size += CodedOutputStream.computeUInt64Size(2, timestamp_);
    }
    if (!author_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getAuthor2());
    }
    if (!room_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getRoom());
    }
    if (!recipient_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getRecipient());
    }
    if (!content_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getContent());
    }
    if (contentType_ != 0) {
      size += CodedOutputStream.computeInt32Size(7, contentType_);
    }
    if (!extra_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(8, getExtra2());
    }
    if (deleted_) {
      size += CodedOutputStream.computeBoolSize(9, deleted_);
    }
    if (payload_ != null) {
      size += CodedOutputStream.computeMessageSize(10, getPayload());
    }
    // Stored only after every field has been counted, so a half-computed total is never cached.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to the matching
   * GeneratedMessageLite helper. That helper creates a fresh mutable instance and fills it through
   * dynamicMethod's MERGE_FROM_STREAM branch, so this class holds the decoding rules for all of
   * them.
   */
  public static ChatMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessage parseFrom(java.io.InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessage parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on a single stream. The library returns null when the stream is already at its
   * end.
   */
  public static ChatMessage parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessage parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Seeds a builder from the immutable default, so every field starts at "", 0, false or null.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ChatMessage prototype) {
    // Copies the prototype into a fresh builder by merging it over the defaults. Only fields that
    // are non-default in prototype are carried across, which here yields an equal copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   *  消息体
   * </pre>
   *
   * Protobuf type {@code ChatMessage}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ChatMessage, Builder> implements
      // @@protoc_insertion_point(builder_implements:ChatMessage)
      ChatMessageOrBuilder {
    /**
     * The base Builder asks the default instance for a new mutable instance (NEW_MUTABLE_INSTANCE)
     * and edits that copy, never the shared default.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * 消息ID
     *
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public String getLabel() {
      // Every getter reads straight from the builder's current instance, so it reflects all setter
      // calls made so far.
      return instance.getLabel();
    }
    /**
     * 消息ID
     *
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public ByteString
        getLabelBytes() {
      return instance.getLabelBytes();
    }
    /**
     * 消息ID
     *
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      // copyOnWrite must come before the mutation. If build() has already handed out the current
      // instance, the builder first switches to a fresh copy, so the returned message is left
      // unchanged.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * 消息ID
     *
     * <code>string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * 消息ID
     *
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      // Validation happens in the instance setter. A null or non-UTF-8 value throws after
      // copyOnWrite has already run, but the field is left as it was.
      instance.setIdBytes(value);
      return this;
    }

    /**
     * 消息时间
     *
     * <code>uint64 timestamp = 2;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getCreatedAt() {
      return instance.getCreatedAt();
    }
    /**
     * 消息时间
     *
     * <code>uint64 timestamp = 2;</code>
     * @param value The timestamp to set.
     * @return This builder for chaining.
     */
    public Builder setTimestamp(long value) {
      // Same copy-then-forward pattern as the other setters; the returned builder allows calls to
      // be chained.
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }

    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

    /**
     * 成员信息
     *
     * <code>string author = 3;</code>
     * @return The author.
     */
    @java.lang.Override
    public String getAuthor2() {
      return instance.getAuthor2();
    }
    /**
     * 成员信息
     *
     * <code>string author = 3;</code>
     * @return The bytes for author.
     */
    @java.lang.Override
    public ByteString
        getAvatarUrlBytes() {
      return instance.getAvatarUrlBytes();
    }
    /**
     * 成员信息
     *
     * <code>string author = 3;</code>
     * @param value The author to set.
     * @return This builder for chaining.
     */
    public Builder setAuthor(
        String value) {
      copyOnWrite();
      instance.setAuthor(value);
      return this;
    }

    public Builder clearAuthor() {
      copyOnWrite();
      instance.clearAuthor();
      return this;
    }
    /**
     * 成员信息
     *
     * <code>string author = 3;</code>
     * @param value The bytes for author to set.
     * @return This builder for chaining.
     */
    public Builder setAuthorBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAuthorBytes(value);
      return this;
    }

    /**
     * <code>string room = 4;</code>
     * @return The room.
     */
    @java.lang.Override
    public String getRoom() {
      return instance.getRoom();
    }
    /**
     * <code>string room = 4;</code>
     * @return The bytes for room.
     */
    @java.lang.Override
    public ByteString
        getRoomBytes() {
      return instance.getRoomBytes();
    }
    /**
     * <code>string room = 4;</code>
     * @param value The room to set.
     * @return This builder for chaining.
     */
    public Builder setRoom(
        String value) {
      copyOnWrite();
      instance.setRoom(value);
      return this;
    }

    public Builder clearRoom() {
      copyOnWrite();
      instance.clearRoom();
      return this;
    }
    /**
     * <code>string room = 4;</code>
     * @param value The bytes for room to set.
     * @return This builder for chaining.
     */
    public Builder setRoomBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRoomBytes(value);
      return this;
    }

    /**
     * <code>string recipient = 5;</code>
     * @return The recipient.
     */
    @java.lang.Override
    public String getRecipient() {
      return instance.getRecipient();
    }
    /**
     * <code>string recipient = 5;</code>
     * @return The bytes for recipient.
     */
    @java.lang.Override
    public ByteString
        getRecipientBytes() {
      return instance.getRecipientBytes();
    }
    /**
     * <code>string recipient = 5;</code>
     * @param value The recipient to set.
     * @return This builder for chaining.
     */
    public Builder setRecipient(
        String value) {
      copyOnWrite();
      instance.setRecipient(value);
      return this;
    }

    public Builder clearRecipient() {
      copyOnWrite();
      instance.clearRecipient();
      return this;
    }
    /**
     * <code>string recipient = 5;</code>
     * @param value The bytes for recipient to set.
     * @return This builder for chaining.
     */
    public Builder setRecipientBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRecipientBytes(value);
      return this;
    }

    /**
     * 内容
     *
     * <code>string content = 6;</code>
     * @return The content.
     */
    @java.lang.Override
    public String getContent() {
      return instance.getContent();
    }
    /**
     * 内容
     *
     * <code>string content = 6;</code>
     * @return The bytes for content.
     */
    @java.lang.Override
    public ByteString
        getContentBytes2() {
      return instance.getContentBytes2();
    }
    /**
     * 内容
     *
     * <code>string content = 6;</code>
     * @param value The content to set.
     * @return This builder for chaining.
     */
    public Builder setContent(
        String value) {
      copyOnWrite();
      instance.setContent(value);
      return this;
    }

    public Builder clearContent() {
      copyOnWrite();
      instance.clearContent();
      return this;
    }
    /**
     * 内容
     *
     * <code>string content = 6;</code>
     * @param value The bytes for content to set.
     * @return This builder for chaining.
     */
    public Builder setContentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setContentBytes(value);
      return this;
    }

    /**
     * *内容类型
     *
     * <code>int32 content_type = 7;</code>
     * @return The contentType.
     */
    @java.lang.Override
    public int getContentType() {
      return instance.getContentType();
    }
    /**
     * *内容类型
     *
     * <code>int32 content_type = 7;</code>
     * @param value The contentType to set.
     * @return This builder for chaining.
     */
    public Builder setContentType(int value) {
      copyOnWrite();
      instance.setContentType(value);
      return this;
    }

    public Builder clearContentType() {
      copyOnWrite();
      instance.clearContentType();
      return this;
    }

    /**
     * 额外数据
     *
     * <code>string extra = 8;</code>
     * @return The extra.
     */
    @java.lang.Override
    public String getExtra2() {
      return instance.getExtra2();
    }
    /**
     * 额外数据
     *
     * <code>string extra = 8;</code>
     * @return The bytes for extra.
     */
    @java.lang.Override
    public ByteString
        getExtraBytes() {
      return instance.getExtraBytes();
    }
    /**
     * 额外数据
     *
     * <code>string extra = 8;</code>
     * @param value The extra to set.
     * @return This builder for chaining.
     */
    public Builder setExtra(
        String value) {
      copyOnWrite();
      instance.setExtra(value);
      return this;
    }

    public Builder clearExtra() {
      copyOnWrite();
      instance.clearExtra();
      return this;
    }
    /**
     * 额外数据
     *
     * <code>string extra = 8;</code>
     * @param value The bytes for extra to set.
     * @return This builder for chaining.
     */
    public Builder setExtraBytes(
        ByteString value) {
      copyOnWrite();
      instance.setExtraBytes(value);
      return this;
    }

    /**
     * 是否删除
     *
     * <code>bool deleted = 9;</code>
     * @return The deleted.
     */
    @java.lang.Override
    public boolean isDeleted() {
      return instance.isDeleted();
    }
    /**
     * 是否删除
     *
     * <code>bool deleted = 9;</code>
     * @param value The deleted to set.
     * @return This builder for chaining.
     */
    public Builder setDeleted(boolean value) {
      copyOnWrite();
      instance.setDeleted(value);
      return this;
    }

    public Builder clearDeleted() {
      copyOnWrite();
      instance.clearDeleted();
      return this;
    }

    /**
     * <code>.Payload payload = 10;</code>
     * @return Whether the payload field is set.
     */
    @java.lang.Override
    public boolean hasPayload() {
      return instance.hasPayload();
    }
    /**
     * <code>.Payload payload = 10;</code>
     * @return The payload.
     */
    @java.lang.Override
    public Payload getPayload() {
      return instance.getPayload();
    }
    /**
     * <code>.Payload payload = 10;</code>
     */
    public Builder setPayload(Payload value) {
      copyOnWrite();
      // Forwards to the private setter, which rejects null. Calling clearPayload is the way to
      // remove the field.
      instance.setPayload(value);
      return this;
      }
    /**
     * <code>.Payload payload = 10;</code>
     */
    public Builder setPayload(
        Payload.AlphaCommandBuilder builderForValue) {
      copyOnWrite();
      // The builder overload stores whatever the given builder's build() returns at the time of
      // the call.
      instance.setPayload(builderForValue);
      return this;
    }
    /**
     * <code>.Payload payload = 10;</code>
     */
    public Builder mergePayload(Payload value) {
      copyOnWrite();
      // Merges into the instance's existing payload, using the rule in the message's own
      // mergePayload: a real current payload is merged into, while an absent or default one is
      // replaced.
      instance.mergePayload(value);
      return this;
    }
    /**
     * <code>.Payload payload = 10;</code>
     */
    public Builder clearPayload() {  copyOnWrite();
      instance.clearPayload();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:ChatMessage)
  }
  /**
   * GeneratedMessageLite routes its generic operations through this single method. The base class
   * calls it for new instances, builders, merging, stream parsing and the parser. Branches that
   * break rather than return fall through to the final statement, which returns DEFAULT_INSTANCE.
   */
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Creates an all-default message. Builders and parsers fill it before it is frozen.
        return new ChatMessage();
      }
      case IS_INITIALIZED: {
        // Returns the default instance unconditionally, which the base class takes to mean the
        // message is initialized; no field is checked for presence.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing, because none of the fields is a list or map; the strings and the
        // payload reference are already immutable values.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // arg0 is the visitor and arg1 is the other message. For each field the visitor receives
        // both values and whether each counts as set, and returns the value to keep.
        Visitor visitor = (Visitor) arg0;
        ChatMessage other = (ChatMessage) arg1;
        // With the library's merge visitor, other's value wins only when it is set. For example,
        // if this room_ is "a" and other.room_ is "", room_ stays "a"; if other.room_ is "b", it
        // becomes "b".
        id_ = visitor.visitString(!id_.isEmpty(), id_,
            !other.id_.isEmpty(), other.id_);
        timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
            other.timestamp_ != 0L, other.timestamp_);
        author_ = visitor.visitString(!author_.isEmpty(), author_,
            !other.author_.isEmpty(), other.author_);
        room_ = visitor.visitString(!room_.isEmpty(), room_,
            !other.room_.isEmpty(), other.room_);
        recipient_ = visitor.visitString(!recipient_.isEmpty(), recipient_,
            !other.recipient_.isEmpty(), other.recipient_);
        content_ = visitor.visitString(!content_.isEmpty(), content_,
            !other.content_.isEmpty(), other.content_);
        contentType_ = visitor.visitInt(contentType_ != 0, contentType_,
            other.contentType_ != 0, other.contentType_);
        extra_ = visitor.visitString(!extra_.isEmpty(), extra_,
            !other.extra_.isEmpty(), other.extra_);
        // A boolean has no separate has-flag, so its value serves as one. Merging can turn false
        // into true but never turns true back into false.
        deleted_ = visitor.visitBoolean(deleted_, deleted_,
            other.deleted_, other.deleted_);
        // The visitor handles nested messages as a whole: when both sides have a payload, the two
        // are merged; otherwise the non-null one is kept.
        payload_ = visitor.visitMessage(payload_, other.payload_);
        // The local is assigned but not read.
        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads fields until readTag returns 0 (end of input) or skipField reports an end-group
        // tag. A field that appears again overwrites the earlier value, except for the payload.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A tag is the field number shifted left by three, ORed with the wire type. Here 10
              // = 1<<3 | 2 means field 1, length-delimited; readStringRequireUtf8 throws
              // InvalidProtocolBufferException on invalid UTF-8.
              case 10:
                id_ = input.readStringRequireUtf8();
                break;
              // 16 = 2<<3 | 0 is field 2 as a varint. The same rule gives 26, 34, 42, 50 and 66
              // for the string fields 3, 4, 5, 6 and 8.
              case 16:
                timestamp_ = input.readUInt64();
                break;
              case 26:
                author_ = input.readStringRequireUtf8();
                break;
              case 34:
                room_ = input.readStringRequireUtf8();
                break;
              case 42:
                recipient_ = input.readStringRequireUtf8();
                break;
              case 50:
                content_ = input.readStringRequireUtf8();
                break;
              // 56 = 7<<3 | 0 is content_type as a varint. A sign-extended ten-byte negative value
              // decodes back to the original int.
              case 56:
                contentType_ = input.readInt32();
                break;
              case 66:
                extra_ = input.readStringRequireUtf8();
                break;
              // 72 = 9<<3 | 0 is the deleted flag; any non-zero varint reads as true.
              case 72:
                deleted_ = input.readBool();
                break;
              case 82: {
                // Merge into an existing payload instead of replacing it.
                Payload.AlphaCommandBuilder subBuilder = null;
                if (payload_ != null) {
                  // The builder is taken from the old payload before the read below overwrites
                  // payload_, so the earlier data is still available for the merge.
                  subBuilder = payload_.toBuilder();
                }
                payload_ = input.readMessage(Payload.parser(), extensionRegistry);
                if (subBuilder != null) {
                  // With two payload occurrences, the first sets the base and the second is merged
                  // over it. Scalar fields in the second win, and the rest keep the values from
                  // the first.
                  subBuilder.mergeFrom(payload_);
                  payload_ = subBuilder.buildPartial();
                }
                break;
              }
              default:
                // Unknown or mismatched tags are skipped and not stored, so re-encoding this
                // message drops them. A false return marks an end-group tag and stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // The partially filled message is attached to the exception before it is wrapped in a
            // RuntimeException; the library's parse helpers unwrap it for callers.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Any other I/O failure is turned into an InvalidProtocolBufferException carrying the
            // same text and the partial message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Breaks to the shared final return, which yields DEFAULT_INSTANCE.
        break;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is read without a lock, and the lock is
        // taken only while it is null. Concurrent first calls therefore end up sharing a single
        // parser.
        if (PARSER == null) {
          synchronized (ChatMessage.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<ChatMessage>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        // An operation outside the handled set fails at once rather than returning a misleading
        // value.
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  // @@protoc_insertion_point(class_scope:ChatMessage)
  private static final ChatMessage DEFAULT_INSTANCE;
  static {
    // Runs once when the class is loaded. It creates the all-default message and freezes it, so
    // newBuilder, getDefaultInstance, parser and the clear* methods all see the same frozen
    // object.
    DEFAULT_INSTANCE = new ChatMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ChatMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Remains null until the first GET_PARSER request; volatile makes the assignment visible to
   * other threads checking it without the lock.
   */
  private static volatile Parser<ChatMessage> PARSER;

  public static Parser<ChatMessage> parser() {
    // The library's getParserForType goes through dynamicMethod's GET_PARSER branch, so the lazy
    // creation happens on the first call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

  /**
   * Read-only view implemented by Auth and its builder. In Auth, getLabel returns the token,
   * getUid the uid (getContentBytes its bytes) and getAuthor the nickname (getHostBytes its
   * bytes). getAddress returns the phone, getAlias the email (getCodeBytes its bytes), getExtra
   * the extra string (getAliasBytes its bytes), and getAttachment the avatar.
   */
  public interface ChatInfoOrBuilder extends MessageLiteOrBuilder {

    String getAlias();

    ByteString getAliasBytes();

    ByteString getContentBytes();

    ByteString getCodeBytes();

    ByteString getHostBytes();

    ByteString getAddressBytes();

    String getExtra();

    String getAddress();

    String getUid();

    ByteString getLabelBytes();

    String getLabel();

    String getAuthor();

    boolean hasAvatar();

    Attachment getAttachment();
  }

    /**
     * Seven-field message whose accessors come from EnvelopeOrBuilder. getLabel returns uid_,
     * getNickname nickname_, getCreatedAt createdAt_, getAuthor2 avatarUrl_, getFlags level_,
     * getKey signature_ and getScore score_. Its builder reaches the private setters through the
     * public static apply* and clear* methods below.
     */
    public static final class Ack extends GeneratedMessageLite<Ack, Ack.AckBuilder> implements EnvelopeOrBuilder {
        /**
         * Assigned in the static block at the end of the class, which runs at class load before
         * any method can read it.
         */
        private static final Ack DEFAULT_INSTANCE;
        public static final int UID_FIELD_NUMBER = 1;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int CREATED_AT_FIELD_NUMBER = 3;
        public static final int AVATAR_URL_FIELD_NUMBER = 4;
        public static final int LEVEL_FIELD_NUMBER = 5;
        private static volatile Parser<Ack> PARSER = null;
        public static final int SIGNATURE_FIELD_NUMBER = 6;
        public static final int SCORE_FIELD_NUMBER = 7;
        /**
         * This class's constructor is empty, so these initializers are what keep the string fields
         * non-null for isEmpty() in writeTo and VISIT.
         */
        private String uid_ = "";
        private String nickname_ = "";
        /**
         * Field 3 is uint64 held in a signed long, like score_; values at or above 2^63 read as
         * negative in Java.
         */
        private long createdAt_;
        private String avatarUrl_ = "";
        private int level_;
        private String signature_ = "";
        private long score_;

        private void setAvatarUrl(String str) {
            Objects.requireNonNull(str);
            this.avatarUrl_ = str;
        }

        /**
         * Rejects null and non-UTF-8 input before assigning, so avatarUrl_ only ever holds a
         * decodable string.
         */
        private void setAvatarUrlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.avatarUrl_ = byteString.toStringUtf8();
        }

        /**
         * Static bridge that lets AckBuilder call the private setter on the instance it holds; the
         * builder calls copyOnWrite before using it.
         */
        public static void applyCreatedAt(Ack ack, long j) {
            ack.setCreatedAt(j);
        }

        public static void clearCreatedAt(Ack ack) {
            ack.resetCreatedAt();
        }

        private void setCreatedAt(long j) {
            this.createdAt_ = j;
        }

        public static void applyAvatarUrl(Ack ack, String str) {
            ack.setAvatarUrl(str);
        }

        public static void clearAvatarUrl(Ack ack) {
            ack.resetAvatarUrl();
        }

        public static void applyAvatarUrlBytes(Ack ack, ByteString byteString) {
            ack.setAvatarUrlBytes(byteString);
        }

        public static void applyLevel(Ack ack, int i) {
            ack.setLevel(i);
        }

        public static void clearLevel(Ack ack) {
            ack.resetLevel();
        }

        private void setLevel(int i) {
            this.level_ = i;
        }

        /**
         * Zero is the default, so after a reset writeTo omits field 5 entirely.
         */
        private void resetLevel() {
            this.level_ = 0;
        }

        public static void applyNickname(Ack ack, String str) {
            ack.setNickname(str);
        }

        public static void clearNickname(Ack ack) {
            ack.resetNickname();
        }

        private void resetNickname() {
            // Uses the default instance's nickname, which its field initializer made "".
            this.nickname_ = getDefaultInstance().getNickname();
        }

        public static void applyNicknameBytes(Ack ack, ByteString byteString) {
            ack.setNicknameBytes(byteString);
        }

        private void setNicknameBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.nickname_ = byteString.toStringUtf8();
        }

        private void setNickname(String str) {
            Objects.requireNonNull(str);
            this.nickname_ = str;
        }

        public static void applyUid(Ack ack, String str) {
            ack.setUid(str);
        }

        public static void clearUid(Ack ack) {
            ack.resetUid();
        }

        private void setUid(String str) {
            Objects.requireNonNull(str);
            this.uid_ = str;
        }

        public static void applyUidBytes(Ack ack, ByteString byteString) {
            ack.setUidBytes(byteString);
        }

        private void setUidBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.uid_ = byteString.toStringUtf8();
        }

        private void resetUid() {
            // getLabel on the default instance returns its uid_, so the field is reset to "".
            this.uid_ = getDefaultInstance().getLabel();
        }

        public static void applySignature(Ack ack, String str) {
            ack.setSignature(str);
        }

        public static void clearSignature(Ack ack) {
            ack.resetSignature();
        }

        public static void applySignatureBytes(Ack ack, ByteString byteString) {
            ack.setSignatureBytes(byteString);
        }

        private void setSignature(String str) {
            Objects.requireNonNull(str);
            this.signature_ = str;
        }

        private void setSignatureBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            checkByteStringIsUtf8(byteString);
            this.signature_ = byteString.toStringUtf8();
        }

        private void resetSignature() {
            // getKey on the default instance returns its signature_, so the field is reset to "".
            this.signature_ = getDefaultInstance().getKey();
        }

        public static void applyScore(Ack ack, long j) {
            ack.setScore(j);
        }

        public static void clearScore(Ack ack) {
            ack.resetScore();
        }

        private void setScore(long j) {
            this.score_ = j;
        }

        private void resetScore() {
            this.score_ = 0;
        }

        @Override
        public String getKey() {
            // Field 6 is exposed under this accessor name; writeTo reads it here when it writes
            // field 6.
            return this.signature_;
        }

        @Override
        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(this.signature_);
        }

        @Override
        public int getFlags() {
            // Returns the int32 field 5; writeTo and getSerializedSize read level_ directly rather
            // than through this method.
            return this.level_;
        }

        @Override
        public long getScore() {
            return this.score_;
        }

        @Override
        public String getAuthor2() {
            // Returns field 4 (avatarUrl_), and getAvatarUrlBytes returns its UTF-8 bytes.
            return this.avatarUrl_;
        }

        @Override
        public ByteString getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(this.avatarUrl_);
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
        public String getLabel() {
            // Returns field 1 (uid_).
            return this.uid_;
        }

        @Override
        public ByteString getLabelBytes() {
            return ByteString.copyFromUtf8(this.uid_);
        }

        @Override
        public long getCreatedAt() {
            return this.createdAt_;
        }

        private void resetAvatarUrl() {
            this.avatarUrl_ = getDefaultInstance().getAuthor2();
        }

        private void resetCreatedAt() {
            this.createdAt_ = 0;
        }

        public static Ack getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AckBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AckBuilder newBuilderFrom(Ack ack) {
            // Merges the given message over a fresh default builder, so the result starts as a
            // copy of it.
            return ((AckBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(ack);
        }

        public static Ack parseDelimitedFrom(InputStream inputStream) throws IOException {
            // Reads one length-prefixed Ack from the stream; the cast narrows the helper's generic
            // result.
            return (Ack) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Ack parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ack) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Ack parseFrom(InputStream inputStream) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Ack parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Ack parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Ack parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Ack parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Ack parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Ack parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Ack parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Ack) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static Parser<Ack> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private Ack() {
        }

        /**
         * Follows the same protocol as ChatMessage's dynamicMethod, with an if/else chain over
         * tags for stream parsing. GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM fall
         * through to the final return.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Ack();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new AckBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    Ack ack = (Ack) obj2;
                    this.uid_ = visitor.visitString(!this.uid_.isEmpty(), this.uid_, !ack.uid_.isEmpty(), ack.uid_);
                    this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !ack.nickname_.isEmpty(), ack.nickname_);
                    // For the numeric fields, non-zero serves as the has-flag, so merging an Ack
                    // whose createdAt_ is 0 leaves this one's value in place.
                    long j = this.createdAt_;
                    boolean z = j != 0;
                    long j2 = ack.createdAt_;
                    this.createdAt_ = visitor.visitLong(z, j, j2 != 0, j2);
                    this.avatarUrl_ = visitor.visitString(!this.avatarUrl_.isEmpty(), this.avatarUrl_, !ack.avatarUrl_.isEmpty(), ack.avatarUrl_);
                    int i = this.level_;
                    boolean z2 = i != 0;
                    int i2 = ack.level_;
                    this.level_ = visitor.visitInt(z2, i, i2 != 0, i2);
                    this.signature_ = visitor.visitString(!this.signature_.isEmpty(), this.signature_, !ack.signature_.isEmpty(), ack.signature_);
                    long j3 = this.score_;
                    boolean z3 = j3 != 0;
                    long j4 = ack.score_;
                    this.score_ = visitor.visitLong(z3, j3, j4 != 0, j4);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z4 = false;
                    // Loops until tag 0 or an end-group tag. Later occurrences of a field
                    // overwrite earlier ones, since Ack has no nested message to merge.
                    while (!z4) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Tags are field<<3 | wire type: 10, 18, 34 and 50 are strings 1, 2, 4
                            // and 6, and 24, 40 and 56 are varints 3, 5 and 7.
                            if (readTag == 0) {
                                z4 = true;
                            } else if (readTag == 10) {
                                this.uid_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.nickname_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.createdAt_ = codedInputStream.readUInt64();
                            } else if (readTag == 34) {
                                this.avatarUrl_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.level_ = codedInputStream.readInt32();
                            } else if (readTag == 50) {
                                this.signature_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 56) {
                                this.score_ = codedInputStream.readUInt64();
                            } else if (!codedInputStream.skipField(readTag)) {
                                z4 = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partial Ack goes with the wrapped exception so the caller can
                            // see how far decoding got.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Same double-checked lazy creation as ChatMessage, locked on Ack.class.
                    if (PARSER == null) {
                        synchronized (Ack.class) {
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

        /**
         * Writes fields 1 to 7 in order, skipping empty strings and zero numbers. An Ack with only
         * level 5 set encodes as two bytes: 0x28 (5<<3) and 0x05.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.uid_.isEmpty()) {
                codedOutputStream.writeString(1, getLabel());
            }
            if (!this.nickname_.isEmpty()) {
                codedOutputStream.writeString(2, getNickname());
            }
            long j = this.createdAt_;
            if (j != 0) {
                codedOutputStream.writeUInt64(3, j);
            }
            if (!this.avatarUrl_.isEmpty()) {
                codedOutputStream.writeString(4, getAuthor2());
            }
            int i = this.level_;
            if (i != 0) {
                codedOutputStream.writeInt32(5, i);
            }
            if (!this.signature_.isEmpty()) {
                codedOutputStream.writeString(6, getKey());
            }
            long j2 = this.score_;
            if (j2 != 0) {
                codedOutputStream.writeUInt64(7, j2);
            }
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Starts the total from the uid term, or 0 when uid is empty. For uid "u1" and level 5
            // the total is (1 + 1 + 2) + (1 + 1) = 6.
            int computeStringSize = this.uid_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getLabel()) + 0;
            if (!this.nickname_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getNickname());
            }
            long j = this.createdAt_;
            if (j != 0) {
                computeStringSize += CodedOutputStream.computeUInt64Size(3, j);
            }
            if (!this.avatarUrl_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(4, getAuthor2());
            }
            int i2 = this.level_;
            if (i2 != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(5, i2);
            }
            if (!this.signature_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(6, getKey());
            }
            long j2 = this.score_;
            if (j2 != 0) {
                computeStringSize += CodedOutputStream.computeUInt64Size(7, j2);
            }
            // Cached the same way as ChatMessage's size, and valid because a built Ack is not
            // changed afterward.
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        /**
         * Builder for Ack that implements the same read-only interface, so getters read the
         * builder's working instance and setters return the builder for chaining.
         */
        public static final class AckBuilder extends GeneratedMessageLite.Builder<Ack, AckBuilder> implements EnvelopeOrBuilder {

            private AckBuilder() {
                // Starts from the default instance, and the base class creates a fresh mutable
                // copy to edit.
                super(Ack.getDefaultInstanceForBuilder());
            }

            @Override
            public String getLabel() {
                return ((Ack) this.instance).getLabel();
            }

            @Override
            public ByteString getLabelBytes() {
                return ((Ack) this.instance).getLabelBytes();
            }

            public AckBuilder setUid(String str) {
                copyOnWrite();
                // copyOnWrite runs first, then the static bridge sets the field on the now-private
                // instance; a null string throws without changing the field.
                Ack.applyUid((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearUid() {
                copyOnWrite();
                Ack.clearUid((Ack) this.instance);
                return this;
            }

            public AckBuilder setUidBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applyUidBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public String getNickname() {
                return ((Ack) this.instance).getNickname();
            }

            @Override
            public ByteString getNicknameBytes() {
                return ((Ack) this.instance).getNicknameBytes();
            }

            public AckBuilder setNickname(String str) {
                copyOnWrite();
                Ack.applyNickname((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearNickname() {
                copyOnWrite();
                Ack.clearNickname((Ack) this.instance);
                return this;
            }

            public AckBuilder setNicknameBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applyNicknameBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public long getCreatedAt() {
                return ((Ack) this.instance).getCreatedAt();
            }

            public AckBuilder setCreatedAt(long j) {
                copyOnWrite();
                // Any long is accepted, and zero means the field is omitted on output.
                Ack.applyCreatedAt((Ack) this.instance, j);
                return this;
            }

            public AckBuilder clearCreatedAt() {
                copyOnWrite();
                Ack.clearCreatedAt((Ack) this.instance);
                return this;
            }

            @Override
            public String getAuthor2() {
                return ((Ack) this.instance).getAuthor2();
            }

            @Override
            public ByteString getAvatarUrlBytes() {
                return ((Ack) this.instance).getAvatarUrlBytes();
            }

            public AckBuilder setAvatarUrl(String str) {
                copyOnWrite();
                Ack.applyAvatarUrl((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearAvatarUrl() {
                copyOnWrite();
                Ack.clearAvatarUrl((Ack) this.instance);
                return this;
            }

            public AckBuilder setAvatarUrlBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applyAvatarUrlBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public int getFlags() {
                return ((Ack) this.instance).getFlags();
            }

            public AckBuilder setLevel(int i) {
                copyOnWrite();
                // The value written here is read back through getFlags.
                Ack.applyLevel((Ack) this.instance, i);
                return this;
            }

            public AckBuilder clearLevel() {
                copyOnWrite();
                Ack.clearLevel((Ack) this.instance);
                return this;
            }

            @Override
            public String getKey() {
                return ((Ack) this.instance).getKey();
            }

            @Override
            public ByteString getKeyBytes() {
                return ((Ack) this.instance).getKeyBytes();
            }

            public AckBuilder setSignature(String str) {
                copyOnWrite();
                // The value written here is read back through getKey and getKeyBytes.
                Ack.applySignature((Ack) this.instance, str);
                return this;
            }

            public AckBuilder clearSignature() {
                copyOnWrite();
                Ack.clearSignature((Ack) this.instance);
                return this;
            }

            public AckBuilder setSignatureBytes(ByteString byteString) {
                copyOnWrite();
                Ack.applySignatureBytes((Ack) this.instance, byteString);
                return this;
            }

            @Override
            public long getScore() {
                return ((Ack) this.instance).getScore();
            }

            public AckBuilder setScore(long j) {
                copyOnWrite();
                Ack.applyScore((Ack) this.instance, j);
                return this;
            }

            public AckBuilder clearScore() {
                copyOnWrite();
                Ack.clearScore((Ack) this.instance);
                return this;
            }
        }

        /**
         * Used by AckBuilder's constructor. It returns the same frozen object as
         * getDefaultInstance.
         */
        public static Ack getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Creates and freezes the shared default once, at class load.
            Ack ack = new Ack();
            DEFAULT_INSTANCE = ack;
            ack.makeImmutable();
        }
    }

    /**
     * Read-only accessors for Ack and AckBuilder; the field each one returns is listed on Ack.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
        long getCreatedAt();

        String getKey();

        ByteString getKeyBytes();

        String getNickname();

        ByteString getNicknameBytes();

        String getLabel();

        ByteString getLabelBytes();

        int getFlags();

        String getAuthor2();

        ByteString getAvatarUrlBytes();

        long getScore();
    }

  /**
   * Seven-field message whose fields are token, uid, nickname, avatar (a nested Attachment),
   * phone, email and extra. The accessor names differ from the field names; the ChatInfoOrBuilder
   * comment lists which field each getter returns.
   */
  public static final class Auth extends
          GeneratedMessageLite<
                  Auth, Auth.AuthBuilder> implements
          ChatInfoOrBuilder {
    /**
     * Sets the six string fields to "" so isEmpty() never meets null; avatar stays null, meaning
     * absent.
     */
    private Auth() {
      token = "";
      uid = "";
      nickname = "";
      phone = "";
      email = "";
      extra = "";
    }

    public static final int TOKEN_FIELD_NUMBER = 1;
    /**
     * Field 1, read through getLabel and getLabelBytes.
     */
    private String token;

    @Override
    public String getLabel() {
      return token;
    }

    @Override
    public ByteString
    getLabelBytes() {
      return ByteString.copyFromUtf8(token);
    }

    private void setToken(
            String value) {
      Objects.requireNonNull(value);
      token = value;
    }

    private void setTokenBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      // Rejects bytes that are not valid UTF-8 before assigning, so the token always holds a
      // decodable string.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      token = value.toStringUtf8();
    }

    private void clearToken() {

      // Uses defaultInstance(), this class's name for the shared default, whose token is "".
      token = defaultInstance().getLabel();
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid;

    @Override
    public String getUid() {
      return uid;
    }

    @Override
    public ByteString
    getContentBytes() {
      // Returns the UTF-8 bytes of uid (field 2) under this interface name.
      return ByteString.copyFromUtf8(uid);
    }

    private void setUid(
            String value) {
      Objects.requireNonNull(value);
      uid = value;
    }

    private void setUidBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      uid = value.toStringUtf8();
    }

    private void clearUid() {

      uid = defaultInstance().getUid();
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickname;

    @Override
    public String getAuthor() {
      // Returns the nickname (field 3); getHostBytes returns the same value as bytes.
      return nickname;
    }

    @Override
    public ByteString
    getHostBytes() {
      return ByteString.copyFromUtf8(nickname);
    }

    private void setNickname(
            String value) {
      Objects.requireNonNull(value);
      nickname = value;
    }

    private void setNicknameBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      nickname = value.toStringUtf8();
    }

    private void clearNickname() {

      nickname = defaultInstance().getAuthor();
    }

    public static final int AVATAR_FIELD_NUMBER = 4;
    /**
     * Field 4 has presence: null means absent, and any non-null Attachment is written, even an
     * empty one.
     */
    private Attachment avatar;

    @Override
    public boolean hasAvatar() {
      return avatar != null;
    }

    @Override
    public Attachment getAttachment() {
      // Never returns null. An absent avatar reads as Attachment's default instance, so hasAvatar
      // is the presence test.
      return avatar == null ? Attachment.getDefaultInstance() : avatar;
    }

    private void setAvatar(Attachment.AvatarBuilder builderForValue) {
      // Stores the result of calling build() on the given builder.
      avatar = builderForValue.build();
    }

    private void setAvatar(Attachment value) {
      Objects.requireNonNull(value);
      avatar = value;
    }

    /**
     * Merges {@code value} into the current avatar, or takes it as is when the
     * avatar is unset or still the default instance.
     */
    private void mergeAvatar(Attachment value) {
      // The default check compares references, so an Attachment equal to the default but held as a
      // separate object is merged into rather than replaced.
      if (avatar != null &&
              avatar != Attachment.getDefaultInstance()) {
        avatar =
                Attachment.newBuilder(avatar).mergeFrom(value).buildPartial();
      } else {
        avatar = value;
      }
    }

    private void clearAvatar() {
      // Null makes the avatar absent again, so field 4 disappears from the output.
      avatar = null;
    }

    public static final int PHONE_FIELD_NUMBER = 5;
    private String phone;

    /**
     * Returns the phone (field 5); getAddressBytes returns its bytes.
     */
    @Override
    public String getAddress() {
      return phone;
    }

    @Override
    public ByteString
    getAddressBytes() {
      return ByteString.copyFromUtf8(phone);
    }

    private void setPhone(
            String value) {
      Objects.requireNonNull(value);
      phone = value;
    }

    private void setPhoneBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      phone = value.toStringUtf8();
    }

    private void clearPhone() {

      phone = defaultInstance().getAddress();
    }

    public static final int EMAIL_FIELD_NUMBER = 6;
    private String email;

    @Override
    public String getAlias() {
      // Returns the email (field 6); getCodeBytes returns its bytes.
      return email;
    }

    @Override
    public ByteString
    getCodeBytes() {
      return ByteString.copyFromUtf8(email);
    }

    private void setEmail(
            String value) {
      Objects.requireNonNull(value);
      email = value;
    }

    private void setEmailBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      email = value.toStringUtf8();
    }

    private void clearEmail() {

      email = defaultInstance().getAlias();
    }

    public static final int EXTRA_FIELD_NUMBER = 7;
    private String extra;

    @Override
    public String getExtra() {
      // Returns field 7; getAliasBytes returns the same string's bytes.
      return extra;
    }

    @Override
    public ByteString
    getAliasBytes() {
      return ByteString.copyFromUtf8(extra);
    }

    private void setExtra(
            String value) {
      Objects.requireNonNull(value);
      extra = value;
    }

    private void setExtraBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      extra = value.toStringUtf8();
    }

    private void clearExtra() {

      extra = defaultInstance().getExtra();
    }

    /**
     * Writes fields 1 to 7 in number order, with the nested avatar as a length-delimited message
     * between nickname and phone. Empty strings and a null avatar are left out.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!token.isEmpty()) {
        output.writeString(1, getLabel());
      }
      if (!uid.isEmpty()) {
        output.writeString(2, getUid());
      }
      if (!nickname.isEmpty()) {
        output.writeString(3, getAuthor());
      }
      if (avatar != null) {
        output.writeMessage(4, getAttachment());
      }
      if (!phone.isEmpty()) {
        output.writeString(5, getAddress());
      }
      if (!email.isEmpty()) {
        output.writeString(6, getAlias());
      }
      if (!extra.isEmpty()) {
        output.writeString(7, getExtra());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (!token.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getLabel());
      }
      if (!uid.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getUid());
      }
      if (!nickname.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getAuthor());
      }
      if (avatar != null) {
        // A nested message costs a tag byte, a varint length and the attachment's own serialized
        // size; an empty Attachment adds 2 bytes.
        size += CodedOutputStream.computeMessageSize(4, getAttachment());
      }
      if (!phone.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getAddress());
      }
      if (!email.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getAlias());
      }
      if (!extra.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getExtra());
      }
      // The total is cached on first use, as in the other two messages.
      memoizedSerializedSize = size;
      return size;
    }

    public static Auth defaultInstance() {
      // Same role as getDefaultInstance in the other messages, under a different name; the clear*
      // methods read their reset values from it.
      return DEFAULT_INSTANCE;
    }

    public static AppProtos.Auth.AuthBuilder newBuilder() {
      // toBuilder on the frozen default returns a builder editing a fresh copy; the cast narrows
      // the generic builder type.
      return (AppProtos.Auth.AuthBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static AppProtos.Auth.AuthBuilder newBuilder(Auth prototype) {
      return ((AppProtos.Auth.AuthBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Auth parseDelimitedFrom(InputStream input) throws IOException {
      // All parse helpers pass DEFAULT_INSTANCE to GeneratedMessageLite, which decodes through
      // dynamicMethod's MERGE_FROM_STREAM branch.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Auth parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Auth parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Auth parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Auth parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Auth parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Auth parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Builder for Auth. Getters read its working instance, and each setter runs copyOnWrite before
     * calling the instance's private setter.
     */
    public static final class AuthBuilder extends
            GeneratedMessageLite.Builder<
                    Auth, Auth.AuthBuilder> implements
            ChatInfoOrBuilder {
      private AuthBuilder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getLabel() {
        return instance.getLabel();
      }

      @Override
      public ByteString
      getLabelBytes() {
        return instance.getLabelBytes();
      }

      public AppProtos.Auth.AuthBuilder setToken(
              String value) {
        copyOnWrite();
        instance.setToken(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setTokenBytes(
              ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }

      @Override
      public String getUid() {
        return instance.getUid();
      }

      @Override
      public ByteString
      getContentBytes() {
        return instance.getContentBytes();
      }

      public AppProtos.Auth.AuthBuilder setUid(
              String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setUidBytes(
              ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      /**
       * The clear method for uid is named clearUidField (and for nickname clearNicknameField),
       * unlike the other clear methods.
       */
      public AppProtos.Auth.AuthBuilder clearUidField() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public String getAuthor() {
        return instance.getAuthor();
      }

      @Override
      public ByteString
      getHostBytes() {
        return instance.getHostBytes();
      }

      public AppProtos.Auth.AuthBuilder setNickname(
              String value) {
        copyOnWrite();
        instance.setNickname(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setNicknameBytes(
              ByteString value) {
        copyOnWrite();
        instance.setNicknameBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearNicknameField() {
        copyOnWrite();
        instance.clearNickname();
        return this;
      }

      @Override
      public boolean hasAvatar() {
        return instance.hasAvatar();
      }

      @Override
      public Attachment getAttachment() {
        return instance.getAttachment();
      }

      public AppProtos.Auth.AuthBuilder setAvatar(Attachment.AvatarBuilder builderForValue) {
        // Stores the given builder's build() result on the working copy.
        copyOnWrite();
        instance.setAvatar(builderForValue);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setAvatar(Attachment value) {
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder mergeAvatar(Attachment value) {
        copyOnWrite();
        // Uses the instance's merge rule: a real current avatar is merged into, and an absent or
        // default one is replaced.
        instance.mergeAvatar(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearAvatar() {
        copyOnWrite();
        instance.clearAvatar();
        return this;
      }

      @Override
      public String getAddress() {
        return instance.getAddress();
      }

      @Override
      public ByteString
      getAddressBytes() {
        return instance.getAddressBytes();
      }

      public AppProtos.Auth.AuthBuilder setPhone(
              String value) {
        copyOnWrite();
        instance.setPhone(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setPhoneBytes(
              ByteString value) {
        copyOnWrite();
        instance.setPhoneBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearPhone() {
        copyOnWrite();
        instance.clearPhone();
        return this;
      }

      @Override
      public String getAlias() {
        return instance.getAlias();
      }

      @Override
      public ByteString
      getCodeBytes() {
        return instance.getCodeBytes();
      }

      public AppProtos.Auth.AuthBuilder setEmail(
              String value) {
        copyOnWrite();
        instance.setEmail(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setEmailBytes(
              ByteString value) {
        copyOnWrite();
        instance.setEmailBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearEmail() {
        copyOnWrite();
        instance.clearEmail();
        return this;
      }

      @Override
      public String getExtra() {
        return instance.getExtra();
      }

      @Override
      public ByteString
      getAliasBytes() {
        return instance.getAliasBytes();
      }

      public AppProtos.Auth.AuthBuilder setExtra(
              String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setExtraBytes(
              ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
    }

    /**
     * Same dispatch as ChatMessage's dynamicMethod. Branches that break fall to the final
     * statement, which returns DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Auth();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new AuthBuilder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Auth other = (Auth) arg1;
          // With the merge visitor, each string from other replaces this one only when other's is
          // non-empty.
          token = visitor.visitString(!token.isEmpty(), token, !other.token.isEmpty(), other.token);
          uid = visitor.visitString(!uid.isEmpty(), uid, !other.uid.isEmpty(), other.uid);
          nickname = visitor.visitString(!nickname.isEmpty(), nickname, !other.nickname.isEmpty(), other.nickname);
          // Both avatars present means they are merged; otherwise the non-null one is kept.
          avatar = visitor.visitMessage(avatar, other.avatar);
          phone = visitor.visitString(!phone.isEmpty(), phone, !other.phone.isEmpty(), other.phone);
          email = visitor.visitString(!email.isEmpty(), email, !other.email.isEmpty(), other.email);
          extra = visitor.visitString(!extra.isEmpty(), extra, !other.extra.isEmpty(), other.extra);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Loops until tag 0 or an end-group tag. Tags 10, 18, 26, 42, 50 and 58 are string
          // fields 1, 2, 3, 5, 6 and 7 (field<<3 | 2), and 34 is the avatar.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  token = input.readStringRequireUtf8();
                  break;
                case 18:
                  uid = input.readStringRequireUtf8();
                  break;
                case 26:
                  nickname = input.readStringRequireUtf8();
                  break;
                case 34: {
                  // an avatar read earlier is merged with the one that follows
                  Attachment.AvatarBuilder subBuilder = null;
                  if (avatar != null) {
                    subBuilder = (Attachment.AvatarBuilder) avatar.toBuilder();
                  }
                  // The earlier avatar was copied into subBuilder before this read overwrote the
                  // field, which is what makes the merge below possible.
                  avatar = input.readMessage(Attachment.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(avatar);
                    avatar = subBuilder.buildPartial();
                  }
                  break;
                }
                case 42:
                  phone = input.readStringRequireUtf8();
                  break;
                case 50:
                  email = input.readStringRequireUtf8();
                  break;
                case 58:
                  extra = input.readStringRequireUtf8();
                  break;
                default:
                  // Unknown fields are skipped and discarded; a false result marks an end-group
                  // tag and ends the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // The partial Auth is attached to the exception before it is wrapped, matching the
              // other two messages.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                      .setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER: {
          // Lazily creates a single shared parser under the class lock, with the volatile field
          // read first without locking.
          if (PARSER == null) {
            synchronized (Auth.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final Auth DEFAULT_INSTANCE;

    static {
      // Creates and freezes the default once, at class load.
      DEFAULT_INSTANCE = new Auth();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<Auth> PARSER;

    public static Parser<Auth> parser() {
      // getParserForType goes through GET_PARSER above, so the first call creates the parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
