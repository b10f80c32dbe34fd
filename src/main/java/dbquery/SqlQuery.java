package dbquery;

import dbprogram.SqlProgram;

// A query with its SQL text and the arguments it binds to a compiled program.
public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
