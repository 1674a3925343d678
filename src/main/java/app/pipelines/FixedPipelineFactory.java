package app.pipelines;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.EventListener;

/** Factory that hands out the same event listener for every call. */
public final class FixedPipelineFactory implements EventListener.Factory {
    public final EventListener pipeline;

    public FixedPipelineFactory(EventListener pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final EventListener create(Call it) {
        // A null call is rejected, though the call is otherwise unused.
        Intrinsics.checkNotNullParameter(it, "it");
        // Every call returns this one shared instance.
        return this.pipeline;
    }
}
