/*
 * Immutable result of connecting to a cast receiver application, exposed through
 * CastApi.ApplicationConnectionResult. The constructor stores five values in final public fields:
 * the status, the application metadata, the application status text, the session id and the launch
 * flag. Each getter returns its field unchanged.
 */
package app.cast;

import castapi.CastApi;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Status;

public final class ApplicationStatusResult implements CastApi.ApplicationConnectionResult {

    public final ApplicationMetadata applicationMetadata;
    public final String applicationStatus;
    public final String sessionId;
    public final Status status;
    public final boolean wasLaunched;

    /**
     * Arguments come status first, then the other four values in the order
     * CastServiceListener.onApplicationConnected delivers them. Nulls are stored as given, with no
     * checks.
     */
    public ApplicationStatusResult(final Status status, final ApplicationMetadata applicationMetadata, final String applicationStatus, final String sessionId, final boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.applicationStatus = applicationStatus;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean getWasLaunched() {
        return this.wasLaunched;
    }
    
    @Override
    public final String getApplicationStatus() {
        return this.applicationStatus;
    }
    
    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return this.applicationMetadata;
    }
    
    @Override
    public final Status getStatus() {
        return this.status;
    }
}
