package transport;

/** The transport runtime; its name tags the scheduler's log. */
public interface TransportCore {
}
