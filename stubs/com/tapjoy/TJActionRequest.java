// Stand-in for the Tapjoy SDK's TJActionRequest (stubs/): named in placement callbacks, never sent.
package com.tapjoy;

public interface TJActionRequest {
}
