package clock;

/** The source of the time that the scheduler reads. */
public interface ClockSource {
}
