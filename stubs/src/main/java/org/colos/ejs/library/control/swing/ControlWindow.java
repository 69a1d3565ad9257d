// Part of the stand-in for the EJS library: written from the calls in this project's model and
// view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window of a view. A window asked to become visible waits while windows are kept hidden, and
 * while it waits for the view's first reset (waitForReset). A captured window never shows: its
 * content is shown by someone else.
 */
public abstract class ControlWindow extends ControlElement {
  static private boolean keepHidden = false;
  static private final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();

  protected final Window window;
  private boolean wanted = false;
  private boolean waitForReset = false;
  private boolean captured = false;
  private boolean placed = false;

  protected ControlWindow(Window _window) {
    window = _window;
  }

  /** While on, windows asked to become visible wait, and they are shown when it is turned off. */
  static public void setKeepHidden(boolean _keepHidden) {
    keepHidden = _keepHidden;
    if (!_keepHidden) EjsControl.invokeOnEdt(() -> {
      for (ControlWindow window : new ArrayList<ControlWindow>(waiting)) window.showIfAllowed();
    });
  }

  public Object getObject() { return window; }

  /** The window's content, which holds its children. */
  public Container getComponent() { return ((RootPaneContainer) window).getContentPane(); }

  /** The window never shows again; its content is shown by someone else. */
  public void capture() {
    captured = true;
    window.setVisible(false);
  }

  /** Called when the view has been reset. */
  public void resetDone() {
    waitForReset = false;
    showIfAllowed();
  }

  private void showIfAllowed() {
    waiting.remove(this);
    if (!wanted || captured) window.setVisible(false);
    else if (keepHidden || waitForReset) waiting.add(this);
    else {
      if (!placed) placeOnDefaultScreen();
      window.setVisible(true);
    }
  }

  private void placeOnDefaultScreen() {
    placed = true;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (screen<0 || screen>=screens.length) return;
    Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
    window.setLocation(bounds.x+window.getX(), bounds.y+window.getY());
  }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "visible" : wanted = toBoolean(_value); showIfAllowed(); break;
      case "waitForReset" : waitForReset = toBoolean(_value); break;
      case "size" : window.setSize(toDimension(_value)); window.validate(); break;
      case "layout" : getComponent().setLayout(toLayout(_value)); break;
      case "background" : getComponent().setBackground(toColor(_value)); break;
      default : super.apply(_property, _value);
    }
  }
}
