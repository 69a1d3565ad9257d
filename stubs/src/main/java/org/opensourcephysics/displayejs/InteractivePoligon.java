// Part of the stand-in for the Open Source Physics library: written from the calls in this
// project's view.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A line through the points (x[i], y[i]), at most maxpoints of them, closed when asked. The
 * stand-in offers no dragging.
 */
public class InteractivePoligon implements DrawingPanel2D.Drawable {
  public double[] x = null, y = null;
  public int maxpoints = Integer.MAX_VALUE;
  public boolean visible = true;
  public boolean closed = true;
  public Color color = Color.black;
  public float stroke = 1.0f;

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    if (!visible || x==null || y==null) return;
    int n = Math.min(maxpoints, Math.min(x.length, y.length));
    if (n<1) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(_panel.xToPix(x[0]), _panel.yToPix(y[0]));
    for (int i=1; i<n; i++) path.lineTo(_panel.xToPix(x[i]), _panel.yToPix(y[i]));
    if (closed) path.closePath();
    _g.setColor(color);
    _g.setStroke(new BasicStroke(stroke));
    _g.draw(path);
  }
}
