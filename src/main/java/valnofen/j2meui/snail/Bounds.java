package valnofen.j2meui.snail;

/**
 * A rectangle in absolute screen coordinates; Menu.show places a menu beside one.
 */
public interface Bounds
{
    public int getAbsLeft();
    public int getAbsTop();
    public int getWidth();
    public int getHeight();
}
