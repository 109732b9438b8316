/*
 * A Frame whose whole look comes from a WaitFormSkin set in its constructor.
 */
import valnofen.j2meui.snail.Frame;

public class GifWaitForm extends Frame
{
    public GifWaitForm()
    {
        setSkin(new WaitFormSkin()); 
    }
}
