// Stand-in for ironSource's IronSourceError (stubs/): carries a message only.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "IronSourceError: " + errorMessage;
    }
}
