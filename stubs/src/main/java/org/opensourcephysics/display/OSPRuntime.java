// Part of the stand-in for the Open Source Physics library: written from the calls in this
// project's model and applet.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings for the whole program.
 */
public class OSPRuntime {
  /** Whether to load the optional tools; the stand-in has none of them to load. */
  static public boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;

  static private boolean launcherMode = false;

  /** In launcher mode, closing a simulation's main window does not end the program. */
  static public void setLauncherMode(boolean _launcherMode) { launcherMode = _launcherMode; }

  static public boolean isLauncherMode() { return launcherMode; }

  /**
   * Sets Swing's look and feel: SYSTEM, CROSS_PLATFORM, the name of one that Swing has (such as
   * Nimbus or Metal) or a class name. An unknown one leaves the current look and feel and prints a
   * warning. Whether Swing decorates the windows follows decorateWindows.
   */
  static public void setLookAndFeel(boolean _decorateWindows, String _lookAndFeel) {
    String className = _lookAndFeel;
    if ("SYSTEM".equals(_lookAndFeel)) className = UIManager.getSystemLookAndFeelClassName();
    else if ("CROSS_PLATFORM".equals(_lookAndFeel)) className = UIManager.getCrossPlatformLookAndFeelClassName();
    else for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(_lookAndFeel)) className = info.getClassName();
    }
    try { UIManager.setLookAndFeel(className); }
    catch (Exception exc) {
      System.err.println("Warning: look and feel not found: "+_lookAndFeel);
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(_decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(_decorateWindows);
  }
}
