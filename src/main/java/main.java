import valnofen.j2meui.snail.SnailGUI;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class main extends MIDlet implements CommandListener {
	
	private functionlib mylib=new functionlib() ;
	
	private String Userid;
	private String Account;
	private String Member;
	
	protected void startApp() throws MIDletStateChangeException {
		SnailGUI.startUp(this);
		MySplashForm mc=new MySplashForm();
		MyLogin frmLogin=new MyLogin();
		MyMainForm main1=new MyMainForm();
		mc.show();		
		try {
			
			Userid=mylib.getini("Userid", "");
			Account=mylib.getini("Account", "");
			Member=mylib.getini("Member", "");
			
			
			if ("".equals(Userid))
			{ 
				com.Wait(1000);
				frmLogin.show();
			}else
			{
				com.Wait(1000);
				main1.Userid=Userid;
				main1.Account=Account;
				main1.Member=Member;
				main1.show();
			}
		}catch (Exception e) {
			e.printStackTrace();		
		}
	}
	
	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {

	}

	protected void pauseApp() {

	}

	public void commandAction(Command cmd, Displayable displayable) {

	}

}
