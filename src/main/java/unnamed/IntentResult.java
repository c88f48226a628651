/*
 * Adds an integer result code to an IntentEvent built from a type string and an Intent.
 */
package unnamed;

import android.content.Intent;

public final class IntentResult extends IntentEvent {
    /**
     * Package-private, so only code in this package can create one.
     */
    IntentResult(final int resultCode, final String type, final Intent extra) {
        super(type, extra);
        this.resultCode = resultCode;
    }

    public final int resultCode;
}
