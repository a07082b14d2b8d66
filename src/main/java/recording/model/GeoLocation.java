/*
 * Holds a mutable latitude and longitude pair as a serializable value.
 */
package recording.model;

import java.io.Serializable;

public final
class GeoLocation implements Serializable {

    public double latitude;
    public double longitude;

    @Override
    public
    int hashCode() {
        throw null;
    }
}
