// Stands in for a closed Google HTTP client library: the status and body of one response.
package unnamed;

final class TransportResponse {
  final int statusCode;
  final String statusMessage;
  final byte[] content;

  TransportResponse(int statusCode, String statusMessage, byte[] content) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.content = content;
  }
}
