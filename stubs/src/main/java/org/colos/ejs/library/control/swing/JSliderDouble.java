// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider that holds a double between a minimum and a maximum. Its int positions run from 0 to
 * RESOLUTION.
 */
public class JSliderDouble extends JSlider {
  static public final int RESOLUTION = 1000;

  private double minimum = 0.0;
  private double maximum = 1.0;
  private double value = 0.0;

  public JSliderDouble() {
    super(0, RESOLUTION, 0);
  }

  /** Wide enough to show the title of a titled border, which carries the slider's label. */
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    // The border draws its title a few pixels in from each side, which its minimum size leaves out
    if (getBorder() instanceof TitledBorder) size.width = Math.max(size.width, ((TitledBorder) getBorder()).getMinimumSize(this).width+12);
    return size;
  }

  public double getDoubleValue() {
    return minimum+(maximum-minimum)*getValue()/RESOLUTION;
  }

  /** Moves the knob to a value; a value out of range stops at the nearer end. */
  public void setDoubleValue(double _value) {
    value = _value;
    setValue(maximum>minimum ? (int) Math.round((value-minimum)/(maximum-minimum)*RESOLUTION) : 0);
  }

  public double getDoubleMinimum() { return minimum; }

  public double getDoubleMaximum() { return maximum; }

  /** Changes the range; the knob keeps the last value it was given. */
  public void setDoubleRange(double _minimum, double _maximum) {
    minimum = _minimum;
    maximum = _maximum;
    setDoubleValue(value);
  }
}
