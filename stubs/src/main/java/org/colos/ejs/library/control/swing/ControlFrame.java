// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.opensourcephysics.display.OSPRuntime;

/**
 * A frame of a view. Closing a frame whose "exit" is true ends the simulation, and the program
 * too unless it runs in launcher mode.
 */
public class ControlFrame extends ControlWindow {
  private boolean exit = false;

  public ControlFrame() {
    super(new JFrame());
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        if (!exit) return;
        control.getSimulation().onExit();
        if (!OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }

  protected void apply(String _property, Object _value) {
    switch (_property) {
      case "title" : ((JFrame) window).setTitle(_value.toString()); break;
      case "exit" : exit = toBoolean(_value); break;
      default : super.apply(_property, _value);
    }
  }
}
