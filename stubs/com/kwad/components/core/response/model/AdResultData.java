// Stand-in for the Kuaishou SDK's ad response (com.kwad.components.core.response.model.AdResultData,
// a vendor SDK no registry serves): the ad templates it carries.
package com.kwad.components.core.response.model;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdResultData {
    private final List<AdTemplate> adTemplateList = new ArrayList<>();

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }
}
