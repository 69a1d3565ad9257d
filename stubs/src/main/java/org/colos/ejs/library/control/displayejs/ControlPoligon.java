// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * A line through the points of two arrays on a drawing panel, drawn in its secondary colour.
 * "enabled" and "enabledSecondary" only turn off dragging, which the stand-in does not offer.
 */
public class ControlPoligon extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();

  public Object getObject() { return poligon; }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "x" : poligon.x = (double[]) _value; break;
      case "y" : poligon.y = (double[]) _value; break;
      case "maxpoints" : poligon.maxpoints = toInt(_value); break;
      case "visible" : poligon.visible = toBoolean(_value); break;
      case "closed" : poligon.closed = toBoolean(_value); break;
      case "secondaryColor" : poligon.color = toColor(_value); break;
      case "stroke" : poligon.stroke = (float) toDouble(_value); break;
      default : super.apply(_property, _value);
    }
  }
}
