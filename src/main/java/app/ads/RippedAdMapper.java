/*
 * Converts a Sigmob MaterialMeta into the SDK's RippedAd. Title, description, icon, image, video
 * and deep-link fields are copied directly. Developer, app name, privacy URL and landing page come
 * from the ad's privacy template map.
 */
package app.ads;

import com.fun.ad.sdk.internal.api.ripper.RippedAd;
import com.sigmob.sdk.common.models.sigdsp.pb.AdPrivacy;
import com.sigmob.sdk.common.models.sigdsp.pb.MaterialMeta;

import java.util.Map;

public class RippedAdMapper {
    public static RippedAd toRippedAd(MaterialMeta materialMeta) {
        AdPrivacy adPrivacy = materialMeta.ad_privacy;
        Map<String, String> privacyInfo = adPrivacy != null ? adPrivacy.privacy_template_info : null;
        String appDeveloper = "";
        String appName = "";
        String privacyUrl = "";
        String officeUrl = "";

        // Without privacy info these four values stay empty strings; with it, a missing map key
        // yields null instead.
        if (privacyInfo != null) {
            appDeveloper = privacyInfo.get("app_company");
            appName = privacyInfo.get("app_name");
            officeUrl = privacyInfo.get("app_landingpage");
            privacyUrl = privacyInfo.get("app_privacy_url");
        }

        RippedAd.Builder builder = new RippedAd.Builder();
        // The privacy URL becomes the app URL and the landing page becomes the click URL. Package,
        // video image and conversion URL are left empty or null.
        builder.setCorporation(appDeveloper)
                .setTitle(materialMeta.title)
                .setDescription(materialMeta.desc)
                .setAppName(appName)
                .setAppPkg("")
                .setAppUrl(privacyUrl)
                .setIconUrl(materialMeta.icon_url)
                .setImageUrl(materialMeta.image_src)
                .setVideoImageUrl(null)
                .setVideoUrl(materialMeta.video_url)
                .setClickUrl(officeUrl)
                .setDeepLinkUrl(materialMeta.deeplink_url)
                .setConvUrl(null);
        return builder.build();
    }
}
