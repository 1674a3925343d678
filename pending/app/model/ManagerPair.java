package app.model;

import y9.u_2;
import y9.z_2;

/**
 * Holds two values by reference. The final fields cannot be reassigned after construction.
 */
public final class ManagerPair {
    public final u_2 first;
    public final z_2 second;

    public ManagerPair(u_2 first, z_2 second) {
        this.first = first;
        this.second = second;
    }
}
