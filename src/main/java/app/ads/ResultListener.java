/*
 * Callback contract with a single method that receives a ResultData.
 */
package app.ads;

import com.lucky.coin.sdk.anotation.NoProguard;

@NoProguard
public interface ResultListener {
    void onResult(ResultData result);
}
