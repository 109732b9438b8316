/*
 * Paints a vertical scroll bar as a rounded track in the back color, with a rounded thumb over it
 * that is orange when focused. The thumb's offset and length are fractions of max: value minus min
 * gives the offset, and min gives the length.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Skin;

import javax.microedition.lcdui.Graphics;

public class VScrollBarSkin extends Skin {

  public VScrollBarSkin() {
    super(MODE_OPTIMIZED);
    setBackColor(0x2A39);
    setForeColor(0xFFFFFF);
  }

  void paintBar(final Graphics g, final int x, final int y, final int height) {
    g.translate(x, y);
    g.drawLine(-2, -1, 1, -1);
    g.drawLine(-1, -2, 0, -2);
    g.drawLine(-2, height, 1, height);
    g.drawLine(-1, height + 1, 0, height + 1);
    g.fillRect(-2, 0, 4, height);
    g.translate(-x, -y);
  }

  public void repaintComponent(final Graphics g, final Component c) {
    final ScrollBar sb = (ScrollBar) c;
    g.setColor(getBackColor());
    paintBar(g, 2, 2, c.getHeight() - 4);
    if (c.isFocused()) {
      g.setColor(0xFFBA00);
    } else {
      g.setColor(getForeColor());
    }
    // Worked example: height 64, min 64, max 128 and value 84 give a thumb at y 2 + 60*20/128 = 11
    // that is 60*64/128 = 30 pixels tall.
    paintBar(
            g,
            2,
            2 + (c.getHeight() - 4) * (sb.getValue() - sb.getMinValue()) / sb.getMaxValue(),
            (c.getHeight() - 4) * sb.getMinValue() / sb.getMaxValue());
  }

  public int getPreferredWidth() {
    return 4;
  }

  public int getPreferredHeight() {
    return 64;
  }
}
