/*
 * About screen: a bold multiline label inside a vertical scroll panel the size of the screen. A
 * caller puts text in ResultStr and then calls SetRet, which copies it into the label and sizes
 * the scroll area to fit the wrapped lines. MulString can pre-wrap a string by pixel width.
 * Releasing the right soft button shows the form held in main, so main must be set before that
 * happens.
 */
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;
import valnofen.j2meui.snail.widgets.MultilineLabel;
import valnofen.j2meui.snail.widgets.VScrollPanel;
import valnofen.j2meui.snail.widgets.XFrame;

import javax.microedition.lcdui.Font;

public class MyAboutForm extends XFrame
{
    private MultilineLabel text;

    private VScrollPanel scrollPanel;
    private int RowCount;
    public String ResultStr="";


    private int  FontH   =   0;

     public MyMainForm main;

     public MyLogin login;

     public MyReg reg;

    
    public MyAboutForm()
    {
      super("关于"); 
      this.setSkin(new AboutFormSkin()); 
      this.getLeftSoftButton().setVisible(false);
      this.getRightSoftButton().setText("返回");
      //内容
      scrollPanel = new VScrollPanel(this.getClientPanel());
      text = new MultilineLabel(scrollPanel.getClientPanel(), "");
      text.setLocation(0, 0);
      text.getSkin().setForeColor(0x0);
       text.setVisible(false);

      Font font =  Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
      FontH  = font.getHeight();
      text.getSkin().setFont(font);

      scrollPanel.setWidth(this.getScreenWidth());
      scrollPanel.setHeight(this.getScreenHeight());
      scrollPanel.getClientPanel().setWidth(this.getScreenWidth());

      text.setWidth(getScreenWidth()-10);
      this.getRightSoftButton().appendButtonEventHandler(new ButtonEventHandler()
     {
         public void buttonDown(Button sender)
         {
         }

         public void buttonUp(Button sender)
         {
             main.show();   //返回主窗口
         }
     });
 }
 
 
     public void   SetRet()
     {
         text.setText(this.ResultStr);

     // Each line is given FontH plus 5 pixels. For example, 4 lines in a 16-pixel font make the
     // scroll client 84 pixels tall.
     scrollPanel.getClientPanel().setHeight((text.getLines().size())*(FontH+5));
 }
     protected String  MulString(String string) 
  {
        String RetStr = ""; 
        int iPre = 0;

        int i = 0;
        int iNum = 0;
        int width = 0;
       
        Font font =  Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        
        // 按窗体宽度将字符串折成多行
        for (; i < string.length(); i++)
        {
            iNum++;
             width += font.charWidth(string.charAt(i));
            // A line breaks once its running width reaches the form width less 15. The character
            // at i is not emitted on the current line; it starts the next one. On a 100-wide form,
            // a line ends as soon as its character widths sum to 85.
            if (width>=this.getWidth()-15)
            {
                RetStr += string.substring(iPre, i);
                RetStr += '\n';
                iPre = i;
                width = 0;
            }   
        }
        // Here iNum equals the string length, so this appends the remaining tail. An empty input
        // returns just a newline.
        RetStr += string.substring(iPre, iNum);
        RetStr += '\n';
        return RetStr; 
    }
}
