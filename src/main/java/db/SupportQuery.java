/*
 * Supplies SQL text and binds its own argument values onto a given SupportProgram.
 */
package db;

public interface SupportQuery {
    void bindTo(SupportProgram supportProgram);

    String getSql();
}
