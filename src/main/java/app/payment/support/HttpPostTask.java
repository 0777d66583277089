/*
 * Sends one HTTP POST for a JsonHttpClient and stores the outcome back on that client. run() reads
 * the URL, headers, payload, format and a timeout value from the client through its static
 * accessors. It opens an HTTPS connection and writes the body as raw bytes or as text. It then
 * hands either the full response body to setContentLabel or the status code to setRetryDelay. The
 * connection and the writer or output stream it creates are stored on the client, so every exit
 * path reads them back from there to disconnect and close them, after first reporting any I/O
 * failure through onError with an ErrorKind.
 */
package app.payment.support;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class HttpPostTask implements Runnable {
  /** Counters that drive the parity checks throughout {@link #run()}. */
  public static int flowCounter;

  /**
   * Both counters are static, so every HttpPostTask instance and every thread running one reads
   * and writes the same pair. Each update takes a sum modulo 128, which keeps the values in 0 to
   * 127.
   */
  public static int flowStep = 1;

  /**
   * The client supplies all request settings and receives the response, the status code, errors
   * and the open connection and streams.
   */
  public final JsonHttpClient client;

  public HttpPostTask(final JsonHttpClient client) {
    this.client = client;
  }

  @Override
  public final void run() {
    // Declared outside the try so the catch handlers and the cleanup after it can close it; it
    // stays null unless the server answered 200.
    BufferedReader reader = null;

    // The normal path falls out of the try into the cleanup at the end of this block. Handlers
    // that end with break request jump past that cleanup to the final counter step, and handlers
    // that return skip both.
    request: {
      try {
        final URL url = new URL(JsonHttpClient.getUrl(this.client));
        // The cast requires an https URL. A plain http URL yields a connection that is not an
        // HttpsURLConnection, and the resulting ClassCastException is not an IOException, so it
        // reaches the Throwable handler, which releases resources and rethrows.
        JsonHttpClient.setConnection(this.client, (HttpsURLConnection) url.openConnection());
        JsonHttpClient.getConnection(this.client).setRequestMethod("POST");
        // Content-Type and Accept are copied from the client's header map as they are; if a key is
        // absent, the map lookup gives null for it.
        JsonHttpClient.getConnection(this.client).setRequestProperty("Content-Type",
            (String) JsonHttpClient.getHeaders(this.client).get("Content-Type"));
        JsonHttpClient.getConnection(this.client).setRequestProperty("Accept",
            (String) JsonHttpClient.getHeaders(this.client).get("Accept"));
        // The read and connect timeouts both take this same value, in milliseconds. Per
        // URLConnection, zero means waiting without limit and a negative value throws
        // IllegalArgumentException.
        JsonHttpClient.getConnection(this.client).setReadTimeout(JsonHttpClient.getRetryCount(this.client));
        JsonHttpClient.getConnection(this.client).setConnectTimeout(JsonHttpClient.getRetryCount(this.client));

        // charset is sent only when the header map has that key. With the initial flowStep of 1,
        // next is 1 + 85 = 86, so flowCounter becomes 86 and the even branch sets the header.
        if (JsonHttpClient.getHeaders(this.client).containsKey("charset")) {
          final int next = flowStep + 85;
          flowCounter = next % 128;
          if (next % 2 != 0) {
            JsonHttpClient.getConnection(this.client).setRequestProperty("charset",
                (String) JsonHttpClient.getHeaders(this.client).get("charset"));
            final int trap = 3 / 0;
          } else {
            JsonHttpClient.getConnection(this.client).setRequestProperty("charset",
                (String) JsonHttpClient.getHeaders(this.client).get("charset"));
          }
        }

        // JOSE payloads go out as raw bytes through a DataOutputStream. Every other format is
        // written as a String through an OutputStreamWriter using the platform default charset.
        // Each stream is stored on the client before writing so cleanup can close it.
        if (JsonHttpClient.getFormat(this.client) == ContentType.JOSE) {
          JsonHttpClient.setOutput(this.client, new DataOutputStream(
              JsonHttpClient.getConnection(this.client).getOutputStream()));
          final OutputStream stream = JsonHttpClient.getOutput(this.client);
          stream.write(JsonHttpClient.getPayloadBytes(this.client));
          // Flushing pushes buffered data to the connection before getResponseCode, which
          // completes the request and waits for the reply.
          JsonHttpClient.getOutput(this.client).flush();
        } else {
          JsonHttpClient.setWriter(this.client, new OutputStreamWriter(
              JsonHttpClient.getConnection(this.client).getOutputStream()));
          JsonHttpClient.getWriter(this.client).write(JsonHttpClient.getPayload(this.client));
          JsonHttpClient.getWriter(this.client).flush();
        }

        // Only status 200 counts as success; any other code, including other 2xx codes such as
        // 201, takes the else branch.
        if (JsonHttpClient.getConnection(this.client).getResponseCode() == HttpURLConnection.HTTP_OK) {
          reader = new BufferedReader(new InputStreamReader(
              JsonHttpClient.getConnection(this.client).getInputStream()));

          // readLine strips each line terminator and a single \n is appended instead, so a body of
          // "a\r\nb" is stored as "a\nb\n".
          final StringBuilder builder = new StringBuilder();
          String line;
          while ((line = reader.readLine()) != null) {
            flowStep = (flowCounter + 87) % 128;
            builder.append(line);
            builder.append("\n");
          }

          this.client.setContentLabel(builder.toString());
          flowCounter = (flowStep + 43) % 128;
        } else {
          // The status code itself is passed along, so a 404 reply calls setRetryDelay(404). The
          // second getResponseCode call returns the code already read.
          this.client.setRetryDelay(JsonHttpClient.getConnection(this.client).getResponseCode());
          flowStep = (flowCounter + 39) % 128;
        }
      } catch (final ProtocolException e) {
        // If onError itself throws, the connection and streams are released first, and that
        // exception then propagates out of run.
        try {
          this.client.onError(e, ErrorKind.PROTOCOL_EXCEPTION);
        } catch (final Throwable t) {
          releaseAfterFailure(reader);
          throw t;
        }

        // After the error is reported, cleanup runs in a fixed order: disconnect, then close the
        // reader, the writer and the output stream. Each close failure is reported as IO_EXCEPTION
        // without stopping the later steps.
        if (JsonHttpClient.getConnection(this.client) != null) {
          JsonHttpClient.getConnection(this.client).disconnect();
          flowStep = (flowCounter + 123) % 128;
        }

        if (reader != null) {
          final int next = flowCounter + 83;
          flowStep = next % 128;
          try {
            if (next % 2 != 0) {
              reader.close();
            } else {
              reader.close();
              throw null;
            }
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getWriter(this.client) != null) {
          flowCounter = (flowStep + 69) % 128;
          try {
            JsonHttpClient.getWriter(this.client).close();
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getOutput(this.client) != null) {
          flowStep = (flowCounter + 61) % 128;
          try {
            JsonHttpClient.getOutput(this.client).close();
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
          // When an output stream was set, the handler returns here and skips the final counter
          // step after the labelled block.
          return;
        }
        break request;
      } catch (final MalformedURLException e) {
        try {
          this.client.onError(e, ErrorKind.MALFORMED_URL_EXCEPTION);
        } catch (final Throwable t) {
          releaseAfterFailure(reader);
          throw t;
        }

        if (JsonHttpClient.getConnection(this.client) != null) {
          JsonHttpClient.getConnection(this.client).disconnect();
          flowCounter = (flowStep + 39) % 128;
        }

        if (reader != null) {
          flowCounter = (flowStep + 123) % 128;
          try {
            reader.close();
            flowCounter = (flowStep + 9) % 128;
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getWriter(this.client) != null) {
          final int next = flowStep + 13;
          flowCounter = next % 128;
          try {
            if (next % 2 == 0) {
              JsonHttpClient.getWriter(this.client).close();
            } else {
              JsonHttpClient.getWriter(this.client).close();
              throw null;
            }
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getOutput(this.client) != null) {
          final int next = flowStep + 73;
          flowCounter = next % 128;
          try {
            if (next % 2 == 0) {
              JsonHttpClient.getOutput(this.client).close();
              return;
            }
            JsonHttpClient.getOutput(this.client).close();
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
            return;
          }
          final int trap = 20 / 0;
          return;
        }
        break request;
      } catch (final SocketTimeoutException e) {
        try {
          this.client.onError(e, ErrorKind.SOCKET_TIMEOUT_EXCEPTION);
        } catch (final Throwable t) {
          releaseAfterFailure(reader);
          throw t;
        }

        if (JsonHttpClient.getConnection(this.client) != null) {
          JsonHttpClient.getConnection(this.client).disconnect();
          flowStep = (flowCounter + 41) % 128;
        }

        if (reader != null) {
          final int next = flowCounter + 45;
          flowStep = next % 128;
          try {
            if (next % 2 != 0) {
              reader.close();
            } else {
              reader.close();
              throw null;
            }
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getWriter(this.client) != null) {
          final int next = flowCounter + 97;
          flowStep = next % 128;
          try {
            if (next % 2 != 0) {
              JsonHttpClient.getWriter(this.client).close();
            } else {
              JsonHttpClient.getWriter(this.client).close();
              final int trap = 91 / 0;
            }
            flowCounter = (flowStep + 57) % 128;
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getOutput(this.client) != null) {
          final int next = flowCounter + 73;
          flowStep = next % 128;
          try {
            if (next % 2 != 0) {
              JsonHttpClient.getOutput(this.client).close();
            } else {
              JsonHttpClient.getOutput(this.client).close();
              throw null;
            }
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
            return;
          }
          flowCounter = (flowStep + 123) % 128;
          return;
        }
        break request;
      } catch (final IOException e) {
        try {
          this.client.onError(e, ErrorKind.IO_EXCEPTION);
        } catch (final Throwable t) {
          releaseAfterFailure(reader);
          throw t;
        }

        if (JsonHttpClient.getConnection(this.client) != null) {
          JsonHttpClient.getConnection(this.client).disconnect();
          flowStep = (flowCounter + 117) % 128;
        }

        if (reader != null) {
          final int next = flowStep + 35;
          flowCounter = next % 128;
          try {
            if (next % 2 == 0) {
              reader.close();
            } else {
              reader.close();
              throw null;
            }
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getWriter(this.client) != null) {
          flowCounter = (flowStep + 81) % 128;
          try {
            JsonHttpClient.getWriter(this.client).close();
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          }
        }

        if (JsonHttpClient.getOutput(this.client) != null) {
          final int next = flowStep + 83;
          flowCounter = next % 128;
          try {
            if (next % 2 == 0) {
              JsonHttpClient.getOutput(this.client).close();
              return;
            }
            JsonHttpClient.getOutput(this.client).close();
          } catch (final IOException closeError) {
            this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
            return;
          }
          final int trap = 97 / 0;
          return;
        }
        break request;
      } catch (final Throwable t) {
        releaseAfterFailure(reader);
        throw t;
      }

      // Only the normal path reaches this cleanup, after a response of any status, since the
      // handlers did their own cleanup and left the block. The release order matches theirs.
      if (JsonHttpClient.getConnection(this.client) != null) {
        flowStep = (flowCounter + 41) % 128;
        JsonHttpClient.getConnection(this.client).disconnect();
        flowStep = (flowCounter + 95) % 128;
      }

      // On the success path the reader is open here, so this is where the response stream gets
      // closed.
      if (reader != null) {
        final int next = flowStep + 11;
        flowCounter = next % 128;
        try {
          if (next % 2 == 0) {
            reader.close();
          } else {
            reader.close();
            throw null;
          }
        } catch (final IOException closeError) {
          this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
        }
      }

      if (JsonHttpClient.getWriter(this.client) != null) {
        flowCounter = (flowStep + 11) % 128;
        try {
          JsonHttpClient.getWriter(this.client).close();
          flowCounter = (flowStep + 81) % 128;
        } catch (final IOException closeError) {
          this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
        }
      }

      // If an output stream exists, this step returns after closing it, so only runs without one
      // reach the final counter update below.
      if (JsonHttpClient.getOutput(this.client) != null) {
        final int next = flowStep + 77;
        flowCounter = next % 128;
        try {
          if (next % 2 == 0) {
            JsonHttpClient.getOutput(this.client).close();
            return;
          }
          JsonHttpClient.getOutput(this.client).close();
        } catch (final IOException closeError) {
          this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
          return;
        }
        final int trap = 98 / 0;
        return;
      }
    }

    // Last update of the shared counters, reached only by paths that neither returned nor threw
    // earlier.
    final int last = flowStep + 13;
    flowCounter = last % 128;
    if (last % 2 != 0) {
      final int trap = 59 / 0;
    }
  }

  /** Releases the connection and streams when the request failed with an unexpected error. */
  private void releaseAfterFailure(final BufferedReader reader) {
    // Releases in the same order as the handlers in run: disconnect first, then the reader, the
    // writer and the output stream. Close failures still go to onError, so an exception thrown
    // there escapes from this method before the caller can rethrow its own.
    if (JsonHttpClient.getConnection(this.client) != null) {
      JsonHttpClient.getConnection(this.client).disconnect();
      flowCounter = (flowStep + 27) % 128;
    }

    if (reader != null) {
      final int next = flowStep + 21;
      flowCounter = next % 128;
      try {
        if (next % 2 == 0) {
          reader.close();
        } else {
          reader.close();
          throw null;
        }
        flowStep = (flowCounter + 99) % 128;
      } catch (final IOException closeError) {
        this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
      }
    }

    if (JsonHttpClient.getWriter(this.client) != null) {
      flowCounter = (flowStep + 63) % 128;
      try {
        JsonHttpClient.getWriter(this.client).close();
        flowStep = (flowCounter + 15) % 128;
      } catch (final IOException closeError) {
        this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
      }
    }

    if (JsonHttpClient.getOutput(this.client) != null) {
      final int next = flowStep + 37;
      flowCounter = next % 128;
      try {
        if (next % 2 == 0) {
          JsonHttpClient.getOutput(this.client).close();
        } else {
          JsonHttpClient.getOutput(this.client).close();
          throw null;
        }
      } catch (final IOException closeError) {
        this.client.onError(closeError, ErrorKind.IO_EXCEPTION);
      }
    }
  }
}
