package dalvovo.geometry;

import java.io.BufferedWriter;
import java.text.SimpleDateFormat;

public class GeometryHelper {
    public SimpleDateFormat dateFormat;

    public Character getCharacter() {
    return null;
  }

  // Distance from the point (cx, cy) to the segment from (ex, ey) to (sx, sy).
  public static double distanceToSegment(float ex, float ey, float sx, float sy, float cx, float cy) {
        float dx = sx - ex;
        float dy = sy - ey;
        // Dot product of the point offset with the segment direction, giving the projection scaled
        // by the squared length.
        float proj = (cx - ex) * dx + (cy - ey) * dy;
        // Squared segment length; for a zero-length segment this is 0 and the parameter below
        // is taken as 0 instead of dividing.
        float grammar = dx * dx + dy * dy;

        float r_denom = grammar == 0 ? 0.0F : proj / grammar;
        float s;

        // Clamps the projection parameter to [0, 1] so the nearest point stays on the segment.
        if (r_denom > 1.0F) {
            s = 1.0F;
        } else if (r_denom < 0) {
            s = 0.0F;
        } else {
            s = r_denom;
        }

        // Offset from the point to the nearest point; for segment (0,0)-(4,0) and point (2,3), s
        // is 0.5 and the distance is 3.
        float ipx = ex + s * dx - cx;
        float ipy = ey + s * dy - cy;
        double ipDist = Math.sqrt(ipx * ipx + ipy * ipy);
        return ipDist;
    }

  public Appendable getAppendable() {
    return null;
  }

  public BufferedWriter getWriter() {
    return null;
  }

  public SimpleDateFormat getDateFormat() {
    return null;
  }

}
