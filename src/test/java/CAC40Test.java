/*
 * Each test starts a CAC40 sketch whose HTTP traffic goes through a proxy at localhost:8040,
 * served by QuotesServer. The tests then check the loaded text and font, the title pixels, and how
 * count advances frame by frame.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import processing.core.PApplet;

public class CAC40Test {

  static CAC40 start() throws Exception {
    // The proxy property is set just below, so only the first call in the JVM starts the server,
    // and later calls reuse it.
    if (System.getProperty("http.proxyHost") == null) QuotesServer.main(null);
    System.setProperty("http.proxyHost", "localhost");
    System.setProperty("http.proxyPort", "8040");
    CAC40 s = new CAC40();
    PApplet.runSketch(new String[] { "CAC40" }, s);
    while (s.frameCount < 3) Thread.sleep(50);
    return s;
  }

  @Test
  public void start_loadsPageAndFont() throws Exception {
    CAC40 s = start();
    assertTrue(s.Source.length() > 6400);
    assertNotNull(s.font);
  }

  @Test
  public void titleScreen_drawsTitle() throws Exception {
    CAC40 s = start();
    int lit = 0;
    // Any non-black pixel along row 370 makes lit nonzero.
    for (int x = 300; x < 724; x++) lit |= s.get(x, 370) & 0xffffff;
    assertNotEquals(0, lit);
  }

  @Test
  public void mouseReleased_leavesTitleOnce() throws Exception {
    CAC40 s = start();
    s.mouseReleased();
    s.mouseReleased();
    Thread.sleep(300);
    assertFalse(s.titre);
    assertTrue(s.count > 6300);
  }

  @Test
  public void poemFrame_tintsStripeAndLeapsOnce() throws Exception {
    CAC40 s = start();
    // Stopping the loop leaves count driven only by the test's own draw calls.
    s.noLoop();
    Thread.sleep(300);
    s.titre = false;
    s.count = 6399;
    s.draw();
    assertEquals(6400, s.count);
    // The red channel is expected to be the character code scaled by 126/255, within 1.
    assertEquals(s.Source.charAt(6399) * 126 / 255, s.red(s.get(10, 10)), 1);
    s.draw();
    // From 6400, count leaps to 16402 modulo the page length, then steps by one.
    assertEquals(16402 % s.Source.length(), s.count);
    s.draw();
    assertEquals(16403 % s.Source.length(), s.count);
    s.Source = "CAC";
    s.draw();
    // With port 1 as the proxy, the test passes if setup and draw don't throw.
    System.setProperty("http.proxyPort", "1");
    s.setup();
    s.draw();
  }
}
