// Stand-in for the renderer that size() names and core 2.2.1 lacks: plain Java2D drawing.
package processing.core;

public class PGraphics2D extends PGraphicsJava2D {
}
