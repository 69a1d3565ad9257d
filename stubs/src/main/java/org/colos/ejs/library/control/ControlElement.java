// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view. A property's value is decided when setProperty is called:
 * "%target.method()%" calls that method at every update, the name of a value in the view's table
 * follows that value at every update, and anything else is a constant. A subclass applies each
 * value to its object in apply(property, value); this class applies the ones that every Swing
 * element shares.
 */
public abstract class ControlElement {
  /** Properties that are always constants, even when a table value has the same name. */
  static private final Set<String> CONSTANT = new HashSet<String>(Arrays.asList("parent", "position", "layout", "text", "title", "tooltip", "mnemonic", "format", "image", "imageOn", "imageOff"));
  static private final String[] GREEK = { "alpha", "beta", "gamma", "delta", "epsilon", "zeta", "eta", "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "sigma", "tau", "upsilon", "phi", "chi", "psi", "omega" };

  protected EjsControl control = null;
  private Object position = null;
  /** Bound properties: the table name, or the method call, that each one follows. */
  private final Map<String,String> bindings = new LinkedHashMap<String,String>();
  private final Map<String,Object> lastValues = new HashMap<String,Object>();
  private final Map<String,String> actions = new HashMap<String,String>();

  /** The Swing component or drawable that this element shows. */
  public abstract Object getObject();

  /** The component that stands for this element in the view, and holds its children. */
  public Component getComponent() {
    return (getObject() instanceof Component) ? (Component) getObject() : null;
  }

  public ControlElement setProperty(final String _property, final String _value) {
    if (_property.startsWith("action") || _property.equals("_ejs_SecondAction_")) {
      actions.put(_property, _value);
      return this;
    }
    EjsControl.invokeOnEdt(() -> {
      bindings.remove(_property);
      lastValues.remove(_property);
      if (_value.length()>2 && _value.startsWith("%") && _value.endsWith("%")) bindings.put(_property, _value.substring(1, _value.length()-1));
      else if (!CONSTANT.contains(_property) && control.hasValue(_value)) bindings.put(_property, _value);
      else apply(_property, _value);
      if (bindings.containsKey(_property)) refresh(_property);
    });
    return this;
  }

  /** Brings every bound property up to date. */
  public void update() {
    for (String property : bindings.keySet()) refresh(property);
  }

  /** Applies a bound value when it has changed. Arrays are applied always: they change inside. */
  private void refresh(String _property) {
    String binding = bindings.get(_property);
    Object value = binding.endsWith(")") ? control.invoke(binding) : control.getValue(binding).getObject();
    if (value!=null && !value.getClass().isArray() && value.equals(lastValues.get(_property))) return;
    lastValues.put(_property, value);
    apply(_property, value);
  }

  /**
   * The user changed this element: its variable takes the new value, then its own action (if any)
   * runs, and last its second action.
   */
  protected void userChanged(Object _value, String _action) {
    String variable = bindings.get("variable");
    if (variable!=null) control.variableChanged(variable, _value);
    if (_action!=null && actions.containsKey(_action)) control.invoke(actions.get(_action));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** The name of the table value that the element's input is bound to, or null. */
  protected String getVariable() { return bindings.get("variable"); }

  /**
   * Applies a value, a constant string or a value from the table, to the element's object.
   */
  protected void apply(String _property, Object _value) {
    Object object = getObject();
    switch (_property) {
      case "parent" :
        ControlElement parent = control.getElement(_value.toString());
        if (object instanceof DrawingPanel2D.Drawable) ((DrawingPanel2D) parent.getObject()).addDrawable((DrawingPanel2D.Drawable) object);
        else ((Container) parent.getComponent()).add(getComponent(), position);
        break;
      case "position" :
        position = toPosition(_value.toString());
        Container container = getComponent().getParent();
        if (container!=null) container.add(getComponent(), position);
        break;
      case "tooltip" : ((JComponent) object).setToolTipText(_value.toString()); break;
      case "foreground" : ((Component) object).setForeground(toColor(_value)); break;
      case "background" : ((Component) object).setBackground(toColor(_value)); break;
      case "mnemonic" : ((AbstractButton) object).setMnemonic(_value.toString().charAt(0)); break;
      case "text" :
        if (object instanceof JLabel) ((JLabel) object).setText(_value.toString());
        else ((AbstractButton) object).setText(_value.toString());
        break;
      case "alignment" :
        if (object instanceof JLabel) ((JLabel) object).setHorizontalAlignment(toConstant(_value));
        else ((AbstractButton) object).setHorizontalAlignment(toConstant(_value));
        break;
      default : // A property that the stand-in does not act on, such as dragging
    }
  }

  // --------------------------
  // Conversions of property values
  // --------------------------

  static public double toDouble(Object _value) {
    return (_value instanceof Number) ? ((Number) _value).doubleValue() : Double.parseDouble(_value.toString());
  }

  static public int toInt(Object _value) { return (int) Math.round(toDouble(_value)); }

  static public boolean toBoolean(Object _value) {
    return (_value instanceof Boolean) ? (Boolean) _value : Boolean.parseBoolean(_value.toString());
  }

  /** A colour by name, such as "red" or "orange", or as "r,g,b,a". */
  static public Color toColor(Object _value) {
    String text = _value.toString().trim();
    if (!text.contains(",")) {
      try { return (Color) Color.class.getField(text).get(null); }
      catch (ReflectiveOperationException exc) { return Color.black; }
    }
    String[] parts = text.split(",");
    int[] rgba = { 0, 0, 0, 255 };
    for (int i=0; i<parts.length && i<4; i++) rgba[i] = Integer.parseInt(parts[i].trim());
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }

  /** A size as "w,h". */
  static public Dimension toDimension(Object _value) {
    String[] parts = _value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** A layout: "border", or "grid:rows,cols,hgap,vgap". */
  static public LayoutManager toLayout(Object _value) {
    String text = _value.toString();
    if (!text.startsWith("grid:")) return new BorderLayout();
    String[] parts = text.substring(5).split(",");
    int[] grid = { 1, 1, 0, 0 };
    for (int i=0; i<parts.length && i<4; i++) grid[i] = Integer.parseInt(parts[i].trim());
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }

  /** A position in a border layout: north, south, east, west or center. */
  static public String toPosition(String _value) {
    return Character.toUpperCase(_value.charAt(0))+_value.substring(1).toLowerCase();
  }

  /** A Swing constant by its name, such as CENTER, RIGHT or VERTICAL. */
  static public int toConstant(Object _value) {
    try { return SwingConstants.class.getField(_value.toString().toUpperCase()).getInt(null); }
    catch (ReflectiveOperationException exc) { return SwingConstants.CENTER; }
  }

  /** A DecimalFormat pattern, where TeX Greek such as $\Delta$ stands for the Greek letter. */
  static public DecimalFormat toFormat(Object _value) {
    String pattern = _value.toString();
    for (int i=0; i<GREEK.length; i++) {
      int offset = i<17 ? i : i+1; // Final sigma (and a gap among the capitals) follows rho
      String name = GREEK[i];
      pattern = pattern.replace("$\\"+name+"$", String.valueOf((char) (0x3B1+offset)));
      pattern = pattern.replace("$\\"+Character.toUpperCase(name.charAt(0))+name.substring(1)+"$", String.valueOf((char) (0x391+offset)));
    }
    // The decimal separator is a period in every locale, as the model asks and as a number field reads it.
    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
    symbols.setDecimalSeparator('.');
    return new DecimalFormat(pattern, symbols);
  }

  /** An image found by ResourceLoader, or null. */
  static public ImageIcon toIcon(Object _value) {
    java.net.URL url = ResourceLoader.getResource(_value.toString());
    return (url==null) ? null : new ImageIcon(url);
  }
}
