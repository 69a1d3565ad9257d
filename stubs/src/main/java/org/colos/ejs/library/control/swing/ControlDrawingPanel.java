// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel with fixed world coordinates, which draws the drawables added to it.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  public void update() {
    super.update();
    panel.repaint();
  }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "minimumX" : panel.xmin = toDouble(_value); break;
      case "maximumX" : panel.xmax = toDouble(_value); break;
      case "minimumY" : panel.ymin = toDouble(_value); break;
      case "maximumY" : panel.ymax = toDouble(_value); break;
      default : super.apply(_property, _value); return; // The scales are fixed: autoscale is not offered
    }
    panel.repaint();
  }
}
