// Stand-in for the Fun ad SDK's ad kind (com.fun.ad.sdk.FunAdType): the kind a pid loader loads.
package com.fun.ad.sdk;

public final class FunAdType {
    public final String name;

    public FunAdType(String name) {
        this.name = name;
    }
}
