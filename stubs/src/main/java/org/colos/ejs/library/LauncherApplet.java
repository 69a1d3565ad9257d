// Part of the stand-in for the EJS library: written from the calls in this project's applet.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * The base of a simulation's applet.
 */
public class LauncherApplet extends JApplet {
  protected Model _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  /**
   * Returns the frame that holds the applet, or null when it is in none.
   */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * Moves the content of the model's window into the applet. The window itself never shows.
   */
  public void captureWindow(final Model _theModel, final String _windowName) {
    EjsControl.invokeOnEdt(() -> {
      ControlWindow window = (ControlWindow) ((EjsControl) _theModel._getView()).getElement(_windowName);
      window.capture();
      getContentPane().add(window.getComponent(), BorderLayout.CENTER);
      validate();
    });
  }
}
