package app.layout.analyzer;

import androidx.constraintlayout.solver.widgets.analyzer.Dependency;
import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public final class RunBounds {
    public WidgetRun run = null;
    public ArrayList<WidgetRun> runs = new ArrayList<>();

    public RunBounds(WidgetRun run) {
        this.run = run;
    }

    /**
     * Takes the largest start offset reached by recursing from target through each entry of
     * dependencies, and, for the node equal to run.start, also through run.end.
     */
    public static long maxPosition(DependencyNode target, long startValue) {
        WidgetRun run = target.run;
        // HelperReferences runs end the walk: startValue comes back unchanged.
        if (run instanceof androidx.constraintlayout.solver.widgets.analyzer.HelperReferences) {
            return startValue;
        }
        int referencesSize = target.dependencies.size();
        long max = startValue;
        for (int i = 0; i < referencesSize; i++) {
            Dependency referencedNode = (Dependency) target.dependencies.get(i);
            // Entries whose run is this same run are skipped. Only nodes of other runs are followed,
            // each with its margin added to the offset.
            if ((referencedNode instanceof DependencyNode) && ((DependencyNode) referencedNode).run != run) {
                max = Math.max(max, maxPosition((DependencyNode) referencedNode, ((DependencyNode) referencedNode).margin + startValue));
            }
        }
        if (target == run.start) {
            long barrierSize = run.getWrapDimension();
            return Math.max(Math.max(max, maxPosition(run.end, startValue + barrierSize)), startValue + barrierSize - run.end.margin);
        } else {
            return max;
        }
    }

    /**
     * Mirror of maxPosition: takes the smallest offset, subtracts getWrapDimension() instead of
     * adding it, and crosses from end to start.
     */
    public static long minPosition(DependencyNode node, long run) {
        WidgetRun value = node.run;
        if (value instanceof androidx.constraintlayout.solver.widgets.analyzer.HelperReferences) {
            return run;
        }
        int size = node.dependencies.size();
        long min = run;
        for (int i = 0; i < size; i = i + 1) {
            Dependency referencedNode = (Dependency) node.dependencies.get(i);
            if ((referencedNode instanceof DependencyNode) && ((DependencyNode) referencedNode).run != value) {
                min = Math.min(min, minPosition((DependencyNode) referencedNode, ((DependencyNode) referencedNode).margin + run));
            }
        }
        if (node == value.end) {
            long barrierSize = value.getWrapDimension();
            return Math.min(Math.min(min, minPosition(value.start, run - barrierSize)), (run - barrierSize) - value.start.margin);
        } else {
            return min;
        }
    }
}
