/*
 * Builds a frame from a title bar, a client panel and a bottom bar holding two soft buttons,
 * arranged by a SurroundedLayout with border and gaps set to 0. A frame-level key handler, with
 * key preview enabled on the frame, turns the left and right soft-key codes into actions on the
 * matching button. A press gives that button focus and a button-down, and a release gives it a
 * button-up.
 */
package valnofen.j2meui.snail.widgets;

import valnofen.j2meui.snail.Component;
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.KeyEventHandler;
import valnofen.j2meui.snail.Layout;
import valnofen.j2meui.snail.Panel;
import valnofen.j2meui.snail.Skin;
import valnofen.j2meui.snail.layouts.SurroundedLayout;

public class XFrame extends Frame {

  private final Panel clientPanel;
  private final Bar titleBar;
  private final Bar bottomBar;
  private final Button leftSoftButton;
  private final Button rightSoftButton;

  /**
   * The sender is cast to XFrame, so this handler works only when attached to an XFrame. Repeated
   * keys do nothing.
   */
  private static final KeyEventHandler SOFT_BUTTON_CLICKER = new KeyEventHandler() {

    public void keyPressed(Component sender, int keyCode) {
      if (keyCode == sender.getKeyCode().KEY_LKEY) {
        final Button b = ((XFrame) sender).getLeftSoftButton();
        b.setFocus();
        b.notifyButtonDown();
      } else if (keyCode == sender.getKeyCode().KEY_RKEY) {
        final Button b = ((XFrame) sender).getRightSoftButton();
        b.setFocus();
        b.notifyButtonDown();
      }
    }

    public void keyRepeated(Component sender, int keyCode) {
    }

    public void keyReleased(Component sender, int keyCode) {
      if (keyCode == sender.getKeyCode().KEY_LKEY) {
        ((XFrame) sender).getLeftSoftButton().notifyButtonUp();
      } else if (keyCode == sender.getKeyCode().KEY_RKEY) {
        ((XFrame) sender).getRightSoftButton().notifyButtonUp();
      }
    }
  };

  public XFrame() {
    this("");
  }

  public XFrame(String text) {
    titleBar = new Bar(this, text);
    clientPanel = new Panel(this);
    clientPanel.setSkin(Skin.GET_INVISIBLE_SKIN());
    bottomBar = new Bar(this);
    leftSoftButton = new Button(bottomBar, "左软键");
    rightSoftButton = new Button(bottomBar, "右软键");
    final SurroundedLayout mainLayout = new SurroundedLayout(titleBar, bottomBar, null, null, clientPanel);
    mainLayout.setBorderWidth(0);
    mainLayout.setvGap(0);
    mainLayout.sethGap(0);
    setLayout(mainLayout);
    // Each button gets setSize() and then the bar's full height. The left one sits at x 0 and the
    // right one is aligned to the bar's right edge, so a 176-wide bar with a 40-wide button puts
    // it at x 136.
    bottomBar.setLayout(new Layout() {
      protected void refreshLayout(Panel panel) {
        leftSoftButton.setSize();
        leftSoftButton.setHeight(panel.getHeight());
        leftSoftButton.setLocation(0, 0);
        rightSoftButton.setSize();
        rightSoftButton.setHeight(panel.getHeight());
        rightSoftButton.setLocation(panel.getWidth() - rightSoftButton.getWidth(), 0);
      }
    });
    appendKeyEventHandler(SOFT_BUTTON_CLICKER);
    setKeyPreview(true);
  }

  public String getText() {
    return titleBar.getText();
  }

  public void setText(String text) {
    // Before the frame is initialized the call is ignored, so the title given to the constructor
    // stays.
    if (isInitialized()) {
      titleBar.setText(text);
    }
  }

  public final Panel getClientPanel() {
    return clientPanel;
  }

  public final Bar getTitleBar() {
    return titleBar;
  }

  public final Bar getBottomBar() {
    return bottomBar;
  }

  public final Button getLeftSoftButton() {
    return leftSoftButton;
  }

  public final Button getRightSoftButton() {
    return rightSoftButton;
  }

}
