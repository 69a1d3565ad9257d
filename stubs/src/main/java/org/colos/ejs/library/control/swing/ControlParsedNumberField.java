// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field for a number, shown through its format. On Enter, the text (with or without the
 * format's prefix and suffix) is read as a number; text that is no number brings back the old
 * value.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private double value = 0.0;
  private DecimalFormat format = null;

  public ControlParsedNumberField() {
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent _event) {
        // The model must not overwrite what the user is typing.
        if (getVariable()!=null) control.blockVariable(getVariable());
      }
    });
    field.addActionListener(event -> {
      String text = field.getText().trim();
      if (format!=null && text.startsWith(format.getPositivePrefix())) text = text.substring(format.getPositivePrefix().length());
      if (format!=null && text.endsWith(format.getPositiveSuffix())) text = text.substring(0, text.length()-format.getPositiveSuffix().length());
      // Only plain numbers parse here; EJS's parsed field also evaluates typed expressions, which
      // this stub reverts.
      try { value = Double.parseDouble(text.trim()); }
      catch (NumberFormatException exc) { showValue(); return; }
      userChanged(value, null);
      showValue();
    });
  }

  public Object getObject() { return field; }

  private void showValue() { field.setText(format==null ? String.valueOf(value) : format.format(value)); }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "variable" : value = toDouble(_value); break;
      case "format" : format = toFormat(_value); break;
      default : super.apply(_property, _value); return;
    }
    showValue();
  }
}
