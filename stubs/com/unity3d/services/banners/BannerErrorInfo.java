// Stand-in for Unity Ads' BannerErrorInfo (stubs/): an empty error passed to banner failures.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
