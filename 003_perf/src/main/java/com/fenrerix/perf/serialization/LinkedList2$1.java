package com.fenrerix.perf.serialization;

// synthetic class used for access to the private nested Entry constructor
class LinkedList2$1
{

}
