// Stand-in for the Fun ad SDK's slot description (com.fun.ad.sdk.FunAdSlot): slot id, express size
// and ad count, as this project builds it.
package com.fun.ad.sdk;

public final class FunAdSlot {
    private final String sid;
    private final int expressWidth;
    private final int expressHeight;
    private final int adCount;

    private FunAdSlot(Builder builder) {
        sid = builder.sid;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        adCount = builder.adCount;
    }

    public String getSid() {
        return sid;
    }

    public int getAdCount() {
        return adCount;
    }

    public static final class Builder {
        private String sid;
        private int expressWidth;
        private int expressHeight;
        private int adCount = 1;

        public Builder setSid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public Builder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public FunAdSlot build() {
            return new FunAdSlot(this);
        }
    }
}
