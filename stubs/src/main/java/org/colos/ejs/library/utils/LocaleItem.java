// Part of the stand-in for the EJS library: written from the calls in this project's model.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

/**
 * A language for the description pages, known by its keyword: "_default_", or the name of a
 * locale that Java has, such as "es" or "en_GB".
 */
public class LocaleItem {
  static private final String DEFAULT_KEYWORD = "_default_";

  private final String keyword;

  private LocaleItem(String _keyword) {
    keyword = _keyword;
  }

  /**
   * Returns the item for a keyword, or null when the keyword names no locale that Java has.
   */
  static public LocaleItem getLocaleItem(String _keyword) {
    if (_keyword==null) return null;
    if (DEFAULT_KEYWORD.equals(_keyword)) return new LocaleItem(_keyword);
    String[] parts = _keyword.split("_", 2);
    Locale locale = new Locale(parts[0], parts.length>1 ? parts[1] : "");
    if (!Arrays.asList(Locale.getAvailableLocales()).contains(locale)) return null;
    return new LocaleItem(_keyword);
  }

  public boolean isDefaultItem() { return DEFAULT_KEYWORD.equals(keyword); }

  @Override
  public boolean equals(Object _object) {
    return (_object instanceof LocaleItem) && keyword.equals(((LocaleItem) _object).keyword);
  }

  @Override
  public int hashCode() { return keyword.hashCode(); }
}
