/*
 * Annotation whose constants name tag styles: normal is 0, red is 1, blue is 2.
 */
package app.entities2;

public @interface TagStyle {
  int NORMAL = 0;
  int RED = 1;
  int BLUE = 2;
}
