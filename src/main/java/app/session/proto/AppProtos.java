package app.session.proto;

import java.io.IOException;
import java.util.Objects;

import xylonglink.com.google.protobuf.ByteString;
import xylonglink.com.google.protobuf.CodedInputStream;
import xylonglink.com.google.protobuf.CodedOutputStream;
import xylonglink.com.google.protobuf.ExtensionRegistryLite;
import xylonglink.com.google.protobuf.GeneratedMessageLite;
import xylonglink.com.google.protobuf.InvalidProtocolBufferException;
import xylonglink.com.google.protobuf.MessageLiteOrBuilder;
import xylonglink.com.google.protobuf.Parser;

public final class AppProtos {

public interface ChatInfoOrBuilder extends
    // @@protoc_insertion_point(interface_extends:ChatInfo)
    MessageLiteOrBuilder {

  String getUid();

  ByteString
      getUidBytes();

  String getName();

  ByteString
      getNameBytes();

  boolean hasAvatar();

  Attachment getAttachment();

  String getAlias();

  ByteString
      getAliasBytes();

  String getAddress();

  ByteString
      getAddressBytes();

  String getDescription();

  ByteString
      getDescriptionBytes();

  String getExtra();

  ByteString
      getExtraBytes();
}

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
   * All strings start as "" rather than null. The serialization and visit code call isEmpty on
   * them without null checks.
   */
  private ChatMessage() {
    id_ = "";
    author_ = "";
    room_ = "";
    recipient_ = "";
    content_ = "";
    extra_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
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
    // Each call encodes the string anew, so repeated calls do not share one ByteString instance.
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
    // Setters reject null with a NullPointerException. To reset a field, use the clear method,
    // which restores "" from the default instance.
    Objects.requireNonNull(value);

    id_ = value;
  }
  /**
   * 消息ID
   *
   * <code>string id = 1;</code>
   */
  private void clearId() {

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
    // Byte setters accept only valid UTF-8 and throw otherwise, so a stored string always
    // round-trips through toStringUtf8 and copyFromUtf8.
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  /**
   * Field numbers fix the wire tags read in MERGE_FROM_STREAM. Changing one breaks compatibility
   * with data already encoded.
   */
  public static final int TIMESTAMP_FIELD_NUMBER = 2;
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
  private Payload payload_;
  /**
   * <code>.Payload payload = 10;</code>
   * @return Whether the payload field is set.
   */
  @java.lang.Override
  public boolean hasPayload() {
    // Only the message field tracks presence. The scalar fields have no has-method and cannot tell
    // unset from default.
    return payload_ != null;
  }
  /**
   * <code>.Payload payload = 10;</code>
   * @return The payload.
   */
  @java.lang.Override
  public Payload getPayload() {
    // Reading an unset payload returns the shared default Payload, never null. Use hasPayload to
    // tell unset from empty.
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
      Payload.Builder builderForValue) {
    // The builder is built right away. Later changes to builderForValue do not reach this message.
    payload_ = builderForValue.build();
  }
  /**
   * <code>.Payload payload = 10;</code>
   */
  private void mergePayload(Payload value) {
    Payload current = payload_;
    // Merging happens only when a real, non-default payload exists. Otherwise the incoming value
    // is stored as is, with no copy made.
    if (current != null && current != Payload.getDefaultInstance()) {
      // buildPartial skips the initialization check, so merging never throws for missing fields.
      payload_ = Payload.newBuilder(payload_).mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
  }
  /**
   * <code>.Payload payload = 10;</code>
   */
  private void clearPayload() {
    payload_ = null;

  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Proto3 scalars at their default (empty string, 0, false) are never written, so an empty id
    // and an absent id serialize identically. Fields are written in field-number order.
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
    // The payload is written whenever it is non-null, even if it equals the default Payload. An
    // explicitly set empty payload therefore still costs a tag and a zero length on the wire.
    if (payload_ != null) {
      output.writeMessage(10, getPayload());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. Every branch
    // here must match a branch in writeTo, or the length prefixes written by the library will be
    // wrong.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getLabel());
    }
    if (timestamp_ != 0L) {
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
    // The cache is only valid while the instance is no longer mutated. The builder's copyOnWrite
    // keeps later edits off instances whose size was already cached.
    memoizedSerializedSize = size;
    return size;
  }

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

  public static Builder newBuilder() {
    // Builders copy the immutable default instance on their first write, via copyOnWrite.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ChatMessage prototype) {
    // The prototype's set fields are merged onto a fresh default copy, so the prototype itself is
    // never modified.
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
      // copyOnWrite must come before any change to the instance, so messages already built and
      // handed out never see later builder edits.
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
      instance.setPayload(value);
      return this;
      }
    /**
     * <code>.Payload payload = 10;</code>
     */
    public Builder setPayload(
        Payload.Builder builderForValue) {
      copyOnWrite();
      instance.setPayload(builderForValue);
      return this;
    }
    /**
     * <code>.Payload payload = 10;</code>
     */
    public Builder mergePayload(Payload value) {
      copyOnWrite();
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
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // The library calls this switch for each operation. NEW_MUTABLE_INSTANCE must return a fresh
      // message with every string set to "" so the isEmpty checks never meet null.
      case NEW_MUTABLE_INSTANCE: {
        return new ChatMessage();
      }
      // The returned value is only checked for being non-null. This message has no required
      // fields, so it always counts as initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // VISIT copies each field from other when the visitor reports it as set. Presence for
      // scalars is judged by the same non-default tests used in writeTo.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ChatMessage other = (ChatMessage) arg1;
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
        // A bool's presence is its own value, so a false deleted in other never overrides a true
        // one here.
        deleted_ = visitor.visitBoolean(deleted_, deleted_,
            other.deleted_, other.deleted_);
        payload_ = visitor.visitMessage(payload_, other.payload_);
        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is field number shifted left 3, OR'd with the wire type. For example, field 7
            // as a varint is 7<<3|0 = 56, and field 8 as a length-delimited string is 8<<3|2 = 66.
            // Tag 0 marks end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                // readStringRequireUtf8 rejects invalid UTF-8 with an exception, matching the
                // check the byte setters apply.
                id_ = input.readStringRequireUtf8();
                break;
              case 16:
                // uint64 arrives in a signed long, so values above Long.MAX_VALUE read back as
                // negative numbers. The zero check in writeTo still treats them as set.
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
              case 56:
                contentType_ = input.readInt32();
                break;
              case 66:
                extra_ = input.readStringRequireUtf8();
                break;
              case 72:
                deleted_ = input.readBool();
                break;
              // Tag 82 is field 10 with wire type 2. If a payload is already held, the newly read
              // one is merged into it rather than replacing it, so a repeated field 10 in one
              // stream combines its contents, as proto3 requires for singular message fields.
              case 82: {
                // Merge into an existing payload instead of replacing it.
                Payload.Builder subBuilder = null;
                if (payload_ != null) {
                  subBuilder = payload_.toBuilder();
                }
                // The parsed sub-message briefly replaces payload_ here. The builder captured
                // above still holds the earlier value and is merged into below.
                payload_ = input.readMessage(Payload.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(payload_);
                  payload_ = subBuilder.buildPartial();
                }
                break;
              }
              // An unknown tag is skipped. skipField returns false on an end-group tag, which ends
              // this message's loop the same way tag 0 does.
              default:
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // A parse failure escapes as a RuntimeException wrapping an
            // InvalidProtocolBufferException. The partly filled message is attached so callers can
            // inspect what was read before the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain IOExceptions are rewrapped as InvalidProtocolBufferException, so callers
            // unwrapping the RuntimeException always see that one type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
          }
        }
        break;
      }
      // Falls out of the switch to the shared return of DEFAULT_INSTANCE below.
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      // Double-checked locking on the class. PARSER is volatile so a parser built by one thread is
      // seen fully constructed by others.
      case GET_PARSER: {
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
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  // @@protoc_insertion_point(class_scope:ChatMessage)
  private static final ChatMessage DEFAULT_INSTANCE;
  static {
    // The default instance is frozen once in the static initializer. The clear methods and
    // getPayload hand out its values, so it must never be modified.
    DEFAULT_INSTANCE = new ChatMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ChatMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ChatMessage> PARSER;

  public static Parser<ChatMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

}
