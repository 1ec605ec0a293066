package app.task;

/**
 * Runs a launch step. The splash hands its launch gate on through Callback.
 */
public final class TaskRunner {
    public interface Callback {
        void proceed();
    }
}
