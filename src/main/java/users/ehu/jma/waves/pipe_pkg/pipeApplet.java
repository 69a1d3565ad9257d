package users.ehu.jma.waves.pipe_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class pipeApplet extends LauncherApplet {

  static { // Skip loading the optional OSP tools
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public pipeApplet (){
    super();
  }

  public void init() {
    super.init();
    // Search paths are tried in the order they are added.
    ResourceLoader.addAppletSearchPath("/users/ehu/jma/waves/");

    ResourceLoader.addSearchPath(getCodeBase()+pipe._getModelDirectory()); 
          // first search path is the url from where the applet is called
    ResourceLoader.addSearchPath(pipe._getModelDirectory()); 
          // 2nd attempt is the directory from which the code jar file is loaded

  // --- Add the html pages ---
    pipe._addHtmlPageInfo("Introduction", "_default_","Introduction","./pipe_Intro_1.html");
    pipe._addHtmlPageInfo("Activities", "_default_","Activities","./pipe_Intro_2.html");
    pipe._addHtmlPageInfo("Author", "_default_","Author","./pipe_Intro_3.html");

    // Only with a parent frame is the view built under the name "Main".
    if (getParentFrame()!=null) {
      _model = new pipe("Main",getParentFrame(),getCodeBase(),this,null,true); 
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new pipe(null, null, getCodeBase(),this,null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Runs after the model is built, so _simulation is set.
    _simulation.initMoodle();
  }
  
  public void _reset() {
    _model._reset();
  }
  
  public void _initialize() {
    _model._initialize();
  }
  
  public void stop() {
    // Stopping the applet ends the simulation through onExit.
    _model.getSimulation().onExit();
  }

}
