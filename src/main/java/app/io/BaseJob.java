/*
 * A job component that keeps the input it was built with and, when run, stores whatever compute()
 * returns so callers can read it afterwards through getResult().
 */
package app.io;

import app.core.engine.Engine;
import app.core.engine.data.message.Request;
import app.core.engine.data.message.Response;
import app.core.engine.error.JobException;

public abstract class BaseJob<IN extends Request, OUT extends Response> extends Component {
    protected OUT result;
    private final IN input;

    protected BaseJob(Engine owner, IN input) {
        super(owner);
        this.input = input;
    }

    @Override
    protected final void run() throws JobException {
        // If compute() throws, the exception propagates and result keeps its earlier value, which
        // is null before the first run.
        this.result = compute();
    }

    protected abstract OUT compute() throws JobException;
    
    public OUT getResult() { return result; }
    public IN getInput() { return input; }
    @Override
    public String toString() { return "(" + getClass().getSimpleName() + ")"; }
}
