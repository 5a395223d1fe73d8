/*
 * String extras for a mediated request, built through Builder. The builder starts from a copy of
 * an existing instance's extras, and callers add or remove keys. The constructor copies the
 * builder's bundle, so later builder edits leave built parameters unchanged.
 */
package mediation.wrapper;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class MediatedRequestParameters {

    public final Bundle extraParameters;

    public final static class Builder {
        public final Bundle extraParameters = new Bundle();

        public Builder(@Nullable MediatedRequestParameters existingParameters) {
            if (existingParameters != null) {
                for (String key : existingParameters.extraParameters.keySet()) {
                    // Values are read back with getString, which matches how putExtra stores them.
                    putExtra(key, existingParameters.extraParameters.getString(key));
                }
            }
        }

        public final void removeExtra(String key) {
            extraParameters.remove(key);
        }

        public final void putExtra(String key, String value) {
            if (key == null) {
                // Only a null key is rejected; a null value is stored as a null string.
                throw new IllegalArgumentException("No key specified");
            } else {
                extraParameters.putString(key, value);
            }
        }
    }

    public MediatedRequestParameters(Builder builder) {
        // Copying instead of sharing the builder's bundle keeps this instance apart from later
        // putExtra or removeExtra calls.
        extraParameters = new Bundle(builder.extraParameters);
    }

    @Override
    public final String toString() {
        return "MediatedRequestParameters{extraParameters=" + extraParameters + '}';
    }
}
