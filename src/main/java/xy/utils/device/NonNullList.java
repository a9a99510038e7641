/*
 * Wraps an ArrayList so that its add, addAll and set methods drop null elements instead of storing
 * them. Reads, removals, iterators and sub-lists delegate straight to the backing list. clone
 * builds a new wrapper around a copy of that list through the private constructor rather than
 * through Object.clone.
 */
package xy.utils.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.jetbrains.annotations.Nullable;

/**
 * 忽略null元素的ArrayList包装
 */

public class NonNullList<E> implements List<E>, RandomAccess, Cloneable, Serializable {

    /**
     * Backing storage that answers every List method. The add, addAll and set methods below are
     * the only ones that filter out null.
     */
    @Nullable
    private final ArrayList<E> items;

    public NonNullList() {
        this.items = new ArrayList<>();
    }

    private NonNullList(@Nullable NonNullList<E> list) {
        // ArrayList.clone is shallow: the copy gets its own array but shares the element objects,
        // so changing an element is seen through both lists.
        this.items = (ArrayList<E>) list.items.clone();
    }

    @Override
    public NonNullList<E> clone() {
        return new NonNullList<>(this);
    }

    @Override
    public boolean add(E item) {
        // A null item returns false and leaves the list unchanged; otherwise the result is
        // whatever ArrayList.add returns.
        return item != null && items.add(item);
    }

    @Override
    public void add(int index, E element) {
        // A null element is dropped silently, so in that case the index is never checked and no
        // IndexOutOfBoundsException is thrown.
        if (element != null) {
            items.add(index, element);
        }
    }

    @Override
    public boolean addAll(@Nullable Collection<? extends E> collection) {
        // Capacity is reserved for the whole collection, nulls included. The result turns true
        // once any non-null element is appended, e.g. [a, null] gives true and adds only a.
        items.ensureCapacity(items.size() + collection.size());
        boolean result = false;
        for (E element : collection) {
            result |= (element != null && items.add(element));
        }
        return result;
    }

    @Override
    public boolean addAll(int index, @Nullable Collection<? extends E> c) {
        // Non-null elements are gathered first so they are inserted as one contiguous block at
        // index. The copy is created only on the first non-null element, so an all-null or empty
        // collection returns false without touching the list.
        ArrayList<E> copy = null;
        for (E element : c) {
            if (element != null) {
                if (copy == null) {
                    copy = new ArrayList<>(c.size());
                }

                copy.add(element);
            }
        }

        return copy != null && items.addAll(index, copy);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object object) {
        return items.contains(object);
    }

    @Override
    public boolean containsAll(@Nullable Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Nullable
    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Nullable
    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return items.lastIndexOf(object);
    }

    @Nullable
    @Override
    public ListIterator<E> listIterator() {
        return items.listIterator();
    }

    @Nullable
    @Override
    public ListIterator<E> listIterator(int index) {
        return items.listIterator(index);
    }

    @Nullable
    @Override
    public E remove(int index) {
        return items.remove(index);
    }

    @Override
    public boolean remove(Object object) {
        return items.remove(object);
    }

    @Override
    public boolean removeAll(@Nullable Collection<?> collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(@Nullable Collection<?> collection) {
        return items.retainAll(collection);
    }

    @androidx.annotation.Nullable
    @Override
    public E set(int index, E object) {
        // A null object returns null and leaves the slot as it was; otherwise the replaced element
        // is returned.
        return object == null ? null : items.set(index, object);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    @Nullable
    public List<E> subList(int start, int end) {
        return items.subList(start, end);
    }

    @Nullable
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Nullable
    @Override
    public <T> T[] toArray(@Nullable T[] array) {
        return items.toArray(array);
    }
}
