package valnofen.j2meui.snail;

/**
 * A focusable component and its hot spot, gathered by Container.getFocusableComponentLocations.
 * Component.setFocusTo rewrites x and y while it ranks the candidates.
 */
final class ComponentLocation
{
    final Component component;
    int x;
    int y;
    //-------------------------------------------------------------------------
    ComponentLocation( Component component, int x, int y )
    {
        this.component = component;
        this.x = x;
        this.y = y;
    }
}
