/*
 * A plain frame whose only content is the splash picture painted by MySkin.
 */
import valnofen.j2meui.snail.Frame;

public class MySplashForm extends Frame {	
	public MySplashForm(){
		setSkin(new MySkin());
	}
}
