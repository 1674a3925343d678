/*
 * Holds two untyped objects: either a layout with its progress bar, or a field with a polynomial
 * list seeded with the constant 1.
 */
package galois;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/** Encapsulates a pair of objects. */
public final class GaloisPair {
  public final Object first;
  public final Object second;

  public GaloisPair(LinearLayout linearLayout, ProgressBar progressBar) {
    first = linearLayout;
    second = progressBar;
  }

  public GaloisPair(GaloisField galoisField) {
    first = galoisField;
    second = new ArrayList<GaloisPoly>();
    ((List<GaloisPoly>) (second)).add(new GaloisPoly(galoisField, new int[] {1}));
  }
}
