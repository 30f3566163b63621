/*
 * Shows the About screen: the tool bar titles and a version line made of a label plus the
 * installed package's version name.
 */
package com.dalralin.camblockerantispyware;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the app's name and version; opened from the last drawer row.
 */
public class AboutActivity extends AppCompatBaseActivitiy {

    /**
     * Does nothing; the base class implements View.OnClickListener, so every screen must supply
     * this method.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The tool bar becomes the action bar only inside the overridden setContentView, so the
        // titles can only be set after it.
        setActionBarTitles(getString(R.string.title_actbar), getString(R.string.text_about));
        TextView versionText = (TextView) findViewById(R.id.tvVersion);
        try {
            versionText.setText(getString(R.string.text_version) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the stack trace is printed and the version text keeps
            // whatever the layout gives it.
            e.printStackTrace();
        }
    }
}
