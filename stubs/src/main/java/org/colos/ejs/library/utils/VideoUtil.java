// Part of the stand-in for the EJS library: a plain stand-in. The stand-in has no video tool, so
// the simulation's video utility holds nothing.
package org.colos.ejs.library.utils;

public class VideoUtil {
  public VideoUtil() { }
}
