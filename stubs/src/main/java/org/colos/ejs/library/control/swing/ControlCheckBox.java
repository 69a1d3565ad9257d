// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box bound to a boolean variable.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    // An action event comes only from the user, never from setSelected.
    checkBox.addActionListener(event -> userChanged(checkBox.isSelected(), null));
  }

  public Object getObject() { return checkBox; }

  protected void apply(String _property, Object _value) {
    if ("variable".equals(_property)) checkBox.setSelected(toBoolean(_value));
    else super.apply(_property, _value);
  }
}
