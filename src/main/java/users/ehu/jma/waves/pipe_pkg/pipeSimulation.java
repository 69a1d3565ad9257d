/*
 * Connects a pipe model to its pipeView inside the EJS Simulation framework. The constructor links
 * the model and the view to each other, sets the frame rate and steps per display, resets and
 * turns on autoplay, adds description pages and applies a locale. setViewLocale writes fixed
 * English texts, formats, tooltips and icon paths into named view elements, then hands over to the
 * superclass. initMoodle opens a MoodleConnection only when the applet supplies all six required
 * parameters. getWindowsList and getMainWindow both report the single window "Main", the same name
 * used when capturing the applet window.
 */
package users.ehu.jma.waves.pipe_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class pipeSimulation
		extends Simulation
{
	/**
	 * The same view object is also stored in the model's _view field; it is typed as pipeView so
	 * that setViewLocale can look up elements by name.
	 */
	private pipeView mMainView;

	public pipeSimulation(pipe _model, String _name, Frame _frame, URL _codebase, boolean _autoStart) {
		videoUtil = new VideoUtil(); 
		try {
			// Reading a system property can throw a SecurityException in a restricted runtime such
			// as an applet, so any exception falls back to running outside EJS.
			setUnderEjs(("true".equals(System.getProperty("osp_ejs"))));
		} catch (Exception exc) { setUnderEjs(false); }

		setCodebase(_codebase);
		setModel(_model);
		// The model is given back-references to this simulation and to the view, so the model can
		// reach both after construction.
		_model._simulation = this;
		// The view is built with this simulation already set as its owner, so it exists before
		// setView registers it.
		mMainView = _model._view = new pipeView(this, _name, _frame);
		setView(_model._view);
		// Only in applet mode is the window captured, under the name "Main" that getWindowsList
		// also reports.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Main");
		setFPS(25);
		// The number of model steps per redraw comes from the model rather than being fixed here.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// When autoStart is true, autoplay is set before reset runs; otherwise reset runs first
		// and autoplay is enabled afterwards.
		if (_autoStart) { setAutoplay(true); reset(); }
                  else { reset(); setAutoplay(true); }
		/** Add description pages and recreate the Description Panel */
		addDescriptionPage("Introduction",679,297,true);
		addDescriptionPage("Activities",679,297,true);
		addDescriptionPage("Author",679,297,true);
		// The panel is rebuilt only after all three pages are added, so it includes every page.
		recreateDescriptionPanel();
		/* Use the applet's locale parameter, if given */
		if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale") != null))
          setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
        else
          setLocaleItem(this.getLocaleItem(),false);
	}

	@Override
	public List<String> getWindowsList() {
		// A new list is built on each call, so callers can change it without touching this
		// simulation.
		List<String> windows = new ArrayList<String>();
      	windows.add("Main");
      	return windows;
	}

	@Override
	public String getMainWindow() { return "Main"; }

	@Override
	protected void setViewLocale() {
		// These texts are literal English. The superclass call at the end runs after all of them.
		mMainView.getConfigurableElement("Main").setProperty("title","Standing waves in a pipe").setProperty("size","640,480");
		mMainView.getConfigurableElement("Controls");
		mMainView.getConfigurableElement("Modes");
		mMainView.getConfigurableElement("Mode").setProperty("format","Mode '#'0").setProperty("tooltip","Mode");
		mMainView.getConfigurableElement("Parameters");
		mMainView.getConfigurableElement("step").setProperty("format","$\\Delta$t = 0.######").setProperty("tooltip","Animation step");
		mMainView.getConfigurableElement("showNodes").setProperty("text","Nodes").setProperty("tooltip","Show nodes?");
		mMainView.getConfigurableElement("ShowWave").setProperty("text","u(t,x)").setProperty("mnemonic","u").setProperty("tooltip","Show displacement field");
		mMainView.getConfigurableElement("ShowPressure").setProperty("text","p(t,x)").setProperty("mnemonic","p").setProperty("tooltip","Show pressure");
		mMainView.getConfigurableElement("startButton").setProperty("tooltip","Start and stop the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		mMainView.getConfigurableElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Step the simulation.");
		mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("mnemonic","h").setProperty("tooltip","Reset initial settings");
		mMainView.getConfigurableElement("Display");
		mMainView.getConfigurableElement("Guides");
		mMainView.getConfigurableElement("UpperGraph");
		mMainView.getConfigurableElement("caption");
		mMainView.getConfigurableElement("captionU").setProperty("text","u(t,x) displacement");
		mMainView.getConfigurableElement("captionP").setProperty("text","p(t,x) pressure");
		mMainView.getConfigurableElement("UpperDisplay");
		mMainView.getConfigurableElement("zero0");
		mMainView.getConfigurableElement("node1");
		mMainView.getConfigurableElement("node2");
		mMainView.getConfigurableElement("node3");
		mMainView.getConfigurableElement("node4");
		mMainView.getConfigurableElement("node5");
		mMainView.getConfigurableElement("ufield");
		mMainView.getConfigurableElement("pfield");
		mMainView.getConfigurableElement("upperWall1");
		mMainView.getConfigurableElement("lowerWall1");
		mMainView.getConfigurableElement("leftWall1");
		mMainView.getConfigurableElement("rightWall1");
		mMainView.getConfigurableElement("LowerGraph");
		mMainView.getConfigurableElement("ends");
		mMainView.getConfigurableElement("LeftEnd").setProperty("text","closed").setProperty("mnemonic","l").setProperty("tooltip","Left end closed?");
		mMainView.getConfigurableElement("RightEnd").setProperty("text","closed").setProperty("mnemonic","o").setProperty("tooltip","Right end closed?");
		mMainView.getConfigurableElement("Values");
		mMainView.getConfigurableElement("Colors");
		mMainView.getConfigurableElement("node1b");
		mMainView.getConfigurableElement("node2b");
		mMainView.getConfigurableElement("node3b");
		mMainView.getConfigurableElement("node4b");
		mMainView.getConfigurableElement("node5b");
		mMainView.getConfigurableElement("Displacements");
		mMainView.getConfigurableElement("upperWall2");
		mMainView.getConfigurableElement("lowerWall2");
		mMainView.getConfigurableElement("leftWall2");
		mMainView.getConfigurableElement("rightWall2");
		super.setViewLocale();
	}

	@Override
	public LauncherApplet initMoodle() {
	  LauncherApplet applet = super.initMoodle();
	  // All six parameters must be present. For example, if only user_id is missing, the moodle
	  // field is left unchanged, and the applet from the superclass is still returned.
	  if ((applet!=null) && (applet.getParameter("moodle_upload_file")!=null) && (applet.getParameter("ejsapp_id")!=null) && (applet.getParameter("user_id")!=null) && (applet.getParameter("context_id")!=null) && (applet.getParameter("language")!=null) && (applet.getParameter("username")!=null))
	    moodle = new MoodleConnection(applet,this);
	  return applet;
	}
}
