package references;

/* Told about shared values whose references were dropped without being closed */
public interface LeakReporter {
    void reportLeak(SharedRef reference, Throwable stackTrace);

    void prepareReport();
}
