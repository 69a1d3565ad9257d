// Part of the stand-in for the EJS library: a plain stand-in. The stand-in has no translation
// tool, so the model's translator holds nothing.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
  public TranslatorUtil() { }
}
