/*
 * Static holder of the single UIFramework and entry point for showing frames, queuing work and
 * exiting. startUp must run before show or exitApp, which use the framework directly, and later
 * calls to startUp are ignored.
 */
package valnofen.j2meui.snail;

import valnofen.j2meui.SyncBlock;
import valnofen.j2meui.UIFramework;

import javax.microedition.midlet.MIDlet;

public final class SnailGUI{

	private static UIFramework fw = null;
	private static Frame currentFrame = null;
	
	private SnailGUI(){}
	
	public static void startUp(MIDlet midlet){
		if(fw==null)
			fw = UIFramework.startUp(midlet);
	}
	
	static void show(Frame frame){
		if(currentFrame!=null)
			currentFrame.notifyHidden();
		fw.show(frame.getScene());
		frame.notifyShown();
	}
	
	public static final void invokeLater(SyncBlock block){
		UIFramework.invokeLater(block);
	}
	
	public static final UIFramework getFramework(){
		return fw;
	}
	
	public static final void exitApp(){
		fw.exit();
	}
	
}
