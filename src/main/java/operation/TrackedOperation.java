package operation;

import opstate.OperationState;

// An operation whose state is recorded as it runs and whose result settles a future.
public interface TrackedOperation {
    OperationState IN_PROGRESS = new OperationState();
}
