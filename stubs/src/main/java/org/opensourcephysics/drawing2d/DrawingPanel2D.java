// Part of the stand-in for the Open Source Physics library: written from the calls in this
// project's view.
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that shows the world rectangle xmin..xmax by ymin..ymax and draws its drawables there,
 * in the order they were added.
 */
public class DrawingPanel2D extends JPanel {
  /** Something that a drawing panel draws. */
  public interface Drawable {
    public void draw(DrawingPanel2D _panel, Graphics2D _g);
  }

  public double xmin = 0.0, xmax = 1.0, ymin = 0.0, ymax = 1.0;
  private final List<Drawable> drawables = new ArrayList<Drawable>();

  public DrawingPanel2D() {
    setPreferredSize(new Dimension(300, 150));
  }

  public void addDrawable(Drawable _drawable) {
    drawables.add(_drawable);
    repaint();
  }

  public double xToPix(double _x) { return (_x-xmin)/(xmax-xmin)*getWidth(); }

  public double yToPix(double _y) { return (ymax-_y)/(ymax-ymin)*getHeight(); }

  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    Graphics2D g = (Graphics2D) _g.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
  }
}
