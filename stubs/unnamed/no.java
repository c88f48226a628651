// Stands in for a closed Google HTTP client library: sends requests with HttpURLConnection.
package unnamed;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class no {

  /** Sends the request; any status comes back as a response, only I/O failures throw. */
  TransportResponse execute(mq request) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
    try {
      connection.setRequestMethod(request.method);
      connection.setConnectTimeout(request.j);
      connection.setReadTimeout(request.k);
      connection.setUseCaches(false);
      for (Map.Entry<String, String> header : request.b_2.asMap().entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      if (request.content != null) {
        if (request.contentType != null) {
          connection.setRequestProperty("Content-Type", request.contentType);
        }
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(request.content.length);
        OutputStream out = connection.getOutputStream();
        try {
          out.write(request.content);
        } finally {
          out.close();
        }
      }
      int status = connection.getResponseCode();
      InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
      byte[] content = new byte[0];
      if (in != null) {
        try {
          content = ByteStreams.toByteArray(in);
        } finally {
          Closeables.closeQuietly(in);
        }
      }
      return new TransportResponse(status, connection.getResponseMessage(), content);
    } finally {
      connection.disconnect();
    }
  }
}
