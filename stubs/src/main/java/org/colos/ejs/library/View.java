// Part of the stand-in for the EJS library: written from the calls in this project's model.
package org.colos.ejs.library;

import java.awt.Component;

/**
 * What the simulation and the model call on a view.
 */
public interface View {
  public void reset();
  public void initialize();
  public void update();
  /** Copies the view's value of one variable into the model. */
  public void read(String _variable);
  public Component getComponent(String _name);
}
