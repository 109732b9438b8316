/*
 * Login screen built from two text boxes, three buttons and two labels, laid out in a column over
 * a MyLoginSkin background. Releasing the login button first checks that both boxes are filled. It
 * then starts a new thread that sends the account and password as percent-encoded fields in one
 * HTTP GET and reads the whole reply. If the reply starts with OK, the rest is split on commas
 * into a member list, which is opened in a MyShowSelect screen. Progress and errors are reported
 * through statusLabel. The other buttons open a registration form linked back to this one, or exit
 * the application.
 */
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.SnailGUI;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;
import valnofen.j2meui.snail.widgets.Label;
import valnofen.j2meui.snail.widgets.TextBox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class MyLogin  extends Frame
{
  public static String[] fyear;
  public static String[] fmonth;
  public static String[] fday;
  public static String[] fhour;
  
public static String[] fweek;


    public MyLogin()
    {
        TextBox  accountBox;
        TextBox  passwordBox;
        accountBox = new TextBox(this, "");
        passwordBox = new TextBox(this, "");
        // The skin is built with no form and with the account box; its painting uses neither of
        // them.
        setSkin(new MyLoginSkin(null,accountBox));
        //创建label
         Label leftLabel = new  Label(this, "");
         Label statusLabel = new  Label(this, "");
         //创建button
         Button loginButton = new Button(this, "登陆");
         Button registerButton = new Button(this, "注册");
         Button exitButton = new Button(this, "退出");
        //设置组件属性



         int w,x,y;


        // Layout anchor: the boxes start 30 pixels right of x, and the buttons and status label 15
        // pixels left of it. Each control is placed from the previous control's getBottom(), so
        // changing one height or gap moves every control below it.
        w= 120;
        x=50;
        y=90;
        accountBox.setWidth(w);
        accountBox.setHeight(30);

        passwordBox.setWidth(w);
        passwordBox.setHeight(30);
       statusLabel.setWidth(400);
       statusLabel.setHeight(30);
       loginButton.setWidth(165);
       loginButton.setHeight(30);

       registerButton.setWidth(165);
       registerButton.setHeight(30);

       exitButton.setWidth(165);
       exitButton.setHeight(30);
     leftLabel.setLocation(x,y);
     accountBox.setLocation(x+30,y);
     passwordBox.setLocation(x+30,accountBox.getBottom()+5);
     loginButton.setLocation(x-15,passwordBox.getBottom()+10);
     registerButton.setLocation(x-15,loginButton.getBottom()+5);
     exitButton.setLocation(x-15,registerButton.getBottom()+5);
     statusLabel.setLocation(x-15,exitButton.getBottom()+5);

          // Focus starts on the login button, not on the account box.
          loginButton.setFocus();

            loginButton.appendButtonEventHandler(new ButtonEventHandler()
            {
                public void buttonDown(Button sender)
                {
                }
                public void buttonUp(Button sender)   //登陆
                {
                 // a thread of its own, so that the toolkit's loop goes on painting while the request waits
                 new Thread()
                 {
                 public void run()
                 {
                  InputStream is = null;
                  HttpConnection conn = null;
                  // If the account or the password is empty, the method stops here with a message
                  // and no connection is attempted.
                  if(accountBox.getText().length()==0 || passwordBox.getText().length()==0)
                  {
                      statusLabel.setText("帐号和密码不能为空");
                  }

                  else
                  {
                     statusLabel.setText("正在登陆...");
                      
                     // A failure to open returns at once. conn is still null at that point, and
                     // the cleanup below belongs only to the next try block.
                     try
                      {
                          // Both user fields go through encodeParam. Any byte other than a letter,
                          // digit or -_.~ becomes %XX, so it cannot be read as a field separator.
                          // The other parts of the query are fixed text.
                          String url = "http://gps.example/getgpsinfo.aspx?info=100%7C"+MyLogin.encodeParam(accountBox.getText())+"%7C"+MyLogin.encodeParam(passwordBox.getText())+"%7C0000";
                          conn = (HttpConnection) Connector.open(url);
                      }
                     catch (Exception ex)
                      {
                         System.out.println("conn error");
                         statusLabel.setText("连接网络出错.");
                         return ;
                      }

                     try
                      {
                           System.out.println(HttpConnection.HTTP_OK);
                          // Any status other than 200 is reported as a network error, and the body
                          // is not read.
                          if (conn.getResponseCode() == HttpConnection.HTTP_OK)
                          {
                              System.out.println("openInputStream");
                              is = conn.openInputStream();
                              // The reply is read in 128-byte chunks until read returns -1, and
                              // gathered in a ByteArrayOutputStream so that replies of any length
                              // are kept whole.
                              final int MAX_LENGTH = 0x80;
                              byte[] buf = new byte[MAX_LENGTH];
                              ByteArrayOutputStream received = new ByteArrayOutputStream();
                              while (true)
                              {
                                  int count = is.read(buf, 0, buf.length);
                                  if (count < 0)
                                      break;
                                  received.write(buf, 0, count);
                              }
                              is.close();
                              conn.close();
                              // The bytes are decoded with the platform's default encoding.
                              String reply = new String(received.toByteArray());
                              System.out.println(reply);
                              // Math.min stops short replies from throwing. For example, a
                              // one-character reply gives a one-character head, which fails the OK
                              // test.
                              String Head = reply.substring(0, Math.min(2, reply.length()));
                              if(Head.equals("OK"))
                              {
                                  statusLabel.setText("登陆成功");
                                  // The member list starts at index 3, skipping OK and the one
                                  // character after it. "OK,a,b" gives "a,b" and members {"a",
                                  // "b"}. A reply of exactly "OK" gives an empty string, which
                                  // split turns into a single empty name.
                                  String memberList = reply.substring(Math.min(3, reply.length()));
                                  String members[]   = MyLogin.this.split(memberList,",");
                                  MyShowSelect select = new MyShowSelect(members);
                                  // The typed account is placed in the selection screen's Account
                                  // field before that screen is shown.
                                  select.Account = accountBox.getText();
                                  select.show();
                              }
                              else
                              {
                                  statusLabel.setText("用户名密码错误！");
                              }
                              System.out.println(statusLabel.getText());
                              is.close();
                          }
                          else
                          {
                              statusLabel.setText("连接网络出错.");
                          }
                      }catch (IOException ex)
                      {
                          statusLabel.setText("连接网络出错.");
                          System.out.println("openInputStream error");
                      }
                     finally
                      {
                          // Cleanup closes whatever stream and connection are still referenced,
                          // whatever the outcome. It swallows IOException, so a close error cannot
                          // replace the status message already shown.
                          try
                          {
                              if (is != null)
                              {
                                  is.close();
                                  is = null;
                              }
                          } catch (IOException e)
                          {
                          }
                          try
                          {
                              if (conn != null)
                              {
                                  conn.close();
                                  conn = null;
                              }
                          } catch (IOException e)
                          {
                          }
                      }
                  }
                 }
                 }.start();
                  }
            });
            registerButton.appendButtonEventHandler(new ButtonEventHandler()
            {
                public void buttonDown(Button sender)
                {
                }
                public void buttonUp(Button sender)   //打开注册窗口
                {

                 // Each press builds a new registration form and gives it this login form, through
                 // its login field, before showing it.
                 MyReg FrmReg = new MyReg();
                  FrmReg.login = MyLogin.this;
                  FrmReg.show();


                }
            });

            exitButton.appendButtonEventHandler(new ButtonEventHandler()
            {
                public void buttonDown(Button sender)
                {
                }
                public void buttonUp(Button sender)   //退出程序
                {

                    SnailGUI.exitApp();
                }
            });

      }
        /**
         * Percent-encodes a string byte by byte. It takes the UTF-8 bytes, or the platform's
         * default encoding if UTF-8 is unsupported. Letters, digits and -_.~ are kept, and every
         * other byte is written as % followed by two uppercase hex digits. For example, a space
         * becomes %20, and é (UTF-8 C3 A9) becomes %C3%A9.
         */
        static String encodeParam(String s)
        {
            byte[] bytes;
            try
            {
                bytes = s.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e)
            {
                bytes = s.getBytes();
            }
            final String hex = "0123456789ABCDEF";
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++)
            {
                // Masking with 0xFF turns the signed byte into a value from 0 to 255. That way, b
                // >> 4 and b & 0xF each index one of the 16 hex digits.
                int b = bytes[i] & 0xFF;
                if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                        || b == '-' || b == '_' || b == '.' || b == '~')
                {
                    sb.append((char) b);
                }
                else
                {
                    sb.append('%');
                    sb.append(hex.charAt(b >> 4));
                    sb.append(hex.charAt(b & 0xF));
                }
            }
            return sb.toString();
        }
        /**
         * Splits on every occurrence of separator, keeping empty pieces, and always returns at
         * least one element. "a,b" gives {"a", "b"}, "a,,b" gives {"a", "", "b"}, and "" gives
         * {""}. Each element is also printed to standard output.
         */
        private String[] split(String original,String separator)
        {
            Vector nodes = new Vector();
            // Parse nodes into vector
            int index = original.indexOf(separator);
            while(index>=0)
            {
                nodes.addElement( original.substring(0, index) );
                // The separator must be non-empty; otherwise indexOf returns 0 every time and this
                // loop never ends.
                original = original.substring(index+separator.length());
                index = original.indexOf(separator);
            }
            // Get the last node
            nodes.addElement( original );
            // Create splitted string array
            String[] result = new String[ nodes.size() ];
            if( nodes.size()>0 )
            {
                for(int loop=0; loop<nodes.size(); loop++)
                {
                    result[loop] = (String)nodes.elementAt(loop);
                    System.out.println(result[loop]);
                }
                return result;
            }
            return result;
        }
}
