/*
 * Entry MIDlet: shows a splash form and reads the stored Userid, Account and Member values. After
 * a one-second pause it opens the login form if no user id is stored, or otherwise the main form
 * filled with the stored values.
 */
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
		MySplashForm splash=new MySplashForm();
		MyLogin frmLogin=new MyLogin();
		MyMainForm mainForm=new MyMainForm();
		splash.show();		
		try {
			
			Userid=mylib.getini("Userid", "");
			Account=mylib.getini("Account", "");
			Member=mylib.getini("Member", "");
			
			
			// getini returns the "" default when the store is empty or unreadable, so a missing
			// value or a failed read also leads to the login form.
			if ("".equals(Userid))
			{ 
				com.Wait(1000);
				frmLogin.show();
			}else
			{
				com.Wait(1000);
				mainForm.Userid=Userid;
				mainForm.Account=Account;
				mainForm.Member=Member;
				mainForm.show();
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
