package app.layout.analyzer;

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
     * Takes the largest start offset reached by recursing from target through each entry of k,
     * and, for the node equal to run.h, also through run.i.
     */
    public static long maxPosition(DependencyNode target, long startValue) {
        WidgetRun run = target.d;
        // Runs of type b_2 end the walk: startValue comes back unchanged.
        if (run instanceof androidx.constraintlayout.solver.widgets.analyzer.b_2) {
            return startValue;
        }
        int referencesSize = target.k.size();
        long max = startValue;
        for (int i = 0; i < referencesSize; i++) {
            NodeDependency referencedNode = (NodeDependency) target.k.get(i);
            // Entries whose d is this same run are skipped. Only nodes of other runs are followed,
            // each with its f added to the offset.
            if ((referencedNode instanceof DependencyNode) && ((DependencyNode) referencedNode).d != run) {
                max = Math.max(max, maxPosition((DependencyNode) referencedNode, ((DependencyNode) referencedNode).f + startValue));
            }
        }
        if (target == run.h) {
            long barrierSize = run.j();
            return Math.max(Math.max(max, maxPosition(run.i, startValue + barrierSize)), startValue + barrierSize - run.i.f);
        } else {
            return max;
        }
    }

    /**
     * Mirror of maxPosition: takes the smallest offset, subtracts j() instead of adding it, and
     * crosses from i to h.
     */
    public static long minPosition(DependencyNode node, long run) {
        WidgetRun value = node.d;
        if (value instanceof androidx.constraintlayout.solver.widgets.analyzer.b_2) {
            return run;
        }
        int size = node.k.size();
        long min = run;
        for (int i = 0; i < size; i = i + 1) {
            NodeDependency referencedNode = (NodeDependency) node.k.get(i);
            if ((referencedNode instanceof DependencyNode) && ((DependencyNode) referencedNode).d != value) {
                min = Math.min(min, minPosition((DependencyNode) referencedNode, ((DependencyNode) referencedNode).f + run));
            }
        }
        if (node == value.i) {
            long barrierSize = value.j();
            return Math.min(Math.min(min, minPosition(value.h, run - barrierSize)), (run - barrierSize) - value.h.f);
        } else {
            return min;
        }
    }
}
