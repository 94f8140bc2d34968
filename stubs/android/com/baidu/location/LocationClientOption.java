// Stand-in for the Baidu location SDK's LocationClientOption (not served here): the coordinate type of the
// fixes and the interval between them (below 1000 ms: one fix only).
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    int scanSpan;

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setScanSpan(int millis) { scanSpan = millis; }
}
