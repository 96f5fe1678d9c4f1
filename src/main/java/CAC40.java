/*
 * Loads a web page's source once as text, then shows a title screen until the mouse is released.
 * After that, each frame takes one character of that text, paints a 48-pixel vertical stripe
 * tinted by its code, and draws the character at a random size.
 */
import processing.core.PApplet;
import processing.core.PFont;

public class CAC40 extends PApplet {

  String Source;
  int count = 6300;
  int x = 0;
  boolean jump = false;

  PFont font;
  
  boolean titre = true;


  public void setup() {
    size(1024, 768, "processing.core.PGraphics2D");
    background(0);
    String[] page = loadStrings("http://www.boursorama.com/bourse/indices/france.phtml");
    Source = page == null ? "" : join(page, "^ ");
    font = loadFont("GillSans-200.vlw");

    frameRate(30);
    
  }// fin setup
  
  public void draw() {
    
    
   
    
    if (titre == true) {
      background(0);
      fill(255);
      textSize(48);
      text("CAC 40 & POESIE", width/2 - textWidth("CAC 40 & POESIE")/2, height/2);
      textSize(14);
      text("A. Martin - 2015", 800, 700);
    }
    if (titre == false && Source.length() > 0) {
      // The character is read before count advances, so the first frame shows index 6300.
      char letter = Source.charAt(count % Source.length());
      // skip ahead once in the page source after the first characters
      if (count >= 6400 && jump == false) {
        // This runs once: at 6400 count leaps 10001 characters, wrapping by length.
        count = (count+10000+1) % Source.length();
        jump = true;
      }
      count = (count+1) % Source.length();
      
      println(count);
      if (count == Source.length() ) {
        count = 1;
      }


      fill(letter, 47, 23, 126);
      noStroke();
      rect(x, 0, 48, height);

      // With width 1024, x goes 1008 to 32, so stripes shift each pass.
      x = (x + 48) % width;

      textFont(font);
      textSize(PApplet.parseInt(random(36, 200)));
      fill(237, 188, 7, PApplet.parseInt(random(150, 255)));
      text(letter, x, height/2+36);
    }// fin du jeu
  } //fin draw
  
  public void mouseReleased(){
    if (titre == true) {
      // Nothing sets titre back to true, so the title shows only once.
      titre = false;
    }
  }
  
  static public void main(String args[]) {
    PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "CAC40" });
  }

}
