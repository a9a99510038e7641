/*
 * Concrete batch of raw event payloads paired with their Long cache row ids, which runLoop passes
 * to deleteByIds after a successful upload.
 */
package app.emitter.model;

import java.util.ArrayList;
import java.util.LinkedList;

public class ByteBatch extends PayloadBatch<byte[], Long> {

    public ByteBatch(ArrayList<byte[]> items, LinkedList<Long> tags) {
        super(items, tags);
    }

    /**
     * Returns the same list that was passed to the constructor, not a copy.
     */
    @Override
    public ArrayList<byte[]> getItems() {
        return items;
    }

    @Override
    public LinkedList<Long> getTags() {
        return tags;
    }
}
