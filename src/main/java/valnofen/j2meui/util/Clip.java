/*
 * Holds one saved clip rectangle: left, top, width and height.
 */
package valnofen.j2meui.util;

class Clip {

  int left, top, width, height;

  Clip() {
  }

}
