/*
 * Checks the description window that opens when the start has no -_noDescription argument: its
 * tabs, their text, and a popup menu item that opens it again after it is closed. A second test
 * checks which page is picked for a locale.
 */
package users.ehu.jma.waves.pipe_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class DescriptionTest {

  @Test
  void descriptionWindowShowsThePagesAndReopens() throws Exception {
    String[] args = {};
    // Common initialization runs before the constructor, as with the other starts.
    pipe._common_initialization(args);
    pipe model = new pipe(args);
    try {
      Frame window = Swing.showingFrame("Description");
      assertNotNull(window);
      String[][] pages = { { "Introduction", "Standing waves in a pipe" }, { "Activities", "closed and at an open end" }, { "Author", "Easy Java Simulations" } };
      Swing.run(() -> {
        // The window's content pane holds the tabbed panel as its first component.
        JTabbedPane tabs = (JTabbedPane) ((JFrame) window).getContentPane().getComponent(0);
        assertEquals(pages.length, tabs.getTabCount());
        for (int i=0; i<pages.length; i++) {
          assertEquals(pages[i][0], tabs.getTitleAt(i));
          JEditorPane page = (JEditorPane) ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
          // Whitespace is collapsed so that a line break in the page source cannot split the
          // phrase.
          assertTrue(page.getText().replaceAll("\\s+", " ").contains(pages[i][1]), pages[i][0]);
        }
        window.dispose();
        ((JMenuItem) model._view.Values.getComponentPopupMenu().getComponent(0)).doClick();
      });
      assertNotNull(Swing.showingFrame("Description"));
    }
    finally { model._simulation.onExit(); }
  }

  @Test
  void pageLookUpRules() {
    pipe._addHtmlPageInfo("Rules", "_default_", "Default", "default.html");
    pipe._addHtmlPageInfo("Rules", "es", "Spanish", "es.html");
    pipe._addHtmlPageInfo("Rules", "zz_QQ", "Unknown", "zz.html");
    pipe._addHtmlPageInfo("OnlyUnknown", "zz_QQ", "Unknown", "zz.html");
    // An entry for the exact locale wins, and a locale with no entry falls back to _default_. An
    // unknown key gives null, and so does a key whose only entry is another locale, even for
    // _default_.
    assertEquals("Spanish", pipe._getHtmlPageClassInfo("Rules", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", pipe._getHtmlPageClassInfo("Rules", LocaleItem.getLocaleItem("en_GB")).getTitle());
    assertNull(pipe._getHtmlPageClassInfo("NoSuchKey", LocaleItem.getLocaleItem("es")));
    assertNull(pipe._getHtmlPageClassInfo("OnlyUnknown", LocaleItem.getLocaleItem("_default_")));
  }
}
