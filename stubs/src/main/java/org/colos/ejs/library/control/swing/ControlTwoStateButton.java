// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button with two states, bound to a boolean variable. While the variable is true it shows
 * imageOn and a click runs actionOn; while false, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private ImageIcon imageOn = null;
  private ImageIcon imageOff = null;

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean wasOn = state;
      state = !state;
      showState();
      userChanged(state, wasOn ? "actionOn" : "actionOff");
    });
  }

  public Object getObject() { return button; }

  private void showState() { button.setIcon(state ? imageOn : imageOff); }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "variable" : state = toBoolean(_value); break;
      case "imageOn" : imageOn = toIcon(_value); break;
      case "imageOff" : imageOff = toIcon(_value); break;
      default : super.apply(_property, _value); return;
    }
    showState();
  }
}
