// Stand-in for the Alibaba network SDK (anet.channel, served by no registry): a sent request that
// can be cancelled.
package anet.channel.request;

public interface Cancelable {
    void cancel();
}
