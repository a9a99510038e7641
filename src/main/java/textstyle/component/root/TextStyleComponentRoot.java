/*
 * Declares an empty public class with no fields or methods.
 */
package textstyle.component.root;

public class TextStyleComponentRoot {}
