// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel that holds other elements.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "layout" : panel.setLayout(toLayout(_value)); break;
      case "borderType" : // LOWERED_ETCHED or RAISED_ETCHED
        boolean raised = _value.toString().startsWith("RAISED");
        panel.setBorder(BorderFactory.createEtchedBorder(raised ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
        break;
      default : super.apply(_property, _value);
    }
  }
}
