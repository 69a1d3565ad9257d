// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action when clicked.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChanged(null, "action"));
  }

  public Object getObject() { return button; }

  protected void apply(String _property, Object _value) {
    if ("image".equals(_property)) button.setIcon(toIcon(_value));
    else super.apply(_property, _value);
  }
}
