package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectionInputStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public ConnectionInputStream(HttpURLConnection connection) throws IOException {
        super(openStream(connection));
        this.connection = connection;
    }

    // Falls back to the error stream when the input stream cannot be opened.
    private static InputStream openStream(HttpURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            // getInputStream throws for HTTP error statuses. getErrorStream returns null when there
            // is no error body, as after a network failure, so the failure is passed on instead.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                throw e;
            }
            return errorStream;
        }
    }

    @Override
    public final void close() throws IOException {

        // The body stream is closed before disconnect releases the connection, which is released
        // even when closing the stream fails.
        try {
            super.close();
        } finally {
            connection.disconnect();
        }
    }
}
