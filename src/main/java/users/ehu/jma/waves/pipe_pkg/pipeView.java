/*
 * Connects a pipe model to a Swing window that shows standing waves: an upper plot draws
 * displacement and pressure curves along the pipe, and a lower plot draws a colour map with
 * displacement segments, each with node markers and wall segments. The constructor resets the
 * model, builds the element tree on the Swing event thread, then registers thirty named variables.
 * Values move both ways by name: propagateValues copies model fields into the view table unless
 * blockVariable has frozen that name, and read(name) copies one edited value back into the model
 * and unfreezes it. reset restores literal element properties and unfreezes every name.
 */
package users.ehu.jma.waves.pipe_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * View class.
 */
class pipeView extends EjsControl implements View {
  /**
   * Simulation this view belongs to; propagateValues asks it for the play and pause state on every
   * pass.
   */
  private pipeSimulation                _simulation = null;
  /**
   * Model whose public fields are read and written directly by name; from the constructor on, its
   * _view field points back at this object.
   */
  private pipe                          _model      = null;
  /**
   * Swing and drawing objects taken from getObject for the element of the same name in
   * createControl; they stay null until createControl has run.
   */
  public Component Main;
  public JPanel Controls;
  public JPanel Modes;
  public JSliderDouble Mode;
  public JPanel Parameters;
  public JTextField step;
  public JCheckBox showNodes;
  public JCheckBox ShowWave;
  public JCheckBox ShowPressure;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel Display;
  public JPanel Guides;
  public JPanel UpperGraph;
  public JPanel caption;
  public JLabel captionU;
  public JLabel captionP;
  /**
   * UpperDisplay and Values are the two plotting panels; every marker, curve and wall below is
   * added to one of them through its "parent" property.
   */
  public DrawingPanel2D UpperDisplay;
  public InteractiveArrow zero0;
  public InteractiveArrow node1;
  public InteractiveArrow node2;
  public InteractiveArrow node3;
  public InteractiveArrow node4;
  public InteractiveArrow node5;
  public InteractivePoligon ufield;
  public InteractivePoligon pfield;
  public InteractiveArrow upperWall1;
  public InteractiveArrow lowerWall1;
  public InteractiveArrow leftWall1;
  public InteractiveArrow rightWall1;
  public JPanel LowerGraph;
  public JPanel ends;
  public JCheckBox LeftEnd;
  public JCheckBox RightEnd;
  public DrawingPanel2D Values;
  public Plot2DWrapper Colors;
  public InteractiveArrow node1b;
  public InteractiveArrow node2b;
  public InteractiveArrow node3b;
  public InteractiveArrow node4b;
  public InteractiveArrow node5b;
  public ElementSet Displacements;
  public InteractiveArrow upperWall2;
  public InteractiveArrow lowerWall2;
  public InteractiveArrow leftWall2;
  public InteractiveArrow rightWall2;
  /**
   * One flag per registered variable, all starting true. blockVariable clears a flag so
   * propagateValues stops pushing that model field into the view; read for the same name, or
   * reset, sets it back. Example: after blockVariable("dt"), propagateValues skips dt until
   * read("dt") copies the view's dt into the model and reopens the flag.
   */
  private boolean __A_canBeChanged__ = true, __omega_canBeChanged__ = true, 
		          __t_canBeChanged__ = true, __n_canBeChanged__ = true, 
		          __leftEnd_canBeChanged__ = true, 
		          __rightEnd_canBeChanged__ = true, 
		          __nField_canBeChanged__ = true, 
		          __nField1_canBeChanged__ = true, 
		          __xField_canBeChanged__ = true, 
		          __uField_canBeChanged__ = true, 
		          __pField_canBeChanged__ = true, 
		          __showZero_canBeChanged__ = true, 
		          __showNodes_canBeChanged__ = true, 
		          __xnode_canBeChanged__ = true, __nDisp_canBeChanged__ = true, 
		          __nDisp1_canBeChanged__ = true, 
		          __xDisp_canBeChanged__ = true, 
		          __uDisp_canBeChanged__ = true, 
		          __Adisp_canBeChanged__ = true, __nx_canBeChanged__ = true, 
		          __ny_canBeChanged__ = true, __space_canBeChanged__ = true, 
		          __dt_canBeChanged__ = true, __xmin_canBeChanged__ = true, 
		          __xmax_canBeChanged__ = true, __Imin_canBeChanged__ = true, 
		          __Imax_canBeChanged__ = true, __wave_canBeChanged__ = true, 
		          __pressure_canBeChanged__ = true, __pi_canBeChanged__ = true;

/**
 * Each step below depends on state set by the ones before it. When called off the event thread,
 * the constructor blocks until the element tree exists.
 */
public pipeView(pipeSimulation _simulation, String _name, Frame _frame) {
	super(_simulation, _name, _frame);
	this._simulation = _simulation;
	// The cast requires the simulation's model to be a pipe; any other model type throws
	// ClassCastException here, before anything else is wired.
	_model = (pipe) _simulation.getModel();
  // Back-reference from model to view, set before _resetModel and initialize run.
  _model._view = this;
  // Registers both objects under these names; action strings in createControl such as
  // "_model._method_for_stepButton_action()" refer to the "_model" target.
  addTarget("_simulation", _simulation);
  addTarget("_model", _model);
  // Model defaults are set before the first update() so that the view table starts from them.
  _model._resetModel();
  initialize();
  // Update-simulation stays off across both update() calls and the element creation, and is
  // switched back on only after the second update().
  setUpdateSimulation(false);
  try {
  	// Reads the jnlp.codebase system property; when it is absent or not a valid URL the URL
  	// constructor throws, the empty catch drops the exception, and the user codebase is left as it
  	// was.
  	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
  } catch(Exception exc) { }
  // The variable table is filled from the model here, before any element exists.
  update(); // Update with the model defaults
	// Swing components belong on the event dispatch thread. If already on it, createControl runs
	// directly. Otherwise invokeAndWait hands it over and blocks until it returns. An exception
	// inside createControl or an interrupt is only printed, and construction carries on with the
	// remaining steps.
	if (SwingUtilities.isEventDispatchThread())createControl();
	else try { SwingUtilities.invokeAndWait(new Runnable() {
		public void run() { createControl(); }
	}); }
	catch(InvocationTargetException exc) { exc.printStackTrace(); }
	catch(InterruptedException exc) { exc.printStackTrace(); }
  // Called only once createControl has returned, so every named element is in place.
  addElementsMenuEntries();
  update(); // Update after that everything has been initialized
  setUpdateSimulation(true);
  // Listeners are registered in the same order as the flag list. A new model variable needs an
  // addListener here, a flag, and matching branches in read, propagateValues, blockVariable and
  // reset.
  addListener("A");
  addListener("omega");
  addListener("t");
  addListener("n");
  addListener("leftEnd");
  addListener("rightEnd");
  addListener("nField");
  addListener("nField1");
  addListener("xField");
  addListener("uField");
  addListener("pField");
  addListener("showZero");
  addListener("showNodes");
  addListener("xnode");
  addListener("nDisp");
  addListener("nDisp1");
  addListener("xDisp");
  addListener("uDisp");
  addListener("Adisp");
  addListener("nx");
  addListener("ny");
  addListener("space");
  addListener("dt");
  addListener("xmin");
  addListener("xmax");
  addListener("Imin");
  addListener("Imax");
  addListener("wave");
  addListener("pressure");
  addListener("pi");
}

  /**
   * The no-argument form does nothing; incoming values are handled one name at a time by
   * read(String).
   */
  public void read() {
	}

  /**
   * Copies the single view variable named _startName into the matching model field and reopens its
   * flag. The tests are separate ifs, not else-ifs, but the names are distinct, so at most one
   * branch runs, and an unknown name changes nothing. Scalars use getDouble, getInt or getBoolean
   * to match the field's type.
   */
  public void read(String _startName) {
  if ("A".equals(_startName)) {
    _model.A = getDouble("A");
    __A_canBeChanged__ = true;
    }
  if ("omega".equals(_startName)) {
    _model.omega = getDouble("omega");
    __omega_canBeChanged__ = true;
    }
  if ("t".equals(_startName)) {
    _model.t = getDouble("t");
    __t_canBeChanged__ = true;
    }
  if ("n".equals(_startName)) {
    // n is stored as read; its 1 to 5 limit is set only on the Mode slider.
    _model.n = getInt("n");
    __n_canBeChanged__ = true;
    }
  if ("leftEnd".equals(_startName)) {
    _model.leftEnd = getBoolean("leftEnd");
    __leftEnd_canBeChanged__ = true;
    }
  if ("rightEnd".equals(_startName)) {
    _model.rightEnd = getBoolean("rightEnd");
    __rightEnd_canBeChanged__ = true;
    }
  if ("nField".equals(_startName)) {
    _model.nField = getInt("nField");
    __nField_canBeChanged__ = true;
    }
  if ("nField1".equals(_startName)) {
    _model.nField1 = getInt("nField1");
    __nField1_canBeChanged__ = true;
    }
  if ("xField".equals(_startName)) {
    // Arrays are copied element by element into the model's existing array, which keeps its
    // identity and length. Only min(lengths) entries move: a 3-element input into a 5-element
    // xField overwrites indices 0 to 2 and leaves 3 and 4 unchanged, and any extra input entries
    // are ignored. The cast throws if the stored object is not a double[].
    double[] tmpArray = ((double[])getValue("xField").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.xField.length);i<n;i++) _model.xField[i] = tmpArray[i];
    __xField_canBeChanged__ = true;
    }
  if ("uField".equals(_startName)) {
    // Same bounded element-wise copy as xField, so uField keeps its own length whatever the input
    // size.
    double[] tmpArray = ((double[])getValue("uField").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.uField.length);i<n;i++) _model.uField[i] = tmpArray[i];
    __uField_canBeChanged__ = true;
    }
  if ("pField".equals(_startName)) {
    // Same bounded copy for pField.
    double[] tmpArray = ((double[])getValue("pField").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.pField.length);i<n;i++) _model.pField[i] = tmpArray[i];
    __pField_canBeChanged__ = true;
    }
  if ("showZero".equals(_startName)) {
    _model.showZero = getBoolean("showZero");
    __showZero_canBeChanged__ = true;
    }
  if ("showNodes".equals(_startName)) {
    _model.showNodes = getBoolean("showNodes");
    __showNodes_canBeChanged__ = true;
    }
  if ("xnode".equals(_startName)) {
    // Same bounded copy for xnode.
    double[] tmpArray = ((double[])getValue("xnode").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.xnode.length);i<n;i++) _model.xnode[i] = tmpArray[i];
    __xnode_canBeChanged__ = true;
    }
  if ("nDisp".equals(_startName)) {
    _model.nDisp = getInt("nDisp");
    __nDisp_canBeChanged__ = true;
    }
  if ("nDisp1".equals(_startName)) {
    _model.nDisp1 = getInt("nDisp1");
    __nDisp1_canBeChanged__ = true;
    }
  if ("xDisp".equals(_startName)) {
    // Same bounded copy for xDisp.
    double[] tmpArray = ((double[])getValue("xDisp").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.xDisp.length);i<n;i++) _model.xDisp[i] = tmpArray[i];
    __xDisp_canBeChanged__ = true;
    }
  if ("uDisp".equals(_startName)) {
    // Same bounded copy for uDisp.
    double[] tmpArray = ((double[])getValue("uDisp").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.uDisp.length);i<n;i++) _model.uDisp[i] = tmpArray[i];
    __uDisp_canBeChanged__ = true;
    }
  if ("Adisp".equals(_startName)) {
    _model.Adisp = getDouble("Adisp");
    __Adisp_canBeChanged__ = true;
    }
  if ("nx".equals(_startName)) {
    _model.nx = getInt("nx");
    __nx_canBeChanged__ = true;
    }
  if ("ny".equals(_startName)) {
    _model.ny = getInt("ny");
    __ny_canBeChanged__ = true;
    }
  if ("space".equals(_startName)) {
    // space is copied row by row with both bounds clipped. A 4x3 input into a 2x5 model array
    // writes rows 0 and 1, columns 0 to 2, and leaves columns 3 and 4 as they were. Each row takes
    // its own column minimum, so ragged rows are handled.
    double[][] tmpArray = ((double[][])getValue("space").getObject());
    for(int i=0,n=Math.min(tmpArray.length,_model.space.length);i<n;i++) for(int j=0,m=Math.min(tmpArray[i].length,_model.space[i].length);j<m;j++) _model.space[i][j] = tmpArray[i][j];
    __space_canBeChanged__ = true;
    }
  if ("dt".equals(_startName)) {
    _model.dt = getDouble("dt");
    __dt_canBeChanged__ = true;
    }
  if ("xmin".equals(_startName)) {
    _model.xmin = getDouble("xmin");
    __xmin_canBeChanged__ = true;
    }
  if ("xmax".equals(_startName)) {
    _model.xmax = getDouble("xmax");
    __xmax_canBeChanged__ = true;
    }
  if ("Imin".equals(_startName)) {
    _model.Imin = getDouble("Imin");
    __Imin_canBeChanged__ = true;
    }
  if ("Imax".equals(_startName)) {
    _model.Imax = getDouble("Imax");
    __Imax_canBeChanged__ = true;
    }
  if ("wave".equals(_startName)) {
    _model.wave = getBoolean("wave");
    __wave_canBeChanged__ = true;
    }
  if ("pressure".equals(_startName)) {
    _model.pressure = getBoolean("pressure");
    __pressure_canBeChanged__ = true;
    }
  if ("pi".equals(_startName)) {
    _model.pi = getDouble("pi");
    __pi_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state into the view table. _isPlaying and _isPaused are sent on every call,
   * because startButton's state follows _isPaused. Each of the thirty variables is sent only while
   * its flag is true.
   */
  public void propagateValues() {
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
    // After blockVariable("A") this branch is skipped, and the view keeps its own A until
    // read("A") or reset() reopens the flag.
    if (__A_canBeChanged__) {
      setValue("A",_model.A);
    }
    if (__omega_canBeChanged__) {
      setValue("omega",_model.omega);
    }
    if (__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if (__n_canBeChanged__) {
      setValue("n",_model.n);
    }
    if (__leftEnd_canBeChanged__) {
      setValue("leftEnd",_model.leftEnd);
    }
    if (__rightEnd_canBeChanged__) {
      setValue("rightEnd",_model.rightEnd);
    }
    if (__nField_canBeChanged__) {
      setValue("nField",_model.nField);
    }
    if (__nField1_canBeChanged__) {
      setValue("nField1",_model.nField1);
    }
    if (__xField_canBeChanged__) {
      // Arrays go to setValue whole; the matching read branch later copies values back into the
      // model's existing array rather than replacing it.
      setValue("xField",_model.xField);
    }
    if (__uField_canBeChanged__) {
      setValue("uField",_model.uField);
    }
    if (__pField_canBeChanged__) {
      setValue("pField",_model.pField);
    }
    if (__showZero_canBeChanged__) {
      setValue("showZero",_model.showZero);
    }
    if (__showNodes_canBeChanged__) {
      setValue("showNodes",_model.showNodes);
    }
    if (__xnode_canBeChanged__) {
      setValue("xnode",_model.xnode);
    }
    if (__nDisp_canBeChanged__) {
      setValue("nDisp",_model.nDisp);
    }
    if (__nDisp1_canBeChanged__) {
      setValue("nDisp1",_model.nDisp1);
    }
    if (__xDisp_canBeChanged__) {
      setValue("xDisp",_model.xDisp);
    }
    if (__uDisp_canBeChanged__) {
      setValue("uDisp",_model.uDisp);
    }
    if (__Adisp_canBeChanged__) {
      setValue("Adisp",_model.Adisp);
    }
    if (__nx_canBeChanged__) {
      setValue("nx",_model.nx);
    }
    if (__ny_canBeChanged__) {
      setValue("ny",_model.ny);
    }
    if (__space_canBeChanged__) {
      // The 2D space array feeds the Colors map; like the other arrays it is skipped while
      // blocked.
      setValue("space",_model.space);
    }
    if (__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if (__Imin_canBeChanged__) {
      setValue("Imin",_model.Imin);
    }
    if (__Imax_canBeChanged__) {
      setValue("Imax",_model.Imax);
    }
    if (__wave_canBeChanged__) {
      setValue("wave",_model.wave);
    }
    if (__pressure_canBeChanged__) {
      setValue("pressure",_model.pressure);
    }
    if (__pi_canBeChanged__) {
      // Last of the thirty; names missing from this list are never pushed to the view.
      setValue("pi",_model.pi);
    }
  }

  /**
   * Freezes one name so propagateValues stops overwriting its view value. Only the flag changes;
   * neither model nor view is touched. Unknown names are ignored, and blocking a name twice has
   * the same effect as once.
   */
  public void blockVariable(String _name) {
  if ("A".equals(_name)) {
    __A_canBeChanged__ = false;
  }
  if ("omega".equals(_name)) {
    __omega_canBeChanged__ = false;
  }
  if ("t".equals(_name)) {
    __t_canBeChanged__ = false;
  }
  if ("n".equals(_name)) {
    __n_canBeChanged__ = false;
  }
  if ("leftEnd".equals(_name)) {
    __leftEnd_canBeChanged__ = false;
  }
  if ("rightEnd".equals(_name)) {
    __rightEnd_canBeChanged__ = false;
  }
  if ("nField".equals(_name)) {
    __nField_canBeChanged__ = false;
  }
  if ("nField1".equals(_name)) {
    __nField1_canBeChanged__ = false;
  }
  if ("xField".equals(_name)) {
    __xField_canBeChanged__ = false;
  }
  if ("uField".equals(_name)) {
    __uField_canBeChanged__ = false;
  }
  if ("pField".equals(_name)) {
    __pField_canBeChanged__ = false;
  }
  if ("showZero".equals(_name)) {
    __showZero_canBeChanged__ = false;
  }
  if ("showNodes".equals(_name)) {
    __showNodes_canBeChanged__ = false;
  }
  if ("xnode".equals(_name)) {
    __xnode_canBeChanged__ = false;
  }
  if ("nDisp".equals(_name)) {
    __nDisp_canBeChanged__ = false;
  }
  if ("nDisp1".equals(_name)) {
    __nDisp1_canBeChanged__ = false;
  }
  if ("xDisp".equals(_name)) {
    __xDisp_canBeChanged__ = false;
  }
  if ("uDisp".equals(_name)) {
    __uDisp_canBeChanged__ = false;
  }
  if ("Adisp".equals(_name)) {
    __Adisp_canBeChanged__ = false;
  }
  if ("nx".equals(_name)) {
    __nx_canBeChanged__ = false;
  }
  if ("ny".equals(_name)) {
    __ny_canBeChanged__ = false;
  }
  if ("space".equals(_name)) {
    __space_canBeChanged__ = false;
  }
  if ("dt".equals(_name)) {
    __dt_canBeChanged__ = false;
  }
  if ("xmin".equals(_name)) {
    __xmin_canBeChanged__ = false;
  }
  if ("xmax".equals(_name)) {
    __xmax_canBeChanged__ = false;
  }
  if ("Imin".equals(_name)) {
    __Imin_canBeChanged__ = false;
  }
  if ("Imax".equals(_name)) {
    __Imax_canBeChanged__ = false;
  }
  if ("wave".equals(_name)) {
    __wave_canBeChanged__ = false;
  }
  if ("pressure".equals(_name)) {
    __pressure_canBeChanged__ = false;
  }
  if ("pi".equals(_name)) {
    __pi_canBeChanged__ = false;
  }
  }
/**
 * Creates the user interface.
 */
private void createControl() {
  // Invisible 100 by 100 frame added before Main and held by no field; reset does not touch it.
  addElement(new ControlFrame(),"_TOP_SECRET_")
  	.setProperty("waitForReset","true")
  	.setProperty("visible","false")
  	.setProperty("background","green")
  	.setProperty("size","100,100");
	// Every element below gets the same _ejs_SecondAction_ of updateAfterModelAction(). Main is
	// the visible 640 by 480 window with border layout, exit true and waitForReset true. Each
	// element names its parent, and every parent here is added before its children.
	Main = (Component) addElement(new ControlFrame(),"Main")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("exit","true")
		.setProperty("waitForReset","true")
		.setProperty("title","Standing waves in a pipe")
		.setProperty("layout","border")
		.setProperty("visible","true")
		.setProperty("size","640,480")
		.getObject();
	// West column of Main, holding the mode slider in its centre and the parameter grid below it.
	Controls = (JPanel) addElement(new ControlPanel(),"Controls")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","west")
		.setProperty("parent","Main")
		.setProperty("layout","border")
		.setProperty("borderType","LOWERED_ETCHED")
		.getObject();
	Modes = (JPanel) addElement(new ControlPanel(),"Modes")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Controls")
		.setProperty("layout","border")
		.getObject();
	// Bound to model field n, with range 1 to 5, five ticks and "closest" true; five is also the
	// number of node markers in each plot (node1 to node5, node1b to node5b). In the format the
	// quoted '#' is a literal character, so a value of 3 shows as "Mode #3".
	Mode = (JSliderDouble) addElement(new ControlSlider(),"Mode")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Modes")
		.setProperty("variable","n")
		.setProperty("minimum","1")
		.setProperty("maximum","5")
		.setProperty("format","Mode '#'0")
		.setProperty("orientation","VERTICAL")
		.setProperty("ticks","5")
		.setProperty("closest","true")
		.setProperty("tooltip","Mode")
		.getObject();
	// Grid of 7 rows by 1 column. It is filled in order by the seven children that follow: step,
	// three check boxes, then the start, step and reset buttons. Adding or removing one of them
	// means changing the row count.
	Parameters = (JPanel) addElement(new ControlPanel(),"Parameters")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","south")
		.setProperty("parent","Controls")
		.setProperty("layout","grid:7,1,0,0")
		.getObject();
	// Number field that edits the model's dt.
	step = (JTextField) addElement(new ControlParsedNumberField(),"step")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("variable","dt")
		.setProperty("format","$\\Delta$t = 0.######")
		.setProperty("tooltip","Animation step")
		.getObject();
	// The check box shares the name showNodes with the model variable it is bound to. The node
	// markers take their visibility from model methods, not from this property directly.
	showNodes = (JCheckBox) addElement(new ControlCheckBox(),"showNodes")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("variable","showNodes")
		.setProperty("text","Nodes")
		.setProperty("mnemonic","n")
		.setProperty("foreground","orange")
		.setProperty("tooltip","Show nodes?")
		.getObject();
	// Toggles model field wave, which controls the visibility of both the ufield curve and the
	// Displacements segment set.
	ShowWave = (JCheckBox) addElement(new ControlCheckBox(),"ShowWave")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("variable","wave")
		.setProperty("text","u(t,x)")
		.setProperty("mnemonic","u")
		.setProperty("foreground","red")
		.setProperty("tooltip","Show displacement field")
		.getObject();
	// Toggles pressure, which controls only pfield's visibility.
	ShowPressure = (JCheckBox) addElement(new ControlCheckBox(),"ShowPressure")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("variable","pressure")
		.setProperty("text","p(t,x)")
		.setProperty("mnemonic","p")
		.setProperty("foreground","blue")
		.setProperty("tooltip","Show pressure")
		.getObject();
	// Two-state button bound to _isPaused, which propagateValues refreshes from the simulation on
	// every pass. The image shown and the model method run on click (actionOn or actionOff) follow
	// that state.
	startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("variable","_isPaused")
		.setProperty("tooltip","Start and stop the simulation.")
		.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
		.setProperty("actionOn","_model._method_for_startButton_actionOn()")
		.setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
		.setProperty("actionOff","_model._method_for_startButton_actionOff()")
		.getObject();
	// Each click runs one model method; the button has no bound variable.
	stepButton = (JButton) addElement(new ControlButton(),"stepButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
		.setProperty("action","_model._method_for_stepButton_action()")
		.setProperty("tooltip","Step the simulation.")
		.getObject();
	// Runs a model method on click. The visual reset of this view is done separately by reset().
	resetButton = (JButton) addElement(new ControlButton(),"resetButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Parameters")
		.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
		.setProperty("mnemonic","h")
		.setProperty("action","_model._method_for_resetButton_action()")
		.setProperty("tooltip","Reset initial settings")
		.getObject();
	// Display fills the centre of Main. Guides is a 2 by 1 grid, so UpperGraph and LowerGraph,
	// added in that order, take the top and bottom halves.
	Display = (JPanel) addElement(new ControlPanel(),"Display")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Main")
		.setProperty("layout","border")
		.getObject();
	Guides = (JPanel) addElement(new ControlPanel(),"Guides")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Display")
		.setProperty("layout","grid:2,1,0,0")
		.getObject();
	UpperGraph = (JPanel) addElement(new ControlPanel(),"UpperGraph")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Guides")
		.setProperty("layout","border")
		.getObject();
	// Caption colours match the curves: captionU is red like ufield, captionP blue like pfield.
	caption = (JPanel) addElement(new ControlPanel(),"caption")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","UpperGraph")
		.setProperty("layout","grid:1,2,0,0")
		.getObject();
	captionU = (JLabel) addElement(new ControlLabel(),"captionU")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","caption")
		.setProperty("text","u(t,x) displacement")
		.setProperty("alignment","CENTER")
		.setProperty("foreground","red")
		.getObject();
	captionP = (JLabel) addElement(new ControlLabel(),"captionP")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","caption")
		.setProperty("text","p(t,x) pressure")
		.setProperty("alignment","CENTER")
		.setProperty("foreground","blue")
		.getObject();
	// Autoscale is off, so the visible range is fixed. y runs from -0.1 to 1.1, leaving a 0.1
	// margin around the walls drawn at y 0 and y 1. x starts at -0.1, and its upper end comes from
	// a model method, not from a constant.
	UpperDisplay = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"UpperDisplay")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","UpperGraph")
		.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("minimumX","-.1")
		.setProperty("maximumX","%_model._method_for_UpperDisplay_maximumX()%")
		.setProperty("minimumY","-.1")
		.setProperty("maximumY","1.1")
		.setProperty("background","white")
		.getObject();
	// Horizontal green segment at y 0.5, 1.0 long whatever xmax is, shown while showZero is true.
	// No x is set here.
	zero0 = (InteractiveArrow) addElement(new ControlArrow(),"zero0")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("y",".5")
		.setProperty("sizex","1.0")
		.setProperty("sizey","0.0")
		.setProperty("visible","showZero")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","0,128,0,255")
		.getObject();
	// Vertical marker from y 0 to y 1 whose x and visibility come from model methods. It is
	// disabled for interaction, like every drawable in this method. node2 to node5 repeat this
	// with their own methods.
	node1 = (InteractiveArrow) addElement(new ControlArrow(),"node1")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","%_model._method_for_node1_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node1_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node2 = (InteractiveArrow) addElement(new ControlArrow(),"node2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","%_model._method_for_node2_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node2_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node3 = (InteractiveArrow) addElement(new ControlArrow(),"node3")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","%_model._method_for_node3_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node3_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node4 = (InteractiveArrow) addElement(new ControlArrow(),"node4")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","%_model._method_for_node4_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node4_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node5 = (InteractiveArrow) addElement(new ControlArrow(),"node5")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","%_model._method_for_node5_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node5_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	// Open polyline of xField against uField using up to nField1 points, drawn in red with stroke
	// 2 while wave is true.
	ufield = (InteractivePoligon) addElement(new ControlPoligon(),"ufield")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("maxpoints","nField1")
		.setProperty("x","xField")
		.setProperty("y","uField")
		.setProperty("visible","wave")
		.setProperty("enabled","false")
		.setProperty("enabledSecondary","false")
		.setProperty("closed","false")
		.setProperty("secondaryColor","red")
		.setProperty("stroke","2")
		.getObject();
	// Same shape as ufield, but plots pField in blue and is shown while pressure is true, so
	// either curve can be hidden on its own.
	pfield = (InteractivePoligon) addElement(new ControlPoligon(),"pfield")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("maxpoints","nField1")
		.setProperty("x","xField")
		.setProperty("y","pField")
		.setProperty("visible","pressure")
		.setProperty("enabled","false")
		.setProperty("enabledSecondary","false")
		.setProperty("closed","false")
		.setProperty("secondaryColor","blue")
		.setProperty("stroke","2")
		.getObject();
	// The top and bottom walls are segments starting at x 0 with length xmax, at y 1 and y 0,
	// drawn thicker (stroke 3) than the curves.
	upperWall1 = (InteractiveArrow) addElement(new ControlArrow(),"upperWall1")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","0.0")
		.setProperty("y","1.0")
		.setProperty("sizex","xmax")
		.setProperty("sizey","0.0")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	lowerWall1 = (InteractiveArrow) addElement(new ControlArrow(),"lowerWall1")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","0.0")
		.setProperty("y","0.0")
		.setProperty("sizex","xmax")
		.setProperty("sizey","0.0")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	// End walls are vertical unit segments at x 0 and x xmax. Each is shown only while leftEnd or
	// rightEnd is true, so ticking LeftEnd or RightEnd draws a closed end in both plots.
	leftWall1 = (InteractiveArrow) addElement(new ControlArrow(),"leftWall1")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","0.0")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","leftEnd")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	rightWall1 = (InteractiveArrow) addElement(new ControlArrow(),"rightWall1")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","UpperDisplay")
		.setProperty("x","xmax")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","rightEnd")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	// Lower half of Guides: the ends strip sits above the Values plot.
	LowerGraph = (JPanel) addElement(new ControlPanel(),"LowerGraph")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Guides")
		.setProperty("layout","border")
		.getObject();
	// A 1 by 2 grid puts LeftEnd on the left and RightEnd on the right.
	ends = (JPanel) addElement(new ControlPanel(),"ends")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","LowerGraph")
		.setProperty("layout","grid:1,2,0,0")
		.getObject();
	// Bound to leftEnd, the same variable that shows leftWall1 and leftWall2.
	LeftEnd = (JCheckBox) addElement(new ControlCheckBox(),"LeftEnd")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","ends")
		.setProperty("variable","leftEnd")
		.setProperty("text","closed")
		.setProperty("mnemonic","l")
		.setProperty("tooltip","Left end closed?")
		.getObject();
	// Bound to rightEnd, which shows rightWall1 and rightWall2; aligned right to sit over the
	// right end.
	RightEnd = (JCheckBox) addElement(new ControlCheckBox(),"RightEnd")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","ends")
		.setProperty("variable","rightEnd")
		.setProperty("text","closed")
		.setProperty("mnemonic","o")
		.setProperty("alignment","RIGHT")
		.setProperty("tooltip","Right end closed?")
		.getObject();
	// Same fixed axes as UpperDisplay, except for a dark blue background and an x maximum taken
	// from its own model method.
	Values = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Values")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","LowerGraph")
		.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("minimumX","-.1")
		.setProperty("maximumX","%_model._method_for_Values_maximumX()%")
		.setProperty("minimumY","-0.1")
		.setProperty("maximumY","1.1")
		.setProperty("background","0,0,136,255")
		.getObject();
	// Colour map of the 2D array space, spread over x 0 to xmax and y 0 to 1. autoscaleZ is off,
	// so the colour scale stays fixed between Imin and Imax instead of following the data.
	Colors = (Plot2DWrapper) addElement(new ControlZInterpolatedPlot(),"Colors")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("z","space")
		.setProperty("autoscaleZ","false")
		.setProperty("minimumZ","Imin")
		.setProperty("maximumZ","Imax")
		.setProperty("minimumX","0")
		.setProperty("maximumX","xmax")
		.setProperty("minimumY","0")
		.setProperty("maximumY","1")
		.setProperty("colormode","BLUE")
		.setProperty("showgrid","false")
		.getObject();
	// node1b to node5b repeat the upper node markers on the lower plot, each with its own pair of
	// model methods for x and visibility.
	node1b = (InteractiveArrow) addElement(new ControlArrow(),"node1b")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","%_model._method_for_node1b_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node1b_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node2b = (InteractiveArrow) addElement(new ControlArrow(),"node2b")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","%_model._method_for_node2b_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node2b_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node3b = (InteractiveArrow) addElement(new ControlArrow(),"node3b")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","%_model._method_for_node3b_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node3b_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node4b = (InteractiveArrow) addElement(new ControlArrow(),"node4b")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","%_model._method_for_node4b_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node4b_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	node5b = (InteractiveArrow) addElement(new ControlArrow(),"node5b")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","%_model._method_for_node5b_x()%")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","%_model._method_for_node5b_visible()%")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.getObject();
	// Draws nDisp1 red vertical unit segments, one per element, placed at x values from uDisp and
	// running from y 0 to y 1. Shown with wave, like ufield.
	Displacements = (ElementSet) addElement(new ControlArrowSet(),"Displacements")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("elementnumber","nDisp1")
		.setProperty("x","uDisp")
		.setProperty("y","0")
		.setProperty("sizex","0")
		.setProperty("sizey","1")
		.setProperty("visible","wave")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","red")
		.getObject();
	// The four walls are repeated for the lower plot with the same geometry and bindings as
	// upperWall1 to rightWall1.
	upperWall2 = (InteractiveArrow) addElement(new ControlArrow(),"upperWall2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","0.0")
		.setProperty("y","1.0")
		.setProperty("sizex","xmax")
		.setProperty("sizey","0.0")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	lowerWall2 = (InteractiveArrow) addElement(new ControlArrow(),"lowerWall2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","0.0")
		.setProperty("y","0.0")
		.setProperty("sizex","xmax")
		.setProperty("sizey","0.0")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	leftWall2 = (InteractiveArrow) addElement(new ControlArrow(),"leftWall2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","0.0")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","leftEnd")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
	rightWall2 = (InteractiveArrow) addElement(new ControlArrow(),"rightWall2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Values")
		.setProperty("x","xmax")
		.setProperty("y","0.0")
		.setProperty("sizex","0.0")
		.setProperty("sizey","1.0")
		.setProperty("visible","rightEnd")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","orange")
		.setProperty("stroke","3")
		.getObject();
}
/**
 * Reset.
 */
public void reset() {
	  // Restores literal display properties element by element, looked up by name. Properties
	  // bound to variables or model methods (variable, bound visible, node x, wall sizex,
	  // maximumX, the z range) are not repeated, and neither are parent, position or layout.
	  // Lookups with no property set, such as getElement("Modes"), change nothing.
	  getElement("Main")
	  	.setProperty("title","Standing waves in a pipe")
	  	.setProperty("visible","true");
	  getElement("Controls")
	  	.setProperty("borderType","LOWERED_ETCHED");
	  getElement("Modes");
	  // Slider limits and format are set again. The binding to n is not, so the slider keeps
	  // following the model.
	  getElement("Mode")
	  	.setProperty("minimum","1")
	  	.setProperty("maximum","5")
	  	.setProperty("format","Mode '#'0")
	  	.setProperty("orientation","VERTICAL")
	  	.setProperty("ticks","5")
	  	.setProperty("closest","true")
	  	.setProperty("tooltip","Mode");
	  getElement("Parameters");
	  getElement("step")
	  	.setProperty("format","$\\Delta$t = 0.######")
	  	.setProperty("tooltip","Animation step");
	  getElement("showNodes")
	  	.setProperty("text","Nodes")
	  	.setProperty("foreground","orange")
	  	.setProperty("tooltip","Show nodes?");
	  getElement("ShowWave")
	  	.setProperty("text","u(t,x)")
	  	.setProperty("mnemonic","u")
	  	.setProperty("foreground","red")
	  	.setProperty("tooltip","Show displacement field");
	  getElement("ShowPressure")
	  	.setProperty("text","p(t,x)")
	  	.setProperty("mnemonic","p")
	  	.setProperty("foreground","blue")
	  	.setProperty("tooltip","Show pressure");
	  // Only the tooltip and images are restored; the bound _isPaused and the two action strings
	  // stay as createControl set them.
	  getElement("startButton")
	  	.setProperty("tooltip","Start and stop the simulation.")
	  	.setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
	  	.setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
	  getElement("stepButton")
	  	.setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
	  	.setProperty("tooltip","Step the simulation.");
	  getElement("resetButton")
	  	.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
	  	.setProperty("mnemonic","h")
	  	.setProperty("tooltip","Reset initial settings");
	  getElement("Display");
	  getElement("Guides");
	  getElement("UpperGraph");
	  getElement("caption");
	  getElement("captionU")
	  	.setProperty("text","u(t,x) displacement")
	  	.setProperty("alignment","CENTER")
	  	.setProperty("foreground","red");
	  getElement("captionP")
	  	.setProperty("text","p(t,x) pressure")
	  	.setProperty("alignment","CENTER")
	  	.setProperty("foreground","blue");
	  // The fixed y range and the x minimum come back; maximumX is left to its model method.
	  getElement("UpperDisplay")
	  	.setProperty("autoscaleX","false")
	  	.setProperty("autoscaleY","false")
	  	.setProperty("minimumX","-.1")
	  	.setProperty("minimumY","-.1")
	  	.setProperty("maximumY","1.1")
	  	.setProperty("background","white");
	  // zero0's visibility stays bound to showZero and is not reset here.
	  getElement("zero0")
	  	.setProperty("y",".5")
	  	.setProperty("sizex","1.0")
	  	.setProperty("sizey","0.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","0,128,0,255");
	  // The node markers keep their model-driven x and visibility; only their fixed geometry,
	  // style and colour are restored.
	  getElement("node1")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node2")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node3")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node4")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node5")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  // The curves' point count, data arrays and visibility stay bound to nField1, xField, uField
	  // and wave.
	  getElement("ufield")
	  	.setProperty("enabled","false")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("closed","false")
	  	.setProperty("secondaryColor","red")
	  	.setProperty("stroke","2");
	  getElement("pfield")
	  	.setProperty("enabled","false")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("closed","false")
	  	.setProperty("secondaryColor","blue")
	  	.setProperty("stroke","2");
	  // sizex is left out because it is bound to xmax.
	  getElement("upperWall1")
	  	.setProperty("x","0.0")
	  	.setProperty("y","1.0")
	  	.setProperty("sizey","0.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  getElement("lowerWall1")
	  	.setProperty("x","0.0")
	  	.setProperty("y","0.0")
	  	.setProperty("sizey","0.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  getElement("leftWall1")
	  	.setProperty("x","0.0")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  // x is left out because rightWall1 sits at the bound xmax.
	  getElement("rightWall1")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  getElement("LowerGraph");
	  getElement("ends");
	  getElement("LeftEnd")
	  	.setProperty("text","closed")
	  	.setProperty("mnemonic","l")
	  	.setProperty("tooltip","Left end closed?");
	  getElement("RightEnd")
	  	.setProperty("text","closed")
	  	.setProperty("mnemonic","o")
	  	.setProperty("alignment","RIGHT")
	  	.setProperty("tooltip","Right end closed?");
	  // Same literals as in createControl, apart from maximumX, which comes from a model method.
	  getElement("Values")
	  	.setProperty("autoscaleX","false")
	  	.setProperty("autoscaleY","false")
	  	.setProperty("minimumX","-.1")
	  	.setProperty("minimumY","-0.1")
	  	.setProperty("maximumY","1.1")
	  	.setProperty("background","0,0,136,255");
	  // minimumZ, maximumZ and maximumX stay bound to Imin, Imax and xmax; only the literal bounds
	  // and display options return.
	  getElement("Colors")
	  	.setProperty("autoscaleZ","false")
	  	.setProperty("minimumX","0")
	  	.setProperty("minimumY","0")
	  	.setProperty("maximumY","1")
	  	.setProperty("colormode","BLUE")
	  	.setProperty("showgrid","false");
	  getElement("node1b")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node2b")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node3b")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node4b")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  getElement("node5b")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange");
	  // The element count, x values and visibility stay bound to nDisp1, uDisp and wave.
	  getElement("Displacements")
	  	.setProperty("y","0")
	  	.setProperty("sizex","0")
	  	.setProperty("sizey","1")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","red");
	  getElement("upperWall2")
	  	.setProperty("x","0.0")
	  	.setProperty("y","1.0")
	  	.setProperty("sizey","0.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  getElement("lowerWall2")
	  	.setProperty("x","0.0")
	  	.setProperty("y","0.0")
	  	.setProperty("sizey","0.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  getElement("leftWall2")
	  	.setProperty("x","0.0")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
	  // rightWall2, like rightWall1, keeps its x bound to xmax.
	  getElement("rightWall2")
	  	.setProperty("y","0.0")
	  	.setProperty("sizex","0.0")
	  	.setProperty("sizey","1.0")
	  	.setProperty("enabledSecondary","false")
	  	.setProperty("enabled","false")
	  	.setProperty("style","SEGMENT")
	  	.setProperty("color","orange")
	  	.setProperty("stroke","3");
		// All thirty flags are reopened before super.reset(), so the next propagateValues pushes
		// every model value even if names were blocked before.
		__A_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__leftEnd_canBeChanged__ = true;
		__rightEnd_canBeChanged__ = true;
		__nField_canBeChanged__ = true;
		__nField1_canBeChanged__ = true;
		__xField_canBeChanged__ = true;
		__uField_canBeChanged__ = true;
		__pField_canBeChanged__ = true;
		__showZero_canBeChanged__ = true;
		__showNodes_canBeChanged__ = true;
		__xnode_canBeChanged__ = true;
		__nDisp_canBeChanged__ = true;
		__nDisp1_canBeChanged__ = true;
		__xDisp_canBeChanged__ = true;
		__uDisp_canBeChanged__ = true;
		__Adisp_canBeChanged__ = true;
		__nx_canBeChanged__ = true;
		__ny_canBeChanged__ = true;
		__space_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__Imin_canBeChanged__ = true;
		__Imax_canBeChanged__ = true;
		__wave_canBeChanged__ = true;
		__pressure_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
  // The parent reset runs last, after every element property and flag above is back in place.
  super.reset();
	}
}
