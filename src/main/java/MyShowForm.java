/*
 * Shows a scrollable, bold, multi-line result text in a titled frame. Its right soft button
 * returns to the MyShowSelect frame held in mainsel. Callers put the text in ResultStr and then
 * call SetRet, which copies it into the label and sizes the scroll area to its line count.
 * MulString separately wraps a string into lines by pixel width.
 */
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;
import valnofen.j2meui.snail.widgets.MultilineLabel;
import valnofen.j2meui.snail.widgets.VScrollPanel;
import valnofen.j2meui.snail.widgets.XFrame;

import javax.microedition.lcdui.Font;

public class MyShowForm extends XFrame {
	 public String ResultStr;
	 public MyShowSelect mainsel; 
     private VScrollPanel scrollPanel ;
     private MultilineLabel text;
     private int FontH;
     private int RowCount;
     public MyShowForm() {
         super("测试结果");
         ResultStr = "";
         setSkin(new ShowFormSkin(this));
         // Only the right soft key is used, labelled 返回 (back).
         getLeftSoftButton().setVisible(false);
         getRightSoftButton().setText("返回");
        
         scrollPanel = new VScrollPanel(getClientPanel());
         text = new MultilineLabel(scrollPanel.getClientPanel(),"");
         text.setLocation(0,0);
         text.getSkin().setForeColor(0x000000);
         Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
         FontH = font.getHeight();
         text.getSkin().setFont(font);
         scrollPanel.setWidth(getScreenWidth());
         scrollPanel.setHeight(getScreenHeight());
         scrollPanel.getClientPanel().setWidth(getScreenWidth());
         
         text.setWidth(getScreenWidth()-10);
        // mainsel must be assigned before this button is pressed.
        getRightSoftButton().appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            	
            }
            public void buttonUp(Button sender) {
            	mainsel.show();
            }
        });
    }
     
     public void SetRet() { 
    	 System.out.println("SetRet");
         text.setText(ResultStr);
         // Client height is lines times (font height + 5); 4 lines with a 16 px font give 84 px.
         scrollPanel.getClientPanel().setHeight(text.getLines().size()*(FontH+5));
     }
     
     
     /**
      * Wraps by summing character widths in the same bold font. When the sum reaches getWidth()
      * minus 15, the text before index i becomes a line and the width restarts at 0. With width
      * 100 and 10 px characters, the sum reaches 90 ≥ 85 at i=8, so the first line holds 8
      * characters. An empty string returns a single newline.
      */
     protected String MulString(String string) {
    	 String RetStr="";
         Font font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
         int width = 0;
         int iPre = 0;
         int iNum = 0;                     
    	 for (int i = 0; i < string.length() ; i++) {
    		 // iNum ends equal to the string length and marks the end of the last piece.
    		 iNum = iNum + 1;
             width = width + font.charWidth(string.charAt(i));
             if (width>=(getWidth()-15)){
                 RetStr += string.substring(iPre, i) + '\n';
                 iPre = i;
                 width = 0;
             }
    	 }
         RetStr += string.substring(iPre, iNum) + '\n';
         return RetStr;
     }
}
