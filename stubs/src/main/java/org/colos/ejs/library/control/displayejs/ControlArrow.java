// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.displayejs;

import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * An arrow on a drawing panel. "style" is always SEGMENT here, and "enabled" and
 * "enabledSecondary" only turn off dragging, which the stand-in does not offer.
 */
public class ControlArrow extends ControlElement {
  /** The properties that an arrow draws with. */
  static final List<String> PROPERTIES = Arrays.asList("x", "y", "sizex", "sizey", "visible", "color", "stroke");

  private final InteractiveArrow arrow = new InteractiveArrow();

  public Object getObject() { return arrow; }

  protected void apply(String _property, Object _value) {
    if (PROPERTIES.contains(_property)) applyTo(arrow, _property, _value);
    else super.apply(_property, _value);
  }

  /** Applies one of the PROPERTIES to an arrow. */
  static void applyTo(InteractiveArrow _arrow, String _property, Object _value) {
    switch (_property) {
      case "x" : _arrow.x = toDouble(_value); break;
      case "y" : _arrow.y = toDouble(_value); break;
      case "sizex" : _arrow.sizex = toDouble(_value); break;
      case "sizey" : _arrow.sizey = toDouble(_value); break;
      case "visible" : _arrow.visible = toBoolean(_value); break;
      case "color" : _arrow.color = toColor(_value); break;
      case "stroke" : _arrow.stroke = (float) toDouble(_value); break;
    }
  }
}
