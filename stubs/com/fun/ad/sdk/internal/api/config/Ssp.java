// Stand-in for the Fun ad SDK's channel (ssp) configuration (com.fun.ad.sdk.internal.api.config.Ssp):
// a channel's type and one of its placement ids (Pid) with the placement's ad type.
package com.fun.ad.sdk.internal.api.config;

public class Ssp {
    public final String type;

    public Ssp(String type) {
        this.type = type;
    }

    public static class Pid {
        public final String pid;
        public final String type;
        public final Ssp ssp;

        public Pid(String pid, String type, Ssp ssp) {
            this.pid = pid;
            this.type = type;
            this.ssp = ssp;
        }
    }
}
