package app.pipelines;

import checks.NullChecks;

import pipeline.RequestContext;
import pipeline.Pipeline;

/** Factory that hands out the same pipeline for every request context. */
public final class FixedPipelineFactory implements Pipeline.PipelineFactory {
    public final Pipeline pipeline;

    public FixedPipelineFactory(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final Pipeline create(RequestContext it) {
        // A null context is rejected, though the context is otherwise unused.
        NullChecks.checkParameterNotNull(it, "it");
        // Every call returns this one shared instance.
        return this.pipeline;
    }
}
