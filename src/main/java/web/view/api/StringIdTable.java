/*
 * Two-way lookup between table indexes, long ids and names.
 */
package web.view.api;

public interface StringIdTable {

    long getLongId(int index);

    String getName(int index);

    int getIndex(long id);
}
