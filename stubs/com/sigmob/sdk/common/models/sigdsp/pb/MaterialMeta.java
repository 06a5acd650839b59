// Stand-in for the Sigmob ad SDK's ad material record (com.sigmob.sdk.common.models.sigdsp.pb.MaterialMeta,
// a vendor SDK no registry serves): the fields this project reads.
package com.sigmob.sdk.common.models.sigdsp.pb;

public class MaterialMeta {
    public AdPrivacy ad_privacy;
    public String title;
    public String desc;
    public String icon_url;
    public String image_src;
    public String video_url;
    public String deeplink_url;
}
