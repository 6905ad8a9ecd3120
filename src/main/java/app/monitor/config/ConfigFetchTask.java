/*
 * Performs the HTTP GET for the config on the executor that fetchConfig creates, and returns the
 * body text or null. Along the way it updates the singleton BeaconConfig: a non-2xx status or an
 * exception disables beacons, and a positive Cache-Control max-age becomes the refresh interval.
 */
package app.monitor.config;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import common.Logger;

public final class ConfigFetchTask implements Callable
{
    /**
     * Fixed at construction, so a later rebuild of configUrl affects only the next task.
     */
    public final URL url;

    /**
     * ConfigRequestTask
     * @param config    The config object
     * @param url       The url for the config request
     */
    public ConfigFetchTask(BeaconConfig config, URL url)
    {
        this.url = url;
    }


    /**
     * Fetch the config in a background thread
     * @return      The config JSON string, or null if the request failed
     */
    @Override
    public Object call()
    {
        Logger.debug("MPConfig", "Sending request for config: " + this.url);
        HttpURLConnection urlConnection = null;
        try
        {
            // FirebasePerfUrlConnection.instrument wraps the connection for Firebase Performance
            // Monitoring. Both timeouts are 10 seconds, well under the 30-second wait in
            // fetchConfig.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            // Any status outside 200–299, such as 304 or 404, returns null and sets the 60-second
            // retry through disableBeacons.
            if (responseCode < 200 || responseCode >= 300)
            {
                Logger.warn("MPConfig", "Config request response was not a success! (" + responseCode + ")");
                BeaconConfig.getInstance().disableBeacons();
                return null;
            }

            Logger.debug("MPConfig", "Config request to url: '" + this.url.toString() + "' was successful.");

            // A max-age of 0, or none at all, keeps the current refreshIntervalSeconds;
            // max-age=900, for example, puts the next refresh 900 seconds out.
            int urlMaxAged = BeaconConfig.parseMaxAge(urlConnection.getHeaderFields());
            if (urlMaxAged > 0) {
                BeaconConfig config = BeaconConfig.getInstance();
                config.refreshIntervalSeconds = urlMaxAged;
                Logger.debug("MPConfig", "ConfigRefresh Interval: " + config.refreshIntervalSeconds);
            }

            // getContent is cast to an InputStream; a failing cast or read lands in the catch
            // below.
            return readStream((InputStream)urlConnection.getContent());
        }
        catch(Exception e)
        {
            Logger.errorWithCause("MPConfig", "Unable to get Config from the server.", e);
            // The nested try stops a failure while disabling beacons from escaping call, so the
            // task still returns null.
            try
            {
                BeaconConfig.getInstance().disableBeacons();
            }
            catch (Exception ex)
            {
                Logger.errorWithCause("MPConfig", "Unable to disable beacons.", ex);
            }
        }
        finally
        {
            if (urlConnection != null)
            {
                // Runs on every path, including the early null return for a bad status.
                urlConnection.disconnect();
            }
        }

        return null;
    }

    /**
     * Reads the whole stream as UTF-8 text.
     * @return      null for a null stream, an empty string if reading failed
     */
    public static String readStream(InputStream in)
    {
        if (in == null)
        {
            return null;
        }

        try
        {
           // Lines are joined without separators, so "{\n}" becomes "{}", which still parses as
           // JSON.
           InputStreamReader isr = new InputStreamReader(in, "utf-8");
           BufferedReader br = new BufferedReader(isr);

           StringBuilder sb = new StringBuilder();
           String line;
           while ((line = br.readLine()) != null)
           {
               sb.append(line);
           }
           br.close();
           isr.close();

           return sb.toString();
        }
        catch(UnsupportedEncodingException uee)
        {
            Logger.warnWithCause("MPConfig", "Failed to parse the collector response due an encoding issue", uee);
        }
        catch (IOException ioe)
        {
            Logger.warnWithCause("MPConfig", "Failed to read response from stream:" + in, ioe);
        }
        catch(Exception e)
        {
            Logger.warnWithCause("MPConfig", "An unknown exception occured when Config was requested", e);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (IOException ignored)
            {
            }
        }

        // Reached only after a failure; fetchConfig treats this empty string like a missing
        // response.
        return "";
    }

}
