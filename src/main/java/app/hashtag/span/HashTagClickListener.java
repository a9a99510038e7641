/*
 * Callback receiving the clicked span, its topic, tag name and tag.
 */
package app.hashtag.span;

import app.entities2.HashTagGroup;

public interface HashTagClickListener<T extends AbstractHashTagSpan> {

    void onTagClicked(T span, String topicName, String clickedTag, HashTagGroup.HashTag tag);

}
