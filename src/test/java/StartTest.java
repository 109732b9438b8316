/*
 * A fresh start of main shows the login frame within five seconds.
 */
import org.junit.Test;

import valnofen.j2meui.Phone;

public class StartTest {

    @Test
    public void freshStartShowsTheLoginFrame() throws Exception {
        Phone.start("main");
        Phone.await(() -> Phone.frame() instanceof MyLogin);
    }
}
