package com.milerix.manager.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.milerix.manager.dialog.entity.APDialogParcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Engagement SDK: a dialog its /sdk/dialog answer configures opens over the app (its Material dialog needs a Material theme). */
@RunWith(RobolectricTestRunner.class)
public class APDialogActivityTest {

    @Test
    public void configuredDialogIsShown() {
        Application app = RuntimeEnvironment.getApplication();

        // The intent APDialogManager.showPopin starts.
        Intent popin = new Intent(app, APDialogActivity.class)
                .putExtra("/sdk/dialog", new APDialogParcelable("Information", "Service interrompu", null, false, "OK", false, ""));
        Robolectric.buildActivity(APDialogActivity.class, popin).setup();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
