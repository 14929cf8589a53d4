// Stand-in for Google Play services com.google.android.gms.common.api.Api (not served): an API a
// GoogleApiClient is built with; O is the type of its options.
package com.google.android.gms.common.api;

/**
 * A Play services API.
 */
public final class Api<O extends Api.ApiOptions> {

    /**
     * Marker for the options of an API.
     */
    public interface ApiOptions {

        /** Options that must be given. */
        interface HasOptions extends ApiOptions {
        }

        /** Options that may be left out. */
        interface NotRequiredOptions extends ApiOptions {
        }

        /** An API without options. */
        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
