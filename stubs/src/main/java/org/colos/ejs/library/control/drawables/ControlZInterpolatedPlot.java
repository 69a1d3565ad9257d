// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

/**
 * An interpolated colour map of a 2D array on a drawing panel. The stand-in has the fixed z scale
 * and the BLUE colour mode that the view asks for, without a grid.
 */
public class ControlZInterpolatedPlot extends ControlElement {
  private final Plot2DWrapper plot = new Plot2DWrapper();

  public Object getObject() { return plot; }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "z" : plot.z = (double[][]) _value; break;
      case "minimumZ" : plot.minimumZ = toDouble(_value); break;
      case "maximumZ" : plot.maximumZ = toDouble(_value); break;
      case "minimumX" : plot.minimumX = toDouble(_value); break;
      case "maximumX" : plot.maximumX = toDouble(_value); break;
      case "minimumY" : plot.minimumY = toDouble(_value); break;
      case "maximumY" : plot.maximumY = toDouble(_value); break;
      default : super.apply(_property, _value);
    }
  }
}
