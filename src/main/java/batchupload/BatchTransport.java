/*
 * Uploads a list of beacons to the collector in one request. It builds a Batch from the configured
 * API key, a fixed agent version, optional device make and model, and the current session. Each
 * beacon becomes an Event, the Batch is serialized with the schema from BaseBean.schemaRegistry,
 * gzipped and POSTed to BeaconConfig's beaconUrl. Delivery is tried up to five times, one second
 * apart, and the method returns quietly when no session is started or every try fails. All of this
 * blocks the calling thread.
 */
package batchupload;

import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import beacon2.Beacon;
import app.monitor.config.BeaconConfig;
import hosts.HostChecker;
import logging.Logger2;
import message.BaseBean;
import message.GetMoreListener;
import message.Schema;
import resources.ResourceHelper;
import session.SessionManager;

public final class BatchTransport {

    /**
     * InterruptedException comes only from the pause between attempts. A serialization IOException
     * is rethrown as RuntimeException, and network failures are logged and retried.
     */
    public static void send(ArrayList<Beacon> records) throws InterruptedException {
        final String LOG_TAG = "MPBatchTransport";
        // Without a started session nothing is serialized or sent.
        if (!SessionManager.getInstance().started) {
            return;
        }
        Logger2.info(LOG_TAG, "Serializing " + records.size() + " record(s)...");
        BatchRecords container = new BatchRecords(records);

        ActionConfig actionConfig = new ActionConfig();

        BeaconConfig config = BeaconConfig.getInstance();
        actionConfig.name = config.apiKey;
        // Fixed agent version string, which Batch stores as agentVersion.
        actionConfig.pattern = "2.6.3";

        // Device make and model are filled in, and ResourceHelper.prepare runs, only when
        // HostChecker.override is set.
        if (HostChecker.override != null) {
            actionConfig.host = Build.MANUFACTURER;
            actionConfig.query = Build.MODEL;
            ResourceHelper.prepare();
        }

        SessionManager sessionManager = SessionManager.getInstance();
        Session session = null;
        // A Session is attached only when there is an ID and the session is started. Otherwise
        // mode stays null and the Batch carries no session.
        if (sessionManager.sessionId != null && sessionManager.started) {
            Logger2.info("MPBatch", "Serializing session " +
                    "(ID: " + sessionManager.sessionId + ", started: " + sessionManager.started + ")");

            SessionBuilder sessionBuilder = new SessionBuilder();
            sessionBuilder.sessionId = sessionManager.sessionId;
            if (sessionManager.startDate != null) {
                sessionBuilder.startedAt = sessionManager.startDate.getTime();
            }
            if (sessionManager.endDate != null) {
                sessionBuilder.endedAt = sessionManager.endDate.getTime();
            }

            sessionBuilder.processId = sessionManager.processId;
            // The cast makes the value fit the builder's Long field.
            sessionBuilder.elapsed = (long) sessionManager.elapsed;
            session = new Session(sessionBuilder);
        } else {
            Logger2.info("MPBatch", "No session " +
                    "(ID: " + sessionManager.sessionId + ", started: " + sessionManager.started + ")");
        }
        actionConfig.mode = session;

        // The events go into extras, which Batch maps to attachments. items is not set here.
        actionConfig.extras = new ArrayList<>();
        Iterator<Beacon> recordItr = container.records.iterator();
        EventBuilder builder = null;
        while (recordItr.hasNext()) {
            Beacon record = recordItr.next();
            // Each beacon gets a fresh builder, so a field one beacon leaves unset cannot carry
            // over from the previous one.
            builder = new EventBuilder();
            record.populate(builder);
            actionConfig.extras.add(new Event(builder));
        }

        Batch batch1 = new Batch(actionConfig);
        Schema schema = BaseBean.schemaRegistry.schemaFor(Batch.class);
        // The buffer is sized by schema.size for this batch before writeTo fills it.
        byte[] result = new byte[schema.size(batch1)];

        try {
            schema.writeTo(batch1, GetMoreListener.wrap(result));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        Logger2.info("MPBatchTransport", "Serialized " + records.size() + " record(s) to " + result.length + " bytes");
        URL url = BeaconConfig.getInstance().beaconUrl;
        int attempt = 0;

        // Attempts 1 to 5 each send once, attempts 2 to 5 first sleep 1000 ms, and attempt 6
        // returns. A failing upload therefore makes five POSTs and waits 4 seconds in pauses, plus
        // the 10-second connect and read timeouts of each try.
        while (true) {
            ++attempt;
            if (attempt > 5) {
                return;
            }

            if (attempt > 1) {
                Thread.sleep(1000L);
            }

            HttpURLConnection connection = null;
            try {
                Logger2.info("MPBatchTransport", "Opening connection to Collector: \'" + url.toString() + "\'");
                // Wrapping with FirebasePerfUrlConnection.instrument lets that library track the
                // request.
                connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setDoInput(false);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-octet-stream");
                // This header matches the body, which is gzip-compressed below.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.connect();
                OutputStream out = connection.getOutputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The same serialized bytes are compressed afresh on every attempt.
                GZIPOutputStream gzip = new GZIPOutputStream(baos);
                gzip.write(result);
                gzip.flush();
                // Closing the GZIPOutputStream writes the gzip trailer. Reading baos before this
                // would give an incomplete stream.
                gzip.close();
                baos.close();
                try {
                    out.write(baos.toByteArray());
                    out.flush();
                } finally {
                    out.close();
                }
                // Only 200 and 204 end the loop. Any other status, an IOException or any other
                // Exception is logged and leads to the next attempt.
                int statusCode = connection.getResponseCode();
                if (statusCode == 200 || statusCode == 204) {
                    break;
                }

                Logger2.info("MPBatchTransport", "Unexpected status code " + statusCode + "; re-trying.");
            } catch (IOException e) {
                Logger2.error("MPBatchTransport", "HTTP request failed; re-trying.", e);
            } catch (Exception e) {
                Logger2.error("MPBatchTransport", "An exception occurred sending a beacon.", e);
            } finally {
                // The connection is released after every attempt, whatever its outcome.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reached only through the break on 200 or 204.
        Logger2.info("MPBatchTransport", "Successfully sent " + records.size() + " record(s) to the server.");
    }

}
