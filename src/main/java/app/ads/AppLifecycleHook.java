/*
 * Declares a component that takes user and JSON parameters, resets, starts, and returns typed
 * values with defaults.
 */
package app.ads;

import java.util.Map;

import org.json.JSONObject;

public interface AppLifecycleHook {
	
	<T> T get(Class<T> clazz, T defaultValue);
	
	void reset();
	
	void setUserParams(Map<String, String> user_params);
	
	void setJsonParams(JSONObject json_param_key);

	void onStart();
	
}
