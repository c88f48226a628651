// Stands in for a closed Google HTTP client library: the transport for Android before
// Gingerbread. Here it sends through the same HttpURLConnection code.
package unnamed;

public class nh extends no {}
