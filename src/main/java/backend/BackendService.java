package backend;

/** The backend that events are sent to. */
public interface BackendService {
}
