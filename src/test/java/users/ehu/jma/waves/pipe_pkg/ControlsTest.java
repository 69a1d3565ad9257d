/*
 * Drives the view's buttons, slider, text field and check boxes through Swing.run and Swing.call,
 * so every click and read happens on the event dispatch thread, then checks the model's fields and
 * the view's drawn elements. Each test builds a model, either playing (Swing.start) or paused
 * (Swing.paused), and keeps it in the shared field; end() shuts it down after every test. Tests
 * that click or step use the paused build, so timer frames cannot move t between the action and
 * the check.
 */
package users.ehu.jma.waves.pipe_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ControlsTest {
  private pipe model;

  @AfterEach
  void end() {
    // onExit stops the timer for good, frees the model and disposes its windows, so no loop or
    // window is left for the next test. The null check covers a test that failed before building a
    // model.
    if (model!=null) model._simulation.onExit();
  }

  /**
   * ImageIcon keeps the URL it was loaded from as its description, so the ending of that text
   * tells which image the start button shows.
   */
  static private String icon(pipeView _view) {
    return ((ImageIcon) _view.startButton.getIcon()).getDescription();
  }

  @Test
  void startButtonPlaysPausesAndFollowsTheState() throws Exception {
    model = Swing.start();
    pipeView view = model._view;
    // Swing.start builds a playing model, so the button offers pause.
    assertTrue(Swing.call(() -> icon(view)).endsWith("pause.gif"));
    Swing.run(() -> view.startButton.doClick());
    assertFalse(model._simulation.isPlaying());
    assertTrue(Swing.call(() -> icon(view)).endsWith("play.gif"));
    // While the run is paused, t must not move during the sleep.
    double t0 = Swing.time(model);
    Thread.sleep(200);
    assertEquals(t0, Swing.time(model));
    Swing.run(() -> view.startButton.doClick());
    assertTrue(model._simulation.isPlaying());
    // Play and pause from elsewhere
    model._pause();
    // Simulation.pause and play each end by updating the view, so the icon follows even without a
    // click.
    assertTrue(Swing.call(() -> icon(view)).endsWith("play.gif"));
    model._play();
    assertTrue(Swing.call(() -> icon(view)).endsWith("pause.gif"));
  }

  @Test
  void stepButtonAddsOneTimeStep() throws Exception {
    model = Swing.paused();
    double t0 = Swing.time(model);
    Swing.run(() -> model._view.stepButton.doClick());
    // One frame adds exactly one dt, so the check has no tolerance.
    assertEquals(t0+model.dt, Swing.time(model));
    // At sample 50 the displacement should be 0.5 + A·sin(π·x)·cos(ωt), and column 0 of the colour
    // map should be -cos(π·i/nx)·cos(ωt), both to within 1e-12.
    double t = model.t, shape = Math.cos(model.omega*t);
    int i = 50;
    assertEquals(0.5+model.A*Math.sin(model.pi*model.xField[i])*shape, model._view.ufield.y[i], 1e-12);
    assertEquals(-Math.cos(model.pi*i/model.nx)*shape, model._view.Colors.z[i][0], 1e-12);
  }

  @Test
  void resetButtonRestoresAndPlays() throws Exception {
    model = Swing.paused();
    pipeView view = model._view;
    // The changes and the reset run in one block; the reset must undo the step, the opened left
    // end, the mode and the retitled window.
    Swing.run(() -> {
      view.stepButton.doClick();
      view.LeftEnd.doClick();
      model.n = 4;
      view.getElement("Main").setProperty("title", "changed");
      view.resetButton.doClick();
    });
    assertEquals(0.0, model.t);
    assertEquals(1, model.n);
    assertTrue(model.leftEnd);
    assertEquals(1.0, model.xField[model.nField], 1e-12);
    assertEquals("Standing waves in a pipe", ((JFrame) view.Main).getTitle());
    // The reset ends by playing, even though the model was built paused.
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  void modeSliderSnapsToTheClosestMode() throws Exception {
    model = Swing.paused();
    pipeView view = model._view;
    Swing.run(() -> {
      view.showNodes.doClick();
      // Nodes are shown first so their markers can be checked; a slider value between two modes
      // snaps to the nearest whole mode.
      view.Mode.setValue((int) Math.round(view.Mode.getMaximum()*0.45)); // 2.8
    });
    assertEquals(3, model.n);
    assertEquals(1/3.0, view.node1.x, 1e-12);
    assertEquals(1/3.0, view.node1b.x, 1e-12);
    assertTrue(view.node2.visible && view.node2b.visible);
    assertFalse(view.node3.visible);
    assertEquals("Mode #3", Swing.call(() -> ((TitledBorder) view.Mode.getBorder()).getTitle()));
  }

  @Test
  void timeStepFieldTakesANumberAndRejectsText() throws Exception {
    model = Swing.paused();
    pipeView view = model._view;
    assertEquals("\u0394t = 0.01", Swing.call(() -> view.step.getText()));
    // Each entry pairs the typed text with the dt expected after Enter. A bare number is taken,
    // text with the shown "Δt = " prefix is read as well, and a word is rejected so dt keeps 0.03.
    // In each case the field shows the value again with its prefix.
    String[][] entries = { { "0.02", "0.02" }, { "\u0394t = 0.03", "0.03" }, { "fast", "0.03" } };
    for (String[] entry : entries) {
      Swing.run(() -> {
        view.step.setText(entry[0]);
        view.step.postActionEvent();
      });
      assertEquals(Double.parseDouble(entry[1]), model.dt, entry[0]);
      assertEquals("\u0394t = "+entry[1], Swing.call(() -> view.step.getText()), entry[0]);
    }
  }

  @Test
  void checkBoxesShowHideAndOpenTheEnds() throws Exception {
    model = Swing.paused();
    pipeView view = model._view;
    Swing.run(() -> {
      // n is set to 2 so that a first node marker exists to show.
      model.n = 2;
      view.showNodes.doClick();
    });
    assertTrue(view.node1.visible && view.node1b.visible);
    Swing.run(() -> {
      view.showNodes.doClick();
      view.ShowWave.doClick();
      view.ShowPressure.doClick();
    });
    assertFalse(view.node1.visible || view.node1b.visible);
    assertFalse(view.ufield.visible || view.Displacements.elementAt(0).visible);
    assertFalse(view.pfield.visible);
    assertFalse(model.wave || model.pressure);
    // The copy keeps the node positions from before the left end opens.
    double[] nodes = model.xnode.clone();
    // Opening the left end hides only the left walls, puts the pressure at rest there, frees the
    // displacement and moves the first node.
    Swing.run(() -> view.LeftEnd.doClick());
    assertFalse(model.leftEnd);
    assertFalse(view.leftWall1.visible || view.leftWall2.visible);
    assertTrue(view.rightWall1.visible && view.rightWall2.visible);
    assertEquals(0.5, model.pField[0], 1e-12);
    assertNotEquals(0.5, model.uField[0], 1e-3);
    assertNotEquals(nodes[0], model.xnode[0]);
    Swing.run(() -> view.RightEnd.doClick());
    assertEquals(0.5, model.pField[model.nField], 1e-12);
    assertFalse(view.rightWall1.visible || view.rightWall2.visible);
  }

  @Test
  void pagesCanBeSwitched() throws Exception {
    model = Swing.paused();
    model._setPageEnabled("Greek", true);
    model._step();
    // n is written on the event dispatch thread. _initialize then runs the start-up pages again
    // without resetting variables, so t is back at 0 while n stays 3.
    Swing.run(() -> model.n = 3);
    model._initialize();
    assertEquals(0.0, Swing.time(model));
    assertEquals(3, model.n);
    // With the Evolution page off, a step leaves t unchanged.
    model._setPageEnabled("Evolution", false);
    model._step();
    assertEquals(0.0, Swing.time(model));
    // A reset switches every page back to its start-up state
    Swing.run(() -> {
      model._reset();
      // The reset restarts the run, so it is paused again and only the one step adds dt.
      model._pause();
      model._step();
    });
    assertEquals(model.dt, Swing.time(model));
    // An unknown page name is reported on System.out, which is captured here and restored in
    // finally.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try { model._setPageEnabled("Nope", true); }
    finally { System.setOut(out); }
    assertTrue(printed.toString().contains("Page not found: Nope"));
  }
}
