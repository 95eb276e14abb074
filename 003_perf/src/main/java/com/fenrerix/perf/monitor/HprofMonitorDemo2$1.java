package com.fenrerix.perf.monitor;

// synthetic class used for access to the private nested Lock constructor
class HprofMonitorDemo2$1
{

}
