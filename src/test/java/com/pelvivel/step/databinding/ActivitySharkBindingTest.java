package com.pelvivel.step.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RadioButton;

import com.pelvivel.step.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySharkBindingTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void sharkScreenBindsEveryView() {
        ActivitySharkBinding binding = ActivitySharkBinding.inflate(inflater());

        // bind() throws for any id missing from the layout or of another class, so reaching here
        // means all 45 views were found; the custom views come back as their own classes.
        assertSame(binding.getRoot(), binding.tvSharkWithdrawNotify.getRootView());
        assertEquals(R.id.tv_shark_withdraw_notify, binding.tvSharkWithdrawNotify.getId());
        assertEquals(R.id.tv_cash, binding.tvCash.getId());
        assertSame(binding.getRoot(), binding.toolbar.getParent());
    }

    @Test
    public void mainScreenTabsCarryTheirPageIndex() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater());

        // MainActivity turns the checked tab's tag into the pager position.
        assertEquals(3, binding.radioGroup.getChildCount());
        for (int i = 0; i < 3; i++) {
            RadioButton tab = (RadioButton) binding.radioGroup.getChildAt(i);
            assertEquals(String.valueOf(i), tab.getTag());
        }
    }
}
