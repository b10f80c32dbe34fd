package future;

import java.util.concurrent.CompletableFuture;

// A future settled once, with a value or with an error.
public final class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
