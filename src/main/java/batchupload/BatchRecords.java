/*
 * Holds the beacon list handed to BatchTransport, storing the reference as given.
 */
package batchupload;

import java.util.List;

import beacon2.Beacon;

public final class BatchRecords {
    public final List<Beacon> records;

    public BatchRecords(List<Beacon> records) {
        this.records = records;
    }

}
