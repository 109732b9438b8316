/*
 * Checks the result frame's line wrapping, its scroll height and back key, and the wait frame's
 * fill colour.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import valnofen.j2meui.KeyboardAdaptor;
import valnofen.j2meui.Phone;
import valnofen.j2meui.snail.widgets.MultilineLabel;
import valnofen.j2meui.snail.widgets.VScrollPanel;

public class ScreensTest {

    @BeforeClass
    public static void startPhone() {
        Phone.start("main");
    }

    @Test
    public void theResultScreenWrapsAndShowsItsTextAndGoesBackToItsSelection() throws Exception {
        // The frame is built and shown with the loop held, as the program does on the loop;
        // waiting for width 240 lets the queued blocks run first.
        AutoCloseable loop = Phone.holdLoop();
        MyShowSelect select = new MyShowSelect(new String[] {"son"});
        MyShowForm form = new MyShowForm();
        form.mainsel = select;
        form.show();
        loop.close();
        Phone.await(() -> form.getWidth() == 240);

        String text = "定位结果：经度121.4737，纬度31.2304，位置更新于今天上午十点整。";
        String wrapped = form.MulString(text);
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        // Wrapping only inserts newlines: more than one line, each narrower than 240 px in the
        // bold medium system font, and joined back they give the text.
        String[] lines = wrapped.split("\n");
        assertTrue(lines.length > 1);
        for (int i = 0; i < lines.length; i++) {
            assertTrue(font.stringWidth(lines[i]) < 240);
        }
        assertEquals(text, wrapped.replace("\n", ""));

        form.ResultStr = wrapped;
        form.SetRet();
        MultilineLabel label = Phone.find(form, MultilineLabel.class, 0);
        assertEquals(wrapped, label.getText());
        VScrollPanel panel = Phone.find(form, VScrollPanel.class, 0);
        // Each line takes the font height plus 5 px, so n lines give a client panel n × (height +
        // 5) high.
        assertEquals(label.getLines().size() * (font.getHeight() + 5), panel.getClientPanel().getHeight());

        Phone.key(KeyboardAdaptor.getDefaultAdaptor().KEY_RKEY);
        Phone.await(() -> Phone.frame() == select);
    }

    @Test
    public void theWaitScreenFillsTheScreenWithItsColour() throws Exception {
        GifWaitForm form = Phone.show(GifWaitForm::new);
        Phone.await(() -> form.getWidth() == 240 && form.getHeight() == 320);
        Image image = Image.createImage(240, 320);
        // The skin paints into an off-screen 240x320 image, on the loop since only the loop may
        // paint.
        Phone.onLoop(() -> ((WaitFormSkin) form.getSkin()).repaintComponent(image.getGraphics(), form));
        int[] rgb = new int[1];
        // The bottom-right pixel (239, 319) must hold the colour, with the alpha byte masked off.
        image.getRGB(rgb, 0, 1, 239, 319, 1, 1);
        assertEquals(0xF5DD92, rgb[0] & 0xFFFFFF);
    }
}
