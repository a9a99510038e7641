/*
 * Pair of parallel lists: the tag at index i belongs to the item at index i. createTasks relies on
 * this alignment to map each payload to its cache id.
 */
package app.emitter.model;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class PayloadBatch<E, T> {

    /**
     * Stored by reference, so changes the caller makes to the list are seen through the getters.
     */
    public final ArrayList<E> items;
    public final LinkedList<T> tags;

    public PayloadBatch(ArrayList<E> items, LinkedList<T> tags) {
        this.items = items;
        this.tags = tags;
    }

    abstract public ArrayList<E> getItems();

    abstract public LinkedList<T> getTags();

}
