package com.dalralin.camblockerantispyware;

import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void opensWithProtectionOffWhenNotDeviceAdmin() {
        MainCamBlockerActivity activity = Robolectric.buildActivity(MainCamBlockerActivity.class).setup().get();

        assertFalse(((ToggleButton) activity.findViewById(R.id.btnCameraBlock)).isChecked());
        assertEquals("Camera is unblocked",
                ((TextView) activity.findViewById(R.id.tvCameraStatus)).getText().toString());
    }
}
