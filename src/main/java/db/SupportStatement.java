/*
 * A bindable compiled statement run either as an insert, returning a long, or as an update or
 * delete, returning an int.
 */
package db;

public interface SupportStatement extends SupportProgram {
    long executeInsert();

    int executeUpdateDelete();
}
