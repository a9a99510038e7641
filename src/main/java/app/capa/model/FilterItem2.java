package app.capa.model;

/**
 * A tab of the filter list: its name and its two marks.
 */
public interface FilterItem2 {
    String getTypeName();

    boolean hasRedPoint();

    boolean hasCreatorType();
}
