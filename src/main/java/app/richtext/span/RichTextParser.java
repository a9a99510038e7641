/*
 * Converts between plain strings carrying tag markup and SpannableStringBuilder text whose tags
 * are spans, and parses or counts those tags, by delegating all recognition to an ordered list of
 * rules. The string conversions repeatedly take the earliest tag from findNextTag, copy the text
 * before it, replace the tag and continue on the rest; the spannable conversions and counts do the
 * same with findNextMatch. Every rule query is preceded by setPlainText or setSpannableText on
 * that rule, loading the text the query is about.
 */
package app.richtext.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.entities2.AtUser;
import app.entities2.HashTagGroup;
import app.hashtag.span.HashTagClickListener;
import app.hashtag.span.HashTagSpanBase;
import app.hashtag.span.HashTagSpanFinder;
import app.hashtag.span.HashTagTextParser;
import app.hashtag.span.TagCounter;
import app.log2.AppLog;
import app.mention.span.AtMentionHandler;
import app.mention.span.CustomMentionHandler;
import app.mention.span.EmojiHandler;
import app.mention.span.HashtagSpanHelper;
import app.mention.span.UserMentionHandler;

public class RichTextParser {
    /**
     * Two spaces; endsWithSeparator treats text ending in it as already padded, so the
     * trailing-space padding in createSpannable and filterDisplayText is skipped.
     */
    private final String separator;

    /**
     * Empty by default, and only AtMentionHandler receives it, through buildSpan.
     */
    private String tagType;
    /**
     * Insertion order is priority: methods taking the first matching rule, and the position
     * searches on ties, favor rules added earlier.
     */
    private List<HashTagSpanBase> rules = new ArrayList();
    /**
     * Handed to every rule's span creation in buildSpan; false until setEnabled is called.
     */
    private boolean enabled = false;

    /**
     * One tag span found in a SpannableStringBuilder: start is its index in the builder that was
     * searched and text is its span text; start stays -1 and text null until a finder fills them.
     */
    public class Match {
        public SpannableStringBuilder text;
        public int start = -1;

        public Match() {
        }
    }

    public RichTextParser(Context context) {
        this(context, true, null);
    }

    /**
     * Added after the AtMentionHandler that the constructors add first, so these four rules rank
     * lower in priority.
     */
    private void addDefaultRules(Context context) {
        addRule(new EmojiHandler(context));
        addRule(new UserMentionHandler());
        addRule(new CustomMentionHandler());
        addRule(new HashtagSpanHelper());
    }

    /**
     * Lets the first rule that finds a tag in the spannable produce its plain-text form, and
     * returns an empty string when none does, which drops the match from spannableToString's
     * output.
     */
    private String plainTextFromSpannable(SpannableStringBuilder spannableStringBuilder) {
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setSpannableText(spannableStringBuilder);
            if (hashTagSpanBase.hasMatchingTag()) {
                return hashTagSpanBase.formatSpanText(spannableStringBuilder);
            }
        }
        return "";
    }

    /**
     * Same first-match scheme over a plain tag string, giving the rule's wrapTagName form or an
     * empty string.
     */
    private String plainTextFromString(String text) {
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setPlainText(text);
            if (hashTagSpanBase.containsMatchingHashTag()) {
                return hashTagSpanBase.wrapTagName(text);
            }
        }
        return "";
    }

    /**
     * Counts the match once, under the first rule that recognizes it: AtMentionHandler raises
     * atMentionCount, EmojiHandler raises emojiCount, and any other matching rule ends the search
     * without counting.
     */
    private void tallyTag(TagCounter tagCounter, SpannableStringBuilder spannableStringBuilder) {
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setSpannableText(spannableStringBuilder);
            if (hashTagSpanBase.hasMatchingTag()) {
                if (hashTagSpanBase instanceof AtMentionHandler) {
                    tagCounter.atMentionCount++;
                    return;
                } else if (hashTagSpanBase instanceof EmojiHandler) {
                    tagCounter.emojiCount++;
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Skips the new rule when an existing rule is of its class or a subclass of it, so a second
     * rule of the same class is never kept; a rule whose class is a subclass of an existing rule's
     * class is still added.
     */
    public void addRule(HashTagSpanBase hashTagSpanBase) {
        for (HashTagSpanBase existingRule : this.rules) {
            if (hashTagSpanBase.getClass().isAssignableFrom(existingRule.getClass())) {
                return;
            }
        }
        this.rules.add(hashTagSpanBase);
    }

    public boolean containsTag(SpannableStringBuilder spannableStringBuilder) {
        for (HashTagSpanFinder hashTagSpanFinder : this.rules) {
            hashTagSpanFinder.setSpannableText(spannableStringBuilder);
            if (hashTagSpanFinder.hasMatchingTag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the spannable match by match, tallying each through tallyTag; text with no tag returns
     * a fresh TagCounter at once.
     */
    public TagCounter countHashTags(SpannableStringBuilder spannableStringBuilder) {
        long startTime = System.currentTimeMillis();
        TagCounter tagCounter = new TagCounter();
        if (!containsTag(spannableStringBuilder)) {
            return tagCounter;
        }
        Match match = findNextMatch(spannableStringBuilder);
        StringBuilder sb = new StringBuilder();
        while (match != null) {
            SpannableStringBuilder matchText = match.text;
            tallyTag(tagCounter, matchText);
            // Continues after the match: with start 4 and match text length 6, the next search
            // runs on the text from index 10, so Match.start is relative to the shortened builder.
            // The cast relies on SpannableStringBuilder.subSequence returning a
            // SpannableStringBuilder.
            spannableStringBuilder = (SpannableStringBuilder) spannableStringBuilder.subSequence(match.start + matchText.length(), spannableStringBuilder.length());
            match = findNextMatch(spannableStringBuilder);
        }
        sb.append(spannableStringBuilder);
        AppLog.verboseApp("stayWithMe", "getCurrentHashTagsCount: " + (System.currentTimeMillis() - startTime));
        return tagCounter;
    }

    /**
     * Picks the match that starts last: each rule reporting a tag offers its last span start, the
     * largest one of at least 0 wins, and ties stay with the earlier rule. Returns null when no
     * rule matches.
     */
    public Match findBestMatch(SpannableStringBuilder spannableStringBuilder) {
        int start = -1;
        HashTagSpanFinder hashTagSpanFinder = null;
        for (HashTagSpanFinder candidate : this.rules) {
            candidate.setSpannableText(spannableStringBuilder);
            if (candidate.hasMatchingTag()) {
                int spanStart = candidate.findLastMatchingSpanStart();
                if (spanStart > start) {
                    start = spanStart;
                    hashTagSpanFinder = candidate;
                }
            }
        }
        if (hashTagSpanFinder != null) {
            Match match = new Match();
            match.start = start;
            match.text = hashTagSpanFinder.getLastMatchingSpanText();
            return match;
        }
        return null;
    }

    /**
     * The first rule that recognizes the tag formats it with formatDisplayText, and an
     * unrecognized tag yields an empty string.
     */
    public String convertTag(String text) {
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setPlainText(text);
            if (hashTagSpanBase.containsMatchingHashTag()) {
                return hashTagSpanBase.formatDisplayText(text);
            }
        }
        return "";
    }

    /**
     * Builds display text from a string: bracket tags that no rule knows are reduced first, then
     * each tag found is replaced by buildSpan's span. Null gives an empty builder, and text
     * without tags comes back as an unstyled builder.
     */
    public SpannableStringBuilder createSpannable(Context context, String text, boolean padWithSpace) {
        if (text == null) {
            return SpannableStringBuilder.valueOf("");
        }
        String remaining = stripBracketTags(text);
        long startTime = System.currentTimeMillis();
        if (hasTag(remaining)) {
            String tag = findNextTag(remaining);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            while (!TextUtils.isEmpty(tag)) {
                // indexOf finds the first occurrence of the tag text in the rest, and copying
                // resumes right after it: for remaining "ab" + tag + "cd" the loop appends "ab"
                // and the span, then continues on "cd".
                int tagStart = remaining.indexOf(tag);
                spannableStringBuilder.append(remaining.substring(0, tagStart));
                spannableStringBuilder.append(buildSpan(context, tag));
                remaining = remaining.substring(tagStart + tag.length(), remaining.length());
                tag = findNextTag(remaining);
            }
            // When the text ended in a tag, one space is appended, unless the built text already
            // ends with the two-space separator or padWithSpace is false.
            if (remaining.length() == 0 && !endsWithSeparator(spannableStringBuilder.toString()) && padWithSpace) {
                remaining = " ";
            }
            spannableStringBuilder.append(remaining);
            AppLog.verboseApp("stayWithMe", "str -> ssb: " + (System.currentTimeMillis() - startTime));
            return spannableStringBuilder;
        }
        return new SpannableStringBuilder(remaining);
    }

    /**
     * Same walk as countHashTags, but it collects parseHashTag's result for each match in order,
     * and returns an empty list when nothing matches.
     */
    public List<HashTagGroup.HashTag> parseAllHashTags(SpannableStringBuilder spannableStringBuilder) {
        long startTime = System.currentTimeMillis();
        ArrayList hashTags = new ArrayList();
        if (!containsTag(spannableStringBuilder)) {
            return hashTags;
        }
        Match match = findNextMatch(spannableStringBuilder);
        StringBuilder sb = new StringBuilder();
        while (match != null) {
            SpannableStringBuilder matchText = match.text;
            hashTags.add(parseHashTag(matchText));
            spannableStringBuilder = (SpannableStringBuilder) spannableStringBuilder.subSequence(match.start + matchText.length(), spannableStringBuilder.length());
            match = findNextMatch(spannableStringBuilder);
        }
        sb.append(spannableStringBuilder);
        AppLog.verboseApp("stayWithMe", "parseAllHashTags: " + (System.currentTimeMillis() - startTime));
        return hashTags;
    }

    /**
     * Rewrites each tag in a plain string to convertTag's display form and keeps the text between
     * tags; unlike createSpannable, it does not run stripBracketTags first.
     */
    public String replaceTagsPlain(String text) {
        long startTime = System.currentTimeMillis();
        if (hasTag(text)) {
            String tag = findNextTag(text);
            StringBuilder sb = new StringBuilder();
            while (!TextUtils.isEmpty(tag)) {
                int tagStart = text.indexOf(tag);
                sb.append(text.substring(0, tagStart));
                sb.append(convertTag(tag));
                text = text.substring(tagStart + tag.length(), text.length());
                tag = findNextTag(text);
            }
            sb.append(text);
            AppLog.verboseApp("stayWithMe", "str -> ssb: " + (System.currentTimeMillis() - startTime));
            return sb.toString();
        }
        return text;
    }

    /**
     * Produces plain display text: each tag is rendered through buildSpan and parseHashTag to
     * learn its type, then kept, rewritten or dropped according to that type.
     */
    public String filterDisplayText(Context context, String text) {
        if (text == null) {
            return "";
        }
        String remaining = stripBracketTags(text);
        if (hasTag(remaining)) {
            String tag = findNextTag(remaining);
            StringBuilder sb = new StringBuilder();
            while (!TextUtils.isEmpty(tag)) {
                int tagStart = remaining.indexOf(tag);
                sb.append(remaining.substring(0, tagStart));
                SpannableStringBuilder span = buildSpan(context, tag);
                HashTagGroup.HashTag hashTag = parseHashTag(span);
                // Custom tags keep the span text without a leading '#', topic and topic_page tags
                // are removed entirely, and every other type keeps the original tag string.
                if ("custom".equals(hashTag.type)) {
                    if (span.length() > 0 && span.charAt(0) == '#') {
                        sb.append(span.subSequence(1, span.length()).toString());
                    } else {
                        sb.append(span);
                    }
                } else if (!"topic".equals(hashTag.type) && !"topic_page".equals(hashTag.type)) {
                    sb.append(tag);
                }
                remaining = remaining.substring(tagStart + tag.length(), remaining.length());
                tag = findNextTag(remaining);
            }
            // Pads with one space as createSpannable does, but always, with no flag to turn it
            // off.
            if (remaining.length() == 0 && !endsWithSeparator(sb.toString())) {
                remaining = " ";
            }
            sb.append(remaining);
            return sb.toString();
        }
        return remaining;
    }

    public boolean hasTag(String text) {
        for (HashTagTextParser hashTagTextParser : this.rules) {
            hashTagTextParser.setPlainText(text);
            if (hashTagTextParser.containsMatchingHashTag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills a new HashTag through the first rule that recognizes the span text; for null input, or
     * when no rule matches, parseTag is never called and the HashTag comes back as constructed.
     */
    public HashTagGroup.HashTag parseHashTag(SpannableStringBuilder spannableStringBuilder) {
        HashTagGroup.HashTag hashTag = new HashTagGroup.HashTag();
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setSpannableText(spannableStringBuilder);
            if (spannableStringBuilder != null && hashTagSpanBase.hasMatchingTag()) {
                hashTagSpanBase.parseTag(hashTag, spannableStringBuilder.toString());
                return hashTag;
            }
        }
        return hashTag;
    }

    /**
     * Compares the last two characters with the separator, so text shorter than two characters
     * never counts as ending in it.
     */
    private boolean endsWithSeparator(String text) {
        return text.length() >= 2 && separator.equals(text.substring(text.length() - 2, text.length()));
    }

    /**
     * Returns the tag text from the rule whose match starts earliest. A rule reporting -1 is
     * ignored, ties go to the earlier rule, and no match gives an empty string, which ends the
     * callers' loops.
     */
    public String findNextTag(String text) {
        int start = Integer.MAX_VALUE;
        HashTagTextParser hashTagTextParser = null;
        for (HashTagTextParser candidate : this.rules) {
            candidate.setPlainText(text);
            int tagStart = candidate.indexOfMatchingTag();
            if (tagStart < start && tagStart != -1) {
                hashTagTextParser = candidate;
                start = tagStart;
            }
        }
        return hashTagTextParser == null ? "" : hashTagTextParser.findMatchingHashTag();
    }

    /**
     * Spannable counterpart of findNextTag: among the rules reporting a tag, the one with the
     * smallest span start other than -1 supplies the Match, and the result is null when there is
     * none.
     */
    public Match findNextMatch(SpannableStringBuilder spannableStringBuilder) {
        int start = Integer.MAX_VALUE;
        HashTagSpanFinder hashTagSpanFinder = null;
        for (HashTagSpanFinder candidate : this.rules) {
            candidate.setSpannableText(spannableStringBuilder);
            if (candidate.hasMatchingTag()) {
                int spanStart = candidate.findMatchingSpanStart();
                if (spanStart < start && spanStart != -1) {
                    hashTagSpanFinder = candidate;
                    start = spanStart;
                }
            }
        }
        if (hashTagSpanFinder != null) {
            Match match = new Match();
            match.start = start;
            match.text = hashTagSpanFinder.getMatchingSpanText();
            return match;
        }
        return null;
    }

    public void reset() {
    }

    /**
     * Same loop as replaceTagsPlain, except that each tag becomes plainTextFromString's
     * wrapTagName form.
     */
    public String replaceTagsWithText(String text) {
        long startTime = System.currentTimeMillis();
        if (hasTag(text)) {
            String tag = findNextTag(text);
            StringBuilder sb = new StringBuilder();
            while (!TextUtils.isEmpty(tag)) {
                int tagStart = text.indexOf(tag);
                sb.append(text.substring(0, tagStart));
                sb.append(plainTextFromString(tag));
                text = text.substring(tagStart + tag.length(), text.length());
                tag = findNextTag(text);
            }
            sb.append(text);
            AppLog.verboseApp("stayWithMe", "str -> ssb: " + (System.currentTimeMillis() - startTime));
            return sb.toString();
        }
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the listener only on the rules present now, so a rule added later through addRule does
     * not get it.
     */
    public void setRuleParams(HashTagClickListener hashTagClickListener) {
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setListener(hashTagClickListener);
        }
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    /**
     * Turns a spannable back into a string: the text before each match is copied, the match is
     * replaced by plainTextFromSpannable's form, and the search resumes after it, as in
     * countHashTags.
     */
    public String spannableToString(SpannableStringBuilder spannableStringBuilder) {
        long startTime = System.currentTimeMillis();
        if (containsTag(spannableStringBuilder)) {
            Match match = findNextMatch(spannableStringBuilder);
            StringBuilder sb = new StringBuilder();
            while (match != null) {
                SpannableStringBuilder matchText = match.text;
                int start = match.start;
                sb.append(spannableStringBuilder.subSequence(0, start).toString());
                sb.append(plainTextFromSpannable(matchText));
                spannableStringBuilder = (SpannableStringBuilder) spannableStringBuilder.subSequence(start + matchText.length(), spannableStringBuilder.length());
                match = findNextMatch(spannableStringBuilder);
            }
            sb.append(spannableStringBuilder);
            AppLog.verboseApp("stayWithMe", "ssb -> str: " + (System.currentTimeMillis() - startTime));
            return sb.toString();
        }
        return spannableStringBuilder.toString();
    }

    /**
     * The first rule recognizing the text builds its span, and AtMentionHandler also receives
     * tagType through buildMentionSpan. With no matching rule, the text is wrapped unstyled.
     */
    private SpannableStringBuilder buildSpan(Context context, String text) {
        for (HashTagSpanBase hashTagSpanBase : this.rules) {
            hashTagSpanBase.setPlainText(text);
            if (hashTagSpanBase.containsMatchingHashTag()) {
                if (hashTagSpanBase instanceof AtMentionHandler) {
                    return ((AtMentionHandler) hashTagSpanBase).buildMentionSpan(context, text, this.enabled, this.tagType);
                }
                return hashTagSpanBase.createTagSpan(context, text, this.enabled);
            }
        }
        return new SpannableStringBuilder(text);
    }

    public SpannableStringBuilder parseSpannable(Context context, String text) {
        return createSpannable(context, text, true);
    }

    // Reduces #name[...]# tags that no rule recognizes to #name
    private String stripBracketTags(String text) {
        // Lazy quantifiers keep each match to one tag: a '#', a name without '#' or newline, the
        // shortest bracket part, then the closing '#'. The matcher scans the original text, while
        // replacements go into the reassigned copy.
        Matcher matcher = Pattern.compile("#[^\n#]+?\\[.+?\\]#").matcher(text);
        while (matcher.find()) {
            String group = matcher.group();
            if (!hasTag(group)) {
                // Keeps every piece before the last '[', so "#a[b]#" becomes "#a" and "#a[b[c]#"
                // becomes "#ab".
                String[] split = group.split("\\[");
                int length = split.length;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    if (i != length - 1) {
                        sb.append(split[i]);
                    }
                }
                // String.replace changes every occurrence of the group, not only the one just
                // matched.
                text = text.replace(group, sb.toString());
            }
        }
        return text;
    }

    public RichTextParser(Context context, List<AtUser> atUsers) {
        this(context, true, atUsers);
    }

    /**
     * With withRules false the rule list stays empty and every lookup finds nothing until addRule
     * is used; otherwise the AtMentionHandler is built with its no-argument constructor.
     */
    public RichTextParser(Context context, boolean withRules) {
        this.separator = "  ";
        this.tagType = "";
        if (withRules) {
            addRule(new AtMentionHandler());
            addDefaultRules(context);
        }
    }

    /**
     * Same as the constructor above, except that the AtMentionHandler receives atUsers, which is
     * null when reached from the one-argument constructor.
     */
    public RichTextParser(Context context, boolean withRules, List<AtUser> atUsers) {
        this.separator = "  ";
        this.tagType = "";
        if (withRules) {
            addRule(new AtMentionHandler(atUsers));
            addDefaultRules(context);
        }
    }
}
