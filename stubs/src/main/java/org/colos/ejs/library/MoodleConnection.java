// Part of the stand-in for the EJS library: a plain stand-in for the link to a Moodle server. It
// keeps what it is given and connects to nothing.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet _applet, Simulation _simulation) {
    applet = _applet;
    simulation = _simulation;
  }
}
