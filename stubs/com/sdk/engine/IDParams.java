// Stand-in: the risk-control engine's id source (see RiskControlEngine).
package com.sdk.engine;

public abstract class IDParams {
    public abstract String getOaid();
}
