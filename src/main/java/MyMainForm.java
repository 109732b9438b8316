/*
 * Builds the main screen: labels for account, member and user id above an about button and an exit
 * button, all in one column. The labels are filled from the public fields each time the frame is
 * shown, so a caller sets Account, Member and Userid between construction and show. About opens a
 * new MyAboutForm holding this frame in its main field; exit ends the application.
 */
import valnofen.j2meui.snail.Frame;
import valnofen.j2meui.snail.FrameEventHandler;
import valnofen.j2meui.snail.SnailGUI;
import valnofen.j2meui.snail.widgets.Button;
import valnofen.j2meui.snail.widgets.ButtonEventHandler;
import valnofen.j2meui.snail.widgets.Label;

public class MyMainForm extends Frame {
    public String Userid;
    public String Account;
    public String Member;
    public MyMainForm() {
        final Label accountLabel = new Label(this, "");
        final Label memberLabel = new Label(this, "");
        final Label useridLabel = new Label(this, "");
        final Button aboutButton = new Button(this, "关于");
        final Button exitButton = new Button(this, "退出");
        setSkin(new MainFormSkin(null, aboutButton));
        // Every widget sits at x = left - 5 = 45; the first label is at y = 75, and each later
        // widget goes below the previous one's getBottom, by 5, or by 10 before the about button.
        int left = 50; int top = 75;
        accountLabel.setWidth(400);accountLabel.setHeight(30);
        memberLabel.setWidth(400);memberLabel.setHeight(30);
        useridLabel.setWidth(400);useridLabel.setHeight(30);
        aboutButton.setWidth(165);aboutButton.setHeight(30);
        exitButton.setWidth(165);exitButton.setHeight(30);
        accountLabel.setLocation(left - 5, top);
        memberLabel.setLocation(left - 5, accountLabel.getBottom()+5);
        useridLabel.setLocation(left - 5, memberLabel.getBottom()+5);
        aboutButton.setLocation(left - 5, useridLabel.getBottom()+10);
        exitButton.setLocation(left - 5, aboutButton.getBottom()+5);
        // MainFormTest taps the about button as the first Button found in the frame.
        aboutButton.setFocus();

        // the callers set the three fields after construction, so they are read when shown
        appendFrameEventHandler(new FrameEventHandler() {
            // A field still null when the frame is shown appears as the text "null", by string
            // concatenation.
            public void shown(Frame sender) {
                accountLabel.setText("帐号：" + Account);
                memberLabel.setText("成员：" + Member);
                useridLabel.setText("用户id：" + Userid);
            }
            public void hidden(Frame sender) {
            }
        });

        aboutButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            // Acts on release, and each release builds a new about frame; main is set before show,
            // and MainFormTest checks that the about frame's back key returns to this frame.
            public void buttonUp(Button sender) {
                MyAboutForm about = new MyAboutForm();
                about.main = MyMainForm.this;
                about.show();
            }
        });

        exitButton.appendButtonEventHandler(new ButtonEventHandler() {
            public void buttonDown(Button sender) {
            }
            public void buttonUp(Button sender) {
                SnailGUI.exitApp();
            }
        });
    }
}
