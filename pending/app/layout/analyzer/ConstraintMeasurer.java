package app.layout.analyzer;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * One MeasureState is reused for every widget. Each call overwrites it, so it must not be held
 * across calls.
 */
public final class ConstraintMeasurer {
    public ConstraintWidgetContainer root;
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
        this.state.horizontalBehavior = constraintWidget.mListDimensionBehaviors[0];
        this.state.verticalBehavior = constraintWidget.mListDimensionBehaviors[1];
        this.state.width = constraintWidget.getWidth();
        this.state.height = constraintWidget.getHeight();
        MeasureState measureState = this.state;
        measureState.measured = false;
        measureState.needsLayout = needsLayout;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour = measureState.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = dimensionBehaviour == dimensionBehaviour2;
        boolean verticalMatch = measureState.verticalBehavior == dimensionBehaviour2;
        // A MATCH_CONSTRAINT axis is reported to the measurer as FIXED only when mDimensionRatio is
        // positive and that axis's entry in mResolvedMatchConstraintDefault is 4. The widget's own
        // mListDimensionBehaviors array is not changed.
        boolean horizontalRatio = horizontalMatch && constraintWidget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.mDimensionRatio > 0.0f;
        if (horizontalRatio && constraintWidget.mResolvedMatchConstraintDefault[0] == 4) {measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;}
        if (verticalRatio && constraintWidget.mResolvedMatchConstraintDefault[1] == 4) {measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;}
        ((ConstraintLayout.Measurer) measurer).measure(constraintWidget, this.state);
        constraintWidget.setWidth(this.state.left);
        constraintWidget.setHeight(this.state.top);
        MeasureState measureState2 = this.state;
        constraintWidget.setHasBaseline(measureState2.hasBaseline);
        int baseline = measureState2.baseline;
        constraintWidget.setBaselineDistance(baseline);
        // hasBaseline is first set from the measured flag, then overwritten by baseline > 0. Only a
        // positive baseline is kept.
        constraintWidget.setHasBaseline(baseline > 0);
        // Clears the flag so it does not carry into the next widget's measurement.
        this.state.needsLayout = false;
        // Returns measured exactly as the measurer left it. It stays false if the measurer never
        // sets it.
        return this.state.measured;
    }

    public final void applyLayout(ConstraintWidgetContainer container, int width, int height) {
        int minWidth = container.getMinWidth();
        int minHeight = container.getMinHeight();
        // The minimum sizes are zeroed around the setWidth and setHeight calls and then restored.
        // Negative values are clamped, so -5 becomes 0 and 12 stays 12.
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.setMinWidth(0);
        } else {
            container.setMinWidth(minWidth);
        }
        if (minHeight < 0) {
            container.setMinHeight(0);
        } else {
            container.setMinHeight(minHeight);
        }
        // Runs layout() on the root this object holds, not on the container argument.
        this.root.layout();
    }

    public ConstraintMeasurer(ConstraintWidgetContainer root) {
        this.root = root;
    }
}
