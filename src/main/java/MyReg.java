/*
 * Builds the registration screen: phone, password and confirmation boxes, a Register button, Back
 * and Exit buttons and a status label, stacked top to bottom over a MyRegSkin background. Pressing
 * Register starts a worker thread that checks the fields and sends a registration request. If the
 * reply starts with OK, the thread sends a second request to fetch a user id. Only when an id is
 * parsed are the phone number and id saved through mylib.setini and a MyMainForm shown. Back shows
 * the login frame held in the login field, and Exit closes the application.
 */
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.SnailGUI;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;
import valnofen.j2meui.snail.widgets.Label;
import valnofen.j2meui.snail.widgets.TextBox;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class MyReg extends Frame {
	private functionlib mylib = new functionlib();
    /**
     * Set by whoever creates this frame. Back calls show on it, so it must be assigned before that
     * button is pressed.
     */
    public MyLogin login;
    public MyReg() {
        final TextBox phoneBox = new TextBox(this,"");
        final TextBox passwordBox = new TextBox(this,"");
        final TextBox confirmBox = new TextBox (this,"");
        // The skin gets no form and the phone box; it paints the background picture behind all
        // widgets.
        setSkin(new MyRegSkin(null, phoneBox));

        final Label leftLabel = new Label(this, "");         
        final Label statusLabel = new Label(this, "");
        final Button registerButton = new Button(this, "注册");
        final Button backButton = new Button(this, "返回");
        final Button exitButton = new Button(this, "退出");
        // Layout anchor: text boxes sit 40 px right of left (x=90), and buttons and the status
        // label sit 5 px left of it (x=45), starting at y=75.
        int fieldWidth = 120; int left = 50; int top = 75;
        phoneBox.setWidth(fieldWidth);phoneBox.setHeight(30);
        passwordBox.setWidth(fieldWidth);passwordBox.setHeight(30);
        confirmBox.setWidth(fieldWidth);confirmBox.setHeight(30);
        statusLabel.setWidth(400);statusLabel.setHeight(30);
        registerButton.setWidth(165);registerButton.setHeight(30);
        backButton.setWidth(165);backButton.setHeight(30);
        exitButton.setWidth(165);exitButton.setHeight(30);
        leftLabel.setLocation(left, top);
        phoneBox.setLocation(left+40,top);
        // Each widget is placed from the previous one's bottom, so these calls must stay in this
        // order; the boxes are spaced 5 px apart.
        passwordBox.setLocation(left+ 40,phoneBox.getBottom()+5);
        confirmBox.setLocation(left +  40,passwordBox.getBottom()+5);
        // The buttons follow 10 px below the confirm box, then 5 px apart, and the status label
        // comes last.
        registerButton.setLocation(left - 5,confirmBox.getBottom()+10);        
        backButton.setLocation(left - 5,registerButton.getBottom()+5);
        exitButton.setLocation(left - 5,backButton.getBottom()+5);
        statusLabel.setLocation(left -5, exitButton.getBottom()+5);
        registerButton.setFocus();
        
        registerButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            public void buttonUp(Button sender) {	
              // a thread of its own, so that the toolkit's loop goes on painting while the requests wait
              new Thread() {
              public void run() {
	             // Declared outside the try blocks so the finally at the end can close the first
	             // connection on every exit, including the returns further down.
	             HttpConnection conn = null;
	             InputStream is = null;
				 HttpConnection conn1 = null;
				 InputStream is1 = null;
				 // The checks run in this order. The first one that fails replaces the status text
				 // and ends the thread before any network call.
				 statusLabel.setText("正在注册...");				 
                if ("".equals(phoneBox.getText())) {
                    statusLabel.setText("手机号码不能为空"); return;
                }
                // Only the first character is checked, and a number must start with 1. The empty
                // check above keeps substring(0,1) from throwing.
                if (phoneBox.getText().substring(0,1).equals("1") == false ){
                    statusLabel.setText("输入的手机号码有误");return;
                }                
                if ("".equals(passwordBox.getText())) {
                    statusLabel.setText("密码不能为空"); return;
                }
                if ("".equals(confirmBox.getText())) {
                    statusLabel.setText("请再次输入密码"); return;
                }

                // Password and confirmation must match exactly, character for character.
                if (passwordBox.getText().equals(confirmBox.getText()) == false) {
                    statusLabel.setText("两次密码输入不一致"); return;
                }
                
                try {
                    // Request kind 101 carries phone and password, joined by URL-encoded '|'
                    // separators (%7C). Each value goes through MyLogin.encodeParam.
                    String url = "http://www.locator.example/getgpsinfo.aspx?info=101%7C" + MyLogin.encodeParam(phoneBox.getText()) + "%7C" + MyLogin.encodeParam(passwordBox.getText()) + "&agentid=0000";
                    // the URL carries the password, so only the request kind is logged
                    System.out.println("info=101");
                    conn = (HttpConnection)Connector.open(url);
                    System.out.println("conn");
                } catch( Exception ex) {
                    // If opening fails, conn stays null and the thread ends here. The finally
                    // further down belongs to the next try, so nothing needs closing.
                    System.out.println("conn error");
                    statusLabel.setText("连接网络出错.");return;
                }

                try {
                    System.out.println(HttpConnection.HTTP_OK);
                    // Any status other than 200 only sets the error text; the finally still closes
                    // the connection.
                    if (conn.getResponseCode() != HttpConnection.HTTP_OK) {
                        // No HTTP OK response?
                        statusLabel.setText("连接网络出错.");
                    } else {
         				System.out.println("openInputStream");
    					is = conn.openInputStream();
    	                // At most 128 bytes are read. The loop ends when the buffer is full or
    	                // read returns -1, and anything past 128 bytes is never read.
    	                int MAX_LENGTH = 128;
    	                byte[] data = new byte[MAX_LENGTH];
    	                int ch, index = 0;
    	                String reply;
    	                while (true) {
    	                	if (index >= MAX_LENGTH) {
    	                		break;
    	                	}
    	                	// read may return fewer bytes than asked, so index advances by the
    	                	// count actually read; reads of 50 and 40 bytes leave index at 90.
    	                	ch = is.read(data, index, MAX_LENGTH - index);
    	                	if (ch < 0) break;
    	                	index += ch;
    	                }
    	                is.close(); conn.close();
    	                // Bytes are turned into text with the platform's default encoding.
    	                reply = new String(data, 0, index);
                        System.out.println(reply);
    					    
    					//返回结果
                        String Head = reply.substring(0, Math.min(2, reply.length()));
                        // Head holds at most two characters, so a short reply cannot make
                        // substring throw. An empty reply gives an empty Head and counts as
                        // failure.
                        if (Head.equals("OK")){
                           	statusLabel.setText("注册成功");	
                           	                           	
                            // Created before the id request so the parsed id can be stored
                            // straight into its Userid field.
                            final MyMainForm mainForm = new MyMainForm();
                            //取id

                               try {
                                   // Request kind 5 sends the phone number in both value slots
                                   // plus the fixed JAVA tag.
                                   String url1 = "http://www.locator.example/getgpsinfo.aspx?info=5%7C" + MyLogin.encodeParam(phoneBox.getText()) + "%7C" + MyLogin.encodeParam(phoneBox.getText()) + "%7CJAVA";
                                   System.out.println(url1);
                                   conn1 = (HttpConnection)Connector.open(url1);
                                   System.out.println("conn1");
                               } catch( Exception ex) {
                                   System.out.println("conn error");
                                   // Returning here skips the rest, but the outer finally still
                                   // closes the first connection.
                                   statusLabel.setText("连接网络出错.");return;
                               }
                               
                               try {
                                   System.out.println(HttpConnection.HTTP_OK);
                                   // Only a 200 response is parsed; any other code reports that
                                   // the id could not be fetched.
                                   if (conn1.getResponseCode() == HttpConnection.HTTP_OK) {
            	         			System.out.println("openInputStream");
            	 					is1 = conn1.openInputStream();
            	 	                int MAX_LENGTH1 = 128;
            	 	                byte[] data1 = new byte[MAX_LENGTH1]; int ch1; int index1 = 0; String reply1;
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
                                 // The id lies between index 3 and the first '@'. Requiring '@' at
                                 // index 3 or later keeps substring valid: OK,42@x has '@' at 5
                                 // and yields Userid 42, while OK@ is rejected.
                                 if (Head1.equals("OK") && reply1.indexOf("@") >= 3){
                                	statusLabel.setText("取用户id成功");
                                 	int atIndex = reply1.indexOf("@");
                                    mainForm.Userid = reply1.substring(3,atIndex);
                                 }
                                   } else {
                                       statusLabel.setText("取id失败");
                                   }
                                   System.out.println(statusLabel.getText());
                                   if (is1 != null) {
                                       is1.close();
                                   }
                               } catch (IOException ex ) {
                                   // A read failure sets the network error text. Userid stays
                                   // unset, so the check below stops the flow.
                                   statusLabel.setText("连接网络出错.");
                                   System.out.println("openInputStream error");
                               } finally {
                                   // Runs after either branch. conn1 is not null here, because a
                                   // failed open returned before this try.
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
                               // A newly registered account uses the phone number as both account
                               // and member name.
                               mainForm.Account = phoneBox.getText();
                               mainForm.Member = phoneBox.getText();
         					   // The three values are saved under the keys Userid, Account and
         					   // Member before the main form is shown.
         					   mylib.setini("Userid",mainForm.Userid);
         					   mylib.setini("Account",mainForm.Account);
         					   mylib.setini("Member",mainForm.Member);
         					   
                               mainForm.show();

                        } else {
                           	// Any first reply not starting with OK is reported as the account
                           	// already being taken.
                           	statusLabel.setText("失败：帐号被占用。");   
                        }                        
                        System.out.println(statusLabel.getText());	
                        is.close();			                        
                    }                
                } catch (IOException ex ) {
                	statusLabel.setText("连接网络出错.");
                     System.out.println("openInputStream error");
                } finally {
                	
    				// Each close has its own try, so a failure closing the stream still lets the
    				// connection close. Both are nulled once closed.
    				try {
    					if (is != null) {
                            is.close();
                            is = null;
    					}
                    } catch (IOException e) { 
                    }    
    				try {
    					if (conn != null) {
                            conn.close();
                            conn = null;
    					}
                    } catch (IOException e) { 
                    }                    
                }
              }
              }.start();
            }
        });
        
        backButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            public void buttonUp(Button sender) {
            	// Back shows the frame stored in login; text already typed is left in the boxes.
            	login.show();
            }
        });
        
        
        exitButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            public void buttonUp(Button sender) {
            	// Exit ends the whole application through SnailGUI.
            	SnailGUI.exitApp();
            }
        });
    }
}
