package app.layout.analyzer;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * One MeasureState is reused for every widget. Each call overwrites it, so it must not be held
 * across calls.
 */
public final class ConstraintMeasurer {
    public androidx.constraintlayout.solver.widgets.d_2 root;
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public MeasureState state = new MeasureState();

    public static final class MeasureState {
        public int baseline;
        public int height;
        public boolean hasBaseline;
        public int left;
        public boolean measured;
        public boolean needsLayout;
        public int top;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int width;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
    }

    public interface Measurer {}

    public final boolean measure(Measurer measurer, ConstraintWidget constraintWidget, boolean needsLayout) {
        // state starts from the widget's current behaviours and size before the measurer fills it
        // in.
        this.state.horizontalBehavior = constraintWidget.J[0];
        this.state.verticalBehavior = constraintWidget.J[1];
        this.state.width = constraintWidget.p();
        this.state.height = constraintWidget.m();
        MeasureState measureState = this.state;
        measureState.measured = false;
        measureState.needsLayout = needsLayout;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour = measureState.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = dimensionBehaviour == dimensionBehaviour2;
        boolean verticalMatch = measureState.verticalBehavior == dimensionBehaviour2;
        // A MATCH_CONSTRAINT axis is reported to the measurer as FIXED only when N is positive and
        // that axis's entry in l is 4. The widget's own J array is not changed.
        boolean horizontalRatio = horizontalMatch && constraintWidget.N > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.N > 0.0f;
        if (horizontalRatio && constraintWidget.l[0] == 4) {measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;}
        if (verticalRatio && constraintWidget.l[1] == 4) {measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;}
        ((ConstraintLayout.c_2) measurer).a(constraintWidget, this.state);
        constraintWidget.C(this.state.left);
        constraintWidget.z(this.state.top);
        MeasureState measureState2 = this.state;
        constraintWidget.w = measureState2.hasBaseline;
        int baseline = measureState2.baseline;
        constraintWidget.R = baseline;
        // w first takes hasBaseline, then is overwritten by baseline > 0. Only a positive baseline
        // is kept.
        constraintWidget.w = baseline > 0;
        // Clears the flag so it does not carry into the next widget's measurement.
        this.state.needsLayout = false;
        // Returns measured exactly as the measurer left it. It stays false if the measurer never
        // sets it.
        return this.state.measured;
    }

    public final void applyLayout(androidx.constraintlayout.solver.widgets.d_2 container, int width, int height) {
        int minWidth = container.S;
        int minHeight = container.T;
        // S and T are zeroed around the C and z calls and then restored. Negative values are
        // clamped, so -5 becomes 0 and 12 stays 12.
        container.S = 0;
        container.T = 0;
        container.C(width);
        container.z(height);
        if (minWidth < 0) {
            container.S = 0;
        } else {
            container.S = minWidth;
        }
        if (minHeight < 0) {
            container.T = 0;
        } else {
            container.T = minHeight;
        }
        // Runs F on the root this object holds, not on the container argument.
        this.root.F();
    }

    public ConstraintMeasurer(androidx.constraintlayout.solver.widgets.d_2 root) {
        this.root = root;
    }
}
