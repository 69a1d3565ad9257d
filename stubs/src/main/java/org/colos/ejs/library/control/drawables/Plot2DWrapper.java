// Part of the stand-in for the EJS library: written from the calls in this project's view.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A colour map of z[i][j] over the rectangle minimumX..maximumX (i) by minimumY..maximumY (j),
 * smoothly interpolated, in a blue scale from minimumZ (dark) to maximumZ (light).
 */
public class Plot2DWrapper implements DrawingPanel2D.Drawable {
  public double[][] z = null;
  public double minimumZ = -1.0, maximumZ = 1.0;
  public double minimumX = 0.0, maximumX = 1.0, minimumY = 0.0, maximumY = 1.0;

  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    if (z==null || z.length<2 || z[0].length<2) return;
    int left = (int) Math.round(_panel.xToPix(minimumX)), right = (int) Math.round(_panel.xToPix(maximumX));
    int top = (int) Math.round(_panel.yToPix(maximumY)), bottom = (int) Math.round(_panel.yToPix(minimumY));
    int width = right-left, height = bottom-top;
    if (width<1 || height<1) return;
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    int columns = z.length, rows = z[0].length;
    for (int px=0; px<width; px++) {
      double fi = (width>1 ? px/(double) (width-1) : 0)*(columns-1);
      int i = Math.min((int) fi, columns-2);
      double di = fi-i;
      for (int py=0; py<height; py++) {
        double fj = (height>1 ? 1-py/(double) (height-1) : 0)*(rows-1);
        int j = Math.min((int) fj, rows-2);
        double dj = fj-j;
        double value = (1-di)*((1-dj)*z[i][j]+dj*z[i][j+1])+di*((1-dj)*z[i+1][j]+dj*z[i+1][j+1]);
        image.setRGB(px, py, blue(value));
      }
    }
    _g.drawImage(image, left, top, null);
  }

  /** Black through blue to white as the value goes from minimumZ to maximumZ. */
  private int blue(double _value) {
    double f = Math.max(0, Math.min(1, (_value-minimumZ)/(maximumZ-minimumZ)));
    int light = (int) Math.round(255*Math.max(0, 2*f-1));
    return (light<<16)|(light<<8)|(int) Math.round(255*Math.min(1, 2*f));
  }
}
