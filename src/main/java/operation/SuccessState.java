package operation;

import opstate.OperationState;

// The operation finished without error.
public final class SuccessState extends OperationState {
}
