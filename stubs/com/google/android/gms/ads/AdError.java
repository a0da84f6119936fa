// Stand-in for Google Mobile Ads' AdError (stubs/): the error type of a failed show; the stand-in
// never fails a show, so none is ever made.
package com.google.android.gms.ads;

public class AdError {
}
