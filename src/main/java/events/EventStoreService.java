package events;

/** The store that keeps events until they are sent. */
public interface EventStoreService {
}
