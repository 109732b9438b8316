/*
 * A canvas that clears itself to white and writes the stored latitude and longitude as one blue
 * line in the small system font. Each value is formatted through the fromGPS object given at
 * construction, with an argument of 5. setInfo only stores the values, so a repaint has to be
 * requested before they appear.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * 显示自定义图像类。
 * 
 */
class MyCanvas extends Canvas {

    fromGPS GIS;

    private double lat;
    private double lon;

    public MyCanvas(fromGPS GIS) {
        this.GIS = GIS;
    }

    public void setInfo(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    protected void paint(Graphics g) {
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(f);
        int lineHeight = f.getHeight();
        int line = 0;

        // 背景颜色
        g.setColor(0xffffff);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        // 输出文字
        g.setColor(0x0000ff);

        // 第一行
        g.drawString("Lat, Lon (" + GIS.formatDouble(lat, 5) + ", " + GIS.formatDouble(lon, 5) + ")",
            0, lineHeight * (line++), Graphics.LEFT | Graphics.TOP);
    }

}
