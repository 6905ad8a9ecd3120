/*
 * Holds a mutable raw-typed list of pending requests, created empty for each instance.
 */
package location;

import java.util.ArrayList;

public final class LocationRequestList {

    public final ArrayList pendingRequests = new ArrayList();

}
