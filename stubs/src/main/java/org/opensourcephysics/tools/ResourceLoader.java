// Part of the stand-in for the Open Source Physics library: written from the calls in this
// project's model and applet.
package org.opensourcephysics.tools;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources: a name is tried on the class path as it is, then under each search path in
 * the order added. A search path is a folder on the class path, or a URL.
 */
public class ResourceLoader {
  static private final List<String> searchPaths = new ArrayList<String>();

  static public void addSearchPath(String _path) {
    if (_path!=null && !searchPaths.contains(_path)) searchPaths.add(_path);
  }

  /** Adds a search path used when running as an applet. */
  static public void addAppletSearchPath(String _path) {
    addSearchPath(_path);
  }

  /** Returns the URL of a resource that exists, or null. */
  static public URL getResource(String _name) {
    String name = _name.startsWith("./") ? _name.substring(2) : _name;
    URL url = find("", name);
    for (int i=0; url==null && i<searchPaths.size(); i++) url = find(searchPaths.get(i), name);
    return url;
  }

  static private URL find(String _path, String _name) {
    String path = _path.isEmpty() || _path.endsWith("/") ? _path : _path+"/";
    if (path.contains(":")) {
      try (InputStream in = new URL(new URL(path), _name).openStream()) { return new URL(new URL(path), _name); }
      catch (Exception exc) { return null; }
    }
    String name = (path+_name).replaceAll("^/+", "");
    return ResourceLoader.class.getClassLoader().getResource(name);
  }
}
