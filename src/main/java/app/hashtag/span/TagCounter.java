package app.hashtag.span;

/**
 * The tags RichTextParser.countHashTags found in a text: the @mentions and the emoji.
 */
public class TagCounter {
    public int atMentionCount;
    public int emojiCount;

    /** Every tag counted, mentions and emoji. */
    public int getHashTagCount() {
        return atMentionCount + emojiCount;
    }

    /** The tags that name someone or something (the mentions), emoji left out. */
    public int getTopicCount() {
        return atMentionCount;
    }
}
