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
    private static InputStream openStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            // getInputStream throws for HTTP error statuses. getErrorStream returns null when the
            // server sent no error body, so the wrapped stream can be null.
            return connection.getErrorStream();
        }
    }

    @Override
    public final void close() throws IOException {

        // The body stream is closed before disconnect releases the connection.
        super.close();
        connection.disconnect();
    }
}
