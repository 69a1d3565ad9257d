// Part of the stand-in for the Open Source Physics library: written from the calls in this
// project's view.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An arrow from (x,y) to (x+sizex,y+sizey), drawn as a plain segment (the SEGMENT style, the only
 * one the view uses). The stand-in offers no dragging.
 */
public class InteractiveArrow implements DrawingPanel2D.Drawable {
  public double x = 0.0, y = 0.0, sizex = 0.0, sizey = 0.0;
  public boolean visible = true;
  public Color color = Color.black;
  public float stroke = 1.0f;

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    if (!visible) return;
    _g.setColor(color);
    _g.setStroke(new BasicStroke(stroke));
    _g.draw(new Line2D.Double(_panel.xToPix(x), _panel.yToPix(y), _panel.xToPix(x+sizex), _panel.yToPix(y+sizey)));
  }
}
