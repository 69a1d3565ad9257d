// The stand-in for a browser's applet host: it loads an applet the way a web page does, and no
// more.
package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Usage: java -cp target/pipe-1.0.jar stubs.AppletHost APPLET_CLASS [name=value ...]
 * Puts the applet in a frame, with the size that the parameters width and height give it as a
 * page does (640 by 502 if they are not given), gives it its parameters and the current folder as
 * code base, calls init() and start(), and stop() and destroy() when the frame closes.
 */
public class AppletHost implements AppletStub {
  private final Map<String,String> parameters = new HashMap<String,String>();
  private final URL codeBase;

  private AppletHost(Map<String,String> _parameters) throws Exception {
    parameters.putAll(_parameters);
    codeBase = new File(System.getProperty("user.dir")).toURI().toURL();
  }

  public static void main(String[] args) throws Exception {
    Map<String,String> parameters = new HashMap<String,String>();
    for (int i=1; i<args.length; i++) {
      String[] pair = args[i].split("=", 2);
      parameters.put(pair[0], pair.length>1 ? pair[1] : "");
    }
    final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    final JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    applet.setStub(new AppletHost(parameters));
    frame.getContentPane().add(applet);
    applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.getOrDefault("width", "640")), Integer.parseInt(parameters.getOrDefault("height", "502"))));
    frame.pack();
    applet.init();
    applet.start();
    frame.validate();
    frame.setVisible(true);
  }

  /**
   * Always true here, unlike a browser, which reports an applet active only between start() and
   * stop().
   */
  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codeBase; }

  public URL getCodeBase() { return codeBase; }

  public String getParameter(String _name) { return parameters.get(_name); }

  /**
   * Returns null here, whereas a browser gives every applet a context.
   */
  public AppletContext getAppletContext() { return null; }

  /**
   * Ignores the request here, where a browser may resize the applet.
   */
  public void appletResize(int _width, int _height) { }
}
