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
        TextBox  textbox1;
        TextBox  textbox2;
        textbox1 = new TextBox(this, "");
        textbox2 = new TextBox(this, "");
        setSkin(new MyLoginSkin(null,textbox1));
        //创建label
         Label label1 = new  Label(this, "");
         Label label2 = new  Label(this, "");
         //创建button
         Button Testbutton = new Button(this, "登陆");
         Button Helpbutton = new Button(this, "注册");
         Button Extbutton = new Button(this, "退出");
        //设置组件属性



         int w,x,y;


        w= 120;
        x=50;
        y=90;
        textbox1.setWidth(w);
        textbox1.setHeight(30);

        textbox2.setWidth(w);
        textbox2.setHeight(30);
       label2.setWidth(400);
       label2.setHeight(30);
       Testbutton.setWidth(165);
       Testbutton.setHeight(30);

       Helpbutton.setWidth(165);
       Helpbutton.setHeight(30);

       Extbutton.setWidth(165);
       Extbutton.setHeight(30);
     label1.setLocation(x,y);
     textbox1.setLocation(x+30,y);
     textbox2.setLocation(x+30,textbox1.getBottom()+5);
     Testbutton.setLocation(x-15,textbox2.getBottom()+10);
     Helpbutton.setLocation(x-15,Testbutton.getBottom()+5);
     Extbutton.setLocation(x-15,Helpbutton.getBottom()+5);
     label2.setLocation(x-15,Extbutton.getBottom()+5);

          Testbutton.setFocus();

            Testbutton.appendButtonEventHandler(new ButtonEventHandler()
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
                  if(textbox1.getText().length()==0 || textbox2.getText().length()==0)
                  {
                      label2.setText("帐号和密码不能为空");
                  }

                  else
                  {
                     label2.setText("正在登陆...");
                      
                     try
                      {
                          String url = "http://gps.example/getgpsinfo.aspx?info=100%7C"+MyLogin.encodeParam(textbox1.getText())+"%7C"+MyLogin.encodeParam(textbox2.getText())+"%7C0000";
                          conn = (HttpConnection) Connector.open(url);
                      }
                     catch (Exception ex)
                      {
                         System.out.println("conn error");
                         label2.setText("连接网络出错.");
                         return ;
                      }

                     try
                      {
                           System.out.println(HttpConnection.HTTP_OK);
                          if (conn.getResponseCode() == HttpConnection.HTTP_OK)
                          {
                              System.out.println("openInputStream");
                              is = conn.openInputStream();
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
                              String reply = new String(received.toByteArray());
                              System.out.println(reply);
                              String Head = reply.substring(0, Math.min(2, reply.length()));
                              if(Head.equals("OK"))
                              {
                                  label2.setText("登陆成功");
                                  String tempList = reply.substring(Math.min(3, reply.length()));
                                  String tempList1[]   = MyLogin.this.split(tempList,",");
                                  MyShowSelect AShow = new MyShowSelect(tempList1);
                                  AShow.Account1 = textbox1.getText();
                                  AShow.show();
                              }
                              else
                              {
                                  label2.setText("用户名密码错误！");
                              }
                              System.out.println(label2.getText());
                              is.close();
                          }
                          else
                          {
                              label2.setText("连接网络出错.");
                          }
                      }catch (IOException ex)
                      {
                          label2.setText("连接网络出错.");
                          System.out.println("openInputStream error");
                      }
                     finally
                      {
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
            Helpbutton.appendButtonEventHandler(new ButtonEventHandler()
            {
                public void buttonDown(Button sender)
                {
                }
                public void buttonUp(Button sender)   //打开注册窗口
                {

                 MyReg FrmReg = new MyReg();
                  FrmReg.main = MyLogin.this;
                  FrmReg.show();


                }
            });

            Extbutton.appendButtonEventHandler(new ButtonEventHandler()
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
        private String[] split(String original,String separator)
        {
            Vector nodes = new Vector();
            // Parse nodes into vector
            int index = original.indexOf(separator);
            while(index>=0)
            {
                nodes.addElement( original.substring(0, index) );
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
