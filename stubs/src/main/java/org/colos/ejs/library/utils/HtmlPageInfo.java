// Part of the stand-in for the EJS library: written from the calls in this project's model.
package org.colos.ejs.library.utils;

import java.util.Objects;

/**
 * One description page: its language, its title and the link to its HTML file. Two pages with
 * the same three values are equal.
 */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String link;

  public HtmlPageInfo(LocaleItem _localeItem, String _title, String _link) {
    localeItem = _localeItem;
    title = _title;
    link = _link;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public String getTitle() { return title; }

  public String getLink() { return link; }

  @Override
  public boolean equals(Object _object) {
    if (!(_object instanceof HtmlPageInfo)) return false;
    HtmlPageInfo page = (HtmlPageInfo) _object;
    return localeItem.equals(page.localeItem) && Objects.equals(title, page.title) && Objects.equals(link, page.link);
  }

  @Override
  public int hashCode() { return Objects.hash(localeItem, title, link); }
}
