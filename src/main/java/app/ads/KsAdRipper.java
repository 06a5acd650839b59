/*
 * Pulls the first AdInfo out of a native ad object by reflection and converts it with
 * AdInfoConverter.a. It looks up a declared field on the ad's class by trying candidate names in
 * order and reads its value. It then walks from AdResultData to the first AdTemplate to the first
 * AdInfo, returning null at any missing, mistyped or empty step.
 */
package app.ads;

import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.fun.ad.sdk.internal.api.ripper.RippedAd;
import com.fun.ad.sdk.internal.api.utils.LogPrinter;
import com.kwad.components.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;
import java.util.List;

public class KsAdRipper extends BaseAdRipper {
    public KsAdRipper(Ssp.Pid pid) {
        super(pid);
    }

    @Override
    public RippedAd getRippedAdInternal(Object nativeAd) {
        try {
            AdResultData resultData;
            Field field = null;
            // The first candidate name that exists wins. getDeclaredField sees only fields
            // declared on nativeAd's own class, not inherited ones.
            String[] nameArray = {"", ""};
            for (String adResultFieldName : nameArray) {
                try {
                    field = nativeAd.getClass().getDeclaredField(adResultFieldName);
                    field.setAccessible(true);
                    break;
                } catch (NoSuchFieldException e) {
                    // try the next candidate field name
                }
            }
            if (field == null) {
                return null;
            }
            Object adResultObject = field.get(nativeAd);
            if (adResultObject == null) {
                return null;
            }
            // A field holding some other type yields null here instead of a ClassCastException.
            if (adResultObject instanceof AdResultData) {
                resultData = (AdResultData) adResultObject;
            } else {
                resultData = null;
            }
            if (resultData == null) {
                return null;
            }
            List<AdTemplate> bodyList = resultData.getAdTemplateList();
            if (bodyList == null || bodyList.isEmpty()) {
                return null;
            }
            // Only the first template and its first AdInfo are used; any further entries are
            // ignored.
            AdTemplate adTemplate = bodyList.get(0);
            List<AdInfo> adInfoList = adTemplate == null ? null : adTemplate.adInfoList;
            if (adInfoList == null || adInfoList.isEmpty()) {
                return null;
            }
            AdInfo adInfo = adInfoList.get(0);
            if (adInfo == null) {
                return null;
            }
            return AdInfoConverter.a(adInfo);
        } catch (Exception e) {
            LogPrinter.e(e);
            return null;
        }
    }
}
