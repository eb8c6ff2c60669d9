// Stand-in for the vivo SDK.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
}
