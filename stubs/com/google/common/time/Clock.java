// Stands in for a closed Google time library: a source of the current time.
package com.google.common.time;

import unnamed.Timestamp;

public interface Clock {
  /** The current time. */
  Timestamp now();
}
