/*
 * Minimal iteration contract: hasNext reports whether next has another element.
 */
package valnofen.j2meui.util;

public interface Iterator {

  public boolean hasNext();

  public Object next();

}
