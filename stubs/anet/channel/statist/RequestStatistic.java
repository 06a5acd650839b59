// Stand-in for the Alibaba network SDK (anet.channel): a request's statistics, as RequestTask sets them.
package anet.channel.statist;

public class RequestStatistic {
    public int degraded;
    public long sendBeforeTime;
    public long reqStart = System.currentTimeMillis();
}
