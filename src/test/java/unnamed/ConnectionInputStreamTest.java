/*
 * Tests ConnectionInputStream with hand-made HttpURLConnection subclasses. When getInputStream
 * fails but an error stream exists, the stream serves the error body, and closing it closes that
 * body before disconnecting. When there is no error stream, the constructor throws the original
 * IOException again. The shared events list records the order of closing and disconnecting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConnectionInputStreamTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    final List<String> events = new ArrayList<>();

    /** A connection answering with an error status: its body is only on the error stream. */
    final HttpURLConnection failing = new HttpURLConnection(url()) {
        @Override public InputStream getInputStream() throws IOException { throw new IOException("HTTP 404"); }
        @Override public InputStream getErrorStream() {
            // Each call returns a new stream whose close is only recorded.
            return new ByteArrayInputStream("not found".getBytes(StandardCharsets.UTF_8)) {
                @Override public void close() { events.add("stream closed"); }
            };
        }
        @Override public void disconnect() { events.add("disconnected"); }
        @Override public boolean usingProxy() { return false; }
        @Override public void connect() { }
    };

    /**
     * new URL declares MalformedURLException, a checked IOException that a field initializer
     * cannot throw, so it becomes an AssertionError.
     */
    static URL url() {
        try {
            return new URL("http://localhost/");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void readsTheErrorBodyAndClosesItBeforeDisconnecting() throws IOException {
        ConnectionInputStream stream = new ConnectionInputStream(failing);
        assertEquals("not found", new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        stream.close();
        // The body is closed first, then the connection.
        assertEquals(List.of("stream closed", "disconnected"), events);
    }

    @Test
    public void aNetworkFailureIsPassedOnInsteadOfAnEmptyStream() {
        // getErrorStream is not overridden, so the base HttpURLConnection returns null, as for a
        // connection that got no response.
        HttpURLConnection unreachable = new HttpURLConnection(url()) {
            @Override public InputStream getInputStream() throws IOException { throw new IOException("connection refused"); }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() { }
        };
        assertEquals("connection refused", assertThrows(IOException.class, () -> new ConnectionInputStream(unreachable)).getMessage());
    }
}
