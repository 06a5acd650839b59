// Stand-in for the Sigmob ad SDK's privacy record of an ad (com.sigmob.sdk.common.models.sigdsp.pb.AdPrivacy).
package com.sigmob.sdk.common.models.sigdsp.pb;

import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info;
}
