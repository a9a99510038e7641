/*
 * Selects whether a query fetches all results at once or page by page.
 */
package app.query.mode;

public enum QueryMode {

    QUERY_ALL,
    QUERY_BY_PAGE;

}
