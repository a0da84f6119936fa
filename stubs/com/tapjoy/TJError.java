// Stand-in for the Tapjoy SDK's TJError (stubs/): the reason a content request failed.
package com.tapjoy;

public class TJError {
    public String message;

    TJError(String message) {
        this.message = message;
    }
}
