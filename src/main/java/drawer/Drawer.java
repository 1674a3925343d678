/*
 * Contract for objects that paint an indicator onto a canvas.
 */
package drawer;

import android.graphics.Canvas;

public interface Drawer {
    void draw(Canvas canvas);
}
