// Stand-in for the vivo SDK.
package com.vivo.ad.nativead;

public class NativeResponse {
}
