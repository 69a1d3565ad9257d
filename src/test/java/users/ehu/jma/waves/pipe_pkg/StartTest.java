/*
 * Checks that the playing start shows a 640×480 window with a hidden element and no description,
 * and that t advances. For each pair of closed or open ends, mode 3 must keep its values at the
 * ends and cross rest at every inner node. The shared model is ended after every test.
 */
package users.ehu.jma.waves.pipe_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest {
  private pipe model;

  @AfterEach
  void end() {
    if (model!=null) model._simulation.onExit();
  }

  @Test
  void startShowsTheWindowAndPlays() throws Exception {
    model = Swing.start();
    Frame main = Swing.showingFrame("Standing waves in a pipe");
    assertNotNull(main);
    assertEquals(640, main.getWidth());
    assertEquals(480, main.getHeight());
    // The _TOP_SECRET_ element's component is built but not shown.
    assertFalse(((Component) model._view.getElement("_TOP_SECRET_").getObject()).isShowing());
    assertNull(Swing.showingFrame("Description"));
    double t0 = Swing.time(model);
    Thread.sleep(400);
    assertTrue(Swing.time(model)>t0);
  }

  @Test
  void endsAndNodesFollowTheRules() throws Exception {
    model = Swing.paused();
    boolean[][] ends = { { true, true }, { true, false }, { false, true }, { false, false } };
    for (boolean[] end : ends) {
      // Ends and mode are set and one step is run in a single block, so the fields are read after
      // a full frame.
      Swing.run(() -> {
        model.n = 3;
        model.leftEnd = end[0];
        model.rightEnd = end[1];
        model._step();
      });
      String which = "left "+end[0]+", right "+end[1];
      int last = model.nField;
      // A closed end holds the displacement at rest, an open end the pressure.
      assertEquals(0.5, end[0] ? model.uField[0] : model.pField[0], 1e-9, which);
      assertEquals(0.5, end[1] ? model.uField[last] : model.pField[last], 1e-9, which);
      int inside = 0;
      for (double node : model.xnode) {
        // Nodes at 0 or 1 are skipped; at 1 the index i+1 would pass the last sample.
        if (node<=0 || node>=1) continue;
        inside++;
        // floor(node·last) gives the sample just below the node: node 0.5 with last 100 gives
        // i=50, so samples 50 and 51 are compared. Across them the displacement must change sign
        // about rest or touch it, so their product is at most 1e-12.
        int i = (int) Math.floor(node*last);
        assertTrue((model.uField[i]-0.5)*(model.uField[i+1]-0.5)<=1e-12, which+": node "+node);
      }
      // Mode 3 must leave at least two nodes inside the pipe for every pair of ends.
      assertTrue(inside>=2, which);
    }
  }
}
