/*
 * Computes standing-wave profiles along an interval from 0 to xmax for a mode number n, and runs
 * them as an application, an embedded pane or an applet. The framework calls _resetModel for
 * defaults, then _initializeModel, then repeatedly _stepModel to advance t and _updateModel to
 * recompute the arrays the view reads. The leftEnd and rightEnd flags choose which of four sine or
 * cosine formulas are used, and every update page uses them the same way. A static map shared by
 * all instances holds the HTML pages registered at start-up.
 */
package users.ehu.jma.waves.pipe_pkg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent the user-defined model.
 * It is used to obtain a class/jar file that can be run as an applet in a web page.
 */
public class pipe extends org.colos.ejs.library.Model {
  
  /**
   * Static, so pages registered by any instance or by the applet go into the same sets, keyed by
   * page name.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  public        pipeSimulation       _simulation = null;
  public        pipeView             _view = null;
  public        pipe                 _model = this;

   /* --------------------- */
   /*      Html pages       */
   /* --------------------- */
   static public void _addHtmlPageInfo(String key, String langDescription, String pageTitle, String htmlName) {
     // The set is created the first time a key is seen, so later calls with the same key add to
     // it.
     Set<HtmlPageInfo> listInfo = __htmlPagesMap.get(key);
     if (listInfo==null) {
       listInfo = new HashSet<HtmlPageInfo>();
       __htmlPagesMap.put(key, listInfo);
     }
     // If the language description is not recognised, the key still gets its set but no page is
     // added to it.
     LocaleItem localeItem = LocaleItem.getLocaleItem(langDescription);
     if (localeItem!=null) {
       HtmlPageInfo pageInfo = new HtmlPageInfo(localeItem, pageTitle, htmlName);
       listInfo.add(pageInfo);
     }
   }
   
   /**
    * An exact locale match is returned at once. Otherwise it returns the last default-flagged page
    * met during the scan, or null if the key is unknown or no page matches. HashSet order is
    * unspecified, so with several default pages it is not fixed which one is returned.
    */
   static public HtmlPageInfo _getHtmlPageClassInfo(String key, LocaleItem locale) {
     Set<HtmlPageInfo> listInfo = __htmlPagesMap.get(key);
     if (listInfo==null) return null;
     HtmlPageInfo defaultPage = null;
     for (HtmlPageInfo page : listInfo) {
       if (page.getLocaleItem().isDefaultItem()) defaultPage = page;
       if (page.getLocaleItem().equals(locale)) return page;
     }
     return defaultPage;
   }
                                       
                                       
   public HtmlPageInfo _getHtmlPageInfo(String key, LocaleItem locale) {
     return _getHtmlPageClassInfo(key,locale);

   }
  

  static public String _getEjsModel() {return "/users/ehu/jma/waves/pipe.xml"; }

  static public String _getModelDirectory() { return "users/ehu/jma/waves/"; }

  /**
   * Fixed applet size of 640 by 502 pixels.
   */
  static public java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension( 640, 502);
  }

  static public Set<String> _getEjsResources() { return new HashSet<String>();  }

  /**
   * Applies look-and-feel options, sets resource and library paths, reads optional system
   * properties and registers the three HTML pages. It has a single return, which yields true.
   */
  static public boolean _common_initialization(String[] args) {
    // --- Set the look and feel for windows ---
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if (args!=null)
      for (int k=0; k<args.length; k++) {
        // The option name consumes the next argument through ++k. If it is the last argument, the
        // array access throws, and nothing here catches it.
        if (args[k].equals("-_lookAndFeel")) lookAndFeel = args[++k];
        else if (args[k].equals("-_decorateWindows"))  decorateWindows = true;
        else if (args[k].equals("-_doNotDecorateWindows"))  decorateWindows = false;
    }
    // The decoration flag only has an effect when a look and feel was named.
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);             
      
    // --- Initialize the resource loader ---                                    
    ResourceLoader.addSearchPath(_getModelDirectory()); 
    boolean foundLibrary = false;
    boolean isOspEjs = false;
    try {
      // Launcher mode is set only when the property equals "true". Exceptions from reading the
      // property are ignored.
      if ("true".equals(java.lang.System.getProperty("org.osp.launcher"))) {
        OSPRuntime.setLauncherMode(true);
      }
    } catch (Exception exc) { }
    try {
      // The mere presence of the osp_ejs property, whatever its value, marks the library as found.
      String osp = java.lang.System.getProperty("osp_ejs");
      if (osp!=null) {
        isOspEjs = true;
        Simulation.setPathToLibrary("/Users/jdoe/Documents/School/EJS_Workspace/bin/config/");
        foundLibrary = true;
      }
    } catch (Exception exc) { foundLibrary = false; }
    // Get default screen if defined
    try {
        String screen = java.lang.System.getProperty("screen");
        // A missing or non-numeric property makes parseInt throw, and that is swallowed, so the
        // default screen stays unchanged.
        EjsControl.setDefaultScreen(Integer.parseInt(screen));
    } catch (Exception exc) { }
    // Gives the same path as the osp_ejs branch, so the library path is set whether or not that
    // property exists.
    if (!foundLibrary) Simulation.setPathToLibrary("/Users/jdoe/Documents/School/EJS_Workspace/bin/config/");
        
    // --- Add the html pages ---
    _addHtmlPageInfo("Introduction", "_default_","Introduction","./pipe_Intro_1.html");
    // The map is static, so each call to _common_initialization, or to the applet's init, adds
    // these pages to the same sets again.
    _addHtmlPageInfo("Activities", "_default_","Activities","./pipe_Intro_2.html");
    _addHtmlPageInfo("Author", "_default_","Author","./pipe_Intro_3.html");
    return true;
  }

  /* --------------------------- */
  /* Main: To run as application */
  /* --------------------------- */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new pipe(args);
  }

  /* --------------------------- */
  /*      Run as subroutine      */
  /* --------------------------- */
  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame parent) {
    // Builds a model whose view is named "Main", with auto-start on, and returns that view's
    // "Main" component for embedding in the caller's frame.
    if (!_common_initialization(args)) return null;
    pipe model = new pipe("Main",parent,null,null,args,true);
    return (JComponent) model._getView().getComponent("Main");
  }

  /* --------------------------- */
  /* Constructors: To run        */
  /* --------------------------- */
  
  /**
   * Constructor with no parameters
   */
  public pipe() {
    // Unlike the other constructors, this one passes autoStart false.
    this(null, null, null, null, null, false);
  }
  
  /**
   * Constructor with run arguments
   */
  public pipe(String[] _args) {
    this(null, null, null, null, _args, true);
  }
  
  /**
   * Universal constructor
   */
  public pipe(String _viewName, java.awt.Frame _parentFrame, java.net.URL _codeBase, 
              LauncherApplet _applet, String[] _args, boolean _autoStart) { 
    // Windows stay hidden while the simulation is built and its arguments processed. They are
    // released at the end of the constructor.
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(true);
    __theArguments = _args;
    __theApplet = _applet;
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if (format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols dfs = ((java.text.DecimalFormat) format).getDecimalFormatSymbols(); 
      dfs.setDecimalSeparator('.');
      ((java.text.DecimalFormat) format).setDecimalFormatSymbols(dfs);
    }
    // The simulation receives this model and drives the reset, initialize, step and update methods
    // below.
    _simulation = new pipeSimulation(this, _viewName, _parentFrame, _codeBase, _autoStart);
    _simulation.processArguments(_args);
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(false);
  }
  
  /* --------------------------- */
  /* More methods required by the framework */
  /* --------------------------- */
  public String _getClassEjsModel() { return _getEjsModel(); }
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View _getView() { return _view;}
  public Simulation _getSimulation() { return _simulation;}
  
  // --------------------------
  // Default methods to comply with the Model interface
  // --------------------------
  /* Method: _getPreferredStepsPerDisplay */
  public int _getPreferredStepsPerDisplay() { return 1;}
  /* Method: _resetModel */
  public void _resetModel() {
    // Restores every page-enable flag to its default, so any change made by _setPageEnabled is
    // undone on reset.
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = false;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    _isEnabled_constraints3 = true;
    _isEnabled_constraints4 = true;
    _isEnabled_constraints5 = true;
    A  = 0.4;
    omega  = 2*Math.PI;
    t  = 0.0;
    n  = 1;
    leftEnd  = true;
    rightEnd  = true;
    nField  = 199;
    // Must stay nField+1, because the loops in _initialization2 and _constraints3 run i from 0 to
    // nField inclusive. Here that gives 200 entries.
    nField1  = nField+1;
    xField  = new double[nField1];
    for(int i=0;i<nField1;i++) xField[i] = 0.0;
    uField  = new double[nField1];
    pField  = new double[nField1];
    showZero  = true;
    showNodes  = false;
    // Five entries, one per pair of node markers read by the node accessors.
    xnode  = new double[5];
    for(int i=0;i<5;i++) xnode[i] = 0.0;
    nDisp  = 29;
    nDisp1  = nDisp+1;
    xDisp  = new double[nDisp1];
    for(int i=0;i<nDisp1;i++) xDisp[i] = 0.0;
    uDisp  = new double[nDisp1];
    for(int i=0;i<nDisp1;i++) uDisp[i] = 0.0;
    Adisp  = 0.06;
    nx  = 179;
    ny  = 59;
    // Sized (nx+1) by (ny+1), which is 180 by 60, matching the inclusive loops in _constraints5.
    space  = new double[nx+1][ny+1];
    for(int i=0;i<nx+1;i++)
    for(int j=0;j<ny+1;j++)
    space[i][j] = 0.0;
    dt  = 0.01;
    xmin  = 0.0;
    xmax  = 1.0;
    Imin  = -1.0;
    Imax  = 1.0;
    wave  = true;
    pressure  = true;
    pi  = Math.PI;
    
  }
  /* Method: _initializeSolvers */
  public void _initializeSolvers() {
  
  }
  
  /* Method: _initializeModel */
  public void _initializeModel() {
    // Cleared on every call. A page that sets it stops the pages after it, and _initializeSolvers
    // is then skipped too.
    __shouldBreak = false;
    // Flags are read before running the pages, so a page cannot enable or disable the others
    boolean _doInitialization1 = _isEnabled_initialization1;
    boolean _doInitialization2 = _isEnabled_initialization2;
    boolean _doInitialization3 = _isEnabled_initialization3;
    if (_doInitialization1) _initialization1();
    if (__shouldBreak) return;
    if (_doInitialization2) _initialization2();
    if (__shouldBreak) return;
    if (_doInitialization3) _initialization3();
    if (__shouldBreak) return;
    _initializeSolvers();
  }
  
  /** Method: _automaticResetSolvers */
  public void _automaticResetSolvers() {
  
  }
  /** Method: _resetSolvers */
  public void _resetSolvers() {
  
  }
  
  /* Method: _stepModel */
  public void _stepModel() {
    __shouldBreak = false;
    if (_isEnabled_evolution1) _evolution1();
    if (__shouldBreak) return;
  }
  
  /* Method: _updateModel */
  public void _updateModel() {
    // Flags are read before any page runs. The order matters: _constraints1 clamps n before the
    // other pages divide by n or 2n-1.
    __shouldBreak = false;
    boolean _doConstraints1 = _isEnabled_constraints1;
    boolean _doConstraints2 = _isEnabled_constraints2;
    boolean _doConstraints3 = _isEnabled_constraints3;
    boolean _doConstraints4 = _isEnabled_constraints4;
    boolean _doConstraints5 = _isEnabled_constraints5;
    if (_doConstraints1) _constraints1();
    if (__shouldBreak) return;
    if (_doConstraints2) _constraints2();
    if (__shouldBreak) return;
    if (_doConstraints3) _constraints3();
    if (__shouldBreak) return;
    if (_doConstraints4) _constraints4();
    if (__shouldBreak) return;
    if (_doConstraints5) _constraints5();
    if (__shouldBreak) return;
  }
  
  /* Method: _freeMemory */
  public void _freeMemory() {
    // Ends the simulation and then drops the arrays. Any later update would fail on the null
    // arrays.
    getSimulation().setEnded();
    xField = null;
    uField = null;
    pField = null;
    xnode = null;
    xDisp = null;
    uDisp = null;
    space = null;
    System.gc();
  }
  
  // --------------------------
  // User-defined methods (the user can modify them)
  // --------------------------

  public void startstop() {
    // Toggles between running and paused.
    if(_isPlaying()) _pause();
    else _play();
  }
  public void _method_for_startButton_actionOn() {
    _play();
  }
  public void _method_for_startButton_actionOff() {
    _pause();
  }
  public void _method_for_stepButton_action() {
    _step();  
  }
  public void _method_for_resetButton_action() {
    _reset();
  }
  /**
   * Extends the x axis 0.1 past xmax, leaving a margin to the right of the profile.
   */
  public double _method_for_UpperDisplay_maximumX() {

  return xmax+0.1;
  }
  public double _method_for_node1_x() {
    return xnode[0];
  }
  public boolean _method_for_node1_visible() {
  // Visible only when showNodes is set and the node lies strictly inside (0,1). The bound is the
  // literal 1, not xmax. Example: with both ends true and n=3, the nodes are 1/3, 2/3, 1, 4/3,
  // 5/3, so only the first two show.
  return((showNodes)&&(xnode[0]>0)&&(xnode[0]<1));
  }
  public double _method_for_node2_x() {
    return xnode[1];
  }
  public boolean _method_for_node2_visible() {
  return((showNodes)&&(xnode[1]>0)&&(xnode[1]<1));
  }
  public double _method_for_node3_x() {
    return xnode[2];
  }
  public boolean _method_for_node3_visible() {
  return((showNodes)&&(xnode[2]>0)&&(xnode[2]<1));
  }
  public double _method_for_node4_x() {
    return xnode[3];
  }
  public boolean _method_for_node4_visible() {
  return((showNodes)&&(xnode[3]>0)&&(xnode[3]<1));
  }
  public double _method_for_node5_x() {
    return xnode[4];
  }
  public boolean _method_for_node5_visible() {
  return((showNodes)&&(xnode[4]>0)&&(xnode[4]<1));
  }
  /**
   * Gives the second display the same margin as the upper one.
   */
  public double _method_for_Values_maximumX() {

  return xmax+0.1;
  }
  public double _method_for_node1b_x() {
    return xnode[0];
  }
  public boolean _method_for_node1b_visible() {
  return((showNodes)&&(xnode[0]>0)&&(xnode[0]<1));
  }
  public double _method_for_node2b_x() {
    return xnode[1];
  }
  public boolean _method_for_node2b_visible() {
  return((showNodes)&&(xnode[1]>0)&&(xnode[1]<1));
  }
  public double _method_for_node3b_x() {
    return xnode[2];
  }
  public boolean _method_for_node3b_visible() {
  return((showNodes)&&(xnode[2]>0)&&(xnode[2]<1));
  }
  public double _method_for_node4b_x() {
    return xnode[3];
  }
  public boolean _method_for_node4b_visible() {
  return((showNodes)&&(xnode[3]>0)&&(xnode[3]<1));
  }
  public double _method_for_node5b_x() {
    return xnode[4];
  }
  public boolean _method_for_node5b_visible() {
  return((showNodes)&&(xnode[4]>0)&&(xnode[4]<1));
  }
  
  // --------------------------
  // Protected variables (the user should NOT modify them)
  // --------------------------
  static {
    __translatorUtil = new TranslatorUtil();
  }
                            
  /**
   * Each name is tested independently, so one call changes at most one flag, and an unknown name
   * only prints a warning. Initialization flags take effect at the next _initializeModel, and the
   * others at the next step or update.
   */
  public void _setPageEnabled(String _page, boolean _enable) {
    boolean _found = false;
    if("Initial values".equals(_page)) {
      _found = true;
      _isEnabled_initialization1 = _enable;
    }
    if("x values".equals(_page)) {
      _found = true;
      _isEnabled_initialization2 = _enable;
    }
    if("Greek".equals(_page)) {
      _found = true;
      _isEnabled_initialization3 = _enable;
    }
    if("Evolution".equals(_page)) {
      _found = true;
      _isEnabled_evolution1 = _enable;
    }
    if("Ranges".equals(_page)) {
      _found = true;
      _isEnabled_constraints1 = _enable;
    }
    if("Nodes".equals(_page)) {
      _found = true;
      _isEnabled_constraints2 = _enable;
    }
    if("Update upper".equals(_page)) {
      _found = true;
      _isEnabled_constraints3 = _enable;
    }
    if("Displacements".equals(_page)) {
      _found = true;
      _isEnabled_constraints4 = _enable;
    }
    if("Pressure".equals(_page)) {
      _found = true;
      _isEnabled_constraints5 = _enable;
    }
    if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
  }
  
  /* --------------------------- */
  /*          Variables          */
  /* --------------------------- */
  public double A  = 0.4;
  /**
   * With omega of 2π the time factor has period 1, which is 100 steps of dt=0.01.
   */
  public double omega  = 2*Math.PI;
  public double t  = 0.0;
  public int n  = 1;
  public boolean leftEnd  = true;
  public boolean rightEnd  = true;
  public int nField  = 199;
  public int nField1  = nField+1;
  public double[] xField;
  public double[] uField;
  public double[] pField;
  public boolean showZero  = true;
  public boolean showNodes  = false;
  public double[] xnode;
  public int nDisp  = 29;
  public int nDisp1  = nDisp+1;
  public double[] xDisp;
  public double[] uDisp;
  public double Adisp  = 0.06;
  public int nx  = 179;
  public int ny  = 59;
  public double[][] space;
  public double dt  = 0.01;
  public double xmin  = 0.0;
  public double xmax  = 1.0;
  public double Imin  = -1.0;
  public double Imax  = 1.0;
  public boolean wave  = true;
  public boolean pressure  = true;
  public double pi  = Math.PI;
  
  /* --------------------------- */
  /* Other protected variables   */
  /* --------------------------- */
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  /**
   * Off by default, so the "step" element keeps its format unless the "Greek" page is enabled.
   */
  private boolean _isEnabled_initialization3 = false;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private boolean _isEnabled_constraints2 = true;
  private boolean _isEnabled_constraints3 = true;
  private boolean _isEnabled_constraints4 = true;
  private boolean _isEnabled_constraints5 = true;
  
  
  // --------------------------------------------
  // Methods used to generate the code for the simulation
  // --------------------------------------------
  public void _initialization1() {
    t  = 0;
  }
  
  public void _initialization2() {
    // Spreads nField+1 points evenly from 0 to xmax. For example, 1/199 ≈ 0.005025 apart, so the
    // first is 0 and the last is about 1. The displacement points then get their own spacing,
    // 1/29.
    double deltax = xmax/nField;
    for (int i=0;i<=nField;i++) {
      xField[i] = i*deltax;
    }
    deltax = xmax/nDisp;
    for (int i=0;i<=nDisp;i++) {
      xDisp[i] = i*deltax;
    }
  }
  
  public void _initialization3() {
    // Gives the view element "step" a format with a Δt label. It needs _view to be set before this
    // page runs.
    _view.getElement("step").setProperty("format", "\u0394t = 0.######");
  }
  
  /**
   * Time advances by dt once per step. The update pages read t through cos(omega*t).
   */
  public void _evolution1() {
    //Update the variable t
    t +=dt;
  }
  
  public void _constraints1() {
    // Keeps n at least 1. With n=0 and both ends true, _constraints2 would compute i/0, which is
    // infinite.
    if (n<1) {n=1;}
  }
  
  public void _constraints2() {
    int i;
    for (i=1;i<=5;i++) {
      // The four cases are i/n, i/(n-0.5), (2i-1)/(2n-1) and (2i-1)/(2n). Example with n=2: left
      // only gives 0.667 then 1.333; right only gives 0.333 then 1; neither gives 0.25, 0.75,
      // 1.25.
      xnode[i-1]= 
      leftEnd ? 
      (rightEnd?   i   / (double) (n)     :  i / (n-0.5)   ):
      (rightEnd? (2*i-1) / (double)(2*n-1) : (2*i-1) / (double)(2*n)    );
    }
  }
  
  public void _constraints3() {
    // Update the arrays uField and pField:
    
    for (int i=0;i<=nField;i++) {
      double uadd;//To separate according to the formula
      double padd;//To separate according to the formula
      
      // Chooses the same case as the node positions. sin(n·π·x) with both ends true, for example,
      // is zero at x=i/n, matching those nodes.
      uadd=
      leftEnd ?
      (rightEnd? 
        Math.sin(n*pi*xField[i]) : Math.sin((n-0.5)*pi*xField[i])):
        (rightEnd? 
          Math.cos((n-0.5)*pi*xField[i]) : Math.cos(n*pi*xField[i]));
      // Offset 0.5 centres the curve. With A=0.4 the values stay within [0.1, 0.9].
      uField[i] = 0.5+A* uadd*Math.cos(omega*t); // No phase
          
      // Paired with uadd: where uadd is a sine, padd is the negative cosine of the same argument,
      // and where uadd is a cosine, padd is the sine. The extrema of one therefore fall at the
      // zeros of the other.
      padd=
      leftEnd ?
      (rightEnd? 
        - Math.cos(n*pi*xField[i]) : - Math.cos((n-0.5)*pi*xField[i])):
        (rightEnd? 
          Math.sin((n-0.5)*pi*xField[i]) : Math.sin(n*pi*xField[i]));
      pField[i] = 0.5+A* padd*Math.cos(omega*t); 
    }
  }
  
  public void _constraints4() {
    // Update the array uDisp:
    
    for (int i=0;i<=nDisp;i++) {
      double uadd;//To separate according to the formula
      
      // Same formula as uadd in _constraints3, but sampled at the coarser xDisp points.
      uadd=
      leftEnd ?
      (rightEnd? 
        Math.sin(n*pi*xDisp[i]) : Math.sin((n-0.5)*pi*xDisp[i])):
        (rightEnd? 
          Math.cos((n-0.5)*pi*xDisp[i]) : Math.cos(n*pi*xDisp[i]));
      // Adds the wave to each point's rest position, so the points move sideways. The amplitude is
      // Adisp (0.06), not A.
      uDisp[i] = xDisp[i]+Adisp* uadd*Math.cos(omega*t); // No phase
          
    }
  }
  
  public void _constraints5() {
    // The grid uses its own spacing, xmax/nx, independent of xField. The value depends only on i,
    // so all ny+1 entries in a column are equal.
    double deltax = xmax/nx;
    for (int i=0;i<=nx;i++) {
      double x = i * deltax; double padd; // To separate into manageable chunks
      for (int j=0; j<=ny;j++) {
        padd=
      leftEnd ?
      (rightEnd? 
        - Math.cos(n*pi*x) : - Math.cos((n-0.5)*pi*x)):
        (rightEnd? 
          Math.sin((n-0.5)*pi*x) : Math.sin(n*pi*x));
      // No 0.5 offset here, so values lie within [-1, 1], the same as Imin and Imax.
      space[i][j] = padd*Math.cos(omega*t); 
      }
    }
  }
  
  
}
