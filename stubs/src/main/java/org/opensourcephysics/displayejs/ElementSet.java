// Part of the stand-in for the Open Source Physics library: written from the calls in this
// project's view.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A set of arrows, drawn one after the other (arrows are the only elements the view puts in a
 * set).
 */
public class ElementSet implements DrawingPanel2D.Drawable {
  private final List<InteractiveArrow> elements = new ArrayList<InteractiveArrow>();

  /** Adds or drops arrows at the end of the set so that it holds n of them. */
  public void setNumberOfElements(int _n) {
    while (elements.size()<_n) elements.add(new InteractiveArrow());
    while (elements.size()>_n) elements.remove(elements.size()-1);
  }

  public int getNumberOfElements() { return elements.size(); }

  public InteractiveArrow elementAt(int _index) { return elements.get(_index); }

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    for (InteractiveArrow element : elements) element.draw(_panel, _g);
  }
}
