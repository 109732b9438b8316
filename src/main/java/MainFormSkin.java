/*
 * Skin for a full-screen form. Each repaint fills the component with a pale yellow, given as
 * separate red, green and blue values, then draws main.png at the top-left corner. The constructor
 * only stores the form and button it is given, and records the time of construction in btime. The
 * preferred size is the screen's, so the skin covers the whole display.
 */
import valnofen.j2meui.UIFramework;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.snail.widgets.Button;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MainFormSkin extends Skin
{
    /** 定义上次按键的时间*/
     long btime;
    /** 定义第一个窗体的类*/
    private  MyShowForm AForm;
    /** 按钮*/
    private  Button button;
    private Image img;
    private int ScreenW;
    private int ScreenH;
/** 
 * 构造函数，用于初始化第一个窗体及按钮
 * @param Form 第一个窗体类对象
 * @param button 按钮类对象
 */
    public MainFormSkin(MyShowForm Form,Button button)
    {
          AForm = Form;
          this.button = button;
          btime = System.currentTimeMillis();
        ScreenW =  UIFramework.getInstance().getScreenWidth(); 
        ScreenH =  UIFramework.getInstance().getScreenHeight(); 
        try
        {
             // If loading fails, the stack trace is printed and construction still completes,
             // leaving img unset.
             img = Image.createImage("/main.png");  //初始化背景图形

        } catch(Exception e)
        {
             e.printStackTrace(); 
        }

    }
    /** 
     * 重写的repaintComponent()方法，用于绘制背景色及背景图形
     * @param g
     * @param c 
     */
    protected void repaintComponent(Graphics g, Component c)
    {
        g.setColor(0xf5,0xdd,0x92);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        g.drawImage(img, 0, 0,  Graphics.LEFT | Graphics.TOP); 
    }
    protected int getPreferredWidth()
    {
        return UIFramework.getInstance().getScreenWidth(); 
    }
    
    protected int getPreferredHeight()
    {
       return  UIFramework.getInstance().getScreenHeight(); 
    }
}
