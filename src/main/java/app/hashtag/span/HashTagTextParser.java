/*
 * Regex contract over plain text: set the text, then query the first allowed tag match, with
 * subclasses supplying pattern, topic and name extraction.
 */
package app.hashtag.span;

public interface HashTagTextParser {

    void setPlainText(String plainText);

    boolean containsMatchingHashTag();

    String findMatchingHashTag();

    int indexOfMatchingTag();

    String getHashTagRegex();

    String getTopicName();

    String extractTagName(String clickedText);

    String wrapTagName(String tagName);

    String formatDisplayText(String tagName);

}
