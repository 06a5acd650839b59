/*
 * Pulls a template JSONObject out of an AdWrapper by reading five private fields in turn through
 * reflection, as the BaseExtractor built for a given Ssp.Pid. Each hop must give a non-null object
 * and the last must be a JSONObject, or extractJson returns null.
 */
package app.ads;

import com.fun.ad.sdk.internal.api.config.Ssp;
import com.fun.ad.sdk.internal.api.utils.LogPrinter;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class AdTemplateJsonParser extends BaseExtractor {

  public AdTemplateJsonParser(Ssp.Pid pid) {
    super(pid);
  }

  @Override
  public JSONObject extractJson(Object obj) {
    try {
      // Anything that is not an AdWrapper, including null, returns null before any reflection
      // runs.
      if (!(obj instanceof AdWrapper)) return null;

      // Walks a chain of private fields by reflection down to the template JSON.
      Field outerField = obj.getClass().getSuperclass().getDeclaredField("");
      outerField.setAccessible(true);
      Object outerInstance = outerField.get(obj);
      if (outerInstance == null) return null;

      Field innerField =
          outerInstance.getClass().getSuperclass().getDeclaredField("");
      innerField.setAccessible(true);
      Object innerInstance = innerField.get(outerInstance);
      if (innerInstance == null) return null;

      // Unlike the two outer hops, this field is looked up on the inner object's own runtime
      // class.
      Field adProdTemplate = innerInstance.getClass().getDeclaredField("adProdTemplate");
      adProdTemplate.setAccessible(true);
      Object adProdTemplateInstance = adProdTemplate.get(innerInstance);
      if (adProdTemplateInstance == null) return null;

      Field dataField = adProdTemplateInstance.getClass().getDeclaredField("");
      dataField.setAccessible(true);
      Object dataInstance = dataField.get(adProdTemplateInstance);
      if (dataInstance == null) return null;

      Field jsonObject = dataInstance.getClass().getDeclaredField("");
      jsonObject.setAccessible(true);
      Object jsonObjectInstance = jsonObject.get(dataInstance);
      if (jsonObjectInstance instanceof JSONObject) {
        return (JSONObject) jsonObjectInstance;
      }

      return null;
    } catch (Exception e) {
      LogPrinter.d();
      return null;
    }
  }

}
