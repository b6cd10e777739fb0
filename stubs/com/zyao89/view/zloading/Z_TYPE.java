// Stand-in for the enum of the same name in com.zyao89:zloading, which no registry here serves.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CHART_RECT
}
