package opstate;

// The state of a tracked operation: in progress, succeeded or failed.
public class OperationState {
}
