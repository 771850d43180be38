package app.events;

/** Told by a report task once its result has been delivered. */
public interface ReportListener {
    void onTaskDone();
}
