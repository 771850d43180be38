package app.events;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs report tasks one at a time, in the order they were added. */
public final class TaskQueue {
    private final ArrayDeque<ReportTask> pending = new ArrayDeque<>();
    private final Executor executor;
    private ReportTask running;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void add(ReportTask task) {
        task.listener = this;
        pending.add(task);
        if (running == null) {
            runNext();
        }
    }

    /** Called by the running task once its result is delivered; starts the next one. */
    public void onTaskDone() {
        running = null;
        runNext();
    }

    private void runNext() {
        running = pending.poll();
        if (running != null) {
            running.executeOnExecutor(executor);
        }
    }
}
