/*
 * Shows one app's record, passed in the "app_statstic" extra, as a risk level with a floating icon
 * and as received and sent traffic counts. onCreate binds the views and reads the record and its
 * package name. It then calls showRiskState and showTrafficStats. Those methods start one-second
 * ValueAnimators whose listeners write the counts into the package-private views. A tap on the
 * risk icon scrolls toward the disclaimer unless riskAnimationDone was set for a record that is
 * not visible.
 */
package com.dalralin.camblockerantispyware;

import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.model.AppRecord;
import com.dalralin.camblockerantispyware.settings.TrafficSnapshot;

public class AppStatDetailActivity extends AppCompatBaseActivitiy {

    /**
     * Package-private, like tvRunningServices, tvReceived and tvDataSent, so that animator
     * listeners in this package, such as SentCountUpdateListener, can write to it.
     */
    TextView tvTotalService;

    TextView tvRunningServices;
    TextView tvReceived;
    TextView tvDataSent;
    private TextView tvRiskState;
    private TextView tvReceivedIn;
    private TextView tvSentIn;
    private ImageView ivRiskState;
    private AppRecord appStatistic;
    private String packageName;
    /**
     * Set true only when the record is not visible and the disclaimer is hidden; onClick then
     * skips the scroll toward the disclaimer.
     */
    private boolean riskAnimationDone = false;
    private TextView tvDesclaimTitle;
    private TextView tvDesclaimDesc;
    ScrollView scrollView;


    /**
     * Counts the received figure up from 0 to the already scaled value over one second, handing
     * each step to the listener.
     */
    private void animateReceivedCount(int count) {
        ValueAnimator receiveCountAnimator = new ValueAnimator();
        receiveCountAnimator.setObjectValues(0, count);
        receiveCountAnimator.setDuration(1000);
        receiveCountAnimator.addUpdateListener(new CounterAnimationUpdateListener(this));
        receiveCountAnimator.start();
    }

    /**
     * Works like animateReceivedCount, for the sent figure; SentCountUpdateListener writes each
     * step into tvDataSent.
     */
    private void animateSentCount(int count) {
        ValueAnimator sentCountAnimator = new ValueAnimator();
        sentCountAnimator.setObjectValues(0, count);
        sentCountAnimator.setDuration(1000);
        sentCountAnimator.addUpdateListener(new SentCountUpdateListener(this));
        sentCountAnimator.start();
    }

    /**
     * For a record that is not visible, both counts show the not-available text and the unit
     * labels are hidden. Otherwise it looks up the app's uid from packageName and reads its
     * traffic through TrafficSnapshot. An empty packageName leaves both counts as the layout set
     * them.
     */
    private void showTrafficStats() {

        if (!appStatistic.isVisible()) {
            tvReceived.setText(getString(R.string.text_na));
            tvDataSent.setText(getString(R.string.text_na));
            tvReceivedIn.setVisibility(View.GONE);
            tvSentIn.setVisibility(View.GONE);

        } else {
            tvReceivedIn.setVisibility(View.VISIBLE);
            tvSentIn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(packageName)) {
                try {
                    PackageManager packageManager = getPackageManager();
                    ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
                    TrafficSnapshot snapshot = new TrafficSnapshot(ai.uid, packageName);

                    // A received count of -1 skips scaling: both counts then display 0 with the
                    // unit B.
                    if (snapshot.getRxBytes() != -1) {
                        long receivedBytes = snapshot.getRxBytes();
                        long sentBytes = snapshot.getTxBytes();
                        // Scale the byte counts to Kb or Mb for display
                        String sentBy = "B";
                        String receivedBy = "B";
                        // Each count is scaled by integer division, and only when it is strictly
                        // above 1024. So 1024 stays 1024 B and 2048 becomes 2 Kb. 3,500,000
                        // becomes 3417 Kb and then 3 Mb. No step goes past Mb.
                        if (sentBytes > 1024) {
                            sentBytes = sentBytes / 1024;
                            sentBy = "Kb";
                            if (sentBytes > 1024) {
                                sentBytes = sentBytes / 1024;
                                sentBy = "Mb";

                            }
                        }

                        if (receivedBytes > 1024) {
                            receivedBytes = receivedBytes / 1024;
                            receivedBy = "Kb";
                            if (receivedBytes > 1024) {
                                receivedBytes = receivedBytes / 1024;
                                receivedBy = "Mb";
                            }
                        }

                        tvReceivedIn.setText(receivedBy);
                        tvSentIn.setText(sentBy);

                        // The unit labels are set before the counters start, so the unit is
                        // already right on the first animated frame.
                        animateReceivedCount((int) receivedBytes);
                        animateSentCount((int) sentBytes);
                    } else {
                        tvReceived.setText("0");
                        tvDataSent.setText("0");
                        tvReceivedIn.setText("B");
                        tvSentIn.setText("B");

                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package is no longer installed, the trace is printed and both counts
                    // keep what they showed, with the unit labels left visible.
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Picks the label, colour and icon. A record that is not visible is safe, and a count of 0 is
     * low. A positive count is high if blocked and medium if not, and a negative count is medium.
     * It then starts the icon animation and the risk and service counters.
     */
    private void showRiskState() {

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.float_anim);
        if (!appStatistic.isVisible()) {
            tvRiskState.setText(getString(R.string.text_safe_caps));
            ivRiskState.setImageResource(R.drawable.no_risk);
            tvRiskState.setTextColor(getResources().getColor(R.color.card_no_risk));
            tvDesclaimDesc.setVisibility(View.GONE);
            tvDesclaimTitle.setVisibility(View.GONE);
            riskAnimationDone = true;
            // Only this branch sets the floating animation to one second; the other branches keep
            // the duration the resource defines.
            anim.setDuration(1000);
        } else {
            if (appStatistic.getCount() == 0) {
                tvRiskState.setText(getString(R.string.text_low_risk));
                tvRiskState.setTextColor(getResources().getColor(R.color.card_low_risk));
                ivRiskState.setImageResource(R.drawable.low_risk);

            } else if (appStatistic.getCount() > 0) {

                if (appStatistic.isBlocked()) {
                    tvRiskState.setText(getString(R.string.text_high_risk));
                    tvRiskState.setTextColor(getResources().getColor(R.color.card_high_risk));
                    ivRiskState.setImageResource(R.drawable.high_risk);
                } else {
                    tvRiskState.setText(getString(R.string.text_medioum_risk));
                    tvRiskState.setTextColor(getResources().getColor(R.color.card_med_risk));
                    ivRiskState.setImageResource(R.drawable.medium_risk);
                }
            } else {
                tvRiskState.setText(getString(R.string.text_medioum_risk));
                tvRiskState.setTextColor(getResources().getColor(R.color.card_med_risk));
                ivRiskState.setImageResource(R.drawable.medium_risk);
            }

        }
        ivRiskState.setAnimation(anim);

        ivRiskState.post(new AnimationStartRunnable(this, anim));
        animateRiskScore();
        animateServiceCount();
    }

    /**
     * Counts from 0 to the record's count over one second, alongside the service counter.
     */
    private void animateRiskScore() {

        ValueAnimator riskScoreAnimator = new ValueAnimator();
        riskScoreAnimator.setObjectValues(0, appStatistic.getCount());
        riskScoreAnimator.setDuration(1000);
        riskScoreAnimator.addUpdateListener(new AppCounterListener(this));
        riskScoreAnimator.start();

    }

    /**
     * Counts from 0 to the record's total over one second.
     */
    private void animateServiceCount() {
        ValueAnimator totalCountAnimator = new ValueAnimator();
        totalCountAnimator.setObjectValues(0, appStatistic.getTotal());
        totalCountAnimator.setDuration(1000);
        totalCountAnimator.addUpdateListener(new ScoreCounterListener(this));
        totalCountAnimator.start();

    }


    @Override
    public void onBackPressed() {

        // The in-app flag from the base class picks which back handler runs; the default back
        // behaviour follows in either case.
        if (!preferences.isInAppDone())
            handleBackWithAds();

        else handleBackWithoutAds();

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.ivRiskState:
                // Scrolls from 0 to the disclaimer title's top over half a second. It is skipped
                // when the disclaimer was hidden for a record that is not visible.
                if (!riskAnimationDone) {
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setObjectValues(0, tvDesclaimTitle.getTop());
                    valueAnimator.setDuration(500);
                    valueAnimator.addUpdateListener(new ScrollAnimationUpdateListener(this));
                    valueAnimator.start();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found, and appStatistic and packageName set, before showRiskState and
        // showTrafficStats run, since both read them.
        setContentView(R.layout.activity_appstatstic_detail_new);
        riskAnimationDone = false;
        tvDesclaimTitle = (TextView) findViewById(R.id.tvDesclaimTitle);
        tvDesclaimDesc = (TextView) findViewById(R.id.tvDesclaimDesc);
        // Requires the record that CameraApplicationListActivity puts under this key, because
        // getName is called on it directly below.
        appStatistic = (AppRecord) getIntent().getSerializableExtra("app_statstic");
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        String appName = appStatistic.getName();
        setActionBarTitles(getString(R.string.title_actbar), getString(R.string.text_statistic) + " " + appName);

        ivRiskState = (ImageView) findViewById(R.id.ivRiskState);
        tvReceivedIn = (TextView) findViewById(R.id.tvReceivedIn);
        tvSentIn = (TextView) findViewById(R.id.tvSentIn);

        ivRiskState.setOnClickListener(this);
        tvRiskState = (TextView) findViewById(R.id.tvRiskState);
        tvTotalService = (TextView) findViewById(R.id.tvTotalService);
        tvRunningServices = (TextView) findViewById(R.id.tvRunningServices);
        tvReceived = (TextView) findViewById(R.id.tvReceived);
        tvDataSent = (TextView) findViewById(R.id.tvDataSent);
        packageName = appStatistic.getPackageName();
        showRiskState();
        showTrafficStats();

        if (!preferences.isInAppDone()) loadAds();
    }
}
