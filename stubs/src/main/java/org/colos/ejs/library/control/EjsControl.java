// Part of the stand-in for the EJS library: written from the calls in this project's view and
// simulation.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A view: a table of named values, the elements that show them, and the targets whose methods the
 * elements call. A subclass copies the model into the table in propagateValues() and back in
 * read(String).
 */
public class EjsControl {
  static private int defaultScreen = 0;

  private final Simulation simulation;
  private final String replaceName;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Object> values = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  /**
   * A window added under replaceName is replaced: it never shows, and the program that owns
   * replaceOwnerFrame takes the window's content from getComponent(replaceName) and places it.
   */
  public EjsControl(Simulation _simulation, String _replaceName, Frame _replaceOwnerFrame) {
    simulation = _simulation;
    replaceName = _replaceName;
  }

  /** Windows open on this screen when there is one. */
  static public void setDefaultScreen(int _screen) { defaultScreen = _screen; }

  static public int getDefaultScreen() { return defaultScreen; }

  /**
   * Runs on the event dispatch thread, and waits for it when called from another thread.
   */
  static public void invokeOnEdt(Runnable _runnable) {
    if (SwingUtilities.isEventDispatchThread()) _runnable.run();
    else try { SwingUtilities.invokeAndWait(_runnable); }
    catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
    catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
  }

  public Simulation getSimulation() { return simulation; }

  public void setUserCodebase(URL _codebase) { userCodebase = _codebase; }

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  /** A user's change to this variable is copied into the model with read(name). */
  public void addListener(String _name) { listeners.add(_name); }

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  // --------------------------
  // Elements
  // --------------------------

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    elements.put(_name, _element);
    if (_name.equals(replaceName) && (_element instanceof ControlWindow)) ((ControlWindow) _element).capture();
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  public ControlElement getConfigurableElement(String _name) { return getElement(_name); }

  public Component getComponent(String _name) { return getElement(_name).getComponent(); }

  /** A right click on a drawing panel offers the description pages. */
  public void addElementsMenuEntries() {
    invokeOnEdt(() -> {
      for (ControlElement element : elements.values()) {
        if (!(element.getObject() instanceof DrawingPanel2D)) continue;
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem("Description");
        item.addActionListener(event -> simulation.showDescription());
        menu.add(item);
        ((DrawingPanel2D) element.getObject()).setComponentPopupMenu(menu);
      }
    });
  }

  // --------------------------
  // The table of values
  // --------------------------

  /** A value held by the view. */
  static public class Value {
    private final Object object;
    Value(Object _object) { object = _object; }
    public Object getObject() { return object; }
  }

  public void setValue(String _name, Object _value) { values.put(_name, _value); }

  public Value getValue(String _name) { return new Value(values.get(_name)); }

  public boolean hasValue(String _name) { return values.containsKey(_name); }

  public double getDouble(String _name) { return ControlElement.toDouble(values.get(_name)); }

  public int getInt(String _name) { return ControlElement.toInt(values.get(_name)); }

  public boolean getBoolean(String _name) { return ControlElement.toBoolean(values.get(_name)); }

  /**
   * Called by an element when the user changes its variable: the table takes the value, and the
   * model too when the name has a listener and writing back is on.
   */
  public void variableChanged(String _name, Object _value) {
    values.put(_name, _value);
    if (updateSimulation && listeners.contains(_name)) read(_name);
  }

  /**
   * Calls a method with no arguments: "_model.m()" on the target _model, "m()" on the simulation.
   */
  public Object invoke(String _call) {
    int dot = _call.indexOf('.');
    Object target = dot<0 ? simulation : targets.get(_call.substring(0, dot));
    try { return target.getClass().getMethod(_call.substring(dot+1, _call.indexOf('('))).invoke(target); }
    catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
    catch (ReflectiveOperationException exc) { throw new RuntimeException("Cannot call "+_call, exc); }
  }

  // --------------------------
  // Hooks for the view that extends this class
  // --------------------------

  /** Writes the model's variables into the table. */
  public void propagateValues() { }

  /** Copies one variable from the table into the model. */
  public void read(String _name) { }

  /** Stops propagateValues() from writing a variable that the user is editing. */
  public void blockVariable(String _name) { }

  // --------------------------
  // Update, initialize, reset
  // --------------------------

  /** Writes the model into the table, then brings every element up to date from it. */
  public void update() {
    invokeOnEdt(() -> {
      propagateValues();
      initialize();
    });
  }

  /** Brings every element up to date from the table. */
  public void initialize() {
    invokeOnEdt(() -> {
      for (ControlElement element : elements.values()) element.update();
    });
  }

  /** Lets the windows that wait for the first reset show. */
  public void reset() {
    invokeOnEdt(() -> {
      for (ControlElement element : elements.values()) {
        if (element instanceof ControlWindow) ((ControlWindow) element).resetDone();
      }
    });
  }
}
