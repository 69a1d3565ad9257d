// Part of the stand-in for the EJS library: written from the calls in this project's simulation
// and model.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and its view: the animation loop, reset and step, the description pages and the
 * end of the run. The loop is a Swing timer, and every call that changes the model or the view is
 * run on the event dispatch thread, so steps, updates and user actions never overlap.
 */
public abstract class Simulation {
  static private String pathToLibrary = null;

  protected VideoUtil videoUtil = null;
  protected MoodleConnection moodle = null;
  private Model model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false;
  private boolean autoplay = false;
  private boolean ended = false;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, event -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  /** The visible description pages, by key, with the size each asks for. */
  private final Map<String,Dimension> descriptionPages = new LinkedHashMap<String,Dimension>();
  private JTabbedPane descriptionPanel = null;
  private JFrame descriptionWindow = null;

  /** The names of the view's windows, which onExit() disposes. */
  public abstract List<String> getWindowsList();

  /** The name of the view's main window. */
  public abstract String getMainWindow();

  static public void setPathToLibrary(String _path) { pathToLibrary = _path; }

  public void setUnderEjs(boolean _underEjs) { underEjs = _underEjs; }

  public void setCodebase(URL _codebase) { codebase = _codebase; }

  public void setModel(Model _model) { model = _model; }

  public Model getModel() { return model; }

  public void setView(View _view) { view = _view; }

  public void setFPS(int _framesPerSecond) { timer.setDelay(1000/_framesPerSecond); }

  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }

  /** Whether reset() ends by playing. */
  public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }

  // --------------------------
  // The run
  // --------------------------

  public void play() {
    if (ended) return;
    timer.start();
    update();
  }

  public void pause() {
    timer.stop();
    update();
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** One frame: the model's steps, then its constraints, then the view. */
  public void step() {
    EjsControl.invokeOnEdt(() -> {
      for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
      model._updateModel();
      update();
    });
  }

  /**
   * Gives the model and the view their first values again. The view is reset before the model's
   * initialization pages run, so that a page can change a property after it.
   */
  public void reset() {
    EjsControl.invokeOnEdt(() -> {
      timer.stop();
      model._resetModel();
      view.reset();
      model._initializeModel();
      model._updateModel();
      if (autoplay && !ended) timer.start();
      update(); // Once, with the model reset and the run's new state
    });
  }

  /** Runs the initialization pages again without resetting the variables. */
  public void initialize() {
    EjsControl.invokeOnEdt(() -> {
      model._initializeModel();
      model._updateModel();
      update();
    });
  }

  public void update() {
    if (view!=null) view.update();
  }

  /** Called after a user's action: the model's constraints run again and the view follows. */
  public void updateAfterModelAction() {
    EjsControl.invokeOnEdt(() -> {
      model._updateModel();
      update();
    });
  }

  /** Stops the loop for good. */
  public void setEnded() {
    ended = true;
    timer.stop();
  }

  /** Ends the simulation: the model frees its memory and the view's windows are disposed. */
  public void onExit() {
    EjsControl.invokeOnEdt(() -> {
      setEnded();
      model._freeMemory();
      for (String name : getWindowsList()) ((Window) ((EjsControl) view).getElement(name).getObject()).dispose();
      if (descriptionWindow!=null) descriptionWindow.dispose();
    });
  }

  // --------------------------
  // Description pages and locale
  // --------------------------

  public void addDescriptionPage(String _key, int _width, int _height, boolean _visible) {
    if (_visible) descriptionPages.put(_key, new Dimension(_width, _height));
  }

  /**
   * Builds one tab for each visible page, with the model's page for the current locale.
   */
  public void recreateDescriptionPanel() {
    EjsControl.invokeOnEdt(() -> {
      if (descriptionPanel==null) descriptionPanel = new JTabbedPane();
      descriptionPanel.removeAll();
      for (String key : descriptionPages.keySet()) {
        HtmlPageInfo page = model._getHtmlPageInfo(key, localeItem);
        if (page==null) continue;
        JEditorPane pane = new JEditorPane("text/html", readPage(page.getLink()));
        pane.setEditable(false);
        descriptionPanel.addTab(page.getTitle(), new JScrollPane(pane));
      }
    });
  }

  static private String readPage(String _link) {
    URL url = ResourceLoader.getResource(_link);
    if (url==null) return "<p>Page not found: "+_link+"</p>";
    try (InputStream in = url.openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (Exception exc) { return "<p>Page not readable: "+_link+"</p>"; }
  }

  /**
   * Shows the description pages in their own window, beside the window that shows the main view.
   */
  public void showDescription() {
    EjsControl.invokeOnEdt(() -> {
      if (descriptionWindow==null) {
        descriptionWindow = new JFrame("Description");
        descriptionWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        descriptionWindow.getContentPane().add(descriptionPanel);
        Dimension size = new Dimension();
        for (Dimension pageSize : descriptionPages.values()) size.setSize(Math.max(size.width, pageSize.width), Math.max(size.height, pageSize.height));
        descriptionPanel.setPreferredSize(size);
        descriptionWindow.pack();
        Window main = SwingUtilities.getWindowAncestor(view.getComponent(getMainWindow()));
        if (main!=null) descriptionWindow.setLocation(main.getX()+main.getWidth(), main.getY());
      }
      descriptionWindow.setVisible(true);
    });
  }

  /** Unless the arguments hold "-_noDescription", the description window opens. */
  public void processArguments(String[] _args) {
    if (_args==null || !Arrays.asList(_args).contains("-_noDescription")) showDescription();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /**
   * Changes the locale of the view and its pages. A null item keeps the current one. The
   * stand-in has no translation tool, so there is no translator to tell.
   */
  public void setLocaleItem(LocaleItem _item, boolean _updateTranslator) {
    if (_item!=null) localeItem = _item;
    setViewLocale();
  }

  /** Rebuilds the description panel for the current locale. */
  protected void setViewLocale() {
    recreateDescriptionPanel();
  }

  /** Returns the model's applet, if it runs as one. */
  public LauncherApplet initMoodle() {
    return model._getApplet();
  }
}
