// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider bound to a number, labelled with the value through its format. With "closest" on,
 * it gives the value of the nearest tick.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder label = new TitledBorder("");
  private DecimalFormat format = null;
  private int ticks = 0;
  private boolean closest = false;
  private boolean applying = false;

  public ControlSlider() {
    slider.setBorder(label);
    slider.addChangeListener(event -> {
      showLabel();
      if (!applying) userChanged(closestValue(), null);
    });
  }

  public Object getObject() { return slider; }

  /** The slider's value, or the nearest tick's when "closest" is on. */
  private double closestValue() {
    double value = slider.getDoubleValue();
    if (!closest || ticks<2) return value;
    double spacing = (slider.getDoubleMaximum()-slider.getDoubleMinimum())/(ticks-1);
    return slider.getDoubleMinimum()+Math.round((value-slider.getDoubleMinimum())/spacing)*spacing;
  }

  private void showLabel() {
    label.setTitle(format==null ? "" : format.format(closestValue()));
    slider.revalidate();
    slider.repaint();
  }

  protected void apply(String _property, Object _value) {
    applying = true;
    switch (_property) {
      case "variable" : // The knob is not moved under the user's hand
        if (!slider.getValueIsAdjusting()) slider.setDoubleValue(toDouble(_value));
        break;
      case "minimum" : slider.setDoubleRange(toDouble(_value), slider.getDoubleMaximum()); break;
      case "maximum" : slider.setDoubleRange(slider.getDoubleMinimum(), toDouble(_value)); break;
      case "format" : format = toFormat(_value); break;
      case "orientation" : slider.setOrientation(toConstant(_value)); break;
      case "ticks" :
        ticks = toInt(_value);
        slider.setMajorTickSpacing(ticks>1 ? JSliderDouble.RESOLUTION/(ticks-1) : 0);
        slider.setPaintTicks(ticks>1);
        break;
      case "closest" : closest = toBoolean(_value); slider.setSnapToTicks(closest); break;
      default : super.apply(_property, _value);
    }
    applying = false;
    showLabel();
  }
}
