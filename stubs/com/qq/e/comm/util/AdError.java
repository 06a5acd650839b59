// Stand-in for the Tencent GDT SDK's error (com.qq.e.comm.util.AdError, a vendor SDK no registry
// serves). This project only holds it as a type.
package com.qq.e.comm.util;

public class AdError {
}
