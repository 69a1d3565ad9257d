/*
 * Starts the simulation in ways other than its own window: as a pane inside a caller's frame, as
 * an applet in a host frame, in launcher mode, and with a look-and-feel argument. Whether the
 * picture moves is judged by painting the first drawing panel into an image and counting its red
 * pixels; components are reached by a depth-first search. Static settings that a test changes (the
 * launcher property, System.err, the look and feel) are put back in finally blocks.
 */
package users.ehu.jma.waves.pipe_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.junit.jupiter.api.Test;

import stubs.AppletHost;

class OtherStartsTest {
  /**
   * The main window's title. When no frame with this title shows, its content has been moved
   * elsewhere.
   */
  static private final String TITLE = "Standing waves in a pipe";

  /** The first component of a type in a tree, in depth-first order. */
  static private <T> T find(Container _container, Class<T> _type) {
    for (Component child : _container.getComponents()) {
      if (_type.isInstance(child)) return _type.cast(child);
      // A child container with no match is passed over, and the search goes on with its siblings.
      if (child instanceof Container && find((Container) child, _type)!=null) return find((Container) child, _type);
    }
    return null;
  }

  /** The red pixels of the upper graph, where the displacement curve is drawn. */
  static private int redPixels(Container _pane) throws Exception {
    return Swing.call(() -> {
      DrawingPanel2D panel = find(_pane, DrawingPanel2D.class);
      BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      panel.paint(image.getGraphics());
      int red = 0;
      for (int x=0; x<image.getWidth(); x++) for (int y=0; y<image.getHeight(); y++) {
        int rgb = image.getRGB(x, y);
        // A pixel counts as red when red is above 200 and both green and blue are below 80:
        // 255,0,0 counts, but orange 255,200,0 does not.
        if (((rgb>>16)&255)>200 && ((rgb>>8)&255)<80 && (rgb&255)<80) red++;
      }
      return red;
    });
  }

  @Test
  void embeddedPaneAnimatesAndItsControlsWork() throws Exception {
    // The caller's frame is built on the event dispatch thread, as are its later changes.
    JFrame frame = Swing.call(() -> new JFrame("Caller"));
    JComponent pane = pipe.getModelPane(new String[] { "-_noDescription" }, frame);
    try {
      Swing.run(() -> {
        frame.getContentPane().add(pane);
        frame.setSize(640, 480);
        frame.setVisible(true);
      });
      // The model's content sits in the caller's pane, so its own window never shows.
      assertNull(Swing.showingFrame(TITLE));
      // While the run plays, two paints taken 300 ms apart must differ.
      Thread.sleep(300);
      int before = redPixels(pane);
      Thread.sleep(300);
      assertNotEquals(before, redPixels(pane));
      // The check boxes of the controls are "Nodes", "u(t,x)", "p(t,x)"
      Swing.run(() -> ((JCheckBox) find(pane, JCheckBox.class).getParent().getComponent(2)).doClick());
      assertEquals(0, redPixels(pane));
    }
    finally { Swing.run(() -> frame.dispose()); }
  }

  @Test
  void appletRunsInItsHostAndStopsWhenClosed() throws Exception {
    String name = pipeApplet.class.getName();
    // AppletHost shows the applet in a frame titled with its class name and passes locale=es as a
    // parameter.
    AppletHost.main(new String[] { name, "locale=es" });
    Frame host = Swing.showingFrame(name);
    assertNotNull(host);
    pipeApplet applet = find(host, pipeApplet.class);
    // The model is read by reflection from the base class's protected field.
    Field field = LauncherApplet.class.getDeclaredField("_model");
    field.setAccessible(true);
    pipe model = (pipe) field.get(applet);
    // captureWindow moved the main window's content into the applet, so no frame with the title
    // shows and the applet holds the drawing panel.
    assertNull(Swing.showingFrame(TITLE));
    assertNotNull(find(applet.getContentPane(), DrawingPanel2D.class));
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    double t0 = Swing.time(model);
    Thread.sleep(300);
    assertTrue(Swing.time(model)>t0);
    // Closing the host ends the run: the frame is disposed, the loop stops and the model's memory
    // is freed. Once the run has ended, play() does nothing.
    Swing.run(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertFalse(host.isDisplayable());
    assertFalse(model._simulation.isPlaying());
    assertNull(model.xField);
    model._play();
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  void closingTheWindowInLauncherModeEndsOnlyTheSimulation() throws Exception {
    // With the launcher property set, closing the main window ends only the simulation. The
    // finally block clears both the property and OSPRuntime's launcher mode so that later tests do
    // not run in it.
    System.setProperty("org.osp.launcher", "true");
    try {
      pipe model = Swing.start();
      Frame main = Swing.showingFrame(TITLE);
      Swing.run(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
      assertFalse(main.isDisplayable());
      assertFalse(model._simulation.isPlaying());
      assertNull(model.xField);
    }
    finally {
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  void lookAndFeelOption() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      // A known look and feel is applied by name. An unknown one leaves the current look in place
      // and is reported by name on System.err.
      pipe._common_initialization(new String[] { "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      System.setErr(new PrintStream(printed, true));
      pipe._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(printed.toString().contains("NoSuchLook"));
    }
    finally {
      System.setErr(err);
      // The cross-platform look is set back for the tests that follow.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }
}
