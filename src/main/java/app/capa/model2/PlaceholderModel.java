/*
 * Empty class with no fields or methods.
 */
package app.capa.model2;

public class PlaceholderModel {

}
