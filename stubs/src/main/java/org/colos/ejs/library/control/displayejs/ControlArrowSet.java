// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.displayejs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of arrows. An array value gives each arrow its own entry; any other value goes to all of
 * them.
 */
public class ControlArrowSet extends ControlElement {
  private final ElementSet set = new ElementSet();
  /** The arrows' properties, applied again to new arrows when the number changes. */
  private final Map<String,Object> properties = new LinkedHashMap<String,Object>();

  public Object getObject() { return set; }

  protected void apply(String _property, Object _value) {
    if ("elementnumber".equals(_property)) {
      set.setNumberOfElements(toInt(_value));
      for (Map.Entry<String,Object> entry : properties.entrySet()) applyToAll(entry.getKey(), entry.getValue());
    }
    else if (ControlArrow.PROPERTIES.contains(_property)) {
      properties.put(_property, _value);
      applyToAll(_property, _value);
    }
    else super.apply(_property, _value);
  }

  private void applyToAll(String _property, Object _value) {
    for (int i=0; i<set.getNumberOfElements(); i++) {
      Object value = (_value instanceof double[]) ? ((double[]) _value)[Math.min(i, ((double[]) _value).length-1)] : _value;
      ControlArrow.applyTo(set.elementAt(i), _property, value);
    }
  }
}
