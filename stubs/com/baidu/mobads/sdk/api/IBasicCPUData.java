// Stand-in for the Baidu mobads SDK's content (CPU) ad item (com.baidu.mobads.sdk.api.IBasicCPUData,
// a vendor SDK no registry serves). This project only holds it as a type.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
}
