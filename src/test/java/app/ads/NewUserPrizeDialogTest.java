/*
 * Drives NewUserPrizeDialog under Robolectric through two red-packet configs put into AdCache
 * before each dialog is built. show() stores the config JSON, attaches a listener that records
 * onCancel and onFinish into heard, and shows the dialog. The tests then read its binding, advance
 * the main looper by the configured seconds and check what happened. A countdown config should end
 * with the dialog dismissed and a CommonRedPacketLoadingDialog fragment added. A close-delay
 * config shows the close button late and sends the close through an interstitial view added over
 * the activity content.
 */
package app.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.StandInAdView;
import com.pelvivel.step.ad.view.NewUserPrizeDialogNativeAdView;
import com.pelvivel.step.databinding.DialogNewUserPrizeBinding;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The new-user red packet: native ad, countdown, delayed close with an interstitial, opening. */
@RunWith(RobolectricTestRunner.class)
public class NewUserPrizeDialogTest {
    private AppCompatActivity activity;
    /**
     * JUnit builds a new test instance per test, so heard starts empty each time; the close-path
     * test expects exactly cancel then finish, so another callback order or a repeated call fails
     * it.
     */
    private final List<String> heard = new ArrayList<>();
    private final CommonRedPkgListener listener = new CommonRedPkgListener() {
        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onFinish() {
            heard.add("finish");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FunAdSdk.getAdFactory().destroyAd("");
    }

    private NewUserPrizeDialog show(String config) {
        // AdCache.adConfigs is static, so an entry outlives the test that put it; each test
        // replaces the value under the same key before building its dialog.
        AdCache.adConfigs.put(AdCache.RiskEvent.RED_PKG_RISK, config);
        NewUserPrizeDialog dialog = new NewUserPrizeDialog(activity);
        dialog.setRedPacketCallback(listener);
        dialog.show();
        return dialog;
    }

    private boolean redPacketLoadingShown() {
        // Fragment commits run later on the main thread, so pending transactions are executed
        // first or a just-added loading dialog would be missing from getFragments().
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonRedPacketLoadingDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsNativeAdAndOpensTheRedPacketWhenTheCountdownEnds() {
        NewUserPrizeDialog dialog = show("{\"countDownEnabled\":true,\"countDownSeconds\":3}");
        DialogNewUserPrizeBinding binding = NewUserPrizeDialog.getBinding(dialog);
        assertTrue(binding.adContainer.getChildAt(0) instanceof NewUserPrizeDialogNativeAdView);
        // With only the countdown enabled the close button is GONE, not merely INVISIBLE as in the
        // close-delay case.
        assertEquals(View.GONE, binding.ivNewUserDialogClose.getVisibility());

        // Idling exactly the 3 configured seconds runs the countdown's posted callbacks; if the
        // dialog needed longer than countDownSeconds, the asserts below would fail.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(redPacketLoadingShown());
    }

    @Test
    public void closeButtonComesAfterItsDelayAndClosingShowsTheInterstitial() {
        NewUserPrizeDialog dialog = show("{\"closeDelayEnabled\":true,\"closeDelaySeconds\":2}");
        DialogNewUserPrizeBinding binding = NewUserPrizeDialog.getBinding(dialog);
        // INVISIBLE keeps the button's layout space during the 2-second delay; it must be VISIBLE
        // once the looper has been idled that long.
        assertEquals(View.INVISIBLE, binding.ivNewUserDialogClose.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, binding.ivNewUserDialogClose.getVisibility());

        binding.ivNewUserDialogClose.performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The interstitial is taken as the last child of android.R.id.content, so the close click
        // must add it on top of the existing content.
        View interstitial = content.getChildAt(content.getChildCount() - 1);
        assertTrue(interstitial instanceof StandInAdView);
        // Only after this click is the dialog closed without the red packet opening, and the
        // listener has heard cancel followed by finish.
        interstitial.performClick();

        assertFalse(dialog.isShowing());
        assertFalse(redPacketLoadingShown());
        assertEquals(asList("cancel", "finish"), heard);
    }
}
