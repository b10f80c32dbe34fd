package remote;

// A service in another process, reached through a binder.
public interface RemoteService {
}
