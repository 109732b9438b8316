/*
 * Paints the about screen's background. Each repaint fills the whole component with white, then
 * draws about.png centred on it. The image is loaded once, when the skin is built, and reused by
 * every repaint. The preferred width and height are the screen's, so layout sizes this skin to the
 * full display.
 */
import valnofen.j2meui.UIFramework;
import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class AboutFormSkin extends Skin          //定义背景类
{
    private Image img;                 //定义背景图形 
    private int ScreenW =  UIFramework.getInstance().getScreenWidth(); 
    private int ScreenH =  UIFramework.getInstance().getScreenHeight(); 
    public AboutFormSkin()                           // 类的构造函数 , 用于初始化
    {
        try
        {
             img = Image.createImage("/about.png");  //初始化背景图形
        } catch(Exception e)
        {
             e.printStackTrace(); 
        }
    }
    
    //实现Skin 类中对本组件的渲染方法，即相当于本组件的paint函数，主要用于绘制控件的外型
   /**
   * 重写的repaintComponent()方法，用于绘制白色背景及居中的背景图形
   * @param g Graphic类的对象
   * @param c Component类的对象
   */
    protected void repaintComponent(Graphics g, Component c)
    {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        

        // Centring offset example: a 240-wide component with a 200-wide image gives x = 20. An
        // image wider than the component gives a negative x, so it overhangs equally on both
        // sides.
        int x = (c.getWidth() - img.getWidth()) / 2;
        int y = (c.getHeight() - img.getHeight()) / 2;
        g.drawImage(img, x, y, Graphics.LEFT | Graphics.TOP); 
    }
    
    //返回组件 的推荐宽度，即本组件的排版宽度，由于背景是屏幕尺寸，所以返回屏幕宽度

    protected int getPreferredWidth()
    {
        return UIFramework.getInstance().getScreenWidth(); 
    }
    
    //返回组件 的推荐高度，即本组件的排版高度，由于背景是屏幕尺寸，所以返回屏幕高度
    protected int getPreferredHeight()
    {
       return  UIFramework.getInstance().getScreenHeight(); 
    }
}
