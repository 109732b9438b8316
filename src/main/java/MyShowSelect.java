/*
 * Lets the user pick one of several member names, shown as radio buttons, for the account in the
 * Account field, and then log in as it. Pressing OK starts a worker thread that walks the buttons.
 * For a selected one, it requests a user id for Account and that name and parses the id from the
 * reply. On success it saves id, account and member through mylib.setini and shows a MyMainForm.
 * Failures only print to the console, and Exit closes the application.
 */
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.SnailGUI;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;
import valnofen.j2meui.snail.widgets.RadioButton;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class MyShowSelect extends Frame {
	private functionlib mylib = new functionlib();
	/**
	 * One button per name passed to the constructor; radioCount equals their number.
	 */
	public RadioButton radio[];//定义单选按钮
	public int radioCount = 0;
	/**
	 * Must be set by the caller before OK is pressed. It is sent as the account value and saved as
	 * Account.
	 */
	public String Account;
    public MyShowSelect(String[] names) { 		
		int x = 50, y = 50;
		/**
		 * 批量生成单选按钮并设置坐标
		 */
		radioCount = names.length;
		radio = new RadioButton[radioCount];
  		// y grows by 20 before each button is placed, so with three names the buttons sit at y=70,
  		// 90 and 110, all at x=50.
  		for (int i = 0; i <= names.length - 1; i++)
		{
			radio[i] = new RadioButton(this,names[i]);
			y += 20;
			radio[i].setLocation(50, y);
		}			
        final Button okButton = new Button(this, "确定");
        final Button exitButton = new Button(this, "退出");
        okButton.setWidth(160);okButton.setHeight(30);
        exitButton.setWidth(160);exitButton.setHeight(30);
        // OK goes 40 px below the last radio position (150 for three names), with Exit right under
        // it, both at x=45.
        x = 50; y = y + 40;
        okButton.setLocation(x - 5,y);
        exitButton.setLocation(x - 5,okButton.getBottom()+5);
        setSkin(new MyShowSelectSkin(null, okButton));
        okButton.setFocus();
        
        okButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }

            public void buttonUp(Button sender) {	                
             // a thread of its own, so that the toolkit's loop goes on painting while the request waits
             new Thread() {
             public void run() {
 	             HttpConnection conn1 = null;
	             InputStream is1 = null;                
	             // Buttons are checked in order. A return on any failure ends the whole thread, so
	             // later selections are not tried.
	             for (int i = 0; i <= radioCount - 1; i++)
	             {
	             //测试状态
	 		          	if (radio[i].isSelected()==true){	          		
	 		          		System.out.println(radio[i].getText());	
	 		          		
	 		          		
	                            // Created first so the parsed id can go straight into its Userid
	                            // field.
	                            final MyMainForm mainForm = new MyMainForm();
								//取id
								
									       try {
									           // Same request kind 5 as after registration, but
									           // with the account and the chosen member name as the
									           // two values.
									           String url1 = "http://www.locator.example/getgpsinfo.aspx?info=5%7C" + MyLogin.encodeParam(Account) + "%7C" + MyLogin.encodeParam(radio[i].getText()) + "%7CJAVA";
									           System.out.println(url1);
									           conn1 = (HttpConnection)Connector.open(url1);
									           System.out.println("conn1");
									       } catch( Exception ex) {
									           System.out.println("conn error");
									           // A failed open only prints a message; the screen
									           // shows nothing.
									           return;
									       }
									       
									       try {
									           System.out.println(HttpConnection.HTTP_OK);
									           if (conn1.getResponseCode() == HttpConnection.HTTP_OK) {
						      			System.out.println("openInputStream");
						 				is1 = conn1.openInputStream();
						 	                // At most 128 bytes are read. The loop stops at a full
						 	                // buffer or end of stream, adding whatever count each
						 	                // read returns.
						 	                int MAX_LENGTH1 = 128;
						 	                byte[] data1 = new byte[MAX_LENGTH1];int ch1;int index1 = 0;String reply1;
						 	                while (true) {
						 	                	if (index1>= MAX_LENGTH1) {
						 	                		break;
						 	                	}
						 	                	ch1= is1.read(data1, index1, MAX_LENGTH1- index1);
						 	                	if (ch1 < 0) break;
						 	                	index1 += ch1;
						 	                }
						 	                is1.close(); conn1.close();
						 	                reply1 = new String(data1, 0, index1);
						 	                System.out.println(reply1);
	                                         //返回结果
	                                         String Head1 = reply1.substring(0, Math.min(2, reply1.length()));
	                                         // The id is the text from index 3 up to the first
	                                         // '@'. The >= 3 check keeps substring from throwing;
	                                         // OK,7@ yields 7.
	                                         if (Head1.equals("OK") && reply1.indexOf("@") >= 3){
	                                        	System.out.println("取用户id成功");
	                                         	int atIndex = reply1.indexOf("@");
	                                            mainForm.Userid = reply1.substring(3,atIndex);
	                                         }
									           } else {
									               System.out.println("取id失败");
									           }
									           if (is1 != null) {
									               is1.close();
									           }
									       } catch (IOException ex ) {
									    	   System.out.println("连接网络出错." + ex.getMessage());
									           System.out.println("openInputStream error");
									       } finally {
									           // conn1 cannot be null here, since a failed open
									           // returned above.
									           try {
									               if (is1 != null) {
									                   is1.close();
									               }
									               conn1.close();
									           } catch (IOException e) {
									           }
									       }
									       // without a user id nothing is saved and the main screen stays shut
									       if (mainForm.Userid == null) {
									           return;
									       }
									       // Account comes from this frame and Member from the
									       // chosen button's label.
									       mainForm.Account = Account;
	                                       mainForm.Member = radio[i].getText();
	                                       mylib.setini("Userid",mainForm.Userid);
	                                       mylib.setini("Account",mainForm.Account);
	                                       mylib.setini("Member",mainForm.Member);
	                                       
	                              		    // The loop does not stop after this call; any later
	                              		    // selected button is processed the same way.
	                              		    mainForm.show();
	 		          	}
	            }
             }
             }.start();
            }
        });
        
        exitButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            public void buttonUp(Button sender) {
            	// Exit ends the application.
            	SnailGUI.exitApp();
            }
        });
    }
}
