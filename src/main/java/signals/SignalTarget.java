package signals;

// Receives a signal sent through a holder.
public interface SignalTarget {
    void signal();
}
